package org.selrodor.addons.ui.table.customizer.mdl.dao.impl;

import org.springframework.stereotype.Repository;

/**
 * Implementation class for the {@link TableCustomizerColumnDao} interface.
 * You may add additional implementations in this class
 */
@Repository("tableCustomizerColumnDao")
public class TableCustomizerColumnDaoImpl extends TableCustomizerColumnDaoGenImpl {
  
	/**
	 * Constructor.
	 */
	public TableCustomizerColumnDaoImpl()  {
	}
}

package org.selrodor.addons.ui.table.customizer.mdl.dao.impl;

import org.springframework.stereotype.Repository;

/**
 * Implementation class for the {@link TableCustomizerFilterDao} interface.
 * You may add additional implementations in this class
 */
@Repository("tableCustomizerFilterDao")
public class TableCustomizerFilterDaoImpl extends TableCustomizerFilterDaoGenImpl {
  
	/**
	 * Constructor.
	 */
	public TableCustomizerFilterDaoImpl()  {
	}
}

package org.selrodor.addons.ui.table.customizer.mdl.dao.impl;

import org.springframework.stereotype.Repository;

/**
 * Implementation class for the {@link TableCustomizerTableDao} interface.
 * You may add additional implementations in this class
 */
@Repository("tableCustomizerTableDao")
public class TableCustomizerTableDaoImpl extends TableCustomizerTableDaoGenImpl {
  
	/**
	 * Constructor.
	 */
	public TableCustomizerTableDaoImpl()  {
	}
}

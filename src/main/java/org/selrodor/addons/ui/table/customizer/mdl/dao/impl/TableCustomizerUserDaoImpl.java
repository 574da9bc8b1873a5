package org.selrodor.addons.ui.table.customizer.mdl.dao.impl;

import org.springframework.stereotype.Repository;

/**
 * Implementation class for the {@link TableCustomizerUserDao} interface.
 * You may add additional implementations in this class
 */
@Repository("tableCustomizerUserDao")
public class TableCustomizerUserDaoImpl extends TableCustomizerUserDaoGenImpl {
  
	/**
	 * Constructor.
	 */
	public TableCustomizerUserDaoImpl()  {
	}
}

package org.selrodor.addons.ui.table.customizer.mdl.dao;

/**
 * DAO for {@link TableCustomizerTableDao}.
 * The interface {@link TableCustomizerTableDaoGen} contains all generated methods of a DAO, 
 * you may add additional methods to this interface.
 * If not already done, an implementation of this Dao has to be added to the spring configuration. 
 */
public interface TableCustomizerTableDao extends TableCustomizerTableDaoGen {
}

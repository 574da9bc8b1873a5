/*
 * DAO contract for CallerData, adding nothing beyond the generated CallerDaoGen operations.
 */
package org.selrodor.addons.ui.table.caller.mdl.dao;

public interface CallerDao extends CallerDaoGen {

}

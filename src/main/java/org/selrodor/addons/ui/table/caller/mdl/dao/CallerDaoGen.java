/*
 * Declares data access for CallerData keyed by String: the generic DAO operations, creation of new
 * entities, and a lookup through a named query.
 */
package org.selrodor.addons.ui.table.caller.mdl.dao;

import java.util.Collection;

import org.selrodor.addons.ui.table.caller.mdl.model.CallerData;
import org.selrodor.dsl.platform.dao.EntityFactory;
import org.selrodor.dsl.platform.dao.GenericDao;

public interface CallerDaoGen extends GenericDao<CallerData, String>, EntityFactory<CallerData> {

    /**
     * Named query name shared by the DAO implementation and the service's filtered lookup.
     */
    public static final String FIND_ALL_DATA = "CallerData.FindAllData";

    CallerData create();

    Collection<CallerData> findAllData();

}

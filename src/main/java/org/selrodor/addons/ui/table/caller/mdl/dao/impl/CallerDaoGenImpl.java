/*
 * Hibernate-based DAO for CallerData built on the platform's generic DAO and bound to the
 * CallerDataImpl class. Creation hands out new instances already keyed from the inherited
 * incrementer. The all-data lookup runs a named query on the current session after a subclass hook
 * may add hints. Named queries map their results through an inner mapper tied to this DAO.
 */
package org.selrodor.addons.ui.table.caller.mdl.dao.impl;

import java.util.Collection;

import org.hibernate.Query;
import org.selrodor.addons.ui.table.caller.mdl.dao.CallerDao;
import org.selrodor.addons.ui.table.caller.mdl.model.CallerData;
import org.selrodor.addons.ui.table.caller.mdl.model.impl.CallerDataImpl;
import org.selrodor.dsl.platform.dao.impl.GenericDaoHibernateImpl;
import org.selrodor.dsl.platform.service.Mapper;

public abstract class CallerDaoGenImpl extends GenericDaoHibernateImpl<CallerData, String> implements CallerDao {

    public CallerDaoGenImpl() {
        super(CallerDataImpl.class);
    }

    /**
     * The command argument is ignored; every entity comes from create.
     */
    @Override
    public CallerData createEntity(Object command) {
        return create();
    }

    public CallerData create() {
        // The oid is assigned here, so an entity returned by create already carries its key before
        // any save.
        CallerData callerData = createEntityInstance();
    	
        // initialize Id with next UID
        callerData.setOid(dataFieldMaxValueIncrementer.nextStringValue());

        return callerData;
    }

    public Collection<CallerData> findAllData() {
        // getCurrentSession needs a session bound to the current context, such as an open
        // transaction.
        org.hibernate.Query namedQuery = sessionFactory.getCurrentSession().getNamedQuery(FIND_ALL_DATA);
        // Hints are applied before list runs the query; the default hook does nothing.
        applyFindAllDataQueryHints(namedQuery);
        return list(namedQuery);
    }

    // Clients should regularly implement this method for their 
    // query specific hints like fetch profiles.
    protected void applyFindAllDataQueryHints(org.hibernate.Query namedQuery) {
     }


    /**
     * The query name is ignored; each call builds a new mapper for this DAO.
     */
    protected Mapper getNamedQueryMapper(String queryName) {
        return new CallerDaoQueryMapper();
    }

    protected class CallerDaoQueryMapper extends NamedQueryMapper {
        protected CallerDaoQueryMapper() {
			super(CallerDaoGenImpl.this);
        }

        /**
         * The context argument is dropped and mapping falls through to the two-argument form.
         */
        public <E> E mapOne(Object sourceObject, E targetObject, Object context) {
            return super.mapOne(sourceObject, targetObject);
        }

    }

}

/*
 * Transactional service that converts between CallerDataView and CallerData entities through an
 * injected Mapper and delegates persistence to CallerDao. Writes map the view into an entity and
 * hand it to the DAO, and reads map entities back into new views. saveOrUpdate picks save or
 * update by whether the view has an oid. The single-entity methods reject a null argument through
 * Assert, which throws IllegalArgumentException.
 */
package org.selrodor.addons.ui.table.caller.mdl.service.impl;

import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.selrodor.addons.ui.table.caller.mdl.dao.CallerDao;
import org.selrodor.addons.ui.table.caller.mdl.dao.CallerDaoGen;
import org.selrodor.addons.ui.table.caller.mdl.dto.CallerDataView;
import org.selrodor.addons.ui.table.caller.mdl.model.CallerData;
import org.selrodor.addons.ui.table.caller.mdl.service.CallerDAS;
import org.selrodor.dsl.platform.query.Expression;
import org.selrodor.dsl.platform.query.QueryObject;
import org.selrodor.dsl.platform.service.Mapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

/**
 * Generated service implementation delegating to the dao. 
 * Clients can add custom behaviour when implementing the CallerDAS interface.
 * 
 */
public abstract class CallerDASGenImpl implements CallerDAS {

    protected final Log logger = LogFactory.getLog(getClass());
    	
	/**
	 * Injection is optional, so the field stays null when no Mapper bean exists, yet every service
	 * method uses it.
	 */
	@Autowired(required = false)
	protected Mapper mapper;

    protected CallerDao callerDao;

    @Autowired
    public void setCallerDao(CallerDao dao) {
        this.callerDao = dao;
    }


    @Transactional
    public CallerDataView save(CallerDataView callerDataView) {
        Assert.notNull(callerDataView, "parameter 'callerDataView' must not be null");
		// Builds a new entity from the view under the saveCallerData mapping context.
		CallerData callerData = mapper.createAndMapOne(callerDataView, CallerData.class, "saveCallerData");
        callerDao.saveOrUpdate(callerData);
		// After saveOrUpdate, a new view is mapped from the entity rather than returning the
		// argument.
		return mapper.mapOne(callerData, new CallerDataView());
    }

    @Transactional(readOnly = true)
    public CallerDataView loadCallerDataView(String oid) {
    	Assert.notNull(oid, "parameter 'oid' must not be null");
		return mapper.createAndMapOne(callerDao.load(oid), CallerDataView.class);
    }

    @Transactional
    public void update(CallerDataView callerDataView) {
        Assert.notNull(callerDataView, "parameter 'callerDataView' must not be null");
        // Create transient object for any changes
		CallerData mappedCallerData = mapper.createAndMapOne(callerDataView, CallerData.class);
		// Load persistent object
		CallerData callerData = callerDao.load(mappedCallerData.getOid());
        // The view is first mapped into a throwaway entity only to get the oid for loading the
        // stored one, then mapped onto that loaded entity under the updateCallerData context. No
        // save call follows, so changes reach the database only if the loaded entity is attached
        // to this transaction's session.
        mapper.mapOne(callerDataView, callerData, "updateCallerData");
	}

    @Transactional
    public void deleteCallerData(String oid) {
    	Assert.notNull(oid, "parameter 'oid' must not be null");
        callerDao.delete(oid);
    }

    @Transactional
    public CallerDataView saveOrUpdate(CallerDataView callerDataView) {
		Assert.notNull(callerDataView, "parameter 'callerDataView' must not be null");
		// A view with a null oid goes through save and a new view is returned, while a view with
		// oid "X" is updated and the same view object comes back. Both calls are made on this, so
		// they run inside this method's transaction.
		if (callerDataView.getOid() == null) {
			return save(callerDataView);
		} else {
			update(callerDataView);
			return callerDataView;
		}
	}

    @Transactional(readOnly = true)
    public Collection<CallerDataView> findAllData() {
        return mapper.createAndMapMany(callerDao.findAllData(), CallerDataView.class);
    }
	
    @Transactional(readOnly = true)
    public Collection<CallerDataView> findAllData(Expression filter) {
        // The filtered lookup reuses the DAO's named query name and passes the filter along with
        // it to the generic query method.
        QueryObject queryObject = QueryObject.createNamedQuery(CallerDaoGen.FIND_ALL_DATA, filter);
        return mapper.createAndMapMany(callerDao.query(queryObject), CallerDataView.class);
    }

}

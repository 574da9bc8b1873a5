/*
 * Service operations on CallerData, exchanged as CallerDataView objects keyed by a String oid:
 * listing with an optional filter, loading, saving, updating, deleting, and a choice between save
 * and update based on the oid.
 */
package org.selrodor.addons.ui.table.caller.mdl.service;

import java.util.Collection;

import org.selrodor.addons.ui.table.caller.mdl.dto.CallerDataView;
import org.selrodor.dsl.platform.query.Expression;

public interface CallerDASGen {

	public Collection<CallerDataView> findAllData();
    
    public Collection<CallerDataView> findAllData(Expression filter);

	public CallerDataView save(CallerDataView callerDataView);

	public CallerDataView loadCallerDataView(String oid);

	public void update(CallerDataView callerDataView);

	public void deleteCallerData(String oid);

	public CallerDataView saveOrUpdate(CallerDataView callerDataView);

}

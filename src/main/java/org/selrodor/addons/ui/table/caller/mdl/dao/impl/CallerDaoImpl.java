/*
 * Spring repository bean named callerDao that uses the generated Hibernate DAO unchanged.
 */
package org.selrodor.addons.ui.table.caller.mdl.dao.impl;

import org.springframework.stereotype.Repository;

@Repository("callerDao")
public class CallerDaoImpl extends CallerDaoGenImpl {

}

/*
 * Spring service bean named callerDAS that uses the generated service unchanged.
 */
package org.selrodor.addons.ui.table.caller.mdl.service.impl;

import org.springframework.stereotype.Service;

@Service("callerDAS")
public class CallerDASImpl extends CallerDASGenImpl {

}

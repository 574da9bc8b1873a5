package org.selrodor.addons.ui.table.caller.mdl.model.impl;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

/**
 * Concrete implementation of CallerDataGenImpl.
 * Clients can add custom behaviour or override the generated one.
 * @see CallerDataGenImpl
 * 
 */
@Component("callerDataPrototype")
@Scope("prototype")
public class CallerDataImpl extends CallerDataGenImpl {


}

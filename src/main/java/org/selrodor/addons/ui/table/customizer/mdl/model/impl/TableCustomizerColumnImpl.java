/*
 * Concrete column class registered with Spring as a prototype bean, so each request yields a new
 * instance.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model.impl;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("tableCustomizerColumnPrototype")
@Scope("prototype")
public class TableCustomizerColumnImpl extends TableCustomizerColumnGenImpl {
}

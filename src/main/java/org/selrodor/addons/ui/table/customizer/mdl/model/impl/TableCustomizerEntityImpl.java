/*
 * Concrete base entity registered with Spring as a prototype bean; the column, filter and table
 * classes extend it.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model.impl;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("tableCustomizerEntityPrototype")
@Scope("prototype")
public class TableCustomizerEntityImpl extends TableCustomizerEntityGenImpl {
}

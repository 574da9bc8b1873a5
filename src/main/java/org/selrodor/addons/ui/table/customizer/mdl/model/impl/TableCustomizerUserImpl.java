/*
 * Concrete user entity and prototype-scoped Spring component, so every bean lookup yields a new
 * instance.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model.impl;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;

@Component("tableCustomizerUserPrototype")
@Scope("prototype")
public class TableCustomizerUserImpl extends TableCustomizerUserGenImpl {


}

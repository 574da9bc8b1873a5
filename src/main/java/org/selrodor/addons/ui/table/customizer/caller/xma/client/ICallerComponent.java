package org.selrodor.addons.ui.table.customizer.caller.xma.client;

import at.spardat.xma.boot.component.IComponent;
import at.spardat.xma.page.IEmbeddable;

/**
 * Class implemented by Client component helper (for Server to access) 
 * Access this component on the Server-Side with getComponent(String) in
 * <code>IContext</code> with parameter ICallerComponent.COMPONENT_NAME
 * @generated
 */
public interface ICallerComponent  extends IComponent,IEmbeddable {
	public static final String COMPONENT_NAME = "CallerComponent";
}

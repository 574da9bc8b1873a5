package org.selrodor.addons.ui.table.customizer.caller.xma.client;

import at.spardat.xma.session.XMASessionClient;

import org.eclipse.swt.widgets.Composite;

/**
 * Custom code can be inserted in this class.
 * @generated 
 */
@SuppressWarnings("unused")
public class CallerComponent extends CallerComponentGen {


	public CallerComponent(XMASessionClient session) {
        super(session);
        setMainPage(new CallerPage(this));
	}  

    /**
     * Invoke this component (open the components main page)
     * @param  parent the (dialog) shell 
     * @generated
     */
	public void invoke(Composite parent) {
        super.invoke(parent);
	}

}

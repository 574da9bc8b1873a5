package org.selrodor.addons.ui.table.customizer.caller.xma.client;

import at.spardat.xma.component.EmbeddableComponent;
import at.spardat.xma.session.XMASessionClient;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;

/**
 * Class holding all page infos and used by Client instantiation framework
 * @generated
 */
public abstract class CallerComponentGen extends EmbeddableComponent implements ICallerComponent {

	public CallerComponentGen(XMASessionClient session) {
		super(session, false);
	}

	public static final short CallerPageClass = 0;

   /**
    * @generated
    */
    static final String modelClasses[] = new String[] {
       "CallerPage",

    };

   /**
    * @generated
    */
    public static String getShortModelClass(short type) {
      return modelClasses[type];
    }

    /**
     * @generated
     */
    public String getModelClass(short type) {
      return "org.selrodor.addons.ui.table.customizer.caller.xma.client." + modelClasses[type];
    }

	/**
	 * Invoke this component (open the components main page)
	 * @param  parent the (dialog) shell
	 * @generated
	 */
	public void invoke(Composite parent) {
		CallerPage mainPage = null;
		if (parent instanceof Shell) {
			mainPage = new CallerPage(this, (Shell)parent);
		}
		else {
			mainPage = new CallerPage(this);
		}

		mainPage.invoke();
	}

	/**
	 * Returns the help URI of this component.
	 * @generated
	 */
	public String getHelpUri() {
		return "help/org/selrodor/addons/ui/table/customizer/caller/xma/CallerComponent.html";
	}

}

/*
 * Picks the table customizer settings implementation from a session runtime property. When the
 * property is unset, the default settings are built from the page and composite. Otherwise the
 * named class is loaded and created through its no-argument constructor, and it receives neither
 * page nor composite.
 */
package org.selrodor.addons.ui.table.customizer.common;

import at.spardat.xma.page.PageClient;

import org.eclipse.swt.widgets.Composite;

public class TableCustomizerUISettingsFactory {
	public static final String RUNTIME_PROPERTY = "addons.ui.table.customizer.UISettingsImpl";
	
	/**
	 * read Runtime Property for value; default is DefaultTableCustomizerUISettings
	 * @param pageClient
	 * @param comp 
	 * @return the UI settings
	 */
	public static ITableCustomizerUISettings createUISettings(PageClient pageClient, Composite comp) {
		String className = pageClient.getComponent().getSession().getRuntimeProperty(RUNTIME_PROPERTY);
		if (className == null) {
			return new DefaultTableCustomizerUISettings(comp, pageClient);
		}
		else {
	    	try {
				// Lookup and instantiation failures become IllegalArgumentException wrapping the
				// cause.
				Class<?> settingsClass = Class.forName(className);
			    try {
			    	return (ITableCustomizerUISettings) settingsClass.newInstance();
			    } catch (InstantiationException e) {
			    	throw new IllegalArgumentException(e);
			    } catch (IllegalAccessException e) {
			    	throw new IllegalArgumentException(e);
			    }
			} catch (ClassNotFoundException e) {
				throw new IllegalArgumentException(e);
			}
		}
	}
}

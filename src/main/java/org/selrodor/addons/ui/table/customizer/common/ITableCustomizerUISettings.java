package org.selrodor.addons.ui.table.customizer.common;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;

/**
 * A class named by the runtime property in TableCustomizerUISettingsFactory needs a public
 * no-argument constructor, because it is built with newInstance().
 */
public interface ITableCustomizerUISettings {
	/**
	 * @return the background color
	 */
	Color getBackground();
	/**
	 * @return the foreground color
	 */
	Color getForeground();
	
	/**
	 * @return the dialog title
	 */
	String getTitle();
	/**
	 * @return the font
	 */
	Font getFont();
	/**
	 * @return the customizer image
	 */
	Image getCustomizerImage();
}

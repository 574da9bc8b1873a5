/*
 * Supplies fixed look-and-feel values for the table customizer. The constructor copies colors and
 * font once, from the page's composite or from the passed composite when the page has none. The
 * title is a constant, and the image is loaded through the page's component. The getters only
 * return these stored values.
 */
package org.selrodor.addons.ui.table.customizer.common;

import at.spardat.xma.page.PageClient;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;

/**
 * Default implementation for {@link ITableCustomizerUISettings}
 */
public class DefaultTableCustomizerUISettings implements ITableCustomizerUISettings {
	private Color background;
	private Color foreground;
	private Font font;
	private String title;
	private Image cusimage;

	public DefaultTableCustomizerUISettings(Composite comp, PageClient page) {
		// get Background, Foreground and Font from pageClient or parent...
		Composite c = page.getComposite();
		// The page composite wins, and comp is read only when it is null, so comp may be null
		// whenever the page has a composite.
		if (c != null) {
			background = c.getBackground();
			foreground = c.getForeground();
			font = c.getFont();
		} else {
			background = comp.getBackground();
			foreground = comp.getForeground();
			font = comp.getFont();
		}
		title = "TableCustomizer";		
		cusimage = page.getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/customizer_settings.png");
	}

	public Color getBackground() {		
		return background;
	}

	public Image getCustomizerImage() {
		return cusimage;
	}

	public Font getFont() {		
		return font;
	}

	public Color getForeground() {
		return foreground;
	}

	public String getTitle() {
		return title;
	}
}

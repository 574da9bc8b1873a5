package org.selrodor.addons.ui.table.customizer.xma.client;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;

public abstract class ContextMenuItem {

    private MenuItem item;
    private final String text;
    private final Image icon;
    
    /**
     * Separators are represented by null, so list code must compare against this by identity and
     * never call methods on it.
     */
    public static final ContextMenuItem SEPARATOR = null;
    
    public ContextMenuItem(final String text_, final Image icon_) {
        this.text = text_;
        this.icon = icon_;
    }
    
    public String getText() {
        return this.text;
    }
    
    public Image getIcon() {
        return this.icon;
    }
    
    /**
     * Only visible context menu items get constructed.
     *
     * @return Returns true if the context menu item should be visible, otherwise false.
     */
    protected abstract boolean isVisible();
    
    /**
     * The implementation of the wanted functionality for the menu item.
     * <br>
     */
    protected abstract void executeFunction();
    
    /**
     * Builds a valid menu item and adds it with its listener and icon/text to the given menu.
     *
     * @param menu_
     * @param listener_
     */
    void build(Menu menu_, Listener listener_) {
        // Each build creates a new MenuItem, using the menu's style, and replaces the stored one.
        // Selection matching uses the latest one.
        this.item = new MenuItem(menu_, menu_.getStyle());
        this.item.setText(this.getText());
        this.item.setImage(this.getIcon());
        // The shared helper listener routes the Selection back to executeFunction.
        this.item.addListener(SWT.Selection, listener_);
    }
    
    MenuItem getItem() {
        return item;
    }
    
}

/*
 * Attaches a right-click menu to the customizer's table. On each menu-detect event it works out
 * the clicked column and row, refreshes the shared Context, and builds a new Menu from the item
 * list, adding only items whose isVisible returns true. The list holds the default copy, filter
 * and sort items, which are inserted ahead of any caller-added items the first time a menu is
 * built; null entries mark separator positions. Selection events from the built MenuItems come
 * back to the same listener, which finds the matching list entry and runs its executeFunction.
 * init must be called first, since it registers that listener on the table.
 */
package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.xma.mdl.table.TableWMClient;
import at.spardat.xma.page.IDialogPage;
import at.spardat.xma.page.PageClient;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;

/**
 * Helper class to hold specific functionality related to the context menu.
 */
public class ContextMenuHelper {

    /**
     * Supplies the table model, the paging client, the images and the sort and filter actions that
     * the default items use; it is fixed at construction.
     */
    private final TableCustomizerComp customizer;
    /**
     * The getters fill table, page and context lazily on first use, and getMessage fills messages.
     */
    private Table table;
    private PageClient page;
    private Menu menu;
    private ResourceBundle messages;
    /**
     * A single instance is shared by every item. handleMenuDetect updates it on each right click,
     * and the default items then read it in isVisible, getText and executeFunction.
     */
    private Context context;
    /**
     * One listener instance serves the table's MenuDetect and Dispose events and the Selection
     * events of every built MenuItem, so handleEvent switches on the event type.
     */
    private ContextMenuListener listener;
    
    /**
     * The default items come first, then custom ones in the order they were added; SEPARATOR
     * entries are null.
     */
    private List<ContextMenuItem> contextMenuItemList;
    /**
     * Guards buildDefaultMenu so the defaults are inserted only once, even though a new menu is
     * built on every right click.
     */
    private boolean defaultMenuItemListWasBuilt;
    
    /**
     * Constructor.
     * <br>
     * @param customizer_
     */
    ContextMenuHelper(final TableCustomizerComp customizer_) {
        this.customizer = customizer_;
    }
    
    /**
     * Must run after the customizer's table widget exists, because getTable resolves it from the
     * widget model's UI delegate. Calling it again would register the listener a second time.
     */
    void init() {
        this.listener = new ContextMenuListener();
        this.getTable().addListener(SWT.MenuDetect, this.listener);
        this.getTable().addListener(SWT.Dispose, this.listener);
    }
    
    /**
     * Builds the default menu items and inserts them at the front of the menu item list.
     * <br>
     */
    private void buildDefaultMenu() {
        // The defaults are collected separately so the whole block can be inserted at index 0 in
        // one step, ahead of any items already added by addContextMenuItem.
        final List<ContextMenuItem> defaultMenuItemList = new ArrayList<ContextMenuItem>();
        
        // Copies the clicked cell's text to the clipboard.
        defaultMenuItemList.add(new ContextMenuItem(this.getMessage("CopyToClipboard"), null) {
            protected void executeFunction() {
                // Reads the UI item's text at the UI column index, so what is copied is the
                // displayed text, not the model value.
                handleCopy(getContext().getTableItem().getText(getContext().idxColUI));                    
            }
            @Override
            protected boolean isVisible() {
                // Hidden when getExternalValue is null or empty.
                final String text = getContext().getExternalValue();
                return text != null && text.length() > 0;
            }
        });
        
        // Separators are only hints: buildMenuItems drops a separator when no visible item comes
        // before or after it, and it collapses runs of separators into one.
        defaultMenuItemList.add(ContextMenuItem.SEPARATOR);
        
        // Opens the filter dialog. It is offered only for a header click (no table item) on a
        // column that has a column model.
        defaultMenuItemList.add(new ContextMenuItem(this.getMessage("FilterDots"), this.customizer.getImage((short) 102)){
            protected void executeFunction() {
                customizer.callFilterDialog(getContext().getTableColumn());
            }
            @Override
            protected boolean isVisible() {
                return customizer.getTableModel().getColumnModelByColIndex(getContext().idxColModel) != null && getContext().getTableItem() == null;
            }
        });
        
        // Quick filter on the value of the clicked cell; it replaces the column's existing filter
        // list with a single entry.
        defaultMenuItemList.add(new ContextMenuItem(this.getMessage("FilterBy"), this.customizer.getImage((short) 102)){
            protected void executeFunction() {
                final CommonColumnModel columnModel = customizer.getTableModel().getColumnModelByColIndex(getContext().idxColModel);
                final String internalValue = getContext().getInternalValue();
                // String columns filter with like and other columns with eq; a null internal value
                // produces an isnull filter instead.
                if (internalValue != null) {
                    columnModel.setFilterModel(Arrays.asList(new CommonFilterModel[] {
                       new CommonFilterModel(columnModel.getCodDataType().equals(CommonDataModel.CodDatatype.STRING) ? CommonDataModel.FilterOperator.like : CommonDataModel.FilterOperator.eq, internalValue) 
                    }));
                } else {
                    columnModel.setFilterModel(Arrays.asList(new CommonFilterModel[] {
                        new CommonFilterModel(CommonDataModel.FilterOperator.isnull, null) 
                     }));
                }
                // After the filter changes, the settings are applied and the paging client is
                // restarted with a result size of Integer.MAX_VALUE.
                customizer.applySettings(true);
                customizer.getPagingWMClient().setResultSize(Integer.MAX_VALUE);
                customizer.getPagingWMClient().start();
            }
            @Override
            public String getText() {
                // The label embeds the displayed value through MessageFormat. A value longer than
                // 40 characters is cut to 37 characters plus "...", so a 50-character value shows
                // as its first 37 characters followed by the dots, 40 characters in total.
                String externalValue = getContext().getExternalValue();
                if (externalValue == null) {
                    // A null value uses its own message key instead of formatting the label.
                    return getMessage("FilterByNull");
                }
                if (externalValue.length() > 40) {
                    externalValue = externalValue.substring(0, 37).concat("...");
                }
                return MessageFormat.format(super.getText(), externalValue);
            }
            @Override
            protected boolean isVisible() {
                final CommonColumnModel columnModel = customizer.getTableModel().getColumnModelByColIndex(getContext().idxColModel);
                // Needs a real cell (neither the row index nor the column index is -1) and no
                // existing filter on the column that already matches this value.
                return columnModel != null && 
                    getContext().idxItemUI != -1 &&
                    getContext().idxColUI != -1 && 
                    !this.isAlreadyFiltered(columnModel);
            }
            
            // Matches the filter that executeFunction would create: the same operator choice (like
            // for strings, eq otherwise) with the same text, or any isnull filter when the value
            // is null.
            private boolean isAlreadyFiltered(final CommonColumnModel columnModel) {
                final String internalValue = context.getInternalValue();
                for (final CommonFilterModel model : columnModel.getFilterModel()) {
                    if (internalValue != null) {
                        if (model.getCodFilterOperator().equals(columnModel.getCodDataType().equals(CommonDataModel.CodDatatype.STRING) ? CommonDataModel.FilterOperator.like : CommonDataModel.FilterOperator.eq) &&
                            model.getTxtValue().equals(internalValue)) {
                            return true;
                        }
                    } else {
                        if (CommonDataModel.FilterOperator.isnull.equals(model.getCodFilterOperator())) {
                            return true;
                        }                        
                    }
                }
                return false;
            }
        });

        // Removes the clicked column's filters, then applies the settings and restarts paging the
        // same way FilterBy does.
        defaultMenuItemList.add(new ContextMenuItem(this.getMessage("FilterDelete"), this.customizer.getImage((short) 103)){
            protected void executeFunction() {
                final CommonColumnModel columnModel = customizer.getTableModel().getColumnModelByColIndex(getContext().idxColModel);
                columnModel.removeFilterModel();
                customizer.applySettings(true);
                customizer.getPagingWMClient().setResultSize(Integer.MAX_VALUE);
                customizer.getPagingWMClient().start();
            }
            @Override
            protected boolean isVisible() {
                final CommonColumnModel columnModel = customizer.getTableModel().getColumnModelByColIndex(getContext().idxColModel);
                // Shown only when the column currently has at least one filter.
                return columnModel != null && !columnModel.getFilterModel().isEmpty();
            }
        });

        defaultMenuItemList.add(ContextMenuItem.SEPARATOR);

        // When a column model exists, visibility comes from its sort order and direction;
        // otherwise it comes from the paging client's current sort column and direction.
        defaultMenuItemList.add(new ContextMenuItem(this.getMessage("SortAsc"), this.customizer.getImage((short) 100)){
            protected void executeFunction() {
                customizer.sort(getContext().idxColModel, true);
            }
            @Override
            protected boolean isVisible() {
                final CommonColumnModel columnModel = customizer.getTableModel().getColumnModelByColIndex(getContext().idxColModel);
                if (columnModel != null) {
                    // Java evaluates this as (sortOrder != 0) || !isAscending(), because && binds
                    // tighter than ||.
                    return columnModel != null && columnModel.getSortOrder().intValue() != 0 || !columnModel.isAscending();
                }
                // Without a model, the item is offered on a real column unless that column is
                // already the ascending sort column.
                return getContext().idxColModel != -1 && (customizer.getPagingWMClient().getSortingColumn() != getContext().idxColModel || !customizer.getPagingWMClient().getAscending());
            }
        });

        defaultMenuItemList.add(new ContextMenuItem(this.getMessage("SortDesc"), this.customizer.getImage((short) 101)){
            protected void executeFunction() {
                customizer.sort(getContext().idxColModel, false);
            }
            @Override
            protected boolean isVisible() {
                final CommonColumnModel columnModel = customizer.getTableModel().getColumnModelByColIndex(getContext().idxColModel);
                if (columnModel != null) {
                    return columnModel != null && columnModel.getSortOrder().intValue() != 0 || !columnModel.isDescending();
                }
                // Without a model, the item is offered unless this column is already the
                // descending sort column.
                return getContext().idxColModel != -1 && (customizer.getPagingWMClient().getSortingColumn() != getContext().idxColModel || customizer.getPagingWMClient().getAscending());
            }
        });

        defaultMenuItemList.add(new ContextMenuItem(this.getMessage("SortRemove"), null) {
            protected void executeFunction() {
                // A null direction removes the sort for this column.
                customizer.sort(getContext().idxColModel, null);
            }
            @Override
            protected boolean isVisible() {
                final CommonColumnModel columnModel = customizer.getTableModel().getColumnModelByColIndex(getContext().idxColModel);
                if (columnModel != null) {
                    // A sort order of Integer.MAX_VALUE marks the column as unsorted here, so the
                    // item appears for any other value.
                    return columnModel.getSortOrder().intValue() != Integer.MAX_VALUE;
                }
                // Without a model, the item is shown only when this column is the paging client's
                // sort column.
                return getContext().idxColModel != -1 && customizer.getPagingWMClient().getSortingColumn() == getContext().idxColModel;
            }
        });

        defaultMenuItemList.add(ContextMenuItem.SEPARATOR);
        
        // Prepended so the defaults come before custom items, whenever those were added.
        this.getContextMenuItemList().addAll(0, defaultMenuItemList);
    }
    
    /**
     * Builds all menu items and their listeners that were added to the menu item list up until the call of this method.
     * You can call the method <code>{@link #addContextMenuItem(ContextMenuItem)}</code> to add your own custom menu items.
     * You can add your menu items with addContextMenuItem at initialization or at runtime.
     * <br>
     */
    private void buildMenuItems() {
        // The defaults are inserted on the first menu detect, not at construction, so items added
        // before then still end up after them.
        if (!this.defaultMenuItemListWasBuilt) {
            this.buildDefaultMenu();
            this.defaultMenuItemListWasBuilt = true;
        }
        boolean addSeparator = false;
        ContextMenuItem lastMenuItem = null;
        for (ContextMenuItem contextMenuItem : this.getContextMenuItemList()) {
            if (contextMenuItem == ContextMenuItem.SEPARATOR) {
                if (lastMenuItem != null) {
                    addSeparator = true;
                }
                continue;
            }
            // isVisible is asked again on every build, against the Context that handleMenuDetect
            // has just updated.
            if (contextMenuItem.isVisible()) {
                if (addSeparator) {
                    new MenuItem(this.menu, SWT.SEPARATOR);
                    addSeparator = false;
                }
                // build replaces the item's MenuItem reference, so handleMenuItemSelect matches
                // only items from the latest menu.
                contextMenuItem.build(this.menu, this.listener);
                lastMenuItem = contextMenuItem;
            }
        }
    }
    
    /**
     * Adds a menu item to the menu item list. This method can be called at initialization or at runtime.
     * You can add a custom item by overwriting <code>{@link ContextMenuItem#executeFunction()}</code>.
     * It is also possible to add a menu item without a function, if it is only a text item.
     * <br>
     * @param item_ The item that should be added to the menu item list.
     */
    public void addContextMenuItem(final ContextMenuItem item_) {
        // Appended after the defaults. It shows up from the next right click on, because the menu
        // is rebuilt each time; adding SEPARATOR (null) inserts a separator.
        this.getContextMenuItemList().add(item_);
    }
    
    /**
     * Null or empty text does nothing. The Clipboard created here is disposed right after its
     * contents are set.
     */
    private void handleCopy(String copyMenuClipboardText_) {
        if (copyMenuClipboardText_ != null && copyMenuClipboardText_.length() > 0) {
            final Display display = this.getTable().getShell().getDisplay();
            final Clipboard clipboard = new Clipboard(display);
            clipboard.setContents(new String[] { copyMenuClipboardText_ }, new Transfer[] { TextTransfer.getInstance() });
            clipboard.dispose();
        }
    }
    
    /**
     * Loads the bundle once, for the locale of the page's session, and returns the raw string for
     * key_; callers such as FilterBy's getText do any formatting themselves.
     */
    private String getMessage(String key_, Object... params_) {
        if (this.messages == null) {
            this.messages = ResourceBundle.getBundle("org.selrodor.addons.ui.table.customizer.xma.client.ContextMenuHelper", 
                    this.page.getSession().getContext().getLocale());
        }
        return this.messages.getString(key_);
    }
    
    private PageClient getPage() {
        if (this.page == null) {
            // The page is reached through the page model of the customizer's table widget model.
            this.page = ((TableWMClient) this.customizer.getTableWMClient()).getPageModelC();
        }
        return this.page;
    }
    
    private Table getTable() {
        if (this.table == null) {
            // The SWT Table is the UI control behind the customizer's table widget model.
            this.table = (Table) this.customizer.getTableWMClient().getUIDelegate().getUIControl();
        }
        return this.table;
    }
    
    public Context getContext() {
        if (this.context == null) {
            this.context = new Context(this.customizer);
        }
        return this.context;
    }
    
    private List<ContextMenuItem> getContextMenuItemList() {
        if (this.contextMenuItemList == null) {
            this.contextMenuItemList = new ArrayList<ContextMenuItem>();
        }
        return this.contextMenuItemList;
    }
    
    /**
     * Listener to handle the detection of the context menu and the handling of the menu item selection.
     *
     */
    private class ContextMenuListener implements Listener {

        /**
         * Does nothing while the page has events disabled, so events raised while another handler
         * runs are skipped. Otherwise it disables dialog events for the duration, reports any
         * exception through the page, and re-enables events in finally.
         */
        public void handleEvent(Event event) {
            if (!ContextMenuHelper.this.getPage().isEventsEnabled()) {
                return;
            }
            IDialogPage dialog = ContextMenuHelper.this.getPage().getDialogPage();
            try {
                dialog.setEventsEnabled(false);
                if (event.type == SWT.MenuDetect) {
                    this.handleMenuDetect(event);
                } else if (event.type == SWT.Selection) {
                    this.handleMenuItemSelect(event);
                } else if (event.type == SWT.Dispose) {
                    this.handleMenuDispose();
                }
            } catch (Exception exc) {
                ContextMenuHelper.this.getPage().showException(exc);
            } finally {
                dialog.setEventsEnabled(true);
            }
        }
        
        private void handleMenuItemSelect(final Event event) {
            // Finds the list entry whose current MenuItem is the selected widget and runs it. Null
            // separators are skipped before the comparison.
            if (event.widget instanceof MenuItem) {
                for (final ContextMenuItem contextMenuItem : ContextMenuHelper.this.getContextMenuItemList()) {
                    if (contextMenuItem != ContextMenuItem.SEPARATOR && event.widget.equals(contextMenuItem.getItem())) {
                        contextMenuItem.executeFunction();
                        return;
                    }
                }
            }
        }
        
        /**
         * Handles the <code>{@link SWT#MenuDetect}</code> event of the table.
         *
         * @param event the SWT event
         */
        private void handleMenuDetect(final Event event) {
            // MenuDetect coordinates are relative to the display, so they are mapped into table
            // coordinates before the column and item are looked up.
            final Point pt = ContextMenuHelper.this.getTable().getDisplay().map(null, ContextMenuHelper.this.getTable(), new Point(event.x, event.y));
            final TableColumn column = this.getColumnByPoint(pt);
            final TableItem item = this.getItemByPoint(pt);
            ContextMenuHelper.this.getContext().update(column, item);
            
            // In a multi-select table, right-clicking a row makes that row the only selection.
            if (item != null && ContextMenuHelper.this.customizer.getTableWMClient().isMultiSelect()) {
                ContextMenuHelper.this.customizer.getTableWMClient().deselectAll();
                ContextMenuHelper.this.customizer.getTableWMClient().select(ContextMenuHelper.this.getContext().getItemKey());
            }
            
            // A fresh Menu is built on every detect so that item visibility reflects the cell that
            // was just clicked.
            // The previous one goes first: GTK sends two detects for one right click and would
            // otherwise show the first menu, whose items no longer match the built ones.
            if (ContextMenuHelper.this.menu != null && !ContextMenuHelper.this.menu.isDisposed()) {
                ContextMenuHelper.this.menu.dispose();
            }
            ContextMenuHelper.this.menu = new Menu(ContextMenuHelper.this.getTable());
            ContextMenuHelper.this.buildMenuItems();
            ContextMenuHelper.this.getTable().setMenu(ContextMenuHelper.this.menu);
        }

        /**
         * Points in the header band (up to the client area's y plus the header height) return no
         * item, so a header click yields a column but a null item.
         */
        private TableItem getItemByPoint(Point pt_) {
            return pt_.y > ContextMenuHelper.this.getTable().getClientArea().y + ContextMenuHelper.this.getTable().getHeaderHeight() ? ContextMenuHelper.this.getTable().getItem(pt_) : null;
        }

        /**
         * Walks the columns in displayed order, summing their widths starting from minus the
         * horizontal scroll offset, and returns the first column whose right edge is at or beyond
         * pt_.x. For example, with a scroll of 50 and widths 100 and 80, the right edges are 50
         * and 130, so x=90 picks the second column. A point right of all the columns gives null.
         */
        private TableColumn getColumnByPoint(Point pt_) {
            int x = 0;
            if (ContextMenuHelper.this.getTable().getHorizontalBar() != null) {
                x -= ContextMenuHelper.this.getTable().getHorizontalBar().getSelection();
            }
            for (int order : getFullColumnOrder()) {
                int uiColumnIndex = ContextMenuHelper.this.customizer.getTableWMClient().modelColumnIndexToUIColumnIndex(order);
                // Model columns with no UI column (index -1) take up no width.
                if (uiColumnIndex != -1) { // model column is also a ui column
                    TableColumn column = ContextMenuHelper.this.getTable().getColumn(uiColumnIndex);
                    x += column.getWidth();
                    if (pt_.x <= x) {
                        return column;
                    }
                }
            }
            return null;
        }
        
        /**
         * Starts from the model's saved column order, then inserts each model index i from 0 up to
         * the column count that is missing from it, at position i.
         */
        private List<Integer> getFullColumnOrder() {
            List<Integer> fullColumnOrder = new ArrayList<Integer>(ContextMenuHelper.this.customizer.getTableModel().getColumnOrder().length);
            for (final int i : ContextMenuHelper.this.customizer.getTableModel().getColumnOrder()) {
                fullColumnOrder.add(i);
            }
            for (int i = 0; i < ContextMenuHelper.this.customizer.getTableWMClient().getColumnCount(); i++) {
                if (!fullColumnOrder.contains(i)) {
                    fullColumnOrder.add(i, i);
                }
            }
            return fullColumnOrder;
        }
        
        /**
         * Handles the <code>{@link SWT#Dispose}</code> event of the table.
         *
         */
        private void handleMenuDispose() {
            // Disposing the table also disposes the last menu that was built.
            if (ContextMenuHelper.this.menu != null && !ContextMenuHelper.this.menu.isDisposed()) {
                ContextMenuHelper.this.menu.dispose();
            }
        }
    }
}

/*
 * Client page of a table customizer that lets the user choose the visible columns and their order,
 * per-column filters and a multi-column sort, then applies them to the customized table. On
 * entering, it fetches the working CommonTableModel through a remote call, or derives one from the
 * table and pushes it to the server, then draws it into the available and visible column lists and
 * the sort group. Each button handler edits tableModel and redraws the affected lists from it, so
 * the model, not the widgets, is the state that all handlers share. stateChanged enables the
 * buttons from the current selections. Apply and apply-and-persist write column sizes, layout and
 * the first sort column to the table, send the model to the server, reload the paging data and
 * close the page.
 */
package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.enterprise.exc.AppException;
import at.spardat.xma.component.ComponentClient;
import at.spardat.xma.mdl.table.ITableWMClient;
import at.spardat.xma.mdl.table.TableRow;
import at.spardat.xma.mdl.table.TableUIDelegateClient;
import at.spardat.xma.page.PageClient;
import at.spardat.xma.rpc.RemoteCallClient;
import at.spardat.xma.rpc.RemoteReply;

import java.util.List;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;
import org.selrodor.addons.ui.table.customizer.common.CommonTableModel;
import org.selrodor.addons.ui.table.customizer.common.ITableCustomizerUISettings;
import org.selrodor.addons.ui.table.customizer.common.TableCustomizerUISettingsFactory;

public class TableCustomizerPage extends TableCustomizerPageGen {

    /**
     * Working model of all columns, set in enter and null until then, which is why stateChanged
     * checks it before use.
     */
    protected CommonTableModel tableModel;
    /**
     * Fully qualified name of the customized table, read in enter and used to derive a model when
     * the server reply holds none.
     */
    String fqTableName;

    /**
     * Image keys registered in createWidgets and passed to TableRow; rows that show no image pass
     * 0 instead.
     */
    private final short IMG_SORT_ASC = 100;
    private final short IMG_SORT_DESC = 101;
    private final short IMG_FILTER = 102;
    
    /**
     * Colors, font, title and icon from the factory; createWidgets applies each one only when it
     * is not null.
     */
    private ITableCustomizerUISettings uiSettings;

    // XMABEGIN:ADDITIONALCODE
    
    // XMAEND:ADDITIONALCODE

    /* Construction */

    public TableCustomizerPage(PageClient parent) {
        super(parent);
    }

    public TableCustomizerPage(ComponentClient component) {
        super(component);
    }

    public TableCustomizerPage(ComponentClient component, Shell parentShell) {
        super(component, parentShell);
    }

    /* Page-specific methods and event handlers */
  
    /**
     *  Create the GUI for this page and initialize all the WM-based controls.
     */
    protected void createWidgets() {
        super.createWidgets();
 
        // The settings are built from the first page model of the first component in the session,
        // taking the first element of each iterator.
        uiSettings = TableCustomizerUISettingsFactory.createUISettings(getTypedComponent().getSession().getComponents().next().getPageModels().next(), getComposite());

        final Shell shell = getShell();
        final String title = uiSettings.getTitle();
        if (title != null)
            {
            shell.setText(title);
            }

        // XMABEGIN:CREATEWIDGETS
        getComponent().registerImage(IMG_SORT_ASC, "org/selrodor/addons/ui/table/customizer/xma/client/images/sort_asc.png");
        getComponent().registerImage(IMG_SORT_DESC, "org/selrodor/addons/ui/table/customizer/xma/client/images/sort_desc.png");
        getComponent().registerImage(IMG_FILTER, "org/selrodor/addons/ui/table/customizer/xma/client/images/filter.png");

        // Each widget is colored one by one, so a widget left out of this list and the foreground
        // list keeps its default colors.
        final Color background = uiSettings.getBackground();
        if (background != null)
            {
            getComposite().setBackground(background);
            sortGroupW.setBackground(background);
            uiGroupW.setBackground(background);
            availableColumnsL.setBackground(background);
            visibleColumnsL.setBackground(background);
            sortCandidateLabel.setBackground(background);
            sortColumnsLabel.setBackground(background);
            upButtonW.setBackground(background);
            downButtonW.setBackground(background);
            sortDownButtonW.setBackground(background);
            sortUpButtonW.setBackground(background);
            setFilterButtonW.setBackground(background);
            removeFilterButtonW.setBackground(background);
            applyAndPersistButtonW.setBackground(background);
            applyButtonW.setBackground(background);
            cancelButtonW.setBackground(background);
            }

        final Color foreground = uiSettings.getForeground();
        if (foreground != null)
            {
            getComposite().setForeground(foreground);
            sortGroupW.setForeground(foreground);
            uiGroupW.setForeground(foreground);
            availableColumnsL.setForeground(foreground);
            visibleColumnsL.setForeground(foreground);
            sortCandidateLabel.setForeground(foreground);
            sortColumnsLabel.setForeground(foreground);
            upButtonW.setForeground(foreground);
            downButtonW.setForeground(foreground);
            sortDownButtonW.setForeground(foreground);
            sortUpButtonW.setForeground(foreground);
            setFilterButtonW.setForeground(foreground);
            removeFilterButtonW.setForeground(foreground);
            applyAndPersistButtonW.setForeground(foreground);
            applyButtonW.setForeground(foreground);
            cancelButtonW.setForeground(foreground);
            }

        if (uiSettings.getFont() != null)
            {
            getComposite().setFont(uiSettings.getFont());
            }

        if (uiSettings.getTitle() != null)
            {
            getShell().setText(uiSettings.getTitle());
            }
        
        if (uiSettings.getCustomizerImage() != null)
            {
            getShell().setImage(uiSettings.getCustomizerImage());
            }

        // XMAEND:CREATEWIDGETS
    }


    protected void enter() {
        super.enter();
        fqTableName = getTypedComponent().getFQTableName();
        
        // initial retrieval of table model
        final RemoteCallClient onInitCall = newRemoteCall("onInit");
        final RemoteReply result = onInitCall.execute(); 
        
        // A null first reply parameter means the server returned no model; one is then derived
        // from the table by its fully qualified name and pushed, so client and server hold the
        // same model.
        if (result.getParameter(0) == null)
            {
        // table has derived tableModel
            tableModel = getTypedComponent().commonModelFromTable(fqTableName);
            // push to backend
            pushTableModel(tableModel);
            }
        else
            {
            tableModel = (CommonTableModel) result.getParameter(0);
            }
        commonModel2GUI();
    }

    /**
     * Sends the model as parameter 0 of the onPushTableModel call; the reply is not read.
     */
    private void pushTableModel(CommonTableModel tableModel) {
        final RemoteCallClient onPushTableModelCall = newRemoteCall("onPushTableModel");
        onPushTableModelCall.setParameter(0, tableModel);
        onPushTableModelCall.execute();
    }

    /**
     * Rebuilds the column lists and the sort group from tableModel in column-model order. Visible
     * columns go to the table, keyed by column name, with a filter icon when the column has at
     * least one filter; hidden ones go to the available list by display text.
     */
    private void commonModel2GUI() {
        availableColumns.clear();
        visibleColumnsTable.clear();

        for (final CommonColumnModel cm : tableModel.getColumnModels())
            {
            if (cm.isVisible())
                {
                new TableRow(visibleColumnsTable, cm.getNamColumn(), new Object[] {"", cm.getTxtColumn()}, cm.getFilterModel().size() > 0 ? IMG_FILTER : 0);
                }
            else
                {
                availableColumns.add(cm.getTxtColumn());
                }
            }
        
        // refreshSortingGroup clears the sorting table, so the selected key is saved first and
        // selected again afterwards when one was set.
        String sortSelection = sortingTable.getSelected();
        refreshSortingGroup();
        if (sortSelection != null)
            {
            sortingTable.select(sortSelection);
            }
    }

    /**
     * Sortable columns fill the sorting table in sort order, each with an ascending or descending
     * icon; the rest fill the candidates table in column order. Both tables are keyed by column
     * name, the key that the sort handlers pass back to the model.
     */
    private void refreshSortingGroup() {
        sortingTable.clear();
        sortingCandidatesTable.clear();
        List<CommonColumnModel> sortableColumnsSortedByNumSort = tableModel.getSortableColumnsSortedByNumSort();
        for (final CommonColumnModel cm : sortableColumnsSortedByNumSort)
            {
            if (cm.isAscending())
                {
                new TableRow(sortingTable, cm.getNamColumn(), new Object[] {"", cm.getTxtColumn()}, IMG_SORT_ASC);
                }
            else
                {
                new TableRow(sortingTable, cm.getNamColumn(), new Object[] {"", cm.getTxtColumn()}, IMG_SORT_DESC);
                }
            }
        List<CommonColumnModel> notSortableColumnsSortedByNumOrder = tableModel.getNotSortableColumnsSortedByNumOrder();
        for (final CommonColumnModel cm : notSortableColumnsSortedByNumOrder)
            {
            new TableRow(sortingCandidatesTable, cm.getNamColumn(), new Object[] {cm.getTxtColumn()}, 0);
            }
    }

    public void initGUI()
    {
    super.initGUI();
    // XMABEGIN:INITGUI
    // XMAEND:INITGUI
    }

    /**
     *  Determine the state (enabled/disabled) of the page's components.
     *  Nothing to do here; the button states are set in <code>stateChanged()</code>.
     */
    public void determineState()
    {
    // XMABEGIN:DETSTATE


    // XMAEND:DETSTATE
    }

    /**
     *  This method is called by the framework, whenever the page's state has
     *  been changed. It enables or disables the buttons according to the
     *  current selections.
     */
    public void stateChanged()
    {
    // XMABEGIN:STATECHANGED
        super.stateChanged();
        
        // Add is enabled only when a column is selected in the available list, the model is
        // loaded, and that column's name is not already a key of the visible table. The list holds
        // display texts, so the text is mapped through the model to get the name.
        addButtonW.setEnabled(availableColumns.getSelected() != null && tableModel != null && !visibleColumnsTable.containsKey(tableModel.getColumnModelByTxtColumn(availableColumns.getSelected()).getNamColumn()));
        removeButtonW.setEnabled(visibleColumnsTable.getSelected() != null);
        setFilterButtonW.setEnabled(visibleColumnsTable.getSelected() != null);
        removeButtonW.setEnabled(visibleColumnsTable.getSelected() != null);
        
        String sortSelected = sortingTable.getSelected();
        String sortCandidateSelected = sortingCandidatesTable.getSelected();
        
        if (tableModel != null)
            {
            // Example: with three sort rows and the last one selected, its index 2 equals size-1,
            // so down is disabled and up stays enabled; with no selection, row is null and neither
            // flag is set.
            final TableRow row = sortingTable.getRow(sortSelected);
            final boolean isTop = row != null ? row.getUIRowIndex() == 0 : false;
            final boolean isBottom = row != null ? row.getUIRowIndex() == sortingTable.size()-1 : false;
            
            final CommonColumnModel columnModelByName = tableModel.getColumnModelByName(sortSelected);
            // Moving within the sort order is allowed only for a column that has a direction.
            final boolean ascDesc = columnModelByName != null ? columnModelByName.isAscending() || columnModelByName.isDescending() : false;
            
            sortUpButtonW.setEnabled(ascDesc && !isTop);
            sortDownButtonW.setEnabled(ascDesc && !isBottom);
            addSortButtonW.setEnabled(sortCandidateSelected != null);
            removeSortButtonW.setEnabled(sortSelected != null);
            }
    // XMAEND:STATECHANGED
    }

    /**
     * The model is given the display text; the visible list, the available list and the sort group
     * are all rebuilt, since showing a column can change each of them.
     */
    protected void addButtonWEvent() {
        String selected = availableColumns.getSelected();
        tableModel.show(selected);
        refreshAvailableColumnsList();
        refreshVisibleColumns();
        refreshSortingGroup();
    }

    /**
     * Rebuilds only the visible table, leaving the available list and the sort group as they are.
     */
    private void refreshVisibleColumns() {
        visibleColumnsTable.clear();
        
        for (final CommonColumnModel cm : tableModel.getColumnModels())
            {
            if (cm.isVisible())
                {
                new TableRow(visibleColumnsTable, cm.getNamColumn(), new Object[] {"", cm.getTxtColumn()}, cm.getFilterModel().size() > 0 ? IMG_FILTER : 0);
                }
            }
    }
    

    protected void removeButtonWEvent() {
        String selected = visibleColumnsTable.getSelected();
        // The visible table is keyed by column name while hide takes the display text, so the name
        // is mapped through the model first.
        tableModel.hide(tableModel.getColumnModelByName(selected).getTxtColumn());
        refreshVisibleColumns();
        // very important deselect
        visibleColumnsTable.deselectAll();
        refreshAvailableColumnsList();
        refreshSortingGroup();
    }


    /**
     * Unlike commonModel2GUI, this fills the available list in the alphabetical order that the
     * model returns.
     */
    private void refreshAvailableColumnsList() {
        availableColumns.clear();
        List<String> availableTxtColumnsAlphabetically = tableModel.getAvailableTxtColumnsAlphabetically();
        availableColumns.add(availableTxtColumnsAlphabetically);
    }


    /**
     * Moves the selected visible column one place up in the model, then selects it again by key
     * because the rebuild clears the selection.
     */
    protected void upButtonWEvent() {
        String selected = visibleColumnsTable.getSelected();
        if (selected != null)
            {
            final String txtColumn = tableModel.getColumnModelByName(selected).getTxtColumn();
            tableModel.moveUp(txtColumn);
            refreshVisibleColumns();
            visibleColumnsTable.select(selected);
            }
    }

    /**
     * Mirror of upButtonWEvent, moving the selected column one place down.
     */
    protected void downButtonWEvent() {
        String selected = visibleColumnsTable.getSelected();
        if (selected != null)
            {
            final String txtColumn = tableModel.getColumnModelByName(selected).getTxtColumn();
            tableModel.moveDown(txtColumn);
            refreshVisibleColumns();
            visibleColumnsTable.select(selected);
            }
    }

    /**
     * Moves the selected column one place earlier in the sort order and selects it again after the
     * sort group is rebuilt.
     */
    protected void sortUpButtonWEvent() {
        String selected = sortingTable.getSelected();
        if (selected != null)
            {
            tableModel.sortUp(selected);
            refreshSortingGroup();
            sortingTable.select(selected);
            }
    }

    /**
     * Mirror of sortUpButtonWEvent, moving the column one place later in the sort order.
     */
    protected void sortDownButtonWEvent() {
        String selected = sortingTable.getSelected();
        if (selected != null)
            {
            tableModel.sortDown(selected);
            refreshSortingGroup();
            sortingTable.select(selected);
            }
    }

    protected void setFilterButtonWEvent() {
        // XMABEGIN:SETFILTEREVENT
        String selected = visibleColumnsTable.getSelected();
        if(selected != null)
            {
            CommonColumnModel columnModelByName = tableModel.getColumnModelByName(selected);
            Integer numColumnIndex = columnModelByName.getNumColumnIndex();
            // The column type is read from the table widget model by the column's index. Types 1,
            // 2, 3 and 6 each open a FilterPage; any other type throws AppException before a page
            // is shown.
            byte columnType = getTableWMClient().getColumnType(numColumnIndex);
            FilterPage fp = null;
            switch (columnType)
                {
                case 1:
                    {
                    fp = new FilterPage(this);
                    break;
                    }
                case 2:
                    {
                    fp = new FilterPage(this);
                    break;
                    }
                case 3:
                    {
                    fp = new FilterPage(this);
                    break;
                    }
                case 6:
                    {
                    fp = new FilterPage(this);
                    break;
                    }
                default:
                    {
                    throw new AppException("Unsupported type: " + columnType);
                    }
                }
                
            // The page gets the type, the column index and the column model before invoke, which
            // needs them to build its filter.
            fp.setType(columnType);
            fp.setColId(numColumnIndex);
            fp.setColumnModel(columnModelByName);
            try
                {
                // invoke returns true when the user confirms; only then is the page's filter list
                // copied onto the column and the visible table redrawn to add or drop the filter
                // icon. On false the column keeps its filters.
                if (fp.invoke())
                    {
                    List<CommonFilterModel> filterModel = fp.getColumnModel().getFilterModel();
                    columnModelByName.setFilterModel(filterModel);
                    refreshVisibleColumns();
                    System.out.println("added filter: " + filterModel);
                    }
                else
                    {
                    System.out.println("cancel filter settings for " + selected);
                    }
                }
            finally
                {
                
                }
            }
        // XMAEND:SETFILTEREVENT
    }


    /**
     * Setting the filter model to null drops the column's filters; the full redraw updates its
     * icon, and the column is selected again.
     */
    protected void removeFilterButtonWEvent() {
        String selected = visibleColumnsTable.getSelected();
        if(selected != null)
            {
            final CommonColumnModel columnModelByName = tableModel.getColumnModelByName(selected);
            columnModelByName.setFilterModel(null);
            commonModel2GUI();
            visibleColumnsTable.select(selected);
            }
    }

    /**
     * Clears the filters of every column in the model, then redraws all lists.
     */
    protected void removeAllFilterButtonWEvent() {
        for (final CommonColumnModel cm : tableModel.getColumnModels())
            {
            cm.setFilterModel(null);
            }
        commonModel2GUI();
    }


    protected void cancelButtonWEvent() {
        closeCancel();
    }
    
    /**
     * Casts the SWT control behind the table's UI delegate to a Table.
     */
    private Table getTable() {
        return (Table) getTableUIDeligate().getUIControl();
    }
    
    private TableUIDelegateClient getTableUIDeligate() {
        return getTableWMClient().getUIDelegate();
    }
    
    private ITableWMClient getTableWMClient() {
        return getTypedComponent().getTableWMClient();
    }


    protected void applyAndPersistButtonWEvent() {
        // Column widths, layout and the sort reach the table before the model is persisted.
        applyChangesOnGUI();
        handleSort();
        // Sends the model as parameter 0 of the onPersist call.
        final RemoteCallClient onPersistCall = newRemoteCall("onPersist");
        onPersistCall.setParameter(0, tableModel);
        onPersistCall.execute();
        // Setting the result size to Integer.MAX_VALUE, clearing the table and reloading makes the
        // paging client fetch the rows again after the sort column was set in handleSort.
        getTypedComponent().getPagingWMClient().setResultSize(Integer.MAX_VALUE);
        getTableWMClient().clear();
        getTypedComponent().getPagingWMClient().reload();
        closeOK();
    }


    /**
     * Same steps as applyAndPersistButtonWEvent, except that the model is only pushed to the
     * server with onPushTableModel instead of the onPersist call.
     */
    protected void applyButtonWEvent() {
        applyChangesOnGUI();
        handleSort();
        pushTableModel(tableModel);
        getTypedComponent().getPagingWMClient().setResultSize(Integer.MAX_VALUE);
        getTableWMClient().clear();
        getTypedComponent().getPagingWMClient().reload();
        closeOK();
    }


    /**
     * Sizes are read from the table into the model first, so the sizes written back by
     * applyTableModelOnUI are the ones currently shown.
     */
    private void applyChangesOnGUI() {
        getTypedComponent().updateTableModelColumnSizesFromUI(tableModel);
        getTypedComponent().applyTableModelOnUI(tableModel);
    }
    
    /**
     * Only the first column of the sort order reaches the paging client, as its sorting column and
     * direction; an empty sort order leaves the paging client unchanged. sortNatural is called
     * only for ascending.
     */
    private void handleSort() {
        List<CommonColumnModel> sortableColumnsSortedByNumSort = tableModel.getSortableColumnsSortedByNumSort();
        if (sortableColumnsSortedByNumSort.size() > 0)
            {
            final CommonColumnModel commonColumnModel = sortableColumnsSortedByNumSort.get(0);
            // The column index is narrowed to short for setSortingColumn.
            getTypedComponent().getPagingWMClient().setSortingColumn((short) commonColumnModel.getNumColumnIndex().intValue());
            // use the paging client as external sorter
            getTableWMClient().setExternalSorter(getTypedComponent().getPagingWMClient());
            if (commonColumnModel.isAscending())
                {
                getTypedComponent().getPagingWMClient().setAscending(true);
                getTableWMClient().sortNatural();
                }
            else
                {
                getTypedComponent().getPagingWMClient().setAscending(false);
                }
            }
    }

    protected void sortingTableWSelected() {
    }

    /**
     * Moves the selected candidate into the sort order through the model's setSortable, then
     * redraws both sort tables.
     */
    protected void addSortButtonWEvent() {
        // XMABEGIN:ADDSORTBUTTONENABLE
        String selected = sortingCandidatesTable.getSelected();
        if (selected != null)
            {
            final CommonColumnModel columnModelByName = tableModel.getColumnModelByName(selected);
            tableModel.setSortable(columnModelByName);
            refreshSortingGroup();
            }
        // XMAEND:ADDSORTBUTTONENABLE
    }

    protected void removeSortButtonWEvent() {
        // XMABEGIN:REMSORTBUTTONENABLE
        String selected = sortingTable.getSelected();
        if (selected != null)
            {
            CommonColumnModel cm = tableModel.getColumnModelByName(selected);
            // Clearing the direction and setting the order to Integer.MAX_VALUE resets the
            // column's sort state; the redraw then places it according to the model's sortable and
            // not-sortable lists.
            cm.setAscending(null);
            cm.setSortOrder(Integer.MAX_VALUE);
            refreshSortingGroup();
            }
        // XMAEND:REMSORTBUTTONENABLE
    }

    /**
     * Resets the direction and sort order of every column in the model, then redraws the sort
     * group.
     */
    protected void removeAllSortButtonWEvent() {
        for (final CommonColumnModel cm : tableModel.getColumnModels())
            {
            cm.setAscending(null);
            cm.setSortOrder(Integer.MAX_VALUE);
            }
        refreshSortingGroup();
    }

    protected void sortingCandidatesTableWSelected() {
        // XMABEGIN:SORTCANDIDATESEVENT
        // XMAEND:SORTCANDIDATESEVENT
    }

    /**
     * A double-click turns an ascending column descending and a descending one ascending; a column
     * with neither direction keeps its state. The column is selected again after the redraw.
     */
    protected void sortingTableWDoubleClick() {
        // XMABEGIN:SORTABLEDOUBLECLICKEVENT
        final String selected = sortingTable.getSelected();
        if (selected != null)
            {
            final CommonColumnModel columnModelByName = tableModel.getColumnModelByName(selected);
            if (columnModelByName.isAscending())
                {
                columnModelByName.setAscending(Boolean.FALSE);
                }
            else if (columnModelByName.isDescending())
                {
                columnModelByName.setAscending(Boolean.TRUE);
                }
            refreshSortingGroup();
            sortingTable.select(selected);
            }
        // XMAEND:SORTABLEDOUBLECLICKEVENT
    }

    
    /**
     * Gives subclasses the settings built in createWidgets; the value is null before that method
     * runs.
     */
    protected ITableCustomizerUISettings getUISettings()
        {
        return uiSettings;
        }
    // XMABEGIN:ADDITIONALMETHODS

    
    // XMAEND:ADDITIONALMETHODS
}

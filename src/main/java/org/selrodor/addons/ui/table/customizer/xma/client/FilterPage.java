package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.enterprise.exc.AppException;
import at.spardat.enterprise.fmt.IFmt;
import at.spardat.xma.mdl.list.IListWMClient;
import at.spardat.xma.mdl.simple.ISimpleWMClient;
import at.spardat.xma.page.PageClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel.FilterOperator;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;
import org.selrodor.addons.ui.table.customizer.common.ITableCustomizerUISettings;
import org.selrodor.addons.ui.table.customizer.common.TableCustomizerUISettingsFactory;

/**
 * The filter dialog of one column: one criterion row per filter (FilterEmBoolean for domain
 * columns, FilterEmText for string, number and date columns), one AND/OR link for all rows and
 * "include empty values". The dialog edits its own rows; only OK writes the filters, the link and
 * "include empty values" into the column model given, so Cancel leaves the column as it was.
 */
public class FilterPage extends FilterPageGen {

    /** The entries of the rows' link operand combo. */
    static final String LINK_AND = "AND";
    static final String LINK_OR = "OR";

    private byte type;
    private Integer colId;
    private CommonColumnModel columnModel;
    /** The link of the rows while the dialog is open; the column gets it on OK. */
    private boolean andFilter;
    private final List<PageClient> rows = new ArrayList<PageClient>();
    private ITableCustomizerUISettings uiSettings;

    public FilterPage(PageClient parent) {
        super(parent);
    }

    /**
     * The column type: 6 (domain) gets FilterEmBoolean rows, 1, 2 and 3 (string, number, date)
     * FilterEmText rows; any other type throws.
     */
    public void setType(byte type) {
        if (type != 1 && type != 2 && type != 3 && type != 6) {
            throw new AppException("Unsupported type: " + type);
        }
        this.type = type;
    }

    /** The model column index of the column in the caller's table. */
    public void setColId(Integer colId) {
        this.colId = colId;
    }

    public void setColumnModel(CommonColumnModel columnModel) {
        this.columnModel = columnModel;
    }

    public CommonColumnModel getColumnModel() {
        return columnModel;
    }

    protected void createWidgets() {
        super.createWidgets();

        uiSettings = TableCustomizerUISettingsFactory.createUISettings(getParent(), getComposite());
        applyUIPref(getComposite());
        getShell().setText(getShell().getText() + ": " + columnModel.getTxtColumn());
    }

    protected void enter() {
        super.enter();

        andFilter = !Boolean.FALSE.equals(columnModel.isAndFilter());
        isNullable.set(String.valueOf(Boolean.TRUE.equals(columnModel.isNullableFilter())));
        for (CommonFilterModel filter : columnModel.getFilterModel()) {
            addRow(filter);
        }
        // Without a filter the dialog starts with one empty row.
        if (rows.isEmpty()) {
            addRow(null);
        }
        getShell().pack();
    }

    public void stateChanged() {
        super.stateChanged();
        updateApplyFilterButton();
    }

    /**
     * OK is enabled while every row has an operator and a valid value (no value only for the
     * "is null" operator).
     */
    public void updateApplyFilterButton() {
        boolean complete = true;
        for (PageClient row : rows) {
            complete = complete && isComplete(row);
        }
        applyFilterButtonW.setEnabled(complete);
    }

    /**
     * Appends an empty row on the current link.
     */
    public void addFilter() {
        addRow(null);
        relayout();
        updateApplyFilterButton();
    }

    /**
     * Takes the row out of the dialog; the last row is replaced by an empty one.
     */
    public void removeFilter(PageClient row) {
        rows.remove(row);
        final Composite rowComposite = row.getComposite();
        ((GridData) rowComposite.getLayoutData()).exclude = true;
        rowComposite.setVisible(false);
        // The row's own event is still being handled (its stateChanged follows), so its widgets
        // go afterwards.
        rowComposite.getDisplay().asyncExec(new Runnable() {
            public void run() {
                if (!rowComposite.isDisposed()) {
                    rowComposite.dispose();
                }
            }
        });
        if (rows.isEmpty()) {
            addRow(null);
        }
        relayout();
        updateApplyFilterButton();
    }

    /**
     * All rows share one link: the one just picked in the given row.
     */
    public void adjustFilterLinkOperators(String linkOp, PageClient row) {
        andFilter = LINK_AND.equals(linkOp);
        for (PageClient other : rows) {
            if (other != row) {
                linkOperandComboOf(other).select(linkOp);
            }
        }
    }

    /**
     * Colours and font of the dialog's UI settings for the composite and its labels, push buttons
     * and plain composites; the font also for the other widgets. A null setting leaves the widgets
     * as they are.
     */
    public void applyUIPref(Composite comp) {
        final Color background = uiSettings.getBackground();
        final Color foreground = uiSettings.getForeground();
        final Font font = uiSettings.getFont();
        List<Control> controls = new ArrayList<Control>();
        controls.add(comp);
        controls.addAll(Arrays.asList(comp.getChildren()));
        for (Control control : controls) {
            // A check box keeps its own background: a coloured one hides the tick on GTK.
            if (control instanceof Label || (control instanceof Button && (control.getStyle() & SWT.CHECK) == 0)
                    || control.getClass() == Composite.class) {
                if (background != null)
                    control.setBackground(background);
                if (foreground != null)
                    control.setForeground(foreground);
            }
            if (font != null)
                control.setFont(font);
        }
    }

    /**
     * The formatter of the column in the caller's table.
     */
    public IFmt getCurrentFmt() {
        TableCustomizerComp customizer = (TableCustomizerComp) getSession().getComponent("TableCustomizerComp");
        return customizer.getTableWMClient().getColumn(colId).getFormatter();
    }

    protected void applyFilterButtonWEvent() {
        updateApplyFilterButton();
        if (!applyFilterButtonW.getEnabled()) {
            return;
        }
        List<CommonFilterModel> filters = new ArrayList<CommonFilterModel>();
        for (PageClient row : rows) {
            FilterOperator operator = FilterOperator.getFilterOperatorByString(operatorComboOf(row).getSelected());
            filters.add(new CommonFilterModel(operator, operator == FilterOperator.isnull ? null : valueFilterOf(row).get()));
        }
        columnModel.setFilterModel(filters);
        columnModel.setAndFilter(andFilter);
        columnModel.setNullableFilter(Boolean.valueOf(isNullable.get()));
        closeOK();
    }

    protected void cancelButtonWEvent() {
        closeCancel();
    }

    /**
     * A row for the filter (null: an empty row) below the others.
     */
    private void addRow(CommonFilterModel filter) {
        PageClient row = type == 6 ? new FilterEmBoolean(this) : new FilterEmText(this);
        IListWMClient operatorCombo = operatorComboOf(row);
        for (FilterOperator operator : FilterOperator.values()) {
            operatorCombo.add(operator.getStringValue());
        }
        // The operator of a domain row cannot be changed: it is "=" unless the filter says otherwise.
        if (filter != null) {
            operatorCombo.select(filter.getCodFilterOperator().getStringValue());
            valueFilterOf(row).set(filter.getTxtValue());
        } else if (type == 6) {
            operatorCombo.select(FilterOperator.eq.getStringValue());
        }
        linkOperandComboOf(row).add(LINK_AND);
        linkOperandComboOf(row).add(LINK_OR);
        linkOperandComboOf(row).select(andFilter ? LINK_AND : LINK_OR);
        rows.add(row);
        row.createInto(filterCompW);
        row.getComposite().setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
    }

    private boolean isComplete(PageClient row) {
        String operator = operatorComboOf(row).getSelected();
        if (operator == null || row.hasValidationError(valueFilterWOf(row))) {
            return false;
        }
        return FilterOperator.isnull.getStringValue().equals(operator) || valueFilterOf(row).get() != null;
    }

    /** Keeps the width (at least) and fits the height to the rows. */
    private void relayout() {
        Shell shell = getShell();
        getComposite().layout(true, true);
        Point size = shell.computeSize(SWT.DEFAULT, SWT.DEFAULT);
        shell.setSize(Math.max(size.x, shell.getSize().x), size.y);
    }

    private IListWMClient operatorComboOf(PageClient row) {
        return row instanceof FilterEmBoolean ? ((FilterEmBoolean) row).operatorCombo : ((FilterEmText) row).operatorCombo;
    }

    private IListWMClient linkOperandComboOf(PageClient row) {
        return row instanceof FilterEmBoolean ? ((FilterEmBoolean) row).linkOperandCombo : ((FilterEmText) row).linkOperandCombo;
    }

    private ISimpleWMClient valueFilterOf(PageClient row) {
        return row instanceof FilterEmBoolean ? ((FilterEmBoolean) row).valueFilter : ((FilterEmText) row).valueFilter;
    }

    private Control valueFilterWOf(PageClient row) {
        return row instanceof FilterEmBoolean ? ((FilterEmBoolean) row).valueFilterW : ((FilterEmText) row).valueFilterW;
    }
}

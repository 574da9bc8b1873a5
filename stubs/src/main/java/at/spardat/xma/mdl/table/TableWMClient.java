// Stands in for the missing framework: client table model. Rows by key in the order added, column
// types and formatters, selection by key (while attached, the SWT Table's selection is the
// selection). The rows are not sorted here: the order is that of the rows the server sends, and an
// external sorter (the paging model) puts the sort into the server's query.
package at.spardat.xma.mdl.table;

import at.spardat.xma.mdl.WModel;
import at.spardat.xma.page.PageClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Table;

public class TableWMClient extends WModel implements ITableWMClient {
    private final int numCols;
    private final byte[] types;
    private final ColumnModel[] columns;
    final List<TableRow> rows = new ArrayList<>();
    private final Map<String, TableRow> byKey = new HashMap<>();
    private String selected;
    private IExternalSorter externalSorter;
    private final TableUIDelegateClient delegate = new TableUIDelegateClient(this);

    public TableWMClient(short id, PageClient page, int numCols, int style) {
        super(id, page);
        this.numCols = numCols;
        this.types = new byte[numCols];
        this.columns = new ColumnModel[numCols];
        for (int i = 0; i < numCols; i++)
            columns[i] = new ColumnModel();
    }

    public void setColumnType(int col, byte type) {
        types[col] = type;
    }

    public byte getColumnType(int col) {
        return types[col];
    }

    public ColumnModel getColumn(int col) {
        return columns[col];
    }

    public int getColumnCount() {
        return numCols;
    }

    public PageClient getPageModelC() {
        return (PageClient) getPage();
    }

    void addRow(TableRow row) {
        TableRow old = byKey.put(row.getKey(), row);
        if (old != null) {
            int i = rows.indexOf(old);
            rows.set(i, row);
            delegate.update(i);
        } else {
            rows.add(row);
            delegate.update(rows.size() - 1);
        }
    }

    int indexOf(TableRow row) {
        return rows.indexOf(row);
    }

    public void clear() {
        rows.clear();
        byKey.clear();
        selected = null;
        delegate.refresh();
    }

    public String getSelected() {
        if (delegate.isLive()) {
            int i = delegate.getTable().getSelectionIndex();
            selected = i >= 0 && i < rows.size() ? rows.get(i).getKey() : null;
        }
        return selected;
    }

    public void select(String key) {
        selected = byKey.containsKey(key) ? key : null;
        delegate.showSelection();
    }

    public void deselectAll() {
        selected = null;
        delegate.showSelection();
    }

    String storedSelection() {
        return selected;
    }

    public boolean containsKey(String key) {
        return byKey.containsKey(key);
    }

    public TableRow getRow(String key) {
        return key == null ? null : byKey.get(key);
    }

    public int size() {
        return rows.size();
    }

    public TableUIDelegateClient getUIDelegate() {
        return delegate;
    }

    public void setExternalSorter(IExternalSorter sorter) {
        this.externalSorter = sorter;
    }

    /** Rows are never sorted in memory: with or without an external sorter the order stays as it is. */
    public void sortNatural() {
    }

    public boolean isMultiSelect() {
        return delegate.isLive() && (delegate.getTable().getStyle() & SWT.MULTI) != 0;
    }

    /**
     * The index of the SWT TableColumn (creation index, as Table.getColumn and TableItem.getText
     * take it) that shows the model column, or -1 when it is not shown (no such column, width 0).
     */
    public int modelColumnIndexToUIColumnIndex(int modelCol) {
        if (!delegate.isLive() || modelCol < 0 || modelCol >= numCols)
            return -1;
        Table t = delegate.getTable();
        return modelCol < t.getColumnCount() && t.getColumn(modelCol).getWidth() > 0 ? modelCol : -1;
    }

    public Object exportState() {
        Object[][] r = new Object[rows.size()][];
        for (int i = 0; i < r.length; i++) {
            TableRow row = rows.get(i);
            String[] cells = new String[row.cellCount()];
            for (int c = 0; c < cells.length; c++)
                cells[c] = row.cellString(c);
            r[i] = new Object[] { row.getKey(), cells, row.getImageId() };
        }
        return new Object[] { r, getSelected() };
    }

    public void importState(Object state) {
        if (java.util.Arrays.deepEquals((Object[]) state, (Object[]) exportState()))
            return;
        Object[][] r = (Object[][]) ((Object[]) state)[0];
        String sel = (String) ((Object[]) state)[1];
        rows.clear();
        byKey.clear();
        delegate.refresh();
        for (Object[] row : r)
            new TableRow(this, (String) row[0], (Object[]) row[1], (Integer) row[2]);
        select(sel);
    }
}

// Stands in for the missing framework: one row of a client table model (key, cells, image id;
// 0 = no image). The constructor adds the row to the table (replacing a row with the same key).
package at.spardat.xma.mdl.table;

public class TableRow {
    private final TableWMClient table;
    private final String key;
    private final Object[] cells;
    private final int imageId;

    public TableRow(ITableWMClient table, String key, Object[] cells, int imageId) {
        this.table = (TableWMClient) table;
        this.key = key;
        this.cells = cells == null ? new Object[0] : cells.clone();
        this.imageId = imageId;
        this.table.addRow(this);
    }

    /** The row's position in the table as shown (0 = top), or -1 when it is no longer in the table. */
    public int getUIRowIndex() {
        return table.indexOf(this);
    }

    /** Stand-in internal. */
    public String getKey() {
        return key;
    }

    /** Stand-in internal: the cell values (internal form for rows that came from the server). */
    public Object[] getCells() {
        return cells.clone();
    }

    /** Stand-in internal. */
    public int getImageId() {
        return imageId;
    }

    String cellString(int i) {
        return i < cells.length && cells[i] != null ? cells[i].toString() : null;
    }

    int cellCount() {
        return cells.length;
    }
}

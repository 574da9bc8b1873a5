// Stands in for the missing framework: a client table model (rows by key, column types and formatters, selection).
package at.spardat.xma.mdl.table;

public interface ITableWMClient {
    /** Column types: 1 string, 2 number, 3 date, 4 timestamp, 5 boolean, 6 domain (0 = not set). */
    void setColumnType(int col, byte type);

    byte getColumnType(int col);

    ColumnModel getColumn(int col);

    void clear();

    String getSelected();

    void select(String key);

    boolean containsKey(String key);

    TableRow getRow(String key);

    int size();

    void deselectAll();

    TableUIDelegateClient getUIDelegate();

    void setExternalSorter(IExternalSorter sorter);

    void sortNatural();

    boolean isMultiSelect();

    int modelColumnIndexToUIColumnIndex(int modelCol);

    int getColumnCount();
}

// Stands in for the missing framework: sets a table's column widths from absolute, percent and
// minimum values. Absolute and minimum widths apply at once; a percent width applies at the first
// resize unless the column was resized by someone else before; on every resize the stretch column
// (unless its width is 0, i.e. hidden) takes the width the other columns leave.
package at.spardat.xma.mdl.table;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.events.ControlAdapter;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TableLayoutManager {
    private static final int DEFAULT_WIDTH = 80;
    private Table table;
    private int minLimit;
    private int stretchColumn = -1;
    private final Map<Integer, Float> percent = new HashMap<>();
    private final Map<Integer, Integer> minWidth = new HashMap<>();
    private final Map<Integer, Integer> absoluteWidth = new HashMap<>();
    private final Map<Integer, Integer> assigned = new HashMap<>();
    private boolean resizedOnce;

    public void manageTable(Table table, int flags) {
        this.table = table;
        for (int i = 0; i < table.getColumnCount(); i++)
            assign(i);
        table.addControlListener(new ControlAdapter() {
            public void controlResized(ControlEvent e) {
                layout();
            }
        });
    }

    /** The managed table (null before manageTable). */
    public Table getTable() {
        return table;
    }

    public void setMinLimit(int minLimit) {
        this.minLimit = minLimit;
        assignAll();
    }

    public void setStrechColumn(int column) {
        this.stretchColumn = column;
    }

    public void setPercent(int column, float value) {
        percent.put(column, value);
    }

    public void setMinWidth(int column, int width) {
        minWidth.put(column, width);
        assign(column);
    }

    public void setAbsolutWidth(int column, int width) {
        absoluteWidth.put(column, width);
        assign(column);
    }

    private int min(int column) {
        return Math.max(minLimit, minWidth.getOrDefault(column, 0));
    }

    private void assignAll() {
        if (table != null)
            for (int i = 0; i < table.getColumnCount(); i++)
                assign(i);
    }

    /** Before the first resize: the column's width from its absolute / minimum values. */
    private void assign(int i) {
        if (table == null || resizedOnce || i >= table.getColumnCount())
            return;
        int w = Math.max(absoluteWidth.getOrDefault(i, DEFAULT_WIDTH), min(i));
        table.getColumn(i).setWidth(w);
        assigned.put(i, w);
    }

    private void layout() {
        if (table == null || table.isDisposed())
            return;
        int width = table.getClientArea().width;
        if (width <= 0)
            return;
        TableColumn[] columns = table.getColumns();
        if (!resizedOnce) {
            resizedOnce = true;
            for (Map.Entry<Integer, Float> p : percent.entrySet()) {
                int i = p.getKey();
                if (i < columns.length && assigned.containsKey(i) && columns[i].getWidth() == assigned.get(i))
                    columns[i].setWidth(Math.max((int) (width * p.getValue() / 100f), min(i)));
            }
        }
        if (stretchColumn < 0 || stretchColumn >= columns.length || columns[stretchColumn].getWidth() == 0)
            return;
        // GTK widens the last shown column to fill the table, so its own width is taken as set here.
        int[] order = table.getColumnOrder();
        int last = order.length == 0 ? -1 : order[order.length - 1];
        int others = 0;
        for (int i = 0; i < columns.length; i++)
            if (i != stretchColumn)
                others += i == last ? absoluteWidth.getOrDefault(i, assigned.getOrDefault(i, columns[i].getWidth())) : columns[i].getWidth();
        columns[stretchColumn].setWidth(Math.max(width - others, min(stretchColumn)));
    }
}

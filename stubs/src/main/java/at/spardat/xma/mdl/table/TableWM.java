// Stands in for the missing framework: server table model (rows of key, cells in internal form,
// image id), mirrored from and to the client TableWMClient by remote calls.
package at.spardat.xma.mdl.table;

import at.spardat.xma.mdl.WModel;
import at.spardat.xma.page.PageServer;

import java.util.ArrayList;
import java.util.List;

public class TableWM extends WModel {
    private final List<Object[]> rows = new ArrayList<>();
    private String selected;

    public TableWM(short id, PageServer page, int numCols) {
        super(id, page);
    }

    public void clear() {
        rows.clear();
        selected = null;
    }

    public void addRow(String key, String[] cells) {
        rows.add(new Object[] { key, cells.clone(), 0 });
    }

    public int size() {
        return rows.size();
    }

    public Object exportState() {
        Object[][] r = new Object[rows.size()][];
        for (int i = 0; i < r.length; i++)
            r[i] = new Object[] { rows.get(i)[0], ((String[]) rows.get(i)[1]).clone(), rows.get(i)[2] };
        return new Object[] { r, selected };
    }

    public void importState(Object state) {
        rows.clear();
        for (Object[] row : (Object[][]) ((Object[]) state)[0])
            rows.add(new Object[] { row[0], ((String[]) row[1]).clone(), row[2] });
        selected = (String) ((Object[]) state)[1];
    }
}

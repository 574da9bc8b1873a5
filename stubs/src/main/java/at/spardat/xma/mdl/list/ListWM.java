// Stands in for the missing framework: server list model (entries and the selected entry), mirrored
// from and to the client ListWMClient by remote calls.
package at.spardat.xma.mdl.list;

import at.spardat.xma.mdl.WModel;
import at.spardat.xma.page.PageServer;

import java.util.ArrayList;
import java.util.List;

public class ListWM extends WModel implements IListWM {
    private List<String> entries = new ArrayList<>();
    private String selected;

    public ListWM(short id, PageServer page, int style) {
        super(id, page);
    }

    public String getSelected() {
        return selected;
    }

    public Object exportState() {
        return new Object[] { new ArrayList<>(entries), selected };
    }

    @SuppressWarnings("unchecked")
    public void importState(Object state) {
        if (state instanceof Object[]) {
            entries = new ArrayList<>((List<String>) ((Object[]) state)[0]);
            selected = (String) ((Object[]) state)[1];
        } else {
            selected = (String) state;
        }
    }
}

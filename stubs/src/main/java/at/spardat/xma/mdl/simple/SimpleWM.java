// Stands in for the missing framework: server model of one value in internal form (text as is,
// dates yyyyMMdd, numbers plain decimal strings, booleans "true"/"false").
package at.spardat.xma.mdl.simple;

import at.spardat.xma.mdl.WModel;
import at.spardat.xma.page.PageServer;

public class SimpleWM extends WModel implements ISimpleWM {
    private final byte type;
    private String value;

    public SimpleWM(short id, byte type, PageServer page) {
        super(id, page);
        this.type = type;
    }

    public String get() {
        return value;
    }

    public void set(String value) {
        this.value = value;
    }

    public boolean isNull() {
        return value == null;
    }

    public Object exportState() {
        return value;
    }

    public void importState(Object state) {
        value = (String) state;
    }
}

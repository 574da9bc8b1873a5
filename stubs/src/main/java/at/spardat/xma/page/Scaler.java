// Stands in for the missing framework: converts design units to pixels; here they are returned unchanged.
package at.spardat.xma.page;

import org.eclipse.swt.widgets.Composite;

public class Scaler {
    private static final Scaler INSTANCE = new Scaler();

    public static Scaler getInstance(Composite composite) {
        return INSTANCE;
    }

    public int convertXToCurrent(int x) {
        return x;
    }

    public int convertYToCurrent(int y) {
        return y;
    }
}

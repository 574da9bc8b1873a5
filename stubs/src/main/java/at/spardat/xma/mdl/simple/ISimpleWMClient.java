// Stands in for the missing framework: a client model holding one value in internal form, shown
// through its formatter in a Text, a Combo (a domain formatter fills it) or a check Button.
package at.spardat.xma.mdl.simple;

import at.spardat.enterprise.fmt.IFmt;
import at.spardat.xma.mdl.UIDelegateClient;

public interface ISimpleWMClient {
    void setFmt(IFmt fmt);

    /** The value in internal form; null when empty or when the widget shows an illegal text. */
    String get();

    void set(String value);

    void set(int value);

    boolean isNull();

    UIDelegateClient getUIDelegate();
}

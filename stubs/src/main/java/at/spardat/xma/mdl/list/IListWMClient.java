// Stands in for the missing framework: a client list model (entries and the selected entry) shown
// in an SWT List or Combo.
package at.spardat.xma.mdl.list;

import at.spardat.xma.mdl.UIDelegateClient;

import java.util.Collection;

public interface IListWMClient {
    void clear();

    void add(String entry);

    void add(Collection<String> entries);

    String getSelected();

    void select(String entry);

    void setEnabled(boolean enabled);

    UIDelegateClient getUIDelegate();
}

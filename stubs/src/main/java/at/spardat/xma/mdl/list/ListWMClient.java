// Stands in for the missing framework: client list model bound to an SWT List or Combo; while
// attached, the widget's selection is the selection.
package at.spardat.xma.mdl.list;

import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.mdl.UIDelegateClient;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.page.PageClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;

public class ListWMClient extends WModel implements IListWMClient {
    private final List<String> entries = new ArrayList<>();
    private String selected;
    private boolean enabled = true;
    private final Delegate delegate = new Delegate();

    public ListWMClient(short id, PageClient page, int style) {
        super(id, page);
    }

    public void clear() {
        entries.clear();
        selected = null;
        delegate.show();
    }

    public void add(String entry) {
        getSelected();
        entries.add(entry);
        delegate.show();
    }

    public void add(Collection<String> newEntries) {
        getSelected();
        entries.addAll(newEntries);
        delegate.show();
    }

    public String getSelected() {
        if (delegate.isLive()) {
            Control c = (Control) delegate.getUIControl();
            int i = c instanceof Combo ? ((Combo) c).getSelectionIndex() : ((org.eclipse.swt.widgets.List) c).getSelectionIndex();
            selected = i >= 0 && i < entries.size() ? entries.get(i) : null;
        }
        return selected;
    }

    public void select(String entry) {
        selected = entries.contains(entry) ? entry : null;
        delegate.show();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (delegate.isLive())
            ((Control) delegate.getUIControl()).setEnabled(enabled);
    }

    public UIDelegateClient getUIDelegate() {
        return delegate;
    }

    public Object exportState() {
        return new Object[] { new ArrayList<>(entries), getSelected() };
    }

    @SuppressWarnings("unchecked")
    public void importState(Object state) {
        Object[] s = state instanceof Object[] ? (Object[]) state : new Object[] { entries, state };
        List<String> newEntries = new ArrayList<>((List<String>) s[0]);
        if (newEntries.equals(entries) && (s[1] == null ? getSelected() == null : s[1].equals(getSelected())))
            return;
        entries.clear();
        entries.addAll(newEntries);
        selected = (String) s[1];
        delegate.show();
    }

    private class Delegate extends UIDelegateClient {
        protected void attached() throws AttachmentExceptionClient {
            Object c = getUIControl();
            if (!(c instanceof Combo || c instanceof org.eclipse.swt.widgets.List))
                throw new AttachmentExceptionClient("Cannot attach a list model to " + c);
            ((Control) c).setEnabled(enabled);
            show();
        }

        void show() {
            if (!isLive())
                return;
            String[] items = entries.toArray(new String[0]);
            int i = selected == null ? -1 : entries.indexOf(selected);
            Object c = getUIControl();
            if (c instanceof Combo) {
                ((Combo) c).setItems(items);
                if (i >= 0)
                    ((Combo) c).select(i);
            } else {
                org.eclipse.swt.widgets.List list = (org.eclipse.swt.widgets.List) c;
                list.setItems(items);
                if (i >= 0)
                    list.select(i);
            }
        }
    }
}

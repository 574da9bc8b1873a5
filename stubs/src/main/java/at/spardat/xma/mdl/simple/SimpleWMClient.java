// Stands in for the missing framework: client model of one value (internal form). While attached,
// the widget is the value: get() parses the widget's text through the formatter, set() shows it.
package at.spardat.xma.mdl.simple;

import at.spardat.enterprise.fmt.IFmt;
import at.spardat.xma.datasource.DomainFmt;
import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.mdl.UIDelegateClient;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.page.PageClient;

import java.util.List;

import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

public class SimpleWMClient extends WModel implements ISimpleWMClient {
    private final byte type;
    private IFmt fmt;
    private String value;
    private final Delegate delegate = new Delegate();

    public SimpleWMClient(short id, byte type, PageClient page) {
        super(id, page);
        this.type = type;
    }

    public void setFmt(IFmt fmt) {
        this.fmt = fmt;
        if (delegate.isLive())
            delegate.show();
    }

    public String get() {
        if (delegate.isLive())
            value = delegate.read();
        return value;
    }

    public void set(String value) {
        this.value = value;
        if (delegate.isLive())
            delegate.show();
    }

    public void set(int value) {
        set(String.valueOf(value));
    }

    public boolean isNull() {
        return get() == null;
    }

    public UIDelegateClient getUIDelegate() {
        return delegate;
    }

    public Object exportState() {
        return get();
    }

    public void importState(Object state) {
        String s = state instanceof Object[] ? (String) ((Object[]) state)[1] : (String) state;
        if (s == null ? get() != null : !s.equals(get()))
            set(s);
    }

    private String format(String internal) {
        return fmt != null ? fmt.format(internal) : internal == null ? "" : internal;
    }

    private class Delegate extends UIDelegateClient {
        protected void attached() throws AttachmentExceptionClient {
            Control c = (Control) getUIControl();
            if (!(c instanceof Text || c instanceof Combo || c instanceof Button))
                throw new AttachmentExceptionClient("Cannot attach a simple model to " + c);
            show();
        }

        void show() {
            Object c = getUIControl();
            if (c instanceof Text) {
                ((Text) c).setText(format(value));
            } else if (c instanceof Button) {
                ((Button) c).setSelection("true".equals(value));
            } else if (c instanceof Combo) {
                Combo combo = (Combo) c;
                if (fmt instanceof DomainFmt) {
                    List<String> codes = ((DomainFmt) fmt).getCodes();
                    String[] texts = new String[codes.size()];
                    for (int i = 0; i < texts.length; i++)
                        texts[i] = fmt.format(codes.get(i));
                    combo.setItems(texts);
                    int i = codes.indexOf(value);
                    if (i >= 0)
                        combo.select(i);
                    else
                        combo.deselectAll();
                } else {
                    combo.setText(format(value));
                }
            }
        }

        String read() {
            Object c = getUIControl();
            if (c instanceof Button)
                return String.valueOf(((Button) c).getSelection());
            if (c instanceof Combo && fmt instanceof DomainFmt) {
                int i = ((Combo) c).getSelectionIndex();
                return i < 0 ? null : ((DomainFmt) fmt).getCodes().get(i);
            }
            String text = c instanceof Text ? ((Text) c).getText() : ((Combo) c).getText();
            if (fmt == null)
                return text.isEmpty() ? null : text;
            return fmt.isLegal(text) ? fmt.parse(text) : null;
        }

        public boolean hasValidationError() {
            Object c = getUIControl();
            if (!isLive() || fmt == null || c instanceof Button || (c instanceof Combo && fmt instanceof DomainFmt))
                return false;
            String text = c instanceof Text ? ((Text) c).getText() : ((Combo) c).getText();
            return !fmt.isLegal(text);
        }
    }
}

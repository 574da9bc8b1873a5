// Stands in for the missing framework: base of a client page. Composite, shell, component, session,
// hooks called by the dialog (createWidgets, attachUIImpl, enter, determineState, stateChanged,
// clientEvent), events on/off, remote calls, exceptions in a message box. A page with a parent page
// and no shell of its own is built into a composite of the parent with createInto.
package at.spardat.xma.page;

import at.spardat.xma.component.ComponentClient;
import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.mdl.UIDelegateClient;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.rpc.RemoteCallClient;
import at.spardat.xma.session.XMASessionClient;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

public abstract class PageClient {
    private final ComponentClient component;
    private final PageClient parent;
    private Composite composite;

    /** A page of the component, without a parent page. */
    protected PageClient(ComponentClient component) {
        this.component = component;
        this.parent = null;
    }

    /** A page inside (or opened from) the parent page; it belongs to the parent's component. */
    public PageClient(PageClient parent) {
        this.component = parent.getComponent();
        this.parent = parent;
    }

    public ComponentClient getComponent() {
        return component;
    }

    public XMASessionClient getSession() {
        return component.getSession();
    }

    public PageClient getParent() {
        return parent;
    }

    /** The page's composite; null before the page is built. */
    public Composite getComposite() {
        return composite;
    }

    protected void setComposite(Composite composite) {
        this.composite = composite;
    }

    public Shell getShell() {
        return composite == null || composite.isDisposed() ? null : composite.getShell();
    }

    /** The dialog page that hosts this page (the page itself for a dialog page). */
    public DialogPage getDialog() {
        return parent == null ? null : parent.getDialog();
    }

    public IDialogPage getDialogPage() {
        return getDialog();
    }

    public boolean isEventsEnabled() {
        DialogPage d = getDialog();
        return d == null || d.eventsEnabled;
    }

    /** Builds this page into a new composite of the given parent: createWidgets, attachUIImpl, enter. */
    public void createInto(Composite parentComposite) {
        composite = new Composite(parentComposite, SWT.NONE);
        createWidgets();
        attach();
        enter();
    }

    void attach() {
        try {
            attachUIImpl();
        } catch (AttachmentExceptionClient e) {
            throw new IllegalStateException(e);
        }
    }

    public RemoteCallClient newRemoteCall(String name) {
        return new RemoteCallClient(component, this, name);
    }

    /** True when the widget is attached to one of this page's models and shows an unparsable value. */
    public boolean hasValidationError(Control control) {
        WModel[] models = getWModels();
        if (models == null || control == null)
            return false;
        for (WModel m : models) {
            UIDelegateClient d = m == null ? null : m.getUIDelegate();
            if (d != null && d.getUIControl() == control)
                return d.hasValidationError();
        }
        return false;
    }

    /** Shows the exception in a modal box (a plain shell with the message and an OK button). */
    public void showException(Throwable t) {
        t.printStackTrace();
        Shell owner = getShell();
        Display display = Display.getDefault();
        Shell box = owner != null ? new Shell(owner, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM)
                : new Shell(display, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
        box.setText("Error");
        box.setData("XMA_EXCEPTION", t);
        box.setLayout(new GridLayout(1, false));
        new Label(box, SWT.WRAP).setText(String.valueOf(t.getMessage() != null ? t.getMessage() : t));
        Button ok = new Button(box, SWT.PUSH);
        ok.setText("OK");
        ok.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false));
        ok.addListener(SWT.Selection, e -> box.dispose());
        box.setDefaultButton(ok);
        box.pack();
        box.open();
        while (!box.isDisposed())
            if (!display.readAndDispatch())
                display.sleep();
    }

    // hooks

    public abstract void createModels();

    protected abstract void createWidgets();

    protected void enter() {
    }

    public void determineState() {
    }

    public void stateChanged() {
    }

    public void initGUI() {
    }

    /** eventType SWT.Selection or SWT.DefaultSelection. */
    protected void clientEvent(SelectionEvent event, int eventType) {
    }

    public abstract void attachUIImpl() throws AttachmentExceptionClient;

    public abstract WModel[] getWModels();

    protected abstract void setWModels(WModel[] models);

    public abstract boolean hasModels();

    public abstract void removeWidgetModels();

    public abstract void removeWidgets();

    public abstract short getTypeId();

    public String getHelpUri() {
        return null;
    }
}

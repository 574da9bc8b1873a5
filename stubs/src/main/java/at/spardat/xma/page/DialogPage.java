// Stands in for the missing framework: a page shown as a modal dialog. invoke() creates the shell
// (child of the given shell, else of the parent page's shell, else top-level), builds the page in a
// composite filling the shell, opens it and runs the event loop until closeOK/closeCancel or the
// shell is closed.
package at.spardat.xma.page;

import at.spardat.xma.component.ComponentClient;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public abstract class DialogPage extends PageClient implements IDialogPage {
    private final Shell parentShell;
    private final int style;
    private Shell shell;
    private boolean done;
    private boolean ok;
    boolean eventsEnabled = true;

    public DialogPage(PageClient parent, boolean flag, int style) {
        super(parent);
        this.parentShell = null;
        this.style = style;
    }

    public DialogPage(ComponentClient component, boolean flag, int style) {
        this(component, null, flag, style);
    }

    public DialogPage(ComponentClient component, Shell parentShell, boolean flag, int style) {
        super(component);
        this.parentShell = parentShell;
        this.style = style;
    }

    public DialogPage getDialog() {
        return this;
    }

    public Shell getShell() {
        return shell;
    }

    public void setEventsEnabled(boolean enabled) {
        this.eventsEnabled = enabled;
    }

    /** Shows the page modally; returns true only when it was closed with closeOK. */
    public boolean invoke() {
        Display display = Display.getDefault();
        Shell owner = parentShell != null ? parentShell : getParent() != null ? getParent().getShell() : null;
        shell = owner != null ? new Shell(owner, style) : new Shell(display, style);
        shell.setData("XMA_PAGE", this);
        shell.setLayout(new FillLayout());
        setComposite(new Composite(shell, SWT.NONE));
        done = false;
        ok = false;
        try {
            createWidgets();
            attach();
            enter();
            determineState();
            stateChanged();
            if (!done && !shell.isDisposed())
                shell.open();
            while (!done && !shell.isDisposed())
                if (!display.readAndDispatch())
                    display.sleep();
        } finally {
            if (!shell.isDisposed())
                shell.dispose();
        }
        return ok;
    }

    public void closeOK() {
        ok = true;
        done = true;
    }

    public void closeCancel() {
        ok = false;
        done = true;
    }
}

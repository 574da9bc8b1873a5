// Stands in for the missing framework: binds a client widget model to its SWT widget.
package at.spardat.xma.mdl;

import org.eclipse.swt.widgets.Control;

public abstract class UIDelegateClient {
    private Control control;

    public void attachUI(Control widget, Control label) throws AttachmentExceptionClient {
        if (widget == null)
            throw new AttachmentExceptionClient("No widget to attach");
        this.control = widget;
        attached();
    }

    /** The attached widget (null before attachUI). */
    public Object getUIControl() {
        return control;
    }

    /** Stand-in internal: true while the widget is attached and not disposed. */
    public boolean isLive() {
        return control != null && !control.isDisposed();
    }

    /** Stand-in internal: true when the widget shows a value that its formatter cannot parse. */
    public boolean hasValidationError() {
        return false;
    }

    /** Called after attachUI: show the model in the widget and listen to it. */
    protected abstract void attached() throws AttachmentExceptionClient;
}

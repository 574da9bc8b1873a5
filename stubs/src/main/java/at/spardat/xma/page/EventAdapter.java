// Stands in for the missing framework: turns SWT selection events of a page's widgets into
// clientEvent(event, SWT.Selection | SWT.DefaultSelection) followed by stateChanged(); a modify
// event gives stateChanged().
// Exceptions are shown with showException. Help, focus and mouse events are ignored.
package at.spardat.xma.page;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.HelpEvent;
import org.eclipse.swt.events.HelpListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public class EventAdapter implements SelectionListener, HelpListener, FocusListener, MouseListener, ModifyListener {
    private final PageClient page;

    public EventAdapter(PageClient page) {
        this.page = page;
    }

    public void widgetSelected(SelectionEvent e) {
        fire(e, SWT.Selection);
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        fire(e, SWT.DefaultSelection);
    }

    public void modifyText(ModifyEvent e) {
        fire(null, 0);
    }

    private void fire(SelectionEvent e, int type) {
        if (!page.isEventsEnabled())
            return;
        try {
            if (e != null)
                page.clientEvent(e, type);
            page.stateChanged();
        } catch (RuntimeException ex) {
            page.showException(ex);
        }
    }

    public void helpRequested(HelpEvent e) {
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
    }

    public void mouseDoubleClick(MouseEvent e) {
    }

    public void mouseDown(MouseEvent e) {
    }

    public void mouseUp(MouseEvent e) {
    }
}

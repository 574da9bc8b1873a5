// Stands in for the missing framework: a selection listener of a page; calls widgetSelectedImpl /
// widgetDefaultSelectedImpl, then the page's stateChanged(); exceptions go to showException.
package at.spardat.xma.event.swt;

import at.spardat.xma.page.PageClient;

import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;

public class XMASelectionAdapter implements SelectionListener {
    private final PageClient page;

    public XMASelectionAdapter(PageClient page) {
        this.page = page;
    }

    public void widgetSelected(SelectionEvent e) {
        handle(e, false);
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        handle(e, true);
    }

    private void handle(SelectionEvent e, boolean isDefault) {
        if (!page.isEventsEnabled())
            return;
        try {
            if (isDefault)
                widgetDefaultSelectedImpl(e);
            else
                widgetSelectedImpl(e);
            page.stateChanged();
        } catch (RuntimeException ex) {
            page.showException(ex);
        }
    }

    public void widgetSelectedImpl(SelectionEvent e) {
    }

    public void widgetDefaultSelectedImpl(SelectionEvent e) {
    }
}

// Stands in for the missing framework: the paging control over a table. A reload button (reloads
// through the attached paging model, then notifies the selection listeners) and, when a customizer
// is attached to the model, a button that invokes that customizer component. The buttons carry the
// data "WIDGET_ID" = "reloadButton" / "customizerButton".
package at.spardat.xma.mdl.paging;

import at.spardat.xma.component.ComponentClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;

public class PagingControlClient extends Composite {
    private final Button reloadButton;
    private final Button customizerButton;
    private final List<SelectionListener> selectionListeners = new ArrayList<>();
    private PagingWMClient model;

    /** The feature mask is ignored. */
    public PagingControlClient(Composite parent, Locale locale, int features, int style) {
        super(parent, style);
        GridLayout layout = new GridLayout(2, false);
        layout.marginHeight = 1;
        layout.marginWidth = 1;
        setLayout(layout);
        reloadButton = new Button(this, SWT.PUSH);
        reloadButton.setText("Reload");
        reloadButton.setData("WIDGET_ID", "reloadButton");
        reloadButton.addListener(SWT.Selection, e -> reloadPressed());
        customizerButton = new Button(this, SWT.PUSH);
        customizerButton.setText("Customize...");
        customizerButton.setData("WIDGET_ID", "customizerButton");
        customizerButton.addListener(SWT.Selection, e -> customizerPressed());
        showCustomizerButton();
    }

    public void addSelecionListener(SelectionListener listener) {
        selectionListeners.add(listener);
    }

    /** Modify listeners are kept but never notified (the control has no editable value). */
    public void addModifyListener(ModifyListener listener) {
    }

    void setModel(PagingWMClient model) {
        this.model = model;
        showCustomizerButton();
    }

    /** Shows the customizer button only when a customizer is attached. */
    void showCustomizerButton() {
        boolean show = model != null && model.getCustomizer() != null;
        GridData data = new GridData();
        data.exclude = !show;
        customizerButton.setLayoutData(data);
        customizerButton.setVisible(show);
        layout(true);
    }

    private void customizerPressed() {
        try {
            ((ComponentClient) model.getCustomizer()).invoke();
        } catch (RuntimeException ex) {
            model.showException(ex);
        }
    }

    private void reloadPressed() {
        if (model == null)
            return;
        try {
            model.reload();
        } catch (RuntimeException ex) {
            model.showException(ex);
            return;
        }
        Event e = new Event();
        e.widget = this;
        e.display = getDisplay();
        e.type = SWT.Selection;
        for (SelectionListener l : new ArrayList<>(selectionListeners))
            l.widgetSelected(new SelectionEvent(e));
    }
}

/*
 * Builds a modal filter dialog page. The constructor creates a single simple model, createWidgets
 * lays out an empty container for criterion rows plus a check box and apply and cancel buttons,
 * and attachUIImpl binds the model to the check box through its UI delegate. attachUIImpl needs
 * both the model and the widget fields, so it must follow createModels and createWidgets and come
 * before the remove methods. Apply and cancel clicks pass from clientEvent to abstract hooks, and
 * all texts, including the shell title, come from a lazily loaded bundle for the context locale.
 */
package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.mdl.simple.ISimpleWMClient;
import at.spardat.xma.mdl.simple.SimpleWMClient;
import at.spardat.xma.page.DialogPage;
import at.spardat.xma.page.EventAdapter;
import at.spardat.xma.page.PageClient;
import at.spardat.xma.page.Scaler;

import java.util.Locale;
import java.util.ResourceBundle;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

/**
 * DialogPage <code>FilterPage</code> helping class for creation/deletion of models and widgets.
 * The models mirror the server FilterPageGen: isNullable (id 0, boolean).
 */
public abstract class FilterPageGen extends DialogPage {

    /**
     * Cached after the first lookup and never reloaded, so later locale changes in the context do
     * not reach this page.
     */
    private Locale genPageLocale = null;
    private ResourceBundle genPageMessages = null;

    protected final Locale getGenPageLocale() {
        if (genPageLocale == null)
            genPageLocale = this.getComponent().getContext().getLocale();
        return genPageLocale;
    }

    /**
     * The filter dialog and its criterion pages share one bundle; keys are page name + widget id.
     */
    protected final ResourceBundle getGenPageMessages() {
        if (genPageMessages == null)
            genPageMessages = ResourceBundle.getBundle("org.selrodor.addons.ui.table.customizer.xma.client.FilterPage", getGenPageLocale());
        return genPageMessages;
    }


    public FilterPageGen(PageClient parent) {
        // The style flags make the dialog application-modal, with a title bar, a close control and
        // a resizable border.
        super(parent, false, SWT.APPLICATION_MODAL | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
        createModels();
    }


    public void createModels() {
        isNullable = new SimpleWMClient((short) 0, (byte) 5, this);

        // This is the only model, so its id 0 is also its array index.
        widgetModels = new WModel[] {
             (WModel) isNullable};
    }

    /**
     * True from construction until removeWidgetModels runs.
     */
    public boolean hasModels() {
        return widgetModels != null;
    }

    public void removeWidgetModels() {
        isNullable = null;
        widgetModels = null;
    }

    public WModel[] getWModels() {
        return widgetModels;
    }
    /**
     * Replaces the array only; the isNullable field keeps its current reference.
     */
    protected void setWModels(WModel[] m) {
        widgetModels = m;
    }

    /**
     * The criterion pages for text and domain columns use ids 2 and 6.
     */
    public short getTypeId() {
        return 1;
    }

    /**
     * createModels and removeWidgetModels manage isNullable, while createWidgets and removeWidgets
     * manage the widget fields.
     */
    ISimpleWMClient isNullable;
    Composite filterCompW;
    Button isNullableW;
    Button applyFilterButtonW;
    Button cancelButtonW;
    WModel[] widgetModels;
    Control[] widgets;

    public Control[] getWidgets() {
        return widgets;
    }
    protected void setWidgets(Control[] w) {
        widgets = w;
    }

    /**
     * The criterion rows are not created here: the page builds them into filterCompW, one below
     * the other.
     */
    protected void createWidgets() {

        EventAdapter eventAdapter = new EventAdapter(this);
        Scaler scaler = Scaler.getInstance(this.getComposite());
        Shell shell = this.getShell();
        // Only when the page is its own dialog does it control the shell, so only then is the
        // title set and help handled at shell level. Otherwise help is handled on the page
        // composite.
        if (this.getDialog() == this) {
            shell.setText(this.getGenPageMessages().getString("FilterPage"));
            shell.addHelpListener(eventAdapter);
        } else {
            this.getComposite().addHelpListener(eventAdapter);
        }

        Composite filterPageComp = this.getComposite();
        FormLayout filterPageLayout = new FormLayout();
        filterPageLayout.marginHeight = scaler.convertYToCurrent(5);
        filterPageLayout.marginWidth = scaler.convertXToCurrent(5);
        filterPageComp.setLayout(filterPageLayout);

        filterCompW = new Composite(filterPageComp, SWT.NONE);
        // Zero margins keep anything placed in the container flush with its edges. Its left edge
        // therefore lines up with the check box below, which also sits at offset 0.
        GridLayout filterCompWLayout = new GridLayout(1, false);
        filterCompWLayout.marginHeight = 0;
        filterCompWLayout.marginWidth = 0;
        filterCompW.setLayout(filterCompWLayout);
        filterCompW.setData("WIDGET_ID", "filterCompW");

        isNullableW = new Button(filterPageComp, SWT.CHECK);
        isNullableW.setText(this.getGenPageMessages().getString("FilterPage.isNullableW"));
        isNullableW.setData("WIDGET_ID", "isNullableW");
        isNullableW.addSelectionListener(eventAdapter);

        applyFilterButtonW = new Button(filterPageComp, SWT.CENTER | SWT.PUSH);
        applyFilterButtonW.setText(this.getGenPageMessages().getString("FilterPage.applyFilterButtonW"));
        applyFilterButtonW.setData("WIDGET_ID", "applyFilterButtonW");
        applyFilterButtonW.addSelectionListener(eventAdapter);

        cancelButtonW = new Button(filterPageComp, SWT.CENTER | SWT.PUSH);
        cancelButtonW.setText(this.getGenPageMessages().getString("FilterPage.cancelButtonW"));
        cancelButtonW.setData("WIDGET_ID", "cancelButtonW");
        cancelButtonW.addSelectionListener(eventAdapter);

        widgets = new Control[] {
             filterCompW,
             isNullableW,
             applyFilterButtonW,
             cancelButtonW};

        FormData filterCompWLData = new FormData();
        filterCompWLData.left = new FormAttachment(0, 100, scaler.convertXToCurrent(0));
        // Attached at 0% and 100%, the container spans the full width inside the 5-unit page
        // margins and widens as the dialog is resized.
        filterCompWLData.right = new FormAttachment(100, 100, scaler.convertXToCurrent(0));
        filterCompWLData.top = new FormAttachment(0, 100, scaler.convertYToCurrent(0));
        filterCompW.setLayoutData(filterCompWLData);
        FormData isNullableWLData = new FormData();
        isNullableWLData.left = new FormAttachment(0, 100, scaler.convertXToCurrent(0));
        // The check box hangs 8 units below the container, so it moves down as rows are added to
        // filterCompW and the layout is recomputed.
        isNullableWLData.top = new FormAttachment(filterCompW, scaler.convertYToCurrent(8), SWT.BOTTOM);
        isNullableW.setLayoutData(isNullableWLData);
        FormData cancelButtonWLData = new FormData();
        cancelButtonWLData.width = scaler.convertXToCurrent(90);
        // Cancel is anchored to the right edge, 12 units below the check box, and apply is placed
        // relative to it. With 90-unit widths and a -5 offset, apply ends 5 units left of cancel
        // and shares its top, so the two buttons take the rightmost 90 + 5 + 90 = 185 units.
        cancelButtonWLData.right = new FormAttachment(100, 100, scaler.convertXToCurrent(0));
        cancelButtonWLData.top = new FormAttachment(isNullableW, scaler.convertYToCurrent(12), SWT.BOTTOM);
        cancelButtonW.setLayoutData(cancelButtonWLData);
        FormData applyFilterButtonWLData = new FormData();
        applyFilterButtonWLData.width = scaler.convertXToCurrent(90);
        applyFilterButtonWLData.right = new FormAttachment(cancelButtonW, scaler.convertXToCurrent(-5), SWT.LEFT);
        applyFilterButtonWLData.top = new FormAttachment(cancelButtonW, scaler.convertYToCurrent(0), SWT.TOP);
        applyFilterButtonW.setLayoutData(applyFilterButtonWLData);

        // The shell's tab list holds only the page composite, and the composite's own list below
        // sets the order among its controls.
        if (this.getDialog() == this) {
            shell.setTabList(new Control[] { filterPageComp});
        }

        filterPageComp.setTabList(new Control[] {
             filterCompW,  isNullableW,  applyFilterButtonW,  cancelButtonW});
    }

    public void removeWidgets() {

        // Clears references only; the SWT controls are not disposed here.
        filterCompW = null;
        isNullableW = null;
        applyFilterButtonW = null;
        cancelButtonW = null;
        widgets = null;
    }

    public void attachUIImpl() throws AttachmentExceptionClient {

        // Only the check box has a model; the container and the buttons are not bound.
        isNullableW.setData(isNullable.getUIDelegate());
        isNullable.getUIDelegate().attachUI(isNullableW, null);
    }

    protected void enter() {
        super.enter();
    }

    protected void clientEvent(SelectionEvent event, int type) {
        // Only the two buttons dispatch; check box selections are not handled in this method.
        if (event.widget == applyFilterButtonW) {
            applyFilterButtonWEvent();
        } else if (event.widget == cancelButtonW) {
            cancelButtonWEvent();
        }
    }

    protected abstract void applyFilterButtonWEvent();

    protected abstract void cancelButtonWEvent();

}

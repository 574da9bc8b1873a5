/*
 * Builds one criterion row of the filter dialog as an embedded page. The constructor creates three
 * widget models, createWidgets lays out three read-only combos and two push buttons in a single
 * FormLayout row, and attachUIImpl binds each model to its combo through the model's UI delegate.
 * attachUIImpl reads both the model and the widget fields, so createModels and createWidgets must
 * have run, and neither remove method since. Add and remove clicks reach clientEvent through the
 * shared EventAdapter and go on to abstract hooks that a subclass implements, while button labels
 * come from a bundle loaded lazily for the context locale.
 */
package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.mdl.list.IListWMClient;
import at.spardat.xma.mdl.list.ListWMClient;
import at.spardat.xma.mdl.simple.ISimpleWMClient;
import at.spardat.xma.mdl.simple.SimpleWMClient;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * Embedded page <code>FilterEmBoolean</code> helping class for creation/deletion of models and
 * widgets: one criterion row of the filter dialog for a domain column. The models mirror the server
 * FilterEmBooleanGen: operatorCombo 0, linkOperandCombo 1, valueFilter 2; the value takes a
 * formatter (the column's domain formatter fills its combo).
 */
public abstract class FilterEmBooleanGen extends PageClient {

    /**
     * Both caches start null and are filled on first use. Once filled they are never refreshed, so
     * a locale change in the context after the first call does not reach this page.
     */
    private Locale genPageLocale = null;
    private ResourceBundle genPageMessages = null;

    protected final Locale getGenPageLocale() {
        if (genPageLocale == null)
            genPageLocale = this.getComponent().getContext().getLocale();
        return genPageLocale;
    }

    /**
     * Looks up the bundle with the cached page locale. If no bundle exists for that base name,
     * ResourceBundle.getBundle throws MissingResourceException, and because nothing is cached the
     * failure repeats on every call.
     */
    protected final ResourceBundle getGenPageMessages() {
        if (genPageMessages == null)
            genPageMessages = ResourceBundle.getBundle("org.selrodor.addons.ui.table.customizer.xma.client.FilterPage", getGenPageLocale());
        return genPageMessages;
    }


    public FilterEmBooleanGen(PageClient parent) {
        super(parent);
        // Models are created before any widgets exist, so hasModels is already true when
        // construction ends.
        createModels();
    }


    public void createModels() {
        operatorCombo = new ListWMClient((short) 0, this, 0);
        linkOperandCombo = new ListWMClient((short) 1, this, 0);
        valueFilter = new SimpleWMClient((short) 2, (byte) 1, this);

        // Array position matches each model's widget id (0, 1, 2).
        widgetModels = new WModel[] {
             (WModel) operatorCombo,
             (WModel) linkOperandCombo,
             (WModel) valueFilter};
    }

    /**
     * True from construction until removeWidgetModels clears the array.
     */
    public boolean hasModels() {
        return widgetModels != null;
    }

    /**
     * Drops references only and does not detach the models from their widgets. A later
     * attachUIImpl call would then dereference the null model fields.
     */
    public void removeWidgetModels() {
        operatorCombo = null;
        linkOperandCombo = null;
        valueFilter = null;
        widgetModels = null;
    }

    public WModel[] getWModels() {
        return widgetModels;
    }
    /**
     * Replaces only the array; operatorCombo, linkOperandCombo and valueFilter keep their current
     * references.
     */
    protected void setWModels(WModel[] m) {
        widgetModels = m;
    }

    public short getTypeId() {
        return 6;
    }

    /**
     * createModels sets the model fields and removeWidgetModels clears them. createWidgets sets
     * the widget fields below and removeWidgets clears them, so the two lifetimes are managed
     * separately.
     */
    IListWMClient operatorCombo;
    IListWMClient linkOperandCombo;
    ISimpleWMClient valueFilter;
    Combo operatorComboW;
    Combo valueFilterW;
    Combo linkOperandComboW;
    Button addButtonW;
    Button removeButtonW;
    WModel[] widgetModels;
    /**
     * Holds the widgets in on-screen order, which differs from model order: the value combo is
     * second here but its model is third in widgetModels.
     */
    Control[] widgets;

    public Control[] getWidgets() {
        return widgets;
    }
    protected void setWidgets(Control[] w) {
        widgets = w;
    }

    protected void createWidgets() {

        // One adapter serves the help listener and all five selection listeners, so every event
        // from this row is routed back to this page, including the button clicks that clientEvent
        // dispatches.
        EventAdapter eventAdapter = new EventAdapter(this);
        Scaler scaler = Scaler.getInstance(this.getComposite());
        this.getComposite().addHelpListener(eventAdapter);

        Composite filterEmBooleanComp = this.getComposite();
        FormLayout filterEmBooleanLayout = new FormLayout();
        filterEmBooleanLayout.marginHeight = scaler.convertYToCurrent(2);
        filterEmBooleanLayout.marginWidth = scaler.convertXToCurrent(0);
        filterEmBooleanComp.setLayout(filterEmBooleanLayout);

        operatorComboW = new Combo(filterEmBooleanComp, SWT.DROP_DOWN | SWT.READ_ONLY);
        // The WIDGET_ID key holds the widget's name, which leaves the untyped data slot free for
        // the UI delegate that attachUIImpl stores there.
        operatorComboW.setData("WIDGET_ID", "operatorComboW");
        operatorComboW.addSelectionListener(eventAdapter);

        valueFilterW = new Combo(filterEmBooleanComp, SWT.DROP_DOWN | SWT.READ_ONLY);
        valueFilterW.setData("WIDGET_ID", "valueFilterW");
        valueFilterW.addSelectionListener(eventAdapter);

        linkOperandComboW = new Combo(filterEmBooleanComp, SWT.DROP_DOWN | SWT.READ_ONLY);
        linkOperandComboW.setData("WIDGET_ID", "linkOperandComboW");
        linkOperandComboW.addSelectionListener(eventAdapter);

        addButtonW = new Button(filterEmBooleanComp, SWT.CENTER | SWT.PUSH);
        addButtonW.setText(this.getGenPageMessages().getString("FilterEmBoolean.addButtonW"));
        addButtonW.setData("WIDGET_ID", "addButtonW");
        addButtonW.addSelectionListener(eventAdapter);

        removeButtonW = new Button(filterEmBooleanComp, SWT.CENTER | SWT.PUSH);
        removeButtonW.setText(this.getGenPageMessages().getString("FilterEmBoolean.removeButtonW"));
        removeButtonW.setData("WIDGET_ID", "removeButtonW");
        removeButtonW.addSelectionListener(eventAdapter);

        widgets = new Control[] {
             operatorComboW,
             valueFilterW,
             linkOperandComboW,
             addButtonW,
             removeButtonW};

        // One row, left to right: operator, value, link operand, add, remove.
        FormData operatorComboWLData = new FormData();
        // In unscaled units the row is 90 + 5 + 160 + 5 + 70 + 5 + 30 + 3 + 30 = 398 wide. With
        // fixed widths and no right attachments, the row does not stretch with the composite.
        operatorComboWLData.width = scaler.convertXToCurrent(90);
        operatorComboWLData.left = new FormAttachment(0, 100, scaler.convertXToCurrent(0));
        operatorComboWLData.top = new FormAttachment(0, 100, scaler.convertYToCurrent(0));
        operatorComboW.setLayoutData(operatorComboWLData);
        FormData valueFilterWLData = new FormData();
        valueFilterWLData.width = scaler.convertXToCurrent(160);
        valueFilterWLData.left = new FormAttachment(operatorComboW, scaler.convertXToCurrent(5), SWT.RIGHT);
        // Every later control centres vertically on the operator combo, so the combos and buttons
        // share one midline even if their heights differ.
        valueFilterWLData.top = new FormAttachment(operatorComboW, scaler.convertYToCurrent(0), SWT.CENTER);
        valueFilterW.setLayoutData(valueFilterWLData);
        FormData linkOperandComboWLData = new FormData();
        linkOperandComboWLData.width = scaler.convertXToCurrent(70);
        linkOperandComboWLData.left = new FormAttachment(valueFilterW, scaler.convertXToCurrent(5), SWT.RIGHT);
        linkOperandComboWLData.top = new FormAttachment(operatorComboW, scaler.convertYToCurrent(0), SWT.CENTER);
        linkOperandComboW.setLayoutData(linkOperandComboWLData);
        FormData addButtonWLData = new FormData();
        addButtonWLData.width = scaler.convertXToCurrent(30);
        addButtonWLData.left = new FormAttachment(linkOperandComboW, scaler.convertXToCurrent(5), SWT.RIGHT);
        addButtonWLData.top = new FormAttachment(operatorComboW, scaler.convertYToCurrent(0), SWT.CENTER);
        addButtonW.setLayoutData(addButtonWLData);
        FormData removeButtonWLData = new FormData();
        removeButtonWLData.width = scaler.convertXToCurrent(30);
        removeButtonWLData.left = new FormAttachment(addButtonW, scaler.convertXToCurrent(3), SWT.RIGHT);
        removeButtonWLData.top = new FormAttachment(operatorComboW, scaler.convertYToCurrent(0), SWT.CENTER);
        removeButtonW.setLayoutData(removeButtonWLData);

        filterEmBooleanComp.setTabList(new Control[] {
             operatorComboW,  valueFilterW,  linkOperandComboW,  addButtonW,  removeButtonW});
    }

    public void removeWidgets() {

        operatorComboW = null;
        valueFilterW = null;
        linkOperandComboW = null;
        addButtonW = null;
        removeButtonW = null;
        widgets = null;
    }

    public void attachUIImpl() throws AttachmentExceptionClient {

        // setData(Object) puts the delegate in the widget's untyped data slot, separate from the
        // keyed WIDGET_ID entry, and the delegate is then attached to the combo.
        operatorComboW.setData(operatorCombo.getUIDelegate());
        operatorCombo.getUIDelegate().attachUI(operatorComboW, null);

        linkOperandComboW.setData(linkOperandCombo.getUIDelegate());
        linkOperandCombo.getUIDelegate().attachUI(linkOperandComboW, null);

        valueFilterW.setData(valueFilter.getUIDelegate());
        valueFilter.getUIDelegate().attachUI(valueFilterW, null);
    }

    protected void enter() {
        super.enter();
    }

    protected void clientEvent(SelectionEvent event, int type) {
        // Compares by identity against the button fields. Selections from the three combos match
        // neither branch and are ignored here.
        if (event.widget == addButtonW) {
            addButtonWEvent();
        } else if (event.widget == removeButtonW) {
            removeButtonWEvent();
        }
    }

    protected abstract void addButtonWEvent();

    protected abstract void removeButtonWEvent();

}

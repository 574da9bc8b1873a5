package org.selrodor.addons.ui.table.customizer.caller.xma.client;

import at.spardat.enterprise.fmt.ABcdFmt;
import at.spardat.enterprise.fmt.ADateFmt;
import at.spardat.enterprise.fmt.AStringFmt;
import at.spardat.enterprise.fmt.IFmt;
import at.spardat.xma.component.ComponentClient;
import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.mdl.paging.PagingControlClient;
import at.spardat.xma.mdl.paging.PagingListener;
import at.spardat.xma.mdl.paging.PagingWMClient;
import at.spardat.xma.mdl.simple.ISimpleWMClient;
import at.spardat.xma.mdl.simple.SimpleWMClient;
import at.spardat.xma.mdl.table.ITableWMClient;
import at.spardat.xma.mdl.table.TableLayoutManager;
import at.spardat.xma.mdl.table.TableWMClient;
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
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * DialogPage <code>CallerPage</code> helping class for creation/deletion of models and widgets
 * @generated
 */
public abstract class CallerPageGen extends DialogPage {

   /**
    * Returns the help URI of this page.
    * @generated 
    */
    public String getHelpUri() {
      return "help/org/selrodor/addons/ui/table/customizer/caller/xma/CallerPage.html";
   }

    private Locale genPageLocale = null;
    private ResourceBundle genPageMessages = null;

    protected final Locale getGenPageLocale() {
        if (genPageLocale == null)
            genPageLocale = this.getComponent().getContext().getLocale();
        return genPageLocale;
    }

    protected final ResourceBundle getGenPageMessages() {
        if (genPageMessages == null)
            genPageMessages = ResourceBundle.getBundle("org.selrodor.addons.ui.table.customizer.caller.xma.client.CallerComponent", getGenPageLocale());
        return genPageMessages;
    }


    public CallerPageGen(PageClient parent) {
        super(parent,false,SWT.PRIMARY_MODAL | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
        createModels();
    }

    public CallerPageGen(ComponentClient component) {
        super(component,false,SWT.PRIMARY_MODAL | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
        createModels();
    }

    public CallerPageGen(ComponentClient component,Shell shell) {
        super(component,shell,false,SWT.PRIMARY_MODAL | SWT.CLOSE | SWT.TITLE | SWT.RESIZE);
        createModels();
    }

    public CallerPageGen(ComponentClient component,Shell shell,int buttons) {
        super(component,shell,false,buttons|SWT.CLOSE|SWT.RESIZE|SWT.TITLE);
        createModels();
    }


   /**
    * @generated
    */
    public void createModels() {
        testtable = new TableWMClient((short)0, this,5,(short)2);
        testtable.setColumnType(0, (byte) 1);
        testtable.setColumnType(1, (byte) 3);
        testtable.setColumnType(2, (byte) 2);

        IFmt fmt_testtable_C1 = AStringFmt.getInstance(100);
        ((AStringFmt)fmt_testtable_C1).setMinLen(0);
        testtable.getColumn(0).setFormatter(fmt_testtable_C1);

        IFmt fmt_testtable_C2 = ADateFmt.getInstance(8,getGenPageLocale());
        testtable.getColumn(1).setFormatter(fmt_testtable_C2);

        IFmt fmt_testtable_C3 = ABcdFmt.getInstance(-1,-1,8, getGenPageLocale());
        testtable.getColumn(2).setFormatter(fmt_testtable_C3);

        customizerComponentId = new SimpleWMClient((short)1, (byte) 2, this);

        IFmt fmt_customizerComponentId = ABcdFmt.getInstance(-1,-1,1, getGenPageLocale());
        customizerComponentId.setFmt(fmt_customizerComponentId);

        pagingInstance = new PagingWMClient((short)2, this, testtable);
        pagingInstance.setPagingListener(new PagingListener() {
public void reload(int offset,int len) {CallerPageGen.this.pagingInstanceWReloadEvent();}
        });

        widgetModels =  new WModel[]{
             (WModel) testtable,
             pagingInstance,
             (WModel) customizerComponentId};

        getComponent().registerPageModel(this);
    }

    public boolean hasModels() {
        return widgetModels != null;
    }

    public void removeWidgetModels() {
   
        testtable = null;
        pagingInstance = null;
        customizerComponentId = null;
        widgetModels = null;
    }

    public at.spardat.xma.mdl.WModel[] getWModels() {
        return widgetModels;
    }
    protected void setWModels( at.spardat.xma.mdl.WModel[] m ) {
        widgetModels = m;
    }

    public short getTypeId() {
        return 0;
    }

    public CallerComponent getTypedComponent() {
        return (CallerComponent)getComponent();
    }

    static final int C1=0;
    static final int C2=1;
    static final int C3=2;
    static final int C4=3;
    static final int C5=4;
    Table testtableW;
    TableLayoutManager testtableWLM;
    ITableWMClient testtable;
    Button TestButtonW;
    PagingControlClient pagingInstanceW;
    PagingWMClient pagingInstance;
    ISimpleWMClient customizerComponentId;
    WModel[] widgetModels;
    Control[] widgets;

    public Control[] getWidgets() {
        return widgets;
    }
    protected void setWidgets( Control[] w ) {
        widgets = w;
    }

    protected void createWidgets() {

        EventAdapter eventAdapter = new EventAdapter(this);
        Scaler scaler = Scaler.getInstance(this.getComposite());
        Shell shell = this.getShell();
        if ( this.getDialog() == this ) {
            shell.setText(this.getGenPageMessages().getString("CallerPage"));
            shell.setImage(this.getComponent().getImage("org/selrodor/addons/ui/table/customizer/xma/client/images/arrow_down.png"));
            shell.addHelpListener(eventAdapter);
        } else {
            this.getComposite().addHelpListener(eventAdapter);
        }

        Composite  CallerPageComp = this.getComposite();
        FormLayout CallerPageLayout = new FormLayout();
        CallerPageLayout.marginHeight = scaler.convertYToCurrent(3);
        CallerPageLayout.marginWidth = scaler.convertXToCurrent(3);
        CallerPageComp.setLayout(CallerPageLayout);

        testtableW = new Table(CallerPageComp, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
        testtableW.setHeaderVisible(true);
        testtableW.setLinesVisible(true);
        testtableW.setData("WIDGET_ID","testtableW");
        testtableW.addSelectionListener(eventAdapter);
        TableColumn C1 = new TableColumn(testtableW, SWT.LEFT);
        C1.setText(this.getGenPageMessages().getString("CallerPage.C1"));
        C1.addSelectionListener(eventAdapter);
        TableColumn C2 = new TableColumn(testtableW, SWT.LEFT);
        C2.setResizable(false);
        C2.setText(this.getGenPageMessages().getString("CallerPage.C2"));
        C2.addSelectionListener(eventAdapter);
        TableColumn C3 = new TableColumn(testtableW, SWT.LEFT);
        C3.setResizable(false);
        C3.setText(this.getGenPageMessages().getString("CallerPage.C3"));
        C3.addSelectionListener(eventAdapter);
        TableColumn C4 = new TableColumn(testtableW, SWT.LEFT);
        C4.setResizable(false);
        C4.setText(this.getGenPageMessages().getString("CallerPage.C4"));
        C4.addSelectionListener(eventAdapter);
        TableColumn C5 = new TableColumn(testtableW, SWT.LEFT);
        C5.setResizable(false);
        C5.setText(this.getGenPageMessages().getString("CallerPage.C5"));
        C5.addSelectionListener(eventAdapter);
        testtableWLM = new TableLayoutManager();
        testtableWLM.manageTable(testtableW,0);
        testtableWLM.setMinLimit(scaler.convertXToCurrent(10));
        testtableWLM.setStrechColumn(2);
        testtableWLM.setPercent(0,30.0F);
        testtableWLM.setMinWidth(1,scaler.convertXToCurrent(40));
        testtableWLM.setAbsolutWidth(1,scaler.convertXToCurrent(150));
        testtableWLM.setMinWidth(2,scaler.convertXToCurrent(40));
        testtableWLM.setAbsolutWidth(2,scaler.convertXToCurrent(80));
        testtableWLM.setAbsolutWidth(3,scaler.convertXToCurrent(40));
        testtableWLM.setAbsolutWidth(4,scaler.convertXToCurrent(40));

        TestButtonW = new Button(CallerPageComp, SWT.CENTER | SWT.PUSH);
        TestButtonW.setText(this.getGenPageMessages().getString("CallerPage.TestButtonW"));
        TestButtonW.setData("WIDGET_ID","TestButtonW");
        TestButtonW.addSelectionListener(eventAdapter);

        pagingInstanceW = new PagingControlClient(CallerPageComp, getGenPageLocale(), 1973, SWT.BORDER);
        pagingInstanceW.setData("WIDGET_ID","pagingInstanceW");
        pagingInstanceW.addSelecionListener(eventAdapter);
        pagingInstanceW.addModifyListener(eventAdapter);
        pagingInstanceW.addFocusListener(eventAdapter);

        widgets = new Control[]{
             testtableW,
             TestButtonW,
             pagingInstanceW};

        FormData testtableWLData = new FormData();
        testtableWLData.width = scaler.convertXToCurrent(340);
        testtableWLData.height = scaler.convertYToCurrent(200);
        testtableWLData.left = new FormAttachment(0,100,scaler.convertXToCurrent(0));
        testtableWLData.right = new FormAttachment(100,100,scaler.convertXToCurrent(0));
        testtableWLData.top = new FormAttachment(pagingInstanceW,scaler.convertYToCurrent(3),SWT.BOTTOM);
        testtableW.setLayoutData(testtableWLData);
        FormData TestButtonWLData = new FormData();
        TestButtonWLData.left = new FormAttachment(0,100,scaler.convertXToCurrent(0));
        TestButtonWLData.top = new FormAttachment(testtableW,scaler.convertYToCurrent(3),SWT.BOTTOM);
        TestButtonW.setLayoutData(TestButtonWLData);
        FormData pagingInstanceWLData = new FormData();
        pagingInstanceWLData.left = new FormAttachment(0,100,scaler.convertXToCurrent(0));
        pagingInstanceWLData.right = new FormAttachment(100,100,scaler.convertXToCurrent(0));
        pagingInstanceWLData.top = new FormAttachment(0,100,scaler.convertYToCurrent(3));
        pagingInstanceW.setLayoutData(pagingInstanceWLData);

        if (this.getDialog() == this) { 
            shell.setTabList(new Control[] { CallerPageComp});
        }

        CallerPageComp.setTabList(new Control[] {
             testtableW,  TestButtonW,  pagingInstanceW});

        if (this.getDialog() == this) { 
            shell.setSize(scaler.convertXToCurrent(640),scaler.convertYToCurrent(480));
        }
    }

    public void removeWidgets() {

        testtableW = null;
        TestButtonW = null;
        pagingInstanceW = null;
        widgets = null;
    }

    public void attachUIImpl() throws AttachmentExceptionClient {

        testtableW.setData(testtable.getUIDelegate());
        testtable.getUIDelegate().attachUI(testtableW,null);
        TableColumn[] columns = testtableW.getColumns();
        for (int i = 0; i < columns.length; i++) {
            columns[i].setData(testtable.getUIDelegate());
        }

        pagingInstanceW.setData(pagingInstance.getUIDelegate());
        pagingInstance.getUIDelegate().attachUI(pagingInstanceW,null);
        testtableW.setData("PAGING_CONTROL", this.pagingInstance);

    }

    protected void enter() {
        super.enter();
    }

    protected void clientEvent(SelectionEvent event, int type) {
        if (event.widget == TestButtonW) {
            TestButtonWEvent();
        } else if (event.widget == pagingInstanceW) {
        }

    }

    protected abstract void TestButtonWEvent();

    protected abstract void pagingInstanceWReloadEvent();

}

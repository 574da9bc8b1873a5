package org.selrodor.addons.ui.table.customizer.caller.xma.client;

import at.spardat.xma.component.ComponentClient;
import at.spardat.xma.datasource.Domain;
import at.spardat.xma.datasource.DomainFmt;
import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.page.PageClient;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Shell;
import org.selrodor.addons.ui.table.customizer.common.ColumnMetaData;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;
import org.selrodor.addons.ui.table.customizer.xma.client.ITableCustomizer;

/**
 * Custom code can be inserted in this class.
 * User-defined methods have to be added at the end of the class, in the compiler hints section
 * 
 * To add code to any XMA-Event you have to write in the corresponding method XMA-EventName
 * To reference any widget or model you have to use WID-WidgetId as long as you 
 * refer to design time class'. 
 * In the other case you have to use the object itself.
 * 
 * Example:
 * WidgetName_W = set the text to 'My Text'
 * ModelName = change the value to 'New Value'
 * 
 * @generated
 */
@SuppressWarnings("unused")
public class CallerPage extends CallerPageGen {


	public CallerPage (PageClient parent) {
		super(parent);
	}

	public CallerPage (ComponentClient component) {
		super(component);
	}

	public CallerPage (ComponentClient component,Shell shell) {
		super(component,shell);
	}


	@Override
	public void createModels() {
		super.createModels();
        //
        // Customize created models...
        //
        testtable.setColumnType(C4, (byte) 6);
        Domain dom = Domain.getInstance("type=rsc,bundle=org.selrodor.addons.ui.table.caller.mdl.Gender", getSession());
        DomainFmt fmt = new DomainFmt(dom.getSpecTable(), this.getSession(), 16);
        testtable.getColumn(C4).setFormatter(fmt); 
	}


	@Override
	public void attachUIImpl() throws AttachmentExceptionClient {
		super.attachUIImpl();
	}


	@Override
	protected void createWidgets() {
		super.createWidgets();
        //
        // Customize created widgets here...
        //
        ITableCustomizer tablecustomizer = (ITableCustomizer) getTypedComponent().getSession().getComponent("TableCustomizerComp");
        tablecustomizer.setTableLayoutManager(testtableWLM);
        tablecustomizer.setTableWMClient(testtable);
        String fqname = this.getClass().getName()  + "testtable";
        tablecustomizer.setFQTableName(fqname);
        Map<String, ColumnMetaData> metadata = new HashMap<String, ColumnMetaData>();
        this.getComposite().setBackground(this.getComponent().getColor(255, 255, 255));
        metadata.put("oid", new ColumnMetaData("oid", "OID", -1, "Long"));
        metadata.put("codCaller", new ColumnMetaData("codCaller", "C1", C1, "String"));
        metadata.put("datCaller", new ColumnMetaData("datCaller", "C2", C2, "Date"));
        metadata.put("numCaller", new ColumnMetaData("numCaller", "C3", C3, "BigDecimal"));
        tablecustomizer.setAppCode("CALLER");
        tablecustomizer.setColumnMap(metadata);
        tablecustomizer.setPagingWMClient(pagingInstance);
        tablecustomizer.init();
        customizerComponentId.set(tablecustomizer.getId());
        pagingInstance.setCustomizer(tablecustomizer);

	}


	@Override
	protected void enter() {
		super.enter();
		newRemoteCall("onInit").execute();
	}


	public void determineState() {
	}


	@Override
	public void stateChanged() {
		super.stateChanged();
	}
	

	@Override
	protected void TestButtonWEvent() {		
        ITableCustomizer tablecustomizer = (ITableCustomizer) pagingInstance.getCustomizer();
        tablecustomizer.setFilter(tablecustomizer.getFQTableName(), C1, true, Arrays.asList(new CommonFilterModel(CommonDataModel.FilterOperator.eq, "S0")));
	}


	@Override
	protected void pagingInstanceWReloadEvent() {
		newRemoteCall("onReloadTable").execute();
	}





	// ##Start Compiler Hints<br><user defined methods><br>##End Compiler Hints





}

package org.selrodor.addons.ui.table.customizer.caller.xma.server;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.rpc.RemoteCall;
import at.spardat.xma.rpc.RemoteReply;

import java.text.SimpleDateFormat;

import org.selrodor.addons.ui.table.caller.mdl.dto.CallerDataView;
import org.selrodor.addons.ui.table.caller.mdl.service.CallerDAS;
import org.selrodor.addons.ui.table.customizer.xma.server.TableCustomizerComp;
import org.selrodor.dsl.platform.query.Expression;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Server page of the caller: fills the table with the caller data that the customizer's filter
 * and sort select.
 */
public class CallerPage extends CallerPageGen {

	@Autowired
	private CallerDAS callerDAS;

	public CallerPage(ComponentServer comp) {
		super(comp);
	}

	public void onInit(RemoteCall call, RemoteReply reply) {
		loadTable();
	}

	public void onReloadTable(RemoteCall call, RemoteReply reply) {
		loadTable();
	}

	/**
	 * Rows are keyed by oid; C1 to C3 hold codCaller, datCaller and numCaller in the table's
	 * internal forms, C4 and C5 stay empty.
	 */
	private void loadTable() {
		TableCustomizerComp customizer = (TableCustomizerComp) getComponent().getSession().getComponent(Integer.parseInt(customizerComponentId.get()));
		Expression filter = customizer == null || customizer.getTableModel() == null ? null : customizer.getQueryFilter();
		testtable.clear();
		for (CallerDataView data : callerDAS.findAllData(filter)) {
			testtable.addRow(data.getOid(), new String[] {
				data.getCodCaller(),
				data.getDatCaller() == null ? null : new SimpleDateFormat("yyyyMMdd").format(data.getDatCaller()),
				data.getNumCaller() == null ? null : data.getNumCaller().toPlainString(),
				null, null });
		}
	}
}

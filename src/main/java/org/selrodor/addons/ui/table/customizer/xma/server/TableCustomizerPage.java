package org.selrodor.addons.ui.table.customizer.xma.server;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.rpc.RemoteCall;
import at.spardat.xma.rpc.RemoteReply;

import org.selrodor.addons.ui.table.customizer.common.CommonTableModel;

/**
 * Server page of the table customizer dialog: hands out and stores the model its component holds.
 */
public class TableCustomizerPage extends TableCustomizerPageGen {

	public TableCustomizerPage(ComponentServer comp) {
		super(comp);
	}

	/**
	 * Parameter 0 of the reply is the model the component holds, or null.
	 */
	public void onInit(RemoteCall call, RemoteReply reply) {
		reply.setParameter(0, getTypedComponent().getTableModel());
	}

	public void onPushTableModel(RemoteCall call, RemoteReply reply) {
		getTypedComponent().setTableModel((CommonTableModel) call.getParameter(0));
	}

	public void onPersist(RemoteCall call, RemoteReply reply) {
		getTypedComponent().persist((CommonTableModel) call.getParameter(0));
	}
}

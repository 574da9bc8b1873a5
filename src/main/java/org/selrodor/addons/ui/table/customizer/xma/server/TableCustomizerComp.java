package org.selrodor.addons.ui.table.customizer.xma.server;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.rpc.RemoteCall;
import at.spardat.xma.rpc.RemoteReply;
import at.spardat.xma.session.XMASessionServer;

import java.util.ArrayList;
import java.util.List;

import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel.FilterOperator;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;
import org.selrodor.addons.ui.table.customizer.common.CommonTableModel;
import org.selrodor.addons.ui.table.customizer.mdl.service.TableCustomizerService;
import org.selrodor.dsl.platform.query.Expression;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Server component of the table customizer. It holds the current model of its table, loads and
 * persists it for the session's user and mandant, and turns its filters and sort into the query
 * of the caller.
 */
public class TableCustomizerComp extends ComponentServer {

	@Autowired
	private TableCustomizerService tableCustomizerService;

	private CommonTableModel tableModel;

	public TableCustomizerComp(XMASessionServer session) {
		super(session);
	}

	/**
	 * Parameter 0 is the model derived from the table. The reply holds the stored model of that
	 * table for this user, or the one sent when none is stored.
	 */
	public void onInitTableModel(RemoteCall call, RemoteReply reply) {
		CommonTableModel fromTable = (CommonTableModel) call.getParameter(0);
		tableModel = tableCustomizerService.getTableModel(getSession().getUser(), getSession().getMandant(), fromTable.getNamTable());
		if (tableModel == null) {
			tableModel = fromTable;
		}
		reply.setParameter(0, tableModel);
	}

	public void onPushTableModel(RemoteCall call, RemoteReply reply) {
		setTableModel((CommonTableModel) call.getParameter(0));
	}

	public void persist(CommonTableModel model) {
		setTableModel(model);
		tableCustomizerService.persist(model, getSession().getUser(), getSession().getMandant());
	}

	public CommonTableModel getTableModel() {
		return tableModel;
	}

	public void setTableModel(CommonTableModel tableModel) {
		this.tableModel = tableModel;
	}

	/**
	 * The filters of each column are linked by the column's AND/OR and, with "include empty
	 * values", or-ed with an is-null condition; the columns are and-ed. The sort columns give the
	 * order.
	 */
	public Expression getQueryFilter() {
		List<Expression> columns = new ArrayList<Expression>();
		for (CommonColumnModel cm : tableModel.getColumnModels()) {
			List<Expression> conditions = new ArrayList<Expression>();
			for (CommonFilterModel filter : cm.getFilterModel()) {
				conditions.add(condition(cm, filter));
			}
			if (!conditions.isEmpty()) {
				Expression[] parts = conditions.toArray(new Expression[0]);
				Expression linked = Boolean.FALSE.equals(cm.isAndFilter()) ? Expression.or(parts) : Expression.and(parts);
				columns.add(Boolean.TRUE.equals(cm.isNullableFilter()) ? Expression.or(linked, Expression.isNull(cm.getNamColumn())) : linked);
			}
		}
		Expression filter = Expression.and(columns.toArray(new Expression[0]));
		for (CommonColumnModel cm : tableModel.getSortableColumnsSortedByNumSort()) {
			filter.orderBy(cm.getNamColumn(), cm.isAscending());
		}
		return filter;
	}

	private Expression condition(CommonColumnModel cm, CommonFilterModel filter) {
		FilterOperator op = filter.getCodFilterOperator();
		if (op == FilterOperator.isnull) {
			return Expression.isNull(cm.getNamColumn());
		}
		if (op == FilterOperator.like || op == FilterOperator.notlike) {
			return Expression.compare(cm.getNamColumn(), op == FilterOperator.like ? "like" : "not like", filter.getTxtValue().replace('*', '%'));
		}
		Object value = cm.getValue(cm.getCodDataType(), cm.getTxtFormatterPattern(), filter.getTxtValue());
		switch (op) {
		case neq:
			return Expression.compare(cm.getNamColumn(), "<>", value);
		default:
			return Expression.compare(cm.getNamColumn(), op.getStringValue(), value);
		}
	}
}

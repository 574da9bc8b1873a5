package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.enterprise.exc.AppException;
import at.spardat.xma.component.ComponentClient;
import at.spardat.xma.mdl.paging.PagingWMClient;
import at.spardat.xma.mdl.table.ITableWMClient;
import at.spardat.xma.mdl.table.TableLayoutManager;
import at.spardat.xma.mdl.table.TableWMClient;
import at.spardat.xma.rpc.RemoteCallClient;
import at.spardat.xma.session.XMASessionClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.selrodor.addons.ui.table.customizer.common.ColumnMetaData;
import org.selrodor.addons.ui.table.customizer.common.CommonColumnModel;
import org.selrodor.addons.ui.table.customizer.common.CommonDataModel;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;
import org.selrodor.addons.ui.table.customizer.common.CommonTableModel;

/**
 * Client component of the table customizer. It holds the model of one table, applies it to the
 * table and sends it to its server component, which turns filters and sort into the caller's
 * query.
 */
public class TableCustomizerComp extends ComponentClient implements ITableCustomizer {

	private TableLayoutManager tableLayoutManager;
	private ITableWMClient tableWMClient;
	private PagingWMClient pagingWMClient;
	private String fqTableName;
	private String appCode;
	private Map<String, ColumnMetaData> columnMap;
	private CommonTableModel tableModel;

	public TableCustomizerComp(XMASessionClient session) {
		super(session);
	}

	public void init() {
		// The server answers with the stored settings of this table, or with the model sent.
		RemoteCallClient call = newRemoteCall("onInitTableModel");
		call.setParameter(0, commonModelFromTable(fqTableName));
		tableModel = (CommonTableModel) call.execute().getParameter(0);
		applyTableModelOnUI(tableModel);
		// The context menu shows the images that the customizer dialog registers under these ids.
		registerImage((short) 100, "org/selrodor/addons/ui/table/customizer/xma/client/images/sort_asc.png");
		registerImage((short) 101, "org/selrodor/addons/ui/table/customizer/xma/client/images/sort_desc.png");
		registerImage((short) 102, "org/selrodor/addons/ui/table/customizer/xma/client/images/filter.png");
		// The menu needs the table attached to its model, which the page does after createWidgets.
		final ContextMenuHelper contextMenuHelper = new ContextMenuHelper(this);
		getTable().getDisplay().asyncExec(new Runnable() {
			public void run() {
				contextMenuHelper.init();
			}
		});
	}

	/**
	 * Opens the customizer dialog over the table's shell.
	 */
	public void invoke() {
		new TableCustomizerPage(this, getTable().getShell()).invoke();
	}

	/**
	 * Opens the filter dialog for the column and, on OK, applies its filters and reloads.
	 */
	public void callFilterDialog(TableColumn column) {
		int modelColIdx = column.getParent().indexOf(column);
		byte columnType = tableWMClient.getColumnType(modelColIdx);
		if (columnType != 1 && columnType != 2 && columnType != 3 && columnType != 6) {
			throw new AppException("Unsupported type: " + columnType);
		}
		CommonColumnModel columnModel = tableModel.getColumnModelByColIndex(modelColIdx);
		FilterPage fp = new FilterPage(((TableWMClient) tableWMClient).getPageModelC());
		fp.setType(columnType);
		fp.setColId(modelColIdx);
		fp.setColumnModel(columnModel);
		if (fp.invoke()) {
			columnModel.setFilterModel(fp.getColumnModel().getFilterModel());
			applyAndReload();
		}
	}

	/**
	 * One column model for each entry of the column map that is a table column, in the order of
	 * the table's columns.
	 */
	public CommonTableModel commonModelFromTable(String fqTableName) {
		CommonTableModel model = new CommonTableModel();
		model.setNamTable(fqTableName);
		model.setAppCode(appCode);
		Table table = getTable();
		for (int idx : table.getColumnOrder()) {
			for (ColumnMetaData meta : columnMap.values()) {
				if (meta.getModelColumnIndex() == idx) {
					TableColumn column = table.getColumn(idx);
					CommonColumnModel cm = new CommonColumnModel();
					cm.setNamColumn(meta.getAttributeName());
					cm.setTxtColumn(column.getText());
					cm.setNumColumnIndex(idx);
					cm.setNumOrder(model.getColumnOrder().length);
					cm.setDefWith(column.getWidth() > 0 ? column.getWidth() : null);
					cm.setResizeable(column.getResizable());
					cm.setCodDataType(CommonDataModel.CodDatatype.getCodDatatypeByNativeName(meta.getDataType()));
					model.addColumnModel(cm);
				}
			}
		}
		return model;
	}

	/**
	 * Reads the widths of the visible columns into the model.
	 */
	public void updateTableModelColumnSizesFromUI(CommonTableModel model) {
		Table table = getTable();
		for (CommonColumnModel cm : model.getColumnModels()) {
			TableColumn column = table.getColumn(cm.getNumColumnIndex());
			if (cm.isVisible() && column.getWidth() > 0) {
				cm.setDefWith(column.getWidth());
			}
		}
	}

	/**
	 * Shows the model's visible columns in its order with their widths, hides the others, and
	 * makes the model the one this component holds.
	 */
	public void applyTableModelOnUI(CommonTableModel model) {
		tableModel = model;
		Table table = getTable();
		for (CommonColumnModel cm : model.getColumnModels()) {
			int idx = cm.getNumColumnIndex();
			TableColumn column = table.getColumn(idx);
			if (cm.isVisible()) {
				if (cm.getDefWith() != null) {
					tableLayoutManager.setAbsolutWidth(idx, cm.getDefWith());
					column.setWidth(cm.getDefWith());
				}
				column.setResizable(cm.isResizeable());
			} else {
				tableLayoutManager.setAbsolutWidth(idx, 0);
				column.setWidth(0);
				column.setResizable(false);
			}
		}
		// Columns the model does not hold keep their place after the model's columns.
		int[] order = new int[table.getColumnCount()];
		int pos = 0;
		for (int idx : model.getColumnOrder()) {
			order[pos++] = idx;
		}
		for (int idx = 0; idx < order.length; idx++) {
			if (model.getColumnModelByColIndex(idx) == null) {
				order[pos++] = idx;
			}
		}
		table.setColumnOrder(order);
	}

	/**
	 * Makes the column the first sort column in the given direction, or takes it out of the sort
	 * for null, and reloads. A column without a column model is sorted by the paging control alone.
	 */
	public void sort(int modelColIdx, Boolean ascending) {
		CommonColumnModel sorted = tableModel.getColumnModelByColIndex(modelColIdx);
		if (sorted != null) {
			sorted.setAscending(ascending);
			sorted.setSortOrder(ascending == null ? Integer.MAX_VALUE : -1);
			int sortOrder = 0;
			for (CommonColumnModel cm : tableModel.getSortableColumnsSortedByNumSort()) {
				cm.setSortOrder(sortOrder++);
			}
		} else if (ascending == null) {
			pagingWMClient.setSortingColumn((short) -1);
		}
		if (ascending != null) {
			pagingWMClient.setSortingColumn((short) modelColIdx);
			pagingWMClient.setAscending(ascending.booleanValue());
		}
		applyAndReload();
	}

	/**
	 * Applies the model to the table and, if asked, sends it to the server component.
	 */
	public void applySettings(boolean pushToServer) {
		applyTableModelOnUI(tableModel);
		if (pushToServer) {
			RemoteCallClient call = newRemoteCall("onPushTableModel");
			call.setParameter(0, tableModel);
			call.execute();
		}
	}

	public void setFilter(String fqTableName, int modelColIdx, boolean andFilter, List<CommonFilterModel> filters) {
		if (!fqTableName.equals(this.fqTableName)) {
			throw new IllegalArgumentException("Unknown table: " + fqTableName);
		}
		CommonColumnModel cm = tableModel.getColumnModelByColIndex(modelColIdx);
		cm.setAndFilter(andFilter);
		cm.setFilterModel(new ArrayList<CommonFilterModel>(filters));
		applyAndReload();
	}

	/**
	 * Applies the model, sends it to the server component and fetches the rows again.
	 */
	private void applyAndReload() {
		applySettings(true);
		pagingWMClient.setResultSize(Integer.MAX_VALUE);
		pagingWMClient.start();
	}

	private Table getTable() {
		return tableLayoutManager.getTable();
	}

	public CommonTableModel getTableModel() {
		return tableModel;
	}

	public void setTableLayoutManager(TableLayoutManager tableLayoutManager) {
		this.tableLayoutManager = tableLayoutManager;
	}

	public ITableWMClient getTableWMClient() {
		return tableWMClient;
	}

	public void setTableWMClient(ITableWMClient tableWMClient) {
		this.tableWMClient = tableWMClient;
	}

	public PagingWMClient getPagingWMClient() {
		return pagingWMClient;
	}

	public void setPagingWMClient(PagingWMClient pagingWMClient) {
		this.pagingWMClient = pagingWMClient;
	}

	public String getFQTableName() {
		return fqTableName;
	}

	public void setFQTableName(String fqTableName) {
		this.fqTableName = fqTableName;
	}

	public void setAppCode(String appCode) {
		this.appCode = appCode;
	}

	public void setColumnMap(Map<String, ColumnMetaData> columnMap) {
		this.columnMap = columnMap;
	}
}

package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.xma.mdl.paging.PagingWMClient;
import at.spardat.xma.mdl.table.ITableWMClient;
import at.spardat.xma.mdl.table.TableLayoutManager;

import java.util.List;
import java.util.Map;

import org.selrodor.addons.ui.table.customizer.common.ColumnMetaData;
import org.selrodor.addons.ui.table.customizer.common.CommonFilterModel;

/**
 * What a calling page sees of the table customizer component: it is given the table, its layout
 * manager, paging model and column map, and then initialized.
 */
public interface ITableCustomizer {

	void setTableLayoutManager(TableLayoutManager tableLayoutManager);

	void setTableWMClient(ITableWMClient tableWMClient);

	void setFQTableName(String fqTableName);

	String getFQTableName();

	void setAppCode(String appCode);

	void setColumnMap(Map<String, ColumnMetaData> columnMap);

	void setPagingWMClient(PagingWMClient pagingWMClient);

	/**
	 * Builds the table model from the table and the column map, takes the stored settings from
	 * the server and applies them to the table.
	 */
	void init();

	int getId();

	/**
	 * Replaces the filters of the model column and reloads the table.
	 */
	void setFilter(String fqTableName, int modelColIdx, boolean andFilter, List<CommonFilterModel> filters);
}

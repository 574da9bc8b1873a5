/*
 * Declares a customized table: its name, a set of columns with has, add, remove and remove-all
 * operations, and the user it belongs to.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

import java.util.Set;

public interface TableCustomizerTableGen extends TableCustomizerEntity {

	public String getNamTable();

	public void setNamTable(String namTable);

	/**
	 * The shown implementation creates the set empty on first call and returns a read-only view of
	 * it.
	 */
	public Set<TableCustomizerColumn> getTableCustomizerColumns();

	public boolean hasTableCustomizerColumns();

	/**
	 * Adding a column here also sets that column's table link in the shown implementation.
	 */
	public void addTableCustomizerColumns(TableCustomizerColumn tableCustomizerColumns);

	public void removeTableCustomizerColumns(TableCustomizerColumn tableCustomizerColumns);

	public void removeAllTableCustomizerColumns();

	public TableCustomizerUser getTableCustomizerUser();

	public void setTableCustomizerUser(TableCustomizerUser tableCustomizerUser);
}

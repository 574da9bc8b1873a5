/*
 * Declares a user entry: its user code and a set of tables with has, add, remove and remove-all
 * operations, which tables reach through their own user setter.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

import java.util.Set;

public interface TableCustomizerUserGen extends TableCustomizerEntity {

	public String getCodUser();

	public void setCodUser(String codUser);

	public Set<TableCustomizerTable> getTableCustomizerTables();

	public boolean hasTableCustomizerTables();

	public void addTableCustomizerTables(TableCustomizerTable tableCustomizerTables);

	public void removeTableCustomizerTables(TableCustomizerTable tableCustomizerTables);

	public void removeAllTableCustomizerTables();
}

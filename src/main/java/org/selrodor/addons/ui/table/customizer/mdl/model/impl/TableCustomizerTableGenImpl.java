/*
 * Holds a customized table's name, the set of columns that belong to it and the user it belongs
 * to. It holds the table end of both the table-to-column and the user-to-table links, and mirrors
 * the column class: each change on one side calls the matching method on the other, which calls
 * back and stops at a membership or identity check. The column set is created lazily and exposed
 * read-only.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model.impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;

public abstract class TableCustomizerTableGenImpl extends TableCustomizerEntityImpl implements TableCustomizerTable {

	protected String namTable;

	/**
	 * Created lazily by the getter and null until then, which hasTableCustomizerColumns and
	 * removeAllTableCustomizerColumns read as empty.
	 */
	protected Set<TableCustomizerColumn> tableCustomizerColumns;

	/**
	 * The owning user, or null when detached; change it only through setTableCustomizerUser.
	 */
	protected TableCustomizerUser tableCustomizerUser;

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable#getNamTable()
	 */
	public String getNamTable() {
		return namTable;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable#setNamTable(java.lang.String)
	 */
	public void setNamTable(String namTable) {
		this.namTable = namTable;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable#getTableCustomizerColumns()
	 */
	public Set<TableCustomizerColumn> getTableCustomizerColumns() {
		// Initialises the field on first use, so add and remove can reach it directly after
		// calling this; the returned view is read-only and reflects later changes.
		if (tableCustomizerColumns == null)
			tableCustomizerColumns = new HashSet<TableCustomizerColumn>();
		return Collections.unmodifiableSet(tableCustomizerColumns);
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable#hasTableCustomizerColumns()
	 */
	public boolean hasTableCustomizerColumns() {
		// Reads the field directly so asking does not allocate a set.
		return tableCustomizerColumns != null && !tableCustomizerColumns.isEmpty();
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable#addTableCustomizerColumns(TableCustomizerColumn)
	 */
	public void addTableCustomizerColumns(TableCustomizerColumn tableCustomizerColumns) {
		// Null is rejected before any change, so the set never holds null.
		if (tableCustomizerColumns == null)
			throw new IllegalArgumentException("parameter 'tableCustomizerColumns' must not be null");

		// Calling the getter first guarantees the field is non-null for the next line. Membership
		// follows the entities' oid-based equals, so a column equal to one already held is
		// ignored. The column's setter then calls back into this method, finds the column present
		// and returns, ending the exchange.
		if (!this.getTableCustomizerColumns().contains(tableCustomizerColumns)) {
			this.tableCustomizerColumns.add(tableCustomizerColumns);
			tableCustomizerColumns.setTableCustomizerTable(this);
		}
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable#removeTableCustomizerColumns(TableCustomizerColumn)
	 */
	public void removeTableCustomizerColumns(TableCustomizerColumn tableCustomizerColumns) {
		if (tableCustomizerColumns == null)
			throw new IllegalArgumentException("parameter 'tableCustomizerColumns' must not be null");

		// Removal clears the column's back-reference; its setter re-enters here while still
		// pointing at this table, sees the column already gone, and stops before nulling its link.
		if (this.getTableCustomizerColumns().contains(tableCustomizerColumns)) {
			this.tableCustomizerColumns.remove(tableCustomizerColumns);
			tableCustomizerColumns.setTableCustomizerTable(null);
		}
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable#removeAllTableCustomizerColumns()
	 */
	public void removeAllTableCustomizerColumns() {
		if (tableCustomizerColumns != null)
			for (TableCustomizerColumn column : new ArrayList<TableCustomizerColumn>(tableCustomizerColumns))
				removeTableCustomizerColumns(column);
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable#getTableCustomizerUser()
	 */
	public TableCustomizerUser getTableCustomizerUser() {
		return tableCustomizerUser;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable#setTableCustomizerUser(TableCustomizerUser)
	 */
	public void setTableCustomizerUser(TableCustomizerUser tableCustomizerUser) {
		// Same handshake as the column's table setter: the old user is asked to remove this table
		// first, the field is then assigned, and only afterwards is the new user asked to add it,
		// so a callback to this setter hits this identity check and returns.
		if (this.tableCustomizerUser != tableCustomizerUser) {
			if (this.tableCustomizerUser != null)
				this.tableCustomizerUser.removeTableCustomizerTables(this);

			this.tableCustomizerUser = tableCustomizerUser;

			if (tableCustomizerUser != null)
				tableCustomizerUser.addTableCustomizerTables(this);
		}
	}

	/**
	 * Prints the entity fields and the name only, not the columns or user, so printing does not
	 * walk into related objects.
	 */
	public String toString() {
		StringBuilder toStringBuilder = new StringBuilder("TableCustomizerTable [");
		toStringBuilder.append(super.toString()).append(",");
		toStringBuilder.append("namTable=").append(this.getNamTable());
		toStringBuilder.append("]");
		return toStringBuilder.toString();
	}
}

/*
 * Combines a user code, fipUser, numMandant and a table name with a list of column views in one
 * serializable object. Unlike the other views it has no oid or date fields, and its columns are
 * held as objects rather than linked by oid. The list starts null and is created by
 * addTableCustomizerColumns on first use; toString leaves it out.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class UserTableViewGen implements
        Serializable {

    private static final long serialVersionUID = 1043285016L;
	protected String codUser;
	protected String fipUser;
	protected Integer numMandant;
	protected String namTable;
	/**
	 * Live list shared with callers of the getter and setter; each column in it may carry its own
	 * filter list.
	 */
	protected List<TableCustomizerColumnView> tableCustomizerColumns;

	public String getCodUser() {
		return codUser;
	}

	public void setCodUser(String codUser) {
		this.codUser = codUser;
	}

	public String getFipUser() {
		return fipUser;
	}

	public void setFipUser(String fipUser) {
		this.fipUser = fipUser;
	}

	public Integer getNumMandant() {
		return numMandant;
	}

	public void setNumMandant(Integer numMandant) {
		this.numMandant = numMandant;
	}

	public String getNamTable() {
		return namTable;
	}

	public void setNamTable(String namTable) {
		this.namTable = namTable;
	}

	public List<TableCustomizerColumnView> getTableCustomizerColumns() {
		return tableCustomizerColumns;
	}

	public void setTableCustomizerColumns(List<TableCustomizerColumnView> tableCustomizerColumns) {
		this.tableCustomizerColumns = tableCustomizerColumns;
	}

	public void addTableCustomizerColumns(TableCustomizerColumnView tableCustomizerColumns) {
		// Null is rejected before the list is created. Otherwise the first add on a fresh object
		// yields a one-element ArrayList, and duplicates are kept.
		if (tableCustomizerColumns == null) {
			throw new IllegalArgumentException("parameter 'tableCustomizerColumns' must not be null");
		}

		if (getTableCustomizerColumns() == null) {
			this.tableCustomizerColumns = new ArrayList<TableCustomizerColumnView>();
		}

		this.tableCustomizerColumns.add(tableCustomizerColumns);
	}
    
    @Override
    public String toString() {
		final StringBuilder toStringBuilder = new StringBuilder("UserTableView [");
        toStringBuilder.append("codUser=").append(getCodUser()).append(",");
        toStringBuilder.append("fipUser=").append(getFipUser()).append(",");
        toStringBuilder.append("numMandant=").append(getNumMandant()).append(",");
        toStringBuilder.append("namTable=").append(getNamTable());
        return toStringBuilder.append("]").toString();
    }
}

/*
 * Holds a table entry as a serializable bean: its name and the oid string of the user entry it
 * belongs to, next to the oid, codOwner, numMandant, fipUser and fipDate fields. Unlike
 * UserTableViewGen it carries no column list. TableCustomizerColumnViewGen holds a
 * tableCustomizerTableOid string instead, so the link runs from column to table by oid. toString
 * lists all seven fields.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

import java.io.Serializable;
import java.util.Date;

public abstract class TableCustomizerTableViewGen implements
        Serializable {

    private static final long serialVersionUID = -1048762477L;
	protected String oid;
	protected String codOwner;
	protected Integer numMandant;
	protected String fipUser;
	protected Date fipDate;
	protected String namTable;
	/**
	 * Oid of the owning user entry, kept as a String; no TableCustomizerUserView reference is
	 * held.
	 */
	protected String tableCustomizerUserOid;

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getCodOwner() {
		return codOwner;
	}

	public void setCodOwner(String codOwner) {
		this.codOwner = codOwner;
	}

	public Integer getNumMandant() {
		return numMandant;
	}

	public void setNumMandant(Integer numMandant) {
		this.numMandant = numMandant;
	}

	public String getFipUser() {
		return fipUser;
	}

	public void setFipUser(String fipUser) {
		this.fipUser = fipUser;
	}

	public Date getFipDate() {
		return fipDate;
	}

	public void setFipDate(Date fipDate) {
		this.fipDate = fipDate;
	}

	public String getNamTable() {
		return namTable;
	}

	public void setNamTable(String namTable) {
		this.namTable = namTable;
	}

	public String getTableCustomizerUserOid() {
		return tableCustomizerUserOid;
	}

	public void setTableCustomizerUserOid(String tableCustomizerUserOid) {
		this.tableCustomizerUserOid = tableCustomizerUserOid;
	}

    @Override
    public String toString() {
		// A null table name or user oid prints as the text null.
		final StringBuilder toStringBuilder = new StringBuilder("TableCustomizerTableView [");
        toStringBuilder.append("oid=").append(getOid()).append(",");
        toStringBuilder.append("codOwner=").append(getCodOwner()).append(",");
        toStringBuilder.append("numMandant=").append(getNumMandant()).append(",");
        toStringBuilder.append("fipUser=").append(getFipUser()).append(",");
        toStringBuilder.append("fipDate=").append(getFipDate()).append(",");
        toStringBuilder.append("namTable=").append(getNamTable()).append(",");
        toStringBuilder.append("tableCustomizerUserOid=").append(getTableCustomizerUserOid());
        return toStringBuilder.append("]").toString();
    }
}

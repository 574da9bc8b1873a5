/*
 * Holds one filter entry as a serializable bean: a value string, a filter operator code and the
 * oid of the column it belongs to. It also carries the oid, codOwner, numMandant, fipUser and
 * fipDate fields. Instances are what TableCustomizerColumnViewGen collects in its filter list, and
 * the link back to the column is kept only as a String. Setters accept any value including null,
 * and toString lists all eight fields.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

import java.io.Serializable;
import java.util.Date;

public abstract class TableCustomizerFilterViewGen implements
        Serializable {

    private static final long serialVersionUID = -430268889L;
	protected String oid;
	protected String codOwner;
	protected Integer numMandant;
	protected String fipUser;
	protected Date fipDate;
	/**
	 * Stored as text whatever the column's data type; nothing here parses it or checks it against
	 * codFilterOperator.
	 */
	protected String txtValue;
	protected String codFilterOperator;
	/**
	 * Not set by TableCustomizerColumnViewGen.addTableCustomizerFilter, so a filter added there
	 * keeps whatever value it had, possibly null.
	 */
	protected String tableCustomizerColumnOid;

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

	public String getTxtValue() {
		return txtValue;
	}

	public void setTxtValue(String txtValue) {
		this.txtValue = txtValue;
	}

	public String getCodFilterOperator() {
		return codFilterOperator;
	}

	public void setCodFilterOperator(String codFilterOperator) {
		this.codFilterOperator = codFilterOperator;
	}

	public String getTableCustomizerColumnOid() {
		return tableCustomizerColumnOid;
	}

	public void setTableCustomizerColumnOid(String tableCustomizerColumnOid) {
		this.tableCustomizerColumnOid = tableCustomizerColumnOid;
	}
    
    @Override
    public String toString() {
		// Prints the fields in declaration order and ends with tableCustomizerColumnOid, for
		// example TableCustomizerFilterView [oid=null,...,tableCustomizerColumnOid=null].
		final StringBuilder toStringBuilder = new StringBuilder("TableCustomizerFilterView [");
        toStringBuilder.append("oid=").append(getOid()).append(",");
        toStringBuilder.append("codOwner=").append(getCodOwner()).append(",");
        toStringBuilder.append("numMandant=").append(getNumMandant()).append(",");
        toStringBuilder.append("fipUser=").append(getFipUser()).append(",");
        toStringBuilder.append("fipDate=").append(getFipDate()).append(",");
        toStringBuilder.append("txtValue=").append(getTxtValue()).append(",");
        toStringBuilder.append("codFilterOperator=").append(getCodFilterOperator()).append(",");
        toStringBuilder.append("tableCustomizerColumnOid=").append(getTableCustomizerColumnOid());
        return toStringBuilder.append("]").toString();
    }
}

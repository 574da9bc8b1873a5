/*
 * Holds the oid, codOwner, numMandant, fipUser and fipDate values as a serializable bean, with
 * plain getters and setters and a toString that lists all five. The other view classes shown
 * declare these same fields themselves instead of extending this type, so changes here do not
 * reach them.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

import java.io.Serializable;
import java.util.Date;

public abstract class TableCustomizerEntityViewGen implements
        Serializable {

    private static final long serialVersionUID = 1101815045L;
	protected String oid;
	protected String codOwner;
	protected Integer numMandant;
	protected String fipUser;
	protected Date fipDate;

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

	/**
	 * Returns the stored Date instance itself, not a copy.
	 */
	public Date getFipDate() {
		return fipDate;
	}

	public void setFipDate(Date fipDate) {
		this.fipDate = fipDate;
	}

    @Override
    public String toString() {
		final StringBuilder toStringBuilder = new StringBuilder("TableCustomizerEntityView [");
        toStringBuilder.append("oid=").append(getOid()).append(",");
        toStringBuilder.append("codOwner=").append(getCodOwner()).append(",");
        toStringBuilder.append("numMandant=").append(getNumMandant()).append(",");
        toStringBuilder.append("fipUser=").append(getFipUser()).append(",");
        // fipDate is printed via Date.toString, which formats in the default time zone.
        toStringBuilder.append("fipDate=").append(getFipDate());
        return toStringBuilder.append("]").toString();
    }
}

/*
 * Holds a user entry as a serializable bean: the codUser string plus the oid, codOwner,
 * numMandant, fipUser and fipDate fields, each with a plain getter and setter. Table entries refer
 * to it through TableCustomizerTableViewGen's tableCustomizerUserOid, and it holds no list of
 * tables itself. toString lists all six fields.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

import java.io.Serializable;
import java.util.Date;

public abstract class TableCustomizerUserViewGen implements
        Serializable {

    private static final long serialVersionUID = 2041591910L;
	protected String oid;
	protected String codOwner;
	protected Integer numMandant;
	protected String fipUser;
	protected Date fipDate;
	/**
	 * Separate from fipUser; the two are stored and set independently, and nothing keeps them
	 * equal.
	 */
	protected String codUser;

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

	public String getCodUser() {
		return codUser;
	}

	public void setCodUser(String codUser) {
		this.codUser = codUser;
	}

    @Override
    public String toString() {
		// Reads each value through its getter, so a subclass override changes the printed text.
		final StringBuilder toStringBuilder = new StringBuilder("TableCustomizerUserView [");
        toStringBuilder.append("oid=").append(getOid()).append(",");
        toStringBuilder.append("codOwner=").append(getCodOwner()).append(",");
        toStringBuilder.append("numMandant=").append(getNumMandant()).append(",");
        toStringBuilder.append("fipUser=").append(getFipUser()).append(",");
        toStringBuilder.append("fipDate=").append(getFipDate()).append(",");
        toStringBuilder.append("codUser=").append(getCodUser());
        return toStringBuilder.append("]").toString();
    }
}

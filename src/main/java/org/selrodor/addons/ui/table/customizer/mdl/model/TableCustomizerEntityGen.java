/*
 * Declares the values every customizer entity shares: the oid, which the shown base implementation
 * alone uses for equals and hashCode, plus codOwner, numMandant, fipUser and fipDate.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

import java.util.Date;

public interface TableCustomizerEntityGen {

	public String getOid();

	public void setOid(String oid);

	public String getCodOwner();

	public void setCodOwner(String codOwner);

	public Integer getNumMandant();

	public void setNumMandant(Integer numMandant);

	public String getFipUser();

	public void setFipUser(String fipUser);

	public Date getFipDate();

	public void setFipDate(Date fipDate);
}

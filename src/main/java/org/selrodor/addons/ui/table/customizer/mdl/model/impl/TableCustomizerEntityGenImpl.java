/*
 * Base state and identity for every customizer entity: it stores the shared oid, codOwner,
 * numMandant, fipUser and fipDate values and defines equals and hashCode from the oid alone.
 * Because the column and filter collections in the shown subclasses are HashSets, this identity
 * decides what counts as a duplicate when entities are added or removed.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model.impl;

import java.util.Date;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntity;

public abstract class TableCustomizerEntityGenImpl implements TableCustomizerEntity {

	protected String oid;

	protected String codOwner;

	protected Integer numMandant;

	protected String fipUser;

	protected Date fipDate;

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#getOid()
	 */
	public String getOid() {
		return oid;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#setOid(java.lang.String)
	 */
	public void setOid(String oid) {
		this.oid = oid;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#getCodOwner()
	 */
	public String getCodOwner() {
		return codOwner;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#setCodOwner(java.lang.String)
	 */
	public void setCodOwner(String codOwner) {
		this.codOwner = codOwner;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#getNumMandant()
	 */
	public Integer getNumMandant() {
		return numMandant;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#setNumMandant(java.lang.Integer)
	 */
	public void setNumMandant(Integer numMandant) {
		this.numMandant = numMandant;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#getFipUser()
	 */
	public String getFipUser() {
		return fipUser;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#setFipUser(java.lang.String)
	 */
	public void setFipUser(String fipUser) {
		this.fipUser = fipUser;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#getFipDate()
	 */
	public Date getFipDate() {
		return fipDate;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntityGen#setFipDate(java.util.Date)
	 */
	public void setFipDate(Date fipDate) {
		this.fipDate = fipDate;
	}

	public int hashCode() {
		// Hashes only the oid: a null oid gives 31 * 1 + 0 = 31, any other gives 31 +
		// oid.hashCode(), with int overflow wrapping. Since entity sets hash by this value, an
		// entity whose oid changes while held in such a set may no longer be found by contains or
		// remove.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((getOid() == null) ? 0 : getOid().hashCode());
		return result;
	}

	public boolean equals(Object obj) {
		// Accepts any TableCustomizerEntity, not only the same class, so a column and a filter
		// with equal oids compare equal; two entities whose oids are both null are equal too, so a
		// set treats two entities that have no oid yet as one.
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof TableCustomizerEntity))
			return false;
		TableCustomizerEntity other = (TableCustomizerEntity) obj;
		if (getOid() == null) {
			if (other.getOid() != null)
				return false;
		} else if (!getOid().equals((other.getOid())))
			return false;
		return true;
	}

	public String toString() {
		// Prints the shared fields only; subclasses wrap this text inside their own bracketed
		// output, as in TableCustomizerFilter [TableCustomizerEntity [oid=...],txtValue=...].
		StringBuilder toStringBuilder = new StringBuilder("TableCustomizerEntity [");
		toStringBuilder.append("oid=").append(this.getOid()).append(",");
		toStringBuilder.append("codOwner=").append(this.getCodOwner()).append(",");
		toStringBuilder.append("numMandant=").append(this.getNumMandant()).append(",");
		toStringBuilder.append("fipUser=").append(this.getFipUser()).append(",");
		toStringBuilder.append("fipDate=").append(this.getFipDate());
		toStringBuilder.append("]");
		return toStringBuilder.toString();
	}
}

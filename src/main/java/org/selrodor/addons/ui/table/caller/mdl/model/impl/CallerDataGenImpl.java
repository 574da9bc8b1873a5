/*
 * Field-backed base for the CallerData entity, holding the oid key and three data values. Identity
 * rests on oid alone: equals and hashCode read only that field, while toString prints all four
 * values in a fixed order.
 */
package org.selrodor.addons.ui.table.caller.mdl.model.impl;

import java.math.BigDecimal;
import java.util.Date;

import org.selrodor.addons.ui.table.caller.mdl.model.CallerData;

/**
 * Generated Implementation of persistent entity CallerData
 * 
 */
public abstract class CallerDataGenImpl implements CallerData {

   /**
    * oid for entity
    */
   protected String oid;

   protected Date datCaller;

   protected BigDecimal numCaller;

   protected String codCaller;

   /**
    * oid for entity
    */
   public String getOid() {
      return this.oid;
   }

   public void setOid(final String oid) {
      this.oid = oid;
   }

   public Date getDatCaller() {
      return this.datCaller;
   }

   public void setDatCaller(final Date datCaller) {
      this.datCaller = datCaller;
   }

   public BigDecimal getNumCaller() {
      return this.numCaller;
   }

   public void setNumCaller(final BigDecimal numCaller) {
      this.numCaller = numCaller;
   }

   public String getCodCaller() {
      return this.codCaller;
   }

   public void setCodCaller(final String codCaller) {
      this.codCaller = codCaller;
   }

   /**
    * For oid "A" the result is 31 * 1 + 65 = 96, and a null oid gives 31. Changing oid on an
    * instance held in a hash-based collection moves it to another bucket, so set the key before
    * adding the instance.
    */
   @Override
   public int hashCode() {
      // Hash code depends on the key only.
      final int prime = 31;
      int result = 1;
      result = prime * result + ((getOid() == null) ? 0 : getOid().hashCode());
      return result;
   }

   @Override
   public boolean equals(final Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // Any CallerData implementation with the same oid counts as equal, not only this class.
      if (!(obj instanceof CallerData))
         return false;
      final CallerData other = (CallerData) obj;
      // Two instances whose oid is null compare equal.
      if (getOid() == null) {
          if (other.getOid() != null)
             return false;
      } else if (!getOid().equals(other.getOid()))
          return false;
      return true;
   }


   /**
     * String presentation of all attributes of this class.
   */
    @Override
    public String toString() {
        // Null values print as the text null.
        final StringBuilder toStringBuilder = new StringBuilder("CallerData [");
        toStringBuilder.append("oid=").append(getOid()).append(",");
        toStringBuilder.append("datCaller=").append(getDatCaller()).append(",");
        toStringBuilder.append("numCaller=").append(getNumCaller()).append(",");
        toStringBuilder.append("codCaller=").append(getCodCaller());
        return toStringBuilder.append("]").toString();
    }

}

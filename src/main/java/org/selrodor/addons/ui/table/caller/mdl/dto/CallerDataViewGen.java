package org.selrodor.addons.ui.table.caller.mdl.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Transfer-Object-Type which acts as a facade for entity CallerData.
 * <br>
 * Users should add there custom implementation in subclass CallerDataView instead of changing this class.
 * 
 */
public abstract class CallerDataViewGen implements Serializable  {

   /**
    * Changing this value makes previously serialized instances unreadable.
    */
   private static final long serialVersionUID = 418332250L;

   /**
    * oid for entity
    */
   protected String oid;

   protected Date datCaller;

   protected BigDecimal numCaller;

   protected String codCaller;

   /**
    * Default-Constructor.
    */
   public CallerDataViewGen() {
   }

   /**
    * oid for entity
    * @see #oid
    */
   public String getOid() {
      return this.oid;
   }

   /**
    * A null oid makes saveOrUpdate treat the view as new and route it to save.
    */
   public void setOid(final String value) {
      this.oid = value;
   }

   /**
    * @see #datCaller
    */
   public Date getDatCaller() {
      return this.datCaller;
   }

   public void setDatCaller(final Date value) {
      this.datCaller = value;
   }

   /**
    * @see #numCaller
    */
   public BigDecimal getNumCaller() {
      return this.numCaller;
   }

   public void setNumCaller(final BigDecimal value) {
      this.numCaller = value;
   }

   /**
    * @see #codCaller
    */
   public String getCodCaller() {
      return this.codCaller;
   }

   public void setCodCaller(final String value) {
      this.codCaller = value;
   }

  /**
    * String presentation of all attributes of this class.
  */
   @Override
   public String toString() {
      // Null fields print as "null"; every field is listed, so a new field must be added here too.
      final StringBuilder toStringBuilder = new StringBuilder("CallerDataView [");
      toStringBuilder.append("oid=").append(getOid()).append(",");
      toStringBuilder.append("datCaller=").append(getDatCaller()).append(",");
      toStringBuilder.append("numCaller=").append(getNumCaller()).append(",");
      toStringBuilder.append("codCaller=").append(getCodCaller());
      return toStringBuilder.append("]").toString();
   }

}

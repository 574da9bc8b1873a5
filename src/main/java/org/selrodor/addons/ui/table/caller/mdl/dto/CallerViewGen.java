package org.selrodor.addons.ui.table.caller.mdl.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Transfer-Object-Type which acts as a facade for entity CallerData.
 * <br>
 * Users should add there custom implementation in subclass CallerView instead of changing this class.
 * 
 */
public abstract class CallerViewGen implements Serializable  {

   /**
    * Changing this value makes previously serialized instances unreadable.
    */
   private static final long serialVersionUID = 418288528L;

   /**
    * This view has no oid, so it cannot name a stored entity and no CallerDAS method accepts it.
    */
   protected String codCaller;

   protected Date datCaller;

   protected BigDecimal numCaller;

   /**
    * Default-Constructor.
    */
   public CallerViewGen() {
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
    * String presentation of all attributes of this class.
  */
   @Override
   public String toString() {
      // Null fields print as "null"; keep this list in step with the fields.
      final StringBuilder toStringBuilder = new StringBuilder("CallerView [");
      toStringBuilder.append("codCaller=").append(getCodCaller()).append(",");
      toStringBuilder.append("datCaller=").append(getDatCaller()).append(",");
      toStringBuilder.append("numCaller=").append(getNumCaller());
      return toStringBuilder.append("]").toString();
   }

}

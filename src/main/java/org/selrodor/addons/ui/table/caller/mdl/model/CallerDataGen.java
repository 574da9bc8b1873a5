/*
 * Accessor contract for a CallerData entity: a String oid key plus a date, a decimal number and a
 * String code, each readable and writable.
 */
package org.selrodor.addons.ui.table.caller.mdl.model;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Interface of persistent entity CallerData.
 * 
 */
public interface CallerDataGen {

   /**
    * oid for entity
    */
   public String getOid();

   public void setOid(final String oid);

   public Date getDatCaller();

   public void setDatCaller(final Date datCaller);

   public BigDecimal getNumCaller();

   public void setNumCaller(final BigDecimal numCaller);

   public String getCodCaller();

   public void setCodCaller(final String codCaller);

}

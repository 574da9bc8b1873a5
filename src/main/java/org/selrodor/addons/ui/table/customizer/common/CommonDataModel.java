/*
 * Base class for the column and filter models. It defines the column data types, the filter
 * operators with their display strings, and getValue, which turns filter text into a typed value
 * for a given data type.
 */
package org.selrodor.addons.ui.table.customizer.common;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public abstract class CommonDataModel implements Serializable{
	private static final long serialVersionUID = 1L;
	public enum CodDatatype {
		STRING("String"),
	    DATE("Date"),
	    TIMESTAMP("Timestamp"), //in app abzufangen
	    INTEGER("Integer"),
	    LONG("Long"),
	    FLOAT("Float"),
	    DOUBLE("Double"),
	    BIGDECIMAL("BigDecimal"),
	    DOM("Enum"),
	    BOOL("Boolean");
		private String nativeName;

		private CodDatatype(String nativeName){
			this.nativeName=nativeName;
		}
		
		/**
		 * Matches the constant name exactly and with case, so "DOM" matches but "Enum" does not.
		 * Unknown or null input returns null rather than throwing.
		 */
		public static CodDatatype parse(String codDataType) {
			for (CodDatatype type : values()) {
				if(type.name().equals(codDataType)){
					return type;
				}
			}
			return null;
		}
		
		/**
		 * Matches the nativeName instead, so "Enum" gives DOM. Unlike parse, it throws
		 * IllegalArgumentException when nothing matches.
		 */
		public static CodDatatype getCodDatatypeByNativeName(String attrTypename) {
			for (CodDatatype cod : values()) {
				if(cod.nativeName.equals(attrTypename))
					return cod;
			}
			throw new IllegalArgumentException("Illegal typename: "+attrTypename);
		}
	}	
	public enum FilterOperator {
		 lt("<"),
		 gt(">") ,
		 ge(">="),
		 le("<="),
		 eq("="),
		 neq("!="),
		 like("WIE"),
		 notlike("NICHT WIE"),
		 isnull("LEER");
		String stringVal;
		/**
		 * Compares display strings without regard to case and throws IllegalArgumentException with
		 * the input when no operator matches.
		 */
		public static FilterOperator getFilterOperatorByString(String op){
			
			for (FilterOperator fo : values()) {
				if(fo.getStringValue().equalsIgnoreCase(op))
					return fo;
			}
			throw new IllegalArgumentException(op);
		}
		/**
		 * Compares constant names without regard to case, so "NEQ" gives neq.
		 */
		public static FilterOperator getFilterOperatorByNormalizedName(String op){
			
			for (FilterOperator fo : values()) {
				if(fo.name().equalsIgnoreCase(op))
					return fo;
			}
			throw new IllegalArgumentException(op);
		}
		
		private FilterOperator(String stringValue) {
			stringVal=stringValue;
		}
		public String getStringValue(){
			return stringVal;
		}
	}
	public Object getValue(CodDatatype type,String formatpattern,String txtValue) {
		Object val=txtValue;
		if(type==null)
			return txtValue;
		switch (type) {
		case STRING:
		// STRING and TIMESTAMP keep the raw text, and DOM and BOOL do too through the default
		// branch.
		case TIMESTAMP:
			val = txtValue;
			break;
		case DATE:
			try {
				// The pattern here is fixed and is not taken from formatpattern. A ParseException
				// becomes an IllegalArgumentException that names the text.
				val = new SimpleDateFormat("yyyyMMdd").parse(txtValue);
			} catch (ParseException e) {
				throw new IllegalArgumentException("failed to parse date: "+txtValue);
			}
			break;
		case BIGDECIMAL:
			// Each numeric case throws NumberFormatException on text that is not a valid number of
			// its type, such as "1.5" for INTEGER.
			val = new BigDecimal(txtValue);
			break;
		case INTEGER:
			val = new Integer(txtValue);
			break;
		case LONG:
			val = new Long(txtValue);
			break;
		case DOUBLE:
			val = new Double(txtValue);
			break;
		case FLOAT:
			val = new Float(txtValue);
			break;
		default:
			break;
		}
		return val;
	}
}

/*
 * Holds one table column's display and filter settings as a serializable bean: sort position and
 * direction, order, visibility, widths, index, data type code, formatter pattern and filter flags.
 * It also carries the oid, codOwner, numMandant, fipUser and fipDate fields that the other views
 * declare too. Every field is a plain getter/setter pair with no validation, so nulls and any
 * numeric range pass through unchanged. Filters hang off the column in a list that
 * addTableCustomizerFilter creates on first use. The owning table is recorded only as the String
 * tableCustomizerTableOid, and toString reports every scalar field but not the filter list.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Abstract, so instances come from a concrete subclass such as TableCustomizerColumnView. Fields
 * are protected, so subclasses can read them directly without going through the getters.
 */
public abstract class TableCustomizerColumnViewGen implements
        Serializable {

    /**
     * Serialization version of this class; if it changes, streams written with the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1515589651L;
	/**
	 * Null until the first addTableCustomizerFilter or setTableCustomizerFilter call. Its elements
	 * are filter views whose tableCustomizerColumnOid no code here keeps in step with this column.
	 */
	protected List<TableCustomizerFilterView> tableCustomizerFilter;
	protected String oid;
	protected String codOwner;
	protected Integer numMandant;
	protected String fipUser;
	protected Date fipDate;
	protected String namColumn;
	protected String txtColumn;
	protected Integer numSort;
	/**
	 * Wrapper types are used throughout, so null means unset; unboxing a null Boolean or Integer
	 * into a primitive throws NullPointerException.
	 */
	protected Boolean bolAscending;
	protected Integer numOrder;
	protected Boolean bolVisible;
	protected Integer numDefaultWidth;
	protected Integer numColumnIndex;
	/**
	 * BigDecimal keeps the exact decimal value and scale, so 1.0 and 1.00 differ under equals but
	 * are equal under compareTo.
	 */
	protected BigDecimal ratDefault;
	protected Boolean bolIsStretchColumn;
	protected Integer numDefaultMinWith;
	protected Boolean bolIsResizable;
	protected String codDataType;
	protected Boolean bolAndFilter;
	protected Boolean bolIsNullableFilter;
	protected String txtFormatterPattern;
	/**
	 * Links to the owning table only by its oid string; no table object is held, so the table has
	 * to be found by that value.
	 */
	protected String tableCustomizerTableOid;

	/**
	 * Returns the live list, not a copy, so changes made through it show up in this object; the
	 * result may be null.
	 */
	public List<TableCustomizerFilterView> getTableCustomizerFilter() {
		return tableCustomizerFilter;
	}

	/**
	 * Stores the given reference as is. Passing null resets to the unset state, which a later
	 * addTableCustomizerFilter replaces with a fresh ArrayList.
	 */
	public void setTableCustomizerFilter(List<TableCustomizerFilterView> tableCustomizerFilter) {
		this.tableCustomizerFilter = tableCustomizerFilter;
	}

	public void addTableCustomizerFilter(TableCustomizerFilterView tableCustomizerFilter) {
		// Rejects null before touching the list, so a failed call leaves a null list null instead
		// of creating an empty one.
		if (tableCustomizerFilter == null) {
			throw new IllegalArgumentException("parameter 'tableCustomizerFilter' must not be null");
		}

		// Creates the list lazily: on a new object the first add yields a list of size 1 and the
		// second size 2. Duplicates are kept because nothing checks for them. If the list came
		// from the setter and is fixed-size or unmodifiable, add throws
		// UnsupportedOperationException.
		if (getTableCustomizerFilter() == null) {
			this.tableCustomizerFilter = new ArrayList<TableCustomizerFilterView>();
		}

		this.tableCustomizerFilter.add(tableCustomizerFilter);
	}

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
	 * Returns the stored Date instance itself, so mutating it changes this object's value.
	 */
	public Date getFipDate() {
		return fipDate;
	}

	public void setFipDate(Date fipDate) {
		this.fipDate = fipDate;
	}

	public String getNamColumn() {
		return namColumn;
	}

	public void setNamColumn(String namColumn) {
		this.namColumn = namColumn;
	}

	public String getTxtColumn() {
		return txtColumn;
	}

	public void setTxtColumn(String txtColumn) {
		this.txtColumn = txtColumn;
	}

	public Integer getNumSort() {
		return numSort;
	}

	public void setNumSort(Integer numSort) {
		this.numSort = numSort;
	}

	public Boolean getBolAscending() {
		return bolAscending;
	}

	public void setBolAscending(Boolean bolAscending) {
		this.bolAscending = bolAscending;
	}

	public Integer getNumOrder() {
		return numOrder;
	}

	public void setNumOrder(Integer numOrder) {
		this.numOrder = numOrder;
	}

	public Boolean getBolVisible() {
		return bolVisible;
	}

	public void setBolVisible(Boolean bolVisible) {
		this.bolVisible = bolVisible;
	}

	public Integer getNumDefaultWidth() {
		return numDefaultWidth;
	}

	public void setNumDefaultWidth(Integer numDefaultWidth) {
		this.numDefaultWidth = numDefaultWidth;
	}

	public Integer getNumColumnIndex() {
		return numColumnIndex;
	}

	public void setNumColumnIndex(Integer numColumnIndex) {
		this.numColumnIndex = numColumnIndex;
	}

	public BigDecimal getRatDefault() {
		return ratDefault;
	}

	public void setRatDefault(BigDecimal ratDefault) {
		this.ratDefault = ratDefault;
	}

	public Boolean getBolIsStretchColumn() {
		return bolIsStretchColumn;
	}

	public void setBolIsStretchColumn(Boolean bolIsStretchColumn) {
		this.bolIsStretchColumn = bolIsStretchColumn;
	}

	public Integer getNumDefaultMinWith() {
		return numDefaultMinWith;
	}

	public void setNumDefaultMinWith(Integer numDefaultMinWith) {
		this.numDefaultMinWith = numDefaultMinWith;
	}

	public Boolean getBolIsResizable() {
		return bolIsResizable;
	}

	public void setBolIsResizable(Boolean bolIsResizable) {
		this.bolIsResizable = bolIsResizable;
	}

	public String getCodDataType() {
		return codDataType;
	}

	public void setCodDataType(String codDataType) {
		this.codDataType = codDataType;
	}

	public Boolean getBolAndFilter() {
		return bolAndFilter;
	}

	public void setBolAndFilter(Boolean bolAndFilter) {
		this.bolAndFilter = bolAndFilter;
	}

	public Boolean getBolIsNullableFilter() {
		return bolIsNullableFilter;
	}

	public void setBolIsNullableFilter(Boolean bolIsNullableFilter) {
		this.bolIsNullableFilter = bolIsNullableFilter;
	}

	public String getTxtFormatterPattern() {
		return txtFormatterPattern;
	}

	public void setTxtFormatterPattern(String txtFormatterPattern) {
		this.txtFormatterPattern = txtFormatterPattern;
	}

	public String getTableCustomizerTableOid() {
		return tableCustomizerTableOid;
	}

	public void setTableCustomizerTableOid(String tableCustomizerTableOid) {
		this.tableCustomizerTableOid = tableCustomizerTableOid;
	}

    @Override
    public String toString() {
		// The prefix always names TableCustomizerColumnView, even when called on another subclass.
		// Fields are read through the getters, so overrides are reflected in the output.
		final StringBuilder toStringBuilder = new StringBuilder("TableCustomizerColumnView [");
        // Null fields print as the text null, giving for example oid=null,codOwner=null, on a
        // fresh object.
        toStringBuilder.append("oid=").append(getOid()).append(",");
        toStringBuilder.append("codOwner=").append(getCodOwner()).append(",");
        toStringBuilder.append("numMandant=").append(getNumMandant()).append(",");
        toStringBuilder.append("fipUser=").append(getFipUser()).append(",");
        toStringBuilder.append("fipDate=").append(getFipDate()).append(",");
        toStringBuilder.append("namColumn=").append(getNamColumn()).append(",");
        toStringBuilder.append("txtColumn=").append(getTxtColumn()).append(",");
        toStringBuilder.append("numSort=").append(getNumSort()).append(",");
        toStringBuilder.append("bolAscending=").append(getBolAscending()).append(",");
        toStringBuilder.append("numOrder=").append(getNumOrder()).append(",");
        toStringBuilder.append("bolVisible=").append(getBolVisible()).append(",");
        toStringBuilder.append("numDefaultWidth=").append(getNumDefaultWidth()).append(",");
        toStringBuilder.append("numColumnIndex=").append(getNumColumnIndex()).append(",");
        toStringBuilder.append("ratDefault=").append(getRatDefault()).append(",");
        toStringBuilder.append("bolIsStretchColumn=").append(getBolIsStretchColumn()).append(",");
        toStringBuilder.append("numDefaultMinWith=").append(getNumDefaultMinWith()).append(",");
        toStringBuilder.append("bolIsResizable=").append(getBolIsResizable()).append(",");
        toStringBuilder.append("codDataType=").append(getCodDataType()).append(",");
        toStringBuilder.append("bolAndFilter=").append(getBolAndFilter()).append(",");
        toStringBuilder.append("bolIsNullableFilter=").append(getBolIsNullableFilter()).append(",");
        toStringBuilder.append("txtFormatterPattern=").append(getTxtFormatterPattern()).append(",");
        // The last field has no trailing comma. The filter list is left out, so the output does
        // not grow with the number of filters.
        toStringBuilder.append("tableCustomizerTableOid=").append(getTableCustomizerTableOid());
        return toStringBuilder.append("]").toString();
    }
}

/*
 * Holds the state of one customized table column: display, sort, width and filter settings, the
 * set of filters attached to it and the table that owns it. The filter set and the owner link are
 * this class's ends of two bidirectional associations, and the add, remove and set methods keep
 * both sides in step by calling the matching method on the other object, which calls back and
 * stops at a membership or identity check. The filter set is created lazily, handed out only as a
 * read-only view, and compares members through the oid-based equality inherited from the entity
 * base class.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model.impl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;

public abstract class TableCustomizerColumnGenImpl extends TableCustomizerEntityImpl implements TableCustomizerColumn {

	/**
	 * Every scalar property below uses an object type, so null is a valid value meaning unset;
	 * nothing in this class supplies defaults or checks ranges.
	 */
	protected String namColumn;

	protected String txtColumn;

	protected Integer numSort;

	protected Boolean bolAscending;

	protected Integer numOrder;

	protected Boolean bolVisible;

	protected Integer numDefaultWidth;

	protected Integer numColumnIndex;

	protected BigDecimal ratDefault;

	protected Boolean bolIsStretchColumn;

	protected Integer numDefaultMinWith;

	protected Boolean bolIsResizable;

	protected String codDataType;

	protected Boolean bolAndFilter;

	protected Boolean bolIsNullableFilter;

	protected String txtFormatterPattern;

	/**
	 * Created lazily by getTableCustomizerFilter and null until that getter or an add runs;
	 * hasTableCustomizerFilter and removeAllTableCustomizerFilter treat null as empty.
	 */
	protected Set<TableCustomizerFilter> tableCustomizerFilter;

	/**
	 * The owning table, or null when detached; change it only through setTableCustomizerTable so
	 * the table's column set stays consistent.
	 */
	protected TableCustomizerTable tableCustomizerTable;

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getNamColumn()
	 */
	public String getNamColumn() {
		return namColumn;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setNamColumn(java.lang.String)
	 */
	public void setNamColumn(String namColumn) {
		this.namColumn = namColumn;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getTxtColumn()
	 */
	public String getTxtColumn() {
		return txtColumn;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setTxtColumn(java.lang.String)
	 */
	public void setTxtColumn(String txtColumn) {
		this.txtColumn = txtColumn;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getNumSort()
	 */
	public Integer getNumSort() {
		return numSort;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setNumSort(java.lang.Integer)
	 */
	public void setNumSort(Integer numSort) {
		this.numSort = numSort;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getBolAscending()
	 */
	public Boolean getBolAscending() {
		return bolAscending;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setBolAscending(java.lang.Boolean)
	 */
	public void setBolAscending(Boolean bolAscending) {
		this.bolAscending = bolAscending;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getNumOrder()
	 */
	public Integer getNumOrder() {
		return numOrder;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setNumOrder(java.lang.Integer)
	 */
	public void setNumOrder(Integer numOrder) {
		this.numOrder = numOrder;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getBolVisible()
	 */
	public Boolean getBolVisible() {
		return bolVisible;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setBolVisible(java.lang.Boolean)
	 */
	public void setBolVisible(Boolean bolVisible) {
		this.bolVisible = bolVisible;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getNumDefaultWidth()
	 */
	public Integer getNumDefaultWidth() {
		return numDefaultWidth;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setNumDefaultWidth(java.lang.Integer)
	 */
	public void setNumDefaultWidth(Integer numDefaultWidth) {
		this.numDefaultWidth = numDefaultWidth;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getNumColumnIndex()
	 */
	public Integer getNumColumnIndex() {
		return numColumnIndex;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setNumColumnIndex(java.lang.Integer)
	 */
	public void setNumColumnIndex(Integer numColumnIndex) {
		this.numColumnIndex = numColumnIndex;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getRatDefault()
	 */
	public BigDecimal getRatDefault() {
		return ratDefault;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setRatDefault(java.math.BigDecimal)
	 */
	public void setRatDefault(BigDecimal ratDefault) {
		this.ratDefault = ratDefault;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getBolIsStretchColumn()
	 */
	public Boolean getBolIsStretchColumn() {
		return bolIsStretchColumn;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setBolIsStretchColumn(java.lang.Boolean)
	 */
	public void setBolIsStretchColumn(Boolean bolIsStretchColumn) {
		this.bolIsStretchColumn = bolIsStretchColumn;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getNumDefaultMinWith()
	 */
	public Integer getNumDefaultMinWith() {
		return numDefaultMinWith;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setNumDefaultMinWith(java.lang.Integer)
	 */
	public void setNumDefaultMinWith(Integer numDefaultMinWith) {
		this.numDefaultMinWith = numDefaultMinWith;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getBolIsResizable()
	 */
	public Boolean getBolIsResizable() {
		return bolIsResizable;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setBolIsResizable(java.lang.Boolean)
	 */
	public void setBolIsResizable(Boolean bolIsResizable) {
		this.bolIsResizable = bolIsResizable;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getCodDataType()
	 */
	public String getCodDataType() {
		return codDataType;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setCodDataType(java.lang.String)
	 */
	public void setCodDataType(String codDataType) {
		this.codDataType = codDataType;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getBolAndFilter()
	 */
	public Boolean getBolAndFilter() {
		return bolAndFilter;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setBolAndFilter(java.lang.Boolean)
	 */
	public void setBolAndFilter(Boolean bolAndFilter) {
		this.bolAndFilter = bolAndFilter;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getBolIsNullableFilter()
	 */
	public Boolean getBolIsNullableFilter() {
		return bolIsNullableFilter;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setBolIsNullableFilter(java.lang.Boolean)
	 */
	public void setBolIsNullableFilter(Boolean bolIsNullableFilter) {
		this.bolIsNullableFilter = bolIsNullableFilter;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getTxtFormatterPattern()
	 */
	public String getTxtFormatterPattern() {
		return txtFormatterPattern;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setTxtFormatterPattern(java.lang.String)
	 */
	public void setTxtFormatterPattern(String txtFormatterPattern) {
		this.txtFormatterPattern = txtFormatterPattern;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getTableCustomizerFilter()
	 */
	public Set<TableCustomizerFilter> getTableCustomizerFilter() {
		// Creates the backing HashSet on first call, so the result is never null. The returned
		// view is read-only but live: later adds and removes show through it, while an attempt to
		// modify it throws UnsupportedOperationException, which keeps every change on the add and
		// remove methods that also update each filter's back-reference.
		if (tableCustomizerFilter == null)
			tableCustomizerFilter = new HashSet<TableCustomizerFilter>();
		return Collections.unmodifiableSet(tableCustomizerFilter);
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#hasTableCustomizerFilter()
	 */
	public boolean hasTableCustomizerFilter() {
		// Reads the field directly instead of the getter, so checking for filters does not
		// allocate an empty set.
		return tableCustomizerFilter != null && !tableCustomizerFilter.isEmpty();
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#addTableCustomizerFilter(TableCustomizerFilter)
	 */
	public void addTableCustomizerFilter(TableCustomizerFilter tableCustomizerFilter) {
		// Null is rejected before any change, so the set never holds null.
		if (tableCustomizerFilter == null)
			throw new IllegalArgumentException("parameter 'tableCustomizerFilter' must not be null");

		// The getter call also initialises the field that the next line uses directly. Membership
		// follows the oid-based equals from the entity base, so a filter with the same oid as one
		// already held, including two filters whose oids are both null, is skipped.
		if (!this.getTableCustomizerFilter().contains(tableCustomizerFilter)) {
			this.tableCustomizerFilter.add(tableCustomizerFilter);
			// Tracing filter f added to this column: f is stored, then
			// f.setTableCustomizerColumn(this) sees a different column, detaches f from any
			// previous column, stores this and calls back here, where contains is now true, so the
			// exchange ends after one round.
			tableCustomizerFilter.setTableCustomizerColumn(this);
		}
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#removeTableCustomizerFilter(TableCustomizerFilter)
	 */
	public void removeTableCustomizerFilter(TableCustomizerFilter tableCustomizerFilter) {
		if (tableCustomizerFilter == null)
			throw new IllegalArgumentException("parameter 'tableCustomizerFilter' must not be null");

		// Only a filter actually held here is detached, so calling this with a filter of another
		// column changes nothing and leaves that filter's link alone.
		if (this.getTableCustomizerFilter().contains(tableCustomizerFilter)) {
			this.tableCustomizerFilter.remove(tableCustomizerFilter);
			// Clearing f's back-reference re-enters this method through f's setter while f still
			// points here; contains is now false, so that inner call does nothing and the setter
			// then sets the link to null.
			tableCustomizerFilter.setTableCustomizerColumn(null);
		}
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#removeAllTableCustomizerFilter()
	 */
	public void removeAllTableCustomizerFilter() {
		// Works on a copy because each removal shrinks the set, and iterating the set itself while
		// removing would throw ConcurrentModificationException; a null field means no filter was
		// ever added, so nothing is created.
		if (tableCustomizerFilter != null)
			for (TableCustomizerFilter filter : new ArrayList<TableCustomizerFilter>(tableCustomizerFilter))
				removeTableCustomizerFilter(filter);
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#getTableCustomizerTable()
	 */
	public TableCustomizerTable getTableCustomizerTable() {
		return tableCustomizerTable;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn#setTableCustomizerTable(TableCustomizerTable)
	 */
	public void setTableCustomizerTable(TableCustomizerTable tableCustomizerTable) {
		// Compares by identity, not equals: assigning the same table is a no-op, and this check is
		// what ends the callback from the table's add and remove methods.
		if (this.tableCustomizerTable != tableCustomizerTable) {
			// Detaching from the old table first makes it call back here with null; that inner
			// call clears the field, and the outer call then overwrites it.
			if (this.tableCustomizerTable != null)
				this.tableCustomizerTable.removeTableCustomizerColumns(this);

			// The field must hold the new table before the add below, so the table's callback to
			// this setter finds it unchanged and returns. Example: moving a column from table A to
			// table B ends with the column only in B's set and pointing at B.
			this.tableCustomizerTable = tableCustomizerTable;

			if (tableCustomizerTable != null)
				tableCustomizerTable.addTableCustomizerColumns(this);
		}
	}

	/**
	 * Prefixes the entity fields from the base class, then each scalar property, printing null
	 * values as the text null; the filter set and the owning table are left out, so printing a
	 * column does not walk into related objects.
	 */
	public String toString() {
		StringBuilder toStringBuilder = new StringBuilder("TableCustomizerColumn [");
		toStringBuilder.append(super.toString()).append(",");
		toStringBuilder.append("namColumn=").append(this.getNamColumn()).append(",");
		toStringBuilder.append("txtColumn=").append(this.getTxtColumn()).append(",");
		toStringBuilder.append("numSort=").append(this.getNumSort()).append(",");
		toStringBuilder.append("bolAscending=").append(this.getBolAscending()).append(",");
		toStringBuilder.append("numOrder=").append(this.getNumOrder()).append(",");
		toStringBuilder.append("bolVisible=").append(this.getBolVisible()).append(",");
		toStringBuilder.append("numDefaultWidth=").append(this.getNumDefaultWidth()).append(",");
		toStringBuilder.append("numColumnIndex=").append(this.getNumColumnIndex()).append(",");
		toStringBuilder.append("ratDefault=").append(this.getRatDefault()).append(",");
		toStringBuilder.append("bolIsStretchColumn=").append(this.getBolIsStretchColumn()).append(",");
		toStringBuilder.append("numDefaultMinWith=").append(this.getNumDefaultMinWith()).append(",");
		toStringBuilder.append("bolIsResizable=").append(this.getBolIsResizable()).append(",");
		toStringBuilder.append("codDataType=").append(this.getCodDataType()).append(",");
		toStringBuilder.append("bolAndFilter=").append(this.getBolAndFilter()).append(",");
		toStringBuilder.append("bolIsNullableFilter=").append(this.getBolIsNullableFilter()).append(",");
		toStringBuilder.append("txtFormatterPattern=").append(this.getTxtFormatterPattern());
		toStringBuilder.append("]");
		return toStringBuilder.toString();
	}
}

/*
 * Holds a filter's text value and operator code and the column it applies to. The column link is
 * one end of a bidirectional association whose other end is the column's filter set, and setting
 * the link here or adding and removing through the column both end in the same state on each side.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model.impl;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter;

public abstract class TableCustomizerFilterGenImpl extends TableCustomizerEntityImpl implements TableCustomizerFilter {

	protected String txtValue;

	protected String codFilterOperator;

	/**
	 * The owning column, or null when detached; change it only through the setter so the column's
	 * filter set stays in step.
	 */
	protected TableCustomizerColumn tableCustomizerColumn;

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter#getTxtValue()
	 */
	public String getTxtValue() {
		return txtValue;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter#setTxtValue(java.lang.String)
	 */
	public void setTxtValue(String txtValue) {
		this.txtValue = txtValue;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter#getCodFilterOperator()
	 */
	public String getCodFilterOperator() {
		return codFilterOperator;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter#setCodFilterOperator(java.lang.String)
	 */
	public void setCodFilterOperator(String codFilterOperator) {
		this.codFilterOperator = codFilterOperator;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter#getTableCustomizerColumn()
	 */
	public TableCustomizerColumn getTableCustomizerColumn() {
		return tableCustomizerColumn;
	}

	/* (non-Javadoc)
	 * @see org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter#setTableCustomizerColumn(TableCustomizerColumn)
	 */
	public void setTableCustomizerColumn(TableCustomizerColumn tableCustomizerColumn) {
		// Moving a filter from column A to column B: A.removeTableCustomizerFilter(this) drops it
		// from A's set and calls back here with null, which re-enters while the field still holds
		// A, finds it already gone from A's set and clears the field; then the field becomes B and
		// B.addTableCustomizerFilter(this) adds it and calls back with B, which this identity
		// check turns into a no-op. Assigning the field before calling add is what stops that
		// recursion.
		if (this.tableCustomizerColumn != tableCustomizerColumn) {
			if (this.tableCustomizerColumn != null)
				this.tableCustomizerColumn.removeTableCustomizerFilter(this);

			this.tableCustomizerColumn = tableCustomizerColumn;

			if (tableCustomizerColumn != null)
				tableCustomizerColumn.addTableCustomizerFilter(this);
		}
	}

	/**
	 * Prints the entity fields and the two filter values, but not the column, so printing does not
	 * walk into related objects.
	 */
	public String toString() {
		StringBuilder toStringBuilder = new StringBuilder("TableCustomizerFilter [");
		toStringBuilder.append(super.toString()).append(",");
		toStringBuilder.append("txtValue=").append(this.getTxtValue()).append(",");
		toStringBuilder.append("codFilterOperator=").append(this.getCodFilterOperator());
		toStringBuilder.append("]");
		return toStringBuilder.toString();
	}
}

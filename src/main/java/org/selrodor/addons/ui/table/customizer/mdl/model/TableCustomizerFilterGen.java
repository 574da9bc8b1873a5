/*
 * Declares a filter entry: a text value, an operator code, and the column it belongs to, whose
 * filter set the implementation keeps in step.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

public interface TableCustomizerFilterGen extends TableCustomizerEntity {

	public String getTxtValue();

	public void setTxtValue(String txtValue);

	public String getCodFilterOperator();

	public void setCodFilterOperator(String codFilterOperator);

	public TableCustomizerColumn getTableCustomizerColumn();

	public void setTableCustomizerColumn(TableCustomizerColumn tableCustomizerColumn);
}

/*
 * Holds one filter condition: an operator and its value text, stored exactly as given.
 */
package org.selrodor.addons.ui.table.customizer.common;

public class CommonFilterModel extends CommonDataModel {
	private static final long serialVersionUID = 1L;

	private String txtValue;
	private FilterOperator codFilterOperator;

	public CommonFilterModel(FilterOperator op, String value) {
		this.codFilterOperator = op;
		this.txtValue = value;
    }
	/**
	 * Leaves the operator and value null until the setters fill them.
	 */
	public CommonFilterModel() {
	}
	public void setCodFilterOperator(FilterOperator codFilterOperator) {
		this.codFilterOperator = codFilterOperator;
	}
	public FilterOperator getCodFilterOperator() {
		return codFilterOperator;
	}
	public void setTxtValue(String txtValue) {
		this.txtValue = txtValue;
	}
	public String getTxtValue() {
		return txtValue;
	}

}

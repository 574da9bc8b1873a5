package org.selrodor.addons.ui.table.customizer.common;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The table models of one user and mandant, one per table name.
 */
public class CommonUserModel implements Serializable {
	private static final long serialVersionUID = 1L;

	private String codUser;

	private Integer numMandant;

	private Map<String, CommonTableModel> tableModels=new LinkedHashMap<String, CommonTableModel>();

	public void setCodUser(String codUser) {
		this.codUser = codUser;
	}
	public void setNumMandant(Integer numMandant) {
		this.numMandant = numMandant;
	}
	/**
	 * Adds the model under its namTable, replacing an earlier model of the same table.
	 */
	public void setTableModel(CommonTableModel tableModel) {
		tableModels.put(tableModel.getNamTable(), tableModel);
	}
}

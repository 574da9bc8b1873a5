/*
 * Service for the table customizer UI that finds users and their tables as view objects. It also
 * converts a user's stored settings to and from the common user and table models. getUserModel and
 * getTableModel read settings, while persist writes one table model for a given user and mandant.
 */
package org.selrodor.addons.ui.table.customizer.mdl.service;

import org.selrodor.addons.ui.table.customizer.common.CommonTableModel;
import org.selrodor.addons.ui.table.customizer.common.CommonUserModel;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerTableView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.TableCustomizerUserView;
import org.selrodor.addons.ui.table.customizer.mdl.dto.UserTableView;

public interface TableCustomizerService {
	
	TableCustomizerUserView findUser(String codUser, Integer mandant);

	TableCustomizerTableView findTableForUser(String codUser, Integer mandant,
			String tableFQName);

	UserTableView findTableViewForUser(String codUser, Integer mandant,
			String tableName);
	
	CommonUserModel getUserModel(String user, int mandant);

	CommonTableModel getTableModel(String user, int mandant,
			String fqTableName);

	void persist(CommonTableModel commonTableModel, String user, int mandant);
	
}

/*
 * Concrete user-table view; all fields and behavior come from UserTableViewGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

public class UserTableView extends UserTableViewGen {

    private static final long serialVersionUID = 1L;

}

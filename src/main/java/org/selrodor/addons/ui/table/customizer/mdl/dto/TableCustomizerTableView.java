/*
 * Concrete table view; all fields and behavior come from TableCustomizerTableViewGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

public class TableCustomizerTableView extends TableCustomizerTableViewGen {

    private static final long serialVersionUID = 1L;

}

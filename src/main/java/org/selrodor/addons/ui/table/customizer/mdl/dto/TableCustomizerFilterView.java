/*
 * Concrete filter view; all fields and behavior come from TableCustomizerFilterViewGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

public class TableCustomizerFilterView extends TableCustomizerFilterViewGen {

    private static final long serialVersionUID = 1L;

}

/*
 * Concrete user view; all fields and behavior come from TableCustomizerUserViewGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

public class TableCustomizerUserView extends TableCustomizerUserViewGen {

    private static final long serialVersionUID = 1L;

}

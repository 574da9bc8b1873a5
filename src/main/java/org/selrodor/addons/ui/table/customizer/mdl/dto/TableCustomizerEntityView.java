/*
 * Concrete entity view; all fields and behavior come from TableCustomizerEntityViewGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

public class TableCustomizerEntityView extends TableCustomizerEntityViewGen {

    private static final long serialVersionUID = 1L;

}

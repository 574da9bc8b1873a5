/*
 * Concrete column view; all fields and behavior come from TableCustomizerColumnViewGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.dto;

public class TableCustomizerColumnView extends TableCustomizerColumnViewGen {

    private static final long serialVersionUID = 1L;

}

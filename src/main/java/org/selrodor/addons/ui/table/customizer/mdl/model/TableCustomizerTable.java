/*
 * Public table type; all its members come from TableCustomizerTableGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

public interface TableCustomizerTable extends TableCustomizerTableGen {
}

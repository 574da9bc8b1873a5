/*
 * Public column type; all its members come from TableCustomizerColumnGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

public interface TableCustomizerColumn extends TableCustomizerColumnGen {
}

/*
 * Public filter type; all its members come from TableCustomizerFilterGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

public interface TableCustomizerFilter extends TableCustomizerFilterGen {
}

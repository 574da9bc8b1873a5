/*
 * Public entity type; all its members come from TableCustomizerEntityGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

public interface TableCustomizerEntity extends TableCustomizerEntityGen {
}

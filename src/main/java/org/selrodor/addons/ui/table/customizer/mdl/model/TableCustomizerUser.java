/*
 * Public user type; all its members come from TableCustomizerUserGen.
 */
package org.selrodor.addons.ui.table.customizer.mdl.model;

public interface TableCustomizerUser extends TableCustomizerUserGen {
}

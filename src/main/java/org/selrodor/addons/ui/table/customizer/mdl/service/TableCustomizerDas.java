/*
 * Service contract for user and table data access, identical to the interface it extends.
 */
package org.selrodor.addons.ui.table.customizer.mdl.service;

public interface TableCustomizerDas extends TableCustomizerDasGen {

}

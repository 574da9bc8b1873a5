/*
 * Entity type for CallerData, adding nothing to the generated CallerDataGen accessors.
 */
package org.selrodor.addons.ui.table.caller.mdl.model;

public interface CallerData extends CallerDataGen {

}

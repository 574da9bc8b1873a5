/*
 * Service contract for CallerData, adding nothing to the generated CallerDASGen operations.
 */
package org.selrodor.addons.ui.table.caller.mdl.service;

public interface CallerDAS extends CallerDASGen {

}

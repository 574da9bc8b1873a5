package org.selrodor.addons.ui.table.caller.mdl.dto;

/**
 * Transfer-Object-Type which acts as a facade for entity CallerData.
 * <br>
 * Users should add there custom implementation here.
 * 
 */
public class CallerView extends CallerViewGen {

    /**
     * Changing this value makes previously serialized views unreadable.
     */
    private static final long serialVersionUID = 1L;

}

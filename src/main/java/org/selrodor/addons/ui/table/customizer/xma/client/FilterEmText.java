package org.selrodor.addons.ui.table.customizer.xma.client;

import at.spardat.xma.page.PageClient;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;

/**
 * One criterion row of the filter dialog for a string, number or date column: operator, value
 * (typed through the column's formatter) and the AND/OR link.
 */
public class FilterEmText extends FilterEmTextGen {

    /**
     * Constructor.
     * <br>
     * @param parent_
     */
    public FilterEmText(PageClient parent_) {
        super(parent_);
    }

	/*
	 * Derived methods ===============================================================================================
	 */

	public void stateChanged() {
		super.stateChanged();

		// Add is enabled only when the value has no validation error and an operator is selected.
		boolean valid = !hasValidationError(this.valueFilterW);
		valid = valid && this.operatorCombo.getSelected() != null;
		this.addButtonW.setEnabled(valid);

		// refresh parent-panel states
		((FilterPage) this.getParent()).updateApplyFilterButton();
	}

	protected void addButtonWEvent() {
		((FilterPage) this.getParent()).addFilter();
	}

	protected void removeButtonWEvent() {
		((FilterPage) this.getParent()).removeFilter(this);
	}


	protected void clientEvent(SelectionEvent event, int type) {
	    super.clientEvent(event, type);

	    // Only an actual link operand selection is passed to the parent, along with this filter.
	    if (event.widget == this.linkOperandComboW && SWT.Selection == type) {
	        if (this.linkOperandCombo.getSelected() != null) {
	            ((FilterPage) this.getParent()).adjustFilterLinkOperators(this.linkOperandCombo.getSelected(), this);
	        }
	    }
	}

	protected void createWidgets() {
	    super.createWidgets();

	    ((FilterPage) this.getParent()).applyUIPref(getComposite());
	    // The value field takes the parent page's current formatter once the widgets exist.
	    this.valueFilter.setFmt(((FilterPage) this.getParent()).getCurrentFmt());
	}
}

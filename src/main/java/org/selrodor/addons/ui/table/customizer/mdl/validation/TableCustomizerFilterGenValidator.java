/*
 * Checks a table-customizer filter. The typed validate runs the inherited two-argument checks,
 * then requires the tableCustomizerColumn reference unless isTableCustomizerColumnRequired is
 * overridden to return false, and returns the collected errors.
 */
package org.selrodor.addons.ui.table.customizer.mdl.validation;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerFilter;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public abstract class TableCustomizerFilterGenValidator extends TableCustomizerEntityValidator {
    public boolean isTableCustomizerColumnRequired(TableCustomizerFilter entity) {
        return Boolean.TRUE;
    }

	public boolean supports(Class entityClass) {
		return TableCustomizerFilter.class.isAssignableFrom(entityClass);
	}

	public Errors validate(TableCustomizerFilter entity) {
		Errors errors = createErrors(entity);
		super.validate(entity, errors);
		validate(entity, errors);
		return errors;
	}

	/**
	 * Only the column reference is checked here; the inherited checks run only through the typed
	 * validate above.
	 */
	public void validate(Object entity, Errors errors) {
	    TableCustomizerFilter e = (TableCustomizerFilter) entity;

		if (isTableCustomizerColumnRequired(e)) {
	    	ValidationUtils.rejectIfEmpty                (errors, "tableCustomizerColumn", "field.required");
		}

	}
}

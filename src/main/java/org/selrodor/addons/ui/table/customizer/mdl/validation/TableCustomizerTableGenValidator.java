/*
 * Checks a table-customizer table. The typed validate gathers the inherited two-argument checks,
 * then requires a namTable name and a tableCustomizerUser reference and caps namTable at 255. It
 * returns one Errors object holding all findings.
 */
package org.selrodor.addons.ui.table.customizer.mdl.validation;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerTable;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public abstract class TableCustomizerTableGenValidator extends TableCustomizerEntityValidator {
    public boolean isNamTableRequired(TableCustomizerTable entity) {
        return Boolean.TRUE;
    }
    public boolean isTableCustomizerUserRequired(TableCustomizerTable entity) {
        return Boolean.TRUE;
    }

	public boolean supports(Class entityClass) {
		return TableCustomizerTable.class.isAssignableFrom(entityClass);
	}

	public Errors validate(TableCustomizerTable entity) {
		Errors errors = createErrors(entity);
		super.validate(entity, errors);
		validate(entity, errors);
		return errors;
	}

	/**
	 * Called directly, this runs only the table's own checks; the inherited ones come from the
	 * typed validate.
	 */
	public void validate(Object entity, Errors errors) {
	    TableCustomizerTable e = (TableCustomizerTable) entity;

		if (isNamTableRequired(e)) {
	    	// A name of only spaces fails here, while the user reference below fails only when
	    	// empty.
	    	ValidationUtils.rejectIfEmptyOrWhitespace(errors, "namTable",     "field.required");
		}

		if (isTableCustomizerUserRequired(e)) {
	    	ValidationUtils.rejectIfEmpty           (errors, "tableCustomizerUser", "field.required");
		}

    	rejectIfMaxLength(errors, "namTable",     e.getNamTable()    , 255);
	}
}

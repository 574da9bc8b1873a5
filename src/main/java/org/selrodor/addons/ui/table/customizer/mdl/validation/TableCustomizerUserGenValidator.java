/*
 * Checks a table-customizer user. The typed validate runs the inherited two-argument checks, then
 * requires a non-blank codUser limited to 8 by rejectIfMaxLength, collecting all findings in one
 * Errors.
 */
package org.selrodor.addons.ui.table.customizer.mdl.validation;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerUser;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public abstract class TableCustomizerUserGenValidator extends TableCustomizerEntityValidator {
    public boolean isCodUserRequired(TableCustomizerUser entity) {
        return Boolean.TRUE;
    }

	public boolean supports(Class entityClass) {
		return TableCustomizerUser.class.isAssignableFrom(entityClass);
	}

	/**
	 * super.validate runs before validate, so inherited field errors are recorded before the
	 * user's own.
	 */
	public Errors validate(TableCustomizerUser entity) {
		Errors errors = createErrors(entity);
		super.validate(entity, errors);
		validate(entity, errors);
		return errors;
	}

	public void validate(Object entity, Errors errors) {
	    TableCustomizerUser e = (TableCustomizerUser) entity;

		if (isCodUserRequired(e)) {
	    	ValidationUtils.rejectIfEmptyOrWhitespace(errors, "codUser",     "field.required");
		}

    	rejectIfMaxLength(errors, "codUser",     e.getCodUser()    , 8);
	}
}

/*
 * Checks the fields common to TableCustomizerEntity and its subclasses. codOwner, numMandant,
 * fipUser and fipDate must be present, then oid, codOwner and fipUser are bounded in length and
 * numMandant in integer digits. The typed validate builds an Errors holder through createErrors
 * and fills it; unlike the other validators, it runs no parent checks first. Each requirement can
 * be switched off by overriding its is...Required hook.
 */
package org.selrodor.addons.ui.table.customizer.mdl.validation;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntity;
import org.selrodor.dsl.platform.validation.Validators;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

// TODO how to support inheritance?
public abstract class TableCustomizerEntityGenValidator extends Validators {
    /**
     * Each hook returns true for any entity; a subclass overrides one to make that field optional
     * for the entities it chooses.
     */
    public boolean isCodOwnerRequired(TableCustomizerEntity entity) {
        return Boolean.TRUE;
    }
    public boolean isNumMandantRequired(TableCustomizerEntity entity) {
        return Boolean.TRUE;
    }
    public boolean isFipUserRequired(TableCustomizerEntity entity) {
        return Boolean.TRUE;
    }
    public boolean isFipDateRequired(TableCustomizerEntity entity) {
        return Boolean.TRUE;
    }

	public boolean supports(Class entityClass) {
		return TableCustomizerEntity.class.isAssignableFrom(entityClass);
	}

	public Errors validate(TableCustomizerEntity entity) {
		Errors errors = createErrors(entity);
		validate(entity, errors);
		return errors;
	}

	public void validate(Object entity, Errors errors) {
	    TableCustomizerEntity e = (TableCustomizerEntity)entity;

		if (isCodOwnerRequired(e)) {
	    	// Text fields use rejectIfEmptyOrWhitespace, so a value of only spaces fails;
	    	// numMandant and fipDate use rejectIfEmpty, which has no whitespace check.
	    	ValidationUtils.rejectIfEmptyOrWhitespace(errors, "codOwner",   "field.required");
		}

		if (isNumMandantRequired(e)) {
	    	ValidationUtils.rejectIfEmpty           (errors, "numMandant",  "field.required");
		}

		if (isFipUserRequired(e)) {
	    	ValidationUtils.rejectIfEmptyOrWhitespace(errors, "fipUser",    "field.required");
		}

		if (isFipDateRequired(e)) {
		    ValidationUtils.rejectIfEmpty           (errors, "fipDate",    "field.required");
		}

		rejectIfMaxLength       (errors, "oid",        	e.getOid()        	, 12);
    	rejectIfMaxLength       (errors, "codOwner",    	e.getCodOwner()    	, 30);
    	rejectIfMaxIntegerDigits(errors, "numMandant", 		e.getNumMandant() 	, 4);
    	rejectIfMaxLength       (errors, "fipUser",     	e.getFipUser()     	, 8);
	}
}

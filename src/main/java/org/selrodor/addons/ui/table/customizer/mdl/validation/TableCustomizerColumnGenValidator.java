/*
 * Checks a table-customizer column. The typed validate creates an Errors holder, runs the
 * inherited two-argument checks first, then this class's required-field and length checks, and
 * returns all findings together. The two is...Required hooks let a subclass make namColumn or
 * tableCustomizerTable optional for a given entity.
 */
package org.selrodor.addons.ui.table.customizer.mdl.validation;

import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.springframework.validation.Errors;
import org.springframework.validation.ValidationUtils;

public abstract class TableCustomizerColumnGenValidator extends TableCustomizerEntityValidator {
    /**
     * These hooks return true for any entity, so both fields are required unless a subclass
     * overrides a hook to return false.
     */
    public boolean isNamColumnRequired(TableCustomizerColumn entity) {
        return Boolean.TRUE;
    }
    public boolean isTableCustomizerTableRequired(TableCustomizerColumn entity) {
        return Boolean.TRUE;
    }

	public boolean supports(Class entityClass) {
		return TableCustomizerColumn.class.isAssignableFrom(entityClass);
	}

	public Errors validate(TableCustomizerColumn entity) {
		Errors errors = createErrors(entity);
		super.validate(entity, errors);
		validate(entity, errors);
		return errors;
	}

	/**
	 * This body does not call the inherited checks itself, so the typed validate above is the
	 * entry point that also covers the base fields.
	 */
	public void validate(Object entity, Errors errors) {
	    TableCustomizerColumn e = (TableCustomizerColumn) entity;

		if (isNamColumnRequired(e)) {
	    	// A name of only spaces fails here, while the table reference below is checked only
	    	// with rejectIfEmpty.
	    	ValidationUtils.rejectIfEmptyOrWhitespace(errors, "namColumn",     "field.required");
		}

		if (isTableCustomizerTableRequired(e)) {
	    	ValidationUtils.rejectIfEmpty           (errors, "tableCustomizerTable", "field.required");
		}

    	rejectIfMaxLength(errors, "namColumn",     e.getNamColumn()    , 255);
    	rejectIfMaxLength(errors, "txtColumn",     e.getTxtColumn()    , 255);
    	rejectIfMaxLength(errors, "codDataType",   e.getCodDataType()  , 16);
    	rejectIfMaxLength(errors, "txtFormatterPattern",     e.getTxtFormatterPattern(), 255);
	}
}

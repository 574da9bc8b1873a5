package org.selrodor.addons.ui.table.caller.mdl.validation;

import org.springframework.validation.Errors;

/**
 * Validator Extension for Self developed code<br>
 * <code>org.selrodor.addons.ui.table.caller.mdl.model.CallerData</code>
 *
 * @generated
 */
public class CallerDataValidator extends CallerDataGenValidator {


    @Override
    /**
     * Custom validation rules.
     */
    public void validate(Object object, Errors errors) {
        super.validate(object, errors);
    }
}

package org.selrodor.addons.ui.table.caller.mdl.validation;

import org.selrodor.addons.ui.table.caller.mdl.model.CallerData;
import org.selrodor.dsl.platform.validation.Validators;
import org.springframework.validation.Errors;

/**
 * Validation class holding all Value Object validation rules for model <code>CallerData</code>.
 *
 * @generated
 */
public abstract class CallerDataGenValidator extends Validators {

    /**
     * Determine if value object is of type <code>CallerData</code>
     * 
     * @generated
     */
    @Override
    public boolean supports(@SuppressWarnings("rawtypes")Class clazz)
    {
        return CallerData.class.isAssignableFrom(clazz);
    }

    /**
     * Validates the given <code>CallerData</code> and returns the collected errors.
     *
     * @generated
     */
    public Errors validate(CallerData callerData) {
        final Errors errors = createErrors(callerData);
        validate(callerData, errors);
        return errors;
    }

    /**
     * Perform Value Object validation.
     * 
     * @generated
     */
    @Override
    public void validate(final Object target, final Errors errors) {

        CallerData callerData = (CallerData) target;

        // decimals
        rejectIfMaxIntegerDigits(errors, "numCaller", callerData.getNumCaller(), 3);

        rejectIfMaxFractionDigits(errors, "numCaller", callerData.getNumCaller(), 2);


    }

}

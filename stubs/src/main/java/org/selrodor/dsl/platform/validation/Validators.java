// Stands in for the missing persistence platform: the base of the generated validators - a Spring
// Validator with an Errors factory and the reject helpers for length and digit limits.
package org.selrodor.dsl.platform.validation;

import java.math.BigDecimal;

import org.springframework.core.Conventions;
import org.springframework.util.Assert;
import org.springframework.validation.BeanPropertyBindingResult;
import org.springframework.validation.Errors;
import org.springframework.validation.Validator;

public abstract class Validators implements Validator {

    /** An empty Errors for target, whose fields are read through its bean properties. */
    protected Errors createErrors(Object target) {
        Assert.notNull(target, "parameter 'target' must not be null");
        return new BeanPropertyBindingResult(target, Conventions.getVariableName(target));
    }

    /** Rejects field with code "field.maxLength" when value is longer than maxLength characters. */
    protected void rejectIfMaxLength(Errors errors, String field, String value, int maxLength) {
        if (value != null && value.length() > maxLength) {
            errors.rejectValue(field, "field.maxLength", new Object[] { maxLength },
                    "must not be longer than " + maxLength + " characters");
        }
    }

    /** Rejects field with code "field.maxIntegerDigits" when value has more than max digits before the point. */
    protected void rejectIfMaxIntegerDigits(Errors errors, String field, Number value, int max) {
        if (value != null && integerDigits(new BigDecimal(value.toString())) > max) {
            errors.rejectValue(field, "field.maxIntegerDigits", new Object[] { max },
                    "must not have more than " + max + " integer digits");
        }
    }

    /** Rejects field with code "field.maxFractionDigits" when value has more than max significant digits after the point. */
    protected void rejectIfMaxFractionDigits(Errors errors, String field, BigDecimal value, int max) {
        if (value != null && Math.max(0, value.stripTrailingZeros().scale()) > max) {
            errors.rejectValue(field, "field.maxFractionDigits", new Object[] { max },
                    "must not have more than " + max + " fraction digits");
        }
    }

    private static int integerDigits(BigDecimal value) {
        return Math.max(0, value.precision() - value.scale());
    }
}

/*
 * Tests CallerDataValidator on numCaller alone. validate builds a CallerDataImpl with only that
 * field set. codes joins the resulting field errors into "field:code" pairs in the order they were
 * reported, so one string comparison checks both which limits failed and in what order.
 */
package org.selrodor.addons.ui.table.caller.mdl.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.math.BigDecimal;

import org.junit.Test;
import org.selrodor.addons.ui.table.caller.mdl.model.impl.CallerDataImpl;
import org.springframework.validation.Errors;

/**
 * numCaller fits NUMBER(5,2): at most 3 integer and 2 fraction digits.
 */
public class CallerDataValidatorTest {

    private static Errors validate(String numCaller) {
        CallerDataImpl data = new CallerDataImpl();
        data.setNumCaller(numCaller == null ? null : new BigDecimal(numCaller));
        return new CallerDataValidator().validate(data);
    }

    private static String codes(Errors errors) {
        StringBuilder codes = new StringBuilder();
        errors.getFieldErrors().forEach(e -> codes.append(e.getField()).append(':').append(e.getCode()).append(' '));
        return codes.toString().trim();
    }

    @Test
    public void rejectsTooManyIntegerOrFractionDigits() {
        assertEquals("numCaller:field.maxIntegerDigits", codes(validate("1000")));
        assertEquals("numCaller:field.maxFractionDigits", codes(validate("1.005")));
        // -1234.567 breaks both limits, and the integer error comes before the fraction error; the
        // minus sign is not counted as a digit.
        assertEquals("numCaller:field.maxIntegerDigits numCaller:field.maxFractionDigits", codes(validate("-1234.567")));
        // The rejected value is still available from the Errors object after validation.
        assertEquals(new BigDecimal("1000"), validate("1000").getFieldValue("numCaller"));
    }

    @Test
    public void acceptsValuesWithinTheLimits() {
        // null passes. 12.500 has scale 3 and 1E+2 has scale -2, yet both pass, so trailing zeros
        // and a negative scale are not held against the limits.
        for (String ok : new String[] { null, "999.99", "-999.99", "0.01", "0", "12.500", "1E+2" }) {
            assertFalse(ok, validate(ok).hasErrors());
        }
    }
}

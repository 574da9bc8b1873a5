/*
 * Checks the entity validator's required and length rules, and a column validator that subclasses
 * the generated one. The `valid` helper fills every field the entity validator checks with an
 * accepted value, and `codes` turns a result into one sorted string of "field:code" pairs, so each
 * assertion covers the whole error set and does not depend on the order errors were reported. The
 * column test toggles the subclass's flag between steps to switch the name-required rule off.
 */
package org.selrodor.addons.ui.table.customizer.mdl.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Date;
import java.util.TreeSet;

import org.junit.Test;
import org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerColumn;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerColumnImpl;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerEntityImpl;
import org.selrodor.addons.ui.table.customizer.mdl.model.impl.TableCustomizerTableImpl;
import org.springframework.validation.Errors;

/**
 * TableCustomizerEntityValidator's rules, and a column validator built on it.
 */
public class TableCustomizerValidatorTest {

    /** A column validator as an application would write it. */
    private static class ColumnValidator extends TableCustomizerColumnGenValidator {
        /**
         * Starts true and is switched to false in the test, so the same validator instance checks
         * namColumn first as required and then only for length.
         */
        boolean nameRequired = true;

        /**
         * The generated validator asks this hook whether namColumn must be set; with false, a null
         * name passes, as the last assertion shows.
         */
        @Override
        public boolean isNamColumnRequired(TableCustomizerColumn entity) {
            return nameRequired;
        }
    }

    /**
     * Generic so the caller keeps the concrete type, such as the column impl, for its own setters.
     * oid gets 12 characters, fipUser 8 and numMandant four digits, each at its limit: one more
     * character or 10000 turns into a maxLength or maxIntegerDigits error below.
     */
    private static <E extends TableCustomizerEntityImpl> E valid(E entity) {
        entity.setOid("123456789012");
        entity.setCodOwner("CALLER");
        entity.setNumMandant(9999);
        entity.setFipUser("12345678");
        entity.setFipDate(new Date());
        return entity;
    }

    private static String codes(Errors errors) {
        // A TreeSet sorts the pairs and drops duplicates, so "codOwner:field.required" is listed
        // once even if it is reported twice.
        TreeSet<String> codes = new TreeSet<String>();
        errors.getFieldErrors().forEach(e -> codes.add(e.getField() + ":" + e.getCode()));
        return String.join(" ", codes);
    }

    @Test
    public void entityValidatorReportsRequiredAndLengthErrors() {
        TableCustomizerEntityValidator validator = new TableCustomizerEntityValidator();
        assertFalse(validator.validate(valid(new TableCustomizerEntityImpl())).hasErrors());

        // A fresh entity has no oid, yet oid is missing from the list, so only codOwner, fipDate,
        // fipUser and numMandant are required.
        assertEquals("codOwner:field.required fipDate:field.required fipUser:field.required numMandant:field.required",
                codes(validator.validate(new TableCustomizerEntityImpl())));

        TableCustomizerEntityImpl blank = valid(new TableCustomizerEntityImpl());
        // A single space counts as missing, the same as the empty string.
        blank.setCodOwner(" ");
        blank.setFipUser("");
        assertEquals("codOwner:field.required fipUser:field.required", codes(validator.validate(blank)));

        TableCustomizerEntityImpl tooLong = valid(new TableCustomizerEntityImpl());
        // Each value is one past its limit: 13 characters for oid, 31 for codOwner, five digits
        // for numMandant, 9 characters for fipUser.
        tooLong.setOid("1234567890123");
        tooLong.setCodOwner("x".repeat(31));
        tooLong.setNumMandant(10000);
        tooLong.setFipUser("123456789");
        assertEquals("codOwner:field.maxLength fipUser:field.maxLength numMandant:field.maxIntegerDigits oid:field.maxLength",
                codes(validator.validate(tooLong)));
    }

    @Test
    public void columnValidatorAddsTheColumnsOwnRules() {
        ColumnValidator validator = new ColumnValidator();
        TableCustomizerColumnImpl column = valid(new TableCustomizerColumnImpl());
        column.setNamColumn("codCaller");
        // Both the name and the table reference must be set for a column to pass.
        column.setTableCustomizerTable(new TableCustomizerTableImpl());
        assertFalse(validator.validate(column).hasErrors());

        TableCustomizerColumnImpl bare = new TableCustomizerColumnImpl();
        // 17 characters is over codDataType's limit. The column's own errors and the inherited
        // entity errors come back together in one result.
        bare.setCodDataType("x".repeat(17));
        assertEquals("codDataType:field.maxLength codOwner:field.required fipDate:field.required fipUser:field.required"
                + " namColumn:field.required numMandant:field.required tableCustomizerTable:field.required",
                codes(validator.validate(bare)));

        validator.nameRequired = false;
        // 256 characters is over the limit for both namColumn and txtFormatterPattern. With the
        // required rule off, null values then pass.
        column.setNamColumn("x".repeat(256));
        column.setTxtFormatterPattern("x".repeat(256));
        assertEquals("namColumn:field.maxLength txtFormatterPattern:field.maxLength", codes(validator.validate(column)));
        column.setNamColumn(null);
        column.setTxtFormatterPattern(null);
        assertFalse(validator.validate(column).hasErrors());
    }
}

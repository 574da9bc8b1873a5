package org.selrodor.addons.ui.table.customizer.mdl.validation;

import org.springframework.validation.Errors;

/**
 * Validator Extension for Self developed code<br>
 * <code>org.selrodor.addons.ui.table.customizer.mdl.model.TableCustomizerEntity</code>
 * <br>
 * The user, table, column and filter validators extend this class, so a rule added here applies
 * to all of them.
 *
 * @generated
 */
public class TableCustomizerEntityValidator extends TableCustomizerEntityGenValidator {


    @Override
    /**
     * Custom validation rules.
     */
    public void validate(Object object, Errors errors) {
        super.validate(object, errors);
    }
}

// Stands in for the missing framework: a formatter between a value's internal form and the text shown.
package at.spardat.enterprise.fmt;

public interface IFmt {
    /** Internal form (may be null) to the text shown. */
    String format(String internal);

    /** Text shown to internal form; empty text gives null; an illegal text throws IllegalArgumentException. */
    String parse(String external);

    /** True if the text can be parsed (empty text is legal). */
    default boolean isLegal(String external) {
        try {
            parse(external);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}

// Stands in for the missing framework: number formatter; internal form a plain decimal string.
package at.spardat.enterprise.fmt;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

public class ABcdFmt implements IFmt {
    private final Locale locale;

    private ABcdFmt(Locale locale) {
        this.locale = locale == null ? Locale.getDefault() : locale;
    }

    /** The digit and style arguments are ignored. */
    public static IFmt getInstance(int maxDigits, int fractionDigits, int style, Locale locale) {
        return new ABcdFmt(locale);
    }

    private DecimalFormat numberFormat() {
        DecimalFormat f = (DecimalFormat) NumberFormat.getNumberInstance(locale);
        f.setGroupingUsed(false);
        f.setMaximumFractionDigits(340);
        f.setParseBigDecimal(true);
        return f;
    }

    public String format(String internal) {
        if (internal == null || internal.isEmpty())
            return "";
        try {
            return numberFormat().format(new BigDecimal(internal));
        } catch (NumberFormatException e) {
            return internal;
        }
    }

    public String parse(String external) {
        if (external == null || external.trim().isEmpty())
            return null;
        String s = external.trim();
        ParsePosition pos = new ParsePosition(0);
        Number n = numberFormat().parse(s, pos);
        if (n != null && pos.getIndex() == s.length())
            return ((BigDecimal) n).stripTrailingZeros().toPlainString();
        try {
            return new BigDecimal(s).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Illegal number: " + external);
        }
    }
}

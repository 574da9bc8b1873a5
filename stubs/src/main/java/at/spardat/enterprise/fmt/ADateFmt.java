// Stands in for the missing framework: date formatter; internal form yyyyMMdd, shown in the locale's medium date style.
package at.spardat.enterprise.fmt;

import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ADateFmt implements IFmt {
    private static final String INTERNAL = "yyyyMMdd";
    private final Locale locale;

    private ADateFmt(Locale locale) {
        this.locale = locale == null ? Locale.getDefault() : locale;
    }

    /** The style argument is ignored. */
    public static IFmt getInstance(int style, Locale locale) {
        return new ADateFmt(locale);
    }

    public String format(String internal) {
        if (internal == null || internal.isEmpty())
            return "";
        Date d = parseStrict(new SimpleDateFormat(INTERNAL), internal);
        return d == null ? internal : DateFormat.getDateInstance(DateFormat.MEDIUM, locale).format(d);
    }

    /** Accepts the locale's medium and short styles, dd.MM.yyyy, yyyy-MM-dd and yyyyMMdd. */
    public String parse(String external) {
        if (external == null || external.trim().isEmpty())
            return null;
        String s = external.trim();
        DateFormat[] formats = {
            DateFormat.getDateInstance(DateFormat.MEDIUM, locale),
            DateFormat.getDateInstance(DateFormat.SHORT, locale),
            new SimpleDateFormat("dd.MM.yyyy"), new SimpleDateFormat("yyyy-MM-dd"), new SimpleDateFormat(INTERNAL) };
        for (DateFormat f : formats) {
            Date d = parseStrict(f, s);
            if (d != null)
                return new SimpleDateFormat(INTERNAL).format(d);
        }
        throw new IllegalArgumentException("Illegal date: " + external);
    }

    private static Date parseStrict(DateFormat f, String s) {
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date d = f.parse(s, pos);
        return d != null && pos.getIndex() == s.length() ? d : null;
    }
}

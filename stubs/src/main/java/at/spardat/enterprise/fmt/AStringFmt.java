// Stands in for the missing framework: text formatter (the internal form is the text itself).
package at.spardat.enterprise.fmt;

public class AStringFmt implements IFmt {
    private final int maxLen;
    private int minLen;

    private AStringFmt(int maxLen) {
        this.maxLen = maxLen;
    }

    public static AStringFmt getInstance(int maxLen) {
        return new AStringFmt(maxLen);
    }

    public void setMinLen(int minLen) {
        this.minLen = minLen;
    }

    public String format(String internal) {
        return internal == null ? "" : internal;
    }

    public String parse(String external) {
        if (!isLegal(external))
            throw new IllegalArgumentException("Illegal text: " + external);
        return external == null || external.isEmpty() ? null : external;
    }

    public boolean isLegal(String external) {
        int len = external == null ? 0 : external.length();
        return len == 0 || (len >= minLen && (maxLen <= 0 || len <= maxLen));
    }
}

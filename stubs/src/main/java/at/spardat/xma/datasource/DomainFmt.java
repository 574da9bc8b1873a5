// Stands in for the missing framework: formatter of a domain value; shows the text of the internal
// code and parses a text (or a code) back to the code.
package at.spardat.xma.datasource;

import at.spardat.enterprise.fmt.IFmt;
import at.spardat.xma.session.XMASessionClient;

import java.util.List;

public class DomainFmt implements IFmt {
    private final DomainTable table;

    public DomainFmt(DomainTable table, XMASessionClient session, int style) {
        this.table = table;
    }

    /** Stand-in internal: the domain's codes in order (a Combo shows their texts). */
    public List<String> getCodes() {
        return table.getCodes();
    }

    public String format(String internal) {
        if (internal == null)
            return "";
        String text = table.getText(internal);
        return text != null ? text : internal;
    }

    public String parse(String external) {
        if (external == null || external.isEmpty())
            return null;
        for (String code : table.getCodes())
            if (external.equals(table.getText(code)))
                return code;
        if (table.getText(external) != null)
            return external;
        throw new IllegalArgumentException("Not in the domain: " + external);
    }
}

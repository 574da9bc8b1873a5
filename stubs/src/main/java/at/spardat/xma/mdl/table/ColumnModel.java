// Stands in for the missing framework: one column of a client table model (its formatter).
package at.spardat.xma.mdl.table;

import at.spardat.enterprise.fmt.IFmt;

public class ColumnModel {
    private IFmt formatter;

    public void setFormatter(IFmt formatter) {
        this.formatter = formatter;
    }

    /** Stand-in internal: the column's formatter, or null (cells shown as they are). */
    public IFmt getFormatter() {
        return formatter;
    }
}

// Stands in for the missing framework: server paging model; mirrors the client's sorting column and direction.
package at.spardat.xma.mdl.paging;

import at.spardat.xma.mdl.WModel;
import at.spardat.xma.page.PageServer;

public class PagingWM extends WModel {
    private int sortingColumn = -1;
    private boolean ascending = true;

    public PagingWM(short id, PageServer page) {
        super(id, page);
    }

    /** The model column the rows are sorted by, -1 for none. */
    public int getSortingColumn() {
        return sortingColumn;
    }

    public boolean getAscending() {
        return ascending;
    }

    public Object exportState() {
        return new Object[] { sortingColumn, ascending };
    }

    public void importState(Object state) {
        sortingColumn = (Integer) ((Object[]) state)[0];
        ascending = (Boolean) ((Object[]) state)[1];
    }
}

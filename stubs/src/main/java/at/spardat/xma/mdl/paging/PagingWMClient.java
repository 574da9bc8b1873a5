// Stands in for the missing framework: client paging model of a table. Result size, reload/start
// (call the page's PagingListener), sorting column and direction (the table's external sorter),
// the attached customizer component; shown by a PagingControlClient.
package at.spardat.xma.mdl.paging;

import at.spardat.xma.mdl.AttachmentExceptionClient;
import at.spardat.xma.mdl.UIDelegateClient;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.mdl.table.IExternalSorter;
import at.spardat.xma.mdl.table.ITableWMClient;
import at.spardat.xma.page.PageClient;

public class PagingWMClient extends WModel implements IExternalSorter {
    private final ITableWMClient table;
    private PagingListener listener;
    private int resultSize;
    private int sortingColumn = -1;
    private boolean ascending = true;
    private Object customizer;
    private final Delegate delegate = new Delegate();

    public PagingWMClient(short id, PageClient page, ITableWMClient table) {
        super(id, page);
        this.table = table;
    }

    public void setPagingListener(PagingListener listener) {
        this.listener = listener;
    }

    public UIDelegateClient getUIDelegate() {
        return delegate;
    }

    public void setCustomizer(Object customizer) {
        this.customizer = customizer;
        if (delegate.isLive())
            ((PagingControlClient) delegate.getUIControl()).showCustomizerButton();
    }

    public Object getCustomizer() {
        return customizer;
    }

    public void setResultSize(int resultSize) {
        this.resultSize = resultSize;
    }

    public int getResultSize() {
        return resultSize;
    }

    public void start() {
        reload();
    }

    public void reload() {
        if (listener != null)
            listener.reload(0, resultSize);
    }

    /** The model column the rows are sorted by, -1 for none. */
    public int getSortingColumn() {
        return sortingColumn;
    }

    public void setSortingColumn(short column) {
        this.sortingColumn = column;
    }

    public boolean getAscending() {
        return ascending;
    }

    public void setAscending(boolean ascending) {
        this.ascending = ascending;
    }

    void showException(RuntimeException e) {
        ((PageClient) getPage()).showException(e);
    }

    public Object exportState() {
        return new Object[] { sortingColumn, ascending };
    }

    public void importState(Object state) {
        sortingColumn = (Integer) ((Object[]) state)[0];
        ascending = (Boolean) ((Object[]) state)[1];
    }

    private class Delegate extends UIDelegateClient {
        protected void attached() throws AttachmentExceptionClient {
            if (!(getUIControl() instanceof PagingControlClient))
                throw new AttachmentExceptionClient("Cannot attach a paging model to " + getUIControl());
            ((PagingControlClient) getUIControl()).setModel(PagingWMClient.this);
        }
    }
}

// Stands in for the missing framework: the page's handler that fetches the rows of a paged table.
package at.spardat.xma.mdl.paging;

public interface PagingListener {
    void reload(int offset, int len);
}

// Stands in for the missing framework: a server list model (entries and the selected entry).
package at.spardat.xma.mdl.list;

public interface IListWM {
    String getSelected();
}

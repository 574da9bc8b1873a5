// Stands in for the missing framework: the dialog that hosts a page; its events can be switched off.
package at.spardat.xma.page;

public interface IDialogPage {
    void setEventsEnabled(boolean enabled);
}

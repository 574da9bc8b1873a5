// Stands in for the missing framework: thrown when a widget model cannot be attached to its widget.
package at.spardat.xma.mdl;

public class AttachmentExceptionClient extends Exception {
    private static final long serialVersionUID = 1L;

    public AttachmentExceptionClient(String message) {
        super(message);
    }
}

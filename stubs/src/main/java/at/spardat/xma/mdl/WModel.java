// Stands in for the missing framework: base of all widget models (client and server). A remote call
// copies model values between a client page and its server page through exportState/importState.
package at.spardat.xma.mdl;

public abstract class WModel {
    private final short id;
    private final Object page;

    protected WModel(short id, Object page) {
        this.id = id;
        this.page = page;
    }

    public short getId() {
        return id;
    }

    /** The page (PageClient or PageServer) that owns the model. */
    protected Object getPage() {
        return page;
    }

    /** Stand-in internal: the model's value as a fresh object that no longer shares state with the model. */
    public abstract Object exportState();

    /** Stand-in internal: takes a value produced by exportState of the same kind of model. */
    public abstract void importState(Object state);

    /** Stand-in internal: the UI delegate of a client model (null for server models). */
    public UIDelegateClient getUIDelegate() {
        return null;
    }
}

// Stands in for the missing framework: base of a server page (created by the server session for a client page).
package at.spardat.xma.page;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.mdl.WModel;

public abstract class PageServer {
    private final ComponentServer component;

    public PageServer(ComponentServer component) {
        this.component = component;
    }

    public ComponentServer getComponent() {
        return component;
    }

    public abstract void createModels();

    public abstract WModel[] getWModels();

    protected abstract void setWModels(WModel[] models);

    public abstract short getTypeId();

    public void setChild(PageServer child) {
    }

    public void removeChild(PageServer child) {
    }
}

// Stands in for the missing framework: a component whose main page can be shown in a given composite.
package at.spardat.xma.component;

import at.spardat.xma.page.PageClient;
import at.spardat.xma.session.XMASessionClient;

import org.eclipse.swt.widgets.Composite;

public abstract class EmbeddableComponent extends ComponentClient {
    private PageClient mainPage;

    public EmbeddableComponent(XMASessionClient session, boolean embedded) {
        super(session);
    }

    public void setMainPage(PageClient page) {
        this.mainPage = page;
    }

    public void invoke() {
        invoke((Composite) null);
    }

    public abstract void invoke(Composite parent);
}

// Stands in for the missing framework: base of a server component (created by the server session).
package at.spardat.xma.component;

import at.spardat.xma.session.XMASessionServer;

public class ComponentServer {
    private final XMASessionServer session;

    public ComponentServer(XMASessionServer session) {
        this.session = session;
    }

    public XMASessionServer getSession() {
        return session;
    }
}

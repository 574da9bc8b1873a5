// Stands in for the missing framework: the client session. Creates components by name (from the
// settings file) on first use, keeps them in creation order, gives runtime properties (system
// properties) and the context, and knows its server session (same JVM).
package at.spardat.xma.session;

import at.spardat.xma.component.ComponentClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class XMASessionClient {
    private final XMASessionServer serverSession;
    private final Properties settings;
    private final ClientContext context = new ClientContext();
    private final Map<String, ComponentClient> byName = new HashMap<>();
    private final List<ComponentClient> components = new ArrayList<>();

    /** settings: "component.&lt;name&gt;" = class name of the client component. */
    public XMASessionClient(XMASessionServer serverSession, Properties settings) {
        this.serverSession = serverSession;
        this.settings = settings;
    }

    public ComponentClient getComponent(String name) {
        ComponentClient c = byName.get(name);
        if (c == null) {
            String className = settings.getProperty("component." + name);
            if (className == null)
                throw new IllegalArgumentException("Unknown component: " + name);
            try {
                c = (ComponentClient) Class.forName(className).getConstructor(XMASessionClient.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create component " + name, e);
            }
            byName.put(name, c);
        }
        return c;
    }

    public Iterator<ComponentClient> getComponents() {
        return new ArrayList<>(components).iterator();
    }

    public String getRuntimeProperty(String name) {
        return System.getProperty(name);
    }

    public ClientContext getContext() {
        return context;
    }

    public XMASessionServer getServerSession() {
        return serverSession;
    }

    /** Stand-in internal: a component registers here when it is constructed; returns its id (from 1). */
    public int register(ComponentClient component) {
        components.add(component);
        return components.size();
    }
}

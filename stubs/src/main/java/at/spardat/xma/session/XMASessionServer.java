// Stands in for the missing framework: the server session (same JVM as the client). Knows the user
// (the OS login), the mandant and the Spring context; creates the server component of a client
// component and the server page of a client page on first use (class name with ".xma.client."
// replaced by ".xma.server.") and fills their @Autowired fields from the Spring context.
package at.spardat.xma.session;

import at.spardat.xma.component.ComponentClient;
import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.page.PageClient;
import at.spardat.xma.page.PageServer;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import org.springframework.context.ApplicationContext;

public class XMASessionServer {
    private final ApplicationContext applicationContext;
    private final Integer mandant;
    private final Map<Integer, ComponentServer> components = new HashMap<>();
    private final Map<PageClient, PageServer> pages = new IdentityHashMap<>();

    public XMASessionServer(ApplicationContext applicationContext, Integer mandant) {
        this.applicationContext = applicationContext;
        this.mandant = mandant;
    }

    public String getUser() {
        return System.getProperty("user.name");
    }

    public Integer getMandant() {
        return mandant;
    }

    public ApplicationContext getApplicationContext() {
        return applicationContext;
    }

    /** The server component of the client component with that id, or null when there is none yet. */
    public ComponentServer getComponent(int clientComponentId) {
        return components.get(clientComponentId);
    }

    /** Stand-in internal: the server component of a client component, created on first use. */
    public ComponentServer getOrCreateComponent(ComponentClient client) {
        ComponentServer c = components.get(client.getId());
        if (c == null) {
            c = (ComponentServer) create(client.getClass(), XMASessionServer.class, this);
            components.put(client.getId(), c);
        }
        return c;
    }

    /** Stand-in internal: the server page of a client page, created on first use. */
    public PageServer getOrCreatePage(PageClient client) {
        PageServer p = pages.get(client);
        if (p == null) {
            p = (PageServer) create(client.getClass(), ComponentServer.class, getOrCreateComponent(client.getComponent()));
            pages.put(client, p);
        }
        return p;
    }

    private Object create(Class<?> clientClass, Class<?> argType, Object arg) {
        String name = clientClass.getName().replace(".xma.client.", ".xma.server.");
        Object o;
        try {
            o = Class.forName(name).getConstructor(argType).newInstance(arg);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create server object " + name, e);
        }
        if (applicationContext != null)
            applicationContext.getAutowireCapableBeanFactory().autowireBean(o);
        return o;
    }
}

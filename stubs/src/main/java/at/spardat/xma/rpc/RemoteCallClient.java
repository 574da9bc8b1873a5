// Stands in for the missing framework: a remote call carried out in the same JVM. execute() finds
// (or creates) the server component and, for a page call, the server page; copies the client page's
// model values to the server page's models (same index), calls public void <name>(RemoteCall,
// RemoteReply) with copies (serialization) of the parameters, copies the models back and returns a
// copy of the reply.
package at.spardat.xma.rpc;

import at.spardat.xma.component.ComponentClient;
import at.spardat.xma.mdl.WModel;
import at.spardat.xma.page.PageClient;
import at.spardat.xma.page.PageServer;
import at.spardat.xma.session.XMASessionServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class RemoteCallClient {
    private final ComponentClient component;
    private final PageClient page;
    private final String name;
    private final Map<Integer, Object> parameters = new HashMap<>();

    /** page null = a call to the component's server component. */
    public RemoteCallClient(ComponentClient component, PageClient page, String name) {
        this.component = component;
        this.page = page;
        this.name = name;
    }

    public void setParameter(int index, Serializable value) {
        parameters.put(index, value);
    }

    /**
     * Unlike the XMA framework, where a remote call is sent to a server over the network, this
     * stub calls the server method directly in the same JVM. It copies the parameters and the
     * reply through Java serialization, so the client and the server never share the same objects.
     */
    public RemoteReply execute() {
        XMASessionServer server = component.getSession().getServerSession();
        Object target = page == null ? server.getOrCreateComponent(component) : server.getOrCreatePage(page);
        WModel[] serverModels = null;
        if (page != null) {
            serverModels = ((PageServer) target).getWModels();
            copyModels(page.getWModels(), serverModels);
        }
        RemoteCall call = new RemoteCall(copy(parameters));
        RemoteReply reply = new RemoteReply();
        Method method;
        try {
            method = target.getClass().getMethod(name, RemoteCall.class, RemoteReply.class);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException("No remote method " + name + " on " + target.getClass().getName(), e);
        }
        try {
            method.invoke(target, call, reply);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException)
                throw (RuntimeException) cause;
            if (cause instanceof Error)
                throw (Error) cause;
            throw new IllegalStateException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (page != null)
            copyModels(serverModels, page.getWModels());
        RemoteReply result = new RemoteReply();
        result.parameters.putAll(copy(reply.parameters));
        return result;
    }

    private static void copyModels(WModel[] from, WModel[] to) {
        if (from == null || to == null)
            return;
        for (int i = 0; i < Math.min(from.length, to.length); i++)
            if (from[i] != null && to[i] != null)
                to[i].importState(from[i].exportState());
    }

    @SuppressWarnings("unchecked")
    private static Map<Integer, Object> copy(Map<Integer, Object> map) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(new HashMap<>(map));
            }
            try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
                protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    try {
                        return Class.forName(desc.getName(), false, RemoteCallClient.class.getClassLoader());
                    } catch (ClassNotFoundException e) {
                        return super.resolveClass(desc);
                    }
                }
            }) {
                return (Map<Integer, Object>) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Remote call parameters are not serializable", e);
        }
    }
}

// Stands in for the missing framework: base of a client component. Id, session, context, images
// (by classpath path and by registered id), colours, its page models and component-level remote calls.
package at.spardat.xma.component;

import at.spardat.xma.page.PageClient;
import at.spardat.xma.rpc.RemoteCallClient;
import at.spardat.xma.session.ClientContext;
import at.spardat.xma.session.XMASessionClient;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;

public abstract class ComponentClient {
    private final XMASessionClient session;
    private final int id;
    private final Map<String, Image> images = new HashMap<>();
    private final Map<Short, String> imagePaths = new HashMap<>();
    private final Map<Integer, Color> colors = new HashMap<>();
    private final List<PageClient> pageModels = new ArrayList<>();

    public ComponentClient(XMASessionClient session) {
        this.session = session;
        this.id = session.register(this);
    }

    public int getId() {
        return id;
    }

    public XMASessionClient getSession() {
        return session;
    }

    public ClientContext getContext() {
        return session.getContext();
    }

    /** The image at that classpath path, cached; null when there is no such resource. */
    public Image getImage(String path) {
        if (path == null)
            return null;
        Image image = images.get(path);
        if (image == null || image.isDisposed()) {
            String p = path.startsWith("/") ? path.substring(1) : path;
            try (InputStream in = ComponentClient.class.getClassLoader().getResourceAsStream(p)) {
                if (in == null)
                    return null;
                image = new Image(Display.getDefault(), in);
            } catch (IOException e) {
                return null;
            }
            images.put(path, image);
        }
        return image;
    }

    public void registerImage(short imageId, String path) {
        imagePaths.put(imageId, path);
    }

    /** The image registered under that id; null for an unregistered id. */
    public Image getImage(short imageId) {
        return getImage(imagePaths.get(imageId));
    }

    public Color getColor(int r, int g, int b) {
        return colors.computeIfAbsent((r << 16) | (g << 8) | b, k -> new Color(r, g, b));
    }

    public void registerPageModel(PageClient page) {
        pageModels.add(page);
    }

    public Iterator<PageClient> getPageModels() {
        return new ArrayList<>(pageModels).iterator();
    }

    /** A remote call to public void name(RemoteCall, RemoteReply) of this component's server component. */
    public RemoteCallClient newRemoteCall(String name) {
        return new RemoteCallClient(this, null, name);
    }

    public abstract void invoke();
}

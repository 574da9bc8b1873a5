// Stands in for the missing framework: the host's start. Reads the settings file xma-app.properties
// from the classpath (component.<name> = client component class, main = name of the component to
// show, mandant, springContext = Spring XML file on the classpath), builds the Spring context, opens
// the SWT display, creates the server and client sessions and invokes the main component, which
// shows its page in a shell and returns when the shell is closed; then closes the Spring context.
package at.spardat.xma.boot;

import at.spardat.xma.session.XMASessionClient;
import at.spardat.xma.session.XMASessionServer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.eclipse.swt.widgets.Display;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

public class Boot {
    public static final String SETTINGS = "xma-app.properties";

    public static void main(String[] args) {
        XMASessionClient session = start();
        try {
            session.getComponent(settings().getProperty("main")).invoke();
        } finally {
            stop(session);
        }
    }

    /** Builds the Spring context, the display and both sessions, and returns the client session. */
    public static XMASessionClient start() {
        Properties settings = settings();
        ConfigurableApplicationContext context = new ClassPathXmlApplicationContext(settings.getProperty("springContext"));
        Display.getDefault();
        String mandant = settings.getProperty("mandant");
        XMASessionServer server = new XMASessionServer(context, mandant == null ? null : Integer.valueOf(mandant.trim()));
        return new XMASessionClient(server, settings);
    }

    /** Closes the Spring context of the session (the display stays open). */
    public static void stop(XMASessionClient session) {
        Object context = session.getServerSession().getApplicationContext();
        if (context instanceof ConfigurableApplicationContext)
            ((ConfigurableApplicationContext) context).close();
    }

    static Properties settings() {
        Properties p = new Properties();
        try (InputStream in = Boot.class.getClassLoader().getResourceAsStream(SETTINGS)) {
            if (in == null)
                throw new IllegalStateException(SETTINGS + " is not on the classpath");
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + SETTINGS, e);
        }
        return p;
    }
}

// Stands in for the missing framework: the client context (the locale, Locale.getDefault()).
package at.spardat.xma.session;

import java.util.Locale;

public class ClientContext {
    public Locale getLocale() {
        return Locale.getDefault();
    }
}

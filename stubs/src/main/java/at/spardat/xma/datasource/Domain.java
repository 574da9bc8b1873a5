// Stands in for the missing framework: a domain read from a resource bundle (spec
// "type=rsc,bundle=<bundle name>"; keys = internal codes, values = texts, in the session's locale).
package at.spardat.xma.datasource;

import at.spardat.xma.session.XMASessionClient;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

public class Domain {
    private final DomainTable table;

    private Domain(DomainTable table) {
        this.table = table;
    }

    public static Domain getInstance(String spec, XMASessionClient session) {
        String bundle = null;
        for (String part : spec.split(",")) {
            String[] kv = part.split("=", 2);
            if (kv.length == 2 && kv[0].trim().equals("bundle"))
                bundle = kv[1].trim();
        }
        if (bundle == null)
            throw new IllegalArgumentException("No bundle in domain spec: " + spec);
        ResourceBundle rb = ResourceBundle.getBundle(bundle, session.getContext().getLocale());
        Map<String, String> texts = new HashMap<>();
        for (String key : rb.keySet())
            texts.put(key, rb.getString(key));
        return new Domain(new DomainTable(texts));
    }

    public DomainTable getSpecTable() {
        return table;
    }
}

// Stands in for the missing framework: the values of a domain (internal codes and their texts, ordered by code).
package at.spardat.xma.datasource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DomainTable {
    private final Map<String, String> texts;

    DomainTable(Map<String, String> texts) {
        this.texts = new TreeMap<>(texts);
    }

    /** Stand-in internal: the codes in order. */
    public List<String> getCodes() {
        return Collections.unmodifiableList(new ArrayList<>(texts.keySet()));
    }

    /** Stand-in internal: the text of a code, or null. */
    public String getText(String code) {
        return texts.get(code);
    }
}

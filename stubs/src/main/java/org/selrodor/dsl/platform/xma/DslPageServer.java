// Stands in for the missing platform: base of the project's server pages. The server session that
// creates a page fills its @Autowired fields from the Spring context.
package org.selrodor.dsl.platform.xma;

import at.spardat.xma.component.ComponentServer;
import at.spardat.xma.page.PageServer;

public abstract class DslPageServer extends PageServer {
    public DslPageServer(ComponentServer component, boolean flag) {
        super(component);
    }
}

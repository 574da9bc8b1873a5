// Stands in for the missing framework: the server side of a remote call (its parameters).
package at.spardat.xma.rpc;

import java.util.Map;

public class RemoteCall {
    private final Map<Integer, Object> parameters;

    RemoteCall(Map<Integer, Object> parameters) {
        this.parameters = parameters;
    }

    public Object getParameter(int index) {
        return parameters.get(index);
    }
}

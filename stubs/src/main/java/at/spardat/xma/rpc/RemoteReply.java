// Stands in for the missing framework: the reply of a remote call (parameters set by the server).
package at.spardat.xma.rpc;

import java.util.HashMap;
import java.util.Map;

public class RemoteReply {
    final Map<Integer, Object> parameters = new HashMap<>();

    public Object getParameter(int index) {
        return parameters.get(index);
    }

    public void setParameter(int index, Object value) {
        parameters.put(index, value);
    }
}

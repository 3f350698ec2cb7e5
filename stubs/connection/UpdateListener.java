// Stand-in for GMS OnConnectionFailedListener; signature only.
package connection;

import common.ConnectionStatus;

public interface UpdateListener {
    void forwardUpdate(ConnectionStatus status);
}

// Stand-in for a GMS OnConnectionFailedListener relay; signature only.
package v4;

import common.ConnectionStatus;

public class FailureRelay {
    public void forwardUpdate(ConnectionStatus status) {
    }
}

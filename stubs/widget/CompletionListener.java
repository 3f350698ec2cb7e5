// Stand-in for play-services-basement BaseGmsClient.ConnectionProgressReportCallbacks; signature only.
package widget;

import common.ConnectionStatus;

public interface CompletionListener {
    void onBillingResult(ConnectionStatus status);
}

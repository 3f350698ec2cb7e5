// Stand-in for Crashlytics' ForcedSender; signature only.
package app.jobs;

public class ForcedSendJob {
    public o3.p_2 transport;
}

// Stand-in for play-services-basement BaseGmsClient; signature only.
package connection;

public class ServiceClient {
    public UpdateListener updateListener;

    public void requestService(Object accountAccessor, Object scopes) {
    }

    public Object getScopes() {
        return null;
    }
}

// Stand-in for GMS ConnectionResult; signature only.
package common;

public class ConnectionStatus {
    public int code;
}

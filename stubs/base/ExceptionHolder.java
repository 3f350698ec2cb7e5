// Stand-in for a library holder of a stored error (AsyncTaskRunner kind 5); signature only.
package base;

public class ExceptionHolder {
    public Object error;
}

// Stand-in for kotlinx.coroutines DispatchedCoroutine (a stack-frame marker); signature only.
package coroutines;

public interface SettingsHolder {
}

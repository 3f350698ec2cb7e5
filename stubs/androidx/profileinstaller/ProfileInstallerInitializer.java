// Stand-in for androidx.profileinstaller ProfileInstallerInitializer; signature only.
package androidx.profileinstaller;

public class ProfileInstallerInitializer {
}

// Stand-in for the ad layer's permission hook; it does nothing here.
package com.msydapps.mofang;

public class SplashActivity {
    public static void OpenPermissionActivity() {
    }
}

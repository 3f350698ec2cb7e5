/*
 * Runs one of three PaletteSettings actions chosen by mode: going back, a delayed hand-off, or a
 * camera permission check.
 */
package app.ui.callbacks;

import cytanex.cubex.ui.PaletteSettings;

public final class SettingsRunnable implements Runnable {
    public final int mode;
    public final PaletteSettings settings;

    public SettingsRunnable(PaletteSettings settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    // Runnable
    @Override
    public final void run() {
        int mode = this.mode;
        PaletteSettings self = this.settings;
        switch(mode) {
            case 0:
                self.onBackPressed();
                return;
            // Mode 1 blocks the thread it runs on for 500 ms. It then queues mode 2, the
            // permission check, on the UI thread, and that step still happens if the sleep is
            // interrupted.
            case 1:
                try {
                    Thread.sleep(500L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                self.runOnUiThread(new SettingsRunnable(self, 2));
                return;
            // Mode 2, and any other unmatched value, checks the camera permission directly on the
            // current thread.
            default:
                self.checkCameraPermission();
                return;
        }
    }
}

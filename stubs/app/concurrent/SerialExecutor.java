// Stand-in for profileinstaller's serial executor; signature only.
package app.concurrent;

import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
    }
}

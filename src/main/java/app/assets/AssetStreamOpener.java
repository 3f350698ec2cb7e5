/*
 * Holds an executor, a callback, an asset name, a file and an API-level key, opens asset streams
 * through AssetManager, and queues AssetReadTask jobs that receive this object. The key is chosen
 * once in the constructor from the running SDK level. openAssetStream reports compressed assets
 * through the callback and returns null instead of a stream. dispatch hands each piece of work to
 * the executor given at construction.
 */
package app.assets;

import android.content.res.AssetManager;
import android.os.Build;

import app.concurrent.SerialExecutor;
import tasks.AssetReadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.concurrent.Executor;

public final class AssetStreamOpener {
    public final Executor executor;
    public final AssetCallback callback;
    public final String assetName;
    public final File file;
    public final byte[] key;
    public byte[] fallbackKey;
    public CacheEntry[] entries;
    public boolean ready = false;

    public AssetStreamOpener(final AssetManager assets, final SerialExecutor executor, final AssetCallback callback,
                             final String assetName, final File file) {
        this.executor = executor;
        this.callback = callback;
        this.assetName = assetName;
        this.file = file;
        int sdk = Build.VERSION.SDK_INT;
        byte[] versionKey = null;
        // Only API levels 24 to 33 have a known key.
        if (sdk >= 24 && sdk <= 33) {
            // API 24 and 25 share one key, 28 to 30 share one, and 31 to 33 share one, while 26
            // and 27 each have their own; any other level leaves key null.
            switch (sdk) {
                case 24:
                case 25:
                    versionKey = VersionKeys.API_24;
                    break;
                case 26:
                    versionKey = VersionKeys.API_26;
                    break;
                case 27:
                    versionKey = VersionKeys.API_27;
                    break;
                case 28:
                case 29:
                case 30:
                    versionKey = VersionKeys.API_28;
                    break;
                case 31:
                case 32:
                case 33:
                    versionKey = VersionKeys.API_31;
                    break;
                default:
                    break;
            }
        }
        this.key = versionKey;
    }

    public final FileInputStream openAssetStream(final AssetManager assets, final String assetName) throws IOException {
        try {
            return assets.openFd(assetName).createInputStream();
        } catch (final FileNotFoundException e) {
            final String message = e.getMessage();
            // Only a FileNotFoundException whose message contains "compressed" fires the callback,
            // and every FileNotFoundException returns null; other IOExceptions propagate to the
            // caller.
            if (message != null && message.contains("compressed")) {
                callback.onCompressedAsset();
            }
            return null;
        }
    }

    public final void dispatch(int what, Serializable payload) {
        // The task receives this opener, the code, the payload and the constant 2, and runs
        // whenever the executor schedules it.
        executor.execute(new AssetReadTask(this, what, payload, 2));
    }
}

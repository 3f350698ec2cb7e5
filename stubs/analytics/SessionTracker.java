// Stand-in for play-services-measurement's session tracking; signature only.
package analytics;

import android.os.Bundle;

/**
 * Every accessor builds a new holder on each call, whose setters do nothing and whose reads give
 * false or null, so no preference, flag or session state survives between calls.
 */
public class SessionTracker {
    public Object host;

    public void checkOnWorkerThread() {
    }

    public void checkInitialized() {
    }

    public Prefs prefs() {
        return new Prefs();
    }

    public Config config() {
        return new Config();
    }

    public Storage storage() {
        return new Storage();
    }

    public Log log() {
        return new Log();
    }

    public Events events() {
        return new Events();
    }

    public static class BooleanPref {
        public boolean get() {
            return false;
        }

        public void set(boolean value) {
        }
    }

    public static class LongPref {
        public void set(long value) {
        }
    }

    public static class StringPref {
        public String get() {
            return null;
        }
    }

    public static class Prefs {
        public BooleanPref newSessionFlag = new BooleanPref();
        public LongPref lastActiveTime = new LongPref();
        public LongPref sessionId = new LongPref();
        public StringPref firstReferrer = new StringPref();

        public boolean isSessionExpired(long time) {
            return false;
        }
    }

    public static class Config {
        public boolean isFlagEnabled(Object key, Object flag) {
            return false;
        }
    }

    public static class Storage {
        public void refresh() {
        }
    }

    public static class Log {
        public Channel info = new Channel();
    }

    public static class Channel {
        public void log(String message) {
        }

        public void logValue(long value, String message) {
        }
    }

    public static class Events {
        public void setUserProperty(String origin, String name, Object value, long time) {
        }

        public void logEvent(long time, Bundle params, String origin, String name) {
        }
    }
}

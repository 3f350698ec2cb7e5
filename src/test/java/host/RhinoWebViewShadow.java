/*
 * Shared state lives in the shadow instance: the current scope, the page URL, and the pending
 * timers keyed by id. Every path that reads or replaces them locks the shadow: page runs,
 * evaluate, timer callbacks and destroy. Scripts reach the host only through the __host function
 * placed in each new scope, which dispatches console output and timers. Every Rhino use enters a
 * Context on the calling thread and exits it in a finally block.
 */
package host;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.mozilla.javascript.BaseFunction;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Host stand-in for the WebView's JavaScript engine: Robolectric's WebView runs no script, so this
 * shadow runs a loaded page's scripts with Mozilla Rhino. Each loadUrl (file:// or
 * file:///android_asset/) gets a fresh scope with window, console, setTimeout/setInterval and a
 * small document; the page's &lt;script&gt; elements (src files and inline bodies) are evaluated
 * in order, then the load listeners run. The load is posted to the main looper and fires the
 * WebViewClient's onPageStarted/onPageFinished itself. evaluateJavascript answers the result
 * JSON-stringified (undefined as "null") on the main looper; console messages and uncaught
 * errors go to the WebChromeClient's onConsoleMessage, also on the main looper.
 */
@Implements(WebView.class)
public class RhinoWebViewShadow extends ShadowWebView {
    /**
     * Group 1 holds the tag's attributes and group 2 its body. Matching is lazy and DOTALL, so a
     * body may span lines and each script stops at its own closing tag. For example, <script
     * src="a.js"></script> gives group 1 ` src="a.js"` and an empty body.
     */
    private static final Pattern SCRIPT = Pattern.compile("<script\\b([^>]*)>(.*?)</script\\s*>",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    /**
     * Accepts either quote character around the value. The value itself can contain neither quote.
     */
    private static final Pattern SRC = Pattern.compile("\\bsrc\\s*=\\s*[\"']([^\"']+)[\"']", Pattern.CASE_INSENSITIVE);

    /**
     * Passed to the client callbacks as the view and used for its Context when reading assets.
     */
    @RealObject
    private WebView webView;
    /**
     * Page loads, callback results, console messages and timers are all posted here. A test sees
     * them only once it runs the main looper.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * Kept so clearTimeout, a new page and destroy can remove runnables still waiting in the
     * handler.
     */
    private final Map<Integer, Runnable> timers = new HashMap<>();
    /**
     * Never reset, so ids stay unique across pages. Starting at 1 keeps every id truthy, which
     * matters because the prelude's clearTimeout ignores a falsy id.
     */
    private int nextTimer = 1;
    /**
     * Replaced on every page run and set to null by destroy. While it is null, evaluate and timer
     * calls do nothing.
     */
    private ScriptableObject scope;
    /**
     * Set only when the posted load actually runs, so reload called before that does nothing.
     */
    private String pageUrl;

    /** The page's global scope, or null before a page has loaded. */
    public ScriptableObject getScope() {
        return scope;
    }

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        // The super call keeps ShadowWebView's own record of the load before the page is run.
        super.loadUrl(url, headers);
        load(url);
    }

    @Implementation
    @Override
    protected void reload() {
        super.reload();
        if (pageUrl != null) {
            load(pageUrl);
        }
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        // The script runs now, on the calling thread. Only the delivery of its result waits for
        // the main looper, so the result reflects the page as it was at this call.
        super.evaluateJavascript(script, callback);
        String result = evaluate(script);
        if (callback != null) {
            main.post(() -> callback.onReceiveValue(result));
        }
    }

    @Implementation
    @Override
    protected void destroy() {
        super.destroy();
        // Taking the lock keeps a running timer or evaluate from seeing a half-cleared state.
        // Nulling the scope makes later evaluate calls answer "null" and later timer calls return
        // early.
        synchronized (this) {
            for (Runnable r : timers.values()) {
                main.removeCallbacks(r);
            }
            timers.clear();
            scope = null;
        }
    }

    /** Evaluates a script in the current page now and returns its JSON-stringified result. */
    public synchronized String evaluate(String script) {
        if (scope == null) {
            return "null";
        }
        org.mozilla.javascript.Context cx = enter();
        try {
            Object value = cx.evaluateString(scope, script, "evaluateJavascript", 1, null);
            // Undefined and functions are answered as "null" before stringifying. Stringify yields
            // a non-String for values JSON can't show, which the last check also maps to "null".
            // For example, 1+1 gives 2, and 'a' gives "a" with its quotes.
            if (value == null || value instanceof Undefined || value instanceof Function) {
                return "null";
            }
            Object json = NativeJSON.stringify(cx, scope, value, null, null);
            return json instanceof String ? (String) json : "null";
        } catch (RhinoException e) {
            // A script error goes to the console as an uncaught error, and the caller still gets
            // "null".
            reportError(e);
            return "null";
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    private void load(String url) {
        // Posting means loadUrl returns before anything runs. Page start, the scripts and page
        // finish then run in that order on the main looper. The client is fetched again after the
        // scripts, so a client set by onPageStarted or a script receives onPageFinished.
        main.post(() -> {
            pageUrl = url;
            WebViewClient client = getWebViewClient();
            if (client != null) {
                client.onPageStarted(webView, url, null);
            }
            runPage(url);
            WebViewClient after = getWebViewClient();
            if (after != null) {
                after.onPageFinished(webView, url);
            }
        });
    }

    private synchronized void runPage(String url) {
        // The old page's timers are cancelled first, so none of them fires into the new scope.
        for (Runnable r : timers.values()) {
            main.removeCallbacks(r);
        }
        timers.clear();
        // The page is read before Rhino is entered. An unreadable page still gets a fresh scope
        // with the prelude and location, but no scripts and no load event.
        String html = read(url);
        org.mozilla.javascript.Context cx = enter();
        try {
            // A fresh global object per page, so no globals carry over from the previous page.
            scope = cx.initStandardObjects();
            // The prelude can run before __host exists because its functions look up __host only
            // when they are called.
            cx.evaluateString(scope, PRELUDE, "prelude", 1, null);
            ScriptableObject.putProperty(scope, "__host", new Host());
            // The location object comes from the prelude, so this step must follow it. Its href is
            // overwritten with the page's URL.
            ScriptableObject.putProperty((Scriptable) scope.get("location", scope), "href", url);
            if (html == null) {
                return;
            }
            Matcher m = SCRIPT.matcher(html);
            // Scripts run in document order. When a src attribute is present the inline body is
            // ignored and the file is loaded, resolved against the page URL. Inline scripts are
            // named after the page URL in error messages.
            while (m.find()) {
                Matcher src = SRC.matcher(m.group(1));
                boolean external = src.find();
                String name = external ? resolve(url, src.group(1)) : url;
                String code = external ? read(name) : m.group(2);
                // A src file that couldn't be read was already reported by read. It is skipped,
                // and later scripts still run.
                if (code == null) {
                    continue;
                }
                // Each script has its own catch, so one failing script doesn't stop the ones after
                // it.
                try {
                    cx.evaluateString(scope, code, name, 1, null);
                } catch (RhinoException e) {
                    reportError(e);
                }
            }
            try {
                // Fires the collected load listeners once, after every script has run.
                cx.evaluateString(scope, "__fireLoad();", "load", 1, null);
            } catch (RhinoException e) {
                reportError(e);
            }
        } finally {
            org.mozilla.javascript.Context.exit();
        }
    }

    private static org.mozilla.javascript.Context enter() {
        org.mozilla.javascript.Context cx = org.mozilla.javascript.Context.enter();
        cx.setLanguageVersion(org.mozilla.javascript.Context.VERSION_ES6);
        // Level -1 makes Rhino interpret scripts instead of compiling them to Java classes.
        cx.setOptimizationLevel(-1);
        return cx;
    }

    private static String resolve(String base, String src) {
        try {
            // A malformed base or src falls back to the src text as written.
            return new URI(base).resolve(src).toString();
        } catch (Exception e) {
            return src;
        }
    }

    private String read(String url) {
        try {
            String path = url.replaceFirst("^file:/+", "/");
            if (path.startsWith("/android_asset/")) {
                Context context = webView.getContext();
                try (InputStream in = context.getAssets().open(path.substring("/android_asset/".length()))) {
                    return new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            if (url.startsWith("file:")) {
                return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // A missing file or asset is reported as a console error, and the caller gets null.
            post(new ConsoleMessage("Failed to load resource: " + url, url, 0, ConsoleMessage.MessageLevel.ERROR));
        }
        return null;
    }

    private void reportError(RhinoException e) {
        // Carries Rhino's message text, the script's source name and the line number.
        post(new ConsoleMessage("Uncaught " + e.details(), e.sourceName(), e.lineNumber(),
                ConsoleMessage.MessageLevel.ERROR));
    }

    private void post(ConsoleMessage message) {
        // The chrome client is looked up when the message is delivered, not when it is posted.
        // With no chrome client set, the message is dropped.
        main.post(() -> {
            WebChromeClient chrome = getWebChromeClient();
            if (chrome != null) {
                chrome.onConsoleMessage(message);
            }
        });
    }

    /**
     * Used by timers. The global scope serves as both scope and this. After destroy the scope is
     * null, and the call is skipped.
     */
    private Object call(Function fn, Object[] args) {
        synchronized (this) {
            if (scope == null) {
                return null;
            }
            org.mozilla.javascript.Context cx = enter();
            try {
                return fn.call(cx, scope, scope, args);
            } catch (RhinoException e) {
                reportError(e);
                return null;
            } finally {
                org.mozilla.javascript.Context.exit();
            }
        }
    }

    /** __host(kind, ...): the page's way out to the host (console, timers). */
    private final class Host extends BaseFunction {
        @Override
        public Object call(org.mozilla.javascript.Context cx, Scriptable s, Scriptable thisObj, Object[] args) {
            // args[0] selects the action; the remaining arguments depend on it.
            String kind = org.mozilla.javascript.Context.toString(args[0]);
            switch (kind) {
                case "log": {
                    // The level name must be a MessageLevel constant, or valueOf throws. The
                    // prelude passes only LOG, TIP, DEBUG, WARNING and ERROR.
                    ConsoleMessage.MessageLevel level = ConsoleMessage.MessageLevel.valueOf(org.mozilla.javascript.Context.toString(args[1]));
                    post(new ConsoleMessage(org.mozilla.javascript.Context.toString(args[2]), pageUrl, 0, level));
                    return Undefined.instance;
                }
                case "setTimeout":
                case "setInterval": {
                    Function fn = (Function) args[1];
                    // A NaN delay casts to 0 and a negative one is raised to 0. For example,
                    // setTimeout(f, -5) runs on the next looper pass.
                    long delay = Math.max(0, (long) org.mozilla.javascript.Context.toNumber(args[2]));
                    boolean repeat = kind.equals("setInterval");
                    int id = nextTimer++;
                    // The array lets the lambda refer to itself so an interval can post itself
                    // again.
                    Runnable[] holder = new Runnable[1];
                    holder[0] = () -> {
                        synchronized (RhinoWebViewShadow.this) {
                            // A timeout drops its id before running. An interval posts its next
                            // run before calling, but only while its id is still registered. At
                            // least 1 ms is added so a zero interval is not due again in the same
                            // instant. The call runs under the lock that call takes again, which
                            // Java's reentrant monitors allow.
                            if (!repeat) {
                                timers.remove(id);
                            } else if (timers.containsKey(id)) {
                                main.postDelayed(holder[0], Math.max(1, delay));
                            }
                            RhinoWebViewShadow.this.call(fn, new Object[0]);
                        }
                    };
                    timers.put(id, holder[0]);
                    main.postDelayed(holder[0], delay);
                    return id;
                }
                case "clearTimeout": {
                    // The prelude maps clearInterval to this same branch. An unknown id removes
                    // nothing.
                    Runnable r = timers.remove((int) org.mozilla.javascript.Context.toNumber(args[1]));
                    if (r != null) {
                        main.removeCallbacks(r);
                    }
                    return Undefined.instance;
                }
                default:
                    // Unknown kinds are ignored and give undefined to the script.
                    return Undefined.instance;
            }
        }
    }

    /**
     * console methods send a MessageLevel name and their arguments joined by spaces, with objects
     * JSON-stringified. For example, console.log('a', {b:1}) sends a {"b":1} at level LOG. Both
     * load and DOMContentLoaded listeners are collected and fired together by __fireLoad, followed
     * by window.onload. The document finds no elements.
     */
    private static final String PRELUDE = String.join("\n",
            "var window = this, self = this;",
            "var location = {href: ''};",
            "var navigator = {userAgent: 'Rhino'};",
            "var __listeners = [];",
            "function __str(a) { return Array.prototype.map.call(a, function (x) {",
            "  return typeof x === 'object' && x !== null ? JSON.stringify(x) : String(x); }).join(' '); }",
            "var console = {",
            "  log: function () { __host('log', 'LOG', __str(arguments)); },",
            "  info: function () { __host('log', 'TIP', __str(arguments)); },",
            "  debug: function () { __host('log', 'DEBUG', __str(arguments)); },",
            "  warn: function () { __host('log', 'WARNING', __str(arguments)); },",
            "  error: function () { __host('log', 'ERROR', __str(arguments)); }",
            "};",
            "function setTimeout(f, ms) { return __host('setTimeout', f, ms || 0); }",
            "function setInterval(f, ms) { return __host('setInterval', f, ms || 0); }",
            "function clearTimeout(id) { if (id) __host('clearTimeout', id); }",
            "var clearInterval = clearTimeout;",
            "function addEventListener(type, f) { if (type === 'load' || type === 'DOMContentLoaded') __listeners.push(f); }",
            "function removeEventListener() {}",
            "var document = {readyState: 'loading', addEventListener: addEventListener,",
            "  removeEventListener: removeEventListener,",
            "  getElementById: function () { return null; },",
            "  querySelector: function () { return null; },",
            "  querySelectorAll: function () { return []; }};",
            "function __fireLoad() {",
            "  document.readyState = 'complete';",
            "  for (var i = 0; i < __listeners.length; i++) __listeners[i]();",
            "  if (typeof window.onload === 'function') window.onload();",
            "}");
}

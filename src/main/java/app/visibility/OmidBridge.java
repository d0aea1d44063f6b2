/*
 * Builds a javascript: call to the page's omidBridge object and runs it in a WebView. When called
 * from a thread other than the view's own, it posts the script to the view's handler instead of
 * loading it directly. publishMediaEvent is a thin wrapper that passes an event name, plus the
 * JSON payload when one is given, through callBridge.
 */
package app.visibility;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import org.json.JSONObject;

public final class OmidBridge {
    public static OmidBridge instance = new OmidBridge();

    public final void callBridge(WebView webView, String method, Object... args) {
        if (webView != null) {
            StringBuilder buf = new StringBuilder(128);
            buf.append("javascript: if(window.omidBridge!==undefined){");
            buf.append("omidBridge.").append(method).append("(");
            if (args.length > 0) {
                for (Object arg : args) {
                    if (arg == null) {
                        buf.append('"').append('"');
                    } else if (!(arg instanceof String)) {
                        buf.append(arg);
                    } else {
                        String argString = arg.toString();
                        // Strings starting with a brace are passed raw as object literals, and
                        // other strings are quoted, so setState with "foregrounded" yields
                        // omidBridge.setState("foregrounded").
                        if (argString.startsWith("{")) {
                            buf.append(argString);
                        } else {
                            buf.append('"').append(argString).append('"');
                        }
                    }
                    buf.append(",");
                }
                // Drops the comma after the last argument; the length check above keeps an empty
                // call from losing its opening parenthesis.
                buf.setLength(buf.length() - 1);
            }
            buf.append(")}");
            String script = buf.toString();
            Handler handler = webView.getHandler();
            if (handler != null && Looper.myLooper() != handler.getLooper()) {
                handler.post(new LoadUrlTask(webView, script));
            } else {
                webView.loadUrl(script);
            }
        }
    }

    public final void publishMediaEvent(WebView webView, String event, JSONObject data) {
        if (data != null) {
            this.callBridge(webView, "publishMediaEvent", event, data);
        } else {
            this.callBridge(webView, "publishMediaEvent", event);
        }
    }
}

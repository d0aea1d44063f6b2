/*
 * Runnable that loads a fixed URL or javascript: string into a fixed WebView when run; OmidBridge
 * posts it to the view's handler.
 */
package app.visibility;

import android.webkit.WebView;

public final class LoadUrlTask implements Runnable
    {
        public final WebView webView;
        public final String url;

        public LoadUrlTask(WebView webView, String url)
        {
            this.webView = webView;
            this.url = url;
        }

        @Override
        public final void run()
        {
            webView.loadUrl(url);
        }
    }

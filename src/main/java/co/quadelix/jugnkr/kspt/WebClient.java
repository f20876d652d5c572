/*
 * Keeps http and https links inside the web view and hands every other scheme to the system as a
 * view intent.
 */
package co.quadelix.jugnkr.kspt;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class WebClient extends WebViewClient {
    final WebViewActivity activity;

    WebClient(WebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Both branches return true, so the WebView never loads the URL by itself; a scheme with
        // no handling app makes startActivity throw ActivityNotFoundException.
        if (url.startsWith("http:") || url.startsWith("https:")) {
            view.loadUrl(url);
        } else {
            this.activity.host.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
        return true;
    }
}

/*
 * Handles full-screen views for the WebViewActivity page. onShowCustomView wraps the supplied view
 * in a CustomViewHolder, adds it to the container and hides the web view; onHideCustomView
 * reverses these steps. The activity's customView and customViewCallback fields hold the shared
 * state, and a non-null customView means full screen is showing.
 */
package co.quadelix.jugnkr.kspt;

import android.view.View;
import android.webkit.WebChromeClient;

final class ChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    ChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // A second request while one is already showing is refused by telling its callback at once
        // that it was hidden.
        if (this.activity.customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.activity.customView = new CustomViewHolder(this.activity.host, view);
        this.activity.container.addView(this.activity.customView, LayoutParamsFactory.matchParent());
        this.activity.customViewCallback = callback;
        this.activity.webView.setVisibility(View.GONE);
    }
    @Override
    public final void onHideCustomView() {
        if (this.activity.customView == null) {
            return;
        }
        this.activity.container.removeView(this.activity.customView);
        this.activity.customView = null;
        this.activity.webView.setVisibility(View.VISIBLE);
        // The callback is told only after the page is visible again, and it is then cleared.
        this.activity.customViewCallback.onCustomViewHidden();
        this.activity.customViewCallback = null;
    }
}

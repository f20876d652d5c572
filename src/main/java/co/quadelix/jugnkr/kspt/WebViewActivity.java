/*
 * Hosts a full-screen WebView in a FrameLayout, loading the URL from the launching intent's "url"
 * extra and forwarding the host's resume, pause and destroy events to it. createWebView sets a new
 * container as content each time, builds and configures the WebView only on the first call, and
 * loads the URL on every call. Back presses first hide a custom view shown through ChromeClient,
 * then step back in the WebView's history, and only then finish the host. handleBackPress reads
 * customView to tell whether a custom view is showing.
 */
package co.quadelix.jugnkr.kspt;

import android.graphics.Color;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

final class WebViewActivity extends BaseActivity {
    FrameLayout container;
    CustomViewHolder customView;
    WebChromeClient.CustomViewCallback customViewCallback;
    ChromeClient chromeClient;
    WebView webView;
    String url;

    @Override
    public final boolean hasLaunchFlag() {
        // Any non-zero "l" int extra counts as the launch flag; a missing extra reads as 0.
        return this.host.getIntent().getIntExtra("l", 0) != 0;
    }
    @Override
    public final void onResumeWebView() {
        // onResume, onPause and destroy are invoked by reflection, and each is skipped while no
        // WebView exists.
        if (this.webView != null) {
            ReflectUtils.invoke(this.webView, "onResume");
        }
    }
    @Override
    public final void onDestroyWebView() {
        if (this.webView != null) {
            ReflectUtils.invoke(this.webView, "destroy");
        }
    }
    @Override
    public final void createWebView() {
        this.prepareWindow();

        this.container = new FrameLayout(this.host);
        this.container.setLayoutParams(LayoutParamsFactory.matchParent());
        this.container.setBackgroundColor(Color.BLUE);
        this.host.setContentView(this.container);

        this.url = this.host.getIntent().getStringExtra("url");
        // Settings and clients are applied only when the WebView is first created; the loadUrl
        // call below runs on every call.
        if (this.webView == null) {
            this.webView = new WebView(this.host);
            this.container.addView(this.webView, LayoutParamsFactory.matchParent());
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setBuiltInZoomControls(true);
            settings.setAllowFileAccess(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            this.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            this.webView.setWebViewClient(new WebClient(this));
            // From Ice Cream Sandwich on, the ChromeClient is kept in a field so back handling can
            // hide its custom view; older versions get a plain WebChromeClient and chromeClient
            // stays null, which disables that branch of handleBackPress.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                this.chromeClient = new ChromeClient(this);
                this.webView.setWebChromeClient(this.chromeClient);
            } else {
                this.webView.setWebChromeClient(new WebChromeClient());
            }
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                // remove the searchBoxJavaBridge_ interface that older WebViews expose to JavaScript
                try {
                    ReflectUtils.invokeWithTypes(this.webView, "removeJavascriptInterface",
                        new Class<?>[]{String.class}, "searchBoxJavaBridge_");
                } catch (Throwable ignore) {}
            }
        }
        this.webView.loadUrl(this.url);
    }
    @Override
    public final boolean onMenuItemSelected(int menuId) {
        boolean already = false;
        // A matching menu id finishes the host and reports the item handled; any other id goes to
        // the base class.
        if (menuId == 0x7f0a0021) {
            this.host.finish();
            already = true;
        } else {
            already = super.onMenuItemSelected(menuId);
        }
        return already;
    }
    @Override
    public final boolean handleBackPress() {
        // Always returns true, so every back press is consumed, either by the WebView or by
        // finishing the host.
        if (this.webView != null) {
            if (this.chromeClient != null && this.customView != null) {
                this.chromeClient.onHideCustomView();
                return true;
            }
            if (this.webView.canGoBack()) {
                this.webView.goBack();
                return true;
            }
        }
        this.host.finish();
        return true;
    }
    @Override
    public final int getLayoutId() {
        return 0x7f090002;
    }
    @Override
    public final void onPauseWebView() {
        if (this.webView != null) {
            ReflectUtils.invoke(this.webView, "onPause");
        }
    }
}

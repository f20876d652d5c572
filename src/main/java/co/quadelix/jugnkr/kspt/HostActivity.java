/*
 * Single Android activity that hands its screen to a WebViewActivity delegate. onCreate publishes
 * the application context in ImageLoader.context for the static helpers, sets the delegate's host
 * back-reference and then lets it build the web view. Resume, pause, destroy, back and menu events
 * are forwarded to it afterwards.
 */
package co.quadelix.jugnkr.kspt;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

public final class HostActivity extends Activity {
    BaseActivity base;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first because ViewUtils, StoragePaths, OfferOwner and ImageLoader.dp all read this
        // static field.
        ImageLoader.context = this.getApplicationContext();
        this.base = new WebViewActivity();
        this.base.host = this;
        this.base.createWebView();
    }
    @Override
    protected final void onResume() {
        super.onResume();
        this.base.onResumeWebView();
    }
    @Override
    protected final void onPause() {
        // The delegate pauses before the superclass does, the reverse of the order in onResume.
        this.base.onPauseWebView();
        super.onPause();
    }
    @Override
    protected final void onDestroy() {
        this.base.onDestroyWebView();
        super.onDestroy();
    }
    @Override
    public final void onBackPressed() {
        this.base.handleBackPress();
    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Adds the one item whose id the menu test clicks; the delegate's onMenuItemSelected
        // decides what it does.
        menu.add(0, 0x7f0a0021, 0, "\u5173\u95ed");
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return this.base.onMenuItemSelected(item.getItemId()) || super.onOptionsItemSelected(item);
    }
}

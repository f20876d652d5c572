/*
 * Robolectric tests of the web screen. Launching HostActivity with a url extra should load that
 * page. http links should stay in the view and other schemes should start a view intent. Back
 * should step back through history before finishing, and the menu item should close the screen. A
 * second test checks that back first leaves full-screen mode.
 */
package co.quadelix.jugnkr.kspt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public final class WebPageScreenTest {
    /**
     * Shared launcher, also used by OfferInfoDialogTest; setup() drives the activity through
     * create, start and resume.
     */
    static ActivityController<HostActivity> launch() {
        return Robolectric.buildActivity(HostActivity.class,
            new Intent().putExtra("url", "https://example.com/a")).setup();
    }

    @Test
    public void loadsPageSendsOtherSchemesOutAndClosesByBackOrMenu() {
        ActivityController<HostActivity> controller = launch();
        HostActivity activity = controller.get();
        WebView view = ((WebViewActivity) activity.base).webView;
        ShadowWebView web = shadowOf(view);
        assertEquals("https://example.com/a", web.getLastLoadedUrl());
        // True means the client handled the link, and the view itself is expected to have loaded
        // it.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(view, "http://example.com/b"));
        assertEquals("http://example.com/b", web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(view, "market://details?id=x");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("market://details?id=x", started.getDataString());
        // With history, back should call goBack once; without history, the activity should finish.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Pausing, stopping and destroying should reach the WebView's onPause and destroy.
        controller.pause().stop().destroy();
        assertTrue(web.wasOnPauseCalled() && web.wasDestroyCalled());

        HostActivity other = launch().get();
        // Clicking the added menu id should be handled and should finish the activity.
        assertTrue(shadowOf(other).clickMenuItem(0x7f0a0021));
        assertTrue(other.isFinishing());
    }

    @Test
    public void backHidesFullScreenViewFirst() {
        HostActivity activity = launch().get();
        WebViewActivity page = (WebViewActivity) activity.base;
        // An array, so the anonymous callback can record that it was told the view was hidden.
        final boolean[] hidden = new boolean[1];
        shadowOf(page.webView).getWebChromeClient().onShowCustomView(new View(activity),
            new WebChromeClient.CustomViewCallback() {
                @Override
                public void onCustomViewHidden() {
                    hidden[0] = true;
                }
            });
        assertEquals(View.GONE, page.webView.getVisibility());
        assertEquals(page.container, page.customView.getParent());
        // Back in full screen should not finish; it should remove the custom view, run the
        // callback and show the page again.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertTrue(hidden[0]);
        assertNull(page.customView);
        assertEquals(View.VISIBLE, page.webView.getVisibility());
    }
}

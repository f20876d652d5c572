/*
 * Abstract screen logic driven by HostActivity, which sets host and then forwards lifecycle, back
 * and menu events to the web view hooks declared here.
 */
package co.quadelix.jugnkr.kspt;

import android.view.WindowManager;

abstract class BaseActivity {
    HostActivity host;

    public abstract boolean hasLaunchFlag();
    public abstract void createWebView();
    public abstract void onResumeWebView();
    public abstract void onPauseWebView();
    public abstract void onDestroyWebView();
    public abstract boolean handleBackPress();
    public abstract int getLayoutId();

    /**
     * Returns false by default, so HostActivity falls back to the superclass menu handling.
     */
    public boolean onMenuItemSelected(int menuId) {
        return false;
    }
    /**
     * Requests a hardware-accelerated window; host must be set before this is called.
     */
    final void prepareWindow() {
        this.host.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
    }
}

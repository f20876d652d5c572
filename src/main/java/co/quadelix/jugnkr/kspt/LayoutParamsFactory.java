/*
 * Gives new layout params that fill the parent in both directions, used for full-screen views.
 */
package co.quadelix.jugnkr.kspt;

import android.view.ViewGroup;

final class LayoutParamsFactory {
    static ViewGroup.LayoutParams matchParent() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    }
}

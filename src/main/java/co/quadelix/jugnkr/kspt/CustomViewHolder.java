/*
 * Black frame that fills its parent and holds a page's full-screen view, so any area the view
 * leaves uncovered shows black.
 */
package co.quadelix.jugnkr.kspt;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

final class CustomViewHolder extends FrameLayout {
    CustomViewHolder(Context context, View view) {
        super(context);
        this.setBackgroundColor(Color.BLACK);
        this.addView(view, LayoutParamsFactory.matchParent());
    }
}

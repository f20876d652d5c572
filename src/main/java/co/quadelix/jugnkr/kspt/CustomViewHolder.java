package co.quadelix.jugnkr.kspt;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

final class CustomViewHolder extends FrameLayout {
    CustomViewHolder(Context context, View view) {
        super(context);
        this.setBackgroundColor(0xff000000);
        this.addView(view, LayoutParamsFactory.matchParent());
    }
}

/*
 * Shows a dialog describing one offer: it fills text fields from the OfferInfo and its Offer,
 * wires both download buttons to one shared DownloadClickListener and the back image to a
 * BackClickListener, and loads the icon and each screenshot through ImageLoader after first
 * showing a waiting drawable. Views are found by resource name inside the layout that
 * getLayoutName names. Cancelling this dialog shows the owner's dialog again if the owner has one.
 */
package co.quadelix.jugnkr.kspt;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

final class OfferInfoDialog extends BaseDialog {
    final OfferOwner parent;
    OfferInfo info;

    protected OfferInfoDialog(OfferOwner parent, BaseActivity ownerActivity, OfferInfo info) {
        super(ownerActivity);
        this.parent = parent;
        this.info = info;
    }
    @Override
    protected final String getLayoutName() {
        return "d__offerinfo";
    }
    @Override
    protected final void bindViews() {
        Offer offer = this.info.offer;
        this.setText("d__tv_name", offer.name);
        // Version and size lines get a fixed label prefix, and the size is passed through
        // SizeFormatter.format before display.
        this.setText("d__tv_version", "\u7248\u672c : " + this.info.version);
        this.setText("d__tv_size", "\u5927\u5c0f : " + SizeFormatter.format(this.info.download.size));
        this.setText("d__tv_coolword", offer.coolWord);
        this.setText("d__tv_action", offer.action);
        this.setText("d__tv_provider", offer.provider);
        this.setText("d__tv_intro", offer.intro);

        // One listener instance serves both download buttons, so the two behave the same for this
        // info.
        DownloadClickListener clicker = new DownloadClickListener(this.parent, this, this.info);
        this.findView("d__btn_down").setOnClickListener(clicker);
        this.findView("d__btn_down_w").setOnClickListener(clicker);
        this.findView("d__img_back").setOnClickListener(new BackClickListener(this));
        ImageView img_icon = (ImageView)this.findView("d__img_icon");
        // The icon view may be absent from the layout, hence the null check; with an icon the
        // waiting drawable shows until ImageLoader loads the URL into the view, otherwise a
        // fallback drawable is set.
        if (img_icon != null) {
            if (this.info.offer.icon != null) {
                img_icon.setImageResource(ViewUtils.getResourceId("drawable", "yg__waiting"));
                new ImageLoader(img_icon).load(this.info.offer.icon.getUrl());
            } else {
                img_icon.setImageResource(ViewUtils.getResourceId("drawable", "d__icon_lack"));
            }
        }
        LinearLayout container = (LinearLayout)this.findView("d__sc_container");
        int margin = ImageLoader.dp(10.0f);
        // Each screenshot gets its own 96x160 dp ImageView appended to the container; only views
        // after the first get a 10 dp left margin, so there are gaps between images but none
        // before the first.
        for (int i=0; i<offer.screenshots.length; i++) {
            LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ImageLoader.dp(96.0f), ImageLoader.dp(160.0f));
            if (i > 0) {
                params.setMargins(margin, 0, 0, 0);
            }
            ImageView image = new ImageView(ImageLoader.context);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageResource(ViewUtils.getResourceId("drawable", "yg__waiting"));
            container.addView(image, params);
            new ImageLoader(image).load(offer.screenshots[i].getUrl());
        }
        // Over-scroll is turned off by reflection on the container's parent and on the root view,
        // and any Throwable is swallowed so binding still finishes.
        try {
            ReflectUtils.invokeWithTypes(container.getParent(), "setOverScrollMode",
                new Class<?>[]{Integer.TYPE}, View.OVER_SCROLL_NEVER);
        } catch (Throwable ignore) {}
        try {
            ReflectUtils.invokeWithTypes(this.rootView, "setOverScrollMode",
                new Class<?>[]{Integer.TYPE}, View.OVER_SCROLL_NEVER);
        } catch (Throwable ignore) {}
    }
    @Override
    public final void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (this.parent.dialog != null) {
            this.parent.dialog.show();
        }
    }
}

/*
 * Click handler for a download button that first dismisses the dialog and then asks OfferOwner to
 * queue the download for the stored offer info.
 */
package co.quadelix.jugnkr.kspt;

import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
    final OfferOwner owner;
    final BaseDialog dialog;
    final OfferInfo info;

    DownloadClickListener(OfferOwner owner, BaseDialog dialog, OfferInfo info) {
        this.owner = owner;
        this.dialog = dialog;
        this.info = info;
    }
    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        this.owner.download(this.info);
    }
}

/*
 * Click handler that cancels the dialog it was built with, so the dialog's cancel listener runs.
 */
package co.quadelix.jugnkr.kspt;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final BaseDialog dialog;

    BackClickListener(BaseDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View view) {
        this.dialog.cancel();
    }
}

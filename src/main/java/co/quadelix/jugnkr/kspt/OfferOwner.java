/*
 * Queues an offer's download through the system DownloadManager, using the offer name as the title
 * and the static application context to reach the service.
 */
package co.quadelix.jugnkr.kspt;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

final class OfferOwner {
    BaseDialog dialog;

    final void download(OfferInfo info) {
        DownloadManager.Request request =
            new DownloadManager.Request(Uri.parse(info.download.getUrl()));
        request.setTitle(info.offer.name);
        ((DownloadManager) ImageLoader.context.getSystemService(Context.DOWNLOAD_SERVICE))
            .enqueue(request);
    }
}

/*
 * Robolectric test of the offer dialog. It shows an OfferInfoDialog over a launched HostActivity
 * and checks the bound texts, the screenshot count and the icon, which loads in the background. It
 * then clicks download and checks the queued request. A second dialog without an icon, from the
 * same owner, is then closed with its back view, and the owner's recorded dialog is expected to
 * show again.
 */
package co.quadelix.jugnkr.kspt;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

@RunWith(RobolectricTestRunner.class)
public final class OfferInfoDialogTest {
    static RemoteFile file(String url) {
        RemoteFile file = new RemoteFile();
        file.url = url;
        // 12800 bytes is expected in the size label as 12.5K, since 12800 / 1024 = 12.5.
        file.size = 12800;
        return file;
    }
    static OfferInfo info(RemoteFile icon, RemoteFile... screenshots) {
        OfferInfo info = new OfferInfo();
        info.offer = new Offer();
        info.offer.name = "Notes";
        info.offer.icon = icon;
        info.offer.screenshots = screenshots;
        info.version = "2.1";
        // Fixed download URL that the queued request is compared against.
        info.download = file("https://example.com/notes.apk");
        return info;
    }
    static String text(BaseDialog dialog, String name) {
        return ((TextView) dialog.findView(name)).getText().toString();
    }

    @Test
    public void showsOfferDownloadsItAndBackReturnsToOwner() throws Exception {
        HostActivity host = WebPageScreenTest.launch().get();
        // Writes a real 8x8 PNG, so the file URI the loader opens decodes to a bitmap.
        File png = File.createTempFile("shot", ".png");
        FileOutputStream out = new FileOutputStream(png);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        RemoteFile image = file(png.toURI().toString());
        OfferOwner owner = new OfferOwner();
        // The same file serves as the icon and as both screenshots.
        OfferInfoDialog dialog = new OfferInfoDialog(owner, host.base, info(image, image, image));
        dialog.show();
        assertEquals("Notes", text(dialog, "d__tv_name"));
        assertEquals("\u7248\u672c : 2.1", text(dialog, "d__tv_version"));
        assertEquals("\u5927\u5c0f : 12.5K", text(dialog, "d__tv_size"));
        // Two screenshots were passed, so two children are expected in the screenshot container.
        assertEquals(2, ((android.view.ViewGroup) dialog.findView("d__sc_container")).getChildCount());
        ImageView icon = (ImageView) dialog.findView("d__img_icon");
        Object waiting = icon.getDrawable();
        // Polls up to 200 times, 10 ms apart, while the loader thread downloads; idling the main
        // looper runs the posted call that sets the bitmap.
        for (int i = 0; i < 200 && icon.getDrawable() == waiting; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(waiting, icon.getDrawable());

        // The download click should dismiss the dialog and enqueue exactly one request for the APK
        // URL, titled with the offer name.
        dialog.findView("d__btn_down_w").performClick();
        assertFalse(dialog.isShowing());
        ShadowDownloadManager downloads = shadowOf(host.getSystemService(DownloadManager.class));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://example.com/notes.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        assertEquals("Notes", shadowOf(downloads.getRequest(0)).getTitle());

        // Recorded so that cancelling the next dialog has a dialog to return to.
        owner.dialog = dialog;
        // info(null) gives no icon and an empty screenshot array, and the dialog is expected to
        // handle both.
        OfferInfoDialog noIcon = new OfferInfoDialog(owner, host.base, info(null));
        noIcon.show();
        noIcon.findView("d__img_back").performClick();
        // Runs any work posted by the cancel before the test checks which dialog is showing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(noIcon.isShowing());
        assertTrue(dialog.isShowing());
    }
}

/*
 * Loads an image from a URL into an ImageView off the main thread, and also holds the static
 * application context the other helpers use. load starts a thread that runs run, which downloads
 * and decodes the bitmap. If that works, it posts itself to the view, and the second run on the UI
 * thread finds the bitmap and sets it.
 */
package co.quadelix.jugnkr.kspt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

final class ImageLoader implements Runnable {
    static Context context;
    final ImageView view;
    String url;
    Bitmap bitmap;

    ImageLoader(ImageView view) {
        this.view = view;
    }
    /**
     * Converts dp to pixels rounded to nearest, for example 3dp at density 1.5 gives 4.5 + 0.5, so
     * 5.
     */
    static int dp(float value) {
        return (int) (value * ImageLoader.context.getResources().getDisplayMetrics().density + 0.5f);
    }
    final void load(String url) {
        this.url = url;
        new Thread(this).start();
    }
    @Override
    public final void run() {
        if (this.bitmap != null) {
            this.view.setImageBitmap(this.bitmap);
            return;
        }
        try (InputStream in = new URL(this.url).openStream()) {
            this.bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException ignore) {}
        // A failed or undecodable download leaves the view unchanged.
        if (this.bitmap != null) {
            this.view.post(this);
        }
    }
}

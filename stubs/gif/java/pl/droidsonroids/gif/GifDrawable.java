/*
 * Stand-in for pl.droidsonroids.gif (android-gif-drawable). The served AAR decodes through native
 * libraries built for Android (they need libjnigraphics, libandroid and liblog), which cannot load
 * on this host, so this shows the GIF resource through Android's own decoding instead. Only the
 * members the app calls. See README.md, "Stand-ins".
 */
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;

/**
 * The GIF resource's first frame, decoded by BitmapFactory.
 */
public class GifDrawable extends BitmapDrawable {

    /**
     * Shows one still frame; the library's GifDrawable animates and offers start and stop.
     */
    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("Not a decodable image: " + res.getResourceName(id));
        }
        return bitmap;
    }

    /**
     * Frees the frame's pixels; nothing is drawn after this.
     */
    public void recycle() {
        getBitmap().recycle();
    }
}

/*
 * Stand-in for pl.droidsonroids.gif (android-gif-drawable). The served AAR decodes through native
 * libraries built for Android (they need libjnigraphics, libandroid and liblog), which cannot load
 * on this host, so this shows the GIF resource through Android's own decoding instead. Only the
 * members the app calls. See README.md, "Stand-ins".
 */
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    /**
     * GIF sources from layout XML stay plain ImageView drawables, unlike the library's animated
     * GifDrawable.
     */
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

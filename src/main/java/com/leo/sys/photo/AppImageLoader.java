package com.leo.sys.photo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;

/**
 * Shows local images only (resource id, drawable, bitmap, file or uri); the app has no image
 * library, so a remote address is not loaded.
 */
public class AppImageLoader {

    public static void displayImage(Context context, ImageView view, Object source) {
        if (source instanceof Integer) {
            view.setImageResource((Integer) source);
        } else if (source instanceof Drawable) {
            view.setImageDrawable((Drawable) source);
        } else if (source instanceof Bitmap) {
            view.setImageBitmap((Bitmap) source);
        } else if (source instanceof Uri) {
            view.setImageURI((Uri) source);
        } else if (source instanceof File) {
            view.setImageURI(Uri.fromFile((File) source));
        } else if (source instanceof String && !((String) source).startsWith("http")) {
            view.setImageURI(Uri.parse((String) source));
        }
    }
}

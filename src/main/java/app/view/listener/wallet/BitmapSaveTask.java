/*
 * Callable that writes a drawable's bitmap to a file as PNG and returns whether compression
 * succeeded, so the write can run on a background scheduler.
 */
package app.view.listener.wallet;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class BitmapSaveTask implements Callable {
    public final Drawable drawable;
    public final File file;

    public BitmapSaveTask(Drawable drawable, File file) {
        this.drawable = drawable;
        this.file = file;
    }

    @Override
    public Object call() throws IOException {
        // The drawable must be a BitmapDrawable; any other type throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        FileOutputStream stream = new FileOutputStream(file);
        // PNG is lossless, so Bitmap.compress ignores the quality value 90.
        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
        stream.close();
        return compressed;
    }
}

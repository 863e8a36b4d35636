/*
 * Writes a receipt bitmap to a file as PNG and returns whether compression succeeded. As a
 * Callable it can be run off the main thread, and its Boolean result is the type
 * SaveReceiptResultConsumer takes.
 */
package app.transaction.history;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

public final class ReceiptBitmapSaver implements Callable<Boolean> {
    public final File file;
    public final Bitmap bitmap;

    @Override
    public final Boolean call() throws IOException {
        File file = this.file;
        Bitmap bitmap = this.bitmap;
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // PNG is lossless, so Android ignores the quality value 90 here.
        boolean compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileOutputStream);
        fileOutputStream.close();
        return compressed;
    }

    public ReceiptBitmapSaver(File file, Bitmap bitmap) {
        this.file = file;
        this.bitmap = bitmap;
    }
}

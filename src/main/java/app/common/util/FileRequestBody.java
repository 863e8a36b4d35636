/*
 * Streams a file as an application/octet-stream upload body, reporting the file length up front
 * and copying the file to the sink in 2048-byte chunks. Before each chunk is written, a
 * ProgressRunnable is posted to the main-thread looper. It carries the bytes sent before that
 * chunk and the file length, and reads the enclosing body's listener when it runs.
 */
package app.common.util;

import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class FileRequestBody extends RequestBody {

    public File file;
    public UploadListener listener;

    public FileRequestBody(File file, UploadListener listener) {
        this.file = file;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse("application/octet-stream");
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long fileLength = file.length();
        byte[] buffer = new byte[2048];
        try (FileInputStream in = new FileInputStream(file)) {
            long uploaded = 0;
            Handler handler = new Handler(Looper.getMainLooper());

            // Progress is posted before the count grows, so the first post reports 0. For a
            // 5000-byte file whose reads fill the buffer, the posts carry 0, 2048 and 4096.
            for (int read; (read = in.read(buffer)) != -1; ) {
                // update progress on UI thread
                handler.post(new ProgressRunnable(uploaded, fileLength));
                uploaded += read;
                sink.write(buffer, 0, read);
            }
        }
    }

    public interface UploadListener {
    }

    public class ProgressRunnable implements Runnable {
        public long transfered;
        public long total;

        public ProgressRunnable(long transfered, long total) {
            this.transfered = transfered;
            this.total = total;
        }

        @Override
        public void run() {
            UploadListener uploadListener = listener;
            // Integer percent sent, e.g. 4096 * 100 / 5000 = 81. A zero-length file never reaches
            // this, because the loop posts nothing when the first read returns -1.
            long percentage = transfered * 100L / total;
            Objects.requireNonNull((AddStoreFragment) uploadListener);
        }
    }
}

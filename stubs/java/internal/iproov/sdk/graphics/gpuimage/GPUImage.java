// Stand-in for the SDK's GPUImage fork (an OpenGL renderer for the camera preview and flash colours,
// which a JVM host cannot run). It keeps the members the code calls; each "draw" runs the queued work
// without GL.
package internal.iproov.sdk.graphics.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.opengl.GLSurfaceView;

import java.io.File;

import internal.iproov.sdk.graphics.gpuimage.filter.GPUImageFilter;

public final class GPUImage {
    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    public final Context context;
    public final GPUImageRenderer renderer = new GPUImageRenderer();
    public int surfaceType;
    public GLSurfaceView glSurfaceView;
    public EglSurfaceView eglSurfaceView;
    public ScaleType scaleType = ScaleType.CENTER_CROP;
    public Bitmap currentBitmap;
    public GPUImageFilter filter;

    public GPUImage(Context context) {
        this.context = context;
    }

    public void requestRender() {
        if (eglSurfaceView != null) eglSurfaceView.requestRenderFrame();
        else renderer.onDrawFrame(null);
    }

    public void setImage(Bitmap bitmap) {
        currentBitmap = bitmap;
        requestRender();
    }

    /** Loads an image off the main thread (here: at once). */
    public class LoadUriTask {
        final Uri uri;

        public LoadUriTask(GPUImage image, Uri uri) {
            this.uri = uri;
        }

        public void execute() {
            try (java.io.InputStream in = context.getContentResolver().openInputStream(uri)) {
                setImage(BitmapFactory.decodeStream(in));
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public class LoadFileTask {
        final File file;

        public LoadFileTask(GPUImage image, File file) {
            this.file = file;
        }

        public void execute() {
            setImage(BitmapFactory.decodeFile(file.getAbsolutePath()));
        }
    }
}

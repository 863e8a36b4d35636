// Part of the GPU renderer stand-in (see GPUImage): a draw runs the queued work and counts the frame.
package internal.iproov.sdk.graphics.gpuimage;

import android.opengl.GLSurfaceView;

import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.debug.meter.FrameMeter;
import internal.iproov.sdk.camera.release.CameraHolder;
import internal.iproov.sdk.graphics.gpuimage.filter.GPUImageFilter;
import internal.iproov.sdk.graphics.gpuimage.util.Rotation;

public final class GPUImageRenderer implements GLSurfaceView.Renderer {
    /** Work for the next draw (sizes, filter, camera). */
    public final Queue<Runnable> runOnDraw = new LinkedList<>();
    /** Work to run after the next draw (e.g. "flash rendered"). */
    public final Queue<Runnable> runOnDrawQueue = new LinkedList<>();
    public final FrameMeter frameMeter = new FrameMeter();
    public CameraHolder cameraHolder;
    public GPUImageFilter filter;
    public GPUImage.ScaleType scaleType = GPUImage.ScaleType.CENTER_CROP;
    public Rotation rotation = Rotation.NORMAL;
    public boolean flipHorizontal;
    public boolean flipVertical;
    public int frameWidth, frameHeight;

    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    public void adjustImageScaling() {
    }

    /** A camera frame to show: it is drawn at once. */
    public void onPreviewFrame(byte[] data, int width, int height) {
        frameWidth = width;
        frameHeight = height;
        onDrawFrame(null);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        run(runOnDraw);
        if (filter != null) filter.onDraw();
        if (frameMeter.isStarted()) frameMeter.tick();
        else frameMeter.start();
        run(runOnDrawQueue);
    }

    private static void run(Queue<Runnable> queue) {
        while (true) {
            final Runnable next;
            synchronized (queue) {
                next = queue.poll();
            }
            if (next == null) return;
            next.run();
        }
    }
}

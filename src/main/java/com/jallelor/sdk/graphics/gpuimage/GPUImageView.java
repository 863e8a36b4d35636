/*
 * Hosts a GPUImage render surface inside a frame layout and forwards view-level calls to the
 * shared GPUImage and its GPUImageRenderer. The constructor reads a styled render type, builds
 * either a GLSurfaceView or an EglSurfaceView, and wires it into the GPUImage with an 8-bit RGBA
 * config, a 16-bit depth buffer and draw-on-request mode. It then adds that surface as the only
 * child. Setters write the new value into the GPUImage or renderer, queue any render-side work
 * through runOnDraw, and then request a frame. setRatio also forces a new layout, and onMeasure
 * then shrinks the bounds to the stored width:height ratio.
 */
package com.jallelor.sdk.graphics.gpuimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import af.hesab.app.R;
import internal.iproov.sdk.graphics.gpuimage.EglSurfaceView;
import internal.iproov.sdk.graphics.gpuimage.GPUImage;
import internal.iproov.sdk.graphics.gpuimage.GPUImageRenderer;
import internal.iproov.sdk.graphics.gpuimage.ResetSizeRunnable;
import internal.iproov.sdk.graphics.gpuimage.SetCameraRunnable;
import internal.iproov.sdk.graphics.gpuimage.SetFilterRunnable;
import internal.iproov.sdk.graphics.gpuimage.filter.GPUImageFilter;
import internal.iproov.sdk.graphics.gpuimage.util.Rotation;

import java.io.File;

public class GPUImageView extends FrameLayout {
    /**
     * Created once in the constructor and holding the renderer; every setter below reaches the
     * render side through this object.
     */
    public GPUImage gpuImage;
    /**
     * Kept here so getFilter can return it; setFilter also copies it into the GPUImage and the
     * renderer.
     */
    public GPUImageFilter filter;
    /**
     * Read from styled attribute index 1; only the value 1 selects the EGL surface, and the field
     * is not consulted after construction.
     */
    public int renderViewType = 0;
    /**
     * Width divided by height; 0 leaves measurement to the frame layout unchanged.
     */
    public float ratio = 0;

    /**
     * The single child render view; setRenderMode and requestRender2 choose their call by testing
     * its runtime type.
     */
    public View contentView;
    public boolean autoRender = true;

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.GPUImageView, 0, 0);
            try {
                // Indices 1 and 0 are positions within the GPUImageView styleable; the current
                // field values act as defaults when an attribute is absent.
                renderViewType = a.getInt(1, renderViewType);
                autoRender = a.getBoolean(0, autoRender);
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                a.recycle();
            }
        }

        gpuImage = new GPUImage(context);
        // 1 selects the texture-backed EGL view, anything else a GLSurfaceView
        if (renderViewType == 1) {
            EglSurfaceView eglView = new EglGLView(context, attrs);
            contentView = eglView;
            GPUImage image = gpuImage;
            image.surfaceType = 1;
            image.eglSurfaceView = eglView;
            eglView.setEGLContextClientVersion(2);
            EglSurfaceView configuredView = image.eglSurfaceView;
            // Same buffer request as the GLSurfaceView branch: 8 bits per RGBA channel, 16-bit
            // depth and no stencil, here made through the view's own ComponentSizeChooser.
            configuredView.setEGLConfigChooser(configuredView.new ComponentSizeChooser(8, 8, 8, 8, 16, 0));
            // Non-opaque so transparent pixels show what lies behind the view.
            image.eglSurfaceView.setOpaque(false);
            image.eglSurfaceView.setRenderer(image.renderer);
            // Frames are drawn only on request, so each setter below must ask for a render; the
            // call that follows asks for the first frame.
            image.eglSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            image.eglSurfaceView.requestRenderFrame();
        } else {
            GLSurfaceView glView = new PlainGLSurfaceView(context, attrs);
            contentView = glView;
            GPUImage image = gpuImage;
            image.surfaceType = 0;
            image.glSurfaceView = glView;
            // Client version and config chooser are set before setRenderer, which a GLSurfaceView
            // requires; setRenderMode in turn needs the renderer already set.
            glView.setEGLContextClientVersion(2);
            image.glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
            // The surface holder format matches the 8-bit RGBA config chosen above.
            image.glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
            image.glSurfaceView.setRenderer(image.renderer);
            image.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            image.glSurfaceView.requestRender();
        }
        addView(contentView);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio != 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);

            // match bounds to the aspect ratio
            float w = width / ratio;

            // With ratio 0.75, an offer of 1080x1920 gives w = 1440, below 1920, so the result is
            // 1080x1440; an offer of 1080x1200 gives w = 1440, not below 1200, so width becomes
            // round(1200 * 0.75) = 900. One side always shrinks to fit inside the offered area.
            if (w < height) {
                height = Math.round(w);
            } else {
                width = Math.round(height * ratio);
            }

            // Both sides are forced to EXACTLY so the frame layout takes the computed size
            // whatever the original modes were.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Sets the scale type of the image.
     *
     * @param scaleType the new ScaleType
     */
    public void setScaleType(final GPUImage.ScaleType scaleType) {
        GPUImage image = gpuImage;
        // The scale type is written to both GPUImage and renderer at once, but the size reset is
        // queued through runOnDraw rather than run on the calling thread.
        image.scaleType = scaleType;
        GPUImageRenderer renderer = image.renderer;
        renderer.scaleType = scaleType;
        renderer.runOnDraw(new ResetSizeRunnable(renderer));
        image.currentBitmap = null;
        image.requestRender();
    }

    /**
     * Sets the ratio of the image.
     *
     * @param ratio width:height
     */
    public void setRatio(float ratio) {
        this.ratio = ratio;
        // requestLayout on the child also asks every parent for layout, so this view's onMeasure
        // runs again with the new ratio.
        contentView.requestLayout();
        GPUImage image = gpuImage;
        GPUImageRenderer renderer = image.renderer;
        renderer.runOnDraw(new ResetSizeRunnable(renderer));
        image.currentBitmap = null;
        image.requestRender();
    }

    /**
     * Sets the rotation of the displayed image.
     *
     * @param rotation new rotation
     */
    public void setRotation(final Rotation rotation) {
        // Unlike the other setters, the rotation and the scaling update are applied directly on
        // the calling thread instead of being queued through runOnDraw.
        GPUImageRenderer renderer = gpuImage.renderer;
        renderer.rotation = rotation;
        renderer.adjustImageScaling();
        requestRender2();
    }

    /**
     * Sets the filter which should be applied to the image which was (or will
     * be) set by setImage(...).
     *
     * @param filter the new filter
     */
    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
        GPUImage image = gpuImage;
        image.filter = filter;
        GPUImageRenderer renderer = image.renderer;
        // The renderer picks up the filter through a queued SetFilterRunnable; two render requests
        // follow, one through GPUImage and one straight on the content view.
        renderer.runOnDraw(new SetFilterRunnable(renderer, filter));
        image.requestRender();
        requestRender2();
    }

    /**
     * Sets the image on which the filter should be applied.
     *
     * @param bitmap the new image
     */
    public void setImage(final Bitmap bitmap) {
        gpuImage.setImage(bitmap);
    }

    /**
     * Sets the image on which the filter should be applied from a Uri.
     *
     * @param uri the uri of the new image
     */
    public void setImage(final Uri uri) {
        // Loading is handed to a task built on the GPUImage; this method returns as soon as
        // execute does.
        gpuImage.new LoadUriTask(gpuImage, uri).execute();
    }

    /**
     * Sets the image on which the filter should be applied from a File.
     *
     * @param imageFile the file of the new image
     */
    public void setImage(final File imageFile) {
        gpuImage.new LoadFileTask(gpuImage, imageFile).execute();
    }

    /**
     * Sets up the camera used for the preview.
     *
     * @param camera the camera used for the preview
     */
    @Deprecated
    public void setUpCamera(Camera camera) {
        GPUImage image = gpuImage;
        int surfaceType = image.surfaceType;
        // Switches the active surface to continuous rendering so camera frames are drawn without
        // explicit requests; a surfaceType other than 0 or 1 leaves the mode unchanged.
        if (surfaceType == 0) {
            image.glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        } else if (surfaceType == 1) {
            image.eglSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
        GPUImageRenderer renderer = image.renderer;
        // The camera is attached through the draw queue, while the flips and rotation are reset to
        // unflipped NORMAL at once and the scaling is recomputed.
        renderer.runOnDraw(new SetCameraRunnable(renderer, camera));
        Rotation rotation = Rotation.NORMAL;
        GPUImageRenderer cameraRenderer = image.renderer;
        cameraRenderer.flipHorizontal = false;
        cameraRenderer.flipVertical = false;
        cameraRenderer.rotation = rotation;
        cameraRenderer.adjustImageScaling();
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public GPUImage getGPUImage() {
        return gpuImage;
    }

    public void setRenderMode(int renderMode) {
        // Does nothing when the content view is neither surface type.
        if (contentView instanceof GLSurfaceView) {
            ((GLSurfaceView)contentView).setRenderMode(renderMode);
        } else if (contentView instanceof EglSurfaceView) {
            ((EglSurfaceView)contentView).setRenderMode(renderMode);
        }
    }

    public void requestRender2() {
        // EglSurfaceView uses requestRenderFrame where GLSurfaceView uses requestRender; any other
        // view type gets no request.
        if (contentView instanceof GLSurfaceView) {
            ((GLSurfaceView)contentView).requestRender();
        } else if (contentView instanceof EglSurfaceView) {
            ((EglSurfaceView)contentView).requestRenderFrame();
        }
    }

    /**
     * Adds no behaviour; its measure pass only delegates to GLSurfaceView.
     */
    public class PlainGLSurfaceView extends GLSurfaceView {
        public PlainGLSurfaceView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Adds no behaviour; its measure pass only delegates to EglSurfaceView.
     */
    public class EglGLView extends EglSurfaceView {
        public EglGLView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Immutable pair of a width and a height.
     */
    public static class Size2 {
        public final int width;
        public final int height;

        public Size2(final int width, final int height) {
            this.width = width;
            this.height = height;
        }
    }
}

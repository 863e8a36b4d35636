// Part of the GPU renderer stand-in (see GPUImage): a plain view in place of the EGL surface; a
// requested frame is drawn at once by the renderer.
package internal.iproov.sdk.graphics.gpuimage;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

public class EglSurfaceView extends View {
    public GLSurfaceView.Renderer renderer;
    public int renderMode;

    public EglSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public class ComponentSizeChooser {
        public ComponentSizeChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
        }
    }

    public void setEGLContextClientVersion(int version) {
    }

    public void setEGLConfigChooser(ComponentSizeChooser chooser) {
    }

    public void setOpaque(boolean opaque) {
    }

    public void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public void requestRenderFrame() {
        if (renderer != null) renderer.onDrawFrame(null);
    }
}

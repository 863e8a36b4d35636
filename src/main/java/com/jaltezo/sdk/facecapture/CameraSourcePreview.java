/*
 * Shows a CameraSource preview on a SurfaceView child and starts the camera only when two
 * conditions hold: a start was requested through the public startRequested flag, and the surface
 * exists. SurfaceCallback sets surfaceReady, and both surface creation and every layout pass call
 * startIfReady, so whichever comes last starts the camera. On start, the linked
 * FacialGraphicOverlay gets the preview size swapped to match the screen orientation, and its
 * graphics are cleared under its lock. onLayout scales the children to cover the view at the
 * preview's aspect ratio, cropping the overflow evenly on both sides.
 */
package com.jaltezo.sdk.facecapture;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

import com.google.android.gms.common.images.Size;
import com.google.android.gms.vision.CameraSource;

public final class CameraSourcePreview extends ViewGroup
{

    /**
     * startIfReady uses this without a null check, so it must be set before startRequested becomes
     * true; onLayout accepts null.
     */
    public CameraSource cameraSource;
    public final Context context;
    public FacialGraphicOverlay graphicOverlay;
    /**
     * Callers set this to true to ask for a start; startIfReady clears it after a successful start
     * so later layouts don't start the camera again.
     */
    public boolean startRequested;
    public boolean surfaceReady;
    public final SurfaceView surfaceView;
    public static final int ZERO = 0;


    public final boolean isPortraitMode()
    {
        Configuration orientation = context.getResources().getConfiguration();
        // Square or undefined orientations fall through to false, so they are laid out as
        // landscape.
        if ( orientation.orientation == Configuration.ORIENTATION_LANDSCAPE )
        {
            return false;
        }
        if ( orientation.orientation == Configuration.ORIENTATION_PORTRAIT )
        {
            return true;
        }
        Log.d( "CameraSourcePreview" , "isPortraitMode returning false by default" );
        return false;
    }

    // Starts the camera once a start was requested and the surface exists.
    public final void startIfReady() throws IOException {
        if (this.startRequested && this.surfaceReady) {
            CameraSource source = this.cameraSource;
            // An IOException from start leaves the method before startRequested is cleared, so the
            // next layout or surface creation tries again.
            source.start(this.surfaceView.getHolder());
            if (this.graphicOverlay != null) {
                Size size = this.cameraSource.getPreviewSize();
                // In portrait the overlay gets the shorter side as its width, and in landscape the
                // longer side, so its scale factors match the screen; for example, a 640x480
                // preview is passed as 480x640 in portrait.
                int min = Math.min(size.getWidth(), size.getHeight());
                int max = Math.max(size.getWidth(), size.getHeight());
                if (this.isPortraitMode()) {
                    FacialGraphicOverlay overlay = this.graphicOverlay;
                    CameraSource portraitSource = this.cameraSource;
                    overlay.setPreviewSize(min, max, portraitSource.getCameraFacing());
                } else {
                    FacialGraphicOverlay overlay = this.graphicOverlay;
                    CameraSource landscapeSource = this.cameraSource;
                    overlay.setPreviewSize(max, min, landscapeSource.getCameraFacing());
                }

                FacialGraphicOverlay overlay = this.graphicOverlay;
                // Graphics from a previous session are cleared under the overlay's lock, which
                // onDraw also holds while drawing them.
                synchronized (overlay.lock) {
                    overlay.graphics.clear();
                }
                overlay.postInvalidate();
            }
            this.startRequested = false;
        }
    }

    // Lays the children out to cover the view at the preview's aspect ratio, centring the overflow.
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Fallback size, used until the camera reports a preview size.
        int width = 320;
        int height = 240;
        CameraSource source = this.cameraSource;
        if (source != null) {

            Size size = source.getPreviewSize();
            if (size != null) {
                    width = size.getWidth();
                    height = size.getHeight();
            }

        }
        // After this swap, height is the preview extent matched to the view's width, and width is
        // the extent matched to its height.
        if (!this.isPortraitMode()) {
            int tmp = width;
            width = height;
            height = tmp;
        }
        int layoutWidth = right - left;
        int layoutHeight = bottom - top;
        float widthRatio = (float)layoutWidth / (float)height;
        float heightRatio = (float)layoutHeight / (float)width;
        int childXOffset = 0;
        int childYOffset = 0;
        int childWidth = 0;
        int childHeight = 0;
        // The larger ratio wins so the child covers the view. For example, a 1080x1920 portrait
        // view with a 640x480 preview gives widthRatio 1080/480 = 2.25 and heightRatio 1920/640 =
        // 3.0, so the else branch sets childHeight 1920, childWidth 480*3.0 = 1440 and
        // childXOffset (1440-1080)/2 = 180.
        if (widthRatio > heightRatio) {
            childWidth = layoutWidth;
            childHeight = (int) ((float) width * widthRatio);
            childYOffset = (childHeight - layoutHeight) / 2;
        } else {
            childHeight = layoutHeight;
            childWidth = (int)((float)height * heightRatio);
            childXOffset = (childWidth - layoutWidth) / 2;
        }
        int i = 0;
        int childCount = this.getChildCount();

        for(; i < childCount; ++i) {
            View child = this.getChildAt(i);
            // Negative offsets push half of the overflow past each edge; in the example the child
            // spans -180 to 1260 horizontally.
            child.layout(-1 * childXOffset, -1 * childYOffset, childWidth - childXOffset, childHeight - childYOffset);
        }
        try {
            // Layout is also a start point, because the surface may already exist when
            // startRequested is set.
            this.startIfReady();
        } catch (Exception e) {
            // Only IOException is logged; any unchecked exception is rethrown unchanged.
            if (!(e instanceof IOException)) {
                throw (RuntimeException) e;
            }
            Log.e("CameraSourcePreview", "Could not start camera source.", e);
        }
    }

    public CameraSourcePreview(android.content.Context mContext, AttributeSet attrs) {
        super(mContext, attrs);

        this.context=mContext;
        this.startRequested = false;
        this.surfaceReady = false;
        this.surfaceView = new SurfaceView(mContext);
        SurfaceHolder holder = this.surfaceView.getHolder();
        holder.addCallback(new CameraSourcePreview.SurfaceCallback());
        // The surface view is the only child added here, so it is what onLayout sizes.
        this.addView(this.surfaceView);
    }


    public final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder surface) {
            CameraSourcePreview.this.surfaceReady = true;

            try {
                CameraSourcePreview.this.startIfReady();
            } catch (Exception e) {
                if (!(e instanceof IOException)) {
                    throw (RuntimeException) e;
                }
                Log.e("CameraSourcePreview", "Could not start camera source.", e);
            }
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder surface) {
            // Clearing the flag makes later startIfReady calls wait for a new surface.
            CameraSourcePreview.this.surfaceReady = false;
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }
    }


}

/*
 * Handles each image-available event by taking the newest image from the reader, copying it into
 * an ImageReaderFrame and closing the Image. The copied frame then goes to the camera callbacks.
 */
package app.camera.capture;

import android.media.Image;
import android.media.ImageReader;

import camera.api.CameraCallback;

public final class ImageReaderListener implements ImageReader.OnImageAvailableListener {

    public final CameraCallback callbacks;

    public ImageReaderListener(CameraCallback callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void onImageAvailable(ImageReader reader) {
        CameraCallback callbacks = this.callbacks;
        // acquireLatestImage drops older queued images and returns null when none is ready, so the
        // null case simply skips.
        final Image image = reader.acquireLatestImage();
        if (image != null) {
            final ImageReaderFrame frame = new ImageReaderFrame(image);
            // Closed before onFrame because the frame holds its own copies, which frees the
            // reader's buffer right away.
            image.close();
            callbacks.onFrame(frame);
        }
    }

}

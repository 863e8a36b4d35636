/*
 * Converts one camera Image into a Bitmap on an AsyncTask background thread and hands the result
 * to a list of frame detectors. doInBackground calls convertToBitmap, which copies the cropped Y,
 * U and V planes into one NV21 byte array, compresses it to JPEG and decodes that into a Bitmap.
 * The Image is closed in the finally block whatever the outcome. Then one new thread per detector
 * is started with a BitmapDeliverer holding the outcome code, that detector and a shared reference
 * to the Bitmap, which stays null when conversion failed. The task itself returns null, so results
 * travel only through those threads.
 */
package app.scan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;

import kotlin.jvm.internal.Ref;

import unnamed.BitmapDeliverer;

/**
 * AsyncTask to handle Image to Bitmap conversion in a separate thread off the main/UI thread
 * Closes the Image immediately after conversion
 */
public final class ImageToBitmapTask extends AsyncTask<Void, Void, Object> {
    /**
     * Closed in doInBackground whether or not conversion succeeds, so it cannot be read again
     * after the task runs.
     */
    public final Image image;
    public final List<FrameDetector> detectors;

    @Override
    public Object doInBackground(Void... params) {
        // One holder is passed to every BitmapDeliverer, so all detector threads see the same
        // Bitmap reference.
        Ref.ObjectRef<Bitmap> bitmapRef = new Ref.ObjectRef<Bitmap>();
        bitmapRef.element = null;

        // How the conversion ended, handed to each delivery: 0 converted, 1 caught exception, 2 other throwable
        int outcome = 2;
        try {
            bitmapRef.element = ImageToBitmapTask.this.convertToBitmap(image);
            outcome = 0;
        } catch (Exception exception) {
            exception.printStackTrace();
            outcome = 1;
        } finally {
            image.close();
            for (FrameDetector detector : detectors) {
                // Kotlin's thread(start = true, isDaemon = false, no class loader, no name,
                // priority -1) starts each delivery at once, so detectors run concurrently and in
                // no fixed order.
                kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new BitmapDeliverer(outcome, detector, bitmapRef));
            }

        }

        return null;
    }

    public final Bitmap convertToBitmap(Image image) {
        ByteBuffer yBuffer;
        Rect crop = image.getCropRect();
        int format = image.getFormat();
        int width = crop.width();
        int height = crop.height();
        Image.Plane[] planes = image.getPlanes();
        // With 12 bits per pixel, a 640x480 crop gives 640*480*12/8 = 460800 bytes: 307200 for Y,
        // then 153600 of interleaved V and U.
        byte[] data = new byte[width * height * ImageFormat.getBitsPerPixel(format) / 8];
        Image.Plane yRow = planes[0];
        // Sized from plane 0's row stride, and chroma reads of pixelStride*(planeWidth-1)+1 bytes
        // must fit in it too.
        byte[] rowData = new byte[yRow.getRowStride()];
        int channelOffset = 0;
        int outputStride = 1;
        int i = 0;
        int shift = planes.length;
        while (i < shift) {
            // Plane 0 is copied as is; planes 1 and 2 are interleaved after it, plane 2 first (NV21 layout)
            switch (i) {
                case 1: {
                    channelOffset = width * height + 1;
                    outputStride = 2;
                    break;
                }
                case 0: {
                    channelOffset = 0;
                    outputStride = 1;
                    break;
                }
                case 2: {
                    channelOffset = width * height;
                    outputStride = 2;
                }
            }
            Image.Plane plane = planes[i];
            yBuffer = plane.getBuffer();
            Image.Plane plane2 = planes[i];
            int rowStride = plane2.getRowStride();
            Image.Plane plane3 = planes[i];
            int pixelStride = plane3.getPixelStride();
            // Chroma planes are halved in each direction, so a 4x2 crop copies a 2x1 chroma row: Y
            // fills 0..7, V goes to 8 and 10, and U goes to 9 and 11.
            int planeShift = i == 0 ? 0 : 1;
            int planeWidth = width >> planeShift;
            int planeHeight = height >> planeShift;
            ((Buffer) yBuffer).position((rowStride * (crop.top >> planeShift)));
            int offset = (pixelStride * (crop.left >> planeShift));
            ((Buffer) yBuffer).position(yBuffer.position() + offset);
            for (int row = 0; row < planeHeight; ++row) {
                int length;
                // The bulk copy is used only when the source is packed and the target is not
                // interleaved. Otherwise every pixelStride-th byte is gathered into every
                // outputStride-th slot.
                if (pixelStride != 1 || outputStride !=  1) {
                    length = pixelStride * (planeWidth - 1) + 1;
                    yBuffer.get(rowData, 0, length);

                    for (int col = 0; col < planeWidth; ++col) {
                        data[channelOffset] = rowData[col * pixelStride];
                        channelOffset += outputStride;
                    }
                } else {
                    length = planeWidth;
                    yBuffer.get(data, channelOffset, planeWidth);
                    channelOffset += length;
                }
                // Padding is skipped only between rows, because the last row of a plane may end
                // right after its final pixel, and skipping there could move past the buffer's
                // limit.
                if(row < planeHeight - 1) {
                    ((Buffer) yBuffer).position((yBuffer.position() + (rowStride - length)));
                }
            }
            ++i; // Moving to the next element of 'planes' iteration
        }
        int resolutionX = image.getWidth();
        int resolutionY = image.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 keeps the JPEG round trip as close to lossless as the encoder allows before
        // decoding back to a Bitmap.
        YuvImage yuv = new YuvImage(data, ImageFormat.NV21, resolutionX, resolutionY, null);
        Rect rect = new Rect(0, 0, resolutionX, resolutionY);
        yuv.compressToJpeg(rect, 100, out);
        byte[] imageBytes = out.toByteArray();
        Bitmap bmp = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        return bmp;
    }


    /**
     * Creates a task that converts the image and hands the result to each detector.
     * @param detectors - list of those which supports processing `Bitmap`
     * @param image - the image to convert
     */
    @SuppressWarnings("unchecked")
    public ImageToBitmapTask(List<? extends FrameDetector> detectors, Image image) {
        this.detectors = (List<FrameDetector>) detectors;
        this.image = image;
    }

}

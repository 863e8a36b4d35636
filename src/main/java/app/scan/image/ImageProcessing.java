/*
 * Runs document detection, MRZ detection, MRZ cropping and thresholding on bitmaps. Each call
 * creates its own ZMiniCard and releases it in a finally block, so no helper state is kept between
 * calls. Two static flags gate the calls: detect needs initialized, and the other three methods
 * need authorized. AuthorizationHandler sets both flags. cropMrz expects an ImageResult whose
 * corners came from detectMrz. Failures are returned in the result's error field rather than
 * thrown, except in threshold, which returns null.
 */
package app.scan.image;

import android.graphics.Bitmap;
import android.util.Size;

import app.core.model.ErrorResult;
import app.scan.common.model.ImageResult;
import app.scan.common.util.AspectRatio;
import app.capture.image.ImageHolder;

import com.norrilin.acuantimagepreparation.ZMiniCard;

public final class ImageProcessing {
    /**
     * While false, detect throws IllegalStateException before doing any work.
     */
    public static boolean initialized;
    /**
     * Gates detectMrz, cropMrz and threshold.
     */
    public static boolean authorized;

    public static ImageResult detect(ImageHolder data) {
        if (!initialized) throw new IllegalStateException("Controller not initialized");
        ImageResult output = new ImageResult();
        // Declared outside the try so the finally block can release it even when a later step
        // throws.
        ZMiniCard zMiniCard = null;
        try {
            zMiniCard = new ZMiniCard();
            ZMiniCard.a cardType = ZMiniCard.a.none;
            // Only a return value of 1 counts as a detection; any other value goes to the failure
            // branch.
            boolean result = zMiniCard.detectDocumentLight(data.bitmap) == 1;
            if (result) {
                output.corners = zMiniCard.getDocumentRegion();
                cardType = zMiniCard.getCardType();
                // A detection whose card type is none is treated as a failure, so output can carry
                // corners and an error together.
                if (cardType == ZMiniCard.a.none) result = false;
            }
            if (!result) {
                output.error = new ErrorResult(-7, "Could not crop image");
                // Returning here still runs the finally block, which releases zMiniCard.
                return output;
            }
            // The returned Size puts the longer averaged side first, so width is at least height.
            Size size = ImageUtils.getDocumentSize(output.corners);
            int resolution = ImageUtils.estimateResolution(size.getWidth(), size.getHeight(), cardType);
            output.resolution = resolution;
            float aspectRatio = AspectRatio.ratio(size.getWidth(), size.getHeight());
            output.aspectRatio = aspectRatio;
            // Both bounds are inclusive, so a ratio of exactly 1.25 or 1.75 counts as ID-shaped.
            output.isIdAspect = aspectRatio >= 1.25f && aspectRatio <= 1.75f;
            output.isPassport = cardType == ZMiniCard.a.passport;
            // A low resolution adds an error but keeps corners, resolution and aspect ratio filled
            // in for the caller to inspect.
            if (resolution < ImageUtils.minResolution) {
                output.error = new ErrorResult(-21, "Low resolution image");
            }
        } catch (OutOfMemoryError error) {
            if (output.bitmap != null) output.bitmap.recycle();
            output.error = new ErrorResult(-8, "Ran out of memory");
            output.error.message = error.getMessage();
        } catch (Exception error) {
            if (output.bitmap != null) output.bitmap.recycle();
            output.error = new ErrorResult(-7, "Could not crop image");
            output.error.message = error.getMessage();
        } finally {
            if (zMiniCard != null) zMiniCard.release();
        }
        return output;
    }

    /**
     * On success, only corners and isPassport are set; no resolution or aspect checks run here.
     */
    public static ImageResult detectMrz(ImageHolder data) {
        if (!authorized) throw new IllegalStateException("Not authorized for Ozone");
        ImageResult output = new ImageResult();
        ZMiniCard zMiniCard = null;
        boolean result = false;
        try {
            zMiniCard = new ZMiniCard();
            result = zMiniCard.detectMrz(data.bitmap) == 1;
            if (result) {
                output.corners = zMiniCard.getDocumentRegion();
                output.isPassport = true;
            }
            if (!result) {
                output.error = new ErrorResult(-7);
                output.error.message = "Could not crop image";
            }
        } catch (OutOfMemoryError error) {
            if (output.bitmap != null) output.bitmap.recycle();
            output.error = new ErrorResult(-8);
            output.error.message = error.getMessage();
        } catch (Exception error) {
            if (output.bitmap != null) output.bitmap.recycle();
            output.error = new ErrorResult(-7);
            output.error.message = error.getMessage();
        } finally {
            if (zMiniCard != null) zMiniCard.release();
        }
        return output;
    }

    /**
     * Mutates and returns the passed image. The crop runs only when it has exactly four corners;
     * otherwise the image comes back unchanged and without an error.
     */
    public static ImageResult cropMrz(ImageHolder data, ImageResult image) {
        if (!authorized) throw new IllegalStateException("Not authorized for Ozone");
        ZMiniCard zMiniCard = null;
        try {
            zMiniCard = new ZMiniCard();

            if (image.corners != null)
                if (image.corners.length == 4)
                    image.bitmap = zMiniCard.cropDocument(data.bitmap, image.corners, 1320);
        } catch (OutOfMemoryError error) {
            if (image.bitmap != null) image.bitmap.recycle();
            image.error = new ErrorResult(-8);
            image.error.message = error.getMessage();
        } catch (Exception error) {
            if (image.bitmap != null) image.bitmap.recycle();
            image.error = new ErrorResult(-7);
            image.error.message = error.getMessage();
        } finally {
            if (zMiniCard != null) zMiniCard.release();
        }
        return image;
    }

    /**
     * Returns null on any failure, including out of memory, after printing the stack trace, so
     * callers must check for null.
     */
    public static Bitmap threshold(Bitmap data) {
        if (!authorized) throw new IllegalStateException("Not authorized for Ozone");
        ZMiniCard zMiniCard = null;
        try {
            zMiniCard = new ZMiniCard();
            return zMiniCard.threshold(data);
        } catch (OutOfMemoryError | Exception error) {
            error.printStackTrace();
            return null;
        } finally {
            if (zMiniCard != null) zMiniCard.release();
        }
    }
}

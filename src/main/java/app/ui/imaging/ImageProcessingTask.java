/*
 * AsyncTask that crops a document out of a bitmap and scores its quality. In the background it
 * detects the document with ZMiniCard, crops it to a width chosen by card type and orientation,
 * and records resolution, aspect ratio and any error on an ImageResult. It then writes sharpness
 * and glare into static ScanQuality fields. onPostExecute hands the result and the enhance flag to
 * the callback, and each ZMiniCard is released in a finally block.
 */
package app.ui.imaging;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.norrilin.acuantimagepreparation.ZMiniCard;

import app.capture.mode.CaptureMode;
import app.core.model.Credential;
import app.core.model.ErrorResult;
import app.scan.common.model.ImageResult;
import app.scan.common.util.AspectRatio;
import app.scan.image.ImageProcessing;
import app.scan.image.ImageUtils;
import app.scanner.quality.ScanQuality;

import kotlin.jvm.internal.Intrinsics;

public final class ImageProcessingTask extends AsyncTask<String, Integer, String> {
    /**
     * Working input for doInBackground, initialised to the original image.
     */
    public Bitmap bitmap;
    public final Bitmap originalImage;
    /**
     * Set by doInBackground and read by onPostExecute; it stays null when the bitmap is null.
     */
    public ImageResult result;
    /**
     * Holds the same object as listener; onPostExecute calls through this field.
     */
    public CropCallback callback;
    public boolean enhanceActive;
    public final boolean enhanceRequested;
    public final CropCallback listener;

    public ImageProcessingTask(Bitmap bitmap, boolean z, CropCallback cropCallback) {
        Intrinsics.checkNotNullParameter(bitmap, "originalImage");
        Intrinsics.checkNotNullParameter(cropCallback, "listener");
        this.originalImage = bitmap;
        this.enhanceRequested = z;
        this.listener = cropCallback;
        this.bitmap = bitmap;
        this.callback = cropCallback;
        this.enhanceActive = z;
    }

    @Override
    public void onPostExecute(String str) {
        super.onPostExecute(str);
        if (this.callback != null) {
            CropCallback cropCallback = this.callback;
            Intrinsics.checkNotNull(cropCallback);
            cropCallback.onProcessed(this.result, this.enhanceActive);
        }
    }

    @Override
    public String doInBackground(String... strArr) {
        Intrinsics.checkNotNullParameter(strArr, "p0");
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            // Each stage checks initialisation first; the exception escapes doInBackground, so
            // onPostExecute is not called.
            if (!ImageProcessing.initialized) {
                throw new IllegalStateException("Controller not initialized");
            }
            if (Credential.settings.documentProcessingMode == CaptureMode.DataCapture) {
                // minResolution is static, so setting it in DataCapture mode also affects later
                // tasks; other modes keep the current value.
                ImageUtils.minResolution = 300;
            }

            // Detect and crop the document
            ImageResult cropResult = new ImageResult();
            ZMiniCard card = null;
            try {
                ZMiniCard.a id = ZMiniCard.a.id;
                card = new ZMiniCard();
                int detectDocumentLight = card.detectDocumentLight(bitmap);
                ZMiniCard.a cardType;
                boolean detected;
                // Only a return of 1 counts as a detected document; any other value falls back to
                // the id card type and records error -7.
                if (detectDocumentLight == 1) {
                    cropResult.corners = card.getDocumentRegion();
                    cardType = card.getCardType();
                    detected = true;
                } else {
                    cardType = id;
                    detected = false;
                }
                ErrorResult error = null;
                if (!detected) {
                    error = new ErrorResult(-7, "Could not crop image");
                } else {
                    int targetWidth = card.getTargetWidth();
                    int targetHeight = card.getTargetHeight();
                    int cropWidth;
                    // Landscape targets get a fixed width (2952, or 2024 for id cards); portrait
                    // targets scale it by width/height. Example: a non-id card with target
                    // 1000x1400 gives 1000/1400*2952 = 2108.57, truncated to 2108. The float cast
                    // avoids integer division, which would give 0.
                    if (cardType != id) {
                        if (targetWidth > targetHeight) {
                            cropWidth = 2952;
                        } else {
                            cropWidth = (int) ((float) targetWidth / targetHeight * 2952.0F);
                        }
                    } else if (targetWidth > targetHeight) {
                        cropWidth = 2024;
                    } else {
                        cropWidth = (int) ((float) targetWidth / targetHeight * 2024.0F);
                    }
                    Bitmap cropped = card.cropDocument(bitmap, cropResult.corners, cropWidth);
                    int width = cropped.getWidth();
                    int height = cropped.getHeight();
                    ZMiniCard.a passport = ZMiniCard.a.passport;
                    if (cardType == passport) {
                        cropResult.isPassport = true;
                    }
                    // The estimated resolution is derived from the cropped pixel size and card
                    // type and is compared with minResolution below.
                    int dpi = cropResult.resolution = ImageUtils.estimateResolution(width, height, cardType);
                    cropResult.bitmap = cropped;
                    float aspectRatio = AspectRatio.ratio(cropped.getWidth(), cropped.getHeight());
                    cropResult.aspectRatio = aspectRatio;
                    // The id aspect window is inclusive at both ends, 1.25 to 1.75.
                    cropResult.isIdAspect = aspectRatio >= 1.25F && aspectRatio <= 1.75F;
                    cropResult.isPassport = cardType == passport;
                    // Low resolution only records error -21; the cropped bitmap stays on the
                    // result, so sharpness and glare are still measured.
                    if (dpi < ImageUtils.minResolution) {
                        error = new ErrorResult(-21, "Low resolution image");
                    }
                }
                if (error != null) {
                    cropResult.error = error;
                }
            } catch (OutOfMemoryError ex) {
                Bitmap croppedBitmap = cropResult.bitmap;
                if (croppedBitmap != null) {
                    croppedBitmap.recycle();
                }
                ErrorResult error = new ErrorResult(-8, "Ran out of memory");
                error.message = ex.getMessage();
                cropResult.error = error;
            } catch (Exception ex) {
                Bitmap croppedBitmap = cropResult.bitmap;
                if (croppedBitmap != null) {
                    croppedBitmap.recycle();
                }
                ErrorResult error = new ErrorResult(-7, "Could not crop image");
                error.message = ex.getMessage();
                cropResult.error = error;
            } finally {
                // Releasing in finally frees the detector whether detection succeeded, failed or
                // threw.
                if (card != null) {
                    card.release();
                }
            }
            Intrinsics.checkNotNullExpressionValue(cropResult, "ImageProcessing.crop(dat\u2026auth.getProcessingMode())");
            // result is stored before scoring, so onPostExecute reports the crop outcome even if
            // scoring yields -1.
            this.result = cropResult;

            Bitmap croppedBitmap = cropResult.bitmap;
            // Scoring runs only when a cropped bitmap exists; otherwise both ScanQuality scores
            // keep the values from a previous task.
            if (croppedBitmap != null) {
                if (!ImageProcessing.initialized) {
                    throw new IllegalStateException("Controller not initialized");
                }

                // Sharpness, -1 when it could not be measured
                int sharpness;
                ZMiniCard sharpnessCard = null;
                try {
                    sharpnessCard = new ZMiniCard();
                    // The score is multiplied by 100 and truncated toward zero; for example, 0.873
                    // becomes 87.
                    sharpness = (int) (sharpnessCard.sharpness(croppedBitmap) * 100.0F);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    sharpness = -1;
                } finally {
                    if (sharpnessCard != null) {
                        sharpnessCard.release();
                    }
                }
                // A static field shared by all tasks, so the task that finishes last determines
                // the stored value.
                ScanQuality.blurScore = sharpness;

                ImageResult currentResult = this.result;
                Bitmap glareBitmap;
                if (currentResult != null) {
                    // this.result was just set to cropResult, so this reads the same cropped
                    // bitmap.
                    glareBitmap = currentResult.bitmap;
                } else {
                    glareBitmap = null;
                }
                if (!ImageProcessing.initialized) {
                    throw new IllegalStateException("Controller not initialized");
                }

                // Glare, -1 when it could not be measured
                int glare = -1;
                if (glareBitmap != null) {
                    ZMiniCard glareCard = null;
                    try {
                        glareCard = new ZMiniCard();
                        glare = (int) (glareCard.glare(glareBitmap) * 100.0F);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    } finally {
                        if (glareCard != null) {
                            glareCard.release();
                        }
                    }
                }
                ScanQuality.glareScore = glare;
            }
        }
        // onPostExecute ignores this string and reads the result field instead.
        return "";
    }
}

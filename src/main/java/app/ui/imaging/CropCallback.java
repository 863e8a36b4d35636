/*
 * Callback that receives the processed image result and whether enhancement was active.
 */
package app.ui.imaging;

import app.scan.common.model.ImageResult;

public interface CropCallback {

    void onProcessed(ImageResult imageResult, boolean z);
}

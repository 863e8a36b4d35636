package app.ui.imaging;

import d.a.b.d.f_2;

/**
 * `imageResult` may be null. The flag echoes the task's enhance setting.
 */
public interface CropCallback {

    void onProcessed(f_2 imageResult, boolean z);
}

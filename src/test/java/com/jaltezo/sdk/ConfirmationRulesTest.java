package com.jaltezo.sdk;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import af.hesab.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.model.ErrorResult;
import app.scan.common.model.ImageResult;
import app.scanner.quality.ScanQuality;

/** The document review's decision: blur, glare and resolution flaws, the tries rule and bad crops. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmationRulesTest {

    private static ConfirmationActivity review(int tries, int blur, int glare, int resolution, boolean relaxed, Integer errorCode) {
        ImageResult result = new ImageResult();
        result.bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        result.resolution = resolution;
        result.relaxedResolution = relaxed;
        result.error = errorCode == null ? null : new ErrorResult(errorCode, "");
        ScanQuality.lastResult = result;
        ScanQuality.blurScore = blur;
        ScanQuality.glareScore = glare;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmationActivity.class).putExtra("frontScanTries", tries);
        return Robolectric.buildActivity(ConfirmationActivity.class, intent).setup().get();
    }

    private static String error(ConfirmationActivity screen) {
        TextView text = screen.findViewById(R.id.errorText);
        return text.getVisibility() == View.VISIBLE ? text.getText().toString() : "";
    }

    private static int confirm(ConfirmationActivity screen) {
        return screen.findViewById(R.id.confirmButton).getVisibility();
    }

    @Test
    public void flawedImageCanBeConfirmedOnlyFromTheSecondTry() {
        ConfirmationActivity first = review(1, 30, 80, 600, false, null);
        assertEquals("The image is blurry", error(first));
        assertEquals(View.GONE, confirm(first));
        ConfirmationActivity second = review(2, 30, 80, 600, false, null);
        assertEquals(View.VISIBLE, confirm(second));
    }

    @Test
    public void glareAndBlurAndResolutionRules() {
        assertEquals("The image is blurry and has glare", error(review(1, 49, 10, 600, false, null)));
        assertEquals("The image resolution is too low", error(review(1, 90, 90, 599, false, -21)));
        ConfirmationActivity relaxed = review(1, 90, 90, 400, true, null);
        assertEquals("", error(relaxed));
        assertEquals(View.VISIBLE, confirm(relaxed));
    }

    @Test
    public void failedCropOffersOnlyRetry() {
        ConfirmationActivity screen = review(3, 90, 90, 600, false, -7);
        assertEquals("The document could not be found in the image", error(screen));
        assertEquals(View.GONE, confirm(screen));
    }
}

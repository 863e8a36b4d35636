/*
 * Shows the latest scan capture held in ScanQuality so the user can confirm it or rescan. onCreate
 * reads the static ScanQuality.lastResult, blurScore and glareScore and picks an error message. It
 * then decides which button gets the accent style and whether confirming is offered, logs a retry
 * event through the AnalyticsLogger in stepInfo, and sizes the preview image. confirmClicked and
 * retryClicked both finish with result code 3, and the "Confirmed" extra tells the caller which
 * was chosen; a back press finishes with result 0. findCachedView memoises view lookups in
 * viewCache.
 */
package com.jaltezo.sdk;

import af.hesab.app.R;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.codec.WhiteLabelUtils;
import app.network.AnalyticsLogger;
import app.scan.common.model.ImageResult;
import app.scanner.quality.ScanQuality;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationActivity extends AppCompatActivity {
    public boolean isBarcode;
    /**
     * Number of front scan attempts passed in by the caller; below 2 the confirm button is hidden
     * for a flawed capture.
     */
    public int frontScanTries;
    /**
     * Defaults to true and is sent back unchanged in both the confirm and retry results.
     */
    public boolean isFrontImage = true;
    /**
     * Set in onCreate; helpClicked and the retry event read its stepNumber, journeyId and userId.
     */
    public AnalyticsLogger stepInfo;
    /**
     * Created on first use by findCachedView and maps view ids to the views found for them.
     */
    public HashMap viewCache;

    /**
     * Opens the help page for this screen through ACTION_VIEW, with the step number, journey id
     * and user id from stepInfo as query parameters. checkNotNull throws if stepInfo or either id
     * is null, so onCreate must have set stepInfo first.
     */
    public final void helpClicked(View view) {
        AnalyticsLogger logger = this.stepInfo;
        Intrinsics.checkNotNull(logger);
        String stepId = String.valueOf(logger.stepNumber);
        logger = this.stepInfo;
        Intrinsics.checkNotNull(logger);
        String journeyId = logger.journeyId;
        Intrinsics.checkNotNull(journeyId);
        logger = this.stepInfo;
        Intrinsics.checkNotNull(logger);
        String userId = logger.userId;
        Intrinsics.checkNotNull(userId);
        String url = "https://www.help-portal.example?page=ConfirmationScreen&stepId=" + stepId + "&journeyId=" + journeyId + "&userId=" + userId;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        Bundle extras = new Bundle();
        extras.putBoolean("new_window", true);
        intent.putExtras(extras);
        this.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the shared AnalyticsLogger.instance when it is set, else creates a new logger;
        // either way stepInfo is non-null afterwards.
        AnalyticsLogger logger = AnalyticsLogger.instance;
        if (logger == null) {
            logger = new AnalyticsLogger();
        } else {
            Intrinsics.checkNotNull(logger);
        }

        this.stepInfo = logger;
        this.setContentView(R.layout.activity_confirmation);
        // Keep the screen on while the capture is reviewed
        this.getWindow().addFlags(128);
        // Intent extras with defaults: front image true, zero tries, not a barcode.
        this.isFrontImage = this.getIntent().getBooleanExtra("isFrontImage", true);
        this.getIntent().getBooleanExtra("isHealthCard", false);
        this.frontScanTries = this.getIntent().getIntExtra("frontScanTries", 0);
        this.isBarcode = this.getIntent().getBooleanExtra("isBarcode", false);
        // Labels come from WhiteLabelUtils string keys, not from layout text.
        TextView generalMessageView = (TextView) this.findCachedView(R.id.generalMessageText);
        generalMessageView.setText(WhiteLabelUtils.getString(this, "good_quality"));
        Button confirmButton = (Button) this.findCachedView(R.id.confirmButton);
        confirmButton.setText(WhiteLabelUtils.getString(this, "image_clear_confirmation"));
        Button retryButton = (Button) this.findCachedView(R.id.retryButton);
        retryButton.setText(WhiteLabelUtils.getString(this, "image_unclear_confirmation"));
        Button helpButton = (Button) this.findCachedView(R.id.helpButton);
        helpButton.setText(WhiteLabelUtils.getString(this, "help"));
        Button helpButtonView = (Button) this.findCachedView(R.id.helpButton);
        this.styleDefaultButton(helpButtonView);
        // These two buttons are fetched directly rather than through the cache and are restyled
        // below once the quality result is known.
        Button confirmationButton = (Button) this.findViewById(R.id.confirmButton);
        Button retryButtonById = (Button) this.findViewById(R.id.retryButton);
        this.styleDefaultButton(retryButtonById);
        ImageResult result = ScanQuality.lastResult;
        // A missing result, or one with an error other than -21, counts as a bad crop
        resultCheck: {
            // Only a result with no error, or one whose error code is -21, reaches the quality
            // checks. Every path through those checks ends in a return, so the bad-crop code after
            // the block runs only after a break or for a null result.
            if (result != null) {
                Intrinsics.checkNotNull(result);
                if (result.error != null) {
                    result = ScanQuality.lastResult;
                    Intrinsics.checkNotNull(result);
                    if (result.error == null) {
                        break resultCheck;
                    }

                    result = ScanQuality.lastResult;
                    Intrinsics.checkNotNull(result);
                    if (result.error.code != -21) {
                        break resultCheck;
                    }
                }

                // Scores are compared with 50: a blurScore of 49 marks the capture blurry, 50 does
                // not, and glareScore works the same way.
                boolean blurry = false;
                boolean glare = false;
                if (ScanQuality.lastResult != null) {
                    if (ScanQuality.blurScore < 50) {
                        blurry = true;
                    }
                    // Each later check overwrites errorText, so the last matching message wins.
                    // Low resolution beats glare, glare beats blur, and blur plus glare shows the
                    // combined message.
                    if ((TextView) this.findCachedView(R.id.errorText) != null) {
                        result = ScanQuality.lastResult;
                        Intrinsics.checkNotNull(result);
                        if (result.bitmap != null && blurry) {
                            TextView errorTextById = (TextView) this.findCachedView(R.id.errorText);
                            errorTextById.setText(WhiteLabelUtils.getString(this, "image_blury"));
                        }
                    }

                    if (ScanQuality.glareScore < 50) {
                        glare = true;
                    }
                    if ((TextView) this.findCachedView(R.id.errorText) != null) {
                        result = ScanQuality.lastResult;
                        Intrinsics.checkNotNull(result);
                        if (result.bitmap != null) {
                            if (glare && blurry) {
                                TextView errorTextById = (TextView) this.findCachedView(R.id.errorText);
                                errorTextById.setText(WhiteLabelUtils.getString(this, "glare_and_blur"));
                            } else if (glare) {
                                TextView errorTextById = (TextView) this.findCachedView(R.id.errorText);
                                errorTextById.setText(WhiteLabelUtils.getString(this, "image_glare"));
                            }
                        }
                    }
                }

                result = ScanQuality.lastResult;
                Intrinsics.checkNotNull(result);
                // The minimum resolution is 350 for a relaxed result and 600 otherwise; a
                // resolution of 400 passes when relaxed but counts as low at 600.
                int resolutionThreshold = result.relaxedResolution ? 350 : 600;
                result = ScanQuality.lastResult;
                Intrinsics.checkNotNull(result);
                boolean lowResolution = result.resolution < resolutionThreshold;
                if ((TextView) this.findCachedView(R.id.errorText) != null) {
                    result = ScanQuality.lastResult;
                    Intrinsics.checkNotNull(result);
                    if (result.bitmap != null && lowResolution) {
                        TextView errorTextById = (TextView) this.findCachedView(R.id.errorText);
                        errorTextById.setText(WhiteLabelUtils.getString(this, "low_res"));
                    }
                }

                // The event is logged on every pass through the quality checks, even for a clean
                // capture. It is named by step (step 3 gives scan_retry_for_step_3) and carries
                // the try count and the three flags as strings.
                AnalyticsLogger eventLogger = this.stepInfo;
                Intrinsics.checkNotNull(eventLogger);
                String eventName = "scan_retry_for_step_" + String.valueOf(eventLogger.stepNumber);
                HashMap eventParams = new HashMap<>();
                eventParams.put("retries", String.valueOf(this.frontScanTries));
                eventParams.put("isBlurry", String.valueOf(blurry));
                eventParams.put("hasGlare", String.valueOf(glare));
                eventParams.put("lowRes", String.valueOf(lowResolution));
                eventLogger.logEvent(eventName, eventParams);
                // A clean capture accents the confirm button and shows the general message. Any
                // flaw accents retry, shows errorText and hides the general message.
                if (!blurry && !glare && !lowResolution) {
                    this.styleAcceptButton(confirmationButton);
                    TextView messageView = (TextView) this.findCachedView(R.id.generalMessageText);
                    messageView.setVisibility(0);
                    TextView errorView = (TextView) this.findCachedView(R.id.errorText);
                    errorView.setVisibility(8);
                } else {
                    this.styleAcceptButton(retryButtonById);
                    this.styleDefaultButton(confirmationButton);
                    // Confirming a flawed image is only offered after two tries
                    if (this.frontScanTries < 2) {
                        // Visibility 8 is View.GONE, so the hidden button also takes no layout
                        // space.
                        confirmationButton.setVisibility(8);
                    }

                    TextView messageView = (TextView) this.findCachedView(R.id.generalMessageText);
                    messageView.setVisibility(8);
                    TextView errorView = (TextView) this.findCachedView(R.id.errorText);
                    errorView.setVisibility(0);
                }

                // The preview is set only when the image view exists and the capture has a bitmap;
                // on every branch onCreate returns here, so the bad-crop code is skipped.
                ImageView image = (ImageView) this.findViewById(R.id.confrimationImage);
                if (image != null) {
                    result = ScanQuality.lastResult;
                    if (result == null) {
                        return;
                    }

                    Intrinsics.checkNotNull(result);
                    if (result.bitmap != null) {
                        result = ScanQuality.lastResult;
                        Intrinsics.checkNotNull(result);
                        image.setImageBitmap(result.bitmap);
                        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        DisplayMetrics metrics = new DisplayMetrics();
                        WindowManager windowManager = this.getWindowManager();
                        windowManager.getDefaultDisplay().getMetrics(metrics);
                        // The default display's height in pixels drives the preview height, so a
                        // 2000 px tall screen gives an 800 px preview.
                        int height = metrics.heightPixels;
                        ViewGroup.LayoutParams initialLayoutParams = image.getLayoutParams();
                        // The preview takes 40% of the screen height
                        initialLayoutParams.height = (int)((double)height * 0.4D);
                        image.setLayoutParams(initialLayoutParams);
                    }

                    return;
                }

                return;
            }
        }

        // On the bad-crop path confirm is hidden whatever the try count, which leaves retry and
        // help. The bad_crop message replaces the general message.
        confirmationButton.setVisibility(8);
        TextView gmtv = (TextView) this.findCachedView(R.id.generalMessageText);
        gmtv.setVisibility(8);
        TextView tv = (TextView) this.findCachedView(R.id.errorText);
        tv.setVisibility(0);
        tv = (TextView) this.findCachedView(R.id.errorText);
        tv.setText(WhiteLabelUtils.getString(this, "bad_crop"));
    }

    /**
     * Result code 3 with Confirmed true; the caller can tell confirm from retry only by this
     * extra.
     */
    public final void confirmClicked(View view) {
        Intent data = new Intent();
        data.putExtra("Confirmed", true);
        data.putExtra("isFrontImage", this.isFrontImage);
        this.setResult(3, data);
        this.finish();
    }

    @Override
    public void onBackPressed() {
        // Result code 0 (RESULT_CANCELED) lets the caller tell a back press apart from either
        // button.
        this.setResult(0);
        super.onBackPressed();
    }

    /**
     * Same result code as confirm, but with Confirmed false, and it also returns isBarcode.
     */
    public final void retryClicked(View view) {
        Intent data = new Intent();
        data.putExtra("Confirmed", false);
        data.putExtra("isFrontImage", this.isFrontImage);
        data.putExtra("isBarcode", this.isBarcode);
        this.setResult(3, data);
        this.finish();
    }

    /**
     * Looks a view up once and caches it by id. A missing view is stored as null and is looked up
     * again on the next call, because get then returns null.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Accent style: the white-label text and accent colours on a shape with 20 dp corners,
     * converted to pixels for this display.
     */
    public final void styleAcceptButton(Button button) {
        WhiteLabelUtils.getTextColor(this);
        button.setTextColor(WhiteLabelUtils.getTextColor(this));
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(WhiteLabelUtils.getAccentColor(this));
        Resources resources = this.getResources();
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics()));
        button.setBackground(shape);
    }

    /**
     * Neutral style with fixed text and background colours and the same 20 dp rounded shape as the
     * accent style, so the two can be swapped on one button.
     */
    public final void styleDefaultButton(Button button) {
        button.setTextColor(-16777216);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(-3355444);
        Resources resources = this.getResources();
        shape.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20.0F, resources.getDisplayMetrics()));
        button.setBackground(shape);
    }
}

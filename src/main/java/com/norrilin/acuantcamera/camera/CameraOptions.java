package com.norrilin.acuantcamera.camera;

import java.io.Serializable;

/**
 * The document camera's settings, passed as the "cameraOptions" extra: countdown timing, whether to
 * capture on its own, the capture bracket's sizes and state colours, the card ratio and passport mode.
 */
public class CameraOptions implements Serializable {
    public final int timeInMsPerDigit;
    public final int digitsToShow;
    public final boolean allowBox;
    public final boolean autoCapture;
    public final int bracketLengthInHorizontal;
    public final int bracketLengthInVertical;
    public final int defaultBracketMarginWidth;
    public final int defaultBracketMarginHeight;
    public final int[] colors;
    public final boolean preventScreenshots;
    public final float cardRatio;
    public final boolean isPassport;

    public CameraOptions(int timeInMsPerDigit, int digitsToShow, boolean allowBox, boolean autoCapture,
                         int bracketLengthInHorizontal, int bracketLengthInVertical, int defaultBracketMarginWidth,
                         int defaultBracketMarginHeight, int colorHold, int colorCapturing, int colorBracketAlign,
                         int colorBracketCloser, int colorBracketHold, int colorBracketCapturing,
                         boolean preventScreenshots, float cardRatio, boolean isPassport) {
        this.timeInMsPerDigit = timeInMsPerDigit;
        this.digitsToShow = digitsToShow;
        this.allowBox = allowBox;
        this.autoCapture = autoCapture;
        this.bracketLengthInHorizontal = bracketLengthInHorizontal;
        this.bracketLengthInVertical = bracketLengthInVertical;
        this.defaultBracketMarginWidth = defaultBracketMarginWidth;
        this.defaultBracketMarginHeight = defaultBracketMarginHeight;
        this.colors = new int[]{colorHold, colorCapturing, colorBracketAlign, colorBracketCloser, colorBracketHold, colorBracketCapturing};
        this.preventScreenshots = preventScreenshots;
        this.cardRatio = cardRatio;
        this.isPassport = isPassport;
    }
}

package app.scan.common.model;

import android.graphics.Bitmap;
import android.graphics.Point;

import app.core.model.ErrorResult;

/**
 * A document crop: the cropped bitmap, its estimated dpi, aspect checks, the corners found and the error
 * (null when the crop is good).
 */
public class ImageResult {
    public Bitmap bitmap;
    public int resolution;
    public boolean isIdAspect;
    public boolean isPassport;
    public float aspectRatio;
    public ErrorResult error;
    public Point[] corners;
    public boolean relaxedResolution;
}

// Stand-in for the document SDK's native image engine ZMiniCard (a JNI library that can't be had): the
// members the code calls, done plainly in Java. The document is the bounding box of the pixels that differ
// from the image's corner colour; sharpness is the crop's contrast and glare the share of non-white pixels.
package com.norrilin.acuantimagepreparation;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;

public class ZMiniCard {
    public enum a { none, id, passport }

    private Point[] region;
    private int width;
    private int height;

    /** 1 when a document stands out from the background. */
    public int detectDocumentLight(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int[] pixels = new int[w * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, bitmap.getHeight());
        int background = pixels[0];
        int left = w, top = bitmap.getHeight(), right = -1, bottom = -1;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < w; x += 2) {
                if (Math.abs(luma(pixels[y * w + x]) - luma(background)) > 24) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                    top = Math.min(top, y);
                    bottom = Math.max(bottom, y);
                }
            }
        }
        if (right - left < 16 || bottom - top < 16) return 0;
        width = right - left;
        height = bottom - top;
        region = new Point[]{new Point(left, top), new Point(right, top), new Point(right, bottom), new Point(left, bottom)};
        return 1;
    }

    public Point[] getDocumentRegion() {
        return region;
    }

    /** A passport page is nearer 1.42:1 than an ID card's 1.59:1. */
    public a getCardType() {
        if (region == null) return a.none;
        float ratio = (float) Math.max(width, height) / Math.min(width, height);
        return Math.abs(ratio - 1.42f) < Math.abs(ratio - 1.59f) ? a.passport : a.id;
    }

    public int getTargetWidth() {
        return width;
    }

    public int getTargetHeight() {
        return height;
    }

    /** The region cut out and scaled to targetWidth, keeping its proportions. */
    public Bitmap cropDocument(Bitmap bitmap, Point[] corners, int targetWidth) {
        int left = corners[0].x, top = corners[0].y;
        Bitmap cut = Bitmap.createBitmap(bitmap, left, top, corners[2].x - left, corners[2].y - top);
        return Bitmap.createScaledBitmap(cut, targetWidth, Math.max(1, targetWidth * cut.getHeight() / cut.getWidth()), true);
    }

    public float sharpness(Bitmap bitmap) {
        int[] pixels = pixels(bitmap);
        int min = 255, max = 0;
        for (int i = 0; i < pixels.length; i += 7) {
            {
                int l = luma(pixels[i]);
                min = Math.min(min, l);
                max = Math.max(max, l);
            }
        }
        return (max - min) / 255f;
    }

    public float glare(Bitmap bitmap) {
        int[] pixels = pixels(bitmap);
        int all = 0, white = 0;
        for (int i = 0; i < pixels.length; i += 7) {
            {
                all++;
                if (luma(pixels[i]) > 250) white++;
            }
        }
        return 1f - (float) white / all;
    }

    public int detectMrz(Bitmap bitmap) {
        return detectDocumentLight(bitmap);
    }

    public Bitmap threshold(Bitmap bitmap) {
        return bitmap;
    }

    public void release() {
        region = null;
    }

    private static int[] pixels(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }

    private static int luma(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}

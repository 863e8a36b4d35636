package com.jallelor.sdk.face;

import android.graphics.Bitmap;

import com.jallelor.sdk.face.model.FaceFeature;

/** Finds the face in a frame; null when there is none. */
public interface FaceDetector {
    FaceFeature detectFace(Bitmap frame);

    void setOmega(double omega);

    void release();
}

package com.jallelor.sdk.face.model;

import android.graphics.RectF;

/** A detected face: its size relative to the frame, its bounds and, where known, its pose. */
public final class FaceFeature {
    public final double normalizedSize;
    public final RectF faceBounds;
    public final Pose pose;

    public FaceFeature(double normalizedSize, RectF faceBounds, Pose pose) {
        this.normalizedSize = normalizedSize;
        this.faceBounds = faceBounds;
        this.pose = pose;
    }

    public RectF getFaceBounds() {
        return faceBounds;
    }

    public double getNormalizedSize() {
        return normalizedSize;
    }

    public Pose getPose() {
        return pose;
    }
}

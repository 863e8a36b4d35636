package com.jallelor.sdk.face.model;

/** Head angles in degrees. */
public final class Pose {
    public final float roll;
    public final float yaw;
    public final float pitch;

    public Pose(float roll, float yaw, float pitch) {
        this.roll = roll;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}

package com.jallelor.sdk.cameray;

/** Screen or camera orientation, by its clockwise rotation in degrees. */
public enum Orientation {
    PORTRAIT(0), LANDSCAPE(90), REVERSE_PORTRAIT(180), REVERSE_LANDSCAPE(270);

    public final int angleDegrees;

    Orientation(int angleDegrees) {
        this.angleDegrees = angleDegrees;
    }

    /** The orientation for an angle (any multiple of 90, negative allowed). */
    public static Orientation findByDegrees(int degrees) {
        final int angle = ((degrees % 360) + 360) % 360;
        for (Orientation orientation : values()) {
            if (orientation.angleDegrees == angle) return orientation;
        }
        throw new IllegalArgumentException("Not a right angle: " + degrees);
    }

    public boolean isPortrait() {
        return this == PORTRAIT || this == REVERSE_PORTRAIT;
    }
}

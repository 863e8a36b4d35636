/*
 * Immutable value pairing a pass flag with a frame string, with equality and hashing over both
 * fields.
 */
package app.facial.result;

import kotlin.jvm.internal.Intrinsics;

public final class FacialCaptureResult {
    public final boolean passed;
    public final String frame;

    public FacialCaptureResult(boolean isPassed, String frame) {
        // The frame must be non-null, but an empty string is accepted here and is what CaptureTask
        // treats as a failed capture.
        Intrinsics.checkNotNullParameter(frame, "frame");
        this.passed = isPassed;
        this.frame = frame;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FacialCaptureResult)) return false;
        FacialCaptureResult other = (FacialCaptureResult) obj;
        return passed == other.passed &&
                Intrinsics.areEqual(frame, other.frame);
    }

    @Override
    public int hashCode() {
        // The flag contributes 31 when true and 0 when false, so a passed result hashes to 31 plus
        // the frame's hash.
        return ((passed ? 1 : 0) * 31) + frame.hashCode();
    }

    @Override
    public String toString() {
        return "FacialCaptureResult(" +
                "isPassed=" + passed +
                ", frame=" + frame +
                ")";
    }
}

/*
 * Maps each JalleLor.FaceDetector constant by a fixed index to switch case numbers 1 to 3. The
 * table is filled once when the class loads.
 */
package app.face;

import com.jallelor.sdk.JalleLor;

// Ordinal lookup table for switches over JalleLor.FaceDetector
public class FaceDetectorMap {
    public static final int[] $SwitchMap$com$jallelor$sdk$JalleLor$FaceDetector;

    static {
        JalleLor.FaceDetector.values();
        $SwitchMap$com$jallelor$sdk$JalleLor$FaceDetector = new int[3];
        // Each entry is set in its own try block. If a constant is missing from the enum at run
        // time, its slot stays zero instead of class loading failing.
        try {
            JalleLor.FaceDetector detector = JalleLor.FaceDetector.AUTO;
            $SwitchMap$com$jallelor$sdk$JalleLor$FaceDetector[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            JalleLor.FaceDetector detector = JalleLor.FaceDetector.CLASSIC;
            $SwitchMap$com$jallelor$sdk$JalleLor$FaceDetector[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            JalleLor.FaceDetector detector = JalleLor.FaceDetector.FIREBASE;
            $SwitchMap$com$jallelor$sdk$JalleLor$FaceDetector[2] = 3;
        } catch (NoSuchFieldError e) {}
    }
}

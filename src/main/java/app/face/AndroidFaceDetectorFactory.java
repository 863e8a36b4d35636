/*
 * Returns a new AndroidFaceDetector on every call to getFaceDetector and does not read the params
 * argument.
 */
package app.face;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.face.FaceDetector;
import com.jallelor.sdk.face.FaceDetectorFactory;

public class AndroidFaceDetectorFactory implements FaceDetectorFactory {

    @Override
    public FaceDetector getFaceDetector(JalleLor.c.a params) {
        return new AndroidFaceDetector();
    }
}

package com.jallelor.sdk.face;

import com.jallelor.sdk.JalleLor;

public interface FaceDetectorFactory {
    FaceDetector getFaceDetector(JalleLor.c.a params) throws FaceDetectorException;
}

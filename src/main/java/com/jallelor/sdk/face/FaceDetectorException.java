package com.jallelor.sdk.face;

public class FaceDetectorException extends Exception {
    public FaceDetectorException(String message) {
        super(message);
    }
}

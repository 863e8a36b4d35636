/*
 * Describes one Camera2 camera by its position index, lens facing and the string id that Camera2
 * uses to open it, and reports CAMERA2 as its API.
 */
package app.camera.capture;

import camera.api.CameraApi;
import camera.api.CameraFacing;
import camera.api.CameraInfo;

public class Camera2Spec implements CameraInfo {

    public final int index;
    public final String cameraId;
    public final CameraFacing lensFacing;

    public Camera2Spec(int index, CameraFacing lensFacing, String cameraId) {
        this.index = index;
        this.lensFacing = lensFacing;
        this.cameraId = cameraId;
    }

    @Override
    public CameraApi getCameraApi() {
        // Constant for this class; Camera1Spec returns CAMERA1 instead.
        return CameraApi.CAMERA2;
    }

    @Override
    public CameraFacing getLensFacing() {
        return this.lensFacing;
    }

    @Override
    public String getId() {
        return this.cameraId;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Contains only the id and facing; the index is left out.
        return "Camera2Spec{" +
                "id='" + cameraId + '\'' +
                ", cameraLensFacing=" + lensFacing +
                '}';
    }
}

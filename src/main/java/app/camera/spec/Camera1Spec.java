/*
 * Describes one legacy Camera1 camera by its index and lens facing, and reports CAMERA1 as its
 * API.
 */
package app.camera.spec;

import camera.api.CameraApi;
import camera.api.CameraFacing;
import camera.api.CameraInfo;

public class Camera1Spec implements CameraInfo {

    public final int index;
    public final CameraFacing lensFacing;

    public Camera1Spec(int index, CameraFacing lensFacing) {
        this.index = index;
        this.lensFacing = lensFacing;
    }

    @Override
    public CameraApi getCameraApi() {
        return CameraApi.CAMERA1;
    }

    @Override
    public CameraFacing getLensFacing() {
        return this.lensFacing;
    }

    @Override
    public String getId() {
        // Camera1 has no string ids, so the index itself serves as the id; index 1 gives "1".
        return index + "";
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public String toString() {
        // Includes the index, since it also serves as this camera's id.
        return "Camera1Spec{" +
                "index=" + index +
                ", cameraLensFacing=" + lensFacing +
                '}';
    }
}

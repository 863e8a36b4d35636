package internal.iproov.sdk.camera.release;

public final class ReleaseCameraTask implements Runnable {
    public final CameraHolder holder;

    public ReleaseCameraTask(CameraHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        holder.camera.stopPreview();
        holder.camera.release();
    }
}

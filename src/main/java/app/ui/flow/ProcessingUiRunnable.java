package app.ui.flow;

/**
 * On the UI thread: uploads the selfie that the liveness capture returned as the journey step's image.
 */
public final class ProcessingUiRunnable implements Runnable {
    public final ProcessingLauncher launcher;

    public ProcessingUiRunnable(ProcessingLauncher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.activity.uploadJourneyStep(launcher.activity.capturedBitmap);
    }
}

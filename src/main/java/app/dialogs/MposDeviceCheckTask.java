/*
 * Works on the swipe dialog's device only when it is connected and not running. If the device
 * state is connected, it shows the swipe prompt, prepares the device and starts playback while
 * holding the device's lock. Otherwise it runs detection with the dismissed flag raised, then
 * shows the ready message or, after 500 ms, a not-supported message. A disconnected or running
 * device leaves everything unchanged.
 */
package app.dialogs;

import af.hesab.app.R;

import android.os.Handler;

import java.util.Collections;
import java.util.LinkedList;

import app.payment.device.SwipeHandler;

/**
 * Checks the MPOS device and either starts reading a card or tests the device parameters.
 */
public final class MposDeviceCheckTask implements Runnable {
    public final CardSwipeDialog dialog;

    public MposDeviceCheckTask(CardSwipeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        CardSwipeDialog dialog = this.dialog;
        if (dialog.swipeDevice.isConnected()) {
            SwipeHandler swipeHandler = dialog.swipeDevice;
            if (!swipeHandler.running) {
                if (swipeHandler.state.connected) {
                    dialog.showMessage(dialog.getContext().getResources().getString(R.string.please_swipe_card));
                    dialog.swipeDevice.prepare();
                    SwipeHandler lockedHandler = dialog.swipeDevice;
                    // startPlayback runs inside the handler's monitor, so synchronized methods of
                    // the same handler cannot run alongside it.
                    synchronized (lockedHandler) {
                        Collections.synchronizedList(new LinkedList<>());
                        Collections.synchronizedList(new LinkedList<>());
                        lockedHandler.startPlayback(10000, 1, true, (short) 0, Short.MAX_VALUE, 22050, lockedHandler.state.stage);
                    }
                    return;
                }
                // dismissed is true only while detection runs and is reset to false on both
                // outcomes.
                dialog.dismissed = true;
                dialog.showMessage(dialog.getContext().getResources().getString(R.string.mpos_testing_params));
                SwipeHandler testedHandler = dialog.swipeDevice;
                // Ready requires detection to succeed and state.connected to be true afterwards.
                if (testedHandler.detectDevice() && testedHandler.state.connected) {
                    dialog.dismissed = false;
                    dialog.showMessage(dialog.getContext().getResources().getString(R.string.mpos_ready));
                    dialog.swipeDevice.prepare();
                } else {
                    dialog.dismissed = false;
                    // The message is posted on uiHandler after 500 ms; with no handler it is not
                    // shown.
                    if (dialog.uiHandler != null) {
                        Handler handler = dialog.uiHandler;
                        handler.postDelayed(new StatusMessageTask(dialog, "Device is not supported or Please close some audio effects and insert device!"), 500L);
                    }
                }
            }
        }
    }
}

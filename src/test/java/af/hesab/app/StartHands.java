package af.hesab.app;

import android.app.Activity;
import android.content.Intent;

/**
 * The start command's commands for the outside parts that a user's hand or another app provides (a scanned QR,
 * the card reader, a face, an FCM message, a picked picture, a place, the browser engine's part for a WebView),
 * each handed to the app's own code. Part of the host (StartDriver), not of the app.
 */
final class StartHands {

    /** An intent that left the app for a result and waits for its answer: who started it, with which request code. */
    static final class Pending {
        final Activity starter;
        final Intent intent;
        final int requestCode;

        Pending(Activity starter, Intent intent, int requestCode) {
            this.starter = starter;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** One line a command, for the driver's help and the README. */
    static final String HELP = "";

    private StartHands() {
    }

    /** Runs one command on the app as it stands; false when the command is not one of these. */
    static boolean run(String[] cmd, Activity top, Pending pending) throws Exception {
        return false;
    }
}

/*
 * Runnable that prepares and launches the verification activity. It first turns logging on when
 * either the debug or the logging preference flag is set, then refuses to start in multi-window
 * mode and reports an error event instead. Otherwise it stores a new ClaimSession in a static
 * field and starts the activity; a failure during construction is reported as an error event in
 * the same way.
 */
package app.verify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.JalleLorException;
import com.jallelor.sdk.logging.IPLog;
import com.jallelor.sdk.ui.activity.JalleLorActivity;

import app.capture.CaptureHolder;
import app.capture.ClaimSession;
import app.verify.core.capture.event.ErrorEvent;
import app.prefs.AppPrefs;

/**
 * <p>{@link Runnable} that starts the {@link JalleLorActivity}.</p>
 */
public final class VerificationStarter implements Runnable {

    public final Context context;
    public final String apiKey;
    public final String userToken;
    public final CaptureHolder session;

    public VerificationStarter(final Context context, final String apiKey, final String userToken, final CaptureHolder session) {
        super();
        this.context = context;
        this.apiKey = apiKey;
        this.userToken = userToken;
        this.session = session;
    }

    @Override
    public final void run() {
        final Context context = this.context;

        final String apiKey = this.apiKey;
        final String userToken = this.userToken;
        final CaptureHolder session = this.session;

        // Both the preferences file name and the key prefixes come from AppPrefs.buildPrefix, so
        // keys read as that prefix followed by _debugEnabled or _loggingEnabled.
        final SharedPreferences prefs = context.getSharedPreferences(AppPrefs.buildPrefix(), Context.MODE_PRIVATE);
        final boolean enabled = prefs.getBoolean(AppPrefs.buildPrefix() + "_debugEnabled", false) ||
                prefs.getBoolean(AppPrefs.buildPrefix() + "_loggingEnabled", false);
        IPLog.setLoggingEnabled(enabled);

        // Multi-window mode is not supported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && context instanceof Activity &&
                ((Activity) context).isInMultiWindowMode()) {
            // The multi-window check applies only on API 24 or later and only to an Activity
            // context; otherwise it is skipped.
            final JalleLorException e = new JalleLorException(context, JalleLorException.Reason.MULTI_WINDOW_MODE_UNSUPPORTED, (String) null);
            JalleLor.b_3.dispatch(new ErrorEvent(e));
            return;
        }

        try {
            // The session must be set before the activity starts; CallbackRelay.dispatch clears
            // this same static field once it handles a final event.
            JalleLor.a_4 = new ClaimSession(context.getApplicationContext(), apiKey, userToken, session, JalleLor.b_3);
            final Intent intent = new Intent(context, JalleLorActivity.class);
            // NEW_TASK lets the activity start from a non-Activity context, such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (final JalleLorException e) {
            e.printStackTrace();
            JalleLor.b_3.dispatch(new ErrorEvent(e));
        }
    }

}

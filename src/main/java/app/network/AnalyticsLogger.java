/*
 * Sends analytics events and exceptions to Firebase, tagging each event with the customer, user,
 * journey and step fields set on the logger. Nothing is sent until enabled is true. Events also
 * need context to be set, because FirebaseAnalytics is obtained from it. logMessage turns a
 * message into an event with no extra parameters, while logException goes to Crashlytics instead.
 */
package app.network;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AnalyticsLogger {
    public Boolean enabled = false;
    public String customerId;
    public String journeyId;
    public String userId;
    public Context context;
    public int stepNumber;
    public String stepType;
    public static AnalyticsLogger instance;
    public static final Companion companion = new Companion(null);

    public AnalyticsLogger() {
    }

    public static final AnalyticsLogger getInstance() {
        AnalyticsLogger current = AnalyticsLogger.instance;
        if (current == null) {
            current = new AnalyticsLogger();
        }

        return current;
    }

    /**
     * Caller params go into the bundle first and the fixed fields after, so a caller key such as
     * userId is overwritten. customerId and userId are put even when null, while journeyId and
     * stepType are skipped when null. A stepNumber of 3 becomes stepId "3".
     */
    public void logEvent(String eventName, HashMap<String, String> params) {
        Boolean isEnabled = this.enabled;
        if (isEnabled) {
            if (this.context == null) {
                return;
            }

            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }

            String value;
            bundle.putString("customerId", this.customerId);
            bundle.putString("userId", this.userId);
            value = this.journeyId;
            if (value != null) {
                bundle.putString("journeyId", value);
            }

            StringBuilder stepId = (new StringBuilder()).append("");
            int step = this.stepNumber;
            stepId.append(step);
            value = stepId.toString();
            bundle.putString("stepId", value);
            value = this.stepType;
            if (value != null) {
                bundle.putString("stepType", value);
            }

            FirebaseAnalytics firebaseAnalytics;
            Context currentContext = this.context;
            firebaseAnalytics = FirebaseAnalytics.getInstance(currentContext);
            firebaseAnalytics.logEvent(eventName, bundle);
        }

    }

    public void logException(Exception exception) {
        Boolean isEnabled = this.enabled;
        if (isEnabled) {
            // FirebaseApp.getInstance throws IllegalStateException if the default app has not been
            // initialised, so this path needs Firebase set up whenever enabled is true.
            FirebaseApp app = FirebaseApp.getInstance();
            FirebaseCrashlytics crashlytics = app.get(FirebaseCrashlytics.class);
            Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.");
            crashlytics.recordException(exception);
        }
    }

    public void logMessage(String message) {
        Boolean isEnabled = this.enabled;
        if (isEnabled) {
            // The message text becomes the event name rather than a parameter.
            this.logEvent(message, new HashMap<>());
        }

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}

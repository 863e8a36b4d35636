// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not on Maven Central):
// the one member the app calls. Recorded exceptions are printed, as there is no crash-report service here.
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {

    public void recordException(Throwable throwable) {
        throwable.printStackTrace();
    }
}

package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

/**
 * Stand-in for firebase-auth's PhoneAuthProvider: "sends" the code (see FirebaseAuth) and, as the
 * service answers over the network, hands the verification id to the app's callbacks on the main
 * looper a round trip later on its clock (ANSWER_MILLIS), after verifyPhoneNumber has returned and the
 * caller has shown what it shows meanwhile.
 */
public class PhoneAuthProvider {
    /** How long the stand-in's "service" takes to answer, on the main looper's clock (a network's round trip). */
    static final long ANSWER_MILLIS = 100;

    public static void verifyPhoneNumber(PhoneAuthOptions options) {
        String verificationId = options.auth.newVerification(options.phoneNumber);
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> options.callbacks.onCodeSent(verificationId, new ForceResendingToken()), ANSWER_MILLIS);
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public static class ForceResendingToken {
    }

    public abstract static class OnVerificationStateChangedCallbacks {
        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }

        public void onCodeAutoRetrievalTimeOut(String verificationId) {
        }

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException exception);
    }
}

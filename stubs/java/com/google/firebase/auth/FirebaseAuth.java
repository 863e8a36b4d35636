package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for firebase-auth's FirebaseAuth (the sign-in service is not served here). Phone
 * verification makes a six-digit code, writes it to the log (tag "FirebaseAuthStandIn") and signs
 * in only with that code. As the service answers over the network, a sign-in's task is finished on
 * the main looper a round trip later (PhoneAuthProvider.ANSWER_MILLIS on its clock), after the caller
 * has shown what it shows meanwhile.
 */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private final Map<String, String> codes = new HashMap<>();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public void useAppLanguage() {
    }

    synchronized String newVerification(String phoneNumber) {
        String verificationId = UUID.randomUUID().toString();
        String code = String.format(Locale.ROOT, "%06d", new SecureRandom().nextInt(1000000));
        codes.put(verificationId, code);
        Log.i("FirebaseAuthStandIn", "verification code for " + phoneNumber + ": " + code);
        return verificationId;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        TaskCompletionSource<AuthResult> answer = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            FirebaseUser user = signIn(credential);
            if (user == null) {
                answer.setException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE",
                        "The sms verification code used to create the phone auth credential is invalid."));
            } else {
                answer.setResult(() -> user);
            }
        }, PhoneAuthProvider.ANSWER_MILLIS);
        return answer.getTask();
    }

    private synchronized FirebaseUser signIn(PhoneAuthCredential credential) {
        String code = codes.get(credential.getVerificationId());
        if (code == null || !code.equals(credential.getSmsCode())) {
            return null;
        }
        codes.remove(credential.getVerificationId());
        currentUser = new FirebaseUser(credential.getVerificationId());
        return currentUser;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }
}

package com.google.firebase.auth;

/** Stand-in for firebase-auth's PhoneAuthCredential: a verification id and the typed code. */
public class PhoneAuthCredential {
    private final String verificationId, smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    public String getVerificationId() {
        return verificationId;
    }

    public String getSmsCode() {
        return smsCode;
    }
}

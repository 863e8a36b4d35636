package com.google.firebase.auth;

/** Stand-in for firebase-auth's FirebaseUser: only its uid. */
public class FirebaseUser {
    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}

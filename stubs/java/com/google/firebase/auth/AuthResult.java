package com.google.firebase.auth;

/** Stand-in for firebase-auth's AuthResult. */
public interface AuthResult {
    FirebaseUser getUser();
}

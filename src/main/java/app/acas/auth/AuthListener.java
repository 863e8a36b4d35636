package app.acas.auth;

import android.content.Context;

import app.core.model.Credential;

/** One SDK package's start: it checks the credential's grants and answers the callback. */
public interface AuthListener {
    void authorize(Credential credential, Context context, AuthCallback callback);
}

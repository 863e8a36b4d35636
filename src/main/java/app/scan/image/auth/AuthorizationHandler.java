/*
 * Sets the static flags in ImageProcessing from the credential's authorizations and reports the
 * outcome through the callback.
 */
package app.scan.image.auth;

import android.content.Context;

import app.acas.auth.AcasResult;
import app.acas.auth.AuthCallback;
import app.acas.auth.AuthListener;
import app.core.model.Credential;
import app.core.model.ErrorResult;

import java.util.Arrays;
import java.util.List;

import app.scan.image.ImageProcessing;

public final class AuthorizationHandler implements AuthListener {

    @Override
    public void authorize(Credential credential, Context context, AuthCallback callback) {
        AcasResult authorizations = credential.secureAuthorizations;
        if (authorizations != null) {
            // Either authorization flag is enough to enable the authorized methods.
            ImageProcessing.authorized = authorizations.ozoneAuthorized || authorizations.secondaryOzoneAuthorized;
            ImageProcessing.initialized = authorizations.imageProcessingEnabled;
            callback.onSuccess();
        } else {
            ErrorResult error = new ErrorResult(-1, "Invalid credentials");
            List<ErrorResult> errors = Arrays.asList(error);
            callback.onFailure(errors);
        }
    }
}

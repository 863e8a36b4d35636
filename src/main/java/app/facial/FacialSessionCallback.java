/*
 * Forwards each JalleLor SDK callback to a FacialSessionListener, turning the SDK's argument
 * shapes into the listener's simpler ones. The setup result given at construction is kept only to
 * supply the token and user id when setup completes.
 */
package app.facial;

import com.jallelor.sdk.JalleLor;
import com.jallelor.sdk.JalleLorException;

import app.facial.result.FacialSetupResult;

import app.core.model.ErrorResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts JalleLor SDK callbacks to a FacialSessionListener. Both failure callbacks report code -22,
 * with a fixed message when the SDK gives no text.
 */
public final class FacialSessionCallback implements JalleLor.b {

    private final FacialSessionListener sessionListener;
    private final FacialSetupResult setupResult;

    public FacialSessionCallback(FacialSessionListener listener, FacialSetupResult result) {
        sessionListener = listener;
        setupResult = result;
    }

    @Override
    public void a(String message) {
        // The SDK's message is ignored; the listener gets the token and userId captured when this
        // callback was built.
        sessionListener.onSetup(setupResult.token, setupResult.userId);
    }

    @Override
    public void h() {
        sessionListener.onReady();
    }

    @Override
    public void k(double progress, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // A fraction becomes a whole percentage and the cast truncates, so 0.426 gives 42 and
        // 0.999 gives 99.
        sessionListener.onProgress(message, (int) (100 * progress));
    }

    @Override
    public void i(JalleLorException e) {

        Intrinsics.checkNotNullParameter(e, "e");
        ErrorResult error = e.getLocalizedMessage() != null ?
                new ErrorResult(-22, e.getLocalizedMessage())
                : new ErrorResult(-22, "Failed to capture during JalleLor");

        sessionListener.onFailure(error);
    }

    @Override
    public void f(String resultReason, String message) {
        // Both parts must be non-null to build the combined text; if either is null the fixed
        // message is used even when the other has content.
        ErrorResult error = resultReason != null && message != null ?
                new ErrorResult(-22, resultReason + ": " + message)
                : new ErrorResult(-22, "Failed to capture during JalleLor");

        sessionListener.onFailure(error);
    }
}

package app.acas.auth;

import java.util.List;

import app.core.model.ErrorResult;

public interface AuthCallback {
    void onSuccess();

    void onFailure(List<? extends ErrorResult> errors);
}

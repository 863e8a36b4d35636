package app.acas.auth;

/** Hears the authorization's outcome: what the credential's token may use and the HTTP status (-1 when none came). */
public interface AcasListener {
    void onResult(AcasResult result, int responseCode);
}

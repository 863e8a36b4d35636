package app.common;

import app.core.model.Credential;

/**
 * The Authorization header for the document SDK's services: the credential's access token as a bearer
 * token (forAuthorization: the call goes to the authorization service itself).
 */
public final class AuthHeaders {
    public static String authorizationHeader(Credential credential, boolean forAuthorization) {
        return "Bearer " + credential.token;
    }
}

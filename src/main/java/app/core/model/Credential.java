package app.core.model;

import app.acas.auth.AcasResult;
import app.capture.mode.CaptureMode;

/**
 * The document SDK's credentials, loaded once from the norrilin.config.xml asset: the subscription,
 * the service endpoints, the access token and what the authorization granted; settings holds the
 * document processing mode.
 */
public class Credential {
    public static Credential instance;
    public static Settings settings = new Settings();

    public String subscriptionId;
    public Endpoints endpoints;
    public String token;
    public AcasResult secureAuthorizations;

    public static class Settings {
        public CaptureMode documentProcessingMode = CaptureMode.Default;
    }

    public static class Endpoints {
        public String baseUrl;
        public String tokenEndpoint;
    }
}

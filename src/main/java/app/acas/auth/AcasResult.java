package app.acas.auth;

/**
 * What the authorization granted the document SDK; success once the grant was checked.
 */
public class AcasResult {
    public boolean success;
    public boolean ozoneAuthorized;
    public boolean secondaryOzoneAuthorized;
    public boolean imageProcessingEnabled;
    public boolean chipExtract;
}

package app.scan.common.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;

import app.acas.auth.AcasResult;
import app.acas.auth.AuthCallback;
import app.acas.auth.AuthListener;
import app.core.model.Credential;
import app.core.model.ErrorResult;
import app.network2.HesabApiFactory;
import app.scan.common.SdkException;

/**
 * Starts the document SDK: loads the credentials file (subscription and endpoints; endpoints that are
 * not absolute are read against the API's base-URL setting), has the services authorize the token, then
 * runs each package's AuthListener in turn and answers the callback on the main thread.
 */
public final class SdkInitializer {

    public static void loadCredential(InputStream stream, Object unused) throws SdkException {
        try {
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            parser.setInput(new InputStreamReader(stream, "UTF-8"));
            Credential credential = new Credential();
            credential.endpoints = new Credential.Endpoints();
            String base = System.getProperty(HesabApiFactory.BASE_URL_PROPERTY, "http://127.0.0.1:8650/");
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event != XmlPullParser.START_TAG) continue;
                String name = parser.getName();
                if (name.equals("subscription")) credential.subscriptionId = parser.nextText().trim();
                else if (name.equals("base_url")) credential.endpoints.baseUrl = resolve(base, parser.nextText().trim());
                else if (name.equals("token_endpoint")) credential.endpoints.tokenEndpoint = resolve(base, parser.nextText().trim());
            }
            Credential.instance = credential;
        } catch (Exception e) {
            throw new SdkException("Could not read the credentials file", e);
        }
    }

    private static String resolve(String base, String url) {
        if (url.startsWith("http")) return url;
        return (base.endsWith("/") ? base : base + "/") + url;
    }

    public static void initialize(String configName, Context context, List<AuthListener> listeners, AuthCallback callback, String token) throws SdkException {
        if (Credential.instance == null) {
            try (InputStream stream = context.getAssets().open(configName)) {
                loadCredential(stream, null);
            } catch (java.io.IOException e) {
                throw new SdkException("No credentials file " + configName, e);
            }
        }
        Credential credential = Credential.instance;
        credential.token = token;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ErrorResult error = authorize(credential);
            main.post(() -> {
                if (error != null) {
                    callback.onFailure(Collections.singletonList(error));
                } else {
                    next(new ArrayList<>(listeners), credential, context, callback);
                }
            });
        }).start();
    }

    /** POST {baseUrl}/authorize with the token (a form field); the granted services become the credential's AcasResult. */
    private static ErrorResult authorize(Credential credential) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(credential.endpoints.baseUrl + "/authorize").openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setDoOutput(true);
            try (java.io.OutputStream out = connection.getOutputStream()) {
                out.write(("token=" + java.net.URLEncoder.encode(credential.token, "UTF-8")).getBytes("UTF-8"));
            }
            int status = connection.getResponseCode();
            if (status != 200) return new ErrorResult(-2, "Authorization refused (" + status + ")");
            String services;
            try (Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                services = new JSONObject(scanner.next()).optString("services", "");
            }
            AcasResult result = new AcasResult();
            result.success = true;
            result.imageProcessingEnabled = services.contains("imageProcessing");
            result.ozoneAuthorized = services.contains("ozone");
            result.secondaryOzoneAuthorized = services.contains("chipExtract");
            credential.secureAuthorizations = result;
            return null;
        } catch (Exception e) {
            return new ErrorResult(-2, "Could not reach the authorization service");
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private static void next(List<AuthListener> listeners, Credential credential, Context context, AuthCallback callback) {
        if (listeners.isEmpty()) {
            callback.onSuccess();
            return;
        }
        listeners.remove(0).authorize(credential, context, new AuthCallback() {
            @Override
            public void onSuccess() {
                next(listeners, credential, context, callback);
            }

            @Override
            public void onFailure(List<? extends ErrorResult> errors) {
                callback.onFailure(errors);
            }
        });
    }
}

package lib.journey.core.tasks;

import android.os.AsyncTask;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import app.core.model.Credential;

/**
 * Asks the document SDK's token endpoint for an access token for the credential's subscription.
 * The listener gets the token, or the HTTP status (-1 when there was no answer or no credential).
 */
public class GetTokenTask extends AsyncTask<Void, Void, String> {
    private final Credential credential;
    private final TokenListener listener;
    private int errorCode = -1;

    public GetTokenTask(Credential credential, TokenListener listener) {
        this.credential = credential;
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... voids) {
        if (credential == null || credential.endpoints == null) return null;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(credential.endpoints.tokenEndpoint).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(new JSONObject().put("subscription", credential.subscriptionId).toString().getBytes(StandardCharsets.UTF_8));
            }
            errorCode = connection.getResponseCode();
            if (errorCode != 200) {
                InputStream err = connection.getErrorStream();
                if (err != null) err.close();
                return null;
            }
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return new JSONObject(scanner.next()).optString("access_token", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
            errorCode = -1;
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    @Override
    protected void onPostExecute(String token) {
        if (token != null) {
            listener.onToken(token);
        } else {
            listener.onError(errorCode);
        }
    }
}

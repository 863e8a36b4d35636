/*
 * Requests a new liveness session from the service and reports the token, user id and API endpoint
 * it returns. doInBackground POSTs an empty JSON object to the Liveness endpoint and, on a 200
 * reply, parses the three fields into setupResult. onPostExecute then checks that field on the
 * main thread and calls the listener. A null setupResult means the request or parsing failed,
 * while empty fields mean the service answered without a usable session.
 */
package app.facial.task;

import android.os.AsyncTask;

import app.facial.result.FacialSetupResult;

import app.common.AuthHeaders;

import app.core.model.Credential;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class SetupTask extends AsyncTask<Object, Object, Object> {
    public FacialSetupResult setupResult = null;
    public SetupListener listener;

    @Override public Object doInBackground(Object... objects) {
        // Never filled, so the body sent is just {}.
        JSONObject jObjectIn = new JSONObject();

        try {
            Credential credential = Credential.instance;
            // Unlike CaptureTask, the query carries only the subscription id; the method is
            // switched to POST below.
            String url = String.format("%s/Liveness?subscriptionId=%s", credential.endpoints.baseUrl, credential.subscriptionId);
            HttpURLConnection con = (HttpURLConnection) (new URL(url)).openConnection();

            try {
                con.setRequestProperty("Authorization", AuthHeaders.authorizationHeader(credential, false));
                con.setRequestMethod("POST");
                con.setDoOutput(true);
                con.setRequestProperty("Cache-Control", "no-cache");
                con.addRequestProperty("Cache-Control", "max-age=0");
                con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                con.setRequestProperty("Accept", "application/json; charset=utf-8");
                con.setReadTimeout(30000);
                con.setConnectTimeout(30000);
                con.setUseCaches(false);

                OutputStream out = con.getOutputStream();
                new PrintWriter(new OutputStreamWriter(out, StandardCharsets.UTF_8), true);
                // Writes the two bytes of {} directly to the connection stream.
                byte[] dataBytes = jObjectIn.toString().getBytes();
                out.write(dataBytes, 0, dataBytes.length);
                out.flush();

                int responseCode = con.getResponseCode();
                con.getResponseMessage();

                // Any other status leaves setupResult null, which onPostExecute reports as -23.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()));
                    String inputLine;
                    StringBuffer stringBuffer = new StringBuffer();
                    while ((inputLine = in.readLine()) != null) {
                        stringBuffer.append(inputLine);
                    }
                    in.close();

                    String result = stringBuffer.toString();
                    JSONObject jObjectOut = new JSONObject(result);

                    // Each of Token, UserId and ApiEndpoint falls back to an empty string when
                    // missing or JSON null, rather than failing here.
                    String token = jObjectOut.has("Token") && !JSONObject.NULL.equals(jObjectOut.opt("Token")) ? jObjectOut.get("Token").toString() : "";
                    String userId = jObjectOut.has("UserId") && !JSONObject.NULL.equals(jObjectOut.opt("UserId")) ? jObjectOut.get("UserId").toString() : "";
                    String ApiEndpoint = jObjectOut.has("ApiEndpoint") && !JSONObject.NULL.equals(jObjectOut.opt("ApiEndpoint")) ? jObjectOut.get("ApiEndpoint").toString() : "";

                    // Screenshots default to off for every session created here.
                    setupResult = new FacialSetupResult(token, userId, ApiEndpoint, false);
                }
            } catch (Throwable th) {
                // Disconnects on any failure before rethrowing; an Exception is then logged by the
                // outer catch, while an Error is not caught there and leaves doInBackground.
                con.disconnect();
                throw th;
            }
            con.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override public void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (listener != null)  {

            if (setupResult != null) {
                // Example: a 200 reply of {"Token":"t","UserId":"u"} parses but leaves apiEndpoint
                // empty, so the listener gets -25 instead of onSetup.
                if (setupResult.apiEndpoint.equals("") || setupResult.userId.equals("") || setupResult.token.equals("")) {
                    listener.onError(-25, "Failed to set up JalleLor");
                } else {
                    listener.onSetup(setupResult);
                }
            } else {
                listener.onError(-23, "Failed to connect to JalleLor");
            }
        }
    }

    public SetupTask(SetupListener listener)  {
        this.listener = listener;
    }
}

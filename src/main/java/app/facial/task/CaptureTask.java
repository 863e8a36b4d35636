/*
 * Fetches a liveness verdict and image for a token and user id from the service's Liveness
 * endpoint, off the main thread. doInBackground performs the request and stores the parsed
 * response in the result field. onPostExecute then runs on the main thread and reports to the
 * listener based on that field alone. Any failure in the background leaves result null, which the
 * listener sees as a connection error.
 */
package app.facial.task;

import android.os.AsyncTask;

import app.facial.result.FacialCaptureResult;

import app.common.AuthHeaders;

import app.core.model.Credential;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class CaptureTask extends AsyncTask<Object, Object, Object> {
    /**
     * Written on the background thread and read in onPostExecute; it stays null unless a 200
     * response was parsed fully.
     */
    public FacialCaptureResult result = null;
    public String token;
    public String userId;
    public CaptureListener listener;

    @Override public Object doInBackground(Object... objects) {
        try {
            Credential cred = Credential.instance;
            // Base URL and subscription id come from the shared Credential singleton; no request
            // method is set, so the connection uses GET.
            String url = String.format("%s/Liveness?token=%s&userId=%s&subscriptionId=%s", cred.endpoints.baseUrl, token, userId, cred.subscriptionId);
            HttpURLConnection con = (HttpURLConnection) (new URL(url)).openConnection();
            try {
                con.setRequestProperty("Authorization", AuthHeaders.authorizationHeader(cred, false));
                con.setRequestProperty("Cache-Control", "no-cache");
                con.addRequestProperty("Cache-Control", "max-age=0");
                con.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                con.setRequestProperty("Accept", "application/json; charset=utf-8");
                con.setReadTimeout(30000);
                con.setConnectTimeout(30000);
                con.setUseCaches(false);
                int responseCode = con.getResponseCode();
                con.getResponseMessage();

                // Any other status leaves result null, reported later as -23.
                if (responseCode == 200) {
                    InputStream response = con.getInputStream();
                    BufferedReader in = new BufferedReader(new InputStreamReader(response));
                    StringBuffer stringBuffer = new StringBuffer();
                    while (true) {
                        String line = in.readLine();
                        if (line == null) {
                            break;
                        }
                        stringBuffer.append(line);
                    }
                    in.close();
                    String result = stringBuffer.toString();
                    JSONObject jObject = new JSONObject(result);
                    // A missing or JSON-null key yields false; a value getBoolean cannot read
                    // throws, so result stays null.
                    boolean isLive = jObject.has("IsLive") && !JSONObject.NULL.equals(jObject.opt("IsLive")) ? jObject.getBoolean("IsLive") : false;
                    // A missing or null Image becomes an empty string, which onPostExecute turns
                    // into error -22 even when IsLive is true.
                    String image = jObject.has("Image") && !JSONObject.NULL.equals(jObject.opt("Image")) ? jObject.get("Image").toString() : "";
                    this.result = new FacialCaptureResult(isLive, image);
                }
            } catch (Exception e) {
                throw e;
            } finally {
                // Runs whether parsing succeeded or threw, before the outer catch logs the
                // exception.
                con.disconnect();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        return null;
    }

    @Override public void onPostExecute(Object o) {
        super.onPostExecute(o);
        if (listener != null)  {
            if (result != null) {
                if (!result.frame.equals("")) {
                    listener.onCaptured(result);
                } else {
                    listener.onError(-22, "Failed to capture during JalleLor");
                }
            } else {
                listener.onError(-23, "Failed to connect to JalleLor");
            }
        }
    }

    public CaptureTask(String token, String userId, CaptureListener listener) {
        this.token = token;
        this.userId = userId;
        this.listener = listener;
    }
}

/*
 * Receives a request's ApiResponse as Object and may throw JSONException while reading it.
 */
package app.network;

import org.json.JSONException;

public interface ResponseCallback {
    void onResult(Object output) throws JSONException;
}

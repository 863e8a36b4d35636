/*
 * Outcome of one request: either the exception caught, or the parsed JSON body with its HTTP
 * status code.
 */
package app.network;

import org.json.JSONObject;

import java.util.Date;

public class ApiResponse {
    public JSONObject json;
    public Integer statusCode;
    public Exception error;

    public ApiResponse(Exception error) {
        this.error = error;
    }

    public ApiResponse(JSONObject json, Integer statusCode, Date date) {
        this.json = json;
        this.statusCode = statusCode;
    }
}

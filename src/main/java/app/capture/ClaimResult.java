/*
 * Builds a claim response from a JSON object, turning each known key's value into a string.
 */
package app.capture;

import org.json.JSONObject;

public final class ClaimResult {
    public String result = "";
    public String token = "";
    public String reason;
    public String feedbackCode;

    public ClaimResult(JSONObject json) {
        // A null object leaves result and token as empty strings and reason and feedbackCode as
        // null; the same defaults apply to each missing key.
        if (json == null) return;
        Object v = json.opt("result");
        this.result = v != null ? v.toString() : "";
        v = json.opt("reason");
        this.reason = v != null ? v.toString() : null;
        v = json.opt("feedback_code");
        this.feedbackCode = v != null ? v.toString() : null;
        v = json.opt("token");
        this.token = v != null ? v.toString() : "";
    }
}

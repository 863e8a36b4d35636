package app.claim.state;

import com.jallelor.sdk.core.claim.ClaimType;

import org.json.JSONException;
import org.json.JSONObject;

import app.lighting.ExposureMath;

/** The claim the server gives in its client_start acknowledgement. */
public final class ClaimState {
    public final String token;
    /** One colour code per flash ('0', '1', 'r', 'g', 'b', 'm', 'y', 'c'). */
    public final String flashPattern;
    public final ExposureMath exposureMath;
    public final double omega;
    public final ClaimType claimType;
    public final String messageSubject;
    public final String username;

    public ClaimState(JSONObject json) throws JSONException {
        token = json.getString("token");
        flashPattern = json.getString("pattern");
        exposureMath = new ExposureMath(json.getJSONObject("exposure"));
        omega = json.optDouble("omega", 0d);
        claimType = ClaimType.valueOf(json.optString("claim_type", "verify").toUpperCase(java.util.Locale.ROOT));
        messageSubject = json.has("message_subject") ? json.getString("message_subject") : null;
        username = json.has("username") ? json.getString("username") : null;
    }
}

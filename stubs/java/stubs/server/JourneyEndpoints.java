// Stand-in for the identity-check (KYC) journey service (see README, "Stand-ins"): the white-label
// texts and colours, start-journey and process-journey-step walking a fixed step list (a prompted
// document photo, a selfie, a correction page, finish), the document SDK's token, its authorization,
// the subscription's liveness setting and the correction page. Uploads must name the journey's current step and carry an image; each accepted upload is kept
// in UPLOADS ("stepType_stepId" with its size) and answers with the next step. Reaching the finish marks the
// journey's user (start-journey's userId, the app's profile id) verified 2 in WalletStore, the "verifying" value that
// the app's edit-profile screen sets when the journey reports its end.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.liveness.LivenessServer;
import stubs.server.WalletServer.Reply;

public final class JourneyEndpoints {
    static final String[][] STEPS = {
            {"Document", "Take a photo of the front of your document", "{base}images/document.png"},
            {"Selfie", "", ""},
            {"UserCorrection", "", ""},
            {"Finish", "", ""}};

    /** Every accepted upload: "stepType_stepId:bytes". */
    public static final List<String> UPLOADS = Collections.synchronizedList(new ArrayList<>());

    /** The flash liveness server that journey/Liveness hands claims to (started on first use unless one is set). */
    public static volatile LivenessServer liveness;

    static void register(WalletServer server) {
        Map<String, Integer> journeys = new HashMap<>();
        Map<String, String> journeyUsers = new HashMap<>();

        server.register("journey/white-label", true, call -> {
            JsonObject labels = new JsonObject();
            labels.addProperty("welcome_header", "Verify your identity");
            labels.addProperty("welcome_details", "A document photo and a selfie, in a few steps");
            labels.addProperty("start_button_text", "Start");
            labels.addProperty("main_color_light", "#1565C0");
            labels.addProperty("app_main_logo_url", "{base}images/logo.png");
            return Reply.json(labels);
        });

        server.register("journey/start-journey", true, call -> {
            Map<String, String> form = multipart(call.body);
            if (!form.containsKey("customerId") || !form.containsKey("userId")) return refusal(400, "customerId and userId are needed");
            String journeyId = UUID.randomUUID().toString();
            journeys.put(journeyId, 0);
            journeyUsers.put(journeyId, form.get("userId"));
            return Reply.json(step(journeyId, 0));
        });

        server.register("journey/process-journey-step", true, call -> {
            Map<String, String> form = multipart(call.body);
            String journeyId = form.get("journeyId");
            Integer current = journeys.get(journeyId);
            if (current == null) return refusal(404, "Unknown journey");
            if (!String.valueOf(current + 1).equals(form.get("stepId")) || !STEPS[current][0].equals(form.get("stepType"))) {
                return refusal(409, "Not the journey's current step");
            }
            if (!form.containsKey("image") || form.get("image").isEmpty()) return refusal(400, "No image");
            UPLOADS.add(form.get("imageName") + ":" + form.get("image").length());
            journeys.put(journeyId, current + 1);
            JsonObject user = server.store.find("users", "id", String.valueOf(journeyUsers.get(journeyId)));
            if (STEPS[current + 1][0].equals("Finish") && user != null) user.addProperty("verified", 2);
            return Reply.json(step(journeyId, current + 1));
        });

        // The correction page: UserCorrectionActivity waits for an address with "submitted" in it
        server.register("journey/correction", true, call -> Reply.bytes("text/html",
                "<html><body><form action=\"correction/submitted\"><input type=\"submit\" value=\"Submit\"></form></body></html>"
                        .getBytes(StandardCharsets.UTF_8)));

        // The document SDK's access token for a subscription
        Set<String> tokens = new HashSet<>();
        server.register("journey/token", true, call -> {
            JsonObject token = new JsonObject();
            String accessToken = UUID.randomUUID().toString();
            tokens.add(accessToken);
            token.addProperty("access_token", accessToken);
            token.addProperty("expires_in", 3600);
            return Reply.json(token);
        });

        // Whether the subscription has flash liveness ({"SubscriptionId", ...} from an issued token)
        server.register("journey/Credentials", true, call -> {
            JsonObject request = JsonParser.parseString(call.body).getAsJsonObject();
            if (!"wallet-kyc".equals(request.get("SubscriptionId").getAsString())) return refusal(404, "Unknown subscription");
            JsonObject credentials = new JsonObject();
            credentials.addProperty("IsLivenessEnabled", true);
            return Reply.json(credentials);
        });

        // Flash liveness: without a token, a setup (a token the liveness server accepts, a user id and its
        // address); with one, the finished claim's outcome and its last captured frame as the selfie
        Map<String, String> livenessUsers = new HashMap<>();
        server.register("journey/Liveness", true, call -> {
            if (!"wallet-kyc".equals(call.params.get("subscriptionId"))) return refusal(404, "Unknown subscription");
            if (liveness == null) liveness = LivenessServer.start(0);
            String token = call.params.get("token");
            JsonObject reply = new JsonObject();
            if (token == null) {
                token = liveness.issueToken();
                String userId = UUID.randomUUID().toString();
                livenessUsers.put(token, userId);
                reply.addProperty("Token", token);
                reply.addProperty("UserId", userId);
                reply.addProperty("ApiEndpoint", liveness.url());
                return Reply.json(reply);
            }
            if (!call.params.get("userId").equals(livenessUsers.get(token))) return refusal(404, "Unknown liveness session");
            String[] outcome = liveness.outcomes.get(token);
            if (outcome == null) return refusal(409, "The liveness check has not finished");
            reply.addProperty("IsLive", Boolean.parseBoolean(outcome[0]));
            reply.addProperty("Image", outcome[1]);
            return Reply.json(reply);
        });

        // What an issued token may use: document image processing and MRZ reading
        server.register("journey/authorize", true, call -> {
            if (!tokens.contains(call.params.get("token"))) return refusal(401, "Unknown token");
            JsonObject grant = new JsonObject();
            grant.addProperty("services", "imageProcessing,ozone");
            return Reply.json(grant);
        });
    }

    private static JsonObject step(String journeyId, int index) {
        JsonObject step = new JsonObject();
        step.addProperty("step_id", index + 1);
        step.addProperty("step_type", STEPS[index][0]);
        step.addProperty("user_prompt", STEPS[index][1]);
        step.addProperty("image_url", STEPS[index][2]);
        if (STEPS[index][0].equals("UserCorrection")) step.addProperty("page_url", "{base}journey/correction");
        JsonObject reply = new JsonObject();
        reply.addProperty("journeyId", journeyId);
        reply.add("processingStep", step);
        return reply;
    }

    private static Reply refusal(int http, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("error", message);
        return Reply.json(http, error);
    }

    private static final Pattern PART = Pattern.compile("name=\"([^\"]+)\"[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n(.*?)\\r\\n--", Pattern.DOTALL);

    /** The fields of a multipart form body (a file part's value is its bytes as text). */
    static Map<String, String> multipart(String body) {
        Map<String, String> form = new HashMap<>();
        Matcher m = PART.matcher(body);
        while (m.find()) form.put(m.group(1), m.group(2));
        return form;
    }
}

// Stand-in for the sign-on service's profile update (see README, "Stand-ins"): sso/updateProfile takes
// the sign-on token as "Authorization: Bearer" and the multipart fields name, lastName, email, gender and
// an optional file (the new picture); it stores them on the user and answers the ProfileSSO envelope
// {success, status_code, message, data: profile}. Stored pictures are served back under images/profile/.
package stubs.server;

import static stubs.server.AccountEndpoints.text;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.server.WalletServer.Reply;

final class ProfileEndpoints {

    static void register(WalletServer server) {
        WalletStore store = server.store;
        // picture path (/images/profile/...) → its bytes
        Map<String, byte[]> pictures = new HashMap<>();

        server.register("sso/updateProfile", true, call -> {
            String bearer = String.valueOf(call.headers.getFirst("Authorization"));
            JsonObject user = bearer.startsWith("Bearer ") ? store.find("users", "sso_token", bearer.substring(7)) : null;
            if (user == null) return Reply.json(reply(false, 11, "Your sign-on has ended. Please log in again.", null));
            Map<String, byte[]> parts = parts(call);
            String name = field(parts, "name");
            String lastName = field(parts, "lastName");
            if (name.isEmpty() || lastName.isEmpty()) return Reply.json(reply(false, 12, "Please enter your first and last name.", null));
            user.addProperty("first_name", name);
            user.addProperty("last_name", lastName);
            user.addProperty("email", field(parts, "email"));
            user.addProperty("gender", Integer.parseInt(field(parts, "gender")));
            if (parts.containsKey("file")) {
                String path = "/images/profile/" + text(user, "id") + "-" + (pictures.size() + 1) + ".jpg";
                pictures.put(path, parts.get("file"));
                user.addProperty("profile_pic", "{base}" + path.substring(1));
            }
            WalletServer.log("profile of user " + text(user, "id") + ": " + name + " " + lastName);
            return Reply.json(reply(true, 10, "Your profile has been updated.", store.profile(user)));
        });

        server.register("images/profile", true, call -> pictures.containsKey(call.path)
                ? Reply.bytes("image/jpeg", pictures.get(call.path)) : Reply.bytes("image/png", WalletServer.PLACEHOLDER_PNG));
    }

    private static String field(Map<String, byte[]> parts, String name) {
        return parts.containsKey(name) ? new String(parts.get(name), StandardCharsets.UTF_8).trim() : "";
    }

    /** The parts of a multipart/form-data body, by name. */
    static Map<String, byte[]> parts(WalletServer.Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(call.headers.getFirst("Content-Type"));
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps one char per byte, so positions in the text are positions in the body
        String body = new String(call.raw, StandardCharsets.ISO_8859_1);
        Pattern namePattern = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (int at = body.indexOf(boundary), next; at >= 0 && (next = body.indexOf(boundary, at + boundary.length())) > 0; at = next) {
            String part = body.substring(at + boundary.length() + 2, next - 2);
            int split = part.indexOf("\r\n\r\n");
            Matcher name = namePattern.matcher(part.substring(0, Math.max(split, 0)));
            if (split > 0 && name.find()) parts.put(name.group(1), part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static JsonObject reply(boolean success, int statusCode, String message, JsonObject profile) {
        JsonObject reply = new JsonObject();
        reply.addProperty("success", success);
        reply.addProperty("status_code", statusCode);
        reply.addProperty("message", message);
        if (profile != null) reply.add("data", profile);
        return reply;
    }
}

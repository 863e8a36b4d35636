// Stand-in for the flash liveness service (the socket.io server at the setup's ApiEndpoint; see README,
// "Stand-ins"). It speaks socket.io v2 / engine.io v3 (netty-socketio) as socket.io-client 1.0.0 expects:
// client_start with a known token is acked with a claim (flash pattern, lighting formulas), an unknown
// token with {error, error_description}; it takes the streamed frames ("video") and client_lux, sends
// "status" as frames arrive and a "result" decided from what it received: Passed only when every frame
// of the pattern came in, the client reported that flashing started and the face in the frames took the
// pattern's colours flash by flash (a photo or a replay held to the camera does not), else Failed.
// Run: java stubs.liveness.LivenessServer [port]; tests: LivenessServer.start(0) ... stop().
package stubs.liveness;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.VoidAckCallback;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public final class LivenessServer {

    /** The flash pattern of every claim: one colour code per flash. */
    public static final String PATTERN = "0r1g0b";

    /** Frames a claim must stream: two per flash change, as the client counts them. */
    public static int framesNeeded(String pattern) {
        return (pattern.length() - 1) * 2;
    }

    /** What the server knows of one connected claim. */
    static final class Claim {
        final String token = UUID.randomUUID().toString();
        int frames;
        boolean flashing;
        boolean done;
        String setupToken;
        String lastFrame;
        /** The mean colour (red, green, blue) of each frame's middle, where the face is. */
        final List<int[]> colours = new ArrayList<>();
    }

    public final SocketIOServer server;
    public final int port;
    /** Tokens the setup service handed out; client_start must bring one. */
    public final Set<String> tokens = ConcurrentHashMap.newKeySet();
    final Map<UUID, Claim> claims = new ConcurrentHashMap<>();
    /** Each finished claim by the setup token that opened it: {passed, last streamed frame (Base64)}. */
    public final Map<String, String[]> outcomes = new ConcurrentHashMap<>();

    private LivenessServer(int port) {
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addEventListener("client_start", Map.class, (client, data, ack) -> start(client, data, ack));
        server.addEventListener("client_lux", Map.class, (client, data, ack) -> lux(client, data, ack));
        server.addEventListener("video", Map.class, (client, data, ack) -> frame(client, data, ack));
        server.addEventListener("client_abort", Map.class, (client, data, ack) -> {
            claims.remove(client.getSessionId());
            if (ack.isAckRequested()) ack.sendAckData(new LinkedHashMap<>());
        });
        server.addDisconnectListener(client -> claims.remove(client.getSessionId()));
    }

    public static LivenessServer start(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket socket = new ServerSocket(0)) {
                port = socket.getLocalPort();
            }
        }
        LivenessServer liveness = new LivenessServer(port);
        liveness.server.start();
        return liveness;
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** A token for one claim, as the setup service hands it out. */
    public String issueToken() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    public void stop() {
        server.stop();
    }

    void start(SocketIOClient client, Map<?, ?> data, AckRequest ack) {
        Map<String, Object> reply = new LinkedHashMap<>();
        Object token = data.get("token");
        if (token == null || !tokens.remove(token.toString())) {
            reply.put("error", "invalid_token");
            reply.put("error_description", "The token is unknown or already used");
        } else {
            Claim claim = new Claim();
            claim.setupToken = token.toString();
            claims.put(client.getSessionId(), claim);
            Map<String, Object> exposure = new LinkedHashMap<>();
            exposure.put("cl", "z");        // lux: the light sensor's reading
            exposure.put("ev", "v");        // brightness level: the scene's
            exposure.put("tc", "0");        // too close
            exposure.put("tf", "0");        // too far
            exposure.put("tb", "z > 50000"); // torch blocked: far too bright
            exposure.put("sd", "clamp(z / 1000, 0, 1)");
            exposure.put("sl", "p >= 2");
            exposure.put("su", "p >= 2");
            reply.put("error", "");
            reply.put("token", claim.token);
            reply.put("pattern", PATTERN);
            reply.put("exposure", exposure);
            reply.put("claim_type", "verify");
        }
        System.out.println("[liveness-stub] client_start -> " + (reply.get("error").toString().isEmpty() ? "claim" : reply.get("error")));
        if (ack.isAckRequested()) ack.sendAckData(reply);
    }

    void lux(SocketIOClient client, Map<?, ?> data, AckRequest ack) {
        Claim claim = claims.get(client.getSessionId());
        if (claim != null && "flashing_start".equals(data.get("state"))) claim.flashing = true;
        if (ack.isAckRequested()) ack.sendAckData(new LinkedHashMap<>());
    }

    void frame(SocketIOClient client, Map<?, ?> data, AckRequest ack) {
        Claim claim = claims.get(client.getSessionId());
        Object frame = data.get("frame");
        if (claim == null || claim.done) return;
        if (frame != null && !frame.toString().isEmpty()) {
            claim.frames++;
            claim.lastFrame = frame.toString();
            claim.colours.add(middleColour(frame.toString()));
        }
        if (ack.isAckRequested()) ack.sendAckData(new LinkedHashMap<>());
        int needed = framesNeeded(PATTERN);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("progress", Math.min(100.0, 100.0 * claim.frames / needed));
        client.sendEvent("status", status);
        if (claim.frames >= needed || Boolean.TRUE.equals(data.get("last"))) {
            claim.done = true;
            Map<String, Object> result = new LinkedHashMap<>();
            boolean followed = followsPattern(claim.colours, PATTERN);
            boolean passed = claim.flashing && claim.frames >= needed && followed;
            result.put("result", passed ? "Passed" : "Failed");
            outcomes.put(claim.setupToken, new String[]{String.valueOf(passed), claim.lastFrame});
            result.put("token", claim.token);
            result.put("reason", passed ? "" : !claim.flashing ? "no_flashing" : claim.frames < needed ? "not_enough_frames" : "flashes_not_reflected");
            result.put("feedback_code", passed ? "" : "ambiguous_outcome");
            System.out.println("[liveness-stub] " + claim.frames + " frames, flashing " + claim.flashing + " -> " + result.get("result"));
            client.sendEvent("result", new VoidAckCallback() {
                @Override
                protected void onSuccess() {
                    claims.remove(client.getSessionId());
                }
            }, result);
        }
    }

    /** The mean colour of the middle fifth of a streamed frame (a Base64 JPEG); black when it does not decode. */
    static int[] middleColour(String frame) {
        final int[] sum = new int[3];
        try {
            final BufferedImage image = ImageIO.read(new ByteArrayInputStream(Base64.getDecoder().decode(frame)));
            if (image == null) return sum;
            final int w = image.getWidth(), h = image.getHeight();
            int n = 0;
            for (int y = h * 2 / 5; y < h * 3 / 5; y++) {
                for (int x = w * 2 / 5; x < w * 3 / 5; x++, n++) {
                    final int rgb = image.getRGB(x, y);
                    sum[0] += (rgb >> 16) & 0xff;
                    sum[1] += (rgb >> 8) & 0xff;
                    sum[2] += rgb & 0xff;
                }
            }
            for (int i = 0; i < 3; i++) sum[i] /= Math.max(1, n);
        } catch (IOException | IllegalArgumentException e) {
            return new int[3];
        }
        return sum;
    }

    /**
     * Whether the face took each flash's colour: a channel is lit when it stands more than 25 above its
     * lowest value in the claim, and the lit channels must be those of the flash's code. Each flash is
     * judged by the later of its two frames (the first may be taken while the colour changes).
     */
    static boolean followsPattern(List<int[]> colours, String pattern) {
        final int[] floor = {255, 255, 255};
        for (int[] colour : colours) {
            for (int i = 0; i < 3; i++) floor[i] = Math.min(floor[i], colour[i]);
        }
        for (int k = 1; k < colours.size() && k / 2 < pattern.length(); k += 2) {
            final char code = pattern.charAt(k / 2);
            final boolean[] lit = {"r1my".indexOf(code) >= 0, "g1yc".indexOf(code) >= 0, "b1mc".indexOf(code) >= 0};
            for (int i = 0; i < 3; i++) {
                if (colours.get(k)[i] - floor[i] > 25 != lit[i]) return false;
            }
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        LivenessServer liveness = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[liveness-stub] listening at " + liveness.url() + " token " + liveness.issueToken());
    }
}

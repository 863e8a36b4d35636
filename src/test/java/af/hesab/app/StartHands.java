package af.hesab.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.gms.location.places.ui.PlaceAutocomplete;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Contour;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.Landmark;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.GsonBuilder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jaltezo.sdk.FacialLivenessActivity;
import com.norrilin.acuantfacecapture.FaceCaptureActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import af.hesab.app.service.HesabFirebaseMessagingService;
import app.dialogs.CardSwipeDialog;
import app.face.capture.FrameRotatingDetector;
import app.payment.device.AudioJackCardReader;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's commands for the outside parts that a user's hand or another app provides (a scanned QR,
 * the card reader, a face, an FCM message, a picked picture, a place, the browser engine's part for a WebView),
 * each handed to the app's own code. Part of the host (StartDriver), not of the app.
 */
final class StartHands {

    /** An intent that left the app for a result and waits for its answer: who started it, with which request code. */
    static final class Pending {
        final Activity starter;
        final Intent intent;
        final int requestCode;

        Pending(Activity starter, Intent intent, int requestCode) {
            this.starter = starter;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    /** One line a command, for the driver's help (after its own lines). */
    static final String HELP = ""
            + "  scan TEXT                    the open QR scanner's camera sees a code of TEXT\n"
            + "  plug | unplug                the card reader in / out of the headset jack (open card-swipe dialog)\n"
            + "  swipe TRACK                  a card swiped through the plugged reader (its track text)\n"
            + "  face X Y SIZE open|closed    a camera frame with a face (top left X,Y, SIZE px, upright 480x640 frame)\n"
            + "  face none                    a camera frame without a face (the open face screen's detector)\n"
            + "  push TITLE | BODY [| DATA]   an FCM message to the app (DATA: its \"data\" entry)\n"
            + "  notification                 tap the newest notification\n"
            + "  picture [FILE]               the image chooser returns FILE (else a drawn picture)\n"
            + "  place LAT LNG ADDRESS        the Places search returns ADDRESS at LAT,LNG\n"
            + "  web [submit]                 the browser loads the WebView's page (and its on-load form post); submit posts its form\n";

    private static AudioJackCardReader reader;
    private static Detector<Face> faceDetector;
    private static Face faceInSight;
    private static int frames;
    /** The browser's current address and page of each WebView it has loaded. */
    private static final Map<WebView, String[]> pages = new WeakHashMap<>();

    private StartHands() {
    }

    /** Runs one command on the app as it stands; false when the command is not one of these. */
    static boolean run(String[] cmd, Activity top, Pending pending) throws Exception {
        String rest = cmd.length > 1 ? String.join(" ", Arrays.copyOfRange(cmd, 1, cmd.length)).trim() : "";
        switch (cmd[0]) {
            case "scan": scan(top, rest); return true;
            case "plug": plug(); return true;
            case "unplug":
                if (reader != null) reader.unplug();
                reader = null;
                return true;
            case "swipe": swipe(rest); return true;
            case "face": face(top, rest.split(" ")); return true;
            case "push": push(top, rest); return true;
            case "notification": openNotification(top); return true;
            case "picture": picture(top, pending, rest); return true;
            case "place": place(pending, rest.split(" ", 3)); return true;
            case "web": web(top, rest.equals("submit")); return true;
            default: return false;
        }
    }

    /** The camera sees a QR code and the decoder reads TEXT: the scanner view hands it to its result handler, once. */
    private static void scan(Activity top, String text) throws Exception {
        ZXingScannerView view = find(top.getWindow().getDecorView(), ZXingScannerView.class);
        Field field = ZXingScannerView.class.getDeclaredField("mResultHandler");
        field.setAccessible(true);
        ZXingScannerView.ResultHandler handler = view == null ? null : (ZXingScannerView.ResultHandler) field.get(view);
        if (handler == null) throw new IllegalStateException("no scanner is waiting for a code");
        // as the library's decoder does on the main thread: the handler is taken, the preview stopped
        field.set(view, null);
        view.stopCameraPreview();
        handler.handleResult(new Result(text, text.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE));
    }

    private static CardSwipeDialog swipeDialog() {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog dialog = ShadowDialog.getShownDialogs().get(i);
            if (dialog instanceof CardSwipeDialog && dialog.isShowing()) return (CardSwipeDialog) dialog;
        }
        throw new IllegalStateException("no card-swipe dialog is open");
    }

    /** The reader stand-in in the headset jack, on the open dialog's swipe handler. */
    private static void plug() {
        CardSwipeDialog dialog = swipeDialog();
        reader = new AudioJackCardReader(dialog.getContext().getApplicationContext(), dialog.swipeDevice);
        reader.plugIn();
    }

    private static void swipe(String track) throws InterruptedException {
        if (reader == null) throw new IllegalStateException("no reader is plugged in (plug)");
        CardSwipeDialog dialog = swipeDialog();
        // the dialog starts a new handler after a back from its PIN entry; the jack's state reaches the new one
        if (reader.handler != dialog.swipeDevice) plug();
        for (int i = 0; i < 100 && (reader.handler.transmitter == null || reader.handler.lastResult == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        reader.swipe(track);
    }

    /**
     * A camera frame reaches the face screen's detector (the camera source's work); Play services' face detector,
     * which has no native part here, finds the given face in it (or none), and its processor hands that to the
     * screen's tracker.
     */
    private static void face(Activity top, String[] args) throws Exception {
        FrameRotatingDetector detector;
        if (top instanceof FaceCaptureActivity) detector = ((FaceCaptureActivity) top).processor.analyzer;
        else if (top instanceof FacialLivenessActivity) detector = ((FacialLivenessActivity) top).guidance.getDetector();
        else throw new IllegalStateException("no face screen is open");
        if (args[0].equals("none")) {
            faceInSight = null;
        } else {
            float x = Float.parseFloat(args[0]), y = Float.parseFloat(args[1]), size = Float.parseFloat(args[2]);
            float eyes = args.length > 3 && args[3].equals("closed") ? 0.05f : 0.95f;
            faceInSight = new Face(1, new PointF(x + size / 2, y + size / 2), size, size, 0f, 0f, 0f,
                    new Landmark[0], new Contour[0], eyes, eyes, 0.5f, 0f);
        }
        Field delegate = FrameRotatingDetector.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        if (delegate.get(detector) != faceDetector) {
            if (faceDetector == null) faceDetector = new Detector<Face>() {
                @Override
                public SparseArray<Face> detect(Frame frame) {
                    SparseArray<Face> faces = new SparseArray<>();
                    if (faceInSight != null) faces.put(faceInSight.getId(), faceInSight);
                    return faces;
                }
            };
            delegate.set(detector, faceDetector);
        }
        // the front camera's preview frame: 640x480 NV21, an even grey
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        detector.receiveFrame(new Frame.Builder().setImageData(ByteBuffer.wrap(nv21), 640, 480, ImageFormat.NV21)
                .setId(++frames).setTimestampMillis(System.currentTimeMillis()).setRotation(Frame.ROTATION_270).build());
    }

    /** An FCM message as Firebase delivers it to the app's messaging service. */
    private static void push(Activity top, String text) {
        String[] parts = text.split("\\s*\\|\\s*", 3);
        Bundle data = new Bundle();
        if (parts.length > 2) data.putString("data", parts[2]);
        if (parts.length > 1 && !(parts[0] + parts[1]).isEmpty()) {
            data.putString("gcm.n.e", "1");
            data.putString("gcm.n.title", parts[0]);
            data.putString("gcm.n.body", parts[1]);
        }
        Robolectric.setupService(HesabFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(data));
        for (StatusBarNotification shown : top.getSystemService(NotificationManager.class).getActiveNotifications()) {
            Bundle extras = shown.getNotification().extras;
            System.out.println("[notification] " + extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + extras.getCharSequence(Notification.EXTRA_TEXT));
        }
    }

    /** The user taps the newest notification: its content intent is sent, an auto-cancel one goes away. */
    private static void openNotification(Activity top) throws Exception {
        NotificationManager manager = top.getSystemService(NotificationManager.class);
        StatusBarNotification[] shown = manager.getActiveNotifications();
        if (shown.length == 0) throw new IllegalStateException("no notification is shown");
        StatusBarNotification newest = shown[shown.length - 1];
        // the system starts an activity's intent from outside the app: no activity waits for a result
        PendingIntent content = newest.getNotification().contentIntent;
        if (shadowOf(content).isActivityIntent()) top.getApplicationContext().startActivity(new Intent(shadowOf(content).getSavedIntent()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        else content.send();
        if ((newest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) manager.cancel(newest.getTag(), newest.getId());
    }

    /** The image chooser (another app) returns a picture: FILE, or a drawn one, as a file Uri. */
    private static void picture(Activity top, Pending pending, String path) throws Exception {
        Intent asked = pending == null ? null : pending.intent;
        if (asked != null && Intent.ACTION_CHOOSER.equals(asked.getAction())) asked = asked.getParcelableExtra(Intent.EXTRA_INTENT);
        if (pending == null || asked == null || !Intent.ACTION_GET_CONTENT.equals(asked.getAction())
                || asked.getType() == null || !asked.getType().startsWith("image/")) {
            throw new IllegalStateException("no image chooser is waiting");
        }
        File file = path.isEmpty() ? new File(top.getCacheDir(), "picked-" + System.currentTimeMillis() + ".png") : new File(path);
        if (path.isEmpty()) {
            Bitmap picture = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.rgb(70, 130, 180));
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        if (!file.isFile()) throw new IllegalArgumentException("no file " + file);
        answer(pending, new Intent().setData(Uri.fromFile(file.getAbsoluteFile())));
    }

    /** The Places search screen returns the place the user picked. */
    private static void place(Pending pending, String[] args) {
        if (pending == null || !PlaceAutocomplete.ACTION.equals(pending.intent.getAction())) {
            throw new IllegalStateException("no place search is waiting");
        }
        answer(pending, new Intent().putExtra("address", args.length > 2 ? args[2] : "")
                .putExtra("lat", Double.parseDouble(args[0])).putExtra("lng", Double.parseDouble(args[1])));
    }

    private static void answer(Pending pending, Intent data) {
        shadowOf(pending.starter).receiveResult(pending.intent, Activity.RESULT_OK, data);
    }

    /**
     * The browser engine's part for the screen's WebView, which loads nothing under Robolectric: the page the app
     * asked for is fetched, a form is posted as the browser would (at once when the page's script submits it on
     * load, else on "web submit"), and the app's WebViewClient gets each resulting page. A script the app then
     * evaluates is answered with the element text it returns (getElementsByTagName(T)[N].innerHTML), JSON-encoded.
     */
    private static void web(Activity top, boolean submit) throws Exception {
        WebView view = find(top.getWindow().getDecorView(), WebView.class);
        if (view == null) throw new IllegalStateException("no web page is shown");
        ShadowWebView shadow = shadowOf(view);
        String[] page = pages.get(view);
        if (page == null) {
            if (shadow.getLastLoadDataWithBaseURL() != null) {
                ShadowWebView.LoadDataWithBaseURL data = shadow.getLastLoadDataWithBaseURL();
                page = new String[] {data.baseUrl == null ? "about:blank" : data.baseUrl, data.data};
            } else if (shadow.getLastLoadData() != null) {
                page = new String[] {"data:" + shadow.getLastLoadData().mimeType + ",", shadow.getLastLoadData().data};
            } else if (shadow.getLastLoadedUrl() != null) {
                page = fetch(shadow.getLastLoadedUrl(), null);
            } else {
                throw new IllegalStateException("the web page has nothing to load yet");
            }
            loaded(view, page);
        } else if (!submit) {
            throw new IllegalStateException("the page is loaded: web submit posts its form");
        }
        for (int hops = 0; (submit || page[1].contains(".submit()")) && hops < 10; hops++) {
            submit = false;
            page = post(page);
            loaded(view, page);
        }
    }

    /** The page is shown: the client hears of it, and a script it evaluates gets its answer. */
    private static void loaded(WebView view, String[] page) {
        pages.put(view, page);
        System.out.println("[web " + page[0] + "] " + page[1].replaceAll("(?s)<script.*?</script>", "").replaceAll("(?i)<input[^>]*type=\"submit\"[^>]*value=\"([^\"]*)\"[^>]*>", "[$1]").replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        ShadowWebView shadow = shadowOf(view);
        ValueCallback<String> before = shadow.getLastEvaluatedJavascriptCallback();
        view.getWebViewClient().onPageStarted(view, page[0], null);
        view.getWebViewClient().onPageFinished(view, page[0]);
        ValueCallback<String> callback = shadow.getLastEvaluatedJavascriptCallback();
        if (callback != null && callback != before) {
            Matcher asked = Pattern.compile("getElementsByTagName\\('(\\w+)'\\)\\[(\\d+)\\]\\.innerHTML").matcher(shadow.getLastEvaluatedJavascript());
            String value = null;
            while (asked.find()) {
                Matcher element = Pattern.compile("(?s)<" + asked.group(1) + "\\b[^>]*>(.*?)</" + asked.group(1) + ">").matcher(page[1]);
                for (int i = 0; element.find() && i <= Integer.parseInt(asked.group(2)); i++) value = element.group(1);
            }
            callback.onReceiveValue(new GsonBuilder().disableHtmlEscaping().create().toJson(value));
        }
    }

    /** Sends the page's first form with its named fields, by its method, to its action. */
    private static String[] post(String[] page) throws Exception {
        Matcher form = Pattern.compile("(?is)<form\\b([^>]*)>(.*?)(</form>|$)").matcher(page[1]);
        if (!form.find()) throw new IllegalStateException("the page has no form");
        StringBuilder fields = new StringBuilder();
        Matcher input = Pattern.compile("(?is)<input\\b([^>]*)>").matcher(form.group(2));
        while (input.find()) {
            String name = attribute(input.group(1), "name");
            if (name == null) continue;
            String value = attribute(input.group(1), "value");
            if (fields.length() > 0) fields.append('&');
            fields.append(URLEncoder.encode(name, "UTF-8")).append('=').append(URLEncoder.encode(value == null ? "" : value, "UTF-8"));
        }
        String action = attribute(form.group(1), "action");
        String url = new URL(new URL(page[0].startsWith("http") ? page[0] : "http://localhost/"), action == null ? page[0] : action).toString();
        if ("post".equalsIgnoreCase(attribute(form.group(1), "method"))) return fetch(url, fields.toString());
        return fetch(url.replaceFirst("\\?.*$", "") + "?" + fields, null);
    }

    private static String attribute(String tag, String name) {
        Matcher m = Pattern.compile("(?i)\\b" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)')").matcher(tag);
        if (!m.find()) return null;
        String value = m.group(2) != null ? m.group(2) : m.group(3);
        return value.replace("&quot;", "\"").replace("&#39;", "'").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&");
    }

    /** GET, or POST of a url-encoded form; the final address and the page (an error page too). */
    private static String[] fetch(String url, String form) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = http.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            if (in != null) in.transferTo(body);
        }
        return new String[] {http.getURL().toString(), body.toString(StandardCharsets.UTF_8)};
    }

    /** The first visible view of the type in the tree. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}

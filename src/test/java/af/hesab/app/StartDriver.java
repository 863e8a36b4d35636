package af.hesab.app;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.network2.HesabApiFactory;
import stubs.server.WalletServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README start command (start.sh): launches MainActivity under Robolectric,
 * with the API stand-in (stubs.server.WalletServer) on a free port, prints the screen (view tree as
 * text, and a PNG through native graphics) and reads commands from stdin (see HELP). After each
 * command it plays the system's part: it lets time pass, prints the app's log lines (info and above),
 * launches the activities the app started and hands a finished one's result to its starter, runs the
 * services the app started, and shows a permission request or an intent that leaves the app.
 * Commands for the outside parts (a scanned QR, a picked picture...) are StartHands'.
 * Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {

    static final String HELP = "commands:\n"
            + "  tap ID|TEXT|DESCRIPTION[#N]  tap a view by id name, text or content description (the N-th one shown;\n"
            + "                               a text reaches its nearest tappable parent, e.g. a list row; a line break is \\n;\n"
            + "                               a [disabled] view takes the tap and does nothing)\n"
            + "  type ID[#N] TEXT             type into a field (or the field inside the view ID)\n"
            + "  row N [ID[#N]]               tap row N (from 1) of a list (without ID: the first list tap reaches)\n"
            + "  pick ID[#N] N                pick entry N (from 1) of a dropdown or spinner\n"
            + "  back                         the back key (to the top dialog when one is shown; a permission request: denied;\n"
            + "                               from another app: cancelled)\n"
            + "  allow | deny                 answer the app's permission request as the system dialog would\n"
            + "  show                         let time pass and show the screen again\n"
            + "  start                        open the app from the launcher when it has closed its last activity\n"
            + "  help | quit\n";

    /** An activity the app started, with who started it and for which request (-1: no result wanted). */
    private static final class Started {
        final ActivityController<? extends Activity> controller;
        final Activity starter;
        final Intent intent;
        final int requestCode;
        boolean stopped;

        Started(ActivityController<? extends Activity> controller, Activity starter, Intent intent, int requestCode) {
            this.controller = controller;
            this.starter = starter;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Started> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /** The last intent that left the app for a result, until it is answered. */
    private StartHands.Pending pending;
    /** The system's permission dialog that the app asked for (Activity.requestPermissions), until it is answered. */
    private Intent permission;
    private Activity permissionAsker;
    private Activity shownActivity;
    private Toast lastToast;
    private int logsShown;
    private int shots;
    private int serviceStarts;
    private final Map<String, Integer> lastStarts = new HashMap<>();

    @Test
    public void run() throws Exception {
        // The API stand-in on a free loopback port; the app's base-URL setting points at it.
        WalletServer server = WalletServer.start(0);
        // Replies come after a network's round trip, as from a server out there: a "Please wait" sheet the app
        // shows is on screen (drawn in the next frame) before the reply that closes it.
        server.latency = 100;
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, server.getUrl());
        // The phone's cameras: the front one (Camera2), whose frames the camera stand-in makes, and the back one
        // (the QR scanner's), as the camera service lists them.
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics lens = Shadow.extract(front);
        lens.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        lens.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("1", front);
        Camera.CameraInfo backCamera = new Camera.CameraInfo();
        backCamera.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, backCamera);
        // The splash is shown once before the activity resumes (on resume it moves on at once).
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible();
        stack.add(new Started(controller, null, null, -1));
        show();
        // A display's frames: the Choreographer's next frame comes when the clock reaches its frame time (15 ms on),
        // one a frame time however often the app asks (unpaused, each request moved the clock on and ran at once, so
        // a view that asks for a layout in every frame kept idleFor from ever returning).
        ShadowChoreographer.setPaused(true);
        // Robolectric's recreate (the app's new language) idles for the new window's first layout before it gives
        // that window focus: the frame already asked for comes now, later ones at once, and the next settle pauses them again.
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback((activity, stage) -> {
            if (stage != Stage.DESTROYED || !activity.isChangingConfigurations()) return;
            ShadowChoreographer.setPaused(false);
            long untilFrame = ShadowChoreographer.getNextVsyncTimeNanos() - SystemClock.uptimeMillis() * 1_000_000L;
            if (untilFrame > 0) ShadowSystemClock.advanceBy(Duration.ofNanos(untilFrame));
        });
        controller.resume().postResume();
        playSystem();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = prompt(in)) != null; ) {
            String[] cmd = line.trim().split(" ", 3);
            try {
                if (stack.isEmpty() && !cmd[0].equals("start") && !cmd[0].equals("quit")) {
                    System.out.println("[the app is closed: start opens it again]");
                    continue;
                }
                switch (cmd[0]) {
                    case "start":
                        if (stack.isEmpty()) launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, MainActivity.class), -1, null);
                        break;
                    case "tap": tap(find(line.trim().substring(4))); break;
                    case "type": Objects.requireNonNull(field(find(cmd[1])), "no field there").setText(cmd.length > 2 ? cmd[2] : ""); break;
                    case "row": row(Integer.parseInt(cmd[1]), cmd.length > 2 ? find(cmd[2]) : null); break;
                    case "pick": pick(find(cmd[1]), Integer.parseInt(cmd[2])); break;
                    case "back": back(); break;
                    case "allow": case "deny": answerPermission(cmd[0].equals("allow")); break;
                    case "show": case "": break;
                    case "help": System.out.print(HELP + StartHands.HELP); continue;
                    case "quit": server.stop(); return;
                    default:
                        if (!StartHands.run(cmd, top(), pending)) {
                            System.out.print(HELP + StartHands.HELP);
                            continue;
                        }
                        // The outside part (another app, the user's hand) has acted: what was pending is answered.
                        pending = null;
                }
                playSystem();
            } catch (Exception e) {
                report("", e);
                continue;
            }
            show();
        }
    }

    /** An exception the app (or a command) threw: printed with where it came from, and the session goes on. */
    private static void report(String what, Throwable e) {
        System.out.println("! " + what + e + (e.getStackTrace().length > 0 ? " at " + e.getStackTrace()[0] : ""));
        for (Throwable cause = e.getCause(); cause != null; cause = cause.getCause()) System.out.println("!   caused by " + cause);
    }

    private static String prompt(BufferedReader in) throws Exception {
        System.out.print("> ");
        System.out.flush();
        return in.readLine();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).controller.get();
    }

    /** Lets time pass, then does what the system does with what the app asked for, until nothing more is asked. */
    private void playSystem() throws Exception {
        settle();
        for (int i = 0; i < 10 && systemStep(); i++) settle();
    }

    /**
     * Runs the main looper for about a second and a half, moving its clock on by the real time that passes
     * (network replies land at the time they come, after the frames drawn meanwhile), drawing a frame of
     * what changed every 16 ms as a screen does (MotionLayout moves on as it is drawn), and prints the app's log.
     */
    private void settle() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        long last = System.nanoTime();
        long frame = last;
        for (long end = last + 1_500_000_000L; last < end; ) {
            Thread.sleep(2);
            long now = System.nanoTime();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - last));
            ShadowChoreographer.setPaused(true);
            last = now;
            if (now - frame > 16_000_000L && !stack.isEmpty()) {
                frame = now;
                for (View root : windows()) {
                    if (root.isDirty() && root.getWidth() > 0 && root.getHeight() > 0) {
                        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                    }
                }
            }
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            if (item.type < Log.INFO) continue;
            String msg = item.msg.length() > 300 ? item.msg.substring(0, 300) + "..." : item.msg;
            System.out.println("[log " + "??VDIWEA".charAt(item.type) + "/" + item.tag + "] " + msg
                    + (item.throwable != null ? " " + item.throwable : ""));
        }
    }

    /** Launches started activities, closes finished ones, runs started services, shows a permission request. */
    private boolean systemStep() throws Exception {
        boolean changed = false;
        // What was started since the last step (what the activities it starts start themselves as they
        // open comes in the next step).
        List<ShadowActivity.IntentForResult> startedNow = new ArrayList<>();
        for (ShadowActivity.IntentForResult started; !stack.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
            startedNow.add(started);
        }
        // Robolectric does not record the starter: taken to be the top-most activity not finishing (a finishing
        // one takes no result on a device; the journey starts its next step as the flash check's screen finishes).
        Activity starter = stack.stream().map(s -> (Activity) s.controller.get()).filter(a -> !a.isFinishing()).reduce((a, b) -> b).orElse(null);
        for (ShadowActivity.IntentForResult started : startedNow) {
            changed = true;
            ComponentName component = started.intent.getComponent();
            if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
                permission = started.intent;
                permissionAsker = starter;
                boolean granted = true;
                for (String p : asked()) granted &= app.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
                if (granted) {
                    System.out.println("[permission request " + Arrays.toString(asked()) + ": granted before]");
                    answerPermission(true);
                }
            } else if (component != null && component.getPackageName().equals(app.getPackageName())) {
                try {
                    launch(started.intent, started.requestCode, starter);
                } catch (RuntimeException e) {
                    report(component.getClassName() + " failed to start: ", e);
                }
            } else {
                System.out.println("[leaves the app" + (started.requestCode >= 0 ? ", for a result" : "") + "] " + describe(started.intent));
                if (started.requestCode >= 0) pending = new StartHands.Pending(starter, started.intent, started.requestCode);
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).controller.get().isFinishing()) {
                close(i);
                changed = true;
            }
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; changed = true) {
            ResolveInfo target = app.getPackageManager().resolveService(intent, 0);
            if (target == null) {
                System.out.println("[service not found] " + describe(intent));
                continue;
            }
            String name = target.serviceInfo.name;
            ServiceController<? extends Service> service = services.get(name);
            try {
                if (service != null && stoppedItself(service)) {
                    // the system destroyed it when it stopped itself; a new start makes a new one
                    service.destroy();
                    service = null;
                }
                if (service == null) {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
                    services.put(name, service);
                }
                System.out.println("[service " + name + " started]");
                service.withIntent(intent).startCommand(0, ++serviceStarts);
                lastStarts.put(name, serviceStarts);
            } catch (RuntimeException e) {
                report(name + " failed: ", e);
            }
        }
        return changed;
    }

    /** stopSelf(), or stopSelf(id) with the id of its latest start (an IntentService's, once its work is done). */
    private boolean stoppedItself(ServiceController<? extends Service> service) {
        ShadowService shadow = shadowOf(service.get());
        int last = lastStarts.get(service.get().getClass().getName());
        return shadow.isStoppedBySelf() || shadow.getStopSelfId() == last || shadow.getStopSelfResultId() == last;
    }

    /** Starts an activity over the top one, which pauses and stops as it is covered. */
    private void launch(Intent intent, int requestCode, Activity starter) throws Exception {
        Started under = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        if (under != null && !under.controller.get().isFinishing()) under.controller.pause();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(new Started(controller, starter, intent, requestCode));
        System.out.println("[activity " + type.getName() + " started" + (requestCode >= 0 ? " for a result" : "") + "]");
        if (under != null) {
            under.controller.stop();
            under.stopped = true;
        }
    }

    /** Destroys a finished activity; the one that comes to the top starts again, with its result if it asked for one. */
    private void close(int index) {
        Started done = stack.remove(index);
        Activity activity = done.controller.get();
        System.out.println("[activity " + activity.getClass().getName() + " finished, result " + shadowOf(activity).getResultCode() + "]");
        // a permission dialog it asked for stays: it is the system's own screen, answered without it
        if (!done.stopped) done.controller.pause().stop();
        done.controller.destroy();
        if (stack.isEmpty()) {
            System.out.println("[the app has closed its last activity: start opens it again]");
            return;
        }
        Started now = stack.get(stack.size() - 1);
        if (now.stopped) now.controller.restart();
        if (done.requestCode >= 0 && stack.stream().anyMatch(s -> s.controller.get() == done.starter)) {
            shadowOf(done.starter).receiveResult(done.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        if (now.stopped) now.controller.resume().postResume();
        now.stopped = false;
    }

    private String[] asked() {
        return permission.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
    }

    /** The permission dialog's answer, handed back as the system does (the activity passes it on to the fragment that asked). */
    private void answerPermission(boolean allow) {
        if (permission == null) throw new IllegalStateException("no permission request is waiting");
        String[] asked = asked();
        int[] results = new int[asked.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) shadowOf(app).grantPermissions(asked);
        else shadowOf(app).denyPermissions(asked);
        Intent answer = new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        Intent request = permission;
        permission = null;
        if (stack.stream().anyMatch(s -> s.controller.get() == permissionAsker)) {
            shadowOf(permissionAsker).receiveResult(request, Activity.RESULT_OK, answer);
        }
    }

    /** The back key: to the system's permission dialog when it is shown (a refusal), from another app back to this one, else to the top window. */
    private void back() {
        if (permission != null) {
            answerPermission(false);
            return;
        }
        if (pending != null) {
            shadowOf(pending.starter).receiveResult(pending.intent, Activity.RESULT_CANCELED, null);
            pending = null;
            System.out.println("[back from the other app: cancelled]");
            return;
        }
        View window = topWindow();
        if (window == top().getWindow().getDecorView()) {
            top().onBackPressed();
        } else {
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            window.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
    }

    /**
     * Taps row n (from 1) of a list: a RecyclerView's row (scrolled to, then laid out by the frames that come
     * as time passes), or an AdapterView's item.
     */
    private void row(int n, View list) throws InterruptedException {
        for (View root : touchable()) if (list == null) list = firstList(root);
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            recycler.scrollToPosition(n - 1);
            settle();
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(n - 1);
            if (holder == null) throw new IllegalArgumentException("the list has no row " + n);
            // a finger on the row's middle: the view on top there takes it (a swipe row's foreground)
            View row = holder.itemView;
            long now = SystemClock.uptimeMillis();
            row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getWidth() / 2f, row.getHeight() / 2f, 0));
            row.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getWidth() / 2f, row.getHeight() / 2f, 0));
        } else if (list instanceof AdapterView) {
            AdapterView<?> items = (AdapterView<?>) list;
            if (n < 1 || n > items.getCount()) throw new IllegalArgumentException("the list has no row " + n);
            View child = items.getChildAt(n - 1 - items.getFirstVisiblePosition());
            if (child == null) child = items.getAdapter().getView(n - 1, null, items);
            items.performItemClick(child, n - 1, items.getAdapter().getItemId(n - 1));
        } else {
            throw new IllegalArgumentException("no list shown");
        }
    }

    /** Opens a dropdown (AutoCompleteTextView) or a spinner and taps its entry n. */
    private void pick(View field, int n) throws InterruptedException {
        if (field instanceof AutoCompleteTextView) ((AutoCompleteTextView) field).showDropDown();
        else field.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        View list = firstList(topWindow());
        if (list == null) throw new IllegalStateException("no dropdown or spinner list opened");
        row(n, list);
    }

    private static View firstList(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        // a ViewPager2's pages are not a list's rows
        boolean list = view instanceof RecyclerView && !(view.getParent() instanceof ViewPager2) || view instanceof AbsListView;
        if (list) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String describe(Intent intent) {
        StringBuilder text = new StringBuilder(String.valueOf(intent.getAction()));
        if (intent.getData() != null) text.append(' ').append(intent.getData());
        if (intent.getType() != null) text.append(" type ").append(intent.getType());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                text.append(' ').append(key).append('=').append(value instanceof Intent ? "[" + describe((Intent) value) + "]"
                        : value instanceof Object[] ? Arrays.toString((Object[]) value) : value);
            }
        }
        return oneLine(text);
    }

    /** The top activity's window and the windows shown over it (dialogs, dropdowns), top-most last. */
    private List<View> windows() {
        View decor = top().getWindow().getDecorView();
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews();
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        for (int i = all.indexOf(decor) + 1; i > 0 && i < all.size(); i++) {
            if (all.get(i).getVisibility() == View.VISIBLE) roots.add(all.get(i));
        }
        return roots;
    }

    /**
     * The windows a finger reaches, top-most first: down to the first touch-modal one (a dialog takes every
     * touch, one outside it too; a dropdown lets one outside it through), as the window manager hands touches on.
     */
    private List<View> touchable() {
        List<View> roots = windows();
        List<View> reached = new ArrayList<>();
        for (int i = roots.size() - 1; i >= 0; i--) {
            reached.add(roots.get(i));
            ViewGroup.LayoutParams params = roots.get(i).getLayoutParams();
            // a window that is not focusable is not touch-modal either
            int passOn = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
            if (params instanceof WindowManager.LayoutParams && (((WindowManager.LayoutParams) params).flags & passOn) == 0) break;
        }
        return reached;
    }

    private View topWindow() {
        List<View> roots = windows();
        return roots.get(roots.size() - 1);
    }

    /** A name for each dialog window that a DialogFragment shows. */
    private static void nameDialogs(FragmentManager fm, Map<View, String> names) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.getWindow() != null) names.put(d.getWindow().getDecorView(), f.getClass().getSimpleName());
            }
            if (f.isAdded()) nameDialogs(f.getChildFragmentManager(), names);
        }
    }

    private void show() throws Exception {
        if (stack.isEmpty()) return;
        if (top() != shownActivity) {
            shownActivity = top();
            System.out.println("[activity " + shownActivity.getClass().getName() + "]");
        }
        Map<View, String> names = new HashMap<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.getWindow() != null) names.put(d.getWindow().getDecorView(), d.getClass().getSimpleName());
        }
        if (top() instanceof FragmentActivity) nameDialogs(((FragmentActivity) top()).getSupportFragmentManager(), names);
        List<View> roots = windows();
        for (View root : roots) {
            if (root != roots.get(0)) {
                String name = names.get(root);
                System.out.println(name != null ? "[dialog " + name + "]" : "[popup]");
            }
            dump(root, "");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("[toast]");
            if (toast.getView() != null) dump(toast.getView(), "  ");
            else System.out.println("  " + ShadowToast.getTextOfLatestToast());
        }
        View top = roots.get(roots.size() - 1);
        if (top.getWidth() > 0 && top.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
            top.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + (++shots) + ".png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[screen: " + png + "]");
        }
        if (permission != null) System.out.println("[permission request " + Arrays.toString(asked()) + ": allow or deny]");
        if (pending != null) System.out.println("[in another app: " + describe(pending.intent) + "]");
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) line.append(" \"").append(oneLine(text.getText())).append('"');
            else if (text.getHint() != null) line.append(" (hint \"").append(text.getHint()).append("\")");
        }
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            line.append(" '").append(view.getContentDescription()).append('\'');
        }
        if (view.isClickable()) line.append(view.isEnabled() ? " [tap]" : " [disabled]");
        boolean plainGroup = view instanceof ViewGroup && line.length() == indent.length() + view.getClass().getSimpleName().length();
        if (!plainGroup) System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), plainGroup ? indent : indent + "  ");
        }
    }

    /**
     * A shown view by id name, else by its text or content description; the top-most window first, down to
     * the first touch-modal one.
     * KEY#N is the N-th such view (from 1), in the order the screen dump lists them.
     */
    private View find(String key) {
        int nth = 1;
        int hash = key.lastIndexOf('#');
        if (hash > 0 && key.substring(hash + 1).matches("[0-9]+")) {
            nth = Integer.parseInt(key.substring(hash + 1));
            key = key.substring(0, hash);
        }
        for (View root : touchable()) {
            int id = app.getResources().getIdentifier(key, "id", app.getPackageName());
            List<View> found = new ArrayList<>();
            collect(root, id, key, found);
            if (found.size() >= nth) return found.get(nth - 1);
        }
        throw new IllegalArgumentException("no view with id, text or description \"" + key + "\"" + (nth > 1 ? " #" + nth : ""));
    }

    private static void collect(View view, int id, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        boolean byId = id != 0 && view.getId() == id;
        boolean byText = view instanceof TextView && text.equals(oneLine(((TextView) view).getText()));
        if (byId || byText || text.contentEquals(String.valueOf(view.getContentDescription()))) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), id, text, found);
        }
    }

    /** The field itself, or the first field inside it (a TextInputLayout's). */
    private static EditText field(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A text as the dump shows it and tap finds it: a line break as \\n. */
    private static String oneLine(CharSequence text) {
        return text.toString().replace("\n", "\\n");
    }

    /**
     * Taps the view itself when it takes taps, else its nearest parent that does (an item of a ListView or a
     * dropdown: the list's item click), else its first child that does; a disabled one does nothing.
     */
    public static void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable() && !(v instanceof AdapterView)) {
                click(v);
                return;
            }
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
        }
        View child = firstTappable(view);
        click(child != null ? child : view);
    }

    /** A touch as a device hands it on: a disabled view takes it and does nothing (no click). */
    private static void click(View view) {
        if (view.isEnabled()) view.performClick();
        else System.out.println("[disabled: the tap does nothing]");
    }

    private static View firstTappable(View view) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.isClickable()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = firstTappable(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}

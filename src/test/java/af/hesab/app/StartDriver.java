package af.hesab.app;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import app.network2.HesabApiFactory;
import stubs.server.WalletServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part of the README start command (start.sh): launches MainActivity under Robolectric,
 * with the API stand-in (stubs.server.WalletServer) on a free port, prints the screen (view tree as
 * text, and a PNG through native graphics) and reads commands from stdin: tap ID|TEXT, type ID TEXT,
 * back, show, quit. Not a test: surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartDriver {

    private MainActivity activity;
    private Toast lastToast;
    private int shots;

    @Test
    public void run() throws Exception {
        // The API stand-in on a free loopback port; the app's base-URL setting points at it.
        WalletServer server = WalletServer.start(0);
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, server.getUrl());
        // The splash is shown once before the activity resumes (on resume it moves on at once).
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).visible();
        activity = controller.get();
        show();
        controller.resume().postResume();
        settle();
        show();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = prompt(in)) != null; ) {
            String[] cmd = line.trim().split(" ", 3);
            try {
                switch (cmd[0]) {
                    case "tap": find(line.trim().substring(4)).performClick(); break;
                    case "type": ((EditText) find(cmd[1])).setText(cmd.length > 2 ? cmd[2] : ""); break;
                    case "back": activity.onBackPressed(); break;
                    case "show": case "": break;
                    case "quit": server.stop(); return;
                    default: System.out.println("commands: tap ID|TEXT, type ID TEXT, back, show, quit"); continue;
                }
            } catch (RuntimeException e) {
                System.out.println("! " + e);
                continue;
            }
            settle();
            show();
        }
    }

    private static String prompt(BufferedReader in) throws Exception {
        System.out.print("> ");
        System.out.flush();
        return in.readLine();
    }

    /** Runs the main looper for a while, so that network replies and animations land. */
    private void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity's window and every dialog shown by a fragment, top-most last. */
    private List<View> windows() {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        collectDialogs(activity.getSupportFragmentManager(), roots);
        return roots;
    }

    private static void collectDialogs(FragmentManager fm, List<View> roots) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof DialogFragment) {
                Dialog d = ((DialogFragment) f).getDialog();
                if (d != null && d.isShowing()) {
                    d.getWindow().getDecorView().setTag(f.getClass().getSimpleName());
                    roots.add(d.getWindow().getDecorView());
                }
            }
            if (f.isAdded()) collectDialogs(f.getChildFragmentManager(), roots);
        }
    }

    private void show() throws Exception {
        for (View root : windows()) {
            if (root.getTag() != null) System.out.println("[dialog " + root.getTag() + "]");
            dump(root, "");
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != lastToast) {
            lastToast = toast;
            System.out.println("[toast]");
            if (toast.getView() != null) dump(toast.getView(), "  ");
        }
        View top = windows().get(windows().size() - 1);
        if (top.getWidth() > 0 && top.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(top.getWidth(), top.getHeight(), Bitmap.Config.ARGB_8888);
            top.draw(new Canvas(bitmap));
            File png = new File("target/screen-" + (++shots) + ".png").getAbsoluteFile();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[screen: " + png + "]");
        }
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id without a resource name
            }
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) line.append(" \"").append(text.getText()).append('"');
            else if (text.getHint() != null) line.append(" (hint \"").append(text.getHint()).append("\")");
        }
        if (view.isClickable() && !(view instanceof ViewGroup)) line.append(" [tap]");
        boolean plainGroup = view instanceof ViewGroup && line.length() == indent.length() + view.getClass().getSimpleName().length();
        if (!plainGroup) System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) dump(group.getChildAt(i), plainGroup ? indent : indent + "  ");
        }
    }

    /** A visible view by id name, else by its text; the top-most window first. */
    private View find(String key) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i);
            int id = root.getResources().getIdentifier(key, "id", activity.getPackageName());
            View v = id != 0 ? root.findViewById(id) : null;
            if (v == null) v = byText(root, key);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view with id or text \"" + key + "\"");
    }

    private static View byText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = byText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}

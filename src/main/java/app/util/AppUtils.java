/*
 * Static helpers shared across the app, most of them reaching system services through the
 * Application.instance singleton. They turn error bodies into user messages, show and hide the
 * soft keyboard, check connectivity, and map currency codes, account types, phone codes and server
 * error codes to local ids. They also show a custom toast at the top or bottom of the screen.
 * showKeyboard works with KeyboardToggleReceiver: it asks for the keyboard with that receiver and
 * also forces a toggle, and the receiver toggles again if the system reports the keyboard still
 * hidden.
 */
package app.util;

import af.hesab.app.R;
import af.hesab.app.app.Application;
import af.hesab.app.model.HesabConfig;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.location.GeocodeService;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUtils {

    public static GeocodeService dialogHelper;

    /**
     * Turns the status_code read from the response into a message: 12 and 16 have their own
     * strings, any other code gets the unknown-error string. A JSONException or IOException while reading also
     * gives the unknown-error string, so the result is never null.
     */
    public static String getErrorString(ResponseBody errorResponse) {
        try {
            // Logs the content type, then reads the whole body as text. An OkHttp ResponseBody can
            // be read only once, so the caller cannot read this body again afterwards.
            Log.i("APP UTILS --- ", "getErrorString: " + errorResponse.contentType());

            // A parse failure throws JSONException and a read failure throws IOException; both are
            // caught below.
            return getErrorString(new JSONObject(errorResponse.string()));
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            return Application.instance.getResources().getString(R.string.unknown_error_occurred);
        }
    }

    /**
     * The message for the status_code of an error body that is already parsed.
     */
    public static String getErrorString(JSONObject errorObject) {
        String errorMessage;
        int errorCode;
        try {
            // getInt throws JSONException when status_code is missing or not a number, which lands
            // in the catch and gives the unknown-error string.
            errorCode = errorObject.getInt("status_code");

            // For example, a body with status_code 16 picks status_11_operation_fail, while 13
            // falls through to default.
            switch (errorCode) {
                case 12:
                    errorMessage = Application.instance.getResources().getString(R.string.status_12_validation_error);
                    break;
                case 16:
                    errorMessage = Application.instance.getResources().getString(R.string.status_11_operation_fail);
                    break;
                default:
                    errorMessage = Application.instance.getResources().getString(R.string.unknown_error_occurred);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            errorMessage = Application.instance.getResources().getString(R.string.unknown_error_occurred);
        }
        return errorMessage;
    }

    public static void hideKeyboard(View view) {

        // Uses the application context, so any view can be passed. Returns without doing anything
        // if the service is unavailable.
        InputMethodManager imm = (InputMethodManager) Application.instance.getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm == null) return;

        // Hides the keyboard for the window the view is attached to, using that view's window
        // token.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) Application.instance
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no active network, which gives false.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A network that is still connecting counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    public static void showKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) Application.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // The view must be focusable and hold focus before the input method will show for it.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        // The receiver gets the result through a Handler on the calling thread and toggles the
        // keyboard if it stayed hidden. new Handler() needs a Looper on that thread.
        imm.showSoftInput(view, 0, new KeyboardToggleReceiver(new Handler()));
        // Forces a toggle right away, in addition to the show request above.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT);
    }

    public static NavDirections getUpdateProfileAction() {
        return new ActionOnlyNavDirections(R.id.actionMainToUpdateProfile);
    }

    public static String swapMonthYear(String date) {
        // Swaps the first two characters with the next two, so the input abcd gives cdab. The
        // input needs at least four characters or substring throws
        // StringIndexOutOfBoundsException, and characters after the fourth are dropped.
        return date.substring(2, 4) + date.substring(0, 2);
    }

    /** The currency id of a currency code: 2 for USD, 1 (AFN) otherwise. */
    public static int getCurrencyId(String currencyCode) {
        // The check ignores case, so usd also gives 2; a null code fails equalsIgnoreCase and
        // gives 1.
        return "USD".equalsIgnoreCase(currencyCode) ? 2 : 1;
    }

    /**
     * The card BIN table: the first six digits of a card → the id of the bank that issued it.
     */
    public static HashMap<String, Integer> getBankIdsByBin() {
        // A new map is built on each call, so callers may change it; a prefix not in the table
        // gives null from get.
        HashMap<String, Integer> bankIds = new HashMap<>();
        bankIds.put("603799", 3);
        bankIds.put("627412", 4);
        return bankIds;
    }

    public static Locale getDariLocale() {
        // A locale with language fa and country AF.
        return new Locale("fa", "AF");
    }

    // Maps an account type code to the app's account type; 0 when not known.
    public static int mapAccountType(int type) {
        // Several codes share one result: 12, 2 and 5 all give 2; 21, 17 and 3 give 4; 22 and 10
        // give 6. A code such as 7 matches no case and falls through to 0.
        switch (type) {
            case 1:
                return 1;
            case 12:
            case 2:
            case 5:
                return 2;
            case 21:
            case 17:
            case 3:
                return 4;
            case 22:
            case 10:
                return 6;
            case 8:
                return 3;
            case 4:
                return 7;
            case 9:
                return 8;
            case 20:
                return 9;
        }
        return 0;
    }

    // Server error codes mapped to local error ids.
    public static HashMap<String, Integer> getErrorCodeMap() {
        // Built fresh on each call. Several server codes share one local id (900404, 501817 and
        // 551270 all map to 3), and an unknown code gives null from get.
        HashMap<String, Integer> errorCodeMap = new HashMap<>();
        errorCodeMap.put("900401", 7);
        errorCodeMap.put("900402", 4);
        errorCodeMap.put("900403", 10);
        errorCodeMap.put("900404", 3);
        errorCodeMap.put("501817", 3);
        errorCodeMap.put("551270", 3);
        errorCodeMap.put("900405", 19);
        errorCodeMap.put("900409", 8);
        errorCodeMap.put("900407", 11);
        errorCodeMap.put("900408", 12);
        errorCodeMap.put("639532", 12);
        errorCodeMap.put("900410", 13);
        errorCodeMap.put("613701", 13);
        errorCodeMap.put("900411", 9);
        errorCodeMap.put("900421", 9);
        errorCodeMap.put("900412", 14);
        errorCodeMap.put("900414", 15);
        errorCodeMap.put("1307100", 5);
        return errorCodeMap;
    }

    public static int getPhoneCodeType(int phoneCode) {
        // Only 971 gives 1; every other code, including 0 or a negative value, gives 2.
        if (phoneCode == 971) {
            return 1;
        }
        return 2;
    }

    public static Locale getPashtoLocale() {
        return new Locale("ps", "AF");
    }

    public static int getScreenOrientation(Context context) {
        // Compares the current size of the default display, which changes with rotation. For
        // example, 1080 by 1920 is portrait, 1920 by 1080 is landscape, and equal sides are
        // square.
        Display getOrient = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        return getOrient.getWidth() == getOrient.getHeight()
                ? Configuration.ORIENTATION_SQUARE
                : getOrient.getWidth() < getOrient.getHeight()
                ? Configuration.ORIENTATION_PORTRAIT
                : Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void hideKeyboardForWindow(Window window) {
        // The keyboard is hidden through a view in this window, so when nothing has focus a focus
        // holder is found or made.
        View focusedView = window.getCurrentFocus();

        if (focusedView == null) {
            View decorView = window.getDecorView();
            // Looks for the helper view added on an earlier call, so repeated calls reuse one view
            // instead of adding more.
            focusedView = decorView.findViewWithTag("keyboardTagView");
            if (focusedView == null) {
                // create a new view, add it to the decor view
                focusedView = new EditText(window.getContext());
                // The tag lets the lookup above find this view next time. It is added with zero
                // width and height, so it can take focus without taking space.
                focusedView.setTag("keyboardTagView");
                ((ViewGroup) decorView).addView(focusedView, 0, 0);
            }
            // Focusing the helper gives the window a focused view whose token hideKeyboard can
            // use.
            focusedView.requestFocus();
        }

        AppUtils.hideKeyboard(focusedView);
    }

    public static boolean hasFlash(Camera camera) {
        if (camera != null) {
            // Reads the parameters of the camera that was passed in.
            android.hardware.Camera.Parameters params = camera.getParameters();

            // A camera with no current flash mode is treated as having no flash.
            if (params.getFlashMode() == null) {
                return false;
            }

            List<String> supportedFlashModes = params.getSupportedFlashModes();
            // A list that is null, empty or holds only FLASH_MODE_OFF means no usable flash. A
            // list with any other mode, such as off and torch, gives true.
            if (supportedFlashModes == null || supportedFlashModes.isEmpty() || supportedFlashModes.size() == 1 && supportedFlashModes.get(0).equals(Camera.Parameters.FLASH_MODE_OFF)) {
                return false;
            }

            return true;
        }
        return false;
    }

    public static boolean isAmountInRange(String amountText, HesabConfig.BankLimits.Amount amount) {
        // The text is parsed before the null check, so non-numeric text throws
        // NumberFormatException even when no limits are given, and null text throws
        // NullPointerException.
        float amountFloat = Float.parseFloat(amountText);
        if (amount == null) {
            // With no limits, any amount passes.
            return true;
        }
        // Both bounds are inclusive: with min 10 and max 100, the values 10 and 100 pass and 100.5
        // does not.
        return amountFloat >= amount.getMinAmount() && amountFloat <= amount.getMaxAmount();
    }

    public static void showErrorToastBottom(Context context, String message, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout root's own layout params are not applied.
        View toastView = layoutInflater.inflate(R.layout.content_hesab_toast, null);
        TextView textView = toastView.findViewById(R.id.tvHesabToastMessage);
        textView.setText(message);
        // Only the error variants set this background; the plain variants keep the layout's own
        // background.
        textView.setBackgroundResource(R.drawable.bg_toast_error);

        Toast toast = new Toast(context.getApplicationContext());
        // Bottom gravity with a 40 pixel vertical offset. type is used as the duration, such as
        // Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        toast.setGravity(Gravity.BOTTOM, 0, 40);
        toast.setDuration(type);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * The same as the bottom error toast, but without the error background.
     */
    public static void showToastBottom(Context context, String message, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View toastView = layoutInflater.inflate(R.layout.content_hesab_toast, null);
        TextView textView = toastView.findViewById(R.id.tvHesabToastMessage);
        textView.setText(message);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM, 0, 40);
        toast.setDuration(type);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Top placement, with the offset of 40 measured from the top edge, plus the error background.
     */
    public static void showErrorToastTop(Context context, String message, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View toastView = layoutInflater.inflate(R.layout.content_hesab_toast, null);
        TextView textView = toastView.findViewById(R.id.tvHesabToastMessage);
        textView.setText(message);
        textView.setBackgroundResource(R.drawable.bg_toast_error);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 40);
        toast.setDuration(type);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Top placement without the error background.
     */
    public static void showToastTop(Context context, String message, int type) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View toastView = layoutInflater.inflate(R.layout.content_hesab_toast, null);
        TextView textView = toastView.findViewById(R.id.tvHesabToastMessage);
        textView.setText(message);

        Toast toast = new Toast(context.getApplicationContext());
        toast.setGravity(Gravity.TOP, 0, 40);
        toast.setDuration(type);
        toast.setView(toastView);
        toast.show();
    }
}

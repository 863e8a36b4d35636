/*
 * Reads a card from a swipe device and collects a PIN for it. onStart calls startDevice, which
 * creates a SwipeHandler and a Handler on the current looper, then registers a listener for device
 * events; onStop releases the device. Status events post text through StatusMessageTask after a
 * 500 ms delay. Received data is decoded from hex, and if it looks like a card track it is handed
 * to CardSwipeParseTask on the handler's thread. Back while the PIN view is visible calls
 * resetScreen, which restarts the device and clears the pending status and data.
 */
package app.dialogs;

import af.hesab.app.R;
import af.hesab.app.view.custom.otpTextView.OtpView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.callbacks.AccountSelectionListener;
import app.payment.device.EnvEvent;
import app.payment.device.EnvListener;
import app.payment.device.SwipeHandler;
import app.databinding.SwipeCardBinding;
import app.util.AppUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CardSwipeDialog extends Dialog {

    public SwipeCardBinding binding;
    public OtpView pinView;
    public SwipeHandler swipeDevice;
    public AccountSelectionListener callback;
    /**
     * resetScreen clears pendingStatus and pendingData; pendingAmount and pendingMessage are not
     * touched there.
     */
    public String pendingData, pendingStatus, pendingAmount, pendingMessage;
    /**
     * Created in startDevice. postStatusDelayed and showMessage post nothing while it is null, for
     * example when device setup threw before this was assigned.
     */
    public Handler uiHandler;
    /**
     * Once set, onInit, onSend and onReceive return early. onSuccess and onCancel do not check it.
     */
    public boolean dismissed;

    public CardSwipeDialog(Context context, AccountSelectionListener callback) {
        super(context, R.style.Theme_HesabPay_Dialog);
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = (SwipeCardBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.dialog_swipe_cards, null, false, null);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        pinView = binding.cvv2ViewSwipeCard;
        binding.btnSwipeCardBackButton.setOnClickListener(new CardSwipeBackClickListener(this));
        pinView.setOtpCompletionListener(new AccountPinCallback(this));
    }

    @Override
    public void onBackPressed() {
        if (pinView.getVisibility() == View.VISIBLE)
            resetScreen();
        else
            super.onBackPressed();
    }

    /**
     * Each call builds a fresh SwipeHandler, Handler and listener and replaces the previous ones.
     * Both onStart and resetScreen call it.
     */
    public final void startDevice() {
        try {
            swipeDevice = new SwipeHandler(this.getContext());
            swipeDevice.ignoreHeadset = true;
            // Posts go to the looper of the calling thread; onStart and back handling run on the
            // UI thread.
            uiHandler = new Handler(Looper.myLooper());
            EnvListener listener = new EnvListener() {
                @Override
                public void onInit(EnvEvent evt) {
                    if (dismissed)
                        return;

                    Log.d("CardSwipeDialog", "Device Started!");
                    String message = getContext().getResources().getString(R.string.please_swipe_card);
                    postStatusDelayed(CardSwipeDialog.this, message);
                }

                // Timeouts are ignored, and the status text is left unchanged.
                @Override
                public void onTimeout(EnvEvent evt) {

                }

                @Override
                public void onSend(EnvEvent evt) {
                    if (dismissed)
                        return;

                    Log.d("CardSwipeDialog", "Device is stopped!");
                    showMessage(getContext().getResources().getString(R.string.mpos_stopped));
                }

                @Override
                public void onError(EnvEvent evt) {
                    Log.d("CardSwipeDialog", "onReadData");
                }

                @Override
                public void onReceive(EnvEvent evt) {
                    if (dismissed)
                        return;

                    Log.i("CardSwipeDialog", "onParseData");
                    // evt.message must be hex values separated by single spaces. For example, "42 31 5E"
                    // decodes to "B1^". An empty token from a double space fails parseInt.
                    String tmps[] = evt.message.split(" ");
                    Log.d("CardSwipeDialog", "tmps: " + tmps.length);

                    StringBuilder sBuffer = new StringBuilder();
                    for (String tmp : tmps) {
                        int value = Integer.parseInt(tmp, 16);
                        sBuffer.append((char) value).append(" ");
                    }
                    // Each character gets a trailing space, and then every space is removed. This
                    // also drops decoded 0x20 characters, so "42 31 5E" becomes "B1^".
                    final String finalResult = sBuffer.toString().replaceAll(" ", "");
                    final int index = finalResult.indexOf("^"); //Utiliza a posição do primeiro "^"
                    // Accepted only if the text starts with B in either case, contains a caret
                    // after index 0 and contains a question mark after index 0; text with no caret
                    // gives index -1 and is dropped.
                    if (finalResult.toUpperCase().startsWith("B") && index > 0 && finalResult.indexOf("?") > 0) {
                        Log.d("CardSwipeDialog", "Final(10)=>% " + finalResult.length());
                        uiHandler.post(new CardSwipeParseTask(CardSwipeDialog.this, finalResult));
                    }
                }

                @Override
                public void onSuccess(EnvEvent evt) {
                    Log.d("CardSwipeDialog", "Device is connected!");
                    String message = getContext().getResources().getString(R.string.mpos_connected);
                    postStatusDelayed(CardSwipeDialog.this, message);
                    binding.lottieSwipeCardAnimation.setAnimation(R.raw.swipe_card);
                    binding.lottieSwipeCardAnimation.playAnimation();
                    // Each successful connection starts a new background thread for the device
                    // check.
                    Thread t = new Thread(new MposDeviceCheckTask(CardSwipeDialog.this));
                    t.start();
                }

                @Override
                public void onCancel(EnvEvent evt) {
                    Log.d("CardSwipeDialog", "Device is disconnected!");
                    String message = getContext().getResources().getString(R.string.please_connect_mpos);
                    postStatusDelayed(CardSwipeDialog.this, message);
                    binding.lottieSwipeCardAnimation.setAnimation(R.raw.connect_mpos);
                    binding.lottieSwipeCardAnimation.playAnimation();
                }
            };
            if (!swipeDevice.listeners.contains(listener)) {
                swipeDevice.listeners.add(listener);
            }
        } catch (Exception e) {
            // Any setup failure is only logged. This can leave swipeDevice unset or without a
            // listener, and uiHandler null.
            Log.w("CardSwipeDialog", "setupMPos: Exception :", e);
        }
    }

    /**
     * Does the same as showMessage but takes the dialog as a parameter.
     */
    public static void postStatusDelayed(CardSwipeDialog dialog, String message) {
        if (dialog.uiHandler != null)
            dialog.uiHandler.postDelayed(new StatusMessageTask(dialog, message), 500L);
    }

    /**
     * Joins the parts as dd-MM-yy. For example, "05", "11", "27" becomes "05-11-27", and the
     * two-digit year is resolved by SimpleDateFormat's own rule. If parsing fails, the current
     * date is returned.
     */
    public Date parseDate(String day, String month, String year) {
        Date temp = new Date();
        try {
            temp = new SimpleDateFormat("dd-MM-yy", Locale.ENGLISH).parse(day + "-" + month + "-" + year);
        } catch (ParseException pe) {
            // falls back to the current date
        }
        return temp;
    }

    public final void showMessage(String message) {
        if (uiHandler != null)
            uiHandler.postDelayed(new StatusMessageTask(this, message), 500L);
    }

    /**
     * Returns from PIN entry to the swipe animation, hides the currency choice and restarts the
     * device before clearing the pending status and data.
     */
    public final void resetScreen() {
        binding.feSwipeCardAnimation.setVisibility(View.VISIBLE);
        pinView.setVisibility(View.INVISIBLE);
        AppUtils.hideKeyboardForWindow(this.getWindow());
        binding.rgSwipeCardCurrency.setVisibility(View.INVISIBLE);
        startDevice();
        pendingStatus = null;
        pendingData = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        startDevice();
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Also catches the NullPointerException thrown when startDevice failed before
            // swipeDevice was assigned.
            swipeDevice.release();
        } catch (Exception e) {
            Log.i("CardSwipeDialog", "onStop: Swipe Handler Already unregistered. " + e.getMessage());
        }
    }
}

/*
 * Bottom sheet that reports a failure, with a customer-care button and one action button. onCreate
 * restores message, buttonText, countdownSeconds and cancelable from saved state. actionCallback
 * is not saved, so it is null after the sheet is recreated. onViewCreated chooses the button
 * behaviour: a countdown of 0 gives an okay button that dismisses the sheet, and any other value
 * shows the count beside the text and attaches ConfirmCancelClickListener.
 */
package app.dialogs;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.callbacks.DismissListener;
import app.databinding.ResponseSheetBinding;

import java.util.Locale;

public class FailureSheet extends BottomSheetDialogFragment {
    public String message;
    public String buttonText;
    public int countdownSeconds;
    public DismissListener actionCallback;
    /**
     * Defaults to true, so only the five-argument constructor can make the sheet non-cancelable.
     */
    public boolean cancelable = true;
    public ResponseSheetBinding binding;

    /**
     * Used when the framework recreates the sheet; onCreate then refills the fields from saved
     * state.
     */
    public FailureSheet() {
    }

    public FailureSheet(String message, String buttonText, int countdownSeconds) {
        this.message = message;
        this.buttonText = buttonText;
        this.countdownSeconds = countdownSeconds;
    }

    public FailureSheet(String message, String buttonText, int countdownSeconds, DismissListener callback) {
        this.message = message;
        this.buttonText = buttonText;
        this.countdownSeconds = countdownSeconds;
        this.actionCallback = callback;
    }

    /**
     * @param message          Text for the sheet title
     * @param buttonText       Text for the sheet message
     * @param countdownSeconds 0 for a plain okay button, otherwise shown as a count
     * @param cancelable       true for cancelable bottom sheet. false otherwise
     */
    public FailureSheet(String message, String buttonText, int countdownSeconds, DismissListener callback, boolean cancelable) {
        this.message = message;
        this.buttonText = buttonText;
        this.countdownSeconds = countdownSeconds;
        this.actionCallback = callback;
        this.cancelable = cancelable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            message = savedInstanceState.getString("message");
            buttonText = savedInstanceState.getString("buttonText");
            countdownSeconds = savedInstanceState.getInt("countdownSeconds");
            // If the key is missing, the sheet falls back to cancelable.
            cancelable = savedInstanceState.getBoolean("cancelable", true);
        }
        // Style 0 is STYLE_NORMAL, with the sheet theme applied.
        setStyle(0, R.style.Theme_HesabPay_Sheets);
        // Applies to the dialog too when it already exists.
        setCancelable(cancelable);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("message", message);
        outState.putString("buttonText", buttonText);
        outState.putInt("countdownSeconds", countdownSeconds);
        outState.putBoolean("cancelable", cancelable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ResponseSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_failure, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // message fills the title, and buttonText fills the message line, as the five-argument
        // constructor documents.
        binding.tvResponseSheetTitle.setText(this.message);
        binding.btnCallCustomerCare.setOnClickListener(new CallSupportClickListener(this));

        // Exactly 0 selects the plain okay button; any other value, including a negative one,
        // takes the countdown branch.
        if (countdownSeconds == 0) {
            binding.tvResponseSheetMessage.setText(this.buttonText);
            binding.btnResponseSheetAction.setText(this.getResources().getString(R.string.okay));
            binding.btnResponseSheetAction.setIcon(null);
            binding.btnResponseSheetAction.setOnClickListener(new SheetDismissClickListener(this));
        } else {
            // For example, "Retry" with 5 gives "Retry (5)". The default locale formats the
            // digits.
            binding.tvResponseSheetMessage.setText(String.format(Locale.getDefault(), "%s (%.0f)", this.buttonText, (float) countdownSeconds));
            binding.btnResponseSheetAction.setOnClickListener(new ConfirmCancelClickListener(this));
        }
    }

}

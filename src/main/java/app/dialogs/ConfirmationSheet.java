/*
 * Bottom sheet that shows the title and message passed to its constructor and gives each of its
 * two buttons a listener holding the sheet.
 */
package app.dialogs;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.databinding.BaseConfirmationSheetBinding;
import app.callbacks.PaymentActionListener;

/**
 * Bottom sheet showing a title and a message with two action buttons.
 *
 * @see BaseConfirmationSheetBinding
 */
public class ConfirmationSheet extends BottomSheetDialogFragment {
    /**
     * Title, message and callback are set only by the three-argument constructor, so they are null
     * after the system recreates the sheet.
     */
    public String title;
    public String message;
    public PaymentActionListener callback;
    public BaseConfirmationSheetBinding binding;

    public ConfirmationSheet() {
    }

    /**
     * Constructor for showing the sheet. The no-argument one is used on recreation, and onCreate
     * then dismisses the sheet.
     */
    public ConfirmationSheet(PaymentActionListener callback, String title, String message) {
        this.callback = callback;
        this.title = title;
        this.message = message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is STYLE_NORMAL, and the app's sheet theme supplies the look.
        setStyle(0, R.style.Theme_HesabPay_Sheets);
        // Recreated by the system through the no-arg constructor, the sheet has no callback.
        if (callback == null) dismissAllowingStateLoss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the binding is kept so onViewCreated can
        // reach the buttons and texts.
        binding = (BaseConfirmationSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.content_sheets_confirmation, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each listener receives the sheet itself as its reference.
        binding.positiveButton.setOnClickListener(new CancelActionListener(this));
        binding.negativeButton.setOnClickListener(new ConfirmActionListener(this));
        binding.titleText.setText(title);
        binding.messageText.setText(message);
    }


}

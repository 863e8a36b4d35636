/*
 * Dialog without a title that shows a single message and hands itself to a SupportCallListener
 * when its icon is tapped.
 */
package app.dialogs;

import af.hesab.app.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.databinding.IconTextBinding;

public class InfoDialog extends Dialog {
    public IconTextBinding binding;
    public String message;

    public InfoDialog(Context context, String text) {
        super(context, R.style.Theme_HesabPay_Dialog);
        message = text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because window features cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = (IconTextBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.dialog_info, null, false, null);
        setContentView(binding.getRoot());

        // The message from the constructor is shown in the title text view.
        binding.titleText.setText(message);
        binding.iconImage.setOnClickListener(new SupportCallListener(this));
    }

}

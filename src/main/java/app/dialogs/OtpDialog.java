/*
 * Dialog that holds a single code field. When the field is complete, QrOtpVerifyCallback is called
 * with this dialog, which exposes the binding and the listener. Touches outside the dialog do not
 * close it.
 */
package app.dialogs;

import af.hesab.app.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import app.databinding.BaseOtpDialogBinding;
import app.view.listener.wallet.AssignQrArgs;

public class OtpDialog extends Dialog {

    public BaseOtpDialogBinding binding;
    public AssignQrArgs listener;

    public OtpDialog(Context context, AssignQrArgs listener) {
        super(context, R.style.Theme_HesabPay_Dialog);
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = (BaseOtpDialogBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.dialog_otp, null, false, null);
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.tilConfirmDialogPin.setOtpCompletionListener(new QrOtpVerifyCallback(this));
    }
}

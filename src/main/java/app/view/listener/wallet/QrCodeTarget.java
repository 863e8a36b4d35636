/*
 * Coil image target for an account's QR code, shown inside a WalletFragment loading dialog. On
 * success the spinner is hidden, the drawable is placed in the binding's icon view, and the retry
 * button is shown with a SaveQrClickListener holding that drawable and account. On error the
 * dialog is dismissed and a retryable error dialog is shown, carrying a WalletAccountCallback for
 * the same account.
 */
package app.view.listener.wallet;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.databinding.BaseLoadingBinding;

import android.graphics.drawable.Drawable;
import android.view.View;

public class QrCodeTarget implements coil.target.Target
{
    public final androidx.appcompat.app.AlertDialog dialog;
    public final WalletFragment fragment;
    public final BaseLoadingBinding binding;
    public final Account account;

    public QrCodeTarget(final WalletFragment fragment, final androidx.appcompat.app.AlertDialog dialog, final Account account, final BaseLoadingBinding binding) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.account = account;
        this.binding = binding;
    }

    @Override
    public void onError(final Drawable drawable) {
        this.dialog.dismiss();
        // An image-load failure carries no status code, so 0 is passed.
        this.fragment.showErrorDialogWithRetry("Failed to load QR for your account. Please try again!", 0, new WalletAccountCallback(this, this.account));
    }

    @Override
    public void onSuccess(final Drawable imageDrawable) {
        this.binding.pbLoadingProgress.setVisibility(View.GONE);
        this.binding.btnLoadingRetry.setVisibility(View.VISIBLE);
        this.binding.ivLoadingIcon.setImageDrawable(imageDrawable);
        this.binding.btnLoadingRetry.setOnClickListener(new SaveQrClickListener(this, imageDrawable, this.account));
    }

    /**
     * The start of loading changes nothing; the binding keeps whatever state it already had.
     */
    @Override
    public void onStart(final Drawable drawable) {
    }
}

package app.view.listener.wallet;

import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.databinding.BaseLoadingBinding;

import android.graphics.drawable.Drawable;
import android.view.View;

public class QrCodeTarget implements k.u.b
{
    public final i.b.c.h_2 dialog;
    public final WalletFragment fragment;
    public final BaseLoadingBinding binding;
    public final Account account;

    public QrCodeTarget(final WalletFragment fragment, final i.b.c.h_2 dialog, final Account account, final BaseLoadingBinding binding) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.account = account;
        this.binding = binding;
    }

    @Override
    public void k(final Drawable drawable) {
        // This path dismisses the dialog and offers a retry for the same account.
        this.dialog.dismiss();
        this.fragment.showErrorDialogWithRetry("Failed to load QR for your account. Please try again!", 0, new WalletAccountCallback(this, this.account));
    }

    @Override
    public void j(final Drawable imageDrawable) {
        // The action button appears only once the drawable is set. Its listener saves this same
        // drawable.
        this.binding.progressBar.setVisibility(View.GONE);
        this.binding.actionButton.setVisibility(View.VISIBLE);
        this.binding.imageView.setImageDrawable(imageDrawable);
        this.binding.actionButton.setOnClickListener(new SaveQrClickListener(this, imageDrawable, this.account));
    }

    @Override
    public void g(final Drawable drawable) {
    }
}

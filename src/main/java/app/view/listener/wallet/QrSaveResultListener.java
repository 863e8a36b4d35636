/*
 * Receives the Boolean result of saving a QR image to file and reports it with a top toast. On
 * success it also broadcasts a media scanner intent for the file's Uri, so the saved image is
 * picked up.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.WalletFragment;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class QrSaveResultListener implements io.reactivex.rxjava3.functions.Consumer {
    public final WalletFragment fragment;
    public final File file;

    public QrSaveResultListener(WalletFragment fragment, File file) {
        this.fragment = fragment;
        this.file = file;
    }

    @Override
    public final void accept(Object obj) {
        // Unboxing happens in the if, so a null value would throw NullPointerException.
        Boolean saved = (Boolean) obj;
        if (saved) {
            AppUtils.showToastTop(fragment.requireContext(), fragment.resources.getString(R.string.qr_saved_to_pictures), 1);
            fragment.requireContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        } else {
            AppUtils.showToastTop(fragment.requireContext(), fragment.resources.getString(R.string.qr_code_save_failed), 1);
        }
    }
}

/*
 * Reports the result of saving a receipt image on the single-transaction screen. On true it shows
 * the saved-to-pictures toast and sends a media scanner broadcast for the file; on false it shows
 * the save-failed toast.
 */
package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;
import app.util.AppUtils;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

public final class SaveReceiptResultConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final SingleTransactionFragment fragment;
    public final File receiptFile;

    @Override
    public final void accept(Object o) {
        SingleTransactionFragment singleTransactionFragment = this.fragment;
        File file = this.receiptFile;
        Boolean saved = (Boolean) o;
        if (saved.booleanValue()) {
            AppUtils.showToastTop(singleTransactionFragment.requireContext(), singleTransactionFragment.requireContext().getResources().getString(R.string.receipt_saved_to_pictures), 1);
            // The MEDIA_SCANNER_SCAN_FILE broadcast with a file URI asks the system to index the
            // new image. Without it, the receipt may not show in gallery apps until a later scan.
            singleTransactionFragment.requireContext().sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
            return;
        }
        AppUtils.showToastTop(singleTransactionFragment.requireContext(), singleTransactionFragment.requireContext().getResources().getString(R.string.qr_code_save_failed), 1);
    }

    public SaveReceiptResultConsumer(SingleTransactionFragment singleTransactionFragment, File file) {
        this.fragment = singleTransactionFragment;
        this.receiptFile = file;
    }
}

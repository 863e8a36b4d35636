package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.AccountReceiptBaseBinding;
import app.network2.HesabApiFactory;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertController;

/**
 * Opens a dialog with the receipt layout, then requests the receipt for the shown transaction to
 * fill it.
 */
public final class ReceiptDialogClickListener implements View.OnClickListener {
    public final SingleTransactionFragment fragment;

    @Override
    public final void onClick(View view) {
        SingleTransactionFragment singleTransactionFragment = this.fragment;
        String string = singleTransactionFragment.transaction.getId();
        // The encryptor and token store are created lazily here. AccountConfirmListener later
        // relies on both being set.
        if (singleTransactionFragment.loadingDialog == null) {
            singleTransactionFragment.loadingDialog = new HesabEncryptor(singleTransactionFragment.u0());
        }
        if (singleTransactionFragment.progressDialog2 == null) {
            singleTransactionFragment.progressDialog2 = new PreferenceStore(singleTransactionFragment.u0());
        }
        i.b.c.h_2 dialog2 = new d.i.a.c.o.b(singleTransactionFragment.u0(), R.style.Theme_HesabPay_Dialog).a();
        AccountReceiptBaseBinding accountReceiptBaseBinding = (AccountReceiptBaseBinding) AccountReceiptBaseBinding.g(LayoutInflater.from(singleTransactionFragment.u0()), R.layout.dialog_receipt, null, false, null);
        // use the receipt layout as the dialog's custom view
        AlertController controller = dialog2.c;
        controller.h = accountReceiptBaseBinding.d_5;
        controller.i_3 = 0;
        controller.n = false;
        // The dialog is shown before the request starts, so QrCodeCallback fills a layout that is
        // already visible and is handed the dialog.
        dialog2.show();
        HesabApiFactory.getInstance().createApi(singleTransactionFragment.u0()).getReceipt(singleTransactionFragment.progressDialog2.getEncryptedPayload(), string).y0(new QrCodeCallback(singleTransactionFragment, accountReceiptBaseBinding, dialog2));
    }

    public ReceiptDialogClickListener(SingleTransactionFragment singleTransactionFragment) {
        this.fragment = singleTransactionFragment;
    }
}

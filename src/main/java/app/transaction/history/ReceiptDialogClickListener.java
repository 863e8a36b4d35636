/*
 * Opens a receipt dialog for the current transaction on the single-transaction screen and fetches
 * the receipt. It lazily creates the fragment's encryptor and preference store, then immediately
 * shows the empty receipt layout in a themed Material dialog. Next it calls getReceipt with the
 * encrypted payload and the transaction id. QrCodeCallback gets both the binding and the already
 * visible dialog, so it can work on them when the reply arrives.
 */
package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.AccountReceiptBaseBinding;
import app.network2.HesabApiFactory;

import android.view.LayoutInflater;
import android.view.View;


public final class ReceiptDialogClickListener implements View.OnClickListener {
    public final SingleTransactionFragment fragment;

    @Override
    public final void onClick(View view) {
        SingleTransactionFragment singleTransactionFragment = this.fragment;
        String string = singleTransactionFragment.transaction.getId();
        // Creating these fields here also prepares them for AccountConfirmListener, which uses
        // both without a null check.
        if (singleTransactionFragment.loadingDialog == null) {
            singleTransactionFragment.loadingDialog = new HesabEncryptor(singleTransactionFragment.requireContext());
        }
        if (singleTransactionFragment.preferenceStore == null) {
            singleTransactionFragment.preferenceStore = new PreferenceStore(singleTransactionFragment.requireContext());
        }
        androidx.appcompat.app.AlertDialog dialog2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(singleTransactionFragment.requireContext(), R.style.Theme_HesabPay_Dialog).create();
        AccountReceiptBaseBinding accountReceiptBaseBinding = (AccountReceiptBaseBinding) AccountReceiptBaseBinding.inflateInternal(LayoutInflater.from(singleTransactionFragment.requireContext()), R.layout.dialog_receipt, null, false, null);
        // use the receipt layout as the dialog's custom view
        dialog2.setView(accountReceiptBaseBinding.getRoot());
        dialog2.show();
        // The transaction id goes into the request as a plain value, unlike the payment bodies,
        // which are encrypted.
        HesabApiFactory.getInstance().createApi(singleTransactionFragment.requireContext()).getReceipt(singleTransactionFragment.preferenceStore.getEncryptedPayload(), string).enqueue(new QrCodeCallback(singleTransactionFragment, accountReceiptBaseBinding, dialog2));
    }

    public ReceiptDialogClickListener(SingleTransactionFragment singleTransactionFragment) {
        this.fragment = singleTransactionFragment;
    }
}

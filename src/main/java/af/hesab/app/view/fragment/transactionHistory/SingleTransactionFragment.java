package af.hesab.app.view.fragment.transactionHistory;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.Transaction;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.databinding.TransactionDetailBaseBinding;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.dialogs.CardPaymentDialog;
import app.transaction.history.AccountConfirmListener;
import app.transaction.history.AccountLinkClickListener;
import app.transaction.history.ReceiptDialogClickListener;
import app.transaction.history.ShareTransactionClickListener;
import app.transaction.history.SingleAccountMatchPredicate;
import app.transaction.history.SingleAccountObserver;
import app.transaction.history.SingleErrorConsumer;
import app.transaction.history.SingleTransactionFragmentArgs;
import app.transaction.history.TransactionInfoClickListener;
import app.transaction.history.BackClickListener;
import app.util.AppUtils;

import l.b.a.b.f_2;

/**
 * Shows one transaction passed in the navigation arguments and wires the share, info, receipt and
 * account-link buttons for it.
 */
public class SingleTransactionFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    // Binds variables from XML to class.
    public TransactionDetailBaseBinding binding;
    // Holds the disposables.
    public l.b.a.c.a disposables = new l.b.a.c.a();
    // Stores shared preferences.
    public PreferenceStore preferenceStore;
    public HesabEncryptor loadingDialog;
    // Holds the received transaction.
    public Transaction transaction;
    // Holds the selected account.
    public Account selectedAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TransactionDetailBaseBinding) ViewDataBinding.g(inflater, R.layout.fragment_single_transaction, container, false, null);
        return binding.d_5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.b_3) disposables.e();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = this.e_3;
        // Without arguments nothing is bound: transaction stays null and no button gets a
        // listener.
        if (bundle != null) {
            SingleTransactionFragmentArgs args = SingleTransactionFragmentArgs.fromBundle(bundle);
            transaction = args.getTransaction();
            binding.setTransaction(transaction);
            preferenceStore = new PreferenceStore(u0());

            binding.noteText.setText(z().getString(R.string.transaction));

            binding.toolbar.setNavigationOnClickListener(BackClickListener.INSTANCE);
            binding.fourthButton.setOnClickListener(new ShareTransactionClickListener(this));
            binding.firstButton.setOnClickListener(new TransactionInfoClickListener(this));
            binding.secondButton.setOnClickListener(new ReceiptDialogClickListener(this));
            binding.thirdButton.setOnClickListener(new AccountLinkClickListener(this));

            LiveData accountListLiveData = ((MainActivity) t0()).viewModel.accountList;
            // The account list is read once, not observed. If it has no value yet, the link button
            // is hidden rather than shown later.
            if (accountListLiveData != null && accountListLiveData.d() != null) {
                l.b.a.c.b observer = f_2.b(((AccountList) accountListLiveData.d()).getAccounts())
                    .a(new SingleAccountMatchPredicate(this))
                        .g(l.b.a.g.a.a_4)
                        .c(l.b.a.a.a.b.a())
                    .d(
                        new SingleAccountObserver(this),
                            new SingleErrorConsumer(this), l.b.a.f.b.a.b);
                // Kept in disposables so this lookup is cleared along with the fragment's other
                // subscriptions.
                disposables.c(observer);
            } else {
                binding.thirdButton.setVisibility(View.GONE);
            }

            // Fee and balance stay visible only for transaction type 3. Every other type hides
            // both.
            if(transaction.getTransTypeId() != Integer.parseInt("3")) {
                binding.feeText.setVisibility(View.GONE);
                binding.balanceText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Tags the account with this transaction's payment type and id
     * and shows the payment dialog for it.
     * @param account The account to pay for.
     */
    public final void choosePaymentType(Account account) {
        // Created on the first call and reused on later ones.
        if (loadingDialog == null) loadingDialog = new HesabEncryptor(u0());

        // This changes the passed account itself. Its payment type is derived from this
        // transaction's type, and it carries this transaction's id, so the dialog's confirm
        // listener acts on this transaction.
        account.setPaymentType(AppUtils.mapAccountType(transaction.getTransTypeId()));
        account.setTransactionId(transaction.getId());
        CardPaymentDialog paymentDialog = new CardPaymentDialog(
            u0(), account, true, new AccountConfirmListener(this, account));
        paymentDialog.show();
    }



}

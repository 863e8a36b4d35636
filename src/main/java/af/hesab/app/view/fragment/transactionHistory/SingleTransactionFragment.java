/*
 * Shows one transaction from the history. onCreateView inflates the view, then onViewCreated reads
 * the transaction from the fragment arguments, binds it, and wires the toolbar and four buttons to
 * listener objects that receive this fragment. It also searches the activity's account list on a
 * background thread and delivers matches on the main thread to SingleAccountObserver; that
 * subscription is kept in disposables until onDestroy. choosePaymentType tags an account with this
 * transaction's data and opens CardPaymentDialog, so it needs onViewCreated to have set
 * transaction first.
 */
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

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class SingleTransactionFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    // Binds variables from XML to class.
    public TransactionDetailBaseBinding binding;
    // Holds the disposables.
    public CompositeDisposable disposables = new CompositeDisposable();
    // Stores shared preferences.
    public PreferenceStore preferenceStore;
    /**
     * Created on the first call of choosePaymentType and reused on later calls; it is null until
     * then.
     */
    public HesabEncryptor loadingDialog;
    // Holds the received transaction.
    public Transaction transaction;
    // Holds the selected account.
    public Account selectedAccount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = (TransactionDetailBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_single_transaction, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels the account search if it is still running, so SingleAccountObserver is
        // not called on a destroyed fragment.
        if (!disposables.isDisposed()) disposables.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // With no arguments nothing is bound or wired, and transaction stays null.
        if (bundle != null) {
            SingleTransactionFragmentArgs args = SingleTransactionFragmentArgs.fromBundle(bundle);
            transaction = args.getTransaction();
            binding.setTransaction(transaction);
            preferenceStore = new PreferenceStore(requireContext());

            binding.noteText.setText(getResources().getString(R.string.transaction));

            binding.toolbar.setNavigationOnClickListener(BackClickListener.INSTANCE);
            binding.fourthButton.setOnClickListener(new ShareTransactionClickListener(this));
            binding.firstButton.setOnClickListener(new TransactionInfoClickListener(this));
            binding.secondButton.setOnClickListener(new ReceiptDialogClickListener(this));
            binding.thirdButton.setOnClickListener(new AccountLinkClickListener(this));

            // The list comes from the activity's view model, so this cast requires the fragment to
            // be hosted by MainActivity.
            LiveData accountListLiveData = ((MainActivity) requireActivity()).viewModel.accountList;
            // The search runs only when a list is already loaded, and it reads the current value
            // once without following later changes; with no list, the third button is hidden along
            // with its account-link listener.
            if (accountListLiveData != null && accountListLiveData.getValue() != null) {
                // Filtering runs on a computation thread and results arrive on the main thread, so
                // SingleAccountObserver may update views; completion does nothing, and errors go
                // to SingleErrorConsumer.
                Disposable observer = Observable.fromIterable(((AccountList) accountListLiveData.getValue()).getAccounts())
                    .filter(new SingleAccountMatchPredicate(this))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        new SingleAccountObserver(this),
                            new SingleErrorConsumer(this), Functions.EMPTY_ACTION);
                disposables.add(observer);
            } else {
                binding.thirdButton.setVisibility(View.GONE);
            }

            // Only a transaction whose type id equals 3 keeps the fee and balance lines; for any
            // other id both are removed from the layout.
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
        if (loadingDialog == null) loadingDialog = new HesabEncryptor(requireContext());

        // The account is changed in place, so the same object reaches both the dialog and
        // AccountConfirmListener, with its payment type mapped from the transaction type and its
        // transaction id set.
        account.setPaymentType(AppUtils.mapAccountType(transaction.getTransTypeId()));
        account.setTransactionId(transaction.getId());
        CardPaymentDialog paymentDialog = new CardPaymentDialog(
            requireContext(), account, true, new AccountConfirmListener(this, account));
        paymentDialog.show();
    }



}

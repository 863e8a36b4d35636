/*
 * Pays a bill to one organization, which arrives in the navigation arguments. onViewCreated sets
 * up helpers and the wallet selector, then fetchOrganizationAccounts asks the server for that
 * organization's bank accounts. OrgAccountsCallback decrypts the reply into orgAccounts and calls
 * loadOrgAccounts, which uses an RxJava filter to set selectedBank. compositeDisposable holds that
 * filter's subscription and is cleared before each new run and when the view is destroyed.
 * showPaymentDialog opens the card payment dialog for the chosen account.
 */
package af.hesab.app.view.fragment.payBills;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import com.google.gson.Gson;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.BillOrganizationAccounts;
import af.hesab.app.model.BillOrganizations;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;


import app.adapter.AccountSpinnerAdapter;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.InternetBillPaymentBinding;
import app.dialogs.CardPaymentDialog;
import app.network2.HesabApiFactory;
import app.payBills.listeners.BillOrganizationSelectAction;
import app.payBills.listeners.MatchingOrgAccountPredicate;
import app.payBills.listeners.NavigateUpClickListener;
import app.payBills.listeners.PaySingleTagBillConfirmListener;
import app.payBills.listeners.PaySingleTagBillFragmentArgs;
import app.payBills.listeners.PaySingleTagBillInfoClickListener;
import app.payBills.listeners.PaySingleTagBillItemClickListener;
import app.payBills.listeners.PaySingleTagBillPayClickListener;
import app.util.AppUtils;

import java.util.List;



public class PaySingleTagBillFragment extends HesabBaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public InternetBillPaymentBinding binding;
    public List<Account> accounts;
    /**
     * Index of the account flagged default; it stays 0 when none is flagged.
     */
    public int selectedAccountIndex;
    public PreferenceStore sessionHelper;
    public HesabEncryptor cryptoHelper;
    /**
     * Filled by OrgAccountsCallback just before it calls loadOrgAccounts, which reads it.
     */
    public BillOrganizationAccounts orgAccounts;
    /**
     * Null until the filter emits a match; if several accounts match, the last one emitted stays
     * selected.
     */
    public BillOrganizationAccounts.OrgBank selectedBank;
    public BillOrganizations.BillOrganization selectedOrganization;

    /**
     * Holds the loadOrgAccounts subscription so that a new run or onDestroyView can dispose it.
     */
    public CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        binding = InternetBillPaymentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * The result arrives asynchronously: accounts are streamed on the io scheduler and observed on
     * the main thread, so selectedBank is still null when this method returns and is set on the
     * main thread. If nothing matches MatchingOrgAccountPredicate, it stays null.
     */
    public final void loadOrgAccounts() {
        // select organization payment Account
        selectedBank = null;
        // Disposes any earlier run so it cannot write a bank into selectedBank after the reset
        // above.
        compositeDisposable.clear();
        Observable.fromIterable(orgAccounts.getOrgAccounts())
            .filter(new MatchingOrgAccountPredicate(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BillOrganizationAccounts.OrgBank>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    Log.i("SingleTagBill", "onSubscribe: ");
                    // Registering the disposable is what lets clear() stop this stream.
                    compositeDisposable.add(disposable);
                }

                @Override
                public void onNext(BillOrganizationAccounts.OrgBank bank) {
                    Log.i("SingleTagBill", "onNext: " + bank.getAccountNo());
                    selectedBank = bank;
                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged, so selectedBank keeps null or the last match made
                    // before the error.
                    Log.i("SingleTagBill", "onError: ");
                }

                @Override
                public void onComplete() {
                    Log.i("SingleTagBill", "onComplete: ");
                }
            });
    }

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState) {
        // initialize all components
        sessionHelper = new PreferenceStore(requireContext());
        cryptoHelper = new HesabEncryptor(requireContext());

        // back button navigation
        binding.toolbar.setNavigationOnClickListener(NavigateUpClickListener.instance);

        // get bill Organization object
        Bundle args = getArguments();
        if (args != null) {
            PaySingleTagBillFragmentArgs billArgs = PaySingleTagBillFragmentArgs.fromBundle(args);
            selectedOrganization = billArgs.getBillOrganization();
            // The organization from the arguments is the one fetchOrganizationAccounts requests
            // below.
            binding.titleText.setText(selectedOrganization.getBusinessName());
        }

        // accounts list for billing dialog
        MainActivity activity = (MainActivity) requireActivity();
        AccountList accountList = activity.viewModel.accountList.getValue();
        if (accountList != null) {
            accounts = accountList.getAccounts();
            ArrayAdapter<Account> accountArrayAdapter = new AccountSpinnerAdapter(requireContext(), R.layout.item_wallet_selector, accounts);
            binding.walletSelector.setAdapter(accountArrayAdapter);
            // When several accounts carry the flag, the last one wins for both the hint and
            // selectedAccountIndex.
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getDefaultAccount() == 1) {
                    binding.walletSelector.setHint(accountArrayAdapter.getItem(i).toString());
                    selectedAccountIndex = i;
                }
            }
            binding.walletSelector.setOnItemClickListener(new PaySingleTagBillItemClickListener(this));
        }

        // get organization's accounts from server
        fetchOrganizationAccounts(selectedOrganization);

        // setupListeners
        binding.payButton.setOnClickListener(new PaySingleTagBillPayClickListener(this));
        binding.infoButton.setOnClickListener(new PaySingleTagBillInfoClickListener(this));
    }

    @Override
    public void onDestroyView() {
        // Clearing first keeps the stream from calling back into the fragment after its view is
        // gone.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    /**
     * Shows the progress dialog and sends the session payload with the organization id;
     * OrgAccountsCallback hides the dialog.
     */
    public final void fetchOrganizationAccounts(BillOrganizations.BillOrganization organization) {
        showProgressDialog();
        HesabApiFactory.getInstance().createApi(requireContext())
            .getOrganizationAccounts(sessionHelper.getEncryptedPayload(), organization.getId())
            .enqueue(new OrgAccountsCallback(this, organization));
    }

    /** The answer to getOrganizationAccounts; its retry action reaches the fragment through it. */
    public static final class OrgAccountsCallback implements Callback<HesabResponseBody> {
        /**
         * The fragment whose fields and dialogs the callback updates.
         */
        public final PaySingleTagBillFragment fragment;
        /**
         * Kept so that a retry action can be built for the same organization.
         */
        public final BillOrganizations.BillOrganization organization;

        public OrgAccountsCallback(PaySingleTagBillFragment fragment, BillOrganizations.BillOrganization organization) {
            this.fragment = fragment;
            this.organization = organization;
        }

        /**
         * Success decodes the accounts and runs the filter. An error body shows the parsed error
         * with the HTTP code and no retry. If both body and error body are null, only the progress
         * dialog is hidden.
         */
        @Override
        public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
            fragment.hideProgressDialog();
            // If response.body() is present but not successful and response.errorBody() is null, the progress
            // dialog is hidden and its message is shown with a retry.
            if (response.body() != null && response.body().isSuccess()) {
                // The data field is encrypted and must be decrypted before Gson maps it onto
                // BillOrganizationAccounts.
                fragment.orgAccounts = new Gson().fromJson(fragment.cryptoHelper.decrypt(response.body().getData()), BillOrganizationAccounts.class);
                // select the matching organization account
                fragment.loadOrgAccounts();
            } else if (response.errorBody() != null) {
                fragment.showErrorDialog(AppUtils.getErrorString(response.errorBody()), response.code());
            } else if (response.body() != null) {
                fragment.showErrorDialogWithRetry(response.body().getMessage(), response.body().getStatusCode(),
                        new BillOrganizationSelectAction(this, organization));
            }
        }

        @Override
        public void onFailure(Call<HesabResponseBody> call, Throwable t) {
            // Transport failures also get a retry action tied to the same organization.
            fragment.handleUnknownError(t, new BillOrganizationSelectAction(this, organization));
        }
    }

    public final void showPaymentDialog(Account selectedAccount) {
        // This changes the Account object passed in, not a copy, so the confirm listener sees
        // payment type 2 on the same instance.
        selectedAccount.setPaymentType(2);
        new CardPaymentDialog(requireContext(), selectedAccount, true, new PaySingleTagBillConfirmListener(this, selectedAccount)).show();
    }
}

/*
 * Pays a tax bill from a chosen wallet. onViewCreated fills the wallet selector from the
 * activity's account list, then loadTaxBillTypes fetches the tax types and wires the bill-details
 * button. TaxesOwner decrypts the reply into a list for the type dropdown, or offers a retry
 * dialog through listeners that hold it. The other buttons and selectors are handled by listener
 * objects that receive the fragment.
 */
package af.hesab.app.view.fragment.payBills;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.Bill;
import af.hesab.app.model.TaxBillType;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;


import app.adapter.AccountSpinnerAdapter;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.TaxPaymentBindingBase;
import app.network2.HesabApiFactory;
import app.payBills.listeners.TaxesGetBillDetailsClickListener;
import app.payBills.listeners.TaxesHideKeyboardClickListener;
import app.payBills.listeners.TaxesInfoClickListener;
import app.payBills.listeners.TaxesPayClickListener;
import app.payBills.listeners.TaxesRefreshListener;
import app.payBills.listeners.TaxesRetryListener;
import app.payBills.listeners.TaxesSpinnerSelectListener;
import app.payBills.listeners.TaxesTypeSelectListener;
import app.payBills.listeners.TaxesUpdateListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;


/**
 * Taxes billing handling and view
 */
public class PayTaxesFragment extends HesabBaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public TaxPaymentBindingBase binding;
    public List<Account> accounts;
    /**
     * Position of the account flagged default; it stays 0 if none is flagged.
     */
    public int defaultAccountIndex;
    public PreferenceStore sessionHelper;
    public HesabEncryptor cryptoHelper;
    public Resources resources;
    public Bill bill;
    public int selectedIndex;
    /**
     * Replaced on each successful load; only then is a new taxAdapter built from it.
     */
    public ArrayList<TaxBillType> taxBillTypes;
    public ArrayAdapter<TaxBillType> taxAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = TaxPaymentBindingBase.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * API call for loading all types of taxes available
     */
    public final void loadTaxBillTypes() {
        // send server request to load tax bill types
        showProgressDialog();
        // Recreated on each call, retries included, and TaxesOwner decrypts through
        // fragment.cryptoHelper, so both must be set before the request is sent.
        sessionHelper = new PreferenceStore(requireContext());
        cryptoHelper = new HesabEncryptor(requireContext());
        // This request carries only the session payload; TaxesOwner hides the progress dialog.
        HesabApiFactory.getInstance().createApi(requireContext())
            .getTaxBillTypes(sessionHelper.getEncryptedPayload())
            .enqueue(new TaxesOwner(this));
        // action button to get bill information
        binding.btnPayTaxGetDetails.setOnClickListener(new TaxesGetBillDetailsClickListener(this));
    }

    /** The answer to getTaxBillTypes; its retry actions reach the fragment through it. */
    public static final class TaxesOwner implements Callback<HesabResponseBody> {
        /**
         * Reached by the retry listeners through this callback, so that they can act on the
         * fragment again.
         */
        public final PayTaxesFragment fragment;

        public TaxesOwner(PayTaxesFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
            fragment.hideProgressDialog();
            // If both response.body() and response.errorBody() are null, the progress dialog is hidden and no
            // message appears.
            if (response.body() != null) {
                Log.i("FragTaxes", "onResponse: " + response.body().toString());
                if (response.body().isSucceed()) {
                    // Generic types are erased at runtime, so the TypeToken gives Gson the full
                    // ArrayList<TaxBillType> type and lets it build TaxBillType elements.
                    Type taxBillTypeListType = new TypeToken<ArrayList<TaxBillType>>() {
                    }.getType();
                    fragment.taxBillTypes = (ArrayList<TaxBillType>) new Gson().fromJson(fragment.cryptoHelper.decrypt(response.body().getData()), taxBillTypeListType);
                    // Gson returns null for empty or JSON null input; in that case the dropdown
                    // keeps its previous adapter, if it has one.
                    if (fragment.taxBillTypes != null) {
                        // ArrayAdapter shows each TaxBillType by its toString() in the
                        // item_dropdown row.
                        fragment.taxAdapter = new ArrayAdapter<TaxBillType>(fragment.requireContext(), R.layout.item_dropdown, fragment.taxBillTypes);
                        fragment.binding.atvPayTaxesBillTypeSelector.setAdapter(fragment.taxAdapter);
                    }
                } else {
                    fragment.showErrorDialogWithRetry(response.body().getMessage(),
                        response.body().getStatusCode(), new TaxesUpdateListener(this));
                }
            } else if (response.errorBody() != null) {
                fragment.showErrorDialogWithRetry(fragment.requireContext().getResources().getString(R.string.server_error),
                    response.code(), new TaxesRefreshListener(this));
            }
        }

        @Override
        public void onFailure(Call<HesabResponseBody> call, Throwable t) {
            // On a transport failure, handleUnknownError gets a retry that goes through this
            // callback.
            fragment.handleUnknownError(t, new TaxesRetryListener(this));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Cached once for the listeners that receive the fragment.
        resources = requireContext().getResources();
        // setup default account
        MainActivity activity = (MainActivity) requireActivity();
        AccountList accountList = activity.viewModel.accountList.getValue();
        if (accountList != null) {
            accounts = accountList.getAccounts();
            // attach adapter to account spinner
            ArrayAdapter<Account> spinnerArrayAdapter = new AccountSpinnerAdapter(requireContext(), R.layout.item_wallet_selector, accounts);
            binding.atvPayTaxesWalletSelector.setAdapter(spinnerArrayAdapter);
            // set default account
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getDefaultAccount() == 1) {
                    binding.atvPayTaxesWalletSelector.setHint(spinnerArrayAdapter.getItem(i).toString());
                    defaultAccountIndex = i;
                }
            }
            // account list spinner selection event handling
            binding.atvPayTaxesWalletSelector.setOnItemClickListener(new TaxesSpinnerSelectListener(this));
        }
        // load tax bill types
        loadTaxBillTypes();

        // toolbar navigation listener
        binding.tbPayTaxesFragActionBar.setNavigationOnClickListener(new TaxesHideKeyboardClickListener(this));

        // tax type selection
        binding.atvPayTaxesBillTypeSelector.setOnItemClickListener(new TaxesTypeSelectListener(this));

        // pay button listener
        binding.btnTaxPaymentPay.setOnClickListener(new TaxesPayClickListener(this));

        // set click listener for info button
        binding.btnFragInfo.setOnClickListener(new TaxesInfoClickListener(this));
    }
}

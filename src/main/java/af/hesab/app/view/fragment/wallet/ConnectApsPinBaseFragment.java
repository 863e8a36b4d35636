/*
 * Connects a card to the wallet for a bank chosen on the previous screen. The flow matches
 * ConnectAPSFragment, but it uses a different layout and a stricter CVV rule, and builds the
 * expiry with AppUtils.swapMonthYear. addAccount validates the form, serializes and encrypts an
 * AccountRQB, and sends it with this fragment as the Retrofit callback. onResponse hands every
 * reply to handleResponse with ConnectApsPinCallback as the retry. A non-empty result is parsed
 * into the activity's account list, followed by navigation to the wallets screen and a toast.
 * apiClient and requestFactory are not assigned in this file.
 */
package af.hesab.app.view.fragment.wallet;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.network.models.app.AccountRQB;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.gson.Gson;

import app.databinding.AddCardBinding;
import app.network2.HesabApiFactory;
import app.common.util.PreferenceStore;
import app.common.util.HesabEncryptor;
import app.ui.listeners.ConnectToWalletsDirections;
import app.view.listener.wallet.ConnectApsBackClickListener;
import app.view.listener.wallet.ConnectApsInfoClickListener;
import app.view.listener.wallet.ConnectApsPinCallback;
import app.view.listener.wallet.ConnectApsSetupClickListener;
import app.view.listener.wallet.ConnectMPaisaFragmentArgs;
import app.util.AppUtils;

import androidx.navigation.Navigation;

import java.util.Locale;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ConnectApsPinBaseFragment extends HesabBaseFragment implements Callback<HesabResponseBody> {

    public static final int NO_STATUS_CODE = 0;

    public AddCardBinding binding;
    public Resources resources;
    public AvailableAccounts.Bank bank;
    public PreferenceStore apiClient;
    public HesabEncryptor requestFactory;

    public ConnectApsPinBaseFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AddCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect_azizi, container, false, null);
        return binding.getRoot();
    }

    /**
     * Checks stop at the first failure and show one dialog; the request is sent only when all of
     * them pass.
     */
    public final void addAccount() {
        Log.i("AziziFragment", "addAccount: Account " + bank.toString());
        String cardNumber = binding.cardDetails.getCardNumberInput().getEditableText().toString();
        String cvv = binding.cardDetails.getCardCvvNumberInput().getEditableText().toString();
        String date = binding.cardDetails.getCardExpirationDateInput().getEditableText().toString();
        String name = binding.tieConnectAccountCardHolderName.getEditableText().toString();
        boolean radioAccount = binding.rbConnectAccountCurrencyAFN.isChecked();
        int accountType = radioAccount ? 1 : 2;

        boolean isDefault = binding.cbConnectAccountDefault.isChecked();

        int isDefInt = isDefault ? 1 : 0;
        boolean valid = true;
        String[] data = {cardNumber, date, cvv, name};
        // Exactly sixteen characters, which also makes the six-character prefix lookup below
        // possible.
        if (data[0].length() != 16) {
            valid = false;
            String error = resources.getString(R.string.invalid_card_number);
            showErrorDialog(error, 0);
        } else if (!bank.getId().equals(
                AppUtils.getBankIdsByBin().get(data[0].substring(0, 6))
        )) {
            valid = false;
            String error = String.format(
                    Locale.getDefault(),
                    resources.getString(R.string._invalid_bank_card),
                    bank.getName()
            );
            showErrorDialog(error, 0);
        } else if (data[1].length() < 4) {
            valid = false;
            String error = resources.getString(R.string.invalid_expiry_date);
            showErrorDialog(error, 0);
        } else if (data[2].length() < 4) {
            valid = false;
            String error = resources.getString(R.string.invalid_cvv);
            showErrorDialog(error, 0);
        } else if (data[3].length() < 3) {
            valid = false;
            String error = resources.getString(R.string.invalid_holder_name);
            showErrorDialog(error, 0);
        }
        if (valid) {
            showProgressDialog();
            // Argument order differs from ConnectAPSFragment: the constant 5 comes before the bank
            // id, and the expiry comes from AppUtils.swapMonthYear instead of manual substrings.
            AccountRQB accountRQB = new AccountRQB(
                    bank.getTransRouteId(),
                    5,
                    String.valueOf(bank.getId()),
                    cardNumber,
                    AppUtils.swapMonthYear(date),
                    isDefInt,
                    accountType,
                    cvv,
                    name
            );
            Gson jsonParser = new Gson();
            String data1 = jsonParser.toJson(accountRQB);
            // The serialized request is encrypted whole before sending, and the encrypted session
            // payload travels alongside it.
            String encodedData = requestFactory.encrypt(data1);
            String encodedPayload = apiClient.getEncryptedPayload();
            HesabApiFactory.getInstance().createApi(requireContext()).connectAccount(encodedPayload, encodedData).enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        // The screen was left or recreated while the request ran: no view to answer on.
        if (getActivity() == null) return;
        // Successful and failed replies alike go through handleResponse, with
        // ConnectApsPinCallback as the retry. An empty string means there is nothing to apply
        // here.
        String json = handleResponse(response, requestFactory, new ConnectApsPinCallback(this));
        if (!json.isEmpty()) {
            Gson jsonParser = new Gson();
            AccountList accounts = jsonParser.fromJson(json, AccountList.class);
            ((MainActivity) requireActivity()).updateAccounts(accounts);
            // Runs after updateAccounts, so the wallets screen already holds the parsed list.
            Navigation.findNavController(binding.getRoot()).navigate(ConnectToWalletsDirections.toWallets());
            AppUtils.showToastBottom(requireContext(), resources.getString(R.string.new_account_connected), 0);
        }
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        // The screen was left or recreated while the request ran: no view to answer on.
        if (getActivity() == null) return;
        // Failures go to handleNetworkError, which is given no retry action.
        handleNetworkError(t);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resources = requireContext().getResources();
        // Arguments are optional here. Without them bank stays null, and setBank below receives
        // null.
        if (getArguments() != null) {
            bank = ConnectMPaisaFragmentArgs.fromBundle(getArguments()).getAccount();
        }
        binding.includeHeader.actionbarTitle.setText(resources.getString(R.string.connect_account));
        binding.includeHeader.actionbarContainer.setNavigationOnClickListener(new ConnectApsBackClickListener(this));
        binding.availableAccounts.setBank(bank);
        binding.btnConnectAccountGo.setOnClickListener(new ConnectApsSetupClickListener(this));
        binding.includeHeader.actionbarBack.setOnClickListener(new ConnectApsInfoClickListener(this));
    }
}

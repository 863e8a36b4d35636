/*
 * Connects a bank card to the user's wallet. The selected bank comes from the navigation arguments
 * in onViewCreated. addAccount reads the card form and validates it field by field, then
 * serializes an AccountRQB with Gson, encrypts it with requestFactory and sends it with
 * apiClient's encrypted payload. The fragment is its own Retrofit callback. On success it updates
 * the activity's accounts from the returned JSON, moves to the wallets screen and shows a toast.
 * Server rejections and transport failures offer addAccount again as the retry. apiClient and
 * requestFactory are not assigned in this file, so they must be set before addAccount sends
 * anything.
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

import app.databinding.ConnectAccountBinding2;
import app.network2.HesabApiFactory;
import app.common.util.PreferenceStore;
import app.common.util.HesabEncryptor;
import app.ui.listeners.ConnectToWalletsDirections;
import app.view.listener.wallet.ConnectApsInfoListener;
import app.view.listener.wallet.ConnectApsInitListener;
import app.view.listener.wallet.ConnectApsNavListener;
import app.view.listener.wallet.ConnectMPaisaFragmentArgs;
import app.util.AppUtils;

import androidx.navigation.Navigation;

import java.util.Locale;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public class ConnectAPSFragment extends HesabBaseFragment implements Callback<HesabResponseBody> {

    public static final int NO_STATUS_CODE = 0;

    public ConnectAccountBinding2 binding;
    public Resources resources;
    public AvailableAccounts.Bank bank;
    public PreferenceStore apiClient;
    public HesabEncryptor requestFactory;

    public ConnectAPSFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = (ConnectAccountBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect_aps, container, false, null);
        return binding.getRoot();
    }

    /**
     * The checks run in a fixed order, and only the first failing one shows a dialog. The request
     * is built only when every check passes.
     */
    public final void addAccount() {
        Log.i("FragAPS", "addAccount: Account " + bank.toString());
        String cardNumber = binding.cardDetails.getCardNumberInput().getEditableText().toString();
        String date = binding.cardDetails.getCardExpirationDateInput().getEditableText().toString();
        String cvv = binding.cardDetails.getCardCvvNumberInput().getEditableText().toString();
        String name = binding.tieConnectAccountCardHolderName.getEditableText().toString();
        boolean radioAccount = binding.rbConnectAccountCurrencyAFN.isChecked();
        // A checked AFN radio button gives account type 1; any other choice gives 2.
        int accountType = radioAccount ? 1 : 2;

        boolean isDefault = binding.cbConnectAccountDefault.isChecked();

        int isDefInt = isDefault ? 1 : 0;
        boolean valid = true;
        String[] data = {cardNumber, date, cvv, name};
        // Exactly sixteen characters are required. Passing this check also guarantees that
        // substring(0, 6) below has enough characters.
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
        } else if (data[2].length() < 3) {
            valid = false;
            String error = resources.getString(R.string.invalid_cvv);
            showErrorDialog(error, 0);
        } else if (data[3].length() < 3) {
            valid = false;
            String error = resources.getString(R.string.invalid_holder_name);
            showErrorDialog(error, 0);
        }
        // Reached only when no check failed, so exactly one outcome dialog or request happens per
        // call.
        if (valid) {
            showProgressDialog();
            // expiry date is sent with year and month swapped
            String formattedExpDate = date.substring(2, 4) + date.substring(0, 2);
            // Arguments follow this constructor's order: route id, bank id as a string, 5, card,
            // default flag, type, CVV, expiry, name. The PIN-based fragment calls a different
            // AccountRQB constructor order.
            AccountRQB accountRQB = new AccountRQB(
                    bank.getTransRouteId(),
                    String.valueOf(bank.getId()),
                    5,
                    cardNumber,
                    isDefInt,
                    accountType,
                    cvv,
                    formattedExpDate,
                    name
            );
            // The whole request object is serialized and then encrypted; no card field is sent in
            // plain JSON.
            String jsonRequestBodyElements = new Gson().toJson(accountRQB);
            HesabApiFactory.getInstance().createApi(requireContext())
                    .connectAccount(apiClient.getEncryptedPayload(), requestFactory.encrypt(jsonRequestBodyElements)).enqueue(this);
        }
    }

    @Override
    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
        // The screen was left or recreated while the request ran: no view to answer on.
        if (getActivity() == null) return;
        hideProgressDialog();
        if (response.body() != null) {
            if (response.body().isSucceed()) {
                // handleResponse receives requestFactory for the reply and addAccount as its
                // retry. An empty result string means this method does nothing more.
                String json = handleResponse(response, requestFactory, this::addAccount);
                if (!json.isEmpty()) {
                    Gson jsonParser = new Gson();
                    AccountList accounts = jsonParser.fromJson(json, AccountList.class);
                    ((MainActivity) requireActivity()).updateAccounts(accounts);
                    // Navigation happens after updateAccounts, so the wallets screen opens with
                    // the new account list already set.
                    Navigation.findNavController(binding.getRoot())
                            .navigate(ConnectToWalletsDirections.toWallets());
                    AppUtils.showToastBottom(requireContext(), resources.getString(R.string.new_account_connected), 0);
                }
            } else {
                // The retry calls addAccount again, which re-reads and re-validates the form as it
                // stands at that moment.
                showErrorDialogWithRetry(response.body().getMessage(), response.body().getStatusCode(), this::addAccount);
            }
        } else if (response.errorBody() != null) {
            // An HTTP error with an error body is logged, then shown with status 0 and no retry.
            Log.i("FragAPS", "onResponse: Error Body ->  " + AppUtils.getErrorString(response.errorBody()));
            showErrorDialog(AppUtils.getErrorString(response.errorBody()), 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resources = requireContext().getResources();
        // fromBundle is given getArguments() with no null check here, unlike the PIN fragment.
        // bank must be set before addAccount runs, since that method logs it and compares its id.
        bank = ConnectMPaisaFragmentArgs.fromBundle(getArguments()).getAccount();
        binding.includeHeader.actionbarTitle.setText(resources.getString(R.string.connect_account));
        binding.includeHeader.actionbarContainer.setNavigationOnClickListener(new ConnectApsNavListener(this));
        binding.availableAccounts.setBank(bank);
        binding.btnConnectAccountGo.setOnClickListener(new ConnectApsInitListener(this));
        // The info listener is attached to the header's back view, while the toolbar navigation
        // gets its own listener.
        binding.includeHeader.actionbarBack.setOnClickListener(new ConnectApsInfoListener(this));
    }

    @Override
    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
        // The screen was left or recreated while the request ran: no view to answer on.
        if (getActivity() == null) return;
        handleUnknownError(t, this::addAccount);
    }
}

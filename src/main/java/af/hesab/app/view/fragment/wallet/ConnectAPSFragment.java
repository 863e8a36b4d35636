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

import d.i.c.k_2;

import client.mobile.app.databinding.AibAccountState;
import app.network2.HesabApiFactory;
import app.common.util.PreferenceStore;
import app.common.util.HesabEncryptor;
import app.ui.listeners.ConnectToWalletsDirections;
import app.view.listener.wallet.ConnectApsInfoListener;
import app.view.listener.wallet.ConnectApsInitListener;
import app.view.listener.wallet.ConnectApsNavListener;
import app.view.listener.wallet.ConnectMPaisaFragmentArgs;
import app.util.AppUtils;

import i.h.b.e;

import java.util.Locale;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Card-linking screen for the bank passed in the navigation arguments. The fragment is its own
 * callback for the connect request.
 */
public class ConnectAPSFragment extends HesabBaseFragment implements f_2<HesabResponseBody> {

    public static final int NO_STATUS_CODE = 0;

    public AibAccountState binding;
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
        binding = (AibAccountState) ViewDataBinding.g(inflater, R.layout.fragment_connect_aps, container, false, null);
        return binding.d_5;
    }

    /**
     * Checks run in order and only the first failure is reported. Nothing is sent unless every
     * check passes.
     */
    public final void addAccount() {
        Log.i("FragAPS", "addAccount: Account " + bank.toString());
        String cardNumber = binding.cardInput.getCardNumberInput().getEditableText().toString();
        String date = binding.cardInput.getCardExpirationDateInput().getEditableText().toString();
        String cvv = binding.cardInput.getCardCvvNumberInput().getEditableText().toString();
        String name = binding.holderNameInput.getEditableText().toString();
        boolean radioAccount = binding.accountTypeRadio.isChecked();
        // A checked radio gives account type 1, otherwise 2.
        int accountType = radioAccount ? 1 : 2;

        boolean isDefault = binding.defaultCheckBox.isChecked();

        int isDefInt = isDefault ? 1 : 0;
        boolean valid = true;
        String[] data = {cardNumber, date, cvv, name};
        // The length check must come first: the bank check takes the first six digits and would
        // throw on shorter input. An unknown six-digit prefix maps to no id, fails the comparison
        // and shows the wrong-bank error.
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
        if (valid) {
            showProgressDialog();
            // expiry date is sent with year and month swapped
            String formattedExpDate = date.substring(2, 4) + date.substring(0, 2);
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
            String jsonRequestBodyElements = new k_2().g(accountRQB);
            HesabApiFactory.getInstance().createApi(u0())
                    .connectAccount(apiClient.getEncryptedPayload(), requestFactory.encrypt(jsonRequestBodyElements)).y0(this);
        }
    }

    @Override
    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
        hideProgressDialog();
        if (response.b != null) {
            if (response.b.isSucceed()) {
                // A retry calls addAccount again, which rereads the form, so edits made since the
                // first attempt are sent. An empty result leaves the user on this screen.
                String json = handleResponse(response, requestFactory, this::addAccount);
                if (!json.isEmpty()) {
                    k_2 jsonParser = new k_2();
                    AccountList accounts = jsonParser.b(json, AccountList.class);
                    ((MainActivity) t0()).updateAccounts(accounts);
                    e.w(binding.d_5)
                            .f(ConnectToWalletsDirections.actionToWallets());
                    AppUtils.showToastBottom(u0(), resources.getString(R.string.new_account_connected), 0);
                }
            } else {
                showErrorDialogWithRetry(response.b.getMessage(), response.b.getStatusCode(), this::addAccount);
            }
        } else if (response.c != null) {
            Log.i("FragAPS", "onResponse: Error Body ->  " + AppUtils.getErrorString(response.c));
            showErrorDialog(AppUtils.getErrorString(response.c), 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resources = u0().getResources();
        bank = ConnectMPaisaFragmentArgs.fromBundle(e_3).getBank();
        binding.header.title.setText(resources.getString(R.string.connect_account));
        binding.header.toolbar.setNavigationOnClickListener(new ConnectApsNavListener(this));
        binding.bankInfo.setBank(bank);
        binding.submitButton.setOnClickListener(new ConnectApsInitListener(this));
        binding.header.infoButton.setOnClickListener(new ConnectApsInfoListener(this));
    }

    @Override
    public void g(d_2<HesabResponseBody> call, Throwable t) {
        // Transport failures offer the same retry through addAccount.
        handleUnknownError(t, this::addAccount);
    }
}

package af.hesab.app.view.fragment;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.HesabConfig;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;

import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.BasePaymentFragBinding;
import app.dialogs.CardPaymentDialog;
import app.network2.HesabApiFactory;
import app.ui.listeners.AccountChangedObserver;
import app.ui.listeners.AirtimeAccountsObserver;
import app.ui.listeners.AirtimeClickListener;
import app.ui.listeners.AirtimeInfoClickListener;
import app.ui.listeners.AirtimeNavigateClick;
import app.ui.listeners.AirtimeSubmitClick;
import app.ui.listeners.AirtimeTelecomConsumer;
import app.ui.listeners.BankPaymentConfirmListener;
import app.ui.listeners.BuyAirtimeConfigObserver;
import app.ui.listeners.BuyAirtimeRefresh;
import app.ui.listeners.CurrencyTextWatcher;
import app.ui.listeners.TelecomBindObserver;
import app.ui.listeners.TelecomCodeFilter;
import app.util.AppUtils;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Airtime top-up of a phone: the telecom comes from the number's prefix, the amount must lie in the
 * telecom's range. An account with router 0 hands the payment to another screen; any other pays
 * from the wallet (submitAirtime) once the account's PIN is given.
 */
public class BuyAirtimeFragment extends HesabBaseFragment {
    public static final int DEFAULT_INDEX = 0;
    public BasePaymentFragBinding binding;
    public EditText amountInput;
    public EditText phoneInput;
    public TextView exchangeRateText;
    public MotionLayout airtimeView;
    public int telecomId;
    public List<HesabConfig.Telecom> telecomList;
    public List<HesabConfig.Telecom> telecoms;
    public Map<Integer, HesabConfig.Telecom> telecomMap;
    public float minAmount;
    public float maxAmount;
    /** The form step: 1 once the amount step is done. */
    public int payType;
    public Account airtimeAccount;
    public List<Account> accounts;
    public CurrencyTextWatcher currencyTextWatcher;
    public HesabEncryptor encryptor;
    public PreferenceStore prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_buy_airtime, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        amountInput = binding.tiePaymentFragAmount;
        phoneInput = binding.tiePaymentFragNumber;
        exchangeRateText = binding.tvPaymentFragAmountExRate;
        airtimeView = binding.llPaymentFragment;
        encryptor = new HesabEncryptor(requireContext());
        prefs = new PreferenceStore(requireContext());
        binding.tbAirtimeFragActionBar.setNavigationOnClickListener(new AirtimeNavigateClick(this));
        binding.btnFragInfo.setOnClickListener(new AirtimeInfoClickListener(this));
        binding.btnPaymentFragNext.setOnClickListener(new AirtimeSubmitClick(this));
        binding.btnPaymentFragBack.setOnClickListener(new AirtimeClickListener(this));
        refresh();
    }

    /** Loads the config (telecoms, rates) and the accounts into the form. */
    public void refresh() {
        if (!AppUtils.isNetworkAvailable()) {
            showErrorDialogWithRetry(getString(R.string.no_active_network_connection), 1001, new BuyAirtimeRefresh(this));
            return;
        }
        MainActivity activity = (MainActivity) requireActivity();
        activity.viewModel.config.observe(getViewLifecycleOwner(), new BuyAirtimeConfigObserver(this));
        activity.viewModel.config.observe(getViewLifecycleOwner(), new TelecomBindObserver(this));
        getAccountListLiveData().observe(getViewLifecycleOwner(), new AirtimeAccountsObserver(this));
        selectedAccount.observe(getViewLifecycleOwner(), new AccountChangedObserver(this));
    }

    /**
     * The payer list is the user's accounts and then the two card entries (router 0), which
     * AirtimeSubmitClick hands on: 1001 to the AIB card screen, 1002 to Stripe. They are added to a
     * copy, so the accounts kept for the other screens stay as they are.
     */
    @Override
    public void setupAccountSelector(MaterialAutoCompleteTextView originSelector, List<Account> accounts) {
        if (accounts != null) {
            accounts = new ArrayList<>(accounts);
            String logos = HesabApiFactory.getBaseUrl(requireContext()) + "images/business_category/";
            accounts.add(new Account(1001, getString(R.string.topup_using_aib_card), getString(R.string.aib_card), logos + "aib.png", 0));
            accounts.add(new Account(1002, getString(R.string.topup_using_stripe), getString(R.string.international_card), logos + "stripe.png", 0));
        }
        super.setupAccountSelector(originSelector, accounts);
    }

    /** The amount step is done: find the telecom of the typed phone and its amount range. */
    public void prepareRequest() {
        payType = 1;
        String phone = phoneInput.getText().toString().replace(" ", "");
        telecomId = 0;
        if (phone.length() < 2 || telecoms == null) return;
        telecomList = Observable.fromIterable(telecoms).filter(new TelecomCodeFilter(phone)).toList().blockingGet();
        if (!telecomList.isEmpty()) {
            telecomId = telecomList.get(0).getId();
            new AirtimeTelecomConsumer(this).accept(telecomList.get(0));
        }
    }

    /** Back to the amount step. */
    public void onAirtimeClicked() {
        payType = DEFAULT_INDEX;
    }

    /** Tops up phone from the selected wallet account; the balance has been checked. */
    public void submitAirtime(String amount, String phone) {
        airtimeAccount.setAmount(amount);
        airtimeAccount.setToAccountNumber(phone);
        airtimeAccount.setTelecomsId(String.valueOf(telecomId));
        requestAirtime(amount, phone);
    }

    /** The account's PIN (or a bank's code and card) in the card dialog; BankPaymentConfirmListener then sends the top-up. */
    public void requestAirtime(String amount, String phone) {
        new CardPaymentDialog(requireContext(), airtimeAccount, true, new BankPaymentConfirmListener(this, amount, phone)).show();
    }
}

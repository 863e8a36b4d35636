/*
 * Lets the user pay by card through Stripe and then either credit a wallet account (when a bank
 * comes in the navigation arguments) or top up a telecom number (when only a destination number
 * and amount come in). onViewCreated reads the arguments, picks the mode and wires views,
 * observers and listeners. startStripePayment asks the backend for a payment intent. The Stripe
 * result reaches onActivityResult, whose succeeded intent id goes to sendTopUpRequest or
 * submitTelecomsTopUp. Both build an Account, serialise it with Gson, encrypt it and enqueue it.
 * The amount field is shared across these steps and survives recreation through the saved-instance
 * bundle.
 */
package af.hesab.app.view.fragment.wallet.addMoney;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.view.CardInputWidget;

import app.databinding.AddStripeMoneyBinding;
import app.common.util.PreferenceStore;
import app.common.util.HesabEncryptor;
import app.util.AppUtils;
import app.network2.HesabApiFactory;
import app.view.wallet.addmoney.actions.StripePaymentCallback;
import app.view.wallet.addmoney.actions.StripeTopUpCallback;
import app.view.wallet.addmoney.actions.AddStripeMoneyCallback;
import app.view.wallet.addmoney.actions.StripeInfoClickListener;
import app.view.wallet.addmoney.actions.NavigateUpClickListener;
import app.view.wallet.addmoney.actions.StripeSubmitClickListener;
import app.view.wallet.addmoney.actions.AddStripeMoneyFragmentArgs;
import app.view.wallet.addmoney.actions.StripeCardValidCallback;
import app.view.wallet.addmoney.actions.StripeAccountsObserver;
import app.view.wallet.addmoney.actions.StripeConfigObserver;
import app.view.wallet.addmoney.actions.StripeConfigObserver2;

import org.json.JSONException;
import org.json.JSONObject;

public class AddStripeMoneyFragment extends HesabBaseFragment {
    /**
     * Holds Rx subscriptions owned by this fragment; they are disposed in onDestroy.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    public AvailableAccounts.Bank bank;
    public Stripe stripe;
    public TextView totalText;
    public TextView summaryText;
    public CurrencyEditText amountEditText;
    public TextInputEditText textInput;
    public CardInputWidget cardInput;
    public AddStripeMoneyBinding binding;
    public HesabConfig.ExchangeRates exchangeRates;
    public Account account;
    public HesabEncryptor requestBuilder;
    public PreferenceStore tokenProvider;
    public Resources resources;

    public float minAmount, maxAmount, convertedAmount, rate;

    public static final int NONE = 0;
    public String toAccountNumber;
    public String amount;
    public String telecomsId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root itself.
        binding = (AddStripeMoneyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_stripe_money, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isDisposed check makes this a no-op when the container was already disposed.
        if (!this.disposables.isDisposed())
            this.disposables.dispose();
    }

    public boolean isProcessing;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The encryptor and preference store are rebuilt on each view creation from the current
        // context and used by every request this class sends.
        resources = requireContext().getResources();
        requestBuilder = new HesabEncryptor(requireContext());
        tokenProvider = new PreferenceStore(requireContext());
        if (getArguments() != null) {
            bank = AddStripeMoneyFragmentArgs.fromBundle(getArguments()).getAccount();

            toAccountNumber = AddStripeMoneyFragmentArgs.fromBundle(getArguments()).getAccountNumber();
            // An amount restored in onCreate wins over the navigation argument, so the value
            // stored before recreation is not replaced by the original argument.
            if (amount == null)
                amount = AddStripeMoneyFragmentArgs.fromBundle(getArguments()).getAmount();
            telecomsId = AddStripeMoneyFragmentArgs.fromBundle(getArguments()).getTelecomeId();

            // Mode choice: a bank means wallet add-money, titled with the bank name. Otherwise a
            // destination number plus an amount means telecom top-up: the amount is fixed and the
            // account field is relabelled for a phone number. With arguments but neither case, the
            // title is left unchanged.
            if (bank != null)
                binding.includeHeader.actionbarTitle.setText(bank.getName());
            else if (toAccountNumber != null && amount != null) {
                binding.includeHeader.actionbarTitle.setText(resources.getString(R.string.topup_using_stripe));
                binding.tieAddStripeMoneyAmount.setText(amount);
                binding.tilAddStripeMoneyAmount.setEnabled(false);
                binding.tilAddStripeMoneyWalletAccount.setHint(resources.getString(R.string.phone_number));

            }
        } else
            binding.includeHeader.actionbarTitle.setText(resources.getString(R.string.intl_cards_with));


        binding.includeHeader.actionbarContainer.setNavigationOnClickListener(new NavigateUpClickListener());

        textInput = binding.tieAddStripeMoneyWalletAccount;
        amountEditText = binding.tieAddStripeMoneyAmount;
        summaryText = binding.tvAddStripeMoneyAmountFees;
        totalText = binding.tvAddStripeMoneyAmountInUsd;
        AppUtils.showKeyboard(amountEditText);

        // The observer receives the whole fragment and works on its public fields.
        getAccountListLiveData().observe(getViewLifecycleOwner(), new StripeAccountsObserver(this));


        cardInput = binding.tieStripeCardDetails;
        // Postal code entry is turned off, so the widget asks only for card number, expiry and
        // CVC.
        cardInput.setPostalCodeEnabled(false);
        cardInput.setCardValidCallback(new StripeCardValidCallback(this));

        binding.btnAddStripeMoney.setOnClickListener(new StripeSubmitClickListener(this));

        ((MainActivity) requireActivity()).viewModel.config.observe(getViewLifecycleOwner(), new StripeConfigObserver2(this));


        ((MainActivity) requireActivity()).viewModel.config.observe(getViewLifecycleOwner(), new StripeConfigObserver(this));

        binding.includeHeader.actionbarBack.setOnClickListener(new StripeInfoClickListener(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
         // stripe is created in startStripePayment; after a recreation it is created again here
         // so that the pending payment result can still be read.
         if (stripe == null)
             stripe = new Stripe(requireContext(), "YOUR_STRIPE_PUBLISHABLE_KEY");
         // The result is matched by requestCode inside the Stripe SDK.
         stripe.onPaymentResult(requestCode, data,
                new ApiResultCallback<PaymentIntentResult>() {
                    @Override
                    public void onSuccess(PaymentIntentResult result) {
                        // The PaymentIntent id is what later travels to the backend as the Stripe
                        // token.
                        String tokenId = result.getIntent().getId();
                        Log.i("StripeAddMoney", "rsp:" + result.getIntent().getStatus().getCode() +" || "+tokenId);
                        // Success reuses the same mode test as onViewCreated: bank first, then
                        // toAccountNumber. The progress dialog is hidden only in the canceled and
                        // other-status branches and in onError.
                        if (result.getIntent().getStatus().getCode().equals("succeeded")) {
                           if (bank != null) sendTopUpRequest(AddStripeMoneyFragment.this, amount, tokenId);
                           else if (toAccountNumber != null) submitTelecomsTopUp(AddStripeMoneyFragment.this, amount, tokenId, toAccountNumber);
                        } else if (result.getIntent().getStatus().getCode().equals("canceled")) {
                            hideProgressDialog();
                            AppUtils.showErrorToastTop(requireContext(), resources.getString(R.string.your_payment_is_canceled), Toast.LENGTH_LONG);
                        } else {
                            hideProgressDialog();
                            AppUtils.showErrorToastTop(requireContext(), resources.getString(R.string.failed), Toast.LENGTH_LONG);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        hideProgressDialog();
                        AppUtils.showErrorToastTop(requireContext(), e.getLocalizedMessage(), Toast.LENGTH_LONG);
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the amount saved in onSaveInstanceState; this runs before onViewCreated, which
        // relies on it.
        if (savedInstanceState != null) {
            amount = savedInstanceState.getString("amount");
            Log.d("StripeAddMoney", "amount444=>" + amount);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("amount", amount);
        Log.d("StripeAddMoney", "amount333=>" + amount);
    }

    /**
     * Shows the progress dialog, keeps the amount for the later top-up request, and sends it with
     * a fixed currency_id. For example, amount "25" gives the body
     * {"amount":"25","currency_id":1}. If amount is null, JSONObject.put removes the key and only
     * currency_id is sent.
     */
    public final void startStripePayment(String amount) {
        showProgressDialog();

        stripe = new Stripe(requireContext(), "YOUR_STRIPE_PUBLISHABLE_KEY");
        this.amount = amount;
        JSONObject params = new JSONObject();
        try {
            params.put("amount", amount);
            params.put("currency_id", 1);
        } catch (JSONException e) {
            // The exception is only logged, and whatever was put so far is still sent.
            Log.e("StripeAddMoney", e.getMessage(), e);
        }
        String data = params.toString();
        // The first argument is the stored encrypted payload from PreferenceStore; the body is the
        // encrypted JSON. StripePaymentCallback handles the reply.
        HesabApiFactory.getInstance().createApi(requireActivity()).createStripePaymentIntent(tokenProvider.getEncryptedPayload(), requestBuilder.encrypt(data)).enqueue(new StripePaymentCallback(this));
    }

    /**
     * Static, with the fragment passed in, so the callback classes can call it too. frag.account
     * must already be set, since its id and number are read here; the intent id goes in as the
     * last constructor argument.
     */
    public static void sendTopUpRequest(AddStripeMoneyFragment frag, String amount, String tokenId){
        Log.d("StripeAddMoney", "amount=>" + amount);
        Account account = new Account(frag.account.getAccountId(), frag.account.getAccountNo(), 6, 5, 1, amount, 10, tokenId);

        String d = new Gson().toJson(account, Account.class);
        Log.d("StripeAddMoney", "onSuccess: Data -> " + d);
         // AddStripeMoneyCallback receives amount and tokenId again.
         HesabApiFactory.getInstance().createApi(frag.requireContext()).addMoneyByStripe(frag.tokenProvider.getEncryptedPayload(), frag.requestBuilder.encrypt(d)).enqueue(new AddStripeMoneyCallback(frag, amount, tokenId));
    }

    /**
     * Builds the request field by field instead of through the constructor. telecomsId comes from
     * the navigation arguments read in onViewCreated, and the destination number is passed in as
     * toAcc.
     */
    public static void submitTelecomsTopUp(AddStripeMoneyFragment frag, String amount, String tokenId, String toAcc){
        Account account = new Account();
        account.setToAccountNumber(toAcc);
        account.setAmount(amount);
        account.setBankId(6);
        account.setStripeToken(tokenId);
        account.setTelecomsId(frag.telecomsId);
        account.setTransRouterId(5);
        account.setCurrencyId(1);
        String data = new Gson().toJson(account, Account.class);
        HesabApiFactory.getInstance().createApi(frag.requireContext()).topUpTelecomByStripe(frag.tokenProvider.getEncryptedPayload(), frag.requestBuilder.encrypt(data)).enqueue(new StripeTopUpCallback(frag, amount, tokenId, toAcc));
    }
}

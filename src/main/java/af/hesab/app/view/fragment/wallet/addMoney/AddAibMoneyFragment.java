/*
 * Collects an amount for an AIB card payment and runs it through two encrypted requests, either to
 * credit a wallet account or, when the navigation arguments carry a receiver number and a value,
 * to top up that number. submitAmount converts and prices the amount, stores the result in
 * pendingAccount and sends requestAibPayment; RequestCallback decrypts the reply into AIBData and
 * navigates to the confirmation screen. validateAddMoney later reuses that same pendingAccount
 * with the AIBData param and sends validateAibPayment, whose Callback fills the routing fields and
 * hands off to submitTopUp or submitPayment. pendingAccount is shared across the whole flow, so
 * submitAmount must run before validateAddMoney, and onViewCreated must have created the encryptor
 * and preference store before either.
 */
package af.hesab.app.view.fragment.wallet.addMoney;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.AIBData;
import af.hesab.app.model.Account;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.creditCardView.views.CardInputView;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import app.databinding.AddAibMoneyBaseBinding;
import androidx.databinding.ViewDataBinding;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;
import app.util.AppUtils;
import app.view.wallet.addmoney.actions.AibAccountRequestCallback;
import app.view.wallet.addmoney.actions.AibAccountsObserver;
import app.view.wallet.addmoney.actions.AibAddMoneyToConfirmAction;
import app.view.wallet.addmoney.actions.AibCancelClickListener;
import app.view.wallet.addmoney.actions.AibCompleteListener;
import app.view.wallet.addmoney.actions.AibConfigObserver;
import app.view.wallet.addmoney.actions.AibConfigObserver2;
import app.view.wallet.addmoney.actions.AibConfirmDataListener;
import app.view.wallet.addmoney.actions.AibConfirmListener;
import app.view.wallet.addmoney.actions.AibDataObserver;
import app.view.wallet.addmoney.actions.AibInfoClickListener;
import app.view.wallet.addmoney.actions.AibPinConfirmListener;
import app.view.wallet.addmoney.actions.AibResendListener;
import app.view.wallet.addmoney.actions.AibSubmitClickListener;
import app.view.wallet.addmoney.actions.AibTransferCallback;
import app.view.wallet.addmoney.actions.AddAibMoneyFragmentArgs;
import app.view.wallet.addmoney.actions.ShowAibDataAction;
import app.view.wallet.addmoney.actions.ShowAibDataAction2;
import app.view.wallet.addmoney.actions.ShowAibDataAction3;

import java.util.Locale;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class AddAibMoneyFragment extends HesabBaseFragment {

    public static final int DEFAULT_FLAG = 0;

    public AddAibMoneyBaseBinding binding;
    /**
     * Wallet account to credit; Callback copies its account id onto pendingAccount only when it is
     * not null.
     */
    public Account sourceAccount;
    /**
     * Built by submitAmount and then changed in place by validateAddMoney and Callback, so every
     * step of the flow sends the same object.
     */
    public Account pendingAccount;
    public Resources resources;
    public String phoneNumber;
    /**
     * A non-null value selects top-up mode in onViewCreated and makes Callback call submitTopUp
     * instead of submitPayment.
     */
    public String receiverNumber;
    /**
     * Copied into the top-up request by submitTopUp.
     */
    public String telecomsId;
    public TextInputEditText textInput;
    public CurrencyEditText currencyInput;
    /**
     * accountNumber, paymentParam and destinationNumber go as they stand into the Account built by
     * submitAmount; nothing in this class assigns them, so they must be set before it runs.
     */
    public String accountNumber;
    public String paymentParam;
    public String destinationNumber;
    /**
     * fixedFee is added after currency conversion, while feePercent is a percentage of the
     * converted value; submitAmount has a worked number.
     */
    public float fixedFee;
    public float feePercent;
    public float maxAmount;
    public float maxFee;
    public TextView titleView;
    public TextView subtitleView;

    public CardInputView cardInput;

    public PreferenceStore authHelper;

    public HesabEncryptor cryptoHelper;

    /**
     * Its buy rate divides every amount in submitAmount, so it must be set before that call; this
     * class reads it but never assigns it.
     */
    public HesabConfig.ExchangeRates exchangeRates;

    /**
     * Created once per fragment instance, not per view, and disposed only in onDestroy; RxJava's
     * CompositeDisposable disposes at once anything added after that.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = (AddAibMoneyBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_aib_money, container, false, null);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    @Override
    public void onPause() {
        super.onPause();
        ((MainActivity) requireActivity()).viewModel.aibData.setValue(null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        resources = requireContext().getResources();
        binding.headerBinding.actionbarContainer.setNavigationOnClickListener(new AibCancelClickListener(this));
        // Three title cases: a bank account in the arguments names the screen; otherwise a
        // receiver number plus a value switches to top-up mode; with no arguments the generic AIB
        // title is used. Arguments holding neither an account nor both values keep the layout's
        // own title.
        if (getArguments() != null) {
            receiverNumber = AddAibMoneyFragmentArgs.fromBundle(getArguments())
                    .getAccountNumber();
            phoneNumber = AddAibMoneyFragmentArgs.fromBundle(getArguments())
                    .getAmount();
            telecomsId = AddAibMoneyFragmentArgs.fromBundle(getArguments())
                    .getTelecomeId();
            if (AddAibMoneyFragmentArgs.fromBundle(getArguments())
                    .getAccount() != null)
                binding.headerBinding.actionbarTitle.setText(AddAibMoneyFragmentArgs.fromBundle(getArguments())
                        .getAccount().getName());
            else if (receiverNumber != null && phoneNumber != null) {
                binding.headerBinding.actionbarTitle.setText(resources.getString(R.string.topup_using_aib_card));
                // In top-up mode the amount field shows the argument value locked, and the wallet
                // field is relabelled for a phone number.
                binding.amountEditText.setText(phoneNumber);
                binding.amountEditText.setEnabled(false);
                binding.walletLayout.setHint(resources.getString(R.string.phone_number));
                binding.addButton.setText(resources.getString(R.string.proceed));
            }
        } else binding.headerBinding.actionbarTitle.setText(resources.getString(R.string.aib_with));
        // Every request method below needs both helpers, so none of them may be called before this
        // point.
        authHelper = new PreferenceStore(requireContext());
        cryptoHelper = new HesabEncryptor(requireContext());
        textInput = binding.walletEditText;
        currencyInput = binding.amountEditText;
        AppUtils.showKeyboard(currencyInput);
        cardInput = binding.cardDetailsView;
        titleView = binding.feesText;
        subtitleView = binding.usdText;

        // Observers registered with the view lifecycle owner are removed when the view is
        // destroyed and registered afresh for a recreated view, so they never double up.
        getAccountListLiveData().observe(getViewLifecycleOwner(), new AibAccountsObserver(this));

        binding.addButton.setOnClickListener(new AibSubmitClickListener(this));

        if (getActivity() != null) {
            ((MainActivity) getActivity()).viewModel.aibData.observe(getViewLifecycleOwner(), new AibDataObserver(this));
        }
        ((MainActivity) requireActivity()).viewModel.config.observe(getViewLifecycleOwner(), new AibConfigObserver(this));
        ((MainActivity) requireActivity()).viewModel.config.observe(getViewLifecycleOwner(), new AibConfigObserver2(this));
        binding.headerBinding.actionbarBack.setOnClickListener(new AibInfoClickListener(this));
    }

    /**
     * First AIB step. The raw amount string, not the converted sum, goes to RequestCallback so its
     * retry listeners are built with the user's original input.
     */
    public final void submitAmount(String amount) {
        showProgressDialog();
        // Convert with the buy rate, then add the percentage and fixed fees
        float sum = Float.parseFloat(amount);
        // Example: amount "1000", buy rate 80, feePercent 2 and fixedFee 1 give 1000 / 80 = 12.5,
        // then 12.5 + 0.25 + 1 = 13.75. A non-numeric amount makes Float.parseFloat throw
        // NumberFormatException after the progress dialog is already shown.
        sum = sum / exchangeRates.getBuy();
        sum = sum + ((feePercent / 100 * sum)) + fixedFee;
        // Locale.ENGLISH keeps a dot decimal separator and ASCII digits whatever the device
        // locale, and %.2f rounds to two places, so 13.756 is sent as "13.76".
        pendingAccount = new Account(accountNumber, 2, String.format(Locale.ENGLISH, "%.2f", sum), destinationNumber, paymentParam);
        Gson gson = new Gson();
        String data = gson.toJson(pendingAccount, Account.class);
        // Only the JSON body is encrypted; the preference store's encrypted payload travels as a
        // separate argument.
        String encryptedData = cryptoHelper.encrypt(data);
        HesabApiFactory.getInstance().createApi(requireContext())
                .requestAibPayment(authHelper.getEncryptedPayload(), encryptedData)
                .enqueue(new RequestCallback(amount));
    }

    /**
     * Second AIB step: pendingAccount must already exist from submitAmount, or setParam throws
     * NullPointerException. Only the param is replaced, by the one in the bank's AIBData; every
     * other field stays as submitAmount built it.
     */
    public final void validateAddMoney(AIBData aibData) {
        Log.i("AddAibMoneyFragment", "validateAddMoney: Param: " + aibData.getParam());
        showProgressDialog();
        pendingAccount.setParam(aibData.getParam());
        Gson gson = new Gson();
        String data = gson.toJson(pendingAccount, Account.class);
        String encryptedData = cryptoHelper.encrypt(data);
        HesabApiFactory.getInstance().createApi(requireContext())
                .validateAibPayment(authHelper.getEncryptedPayload(), encryptedData)
                .enqueue(new Callback(aibData));
    }

    /**
     * Builds a fresh Account instead of reusing pendingAccount, carrying only receiver, amount,
     * param and the telecoms id from the arguments. Unlike submitPayment it shows no progress
     * dialog, and Callback passes phoneNumber as the amount.
     */
    public static void submitTopUp(AddAibMoneyFragment fragment, String amount, String param, String receiver) {
        Objects.requireNonNull(fragment);
        Account topUpAccount = new Account();
        topUpAccount.setToAccountNumber(receiver);
        topUpAccount.setAmount(amount);
        topUpAccount.setParam(param);
        topUpAccount.setTelecomsId(fragment.telecomsId);
        Gson gson = new Gson();
        String data = gson.toJson(topUpAccount, Account.class);
        HesabApiFactory.getInstance().createApi(fragment.requireContext())
                .aibTopUp(fragment.authHelper.getEncryptedPayload(), fragment.cryptoHelper.encrypt(data))
                .enqueue(new AibTransferCallback(fragment, amount, param, receiver));

    }

    /**
     * Wallet credit request; receiverData is pendingAccount with the routing fields Callback
     * filled, and AibAccountRequestCallback is given the same object.
     */
    public static void submitPayment(AddAibMoneyFragment fragment, Account receiverData) {
        fragment.showProgressDialog();
        HesabApiFactory.getInstance().createApi(fragment.requireContext())
                .addMoney(fragment.authHelper.getEncryptedPayload(), fragment.cryptoHelper.encrypt(new Gson().toJson(receiverData, Account.class)))
                .enqueue(new AibAccountRequestCallback(fragment, receiverData));
    }

    /** The reply to requestAibPayment: opens the bank's confirmation page with the AIBData. */
    public class RequestCallback implements retrofit2.Callback<HesabResponseBody> {
        /**
         * Exposes the enclosing fragment to holders of this callback, such as the retry listeners
         * built with it.
         */
        public final AddAibMoneyFragment fragment = AddAibMoneyFragment.this;
        public final String amount;

        public RequestCallback(String amount) {
            this.amount = amount;
        }

            @Override
            public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                // Hidden first, so every outcome below, including each error dialog, starts
                // without the progress dialog.
                hideProgressDialog();
                if (response.body() != null) {
                    String encrypted = response.body().getData();
                    Gson gson1 = new Gson();
                    // Gson returns null for a null or empty string, so an empty or undecryptable
                    // data field lands in the error branch with the body's message.
                    AIBData aibData = gson1.fromJson(cryptoHelper.decrypt(encrypted), AIBData.class);
                    if (aibData != null) {
                        androidx.navigation.Navigation.findNavController(binding.getRoot()).navigate(new AibAddMoneyToConfirmAction(aibData, null));
                    } else
                        showErrorDialogWithRetry(response.body().getMessage(), response.raw().code(), new AibResendListener(this, amount));
                } else {
                    // No body means a non-2xx reply: the server's error text is shown when
                    // present, otherwise the HTTP status message. Each of the three failure paths
                    // builds its own retry listener carrying the original amount.
                    if (response.errorBody() != null) {
                        String error = AppUtils.getErrorString(response.errorBody());
                        showErrorDialogWithRetry(error, response.raw().code(), new AibConfirmListener(this, amount));
                    } else
                        showErrorDialogWithRetry(response.raw().message(), response.raw().code(), new AibCompleteListener(this, amount));
                }
            }

            @Override
            public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                // Network and conversion failures go to the base class handler, again with a
                // listener holding the same amount.
                handleUnknownError(t, new AibPinConfirmListener(this, amount));
            }
    }

    /** The reply to validateAibPayment: credits the wallet, or tops up the phone. */
    public class Callback implements retrofit2.Callback<HesabResponseBody> {
        public final AddAibMoneyFragment fragment = AddAibMoneyFragment.this;
        public final AIBData aibData;

        public Callback(AIBData aibData) {
            this.aibData = aibData;
        }

            @Override
            public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                hideProgressDialog();
                if (response.body() != null) {
                    String param = response.body().getData();
                    // A non-null data string is the new param. On success the routing
                    // fields are filled on the same pendingAccount, so sourceAccount must
                    // already be set.
                    // Top-up mode credits no wallet account and has none, so it sets no
                    // to-account id.
                    if (param != null) {
                        pendingAccount.setParam(param);
                        if (sourceAccount != null)
                            pendingAccount.setToAccountId(sourceAccount.getAccountId());
                        pendingAccount.setPaymentType(6);
                        pendingAccount.setTransRouterId(3);
                        pendingAccount.setBankId(2);
                        // receiverNumber comes from the arguments and decides the request; top-up
                        // mode sends phoneNumber, the argument value locked in the amount field,
                        // rather than the converted sum.
                        if (receiverNumber != null)
                            submitTopUp(AddAibMoneyFragment.this, phoneNumber, param, receiverNumber);
                        else {
                            submitPayment(AddAibMoneyFragment.this, pendingAccount);
                        }
                    } else
                        showErrorDialogWithRetry(response.body().getMessage(), response.raw().code(), new ShowAibDataAction(this, aibData));
                } else {
                    if (response.errorBody() != null) {
                        String error = AppUtils.getErrorString(response.errorBody());
                        showErrorDialogWithRetry(error, response.raw().code(), new ShowAibDataAction2(this, aibData));
                    } else
                        showErrorDialogWithRetry(response.raw().message(), response.raw().code(), new AibConfirmDataListener(this, aibData));
                }
            }

            @Override
            public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                handleUnknownError(t, new ShowAibDataAction3(this, aibData));
            }
    }
}

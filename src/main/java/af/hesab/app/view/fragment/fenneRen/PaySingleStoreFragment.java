/*
 * Takes a payment to a single store, or a QR cash-out. onViewCreated reads the navigation
 * arguments. With a store, it asks the server for that store's accounts; with payType 2 or 3, it
 * parses the scanned QR text into payee fields; with payType 6, it takes the account list and QR
 * that were passed in. showAccount hands a payer account to selectMatchingAccount, which filters
 * accountList in the background and keeps the account on the same router as accountTo. fenneRen
 * and payByQrCode send the payment, each serialising an Account with Gson, encrypting it and
 * enqueueing a callback that keeps the account and dialog for its listeners.
 */
package af.hesab.app.view.fragment.fenneRen;

import af.hesab.app.R;
import app.network2.HesabApiFactory;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.PaymentFragBinding;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.BillOrganizations;
import af.hesab.app.network.models.app.HesabResponseBody;
import app.fenneRen.listeners.AccountListObserver;
import app.fenneRen.listeners.AccountObserver;
import app.fenneRen.listeners.AccountsLoadCallback;
import app.fenneRen.listeners.ConfirmPaymentCallback;
import app.fenneRen.listeners.ConfirmPaymentRetryCallback;
import app.fenneRen.listeners.ConfirmQrPaymentCallback;
import app.fenneRen.listeners.ConfirmQrPaymentRetryCallback;
import app.fenneRen.listeners.InfoClickListener;
import app.fenneRen.listeners.PaySingleStoreFragmentArgs;
import app.fenneRen.listeners.PaySingleStorePayClick;
import app.fenneRen.listeners.FenneRenBackClick;
import app.fenneRen.listeners.SameRouterPredicate;
import app.util.AppUtils;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.zeugmasolutions.localehelper.LocaleHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaySingleStoreFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE;
    public PaymentFragBinding binding;
    public PreferenceStore preferenceStore;
    public HesabEncryptor hesabEncryptor;
    /**
     * Holds the subscriptions from selectMatchingAccount; onDestroy disposes it, and RxJava
     * disposes anything added to a composite that is already disposed.
     */
    public CompositeDisposable BC = new CompositeDisposable();

    /**
     * Set only when the arguments carry a store; the QR and cash-out paths leave it null, yet
     * fenneRen's payType 1 branch reads it.
     */
    public BillOrganizations.BillOrganization selectedStore;
    public AccountList accountList;
    public Account accountFrom;
    /**
     * The payee account found by selectMatchingAccount; it is null until a match arrives, and
     * stays null when none exists.
     */
    public Account accountTo;
    public CurrencyEditText payingAmount;
    /**
     * Read from the arguments; the code here branches on the values 1, 2, 3 and 6.
     */
    public int payType;
    /**
     * Filled by parseSingleQr; singleQr keeps the whole scanned text and is sent as the QR code of
     * the payment.
     */
    public String singleCompanyName, singleQr;
    public String singleStoreToAccNo;
    public int singleStoreTransId; // --> get From Key = 6
    public String singlePayAmount; // --> get From Key = 7
    public String qrReference; // --> get From Key = 4
    public List<Account> accountItems;

    static {
        DEFAULT_VALUE = 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_single_store, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        preferenceStore = new PreferenceStore(requireContext());
        hesabEncryptor = new HesabEncryptor(requireContext());

        payingAmount = binding.tiePaymentFragAmount;
        AppUtils.showKeyboard(payingAmount);

        if (getArguments() != null) {
            // A store in the arguments takes priority over the payType checks below, since they
            // sit in else branches.
            payType = PaySingleStoreFragmentArgs.fromBundle(getArguments()).getPayType();
            selectedStore = PaySingleStoreFragmentArgs.fromBundle(getArguments()).getStore();
            if (selectedStore != null) {
                int storeId = selectedStore.getId();
                // The accounts answer goes to AccountsLoadCallback, which is given the fragment
                // itself.
                HesabApiFactory.getInstance()
                        .createApi(requireContext())
                        .getStoreAccounts(preferenceStore.getEncryptedPayload(), String.valueOf(storeId))
                        .enqueue(new AccountsLoadCallback(PaySingleStoreFragment.this));
                binding.includeHeader.actionbarTitle.setText(selectedStore.getBusinessName());
            } else if (payType == 3 || payType == 2) {
                singleQr = PaySingleStoreFragmentArgs.fromBundle(getArguments()).getQrCode();
                // A missing or malformed QR navigates back, but the rest of this method still runs
                // and sets its listeners.
                if (singleQr == null || !parseSingleQr(singleQr)) {
                    Navigation.findNavController(binding.getRoot()).navigateUp();
                } else {
                    binding.includeHeader.actionbarTitle.setText(singleCompanyName);
                }
            } else if (payType == 6) {
                accountList = PaySingleStoreFragmentArgs.fromBundle(getArguments()).getAccountsList();
                singleQr = PaySingleStoreFragmentArgs.fromBundle(getArguments()).getQrCode();
                // The cash-out title is set only when an account list came with the arguments.
                if (accountList != null) {
                    binding.includeHeader.actionbarTitle.setText(requireContext().getResources().getString(R.string.cash_out));
                }
            }
        }

        binding.includeHeader.actionbarContainer.setNavigationOnClickListener(new FenneRenBackClick(this));

        // In right-to-left locales the next button is made square, then rounded by 64 on its two
        // left corners; family 0 is ROUNDED in Material's CornerFamily.
        if (LocaleHelper.INSTANCE.isRTL(getResources().getConfiguration().locale)) {
            ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
            shapeBuilder.setAllCornerSizes(0.0F);
            shapeBuilder.setTopLeftCorner(0, 64.0F);
            shapeBuilder.setBottomLeftCorner(0, 64.0F);
            binding.btnPaymentFragNext.setShapeAppearanceModel(shapeBuilder.build());
        }
        binding.btnPaymentFragNext.setOnClickListener(new PaySingleStorePayClick(this));
        // Both observers are tied to the view lifecycle, so they deliver nothing after
        // onDestroyView.
        selectedAccount.observe(getViewLifecycleOwner(), new AccountObserver(this));
        getAccountListLiveData().observe(getViewLifecycleOwner(), new AccountListObserver(this));
        binding.includeHeader.actionbarBack.setOnClickListener(new InfoClickListener(this));
    }



    /**
     * Uses the last occurrence of each marker. Example: for "X*3:1234*4:REF*5:Shop*6:42*7:500",
     * i3=1, i4=8, i5=14, i6=21 and i7=26 pass the checks, giving payee account "1234", reference
     * "REF", company "Shop", trans id 42 and amount "500".
     */
    private boolean parseSingleQr(String qr) {
        int i3 = qr.lastIndexOf("*3:");
        int i4 = qr.lastIndexOf("*4:");
        int i5 = qr.lastIndexOf("*5:");
        int i6 = qr.lastIndexOf("*6:");
        int i7 = qr.lastIndexOf("*7:");
        // Field 3 runs up to "*4:", field 5 up to "*6:", and field 6 up to "*7:". Each of these
        // markers must come at or after the end of the previous one, so those fields may be empty.
        // Field 4 runs up to "*5:", so *5 must come after the end of *4 as well.
        if (i3 < 0 || i4 < i3 + 3 || i5 < i4 + 3 || i6 < i5 + 3 || i7 < i6 + 3) {
            return false;
        }
        int transId;
        try {
            // The trans id must be a whole decimal number; an empty field, as in "*6:*7:", throws,
            // and the method returns false.
            transId = Integer.parseInt(qr.substring(i6 + 3, i7));
        } catch (NumberFormatException e) {
            return false;
        }
        // Fields are assigned only after both checks pass, so a failed parse leaves the earlier
        // values untouched.
        singleCompanyName = qr.substring(i5 + 3, i6);
        singleStoreToAccNo = qr.substring(i3 + 3, i4);
        qrReference = qr.substring(i4 + 3, i5);
        singleStoreTransId = transId;
        // The amount is the text after the last colon anywhere in the string, which equals the
        // field after *7: unless that field itself holds a colon.
        singlePayAmount = qr.substring(qr.lastIndexOf(":") + 1);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any account filtering still running, so its onNext cannot set accountTo after
        // destruction; the binding is unbound afterwards.
        if (!BC.isDisposed())
            BC.dispose();
        binding.unbind();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each time the view is torn down, the last entry of accountItems is dropped; a null or
        // empty list is left alone.
        if (accountItems != null && accountItems.size() > 0) {
            accountItems.remove(accountItems.size() - 1);
        }
    }



    /**
     * Sends the store payment request: fills the payment fields of the account,
     * encrypts its Json and hands the server response to the response handler.
     */
    public final void fenneRen(final Account a, final Dialog d) {
        // payType 1 pays the chosen store, so selectedStore and accountTo must already be set;
        // every other type pays the account number taken from the QR. Both paths set payment type
        // 2.
        if (payType == 1) {
            a.setAmount(payingAmount.getAmount());
            a.setToUserId(selectedStore.getUserId());
            a.setToAccountId(accountTo.getAccountId());
            a.setAgentCode(accountTo.getAgentCode());
            a.setMerchantId(selectedStore.getId());
        } else {
            a.setAmount(payingAmount.getAmount());
            a.setQrCode(singleQr);
            a.setToAccountNumber(singleStoreToAccNo);
        }
        a.setPaymentType(2);

        showProgressDialog();
        Gson jsonParser = new Gson();
        String json = jsonParser.toJson(a, Account.class);
        Log.i("StorePayment", "doMPosCashout: Data -> " + json);
        // Only the encrypted Json goes in the request body, next to the stored encrypted payload.
        String encData = hesabEncryptor.encrypt(json);

        HesabApiFactory.getInstance().createApi(requireContext()).submitStorePayment(preferenceStore.getEncryptedPayload(), encData)
                .enqueue(new PaymentCallback(this, a, d));
    }

    /** The answer to a store payment; its retry listeners pay again through it. */
    public static final class PaymentCallback implements Callback<HesabResponseBody> {
        /**
         * The fragment, account and dialog are kept so the listeners can reach the fragment and
         * send the same account again.
         */
        public final PaySingleStoreFragment outer;
        public final Account a;
        public final Dialog d;

        public PaymentCallback(PaySingleStoreFragment outer, Account a, Dialog d) {
            this.outer = outer;
            this.a = a;
            this.d = d;
        }

                    @Override
                    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                        // A server answer goes to handleResponseWithNavigation with
                        // ConfirmPaymentCallback, and the root view lets that handler navigate.
                        outer.handleResponseWithNavigation(response, outer.hesabEncryptor, new ConfirmPaymentCallback(this, a, d),
                                outer.binding.getRoot());

                    }

                    @Override
                    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                        outer.handleUnknownError(t, new ConfirmPaymentRetryCallback(this, a, d));
                    }
    }


    /**
     * Sends the QR cash-out request: fills the payment fields of the account,
     * encrypts its Json and hands the server response to the response handler.
     */
    public final void payByQrCode(final Account account, final Dialog d) {
        // Creates the store and the encryptor when they were never set, so the request can be
        // built even if onViewCreated has not set them.
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(requireContext());
        }
        if (hesabEncryptor == null) {
            hesabEncryptor = new HesabEncryptor(requireContext());
        }

        showProgressDialog();
        // The progress dialog opens before the fields are filled, and the payment type, currency
        // and router are fixed constants on this path.
        account.setAmount(payingAmount.getAmount());
        account.setToAccountNumber(singleStoreToAccNo);
        account.setPaymentType(22);
        account.setCurrencyId(1);
        account.setQrCode(singleQr);
        account.setTransRouterId(2);

        Gson jsonParser = new Gson();
        String json = jsonParser.toJson(account, Account.class);
        Log.i("StorePayment", "doMPosCashout: Data -> " + json);
        String encData = hesabEncryptor.encrypt(json);

        HesabApiFactory.getInstance().createApi(requireContext()).submitQrPayment(preferenceStore.getEncryptedPayload(), encData)
                .enqueue(new CashoutCallback(this, account, d));
    }

    /** The answer to a QR payment; its retry listeners pay again through it. */
    public static final class CashoutCallback implements Callback<HesabResponseBody> {
        public final PaySingleStoreFragment outer;
        public final Account account;
        public final Dialog d;

        public CashoutCallback(PaySingleStoreFragment outer, Account account, Dialog d) {
            this.outer = outer;
            this.account = account;
            this.d = d;
        }

                    @Override
                    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                        // Here the server answer gets ConfirmQrPaymentRetryCallback, and a call
                        // that failed without an answer gets ConfirmQrPaymentCallback.
                        outer.handleResponseWithNavigation(response, outer.hesabEncryptor, new ConfirmQrPaymentRetryCallback(this, account, d),
                                outer.binding.getRoot());

                    }

                    @Override
                    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                        outer.handleUnknownError(t, new ConfirmQrPaymentCallback(this, account, d));
                    }
    }


    /** The payer's account was picked: find the payee's account on the same router. */
    public final void showAccount(Account account) {
        selectMatchingAccount(account);
    }

    /** The card-swipe dialog's account for a QR cash-out. */
    public final void handleAccountSelection(Account account, Dialog dialog) {
        payByQrCode(account, dialog);
    }

    /**
     * Filters the user's account list with {@link SameRouterPredicate} for the given
     * account and keeps the matching account as the destination account.
     */
    public final void selectMatchingAccount(Account account) {
        // Cleared first, so a match for an earlier payer account cannot remain when the new one
        // has none; with no accountList it stays null.
        accountTo = null;
        if (accountList != null) {
            Observable.fromIterable(accountList.getAccounts())
                    .filter(new SameRouterPredicate(account))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Account>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.w("StorePayment", "onError: ", e);
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            BC.add(disposable);
                        }

                        @Override
                        public void onNext(Account a) {
                            // If several accounts match, each overwrites the previous one, so the
                            // last match wins.
                            accountTo = a;
                        }
                    });
        }
    }

}

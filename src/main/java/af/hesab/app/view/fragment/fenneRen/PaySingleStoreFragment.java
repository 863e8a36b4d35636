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

import d.i.c.k_2;

import java.util.List;

import l.b.a.b.h_2;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Payment screen for one payee. The arguments pick the mode: a store (fetch its accounts), a QR
 * with payType 2 or 3, or payType 6 (cash out with a passed account list).
 */
public class PaySingleStoreFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE;
    public PaymentFragBinding binding;
    public PreferenceStore preferenceStore;
    public HesabEncryptor hesabEncryptor;
    public l.b.a.c.a BC = new l.b.a.c.a();

    public BillOrganizations.BillOrganization selectedStore;
    public AccountList accountList;
    public Account accountFrom;
    public Account accountTo;
    public CurrencyEditText payingAmount;
    public int payType;
    public String singleCompanyName, singleQr;
    public String singleStoreToAccNo;
    public int singleStoreTransId; // --> get From Key = 6
    public String singlePayAmount; // --> get From Key = 7
    public List<Account> accountItems;

    static {
        DEFAULT_VALUE = 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PaymentFragBinding) ViewDataBinding.g(inflater, R.layout.fragment_pay_single_store, container, false, null);
        return binding.d_5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        preferenceStore = new PreferenceStore(u0());
        hesabEncryptor = new HesabEncryptor(u0());

        payingAmount = binding.amountInput;
        AppUtils.showKeyboard(payingAmount);

        if (e_3 != null) {
            payType = PaySingleStoreFragmentArgs.fromBundle(e_3).getPayType();
            selectedStore = PaySingleStoreFragmentArgs.fromBundle(e_3).getStore();
            // A passed store wins over payType. Its accounts arrive later through
            // AccountsLoadCallback.
            if (selectedStore != null) {
                int storeId = selectedStore.getId();
                HesabApiFactory.getInstance()
                        .createApi(u0())
                        .getStoreAccounts(preferenceStore.getEncryptedPayload(), String.valueOf(storeId))
                        .y0(new AccountsLoadCallback(PaySingleStoreFragment.this));
                binding.toolbarLayout.titleText.setText(selectedStore.getBusinessName());
            } else if (payType == 3 || payType == 2) {
                singleQr = PaySingleStoreFragmentArgs.fromBundle(e_3).getQrCode();
                // A null or unparsable QR leaves singleCompanyName unset, so it never becomes the
                // title.
                if (singleQr == null || !parseSingleQr(singleQr)) {
                    i.h.b.e.w(binding.d_5).g();
                } else {
                    binding.toolbarLayout.titleText.setText(singleCompanyName);
                }
            } else if (payType == 6) {
                // In this mode the QR is stored but not parsed, so singleStoreToAccNo,
                // singleCompanyName and the other parsed fields stay null.
                accountList = PaySingleStoreFragmentArgs.fromBundle(e_3).getAccountsList();
                singleQr = PaySingleStoreFragmentArgs.fromBundle(e_3).getQrCode();
                if (accountList != null) {
                    binding.toolbarLayout.titleText.setText(u0().getResources().getString(R.string.cash_out));
                }
            }
        }

        binding.toolbarLayout.toolbar.setNavigationOnClickListener(new FenneRenBackClick(this));

        if (d.c.a.d_2.b.b(z().getConfiguration().locale)) {
            d.i.a.c.w.j_2.b shapeBuilder = new d.i.a.c.w.j_2.b(new d.i.a.c.w.j_2());
            shapeBuilder.c(0.0F);
            shapeBuilder.h(0, 64.0F);
            shapeBuilder.e(0, 64.0F);
            binding.payButton.setShapeAppearanceModel(shapeBuilder.a());
        }
        binding.payButton.setOnClickListener(new PaySingleStorePayClick(this));
        accountLiveData.f(F(), new AccountObserver(this));
        binding.toolbarLayout.infoButton.setOnClickListener(new InfoClickListener(this));
    }



    /**
     * Reads a QR of marked fields "*3:", "*4:", "*5:", "*6:", "*7:", using the last occurrence of
     * each marker. Example: "*3:1234*4:x*5:Shop*6:42*7:100" gives account "1234", company "Shop",
     * trans id 42, amount "100".
     */
    private boolean parseSingleQr(String qr) {
        int i3 = qr.lastIndexOf("*3:");
        int i4 = qr.lastIndexOf("*4:");
        int i5 = qr.lastIndexOf("*5:");
        int i6 = qr.lastIndexOf("*6:");
        int i7 = qr.lastIndexOf("*7:");
        // Field 3 runs up to "*4:", field 5 up to "*6:", and field 6 up to "*7:". Each of these
        // markers must come at or after the end of the previous one, so those fields may be empty.
        // The relative order of *4 and *5 is not checked.
        if (i3 < 0 || i4 < i3 + 3 || i5 < 0 || i6 < i5 + 3 || i7 < i6 + 3) {
            return false;
        }
        int transId;
        try {
            // A non-numeric or out-of-int-range trans id rejects the whole QR.
            transId = Integer.parseInt(qr.substring(i6 + 3, i7));
        } catch (NumberFormatException e) {
            return false;
        }
        // Fields are assigned only after every check passes, so a false return leaves the values
        // from any earlier parse untouched.
        singleCompanyName = qr.substring(i5 + 3, i6);
        singleStoreToAccNo = qr.substring(i3 + 3, i4);
        singleStoreTransId = transId;
        // The amount is everything after the last colon in the string, which is the "*7:" marker
        // when the amount itself has no colon.
        singlePayAmount = qr.substring(qr.lastIndexOf(":") + 1);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        getAccountsLiveData().f(F(), new AccountListObserver(this));
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!BC.b_3)
            BC.e();
        binding.o();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The size check keeps remove from being called with index -1 on an empty list.
        if (accountItems != null && accountItems.size() > 0) {
            accountItems.remove(accountItems.size() - 1);
        }
    }



    /**
     * Sends the store payment request: fills the payment fields of the account,
     * encrypts its Json and hands the server response to the response handler.
     */
    public final void fenneRen(final Account a, final Dialog d) {
        // The store branch reads selectedStore and accountTo, so both must be set first (accountTo
        // by selectMatchingAccount). Every other payType sends the QR and the account number
        // parsed from it.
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
        // The store path always sends payment type 2, whatever payType was.
        a.setPaymentType(2);

        showLoading();
        k_2 jsonParser = new k_2();
        String json = jsonParser.h(a, Account.class);
        Log.i("StorePayment", "doMPosCashout: Data -> " + json);
        String encData = hesabEncryptor.encrypt(json);

        HesabApiFactory.getInstance().createApi(u0()).submitStorePayment(preferenceStore.getEncryptedPayload(), encData)
                .y0(new f_2<HesabResponseBody>() {
                    @Override
                    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
                        processResponse(response, hesabEncryptor, new ConfirmPaymentCallback(this, a, d),
                                binding.d_5);

                    }

                    @Override
                    public void g(d_2<HesabResponseBody> call, Throwable t) {
                        handleFailure(t, new ConfirmPaymentRetryCallback(this, a, d));
                    }
                });
    }


    /**
     * Sends the QR cash-out request: fills the payment fields of the account,
     * encrypts its Json and hands the server response to the response handler.
     */
    public final void payByQrCode(final Account account, final Dialog d) {
        // Created on demand so this method works even if k0 has not set them.
        if (preferenceStore == null) {
            preferenceStore = new PreferenceStore(u0());
        }
        if (hesabEncryptor == null) {
            hesabEncryptor = new HesabEncryptor(u0());
        }

        showLoading();
        account.setAmount(payingAmount.getAmount());
        account.setToAccountNumber(singleStoreToAccNo);
        // The QR path fixes payment type 22, currency 1 and router 2 regardless of payType.
        account.setPaymentType(22);
        account.setCurrencyId(1);
        account.setQrCode(singleQr);
        account.setTransRouterId(2);

        k_2 jsonParser = new k_2();
        String json = jsonParser.h(account, Account.class);
        Log.i("StorePayment", "doMPosCashout: Data -> " + json);
        String encData = hesabEncryptor.encrypt(json);

        HesabApiFactory.getInstance().createApi(u0()).submitQrPayment(preferenceStore.getEncryptedPayload(), encData)
                .y0(new f_2<HesabResponseBody>() {
                    @Override
                    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
                        processResponse(response, hesabEncryptor, new ConfirmQrPaymentRetryCallback(this, account, d),
                                binding.d_5);

                    }

                    @Override
                    public void g(d_2<HesabResponseBody> call, Throwable t) {
                        handleFailure(t, new ConfirmQrPaymentCallback(this, account, d));
                    }
                });
    }


    /**
     * Filters the user's account list with {@link SameRouterPredicate} for the given
     * account and keeps the matching account as the destination account.
     */
    public final void selectMatchingAccount(Account account) {
        // Cleared first, so accountTo stays null when accountList is null or no account passes
        // SameRouterPredicate.
        accountTo = null;
        if (accountList != null) {
            l.b.a.b.f_2.b(accountList.getAccounts())
                    .a(new SameRouterPredicate(account))
                    .g(l.b.a.g.a.b_3)
                    .c(l.b.a.a.a.b.a())
                    .e(new h_2<Account>() {
                        @Override
                        public void a() {

                        }

                        @Override
                        public void b(Throwable e) {
                            // Errors are only logged, and accountTo keeps whatever value it had.
                            Log.w("StorePayment", "onError: ", e);
                        }

                        @Override
                        public void c(l.b.a.c.b disposable) {
                            BC.c(disposable);
                        }

                        @Override
                        public void d(Account a) {
                            // Every matching account overwrites accountTo, so with several matches
                            // the last one delivered wins.
                            accountTo = a;
                        }
                    });
        }
    }

}

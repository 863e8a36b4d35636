package app.fenneRen.listeners;

import af.hesab.app.R;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;
import app.dialogs.CardPaymentDialog;
import app.dialogs.CardSwipeDialog;
import app.util.AppUtils;

import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Click handler for the single-store pay button. It checks the input in a fixed order and then
 * opens the confirmation or card dialog that fits the pay type.
 */
public final class PaySingleStorePayClick implements View.OnClickListener {
    public final PaySingleStoreFragment fragment;

    public PaySingleStorePayClick(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View onClick) {
        PaySingleStoreFragment fragment = this.fragment;
        String amount = fragment.amountInput.getAmount();
        // The amount is only checked for being non-empty here. It is parsed as a double further
        // down.
        if (amount.isEmpty()) {
            fragment.showErrorDialog(fragment.u0().getResources().getString(R.string.invalid_or_empty_amount), 0);
        } else if (fragment.secondaryAccount == null) {
            fragment.showErrorDialog(fragment.z().getString(R.string.no_payment_account_found), 0);
        } else if (fragment.secondaryAccount.getAccountId() == 1001) {
            // 1001 is the direct card payment entry appended to the account list
            if (ContextCompat.checkSelfPermission(fragment.u0(), "android.permission.RECORD_AUDIO") != 0 || ContextCompat.checkSelfPermission(fragment.u0(), "android.permission.READ_PHONE_STATE") != 0) {
                fragment.s0(new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE",}, 1009);
            } else {
                ((fragment.payType == 2) ? new CardSwipeDialog(fragment.u0(), new SingleStoreConfirmListener(fragment))
                        : new CardSwipeDialog(fragment.u0(), new PaySingleStoreDialogListener(fragment))).show();
            }
        } else if ((fragment.payType == 1 || fragment.payType == 6) && fragment.selectedAccount2 == null) {
            fragment.showErrorDialog(String.format(Locale.getDefault(), fragment.u0().getResources().getString(R.string._merchant_not_support_selected_bank), fragment.secondaryAccount.getBankName()), 0);
        } else if (Double.parseDouble(amount) > fragment.secondaryAccount.getBalance()) {
            fragment.showErrorDialog(fragment.z().getString(R.string.not_enough_funds_for_transaction), 0);
        } else {
            // Pay type 1 fills in the recipient user, account, agent and merchant on the source
            // account, and sends it with payment type 2.
            if (fragment.payType == 1) {
                fragment.secondaryAccount.setAmount(amount);
                fragment.secondaryAccount.setToUserId(fragment.organization.getUserId());
                fragment.secondaryAccount.setToAccountId(fragment.selectedAccount2.getAccountId());
                fragment.secondaryAccount.setAgentCode(fragment.selectedAccount2.getAgentCode());
                fragment.secondaryAccount.setMerchantId(fragment.organization.getId());
                fragment.secondaryAccount.setPaymentType(2);
                new CardPaymentDialog(fragment.u0(), fragment.secondaryAccount, true, new FenneRenListener(fragment)).show();
            } else if (fragment.payType == 3) {
                // Transaction router expected for each code looked up from the QR reference
                Map<Integer, Integer> map = new HashMap<>();
                map.put(3, 2);
                map.put(4, 2);
                map.put(5, 4);
                map.put(7, 2);
                map.put(8, 2);
                map.put(9, 2);
                map.put(10, 2);
                map.put(11, 2);
                map.put(12, 2);
                map.put(13, 2);
                map.put(14, 2);
                map.put(15, 2);
                map.put(19, 2);
                if (!map.get(AppUtils.getErrorCodeMap().get(fragment.qrReference)).equals(fragment.secondaryAccount.getTransRouterId())) {
                    fragment.showErrorDialog(String.format(Locale.getDefault(), fragment.u0().getResources().getString(R.string._merchant_not_support_selected_bank), fragment.secondaryAccount.getBankName()), 0);
                } else if (AppUtils.getPhoneCodeType(fragment.transRouterId) != fragment.secondaryAccount.getCurrencyId()) {
                    fragment.showErrorDialog(String.format(Locale.getDefault(), fragment.z().getString(R.string._currencies_not_match), fragment.secondaryAccount.getBankName(), (fragment.secondaryAccount.getCurrencyId() == 1) ? fragment.z().getString(R.string.AFN) : fragment.z().getString(R.string.USD), fragment.merchantName, (AppUtils.getPhoneCodeType(fragment.transRouterId) == 1) ? fragment.z().getString(R.string.AFN) : fragment.z().getString(R.string.USD)), 0);
                } else {
                    String qrCode = fragment.qrCode;
                    String toAccountNumber = fragment.toAccountNumber;
                    fragment.secondaryAccount.setAmount(amount);
                    fragment.secondaryAccount.setQrCode(qrCode);
                    fragment.secondaryAccount.setToAccountNumber(toAccountNumber);
                    fragment.secondaryAccount.setPaymentType(2);
                    new CardPaymentDialog(fragment.u0(), fragment.secondaryAccount, true, new PaymentSubmitListener(fragment)).show();
                }
            } else if (fragment.payType == 2 || fragment.payType == 6) {
                fragment.secondaryAccount.setAmount(amount);
                fragment.secondaryAccount.setToAccountNumber((fragment.toAccountNumber == null) ? fragment.selectedAccount2.getAccountNo() : fragment.toAccountNumber);
                fragment.secondaryAccount.setPaymentType(6);
                fragment.secondaryAccount.setQrCode(fragment.qrCode);
                new CardPaymentDialog(fragment.u0(), fragment.secondaryAccount, true, new CashOutListener(fragment)).show();
            }
        }
        // This log runs on every click, including the ones that end in an error dialog.
        Log.i("StorePayment", "bind: " + fragment.payType);
    }
}

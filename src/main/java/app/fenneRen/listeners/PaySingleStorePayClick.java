/*
 * Validates a pay request on the single-store screen and opens the matching confirmation dialog.
 * Checks run in a fixed order: amount entered, source account chosen, direct card entry, merchant
 * support, then balance. The first failing check shows an error dialog and ends the click. When
 * all checks pass, payType picks one of three flows. Each flow fills payment details into the
 * fragment's accountFrom and hands it to a CardPaymentDialog with a flow-specific listener.
 */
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
import java.util.Objects;

public final class PaySingleStorePayClick implements View.OnClickListener {
    public final PaySingleStoreFragment fragment;

    public PaySingleStorePayClick(PaySingleStoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View onClick) {
        PaySingleStoreFragment fragment = this.fragment;
        String amount = fragment.payingAmount.getAmount();
        if (amount.isEmpty()) {
            fragment.showErrorDialog(fragment.requireContext().getResources().getString(R.string.invalid_or_empty_amount), 0);
        } else if (fragment.accountFrom == null) {
            fragment.showErrorDialog(fragment.getResources().getString(R.string.no_payment_account_found), 0);
        } else if (fragment.accountFrom.getAccountId() == 1001) {
            // 1001 is the direct card payment entry appended to the account list
            if (ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.RECORD_AUDIO") != 0 || ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.READ_PHONE_STATE") != 0) {
                // A result other than 0 (PERMISSION_GRANTED) for either permission means both are
                // requested instead of opening the swipe dialog; request code 1009 identifies this
                // request in the permission result callback.
                fragment.requestPermissions(new String[]{"android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE",}, 1009);
            } else {
                ((fragment.payType == 2) ? new CardSwipeDialog(fragment.requireContext(), new SingleStoreConfirmListener(fragment))
                        : new CardSwipeDialog(fragment.requireContext(), new PaySingleStoreDialogListener(fragment))).show();
            }
        } else if ((fragment.payType == 1 || fragment.payType == 6) && fragment.accountTo == null) {
            // Pay types 1 and 6 need a merchant-side destination account; without one, the error
            // names the screen title and the source bank.
            fragment.showErrorDialog(String.format(Locale.getDefault(), fragment.requireContext().getResources().getString(R.string._merchant_not_support_selected_bank), fragment.binding.includeHeader.actionbarTitle.getText(), fragment.accountFrom.getBankName()), 0);
        } else if (Double.parseDouble(amount) > fragment.accountFrom.getBalance()) {
            // The amount text is parsed as a double and compared with the source balance; for
            // example, 150.5 against a balance of 100 stops here.
            fragment.showErrorDialog(fragment.getResources().getString(R.string.not_enough_funds_for_transaction), 0);
        } else {
            if (fragment.payType == 1) {
                // Type 1 takes the destination user, account, agent code and merchant id from
                // selectedStore and accountTo, and uses payment type 2.
                fragment.accountFrom.setAmount(amount);
                fragment.accountFrom.setToUserId(fragment.selectedStore.getUserId());
                fragment.accountFrom.setToAccountId(fragment.accountTo.getAccountId());
                fragment.accountFrom.setAgentCode(fragment.accountTo.getAgentCode());
                fragment.accountFrom.setMerchantId(fragment.selectedStore.getId());
                fragment.accountFrom.setPaymentType(2);
                new CardPaymentDialog(fragment.requireContext(), fragment.accountFrom, true, new FenneRenListener(fragment)).show();
            } else if (fragment.payType == 3) {
                // Transaction router expected for each code looked up from the QR reference
                Map<Integer, Integer> map = new HashMap<>();
                // Codes 3, 4, 7 to 15 and 19 expect router 2, and code 5 expects router 4. For
                // example, a reference that maps to code 5 passes only for an account whose router
                // id is 4.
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
                // A code not in the map gives null, so this check fails for any non-null router
                // id.
                if (!Objects.equals(map.get(AppUtils.getErrorCodeMap().get(fragment.qrReference)), fragment.accountFrom.getTransRouterId())) {
                    fragment.showErrorDialog(String.format(Locale.getDefault(), fragment.requireContext().getResources().getString(R.string._merchant_not_support_selected_bank), fragment.singleCompanyName, fragment.accountFrom.getBankName()), 0);
                } else if (AppUtils.getPhoneCodeType(fragment.singleStoreTransId) != fragment.accountFrom.getCurrencyId()) {
                    fragment.showErrorDialog(String.format(Locale.getDefault(), fragment.getResources().getString(R.string._currencies_not_match), fragment.accountFrom.getBankName(), (fragment.accountFrom.getCurrencyId() == 1) ? fragment.getResources().getString(R.string.AFN) : fragment.getResources().getString(R.string.USD), fragment.singleCompanyName, (AppUtils.getPhoneCodeType(fragment.singleStoreTransId) == 1) ? fragment.getResources().getString(R.string.AFN) : fragment.getResources().getString(R.string.USD)), 0);
                } else {
                    String qrCode = fragment.singleQr;
                    String toAccountNumber = fragment.singleStoreToAccNo;
                    // Type 3 pays to the QR code and account number held for the single store,
                    // uses payment type 2, and submits through PaymentSubmitListener.
                    fragment.accountFrom.setAmount(amount);
                    fragment.accountFrom.setQrCode(qrCode);
                    fragment.accountFrom.setToAccountNumber(toAccountNumber);
                    fragment.accountFrom.setPaymentType(2);
                    new CardPaymentDialog(fragment.requireContext(), fragment.accountFrom, true, new PaymentSubmitListener(fragment)).show();
                }
            } else if (fragment.payType == 2 || fragment.payType == 6) {
                // Types 2 and 6 use payment type 6 and fall back to accountTo's account number
                // when no single-store number is set.
                fragment.accountFrom.setAmount(amount);
                fragment.accountFrom.setToAccountNumber((fragment.singleStoreToAccNo == null) ? fragment.accountTo.getAccountNo() : fragment.singleStoreToAccNo);
                fragment.accountFrom.setPaymentType(6);
                fragment.accountFrom.setQrCode(fragment.singleQr);
                new CardPaymentDialog(fragment.requireContext(), fragment.accountFrom, true, new CashOutListener(fragment)).show();
            }
        }
        // Logged on every click, including clicks stopped by a failed check.
        Log.i("StorePayment", "bind: " + fragment.payType);
    }
}

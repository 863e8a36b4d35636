/*
 * Submit handler for connecting an M-Paisa account. It reads four text inputs and the default
 * checkbox, checks them in a fixed order, and on the first failure shows one error dialog and
 * stops. When all checks pass it shows progress, builds an AccountRQB, serialises it with Gson,
 * encrypts the JSON, and enqueues an addBankAccount call with the fragment as the response
 * callback. The selected type comes from the item click listener, so the submit depends on what
 * that listener stored.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.network.models.app.AccountRQB;
import af.hesab.app.view.fragment.wallet.ConnectMPaisaFragment;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import app.common.util.HesabEncryptor;
import app.client.core.network.ApiService;
import app.network2.HesabApiFactory;

import java.util.Locale;

public final class ConnectMPaisaSubmitListener implements View.OnClickListener {
    public final ConnectMPaisaFragment fragment;

    public ConnectMPaisaSubmitListener(ConnectMPaisaFragment connectMPaisaFragment) {
        this.fragment = connectMPaisaFragment;
    }

    @Override
    public final void onClick(View view) {
        ConnectMPaisaFragment connectMPaisaFragment = this.fragment;
        // A new encryptor is built on every click and stored on the fragment, replacing any
        // earlier one.
        connectMPaisaFragment.apiHelper = new HesabEncryptor(connectMPaisaFragment.requireContext());
        String accountNumber = connectMPaisaFragment.inputOne.getEditableText().toString();
        String pin = connectMPaisaFragment.inputTwo.getEditableText().toString();
        String password = connectMPaisaFragment.inputThree.getEditableText().toString();
        String loginId = connectMPaisaFragment.inputFour.getEditableText().toString();
        // The checkbox becomes 1 when checked and 0 otherwise; this value is sent as the default
        // flag.
        int checked = connectMPaisaFragment.binding.defaultCheckBox.isChecked() ? 1 : 0;
        boolean valid = true;
        String message = "";
        // Only the first failing check sets the message, so the user sees one error at a time,
        // account number first, then PIN, then type-specific fields.
        if (accountNumber.isEmpty()) {
            message = String.format(Locale.getDefault(), connectMPaisaFragment.resources.getString(R.string._2string_concat),
                    connectMPaisaFragment.resources.getString(R.string.account_number), connectMPaisaFragment.resources.getString(R.string._is_empty));
            valid = false;
        } else if (accountNumber.length() < 10) {
            message = String.format(Locale.getDefault(), connectMPaisaFragment.resources.getString(R.string._2string_concat),
                    connectMPaisaFragment.resources.getString(R.string.account_number), connectMPaisaFragment.resources.getString(R.string._is_invalid));
            valid = false;
        } else if (pin.isEmpty()) {
            message = String.format(Locale.getDefault(), connectMPaisaFragment.resources.getString(R.string._2string_concat),
                    connectMPaisaFragment.resources.getString(R.string.account_pin), connectMPaisaFragment.resources.getString(R.string._is_empty));
            valid = false;
        } else if (pin.length() != 4) {
            message = String.format(Locale.getDefault(), connectMPaisaFragment.resources.getString(R.string._2string_concat),
                    connectMPaisaFragment.resources.getString(R.string.account_pin), connectMPaisaFragment.resources.getString(R.string._is_invalid));
            valid = false;
        } else {
            int selectedType = connectMPaisaFragment.selectedType;
            // Type 0 needs no further fields; type 1 also needs password and login id; any other
            // stored type is reported as an empty account type.
            if (selectedType == 0 || selectedType == 1) {
                if (selectedType == 1) {
                    if (password.isEmpty()) {
                        message = String.format(Locale.getDefault(), connectMPaisaFragment.resources.getString(R.string._2string_concat),
                                connectMPaisaFragment.resources.getString(R.string.m_paisa_account_password), connectMPaisaFragment.resources.getString(R.string._is_empty));
                        valid = false;
                    } else if (loginId.isEmpty()) {
                        message = String.format(Locale.getDefault(), connectMPaisaFragment.resources.getString(R.string._2string_concat),
                                connectMPaisaFragment.resources.getString(R.string.m_paisa_account_login_id), connectMPaisaFragment.resources.getString(R.string._is_empty));
                        valid = false;
                    }
                }
            } else {
                message = String.format(Locale.getDefault(), connectMPaisaFragment.resources.getString(R.string._2string_concat),
                        connectMPaisaFragment.resources.getString(R.string.account_type), connectMPaisaFragment.resources.getString(R.string._is_empty));
                valid = false;
            }
        }
        // On failure the error dialog is shown with 0 as its second argument and no request is
        // made.
        if (!valid) {
            connectMPaisaFragment.showErrorDialog(message, 0);
            return;
        }
        // Progress is shown before the request is built and sent, so the fragment's callback is
        // where it ends.
        connectMPaisaFragment.showProgressDialog();
        // Type 0 is sent as 2 and type 1 as 1; the bank id is sent as text, and the trans-route
        // Integer is unboxed, so a null route throws NullPointerException here.
        AccountRQB accountRQB = new AccountRQB(connectMPaisaFragment.bank.getTransRouteId().intValue(), connectMPaisaFragment.selectedType == 0 ? 2 : 1,
                String.valueOf(connectMPaisaFragment.bank.getId()), accountNumber, checked, 1, pin);
        // Type 1 also sends the password and login id it asked for.
        if (connectMPaisaFragment.selectedType == 1) {
            accountRQB.accountPassword = password;
            accountRQB.accountLoginId = loginId;
        }
        // The whole request body is turned into JSON and encrypted before sending; the server call
        // receives only the encrypted string.
        String encrypted = connectMPaisaFragment.apiHelper.encrypt(new com.google.gson.Gson().toJson(accountRQB));
        Log.i("FragCSA", "bind: Encrypted Data : " + encrypted);
        ApiService api = HesabApiFactory.getInstance().createApi(connectMPaisaFragment.requireContext());
        // Preferences are opened in mode 0, which is MODE_PRIVATE.
        SharedPreferences sharedPreferences = connectMPaisaFragment.requireContext().getSharedPreferences("3xyRx7U5VN0PQ", 0);
        sharedPreferences.edit();
        // The stored value is read with an empty-string default, so the call is still made when
        // nothing is saved; the fragment receives the response.
        api.addBankAccount(sharedPreferences.getString("J2E3Q5GJI412L", ""), encrypted).enqueue(connectMPaisaFragment);
    }
}

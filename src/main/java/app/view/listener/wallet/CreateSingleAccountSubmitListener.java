/*
 * Submit handler for registering an M-Paisa wallet. It reads five text inputs and a gender radio
 * group, checks them in a fixed order, and shows one error dialog for the first failure. The
 * account number and tazkera number are then parsed as ints, with a parse failure reported against
 * the field that failed. On success it shows progress, builds a RegisterMPaisaWalletRQB,
 * serialises and encrypts it, and enqueues registerMpaisaWallet with the fragment as the response
 * callback.
 */
package app.view.listener.wallet;

import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.R;
import af.hesab.app.network.models.app.RegisterMPaisaWalletRQB;
import af.hesab.app.view.fragment.wallet.CreateSingleAccountFragment;

import android.content.SharedPreferences;
import android.view.View;

import app.common.util.HesabEncryptor;
import app.client.core.network.ApiService;

import java.util.Locale;

public final class CreateSingleAccountSubmitListener implements View.OnClickListener {
    public final CreateSingleAccountFragment fragment;

    public CreateSingleAccountSubmitListener(CreateSingleAccountFragment createSingleAccountFragment) {
        this.fragment = createSingleAccountFragment;
    }

    @Override
    public final void onClick(View view) {
        boolean valid;
        String message;
        CreateSingleAccountFragment createSingleAccountFragment = this.fragment;
        // A new encryptor is built on every click and stored on the fragment, replacing any
        // earlier one.
        createSingleAccountFragment.dataEncryptor = new HesabEncryptor(createSingleAccountFragment.requireContext());
        // Each value is read from the input field named on its line, and those values are what the
        // checks and the request use.
        String accountNumber = createSingleAccountFragment.nameInput.getEditableText().toString();
        String name = createSingleAccountFragment.numberInput.getEditableText().toString();
        String fatherName = createSingleAccountFragment.ibanInput.getEditableText().toString();
        String tazkeraNumber = createSingleAccountFragment.branchInput.getEditableText().toString();
        String dateOfBirth = createSingleAccountFragment.amountInput.getEditableText().toString();
        // Gender is "Male" only when the male button is checked; any other state, including no
        // selection, gives "Female" here before the checks run.
        String gender = createSingleAccountFragment.accountTypeGroup.getCheckedRadioButtonId() == R.id.rbCreateAccountGenderMale ? "Male" : "Female";
        // Checks run in order and only the first failure sets the message; a ten-character account
        // number passes the length check, a nine-character one does not.
        if (accountNumber.isEmpty()) {
            valid = false;
            message = String.format(Locale.getDefault(), createSingleAccountFragment.resources.getString(R.string._2string_concat),
                    createSingleAccountFragment.resources.getString(R.string.account_number), createSingleAccountFragment.resources.getString(R.string._is_empty));
        } else if (accountNumber.length() < 10) {
            valid = false;
            message = String.format(Locale.getDefault(), createSingleAccountFragment.resources.getString(R.string._2string_concat),
                    createSingleAccountFragment.resources.getString(R.string.account_number), createSingleAccountFragment.resources.getString(R.string._is_invalid));
        } else if (name.length() < 4) {
            valid = false;
            message = String.format(Locale.getDefault(), createSingleAccountFragment.resources.getString(R.string._2string_concat),
                    createSingleAccountFragment.resources.getString(R.string.name), createSingleAccountFragment.resources.getString(R.string._is_invalid));
        } else if (name.isEmpty()) {
            valid = false;
            message = String.format(Locale.getDefault(), createSingleAccountFragment.resources.getString(R.string._2string_concat),
                    createSingleAccountFragment.resources.getString(R.string.name), createSingleAccountFragment.resources.getString(R.string._is_empty));
        } else if (fatherName.isEmpty()) {
            valid = false;
            message = String.format(Locale.getDefault(), createSingleAccountFragment.resources.getString(R.string._2string_concat),
                    createSingleAccountFragment.resources.getString(R.string.father_name), createSingleAccountFragment.resources.getString(R.string._is_empty));
        } else if (tazkeraNumber.isEmpty()) {
            valid = false;
            message = String.format(Locale.getDefault(), createSingleAccountFragment.resources.getString(R.string._2string_concat),
                    createSingleAccountFragment.resources.getString(R.string.tazkera_number), createSingleAccountFragment.resources.getString(R.string._is_empty));
        } else if (dateOfBirth.isEmpty()) {
            valid = false;
            message = String.format(Locale.getDefault(), createSingleAccountFragment.resources.getString(R.string._2string_concat),
                    createSingleAccountFragment.resources.getString(R.string.date_of_birth), createSingleAccountFragment.resources.getString(R.string._is_empty));
        } else if (createSingleAccountFragment.accountTypeGroup.getCheckedRadioButtonId() == -1) {
            valid = false;
            message = String.format(Locale.getDefault(), createSingleAccountFragment.resources.getString(R.string._2string_concat),
                    createSingleAccountFragment.resources.getString(R.string.gender), createSingleAccountFragment.resources.getString(R.string._is_empty));
        } else {
            valid = true;
            message = "";
        }
        // On failure the error dialog gets 0 as its second argument and nothing is parsed or sent.
        if (!valid) {
            createSingleAccountFragment.showErrorDialog(message, 0);
            return;
        }
        int accountId;
        int tazkeraId;
        // The field being parsed names the error when its text is not an int.
        int parsedField = R.string.account_number;
        try {
            // The account number must fit an int: "0791234567" parses to 791234567 (leading zero
            // dropped), while "9999999999" exceeds 2147483647 and throws, so the error names the
            // account number.
            accountId = Integer.parseInt(accountNumber);
            parsedField = R.string.tazkera_number;
            // parsedField is switched before this parse, so a failure here is reported against the
            // tazkera number.
            tazkeraId = Integer.parseInt(tazkeraNumber);
        } catch (NumberFormatException e) {
            createSingleAccountFragment.showErrorDialog(String.format(Locale.getDefault(), createSingleAccountFragment.resources.getString(R.string._2string_concat),
                    createSingleAccountFragment.resources.getString(parsedField), createSingleAccountFragment.resources.getString(R.string._is_invalid)), 0);
            return;
        }
        // Progress is shown only after both numbers parsed, so a parse error never leaves a
        // progress dialog open.
        createSingleAccountFragment.showProgressDialog();
        // The parsed ints, not the raw text, go into the request along with name, father name,
        // date of birth text and gender.
        RegisterMPaisaWalletRQB registerMPaisaWalletRQB = new RegisterMPaisaWalletRQB(accountId, name, fatherName, dateOfBirth, tazkeraId, gender);
        // The request is turned into JSON and encrypted; only the encrypted string is sent.
        String encrypted = createSingleAccountFragment.dataEncryptor.encrypt(new com.google.gson.Gson().toJson(registerMPaisaWalletRQB));
        Log.i("FragCreateAccount", "bind: Encrypted Data : " + encrypted);
        ApiService api = HesabApiFactory.getInstance().createApi(createSingleAccountFragment.requireContext());
        // Preferences are opened in mode 0, which is MODE_PRIVATE.
        SharedPreferences sharedPreferences = createSingleAccountFragment.requireContext().getSharedPreferences("3xyRx7U5VN0PQ", 0);
        sharedPreferences.edit();
        // The stored value is read with an empty-string default, so the call is still made when
        // nothing is saved; the fragment receives the response.
        api.registerMpaisaWallet(sharedPreferences.getString("J2E3Q5GJI412L", ""), encrypted).enqueue(createSingleAccountFragment);
    }
}

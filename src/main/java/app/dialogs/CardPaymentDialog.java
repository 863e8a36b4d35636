/*
 * Confirms a payment account by asking for card details, a one-time code or a PIN, chosen by a
 * derived account type. The constructor derives the type. onCreate binds the views, picks the
 * first screen and attaches the listeners. For types 2 and 3, startAuthentication sends an OTP
 * request; PaymentResponseCallback handles the reply and enables the code field. confirmAccount
 * passes the account to the selection listener and closes the dialog.
 */
package app.dialogs;

import android.util.Log;
import app.network2.HesabApiFactory;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.custom.creditCardView.views.CardInputView;
import af.hesab.app.view.custom.otpTextView.OtpView;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.ViewDataBinding;

import app.callbacks.AccountSelectionListener;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.CardOtpBinding;
import app.util.AppUtils;

public class CardPaymentDialog extends Dialog {

    public Account account;
    public AccountSelectionListener accountCallback;
    /**
     * Decides which screen and which verification path are used. If the bank id is 3, the type is
     * 3; otherwise it is the account's trans-router id.
     */
    public int accountType;
    public boolean cardRequired;
    // layout components
    public OtpView otpView;
    public Button primaryButton, secondaryButton;
    public ProgressBar progressBar;
    public CardInputView cardInput;
    public TextView titleView, subtitleView;
    public CardOtpBinding binding;
    public PreferenceStore otpApi;
    public HesabEncryptor paymentApi;
    public Resources resources;
    /**
     * Set by showCardEntry and cleared by showOtpEntry; onBackPressed reads it to decide whether
     * back returns to OTP entry or closes the dialog.
     */
    public boolean cardEntryShown;

    public CardPaymentDialog(Context context, Account account, boolean cardRequired, AccountSelectionListener callback) {
        super(context, R.style.Theme_HesabPay_Dialog);
        this.account = account;
        this.accountCallback = callback;
        // For example, bank id 3 with router id 2 gives type 3, and bank id 1 with router id 2
        // gives type 2.
        accountType = account.getBankId() != 3 ? account.getTransRouterId() : 3;
        this.cardRequired = cardRequired;
    }

    /**
     * Swaps the card form for the code field, then branches on accountType. Types 2 and 3 request
     * an OTP from the server. Every other type asks for the account PIN locally and sends no
     * request.
     */
    public final void startAuthentication() {
        otpView.setVisibility(View.VISIBLE);
        cardInput.setVisibility(View.GONE);
        if (accountType == 2 || accountType == 3) {
            titleView.setText(resources.getString(R.string.enter_otp));
            subtitleView.setText(resources.getString(R.string.enter_otp_sent_to_phone_number));
            // Stays disabled until PaymentResponseCallback receives a successful reply and enables
            // it, so no code can be typed before the OTP has been sent.
            otpView.setEnabled(false);
            AppUtils.hideKeyboardForWindow(this.getWindow());
            // The JSON is built by concatenation with the values left unquoted. For example,
            // account id 42 and payment type 1 give {"account_id" :42 , "type" : 1}.
            String data = "{\"account_id\" :" + account.getAccountId() + " , \"type\" : " + account.getPaymentType() + "}";
            // Both helpers are created on first use and then reused. PaymentResponseCallback later
            // decrypts the reply with paymentApi, so paymentApi must be set before the request is
            // queued.
            if (otpApi == null)
                otpApi = new PreferenceStore(getContext());
            if (paymentApi == null)
                paymentApi = new HesabEncryptor(getContext());
            // request an OTP for the account
            Log.i("DialogPayment", "sendOTP: Data --> " + data);
            // The request is asynchronous, and the progress bar stays visible until the callback
            // hides it.
            HesabApiFactory.getInstance().getApi(getContext()).sendOtp(otpApi.getEncryptedPayload(), paymentApi.encrypt(data)).enqueue(new PaymentResponseCallback(this));
        } else {
            titleView.setText(resources.getString(R.string.enter_pin));
            subtitleView.setText(resources.getString(R.string.enter_account_pin_to_continue));
            // Only the PIN path hides the progress bar here, because no server round trip is
            // pending.
            progressBar.setVisibility(View.GONE);
            AppUtils.showKeyboard(otpView);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = (CardOtpBinding) ViewDataBinding.inflateInternal(getLayoutInflater(), R.layout.dialog_banks_payment_confirm, null, false, null);
        setContentView(binding.getRoot());
        // Touches outside the dialog do not close it, so only the buttons and back can end the
        // flow.
        setCanceledOnTouchOutside(false);
        resources = getContext().getResources();
        cardInput = binding.cardInput;
        otpView = binding.otpView;
        titleView = binding.subtitleText;
        subtitleView = binding.titleText;
        primaryButton = binding.cancelButton;
        secondaryButton = binding.confirmButton;
        progressBar = binding.progressBar;
        secondaryButton.setOnClickListener(new DialogCloseClickListener(this));
        // Types 1 and 4 always start verification. Types 2 and 3 show the card form unless
        // cardRequired is set. Any other value matches no case, so no screen is set up, but the
        // listeners below are still attached.
        switch (accountType) {
            case 1:
                startAuthentication();
                break;
            case 2:
            case 3:
                if (!cardRequired) {
                    showCardEntry();
                } else {
                    startAuthentication();
                }
                break;
            case 4:
                startAuthentication();
                break;
        }
        // Attached after the switch so that every account type gets the completion and submit
        // handlers.
        otpView.setOtpCompletionListener(new PinEntryCallback(this));
        primaryButton.setOnClickListener(new CardDetailsSubmitListener(this));
    }

    public final void showCardEntry() {
        // The flag is set before the views change, so onBackPressed sees the card screen as
        // active.
        cardEntryShown = true;
        otpView.setVisibility(View.GONE);
        cardInput.setVisibility(View.VISIBLE);
        primaryButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        titleView.setText(resources.getString(R.string.enter_card_details));
        subtitleView.setText(resources.getString(R.string.enter_card_details_to_continue));
        cardInput.setCardNumber(account.getAccountNo());
        // Prefills and locks the expiry only when the stored value is exactly 4 characters; a null
        // or differently sized value leaves the field editable.
        if (account.getAccountExpiryDate() != null && account.getAccountExpiryDate().length() == 4) {
            cardInput.getCardExpirationDateInput().setText(AppUtils.swapMonthYear(account.getAccountExpiryDate()));
            cardInput.getCardExpirationDateInput().setEnabled(false);
        }
        // PIN-based accounts have the expiry input disabled regardless of the prefill above.
        cardInput.setExpiryDisabled(account.isPinBased());
        AppUtils.showKeyboard(cardInput.getCardCvvNumberInput());
    }

    /**
     * Restores the code entry screen without sending a new OTP request, unlike
     * startAuthentication.
     */
    public final void showOtpEntry() {
        cardEntryShown = false;
        titleView.setText(resources.getString(R.string.enter_otp));
        subtitleView.setText(resources.getString(R.string.enter_otp_sent_to_phone_number));
        otpView.setVisibility(View.VISIBLE);
        cardInput.setVisibility(View.GONE);
        primaryButton.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Hides the keyboard before dismissing. The listener receives this dialog as well as the
     * account.
     */
    public final void confirmAccount(Account account) {
        AppUtils.hideKeyboardForWindow(this.getWindow());
        accountCallback.onAccountSelected(account, this);
        dismiss();
    }

    public void showError(String errorString) {
        AppUtils.showErrorToastTop(getContext(), errorString, Toast.LENGTH_SHORT);
    }

    @Override
    public void onBackPressed() {
        // Back on the card screen returns to OTP entry only when cardRequired is set; otherwise
        // the default back handling applies.
        if (cardRequired && cardEntryShown)
            showOtpEntry();
        else
            super.onBackPressed();
    }
}

/*
 * Runs the phone-number login screen: it requests a one-time code from the SSO service, shows a
 * confirmation panel with a resend countdown, and exchanges the code for a session token.
 * onViewCreated wires the views to listener objects that each receive this fragment, which is why
 * the fields are public. sendOtpRequest stores the returned otpId and calls startOtpCountdown,
 * which starts two Rx timers held in disposables3 until onDestroy. verifyOtp sends the sign-on
 * request; on success it starts a second login call with the returned token and saves that token
 * in preferences. signInWithCredential handles the Firebase phone sign-in path.
 */
package af.hesab.app.view.fragment;

import af.hesab.app.R;
import af.hesab.app.network.models.sso.SsoAuthPhoneResBody;
import af.hesab.app.network.models.sso.SsoPhoneAuthReqBody;
import af.hesab.app.network.models.sso.SsoSignOnReqBody;
import af.hesab.app.network.models.sso.SsoSignOnResBody;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.Toast;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.zeugmasolutions.localehelper.LocaleHelper;

import app.databinding.LoginBaseBinding;
import app.common.util.PreferenceStore;
import app.ui.listeners.CountryCodeSelectListener;
import app.ui.listeners.LoginCallback;
import app.ui.listeners.LoginFcmTokenListener;
import app.ui.listeners.LoginHelpClickListener;
import app.ui.listeners.LoginInfoClick;
import app.ui.listeners.LoginInfoClickListener;
import app.ui.listeners.LoginPhoneCallbacks;
import app.ui.listeners.LoginResendClick;
import app.ui.listeners.LoginSendOtpClick;
import app.ui.listeners.LoginSubmitClickListener;
import app.ui.listeners.OtpSignInListener;
import app.ui.listeners.ResendTimeoutTask;
import app.ui.listeners.ResendTimerListener;
import app.network2.HesabApiFactory;
import app.util.AppUtils;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFragment extends HesabBaseFragment {
    public TextInputEditText countryNameField, phoneNumberField;
    public CountryCodePicker countryCodePicker;

    public MaterialCheckBox termsCheckBox;
    /**
     * Built in onViewCreated as LoginPhoneCallbacks bound to this fragment; nothing in this class
     * reads it, so outside code must use it.
     */
    public PhoneAuthProvider.OnVerificationStateChangedCallbacks verificationCallback;
    public FirebaseAuth firebaseAuth;
    /**
     * Stays null until verifyOtp creates it on first use.
     */
    public PreferenceStore preferenceStore;

    public String selectedPhone;
    /**
     * Starts empty and is never assigned in this class.
     */
    public String verificationId = "";
    /**
     * Set from the authPhone response in sendOtpRequest; verifyOtp uses its own otpId parameter,
     * not this field.
     */
    public long otpId;
    /**
     * Becomes true at the start of every sendOtpRequest and is never reset here, so it stays true
     * even if the request fails.
     */
    public boolean otpRequested;
    /**
     * Holds both countdown subscriptions from startOtpCountdown. Once onDestroy disposes it,
     * RxJava disposes anything added later at once.
     */
    public CompositeDisposable disposables3 = new CompositeDisposable();
    public LoginBaseBinding binding;
    /**
     * Second argument to showErrorDialog when no HTTP status code applies.
     */
    public static final int DEFAULT_FLAG = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without attaching to parent. Every other method reads its views through this
        // binding, so none may run before onCreateView.
        binding = LoginBaseBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running countdown timers when the fragment is destroyed.
        if (!disposables3.isDisposed()) disposables3.dispose();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        firebaseAuth = FirebaseAuth.getInstance();
        verificationCallback = new LoginPhoneCallbacks(this);
        requireActivity().getWindow().setStatusBarColor(requireContext().getResources().getColor(R.color.colorPrimary));
        countryNameField = binding.tieCountry;
        phoneNumberField = binding.tiePhone;
        countryCodePicker = binding.ccpCountryPicker;
        termsCheckBox = binding.cbPrivacyAgreement;

        // Shows the picker's default country before the user picks one; onResume then overwrites
        // it with the selected country name.
        countryNameField.setText(countryCodePicker.getDefaultCountryName());

        // Links the phone field to the picker; the getPhoneNumber() calls in verifyOtp and
        // startOtpCountdown read the national number through this link.
        countryCodePicker.setRegisteredPhoneNumberTextView(phoneNumberField);
        countryCodePicker.setOnCountryChangeListener(new CountryCodeSelectListener(this));
        binding.btnContinue.setOnClickListener(new LoginSendOtpClick(this));

        binding.cbPrivacyAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnHeaderLang.setOnClickListener(new LoginHelpClickListener(this));
        binding.btnHeaderInfo.setOnClickListener(new LoginInfoClickListener(this));

        // The OTP field takes its input from the in-app keyboard only
        InputConnection ic = binding.otpView.onCreateInputConnection(new EditorInfo());
        binding.keyboard.setInputConnection(ic);
        // TYPE_NULL stops the system soft keyboard from editing the field.
        binding.otpView.setInputType(InputType.TYPE_NULL);

    }

    /**
     * Sends the SSO sign-on request built from the picker's number, the given otpId, and the
     * Firebase uid when one exists. On success it chains the account login call and returns before
     * hideProgressDialog, so the progress dialog stays up after this callback.
     */
    public void verifyOtp(FirebaseUser phoneCredential, String deviceToken, int deviceType, String number, long otpId) {
        showProgressDialog();
        // Created on first use, because onViewCreated never sets preferenceStore.
        if (preferenceStore == null) {
            Context context = requireContext();
            preferenceStore = new PreferenceStore(context);
        }
        SsoSignOnReqBody body;
        // The national number comes from the picker, while number is passed through as given; a
        // null FirebaseUser sends an empty uid.
        body = new SsoSignOnReqBody(String.valueOf(countryCodePicker.getPhoneNumber().getNationalNumber()), number, otpId,
                countryCodePicker.getSelectedCountryCode(), 2, "00:00:00:00:00:00",
                2, phoneCredential != null ? phoneCredential.getUid() : "", deviceToken);
        Log.i("FragmentLogin", "verifyOTP: RequestBody: " + body);
        HesabApiFactory
                .getInstance()
                .getSsoService(requireContext())
                .signOn(body, deviceType)
                .enqueue(new Callback<SsoSignOnResBody>() {
                    @Override
                    public void onResponse(Call<SsoSignOnResBody> call, Response<SsoSignOnResBody> response) {
                        if (response.body() != null) {
                            // Only Boolean.TRUE counts as success; any other value falls through
                            // to the server's msg.
                            if (response.body().getSuccess().equals(Boolean.TRUE)) {
                                Log.i("FragmentLogin", "onResponse: SSO Sign On Response: " + response.body().toString());
                                String token = response.body().getData().getToken();
                                Log.i("FragmentLogin", "loginWithAccount: FCM Token received");
                                // Uses the sign-on token and the national number again.
                                // LoginCallback handles the outcome of this call.
                                HesabApiFactory.getInstance().getApiService(requireContext())
                                        .login(token, String.valueOf(countryCodePicker.getPhoneNumber().getNationalNumber()))
                                        .enqueue(new LoginCallback(LoginFragment.this));
                                // The token is saved with commit(), a synchronous write, while the
                                // login call above has only been queued and has not yet finished.
                                preferenceStore.editor.putString("B2G3Z5ALLA14M", response.body().getData().getToken()).commit();
                                return;
                            }
                            showErrorDialog(response.body().getMsg(), DEFAULT_FLAG);
                        } else {
                            // With neither a body nor an error body there is nothing to show, so
                            // the method only hides the progress dialog.
                            if (response.errorBody() == null) {
                                hideProgressDialog();
                                return;
                            }
                            showErrorDialog(AppUtils.getErrorString(response.errorBody()), DEFAULT_FLAG);
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<SsoSignOnResBody> call, Throwable error) {
                        Log.w("FragmentLogin", "onFailure: Failure.", error);
                        // getResources() needs an attached activity, so the error dialog is
                        // skipped once the fragment has left it.
                        if (getActivity() != null)
                            showErrorDialog(getResources().getString(R.string.network_error_try_again), DEFAULT_FLAG);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Shows progress, then hands the Firebase sign-in result and the number to OtpSignInListener.
     */
    public final void signInWithCredential(PhoneAuthCredential phoneCredential, String number) {
        showProgressDialog();
        // OtpSignInListener is dropped when the activity stops
        firebaseAuth.signInWithCredential(phoneCredential).addOnCompleteListener(requireActivity(), new OtpSignInListener(this, number));
    }

    /**
     * Asks the SSO service to send a code to countryCode and number. On success it stores otpId
     * and opens the confirmation panel through startOtpCountdown.
     */
    public final void sendOtpRequest(String countryCode, String number) {
        showProgressDialog();
        otpRequested = true;
        Log.i("FragmentLogin", "sendLocalNumberOTP: " + countryCode + " - " + number);
        SsoPhoneAuthReqBody body = new SsoPhoneAuthReqBody(countryCode, number);
        HesabApiFactory.getInstance().getSsoService(requireContext()).authPhone(body)
                .enqueue(new Callback<SsoAuthPhoneResBody>() {
                    @Override
                    public void onResponse(Call<SsoAuthPhoneResBody> call, Response<SsoAuthPhoneResBody> response) {
                        if (response.body() != null) {
                            if (response.body().getSuccess().equals(Boolean.TRUE)) {
                                Log.i("FragmentLogin", "onResponse: " + response.body().toString());
                                // A successful body without data shows the raw HTTP message and
                                // code, and the countdown does not start.
                                if (response.body().getData() != null) {
                                    otpId = response.body().getData().getOtpId();
                                    startOtpCountdown(LoginFragment.this);
                                } else {
                                    showErrorDialog(response.raw().message(), response.raw().code());
                                }
                            } else {
                                showErrorDialog(response.body().getMsg(), response.raw().code());
                            }
                        } else {
                            // HTTP errors appear as a bottom toast, not a dialog. If the error
                            // body is also null, nothing is shown.
                            if (response.errorBody() != null) {
                                AppUtils.showToastBottom(requireContext(), AppUtils.getErrorString(response.errorBody()), Toast.LENGTH_SHORT);

                            }
                        }
                        // Runs after every response branch, so the progress dialog closes whatever
                        // the outcome.
                        hideProgressDialog();
                    }

                    @Override
                    public void onFailure(Call<SsoAuthPhoneResBody> call, Throwable error) {
                        Log.w("FragmentLogin", "onFailure: SSO Auth Phone Failure: ", error);
                        // On a network failure the user sees the exception's own message.
                        AppUtils.showToastBottom(requireContext(), error.getMessage(), Toast.LENGTH_SHORT);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Static, and works only through the fragment passed in. It switches the screen to the
     * confirmation panel and starts the resend countdown.
     */
    public static void startOtpCountdown(LoginFragment loginFragment) {
        // The resend button starts disabled, and nothing in this method enables it again.
        loginFragment.binding.btnConfirmResend.setEnabled(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();

        // Ticks every second for the countdown shown to the user
        Disposable countDownObservable = Observable.interval(1L, 1L, timeUnit, scheduler)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ResendTimerListener(loginFragment, 120));
        // This is the same 120 seconds passed to ResendTimerListener. The interval first ticks at
        // 1 s and keeps ticking until disposed, and ResendTimeoutTask receives that interval's
        // disposable.
        long timeout = 120;
        // One-shot timer that fires after the countdown ends
        Disposable disposable = Completable.timer(timeout, timeUnit, scheduler).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResendTimeoutTask(loginFragment, countDownObservable));
        // Both subscriptions go into disposables3 so that onDestroy can cancel them.
        loginFragment.disposables3.add(countDownObservable);
        loginFragment.disposables3.add(disposable);

        loginFragment.binding.clConfirm.setVisibility(View.VISIBLE);
        loginFragment.binding.btnConfirmHeaderInfo.setOnClickListener(new LoginInfoClick(loginFragment));
        // Example: the code with plus "+93" and national number 700000000 fill the %s in the
        // prompt as "+93700000000".
        loginFragment.binding.tvConfirmHead.setText(String.format(Locale.getDefault(), loginFragment.requireContext().getResources().getString(R.string._please_enter_otp_sent_to_s), loginFragment.countryCodePicker.getSelectedCountryCodeWithPlus() + loginFragment.countryCodePicker.getPhoneNumber().getNationalNumber()));
        loginFragment.binding.otpView.setOtpCompletionListener(new LoginFcmTokenListener(loginFragment));
        loginFragment.binding.btnConfirmResend.setOnClickListener(new LoginSubmitClickListener(loginFragment));
        loginFragment.binding.toolbar.setNavigationOnClickListener(new LoginResendClick(loginFragment));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every resume, so the header and hints follow a language change made while
        // the screen was away.
        binding.btnHeaderLang.setText(LocaleHelper.INSTANCE.getLocale(requireContext()).getDisplayName()
        );
        binding.tilCountry.setHint(requireContext().getResources().getString(R.string.country));
        // Replaces the default country name set in onViewCreated with the picker's current
        // selection.
        binding.tieCountry.setText(countryCodePicker.getSelectedCountryName());
        binding.tieCountry.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        binding.tilPhone.setHint(requireContext().getResources().getString(R.string.phone_number));
    }
}

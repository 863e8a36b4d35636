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

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import d.i.a.b.r.e0;
import d.i.a.b.r.h_2;
import d.i.a.b.r.j_2;
import d.i.a.b.r.t_2;
import d.i.b.o.a0;
import d.i.b.o.q_2;
import d.i.b.o.y;

import app.databinding.LoginBaseBinding;
import app.common.util.PreferenceStore;
import app.ui.listeners.CountryCodeSelectListener;
import app.ui.listeners.FcmTokenCallback;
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

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import l.b.a.b.i_2;
import l.b.a.f.e.c.g_2;

import t.f_2;

/**
 * Login screen. The user enters a phone number and requests an OTP, then signs on through SSO, and
 * the returned token is used for the app login.
 */
public class LoginFragment extends HesabBaseFragment {
    public TextInputEditText countryNameField, phoneNumberField;
    public CountryCodePicker countryCodePicker;

    public MaterialCheckBox termsCheckBox;
    public a0 verificationCallback;
    public FirebaseAuth firebaseAuth;
    public PreferenceStore preferenceStore;

    public String selectedPhone;
    public String verificationId = "";
    public long otpId;
    public boolean otpRequested;
    public l.b.a.c.a disposables3 = new l.b.a.c.a();
    public LoginBaseBinding binding;
    public static final int DEFAULT_FLAG = 0;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = LoginBaseBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This disposes the countdown and timeout subscriptions that startOtpCountdown adds, when
        // the fragment is destroyed rather than when its view is.
        if (!disposables3.b_3) disposables3.e();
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

        // The country field starts at the picker's default and is set again to the selected
        // country on every resume.
        countryNameField.setText(countryCodePicker.getDefaultCountryName());

        countryCodePicker.setRegisteredPhoneNumberTextView(phoneNumberField);
        if (countryCodePicker.s2)
            countryCodePicker.i();
        countryCodePicker.setOnCountryChangeListener(new CountryCodeSelectListener(this));
        binding.btnContinue.setOnClickListener(new LoginSendOtpClick(this));

        binding.cbPrivacyAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        binding.btnHeaderLang.setOnClickListener(new LoginHelpClickListener(this));
        binding.btnHeaderInfo.setOnClickListener(new LoginInfoClickListener(this));

        // The OTP field takes its input from the in-app keyboard only
        InputConnection ic = binding.otpView.onCreateInputConnection(new EditorInfo());
        binding.keyboard.setInputConnection(ic);
        // TYPE_NULL keeps the system keyboard from opening for the OTP view, so keys reach it only
        // through the connection handed to binding.keyboard.
        binding.otpView.setInputType(InputType.TYPE_NULL);

    }

    /**
     * Signs on with the phone number and OTP id. When phoneCredential is null, an empty string is
     * sent in its place. The progress dialog is shown here and hidden in the callbacks.
     */
    public void verifyOtp(q_2 phoneCredential, String deviceToken, int deviceType, String number, long otpId) {
        showProgressDialog();
        // Created here if still null, because the success branch writes the token through it and
        // would throw otherwise.
        if (preferenceStore == null) {
            Context context = requireContext();
            preferenceStore = new PreferenceStore(context);
        }
        SsoSignOnReqBody body;
        // The national digits come from the picker's parsed number, and the country code is sent
        // as its own field.
        body = new SsoSignOnReqBody(String.valueOf(countryCodePicker.getPhoneNumber().b), number, otpId,
                countryCodePicker.getSelectedCountryCode(), 2, "00:00:00:00:00:00",
                2, phoneCredential != null ? phoneCredential.N0() : "", deviceToken);
        Log.i("FragmentLogin", "verifyOTP: RequestBody: " + body);
        HesabApiFactory
                .getInstance()
                .getSsoService(requireContext())
                .signOn(body, deviceType)
                .y0(new f_2<SsoSignOnResBody>() {
                    @Override
                    public void f(t.d_2<SsoSignOnResBody> call, t.a0<SsoSignOnResBody> response) {
                        if (response.b != null) {
                            if (response.b.getSuccess().equals(Boolean.TRUE)) {
                                Log.i("FragmentLogin", "onResponse: SSO Sign On Response: " + response.b.toString());
                                String token = response.b.getData().getToken();
                                Log.i("FragmentLogin", "loginWithAccount: FCM Token received");
                                HesabApiFactory.getInstance().getApiService(requireContext())
                                        .login(token, String.valueOf(countryCodePicker.getPhoneNumber().b))
                                        .y0(new FcmTokenCallback(LoginFragment.this));
                                // The stored token and the login call above both take the token
                                // from this same response.
                                preferenceStore.editor.putString("B2G3Z5ALLA14M", response.b.getData().getToken()).commit();
                                return;
                            }
                            showErrorDialog(response.b.getMsg(), DEFAULT_FLAG);
                        } else {
                            if (response.c == null) {
                                return;
                            }
                            showErrorDialog(AppUtils.getErrorString(response.c), DEFAULT_FLAG);
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void g(t.d_2<SsoSignOnResBody> call, Throwable error) {
                        Log.w("FragmentLogin", "onFailure: Failure.", error);
                        // Every transport failure shows the same network message, and the
                        // throwable is only logged.
                        showErrorDialog(getResources().getString(R.string.network_error_try_again), DEFAULT_FLAG);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Signs in to Firebase with the credential. OtpSignInListener receives the result together
     * with the number.
     */
    public final void signInWithCredential(y phoneCredential, String number) {
        showProgressDialog();
        h_2<d.i.b.o.d_2> loginTask = firebaseAuth.a(phoneCredential);
        FragmentActivity activity = requireActivity();
        OtpSignInListener signInListener = new OtpSignInListener(this, number);
        // The cast needs the returned task to be an e0, and any other task type throws
        // ClassCastException here.
        e0 taskImpl = (e0) loginTask;
        t_2 completeListener = new t_2<>(j_2.a, signInListener);
        taskImpl.b.b(completeListener);
        // Drop the listener when the activity stops
        d.i.a.b.f.m.m.i_2 fragmentHost = LifecycleCallback.b(new d.i.a.b.f.m.m.h_2(activity));
        // One callback per activity is looked up by the "TaskOnStopCallback" tag and created only
        // when absent, so repeated sign-ins share it.
        e0.a stopCallback = fragmentHost.h("TaskOnStopCallback", e0.a.class);
        if (stopCallback == null) {
            stopCallback = new e0.a(fragmentHost);
        }
        synchronized (stopCallback.b) {
            // The WeakReference lets the listener be collected without being removed from this
            // shared list.
            stopCallback.b.add(new WeakReference(completeListener));
        }
        taskImpl.r();
    }

    /**
     * Requests an OTP for the number. On success it keeps the returned otpId for verifyOtp and
     * starts the resend countdown.
     */
    public final void sendOtpRequest(String countryCode, String number) {
        showProgressDialog();
        otpRequested = true;
        Log.i("FragmentLogin", "sendLocalNumberOTP: " + countryCode + " - " + number);
        SsoPhoneAuthReqBody body = new SsoPhoneAuthReqBody(countryCode, number);
        HesabApiFactory.getInstance().getSsoService(requireContext()).authPhone(body)
                .y0(new f_2<SsoAuthPhoneResBody>() {
                    @Override
                    public void f(t.d_2<SsoAuthPhoneResBody> call, t.a0<SsoAuthPhoneResBody> response) {
                        if (response.b != null) {
                            if (response.b.getSuccess().equals(Boolean.TRUE)) {
                                Log.i("FragmentLogin", "onResponse: " + response.b.toString());
                                // A successful reply with no data shows an error instead of
                                // starting the countdown, and otpId keeps its previous value.
                                if (response.b.getData() != null) {
                                    otpId = response.b.getData().getOtpId();
                                    startOtpCountdown(LoginFragment.this);
                                } else {
                                    showErrorDialog(response.a.d_5, response.a.e_3);
                                }
                            } else {
                                showErrorDialog(response.b.getMsg(), response.a.e_3);
                            }
                        } else {
                            // When b is null, only a toast is shown, and nothing at all if c is
                            // also null.
                            if (response.c != null) {
                                AppUtils.showToastBottom(requireContext(), AppUtils.getErrorString(response.c), Toast.LENGTH_SHORT);

                            }
                        }
                        hideProgressDialog();
                    }

                    @Override
                    public void g(t.d_2<SsoAuthPhoneResBody> call, Throwable error) {
                        Log.w("FragmentLogin", "onFailure: SSO Auth Phone Failure: ", error);
                        AppUtils.showToastBottom(requireContext(), error.getMessage(), Toast.LENGTH_SHORT);
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Disables resend, starts a one-second tick and a 120-second one-shot timer, and registers
     * both for disposal. It then shows the OTP entry panel.
     */
    public static void startOtpCountdown(LoginFragment loginFragment) {
        loginFragment.binding.btnResend.setEnabled(false);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        i_2 scheduler = l.b.a.g.a.a_4;
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");

        // Ticks every second for the countdown shown to the user
        l.b.a.c.b countDownObservable = new g_2(Math.max(0L, 1L), Math.max(0L, 1L), timeUnit,
                scheduler).c(l.b.a.a.a.b.a()).d(new ResendTimerListener(loginFragment, 120), l.b.a.f.b.a.d_5,
                l.b.a.f.b.a.b);
        // This is the same 120 seconds passed to ResendTimerListener above, so change the two
        // together.
        long timeout = 120;
        i_2 mainScheduler = l.b.a.a.a.b.a();
        ResendTimeoutTask resendTimeoutTask = new ResendTimeoutTask(loginFragment, countDownObservable);
        l.b.a.f.d.e disposable = new l.b.a.f.d.e(resendTimeoutTask);
        // One-shot timer that fires after the countdown ends
        try {
            l.b.a.f.e.a.a observeOnObserver = new l.b.a.f.e.a.a(disposable, mainScheduler);
            try {
                l.b.a.f.e.a.b timerObserver = new l.b.a.f.e.a.b(observeOnObserver);
                observeOnObserver.c(timerObserver);
                l.b.a.f.a.a.j(timerObserver, scheduler.c(timerObserver, timeout, timeUnit));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                d.o.a.a.n(e);
                d.o.a.a.k(e);
                NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                npe.initCause(e);
                throw npe;
            }
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            d.o.a.a.n(e);
            d.o.a.a.k(e);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(e);
            throw npe;
        }
        // Both subscriptions go into disposables3 so that onDestroy ends them.
        loginFragment.disposables3.c(countDownObservable);
        loginFragment.disposables3.c(disposable);

        loginFragment.binding.clConfirm.setVisibility(View.VISIBLE);
        loginFragment.binding.btnConfirmHeaderInfo.setOnClickListener(new LoginInfoClick(loginFragment));
        // The heading shows the full number, built from the country code with its plus sign
        // followed by the national digits.
        loginFragment.binding.tvConfirmHead.setText(String.format(Locale.getDefault(), loginFragment.requireContext().getResources().getString(R.string._please_enter_otp_sent_to_s), loginFragment.countryCodePicker.getSelectedCountryCodeWithPlus() + loginFragment.countryCodePicker.getPhoneNumber().b));
        loginFragment.binding.otpView.setOtpCompletionListener(new LoginFcmTokenListener(loginFragment));
        loginFragment.binding.btnResend.setOnClickListener(new LoginSubmitClickListener(loginFragment));
        loginFragment.binding.toolbarConfirm.setNavigationOnClickListener(new LoginResendClick(loginFragment));
    }

    @Override
    public void onResume() {
        super.onResume();
        // These are re-read on every resume so the labels and the country name follow the current
        // locale's resources.
        binding.btnHeaderLang.setText(d.c.a.d_2.b.a(requireContext()).getDisplayName()
        );
        binding.tilCountry.setHint(requireContext().getResources().getString(R.string.country));
        binding.tieCountry.setText(countryCodePicker.getSelectedCountryName());
        binding.tieCountry.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        binding.tilPhone.setHint(requireContext().getResources().getString(R.string.phone_number));
    }
}

/*
 * Collects a phone number for a QR code that arrives in the navigation arguments and sends both,
 * encrypted, to the server's assign-QR call. onViewCreated reads the QR code and wires the
 * toolbar, a PhoneTextWatcher on the number field and the confirm button's AssignQrClickListener.
 * assignMobile checks the number, builds the JSON body, encrypts it with requestFactory and sends
 * it with apiClient's encrypted payload. The reply goes to Owner, which opens OtpDialog on success
 * and otherwise shows an error dialog whose retry callback receives the Owner. apiClient and
 * requestFactory are created on the first assignMobile call, not in onViewCreated.
 */
package af.hesab.app.view.fragment.wallet;

import af.hesab.app.R;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.PaymentNumberBindingBase;
import app.network2.HesabApiFactory;
import app.common.util.PreferenceStore;
import app.common.util.HesabEncryptor;
import app.dialogs.OtpDialog;
import app.view.listener.wallet.AssignQRCallback;
import app.view.listener.wallet.AssignQRCallback2;
import app.view.listener.wallet.AssignQRCallback3;
import app.view.listener.wallet.AssignQrArgs;
import app.view.listener.wallet.AssignQrClickListener;
import app.view.listener.wallet.AssignQrFragmentArgs;
import app.view.listener.wallet.NavigateUpClickListener;
import client.mobile.app.ui.fragment.wallet.PhoneTextWatcher;
import app.util.AppUtils;

import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssignQRFragment extends HesabBaseFragment {

    public static final int NO_STATUS_CODE = 0;

    public PaymentNumberBindingBase binding;
    /**
     * Set from the navigation arguments in onViewCreated and stays null without them; Gson then
     * writes the JSON literal null into the request body.
     */
    public String QR_Code;

    /**
     * Created on first use in assignMobile; supplies the encrypted payload passed as the first
     * argument of the API call.
     */
    public PreferenceStore apiClient;
    public HesabEncryptor requestFactory;

    public AssignQRFragment() {
    }


    /**
     * Static, so callers holding only the fragment can open the code dialog; AssignQrArgs hands
     * the fragment and the accepted phone to OtpDialog.
     */
    public static void showSuccessDialog(AssignQRFragment assignQRFragment, String phone) {
        OtpDialog otpDialog = new OtpDialog(assignQRFragment.requireContext(), new AssignQrArgs(assignQRFragment, phone));
        otpDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        binding = (PaymentNumberBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_assign_qr, container, false, null);
        return binding.getRoot();
    }

    public final void assignMobile() {
        // Built here rather than at construction because requireContext() only works once the
        // fragment is attached.
        if (apiClient == null) apiClient = new PreferenceStore(requireContext());
        if (requestFactory == null) requestFactory = new HesabEncryptor(requireContext());
        // Spaces from the number formatting are stripped, so "70 123 4567" becomes "701234567".
        String phone = binding.tiePaymentFragNumber.getRealText().replace(" ", "");
        // Only a nine-character value starting with 7 is sent: "701234567" passes, while
        // "0701234567" has ten characters and leads to the invalid-number dialog.
        if (phone.length() == 9 && phone.startsWith("7")) {
            showProgressDialog();
            // the QR code is written as an escaped JSON string
            String bodyElements = "{\"phone\":" + phone + ", \"qr_code\":";
            // With phone 701234567 and QR code abc, the plain body is {"phone":701234567,
            // "qr_code":"abc"} before encryption.
            String data = bodyElements + new Gson().toJson(QR_Code) + "}";
            // Owner keeps the phone, so the success path can pass it on to the code dialog.
            HesabApiFactory.getInstance().createApi(requireContext()).assignQrCode(apiClient.getEncryptedPayload(), requestFactory.encrypt(data))
                    .enqueue(new Owner(phone));
        } else {
            String message = requireContext().getResources().getString(R.string.invalid_number_entered);
            showErrorDialog(message, 0);
        }
    }

    /** The reply to the phone step: the code dialog on success, else a retry of the phone step. */
    public class Owner implements Callback<HesabResponseBody> {
        /**
         * An explicit handle on the outer fragment for whatever receives this Owner, such as the
         * retry callbacks.
         */
        public final AssignQRFragment fragment = AssignQRFragment.this;
        public final String phone;

        public Owner(String phone) {
            this.phone = phone;
        }

                        @Override
                        public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> res) {
                            // Hidden before branching, so every reply replaces the progress dialog
                            // with its own outcome.
                            hideProgressDialog();
                            if (res.body() != null) {
                                if (res.body().isSucceed()) {
                                    showSuccessDialog(AssignQRFragment.this, phone);
                                } else {
                                    showErrorDialogWithRetry(res.body().getMessage(), res.code(), new AssignQRCallback2(this));
                                }
                            } else {
                                ResponseBody errorObject = res.errorBody();
                                // If the body and the error body are both null, nothing is shown
                                // after the progress dialog closes.
                                if (errorObject != null) {
                                    showErrorDialogWithRetry(AppUtils.getErrorString(errorObject), res.code(), new AssignQRCallback(this));
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                            // Transport failures, such as no connection, go to the base handler
                            // with a third retry callback bound to this Owner.
                            handleUnknownError(t, new AssignQRCallback3(this));
                        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // The QR code comes only from the navigation arguments. Without them it keeps its
            // previous value, which is null on a new fragment.
            QR_Code = AssignQrFragmentArgs.fromBundle(getArguments()).getQrCode();
        }
        Log.i("AssignQR Frag", "bind: " + QR_Code);
        binding.tbAirtimeFragActionBar.setNavigationOnClickListener(NavigateUpClickListener.instance);
        // The watcher receives the fragment, so it can act on the screen as the number is typed.
        binding.tiePaymentFragNumber.addTextChangedListener(new PhoneTextWatcher(this));
        binding.btnAssignQrConfirm.setOnClickListener(new AssignQrClickListener(this));
    }
}

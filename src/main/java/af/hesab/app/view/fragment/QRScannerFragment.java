/*
 * Scans codes with the camera and routes each decoded text by payType, either straight to another
 * screen with the text in a bundle or, for store payments, through an encrypted server lookup. The
 * nav arguments set payType in onViewCreated. The camera is started in onResume and stopped in
 * onPause, and the flash state is applied again on each resume. sendQrCode creates prefs and
 * cryptor on first use and posts the code. QrCodeCallback turns the answer into an account list
 * for the payment screen, or resumes the preview so another code can be scanned.
 */
package af.hesab.app.view.fragment;

import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.custom.qrModule.ZXingScannerView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.databinding.BaseScannerBinding;
import app.network2.HesabApiFactory;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.ui.listeners.QRScanActionCallback;
import app.ui.listeners.QRScannerFragmentArgs;
import app.ui.listeners.QrCodeSubmit;
import app.ui.listeners.QrScannerClick;
import app.ui.listeners.QrScannerToFenneRenDirections;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRScannerFragment extends HesabBaseFragment implements ZXingScannerView.ResultHandler {
    /**
     * Taken from the binding in onViewCreated; onResume and onPause use it without a null check,
     * so they rely on the view being created first.
     */
    public ZXingScannerView scannerView;
    /**
     * Indexes into ZXingScannerView.ALL_FORMATS; when null or empty, onViewCreated fills it with
     * every index.
     */
    public ArrayList<Integer> formats;
    /**
     * Kept across pause and resume, so the flash comes back in the same state when the camera
     * restarts.
     */
    public boolean flashOn = false;
    public BaseScannerBinding binding;
    public PreferenceStore prefs;
    public HesabEncryptor cryptor;

    /**
     * Read from the nav arguments; with no arguments it stays 0, which matches no explicit branch
     * in handleResult and so goes to the server lookup.
     */
    public int payType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = BaseScannerBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before the camera starts so that the first decoded frame
        // already reaches handleResult.
        scannerView.setResultHandler(QRScannerFragment.this);
        scannerView.setFlash(flashOn);
        scannerView.setAutoFocus(true);
        scannerView.startCamera(-1);


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stop the camera: stop the preview, release the camera and quit its handler thread
        scannerView.stopCamera();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        scannerView = binding.scannerViewScannerFragment;
        binding.toolbarScannerFragment.setOnMenuItemClickListener(this::toggleFlash);
        binding.toolbarScannerFragment.setNavigationOnClickListener(new QrScannerClick(this));


        // Converts the index list to formats; for example, with 3 entries in ALL_FORMATS and no
        // formats given, formats becomes [0, 1, 2] and list gets all three.
        ArrayList<BarcodeFormat> list = new ArrayList<>();
        if (formats == null || formats.isEmpty()) {
            formats = new ArrayList<>();
            for (int i = 0; i < ZXingScannerView.ALL_FORMATS.size(); i++) {
                formats.add(i);
            }
        }

        for (int index : formats) {
            list.add(ZXingScannerView.ALL_FORMATS.get(index));
        }
        if (scannerView != null) {
            scannerView.setFormats(list);
        }

        if (getArguments() != null) {
            QRScannerFragmentArgs args = QRScannerFragmentArgs.fromBundle(getArguments());
            payType = args.getPayType();
        }



    }

    /**
     * Menu click listener; it returns true only for the flash item, marking that click as handled.
     * The icon shows what the next tap does: with the flash on it shows the flash-off icon.
     */
    public boolean toggleFlash(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_scanner_flash) {
            flashOn = !flashOn;
            item.setIcon(flashOn ? R.drawable.ic_flash_off : R.drawable.ic_flash_on);

            scannerView.setFlash(flashOn);
            return true;
        } else {
            return false;
        }

    }

    /**
     * Creates prefs and cryptor on first use, wraps the code as {"qr_code": ...}, encrypts it and
     * posts it with the stored encrypted payload; QrCodeCallback handles the answer.
     */
    public final void sendQrCode(String qrCode) {
        if (prefs == null) {
            prefs = new PreferenceStore(requireContext());
        }


        if (cryptor == null)
            cryptor = new HesabEncryptor(requireContext());

        // Build the body as JSON so quotes in the scanned text stay escaped
        JsonObject qrCodeJson = new JsonObject();
        qrCodeJson.addProperty("qr_code", qrCode);
        String qrCodeData = qrCodeJson.toString();

        showProgressDialog();
        HesabApiFactory.getInstance().createApi(requireContext()).postEncrypted(prefs.getEncryptedPayload(),
                cryptor.encrypt(qrCodeData)).enqueue(new QrCodeCallback(qrCode));
    }

    /**
     * A decoded code from the camera. payType says what the scan is for: 4 transfer by QR, 5 assign
     * the QR to a phone (agents), 2 cash-out at the QR's agent; store payments (6, 3, and the main
     * screen's 1) first look the code up with the server.
     */
    @Override
    public void handleResult(Result result) {
        String qrCode = result.getText();
        NavController navController = Navigation.findNavController(binding.getRoot());
        Bundle bundle = new Bundle();
        bundle.putString("qrCode", qrCode);
        if (payType == 4) {
            navController.navigate(R.id.actionQrScannerToTransferByQr, bundle);
        } else if (payType == 5) {
            navController.navigate(R.id.actionQrScannerToAssignQr, bundle);
        } else if (payType == 2) {
            // Cash-out passes payType along with the code but no account list, unlike the store
            // path in QrCodeCallback.
            QrScannerToFenneRenDirections action = new QrScannerToFenneRenDirections();
            action.arguments.put("qrCode", qrCode);
            action.arguments.put("payType", payType);
            navController.navigate(action);
        } else {
            sendQrCode(qrCode);
        }
    }

    /** The server's answer to a scanned code: the accounts behind it open the store payment. */
    public class QrCodeCallback implements Callback<HesabResponseBody> {
        /**
         * Lets the actions built from this callback, such as QRScanActionCallback and
         * QrCodeSubmit, reach the fragment.
         */
        public final QRScannerFragment fragment = QRScannerFragment.this;
        public final String qrCode;

        public QrCodeCallback(String qrCode) {
            this.qrCode = qrCode;
        }

            @Override
            public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                // handleResponse gets the callback and QRScanActionCallback as the retry action;
                // an empty result is treated as no usable answer.
                String output = handleResponse(response, cryptor, new QRScanActionCallback(this, qrCode));

                if (!output.isEmpty()) {
                    // The decrypted text is parsed as an AccountList and passed on together with
                    // the code and payType.
                    AccountList accountList = new Gson().fromJson(output, AccountList.class);

                    NavController navController =
                            Navigation.findNavController(binding.getRoot());
                    QrScannerToFenneRenDirections action = new QrScannerToFenneRenDirections();
                    action.arguments.put("accountsList", accountList);
                    action.arguments.put("qrCode", qrCode);
                    action.arguments.put("payType", payType);

                    navController.navigate(action);

                } else {
                    // No usable answer: the preview is resumed so the user can scan again.
                    scannerView.resumeCameraPreview(QRScannerFragment.this);
                }

            }

            @Override
            public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                // QrCodeSubmit carries the same code for a retry, and the preview is resumed
                // whatever the user then chooses.
                handleUnknownError(t, new QrCodeSubmit(this, qrCode));
                scannerView.resumeCameraPreview(QRScannerFragment.this);
            }
    }
    public final static int DEFAULT_VALUE = 0;

}

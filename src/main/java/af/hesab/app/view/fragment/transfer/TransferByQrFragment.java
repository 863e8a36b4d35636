/*
 * Lets the user pay an account read from a scanned QR text with a card-swipe transfer. setupViews,
 * run from onViewCreated, checks the network and wires the toolbar, confirm button and account
 * observers to listener objects that hold this fragment. It then cuts the title, destination
 * account number and type out of the QR text in the arguments; QR text that is bad or missing
 * returns the user to mainFragment. confirmTransfer later fills an Account with the typed amount
 * and the QR data, encrypts it as JSON and sends it, and TransferByQrCallback handles the reply.
 * It relies on setupViews having set amountEditText, qrData and accountNumber.
 */
package af.hesab.app.view.fragment.transfer;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;

import com.google.gson.Gson;

import app.network2.HesabApiFactory;

import app.databinding.AirtimeBinding;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.dialogs.FailureSheet;
import app.fenneRen.listeners.PaySingleStoreFragmentArgs;
import app.transfer.listeners.QrAccountObserver;
import app.transfer.listeners.QrCancelListener;
import app.transfer.listeners.QrConfigObserver;
import app.transfer.listeners.QrNavigateUpListener;
import app.transfer.listeners.QrSubmitClickListener;
import app.transfer.listeners.SelectedQrAccountObserver;
import app.transfer.listeners.TransferByQrCallback;
import app.util.AppUtils;

public class TransferByQrFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public AirtimeBinding binding;
    public Button confirmButton;
    /**
     * Created lazily in confirmTransfer; it gives the encrypted payload sent as the request's
     * first argument.
     */
    public PreferenceStore authHelper;
    /**
     * Created lazily in confirmTransfer; it encrypts the account JSON sent as the request's second
     * argument.
     */
    public HesabEncryptor encryptor;
    /**
     * Set only when the network check passes, and confirmTransfer reads the amount from it.
     */
    public CurrencyEditText amountEditText;
    public Account account;
    /**
     * Raw QR text from the arguments; it is also copied onto the account sent by confirmTransfer.
     */
    public String qrData;
    public String title;
    public String accountNumber;
    public int transType;
    // the selected account's currency (AFN/USD), the QR limits of the config and the ones of that account
    public String currencyCode;
    public HesabConfig.BankLimits bankLimits;
    public HesabConfig.BankLimits.Amount amountLimit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AirtimeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer_by_qr, container, false, null);
        return binding.getRoot();
    }

    public final void setupViews() {
        // Without a network, none of the views are wired and the QR is not read; only the failure
        // sheet is shown.
        if (AppUtils.isNetworkAvailable()) {

            amountEditText = binding.amountInput;
            confirmButton = binding.proceedButton;
            AppUtils.showKeyboard(amountEditText);

            binding.toolbar.setNavigationOnClickListener(new QrNavigateUpListener(this));
            confirmButton.setOnClickListener(new QrSubmitClickListener(this));
            selectedAccount.observe(getViewLifecycleOwner(), new SelectedQrAccountObserver(this));
            ((MainActivity) requireActivity()).viewModel.config.observe(getViewLifecycleOwner(), new QrConfigObserver(this));
            selectedAccount.observe(getViewLifecycleOwner(), new QrAccountObserver(this));

            observeAccounts(binding.walletSelector);

            Bundle bundle = getArguments();
            if (bundle != null) {
                PaySingleStoreFragmentArgs args = PaySingleStoreFragmentArgs.fromBundle(bundle);
                qrData = args.getQrCode();
                if (qrData != null) {
                    try {
                        // Each value is the text between the last occurrences of two markers. For
                        // example, "*3:123*4:x*5:Shop*6:7*7:" gives the title "Shop", the account
                        // number "123" and transType 7.
                        title = qrData.substring(
                                qrData.lastIndexOf("*5:") + 3,
                                qrData.lastIndexOf("*6:")
                        );
                        accountNumber = qrData.substring(
                                qrData.lastIndexOf("*3:") + 3,
                                qrData.lastIndexOf("*4:")
                        );
                        // A missing end marker gives an index of -1, and a begin index past the
                        // end index also throws, as does non-numeric text for transType; every
                        // such case lands in the catch below before the title is shown.
                        transType = Integer.parseInt(qrData.substring(
                                qrData.lastIndexOf("*6:") + 3,
                                qrData.lastIndexOf("*7:")
                        ));
                        binding.titleView.setText(title);
                    } catch (IndexOutOfBoundsException | NumberFormatException e) {
                        // A text that is not such a QR goes back to mainFragment, as no QR data does.
                        NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build();
                        NavController controller = Navigation.findNavController(binding.getRoot());
                        controller.navigate(R.id.mainFragment, null, options);
                    }
                } else {
                    NavOptions options = new NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).build();
                    NavController controller = Navigation.findNavController(binding.getRoot());
                    controller.navigate(R.id.mainFragment, null, options);
                }
            }
        } else {
            // The sheet gets a QrCancelListener bound to this fragment and is shown with the
            // parent fragment manager under this fragment's tag.
            FailureSheet sheet = new FailureSheet(
                    getResources().getString(R.string.disconnected),
                    getResources().getString(R.string.no_active_network_connection),
                    1001,
                    new QrCancelListener(this),
                    false
            );
            sheet.show(getParentFragmentManager(), getTag());
        }
    }

    public final void confirmTransfer(Account account, Dialog dialog) {
        if (authHelper == null) authHelper = new PreferenceStore(requireContext());
        if (encryptor == null) encryptor = new HesabEncryptor(requireContext());
        // The progress dialog is shown before the call is queued; the asynchronous reply goes to
        // TransferByQrCallback.
        showProgressDialog();
        // The amount is read at confirm time, so edits made after setupViews are included.
        account.setAmount(amountEditText.getAmount());
        // The swiped card pays the QR's account as a card-swipe (mPOS) transfer, as TransferFragment
        // sends one.
        account.setQrCode(qrData);
        account.setToAccountNumber(accountNumber);
        account.setPaymentType(21);
        account.setTransRouterId(2);
        // Gson serialises the whole account, so every setter above must run before this line for
        // its value to reach the request.
        String data = new Gson().toJson(account, Account.class);
        Log.i("FragQrTransfer", "doMPosTransfer");
        HesabApiFactory.getInstance().getService(requireContext())
                .doMPosTransfer(authHelper.getEncryptedPayload(), encryptor.encrypt(data))
                .enqueue(new TransferByQrCallback(this));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All setup waits until the view exists, because setupViews reads the binding created in
        // onCreateView.
        setupViews();
    }
}

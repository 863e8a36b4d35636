package af.hesab.app.view.fragment.transfer;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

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
import app.util.AppUtils;

import i.v.r_2;

/**
 * Transfer screen filled from scanned QR text. The title, account number and transaction type come
 * from the code, and the user enters only the amount.
 */
public class TransferByQrFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public AirtimeBinding binding;
    public Button confirmButton;
    public PreferenceStore authHelper;
    public HesabEncryptor encryptor;
    public CurrencyEditText amountEditText;
    public Account account;
    public String qrData;
    public String title;
    public String accountNumber;
    public int transType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (AirtimeBinding) ViewDataBinding.g(inflater, R.layout.fragment_transfer_by_qr, container, false, null);
        return binding.d_5;
    }

    public final void setupViews() {
        // When offline, none of the form is set up. A failure sheet with code 1001 is shown
        // instead.
        if (AppUtils.isNetworkAvailable()) {

            amountEditText = binding.amountInput;
            confirmButton = binding.proceedButton;
            AppUtils.showKeyboard(amountEditText);

            binding.toolbar.setNavigationOnClickListener(new QrNavigateUpListener(this));
            confirmButton.setOnClickListener(new QrSubmitClickListener(this));
            // Two observers are registered on selectedAccountLiveData, and both are notified on
            // every change.
            selectedAccountLiveData.f(F(), new SelectedQrAccountObserver(this));
            ((MainActivity)t0()).viewModel.config.f(F(), new QrConfigObserver(this));
            selectedAccountLiveData.f(F(), new QrAccountObserver(this));

            observeAccounts(binding.walletSelector);

            // With no arguments the form is wired, but no title or account number is filled in.
            Bundle bundle = this.e_3;
            if (bundle != null) {
                PaySingleStoreFragmentArgs args = PaySingleStoreFragmentArgs.fromBundle(bundle);
                qrData = args.getQrCode();
                if (qrData != null) {
                    // Each field is the text between one "*N:" marker and the next, found by last
                    // occurrence. For "...*3:123*4:...*5:Shop*6:2*7:..." the title is "Shop",
                    // accountNumber is "123" and transType is 2. A missing marker makes
                    // lastIndexOf return -1, and substring then throws.
                    title = qrData.substring(
                            qrData.lastIndexOf("*5:") + 3,
                            qrData.lastIndexOf("*6:")
                    );
                    accountNumber = qrData.substring(
                            qrData.lastIndexOf("*3:") + 3,
                            qrData.lastIndexOf("*4:")
                    );
                    // parseInt throws NumberFormatException when the text between "*6:" and "*7:"
                    // is not an integer.
                    transType = Integer.parseInt(qrData.substring(
                            qrData.lastIndexOf("*6:") + 3,
                            qrData.lastIndexOf("*7:")
                    ));
                    binding.titleView.setText(title);
                } else {
                    // With no QR data the screen navigates to mainFragment instead of showing an
                    // empty form.
                    u0();
                    r_2 options = new r_2(false, R.id.mainFragment, true, -1, -1, -1, -1);
                    NavController controller = i.h.b.e.w(binding.d_5);
                    controller.d(R.id.mainFragment, null, options);
                }
            }
        } else {
            FailureSheet sheet = new FailureSheet(
                    z().getString(R.string.disconnected),
                    z().getString(R.string.no_active_network_connection),
                    1001,
                    new QrCancelListener(this),
                    false
            );
            sheet.L0(o(), j2);
        }
    }

    public final void confirmTransfer(Account account, Dialog dialog) {
        // Both helpers are created on the first call and reused afterwards.
        if (authHelper == null) authHelper = new PreferenceStore(u0());
        if (encryptor == null) encryptor = new HesabEncryptor(u0());
        showLoading();
        account.setAmount(amountEditText.getAmount());
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setupViews();
    }
}

package af.hesab.app.view.fragment.transfer;

import app.network2.HesabApiFactory;
import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.app.Application;
import af.hesab.app.model.Account;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;

import com.google.android.material.button.MaterialButton;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;

import d.i.c.k_2;

import app.databinding.PhonePaymentBinding;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.dialogs.CardSwipeDialog;
import app.dialogs.FailureSheet;
import app.transfer.listeners.AccountListObserver;
import app.main.core.ui.fragment.transfer.AccountNumberWatcher;
import app.transfer.listeners.AccountSelectionObserver;
import app.transfer.listeners.BankLimitsObserver;
import app.transfer.listeners.CountryCodeListener;
import app.transfer.listeners.DialogDismissClickListener;
import app.transfer.listeners.SelectedAccountStoreObserver;
import app.transfer.listeners.TransferConfirmAction;
import app.transfer.listeners.TransferConfirmDialogAction;
import app.transfer.listeners.TransferConfirmListener2;
import app.transfer.listeners.TransferInfoClickListener;
import app.transfer.listeners.TransferMemoSubmitListener;
import app.transfer.listeners.TransferMenuItemListener;
import app.transfer.listeners.TransferNavigateUpListener;
import app.transfer.listeners.TransferRetryListener;
import app.transfer.listeners.TransferSheetCloseListener;
import app.transfer.listeners.TransferSubmitClickListener;
import app.util.AppUtils;

import i.b.c.h_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import t.f_2;

/**
 * Transfer to an account number. The user enters an amount, can switch to editing the account
 * number, adds a memo, and the transfer is sent encrypted through doMPosTransfer.
 */
public class TransferFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public PhonePaymentBinding binding;
    public l.b.a.c.a disposables;
    public PreferenceStore authHelper;
    public HesabEncryptor encryptor;
    public Button transferButton;
    public Button scanQrButton;
    public FormattedEditText accountNumberEditText;
    public CurrencyEditText amountEditText;
    public h_2 memoDialog;
    public Account account;
    public CountryCodePicker countryCodePicker;
    public String memo = "";
    public HesabConfig.BankLimits bankLimits;
    public HesabConfig.BankLimits.Amount amountLimit;
    public int editMode;
    public MotionLayout motionLayout;
    public Resources resources;
    public List<Account> accounts;

    public TransferFragment() {
        disposables = new l.b.a.c.a();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PhonePaymentBinding) ViewDataBinding.g(inflater, R.layout.fragment_transfer, container, false, null);
        return binding.d_5;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.b_3) disposables.e();
        binding.o();
    }

    public final void setupViews() {
        if (AppUtils.isNetworkAvailable()) {
            resources = u0().getResources();
            motionLayout = binding.motionLayout;
            amountEditText = binding.amountInput;
            accountNumberEditText = binding.phoneNumberInput;
            transferButton = binding.nextButton;
            scanQrButton = binding.backButton;
            countryCodePicker = binding.countryCodePicker;

            countryCodePicker.setOnCountryChangeListener(new CountryCodeListener(this));
            AppUtils.showKeyboard(amountEditText);
            // The account number field starts disabled. toggleEditMode swaps which of the two
            // fields is editable.
            accountNumberEditText.setEnabled(false);

            binding.toolbar.setNavigationOnClickListener(new TransferNavigateUpListener(this));
            binding.toolbar.setOnMenuItemClickListener(new TransferMenuItemListener(this));
            transferButton.setOnClickListener(new TransferSubmitClickListener(this));
            scanQrButton.setOnClickListener(new TransferSheetCloseListener(this));

            // Both observers on selectedAccountLiveData are notified on every change.
            selectedAccountLiveData.f(F(), new SelectedAccountStoreObserver(this));
            ((MainActivity)t0()).viewModel.config.f(F(), new BankLimitsObserver(this));
            selectedAccountLiveData.f(F(), new AccountSelectionObserver(this));
            accountNumberEditText.addTextChangedListener(new AccountNumberWatcher(this));

            binding.infoButton.setOnClickListener(new TransferInfoClickListener(this));

        } else {

            // When offline, no listeners or observers are wired. The failure sheet carries a retry
            // listener and code 1001.
            FailureSheet sheet = new FailureSheet(
                    z().getString(R.string.disconnected),
                    z().getString(R.string.no_active_network_connection),
                    1001,
                    new TransferRetryListener(this),
                    false
            );
            sheet.L0(o(), j2);
        }
    }

    public final void submitTransfer(Account account, Dialog dialog) {
        // An empty memo leaves whatever memo the account already had.
        if (!memo.equals("")) account.setMemo(memo);
        // Closes the memo dialog if one was shown before submitting.
        if (memoDialog != null) memoDialog.dismiss();
        if (authHelper == null) authHelper = new PreferenceStore(u0());
        if (encryptor == null) encryptor = new HesabEncryptor(u0());
        showLoading();
        account.setAmount(amountEditText.getAmount());
        account.setToAccountNumber(accountNumberEditText.getRealText());
        // Every transfer from this screen uses payment type 21 and router id 2.
        account.setPaymentType(21);
        account.setTransRouterId(2);
        // The account is serialized only after all the setters above have run. Any field set after
        // this line is not sent.
        String data = new k_2().h(account, Account.class);
        // Only the encrypted form of data goes to the service, together with the stored token.
        Log.i("FragTransfer", "doMPosTransfer: Data -> " + data);
        t.d_2<HesabResponseBody> call = HesabApiFactory.getInstance().getService(u0())
                .doMPosTransfer(authHelper.getEncryptedPayload(), encryptor.encrypt(data));
        // The reply arrives asynchronously. Both the success and failure paths get the same
        // account and dialog, so either one can act on the confirm dialog.
        call.y0(new f_2<HesabResponseBody>() {
            @Override
            public void f(t.d_2<HesabResponseBody> apiCall, t.a0<HesabResponseBody> response) {
                handleResponse(response, encryptor, new TransferConfirmDialogAction(this, account, dialog), binding.d_5);
            }

            @Override
            public void g(t.d_2<HesabResponseBody> apiCall, Throwable t) {
                handleFailure(t, new TransferConfirmAction(this, account, dialog));
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the last item of the account list.
        if (accounts != null && accounts.size() > 0) accounts.remove(accounts.size() - 1);
    }

    public final void showMemoDialog(String amount, String accountNumber, int transType) {
        h_2.a dialogBuilder = new h_2.a(t0());
        LayoutInflater inflater = this.x2;
        if (inflater == null) inflater = o0(null);
        View dialogView = inflater.inflate(R.layout.memo_dialog, null);
        dialogBuilder.a_4.p = dialogView;
        memoDialog = dialogBuilder.a();

        memoDialog.show();
        InputMethodManager imm = (InputMethodManager) Application.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Forces the keyboard open right after showing the dialog, so the memo can be typed
            // without tapping the field first.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        }
        // The dialog cannot be cancelled, so only its two buttons close it.
        memoDialog.setCancelable(false);

        // Adds listeners to the dialog buttons.
        dialogView.findViewById(R.id.btnDialogBack).setOnClickListener(new DialogDismissClickListener(this));
        // The amount, account number and type passed to this method go to the proceed listener.
        dialogView.findViewById(R.id.btnDialogProceed).setOnClickListener(
                new TransferMemoSubmitListener(this, dialogView, transType, amount, accountNumber));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // When this locale check holds, both buttons get a shape with base corners 0 and two
        // corners at 64. Otherwise the shapes from the layout are kept.
        if (d.c.a.d_2.b.b(z().getConfiguration().locale)) {
            MaterialButton nextButton = binding.nextButton;
            d.i.a.c.w.j_2 shapeAppearanceModel = new d.i.a.c.w.j_2();
            d.i.a.c.w.j_2.b builder = new d.i.a.c.w.j_2.b(shapeAppearanceModel);
            builder.c(0.0f);
            builder.h(0, 64.0f);
            builder.e(0, 64.0f);
            nextButton.setShapeAppearanceModel(builder.a());
            MaterialButton backButton = binding.backButton;
            d.i.a.c.w.j_2 shapeAppearanceModel2 = new d.i.a.c.w.j_2();
            d.i.a.c.w.j_2.b builder2 = new d.i.a.c.w.j_2.b(shapeAppearanceModel2);
            builder2.c(0.0f);
            d.i.a.c.w.j_2.b.b(builder2.a_4 = d.i.a.c.a.i(0));
            builder2.e = new d.i.a.c.w.a(64.0f);
            d.i.a.c.w.j_2.b.b(builder2.d_5 = d.i.a.c.a.i(0));
            builder2.h = new d.i.a.c.w.a(64.0f);
            backButton.setShapeAppearanceModel(builder2.a());
        }
        setupViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("FragTransfer", d.e.a.a.a.T("onRequestPermissionsResult: ").append(Arrays.toString(grantResults)).toString());
        // Request 1005 opens the QR scanner if granted and shows an error dialog if denied.
        if (requestCode == 1005) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                NavController navController = i.h.b.e.w(binding.d_5);
                HashMap<String, Object> map = new HashMap<>();
                Bundle bundle = new Bundle();
                // The map is always empty here, so payType is always 1.
                bundle.putInt("payType", map.containsKey("payType") ? ((Integer) map.get("payType")).intValue() : 1);
                navController.d(R.id.actionTransferToQrScan, bundle, null);
            } else {
                Resources resources = u0().getResources();
                showErrorDialog(resources.getString(R.string.permission_denied_by_system), 0);
            }
        }
        // Request 1009 needs at least two results, and the first two must both be granted. In any
        // other case nothing is shown, unlike the error dialog for 1005.
        if (requestCode == 1009 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            new CardSwipeDialog(u0(), new TransferConfirmListener2(this)).show();
        }
    }

    /**
     * editMode 0 means the amount is editable, and 1 means the account number is. Each call flips
     * the mode and moves the keyboard to the field that is now enabled.
     */
    public final void toggleEditMode() {
        if (editMode == 0) {
            accountNumberEditText.setEnabled(true);
            amountEditText.setEnabled(false);
            accountNumberEditText.setFocusable(true);
            accountNumberEditText.setFocusableInTouchMode(true);
            AppUtils.showKeyboard(accountNumberEditText);
            editMode = 1;
        } else {
            accountNumberEditText.setEnabled(false);
            amountEditText.setEnabled(true);
            // Focusability is set the same in both branches, so only the enabled state decides
            // which field takes input.
            accountNumberEditText.setFocusable(true);
            accountNumberEditText.setFocusableInTouchMode(true);
            AppUtils.showKeyboard(amountEditText);
            editMode = 0;
        }
    }

    @Override
    public void onResume() {
        Log.i("FragTransfer", "onStop: Called.");
        super.onResume();
        // A new AccountListObserver is registered on every call, owned by F().
        getAccountListLiveData().f(F(), new AccountListObserver(this));
    }
}

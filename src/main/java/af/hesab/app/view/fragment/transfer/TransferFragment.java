/*
 * Runs a two-field transfer form: the user types an amount, then the receiver's number, and the
 * transfer goes out as an encrypted card-swipe request. onViewCreated shapes the two buttons for
 * right-to-left layouts and calls setupViews. setupViews wires the toolbar, buttons, account and
 * config observers and the number watcher to listener objects that hold this fragment.
 * updateStepViews and toggleEditMode move input between the amount and number fields, and
 * showMemoDialog opens a memo form whose proceed listener receives the amount, number and type.
 * submitTransfer fills the account, encrypts it and enqueues a PaymentCallback; onResume
 * re-registers the account list observer, and onDestroy disposes subscriptions and unbinds the
 * view.
 */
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
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.zeugmasolutions.localehelper.LocaleHelper;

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

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransferFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public PhonePaymentBinding binding;
    /**
     * Created in the constructor and disposed in onDestroy; anything added after disposal is
     * disposed at once.
     */
    public CompositeDisposable disposables;
    public PreferenceStore authHelper;
    public HesabEncryptor encryptor;
    public Button transferButton;
    public Button scanQrButton;
    public FormattedEditText accountNumberEditText;
    public CurrencyEditText amountEditText;
    /**
     * Kept so submitTransfer can dismiss the memo form; it is null until showMemoDialog has run.
     */
    public AlertDialog memoDialog;
    public Account account;
    public CountryCodePicker countryCodePicker;
    /**
     * Starts empty, and submitTransfer copies it onto the account only when it holds text.
     */
    public String memo = "";
    public HesabConfig.BankLimits bankLimits;
    public HesabConfig.BankLimits.Amount amountLimit;
    /**
     * 0 while the amount field is enabled and 1 while the number field is; toggleEditMode flips it
     * and treats any non-zero value as 1.
     */
    public int editMode;
    public MotionLayout motionLayout;
    public Resources resources;
    /**
     * Shortened by one element on each onDestroyView, for example from three accounts to two.
     */
    public List<Account> accounts;
    /**
     * Kept so onResume can remove the previous observer before registering a new one.
     */
    private AccountListObserver accountListObserver;
    // 0 while the amount is asked, 1 once the form has moved on to the receiver's number (end/secondEnd)
    public int currentStep;

    public TransferFragment() {
        disposables = new CompositeDisposable();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PhonePaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_transfer, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.isDisposed()) disposables.dispose();
        // unbind detaches the binding from the observables it watched, and it relies on
        // onCreateView having set binding.
        binding.unbind();
    }

    /**
     * Without a network nothing is wired and only the failure sheet with TransferRetryListener is
     * shown; with one, the amount is asked for first.
     */
    public final void setupViews() {
        if (AppUtils.isNetworkAvailable()) {
            resources = requireContext().getResources();
            motionLayout = binding.motionLayout;
            amountEditText = binding.amountInput;
            accountNumberEditText = binding.phoneNumberInput;
            transferButton = binding.nextButton;
            scanQrButton = binding.backButton;
            countryCodePicker = binding.countryCodePicker;

            countryCodePicker.setOnCountryChangeListener(new CountryCodeListener(this));
            AppUtils.showKeyboard(amountEditText);
            // The number field stays disabled until toggleEditMode enables it for the second step.
            accountNumberEditText.setEnabled(false);

            binding.toolbar.setNavigationOnClickListener(new TransferNavigateUpListener(this));
            binding.toolbar.setOnMenuItemClickListener(new TransferMenuItemListener(this));
            transferButton.setOnClickListener(new TransferSubmitClickListener(this));
            scanQrButton.setOnClickListener(new TransferSheetCloseListener(this));

            // Both selectedAccount observers are tied to the view lifecycle, so they stop when the
            // view is destroyed and are added again on the next setupViews.
            selectedAccount.observe(getViewLifecycleOwner(), new SelectedAccountStoreObserver(this));
            ((MainActivity) requireActivity()).viewModel.config.observe(getViewLifecycleOwner(), new BankLimitsObserver(this));
            selectedAccount.observe(getViewLifecycleOwner(), new AccountSelectionObserver(this));
            accountNumberEditText.addTextChangedListener(new AccountNumberWatcher(this));

            binding.infoButton.setOnClickListener(new TransferInfoClickListener(this));

        } else {

            FailureSheet sheet = new FailureSheet(
                    getResources().getString(R.string.disconnected),
                    getResources().getString(R.string.no_active_network_connection),
                    1001,
                    new TransferRetryListener(this),
                    false
            );
            sheet.show(getParentFragmentManager(), getTag());
        }
    }

    public final void submitTransfer(Account account, Dialog dialog) {
        // The memo is applied and its form dismissed before the request, so a memo stored here
        // reaches the JSON below.
        if (!memo.equals("")) account.setMemo(memo);
        if (memoDialog != null) memoDialog.dismiss();
        if (authHelper == null) authHelper = new PreferenceStore(requireContext());
        if (encryptor == null) encryptor = new HesabEncryptor(requireContext());
        showProgressDialog();
        // Amount and number are read from the fields at this moment, and payment type and router
        // are set before Gson serialises the whole account.
        account.setAmount(amountEditText.getAmount());
        account.setToAccountNumber(accountNumberEditText.getRealText());
        account.setPaymentType(21);
        account.setTransRouterId(2);
        String data = new Gson().toJson(account, Account.class);
        Log.i("FragTransfer", "doMPosTransfer: Called.");
        Call<HesabResponseBody> call = HesabApiFactory.getInstance().getService(requireContext())
                .doMPosTransfer(authHelper.getEncryptedPayload(), encryptor.encrypt(data));
        // The callback holds this account and dialog so that a retry after either outcome can
        // resend them unchanged.
        call.enqueue(new PaymentCallback(account, dialog));
    }

    /** The reply to a card-swipe transfer; a retry sends the same account again. */
    public class PaymentCallback implements Callback<HesabResponseBody> {
        public final Account account;
        public final Dialog dialog;

        public PaymentCallback(Account account, Dialog dialog) {
            this.account = account;
            this.dialog = dialog;
        }

        /**
         * Gives the action objects, which receive this callback, access to the fragment that
         * created it.
         */
        public TransferFragment getFragment() {
            return TransferFragment.this;
        }

        @Override
        public void onResponse(Call<HesabResponseBody> apiCall, Response<HesabResponseBody> response) {
            // A reply goes to the shared handler together with this fragment's encryptor and root
            // view, and a TransferConfirmDialogAction built from the same account and dialog.
            handleResponseWithNavigation(response, encryptor, new TransferConfirmDialogAction(this, account, dialog), binding.getRoot());
        }

        @Override
        public void onFailure(Call<HesabResponseBody> apiCall, Throwable t) {
            // A failed call gets a TransferConfirmAction over the same account and dialog.
            handleUnknownError(t, new TransferConfirmAction(this, account, dialog));
        }
    }

    /** Follows one move of the form: on to the receiver's number (step 1), or back to the amount (step 0). */
    public final void updateStepViews() {
        // 0 becomes 1, and 1 or any other value becomes 0 only when it was 1, otherwise 1; since
        // both fields start at 0, currentStep and editMode stay equal as long as only this method
        // calls toggleEditMode.
        currentStep = currentStep == 1 ? 0 : 1;
        toggleEditMode();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the last item of the account list.
        if (accounts != null && accounts.size() > 0) accounts.remove(accounts.size() - 1);
    }

    public final void showMemoDialog(String amount, String accountNumber, int transType) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(requireActivity());
        // Inflated with a null root because AlertDialog attaches the view itself.
        View dialogView = getLayoutInflater().inflate(R.layout.memo_dialog, null);
        dialogBuilder.setView(dialogView);
        memoDialog = dialogBuilder.create();

        memoDialog.show();
        // The soft keyboard is forced open through the application-wide InputMethodManager once
        // the dialog is showing, so the memo can be typed at once.
        InputMethodManager imm = (InputMethodManager) Application.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        }
        // Not cancelable: Back and outside touches do not close the dialog, so it closes only
        // through its two buttons.
        memoDialog.setCancelable(false);

        // Adds listeners to the dialog buttons.
        dialogView.findViewById(R.id.btnDialogBack).setOnClickListener(new DialogDismissClickListener(this));
        // The proceed listener gets the inflated view together with the type, amount and number
        // passed in.
        dialogView.findViewById(R.id.btnDialogProceed).setOnClickListener(
                new TransferMemoSubmitListener(this, dialogView, transType, amount, accountNumber));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // In right-to-left layouts, the next button is rounded on its right corners and the back
        // button on its left ones, with radius 64 and square corners elsewhere; left-to-right
        // layouts keep the layout's own shapes.
        if (LocaleHelper.INSTANCE.isRTL(getResources().getConfiguration().locale)) {
            MaterialButton nextButton = binding.nextButton;
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel().toBuilder();
            builder.setAllCornerSizes(0.0f);
            builder.setTopRightCorner(CornerFamily.ROUNDED, 64.0f);
            builder.setBottomRightCorner(CornerFamily.ROUNDED, 64.0f);
            nextButton.setShapeAppearanceModel(builder.build());
            MaterialButton backButton = binding.backButton;
            ShapeAppearanceModel.Builder builder2 = new ShapeAppearanceModel().toBuilder();
            builder2.setAllCornerSizes(0.0f);
            builder2.setTopLeftCorner(CornerFamily.ROUNDED, 64.0f);
            builder2.setBottomLeftCorner(CornerFamily.ROUNDED, 64.0f);
            backButton.setShapeAppearanceModel(builder2.build());
        }
        // setupViews runs here because it reads the binding made in onCreateView.
        setupViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("FragTransfer", new StringBuilder("onRequestPermissionsResult: ").append(Arrays.toString(grantResults)).toString());
        // For request 1005, a granted first result opens the QR scanner with payType 4, since the
        // map always holds that key; a denied or empty result shows an error instead.
        if (requestCode == 1005) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                NavController navController = Navigation.findNavController(binding.getRoot());
                HashMap<String, Object> map = new HashMap<>();
                map.put("payType", 4);
                Bundle bundle = new Bundle();
                bundle.putInt("payType", map.containsKey("payType") ? ((Integer) map.get("payType")).intValue() : 1);
                navController.navigate(R.id.actionTransferToQrScan, bundle, null);
            } else {
                Resources resources = requireContext().getResources();
                showErrorDialog(resources.getString(R.string.permission_denied_by_system), 0);
            }
        }
        // Request 1009 opens the card-swipe dialog only when at least two results came back and
        // the first two are both granted; otherwise nothing happens.
        if (requestCode == 1009 && grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            new CardSwipeDialog(requireContext(), new TransferConfirmListener2(this)).show();
        }
    }

    public final void toggleEditMode() {
        // When editMode is 0, this enables the number field, locks the amount field, moves the
        // keyboard to the number field and sets editMode to 1; any other value restores the amount
        // field and sets editMode to 0.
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
        // The previous AccountListObserver is replaced by a new one, owned by the view's lifecycle.
        if (accountListObserver != null) getAccountListLiveData().removeObserver(accountListObserver);
        accountListObserver = new AccountListObserver(this);
        // The view lifecycle outlives pause and resume, so without the removal above each resume
        // would leave one more observer on the list.
        getAccountListLiveData().observe(getViewLifecycleOwner(), accountListObserver);
    }
}

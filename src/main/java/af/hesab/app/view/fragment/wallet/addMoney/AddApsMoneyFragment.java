/*
 * Screen for adding money through an APS card: it reads the bank from the navigation arguments,
 * wires the wallet selector, account list, bank limits and header buttons to observer and listener
 * objects, and ends in a card payment dialog. confirmAddMoney reads walletAccount and
 * paymentAccount, which this class declares but never assigns, so both must be filled before it
 * runs; the dialog receives paymentAccount itself with payment type 5 set.
 */
package af.hesab.app.view.fragment.wallet.addMoney;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AvailableAccounts;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;

import app.databinding.AddApsMoneyBinding;
import androidx.databinding.ViewDataBinding;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.dialogs.CardPaymentDialog;
import app.util.AppUtils;
import app.view.wallet.addmoney.actions.ApsAccountObserver;
import app.view.wallet.addmoney.actions.ApsBankLimitsObserver;
import app.view.wallet.addmoney.actions.ApsCancelClickListener;
import app.view.wallet.addmoney.actions.ApsInfoClickListener;
import app.view.wallet.addmoney.actions.ApsSubmitClickListener;
import app.view.wallet.addmoney.actions.ApsTransferCallback2;
import app.view.wallet.addmoney.actions.ApsWalletAccountObserver;
import app.view.wallet.addmoney.actions.AddApsMoneyFragmentArgs;

public class AddApsMoneyFragment extends HesabBaseFragment {

    public static final int DEFAULT_FLAG = 0;
    public AvailableAccounts.Bank selectedBank;

    public AddApsMoneyBinding binding;
    /**
     * Handed to CardPaymentDialog by confirmAddMoney, which first changes its payment type in
     * place.
     */
    public Account paymentAccount;
    public Account walletAccount;
    public Resources resources;

    public float minAmount;
    public float maxAmount;

    public TextInputEditText textInput;
    public CurrencyEditText currencyInput;

    public PreferenceStore authHelper;

    public HesabEncryptor cryptoHelper;

    /**
     * Disposed only in onDestroy, so it lives as long as the fragment instance rather than its
     * view.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = (AddApsMoneyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_aps_money, container, false, null);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        resources = requireContext().getResources();
        binding.includedHeader.actionbarContainer.setNavigationOnClickListener(new ApsCancelClickListener(this));
        // Arguments are not null-checked here; the APS button in AddMoneyFragment navigates with
        // an empty Bundle, and a null bank selects the generic title below.
        selectedBank = AddApsMoneyFragmentArgs.fromBundle(getArguments()).getAccount();
        if (selectedBank != null)
            binding.includedHeader.actionbarTitle.setText(selectedBank.getName());
        else {
            binding.includedHeader.actionbarTitle.setText(resources.getString(R.string.af_pay_with));
        }
        authHelper = new PreferenceStore(requireContext());
        cryptoHelper = new HesabEncryptor(requireContext());
        textInput = binding.accountNumberField;
        currencyInput = binding.amountField;
        AppUtils.showKeyboard(currencyInput);
        observeAccounts(binding.walletSelector);
        // Both LiveData observers are tied to the view lifecycle, so a recreated view registers
        // them afresh without keeping the old ones.
        selectedAccount.observe(getViewLifecycleOwner(), new ApsAccountObserver(this));
        getAccountListLiveData().observe(getViewLifecycleOwner(), new ApsWalletAccountObserver(this));
        binding.addButton.setOnClickListener(new ApsSubmitClickListener(this));

        ((MainActivity) requireActivity()).viewModel.config.observe(
                getViewLifecycleOwner(), new ApsBankLimitsObserver(this));

        binding.includedHeader.actionbarBack.setOnClickListener(
                new ApsInfoClickListener(this));
    }

    public final void confirmAddMoney(String amount, String paymentToken) {
        // Throws NullPointerException if walletAccount was never set, before any dialog opens.
        Log.i("AddAPSMoneyFrag", "addMoney: Wallet -> " +
                walletAccount.toStrings());
        // Set on the shared object before the dialog is built, so the dialog gets the account
        // already marked with type 5; amount and paymentToken go only to ApsTransferCallback2.
        paymentAccount.setPaymentType(5);
        new CardPaymentDialog(requireContext(),
                paymentAccount, true,
                new ApsTransferCallback2(this, amount, paymentToken))
                .show();
    }
}

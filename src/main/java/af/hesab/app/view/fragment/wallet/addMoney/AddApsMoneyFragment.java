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

import app.databinding.FragmentAddApsMoneyBinding;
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
import app.view.wallet.addmoney.actions.AddStripeMoneyFragmentArgs;

/**
 * Screen for adding money by card through the bank chosen on the previous screen. The payment
 * itself happens in CardPaymentDialog.
 */
public class AddApsMoneyFragment extends HesabBaseFragment {

    public static final int DEFAULT_FLAG = 0;
    public AvailableAccounts.Bank selectedBank;

    public FragmentAddApsMoneyBinding binding;
    public Account paymentAccount;
    public Account walletAccount;
    public Resources resources;

    public float minAmount;
    public float maxAmount;

    public TextInputEditText textInput;
    public CurrencyEditText currencyInput;

    public PreferenceStore authHelper;

    public HesabEncryptor cryptoHelper;

    public l.b.a.c.a disposables = new l.b.a.c.a();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentAddApsMoneyBinding.inflate(inflater, container, false);

        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.b_3)
            disposables.e();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        resources = requireContext().getResources();
        binding.headerBinding.toolbar.setNavigationOnClickListener(new ApsCancelClickListener(this));
        // The bank comes from the navigation arguments. When it is null, a generic title is shown
        // instead of the bank name.
        selectedBank = AddStripeMoneyFragmentArgs.fromBundle(getArguments()).getBank();
        if (selectedBank != null)
            binding.headerBinding.titleText.setText(selectedBank.getName());
        else {
            binding.headerBinding.titleText.setText(resources.getString(R.string.af_pay_with));
        }
        authHelper = new PreferenceStore(requireContext());
        cryptoHelper = new HesabEncryptor(requireContext());
        textInput = binding.walletEditText;
        currencyInput = binding.amountEditText;
        AppUtils.showKeyboard(currencyInput);
        observeAccounts(binding.walletSelector);
        // Account observers are registered after observeAccounts has been given the wallet
        // selector.
        selectedAccount.observe(getViewLifecycleOwner(), new ApsAccountObserver(this));
        getAccountListLiveData().observe(getViewLifecycleOwner(), new ApsWalletAccountObserver(this));
        binding.addButton.setOnClickListener(new ApsSubmitClickListener(this));

        ((MainActivity) requireActivity()).viewModel.config.observe(
                getViewLifecycleOwner(), new ApsBankLimitsObserver(this));

        binding.headerBinding.infoButton.setOnClickListener(
                new ApsInfoClickListener(this));
    }

    /**
     * walletAccount and paymentAccount must both be set before this runs, or the log line and
     * setPaymentType throw. The payment type is set before the dialog is built so the dialog
     * receives it. amount and paymentToken travel only through the callback.
     */
    public final void confirmAddMoney(String amount, String paymentToken) {
        Log.i("AddAPSMoneyFrag", "addMoney: Wallet -> " +
                walletAccount.toStrings());
        paymentAccount.setPaymentType(5);
        new CardPaymentDialog(requireContext(),
                paymentAccount, true,
                new ApsTransferCallback2(this, amount, paymentToken))
                .show();
    }
}

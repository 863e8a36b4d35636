package af.hesab.app.view.fragment.wallet;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.view.custom.CurrencyEditText;
import af.hesab.app.view.custom.formatEditText.FormattedEditText;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.BaseAmountFragBinding;
import app.common.util.PreferenceStore;
import app.common.util.HesabEncryptor;
import app.view.listener.wallet.CashInAccountObserver;
import app.view.listener.wallet.CashInBackListener;
import client.mobile.app.ui.fragment.wallet.CashInConfigObserver;
import app.view.listener.wallet.CashInInfoClickListener;
import app.view.listener.wallet.CashInSubmitListener;

/**
 * Cash-in amount screen. Limits and the selected account are filled in by observers registered
 * when the view is set up.
 */
public class CashInFragment extends HesabBaseFragment {

    public HesabConfig.BankLimits.Amount limitAmount;
    public HesabConfig.BankLimits bankLimits;
    public BaseAmountFragBinding binding;
    public PreferenceStore apiClient;
    public HesabEncryptor requestFactory;
    public Account account;
    public CurrencyEditText amountInput;
    public FormattedEditText descriptionInput;

    public CashInFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This screen passes a null container rather than the one supplied, unlike the other
        // wallet screens.
        this.binding = (BaseAmountFragBinding) ViewDataBinding.g(inflater, R.layout.fragment_cashin, null, false, null);
        return this.binding.d_5;
    }

    /**
     * The host activity must be MainActivity, because the config observer is registered on its
     * view model. amountInput and descriptionInput are null until this runs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.toolbar.setNavigationOnClickListener(new CashInBackListener(this));
        amountInput = binding.amountInput;
        descriptionInput = binding.descriptionInput;
        observeAccounts(binding.accountSelector);

        ((MainActivity) t0())
                .viewModel.config.f(F(), new CashInConfigObserver(CashInFragment.this));
        binding.secondaryButton.setOnClickListener(new CashInSubmitListener(this));
        selectedAccount.f(F(), new CashInAccountObserver(CashInFragment.this));
        binding.primaryButton.setOnClickListener(new CashInInfoClickListener(this));
    }
}

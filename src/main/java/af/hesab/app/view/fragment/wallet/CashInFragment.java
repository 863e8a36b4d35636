/*
 * Sets up a cash-in amount screen with an amount field, a description field and an account
 * selector, all taken from the inflated binding. The back, submit and info buttons get listener
 * objects that receive the fragment itself. Two LiveData sources are observed against the view
 * lifecycle: the activity view model's config and the base class's selectedAccount. Their
 * observers stop when the view is destroyed, and they are registered again on each new view.
 * limitAmount, bankLimits, account, apiClient and requestFactory are not assigned here; they are
 * public fields left for the classes that receive the fragment.
 */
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
import app.view.listener.wallet.HesabConfigObserver;
import app.view.listener.wallet.CashInInfoClickListener;
import app.view.listener.wallet.CashInSubmitListener;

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
        // Inflated with a null parent, so the root gets no layout parameters from a container; the
        // fragment manager attaches it afterwards.
        this.binding = (BaseAmountFragBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cashin, null, false, null);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.tbAirtimeFragActionBar.setNavigationOnClickListener(new CashInBackListener(this));
        // Kept as fields so the submit and observer classes, which get the fragment, can read the
        // inputs without going through the binding.
        amountInput = binding.tiePaymentFragAmount;
        descriptionInput = binding.tiePaymentFragNumber;
        // Gives the category selector to the base class's account handling before the
        // selectedAccount observer below is registered.
        observeAccounts(binding.billFragmentAmountFragBillCategorySelector);

        ((MainActivity) requireActivity())
                .viewModel.config.observe(getViewLifecycleOwner(), new HesabConfigObserver(CashInFragment.this));
        // The submit listener holds the fragment, and the values it reads come from the fields set
        // above.
        binding.btnPaymentFragNext.setOnClickListener(new CashInSubmitListener(this));
        // Uses the view lifecycle owner, so a recreated view does not stack a second observer on
        // the same owner.
        selectedAccount.observe(getViewLifecycleOwner(), new CashInAccountObserver(CashInFragment.this));
        binding.btnPaymentFragBack.setOnClickListener(new CashInInfoClickListener(this));
    }
}

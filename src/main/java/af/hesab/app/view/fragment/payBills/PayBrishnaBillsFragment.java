/*
 * Brishna bill payment screen. onViewCreated reads the account list from MainActivity's view model
 * into a wallet selector and preselects the account flagged as default. It then requests the
 * associated bills, with AssociatedBillsResponseCallback handling the answer, and connects the pay
 * and header buttons to listener classes that each receive this fragment. disposables7 is disposed
 * in onDestroy.
 */
package af.hesab.app.view.fragment.payBills;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.adapter.AccountSpinnerAdapter;
import app.databinding.PayBillsBinding;
import app.network2.HesabApiFactory;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.payBills.listeners.AssociatedBillsResponseCallback;
import app.payBills.listeners.BrishnaHideKeyboardClickListener;
import app.payBills.listeners.BrishnaInfoClickListener;
import app.payBills.listeners.BrishnaPayClickListener;
import app.payBills.listeners.BrishnaSpinnerSelectListener;

import java.util.List;

public class PayBrishnaBillsFragment extends HesabBaseFragment {
    public PayBillsBinding binding;
    public PreferenceStore prefs;
    public HesabEncryptor cryptor;
    /**
     * Taken from the activity's account list; it stays null when that list has no value.
     */
    public List<Account> accounts;
    public Resources resources;
    /**
     * Index into accounts of the default account; it stays 0 if none is flagged, and if several
     * are flagged the last one wins, so flags [0, 1, 1] give 2.
     */
    public int selectedIndex;

    public CompositeDisposable disposables7 = new CompositeDisposable();

    public MaterialAlertDialogBuilder dialog;
    public String pendingMessage;
    public String pendingTitle;
    public String pendingAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = PayBillsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables7.isDisposed())
            disposables7.dispose();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        resources = requireContext().getResources();
        binding.includedHeader.actionbarContainer.setNavigationOnClickListener(new BrishnaHideKeyboardClickListener(this));
        binding.includedHeader.actionbarTitle.setText(resources.getString(R.string.brishna_bill_payment));
        prefs = new PreferenceStore(requireContext());
        cryptor = new HesabEncryptor(requireContext());

        // Without a list the selector gets no adapter or item listener, but the bills request and
        // the buttons are still set up.
        AccountList output = ((MainActivity) requireActivity()).viewModel.accountList.getValue();
        if (output != null) {
            accounts = output.getAccounts();
            AccountSpinnerAdapter adapter = new AccountSpinnerAdapter(requireContext(), R.layout.item_wallet_selector, accounts);

            binding.walletSelector.setAdapter(adapter);
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getDefaultAccount() == 1) {
                    // The hint shows the default account's text taken from the adapter at the same
                    // index.
                    binding.walletSelector.setHint(((Account) adapter.getItem(i)).toString());
                    selectedIndex = i;
                }
            }
            binding.walletSelector.setOnItemClickListener(new BrishnaSpinnerSelectListener(this));

        }

        // Sent whether or not accounts were found; the callback gets the fragment.
        HesabApiFactory.getInstance().createApi(requireContext()).fetchAssociatedBills(prefs.getEncryptedPayload()).enqueue(new AssociatedBillsResponseCallback(this));

        binding.payButton.setOnClickListener(new BrishnaPayClickListener(this));

        binding.includedHeader.actionbarBack.setOnClickListener(new BrishnaInfoClickListener(this));

    }

    public final static int DEFAULT_VALUE = 0;
}

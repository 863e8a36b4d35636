/*
 * Lists the banks a user can add money from and routes the fixed APS button to its own screen. The
 * bank list lives in a fragment-scoped AvailableAccountsViewModel: the request through
 * AddMoneyBanksCallback is sent only while that list is still empty, and every view, new or
 * recreated, observes it through AddMoneyAccountsObserver. The preference store must exist before
 * the request, since the call reads its encrypted payload.
 */
package af.hesab.app.view.fragment.wallet.addMoney;

import af.hesab.app.R;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AvailableAccountsAdapter;
import app.databinding.AddFundsBaseBinding;
import androidx.databinding.ViewDataBinding;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;
import app.view.wallet.addmoney.actions.AddMoneyAccountsObserver;
import app.view.wallet.addmoney.actions.AddMoneyBackClickListener;
import app.view.wallet.addmoney.actions.AddMoneyBanksCallback;
import app.view.wallet.addmoney.actions.InfoClickListener;
import app.viewmodel.AvailableAccountsViewModel;

public class AddMoneyFragment extends HesabBaseFragment {

    public AvailableAccountsAdapter adapter;
    public RecyclerView recyclerView;

    public AddFundsBaseBinding binding;

    public PreferenceStore authHelper;
    public HesabEncryptor cryptoHelper;
    public AvailableAccountsViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToParent is false; the fragment manager attaches the returned root to the
        // container.
        binding = (AddFundsBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_add_money, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        binding.headerBinding.actionbarTitle.setText(requireContext().getResources().getString(R.string.add_money_with));
        binding.headerBinding.actionbarContainer.setNavigationOnClickListener(new AddMoneyBackClickListener(this));
        // Created before the request below, which sends the preference store's encrypted payload.
        authHelper = new PreferenceStore(requireContext());
        cryptoHelper = new HesabEncryptor(requireContext());
        recyclerView = binding.accountsRecycler;
        adapter = new AvailableAccountsAdapter(1);
        // The adapter is attached before any data arrives; the layout manager lists items
        // vertically and not reversed.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
        binding.headerBinding.actionbarBack.setOnClickListener(new InfoClickListener(this));
        // The APS card button opens the APS add-money screen (no bank: the screen shows its own title)
        binding.getRoot().findViewById(R.id.btnAddMoneyAPS).setOnClickListener(v -> androidx.navigation.Navigation.findNavController(v).navigate(R.id.actionAddMoneyToApsAddMoney, new Bundle()));
        // The view model is scoped to this fragment through ViewModelProvider and outlives its
        // view. The banks request is therefore sent only while availableAccounts.getValue() is null, and
        // a recreated view otherwise skips the network call and its progress dialog.
        viewModel = new ViewModelProvider(this).get(AvailableAccountsViewModel.class);
        if (viewModel.availableAccounts.getValue() == null) {
            // Shown only when a request is actually sent, so a recreated view with cached banks
            // opens without it.
            showProgressDialog();
            HesabApiFactory.getInstance().createApi(requireContext()).getAddMoneyBanks(authHelper.getEncryptedPayload())
                    .enqueue(new AddMoneyBanksCallback(this));
        }
        // Observed after the request is queued and tied to this view; LiveData hands a recreated
        // view the cached list at once, which replaces the skipped call.
        viewModel.availableAccounts.observe(getViewLifecycleOwner(), new AddMoneyAccountsObserver(this));
    }
}

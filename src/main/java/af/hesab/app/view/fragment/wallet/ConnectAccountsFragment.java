/*
 * Lists the accounts that can be connected in a vertical RecyclerView, using the adapter in mode
 * 0. The list lives in an AvailableAccountsViewModel scoped to the fragment, so it survives view
 * recreation. A network request is made only while that LiveData has no value.
 * ConnectAccountsCallback handles the reply, and AccountsObserver passes the list on to the
 * screen; both receive the fragment.
 */
package af.hesab.app.view.fragment.wallet;

import af.hesab.app.R;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AvailableAccountsAdapter;
import app.databinding.PaymentFragsHeaderBaseBinding;
import app.network2.HesabApiFactory;
import app.common.util.PreferenceStore;
import app.common.util.HesabEncryptor;
import app.view.listener.wallet.AccountsObserver;
import app.view.listener.wallet.ConnectAccountsCallback;
import app.view.listener.wallet.ConnectAccountsInfoListener;
import app.view.listener.wallet.ConnectAccountsNextListener;
import app.viewmodel.AvailableAccountsViewModel;

import androidx.lifecycle.ViewModelProvider;

public class ConnectAccountsFragment extends HesabBaseFragment {
    public PaymentFragsHeaderBaseBinding binding;
    public AvailableAccountsViewModel viewModel;
    public PreferenceStore apiClient;
    public HesabEncryptor requestFactory;
    public AvailableAccountsAdapter adapter;
    public RecyclerView recyclerView;

    public ConnectAccountsFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (PaymentFragsHeaderBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_connect_accounts, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both helpers are rebuilt on each view creation; apiClient supplies the encrypted payload
        // for the request below.
        apiClient = new PreferenceStore(requireContext());
        requestFactory = new HesabEncryptor(requireContext());
        binding.toolbar.setNavigationOnClickListener(new ConnectAccountsNextListener(this));
        binding.tvTitle.setText(requireContext().getResources().getText(R.string.connect_account));
        recyclerView = binding.rvConnectAccounts;
        // Mode 0 here; CreateAccountFragment builds the same adapter with 1.
        adapter = new AvailableAccountsAdapter(0);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        binding.btnInfo.setOnClickListener(new ConnectAccountsInfoListener(ConnectAccountsFragment.this));

        // Scoped to the fragment, not the activity, so the list is kept across rotations but not
        // shared with other screens.
        viewModel = new ViewModelProvider(ConnectAccountsFragment.this).get(AvailableAccountsViewModel.class);
        // Skips the request when the list is already held. After a rotation, for example, the
        // observer below shows the held list with no network call and no progress dialog.
        if (viewModel.availableAccounts.getValue() == null) {
            showProgressDialog();
            HesabApiFactory
                    .getInstance()
                    .createApi(requireContext())
                    .getAvailableAccounts(apiClient.getEncryptedPayload())
                    .enqueue(new ConnectAccountsCallback(ConnectAccountsFragment.this));
        }

        // Registered whether or not a request was sent, so it covers both the held value and a
        // later result set by the callback.
        viewModel.availableAccounts.observe(getViewLifecycleOwner(), new AccountsObserver(ConnectAccountsFragment.this));
    }
}

/*
 * Shows a vertical list of accounts that can be created, using the adapter in mode 1. The request
 * for the list is sent on every view creation, with a progress dialog shown first.
 * AvailableBanksCallback receives the fragment so it can deliver the result to the list. The
 * header's navigation button closes the screen through CreateAccountCloseClickListener.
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
import app.databinding.ConnectAccountsBinding;
import app.network2.HesabApiFactory;
import app.common.util.PreferenceStore;
import app.common.util.HesabEncryptor;
import app.view.listener.wallet.AvailableBanksCallback;
import app.view.listener.wallet.CreateAccountCloseClickListener;

public class CreateAccountFragment extends HesabBaseFragment {
    public ConnectAccountsBinding binding;
    public PreferenceStore apiClient;
    public HesabEncryptor requestFactory;
    public AvailableAccountsAdapter adapter;
    public RecyclerView recyclerView;

    public CreateAccountFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ConnectAccountsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_create_account, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Built per view; apiClient supplies the encrypted payload for the request sent below.
        apiClient = new PreferenceStore(requireContext());
        requestFactory = new HesabEncryptor(requireContext());
        binding.includedHeader.actionbarContainer.setNavigationOnClickListener(new CreateAccountCloseClickListener(
                CreateAccountFragment.this
        ));
        binding.includedHeader.actionbarTitle.setText(requireContext().getResources().getText(R.string.create_account));
        recyclerView = binding.recyclerView;
        // Mode 1 here, against mode 0 in ConnectAccountsFragment; the same adapter class serves
        // both screens.
        adapter = new AvailableAccountsAdapter(1);
        recyclerView.setAdapter(adapter);
        // Items are laid out top to bottom, in the order the adapter holds them.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // No held result is checked here, so every view setup shows progress and requests the list
        // again. AvailableBanksCallback receives the fragment to handle the result.
        showProgressDialog();
        HesabApiFactory
                .getInstance()
                .createApi(requireContext())
                .getAvailableAccounts(apiClient.getEncryptedPayload())
                .enqueue(new AvailableBanksCallback(CreateAccountFragment.this));

    }
}

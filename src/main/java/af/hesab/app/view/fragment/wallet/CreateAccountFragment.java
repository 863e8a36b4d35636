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
import client.mobile.app.ui.fragment.wallet.CreateAccountCallback;
import app.view.listener.wallet.CreateAccountCloseClickListener;

/**
 * Lists accounts that can be created. It uses the same adapter as ConnectAccountsFragment, but
 * constructed with 1 instead of 0.
 */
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
        binding = (ConnectAccountsBinding) ViewDataBinding.g(inflater, R.layout.fragment_create_account, container, false, null);
        return binding.d_5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        apiClient = new PreferenceStore(u0());
        requestFactory = new HesabEncryptor(u0());
        binding.header.toolbar.setNavigationOnClickListener(new CreateAccountCloseClickListener(
                CreateAccountFragment.this
        ));
        binding.header.title.setText(u0().getResources().getText(R.string.create_account));
        recyclerView = binding.rvAccounts;
        adapter = new AvailableAccountsAdapter(1);
        recyclerView.setAdapter(adapter);
        u0();
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        // No held result is checked here, so every view setup shows progress and requests the list
        // again. CreateAccountCallback receives the fragment to handle the result.
        showProgressDialog();
        HesabApiFactory
                .getInstance()
                .createApi(u0())
                .getAvailableAccounts(apiClient.getEncryptedPayload())
                .y0(new CreateAccountCallback(CreateAccountFragment.this));

    }
}

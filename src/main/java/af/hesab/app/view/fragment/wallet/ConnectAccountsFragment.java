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

import i.q.m0;

/**
 * Lists accounts that can be connected. The list is held in AvailableAccountsViewModel rather than
 * in the fragment.
 */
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
        binding = (PaymentFragsHeaderBaseBinding) ViewDataBinding.g(inflater, R.layout.fragment_connect_accounts, container, false, null);
        return binding.d_5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // New helpers are created every time the view is set up.
        apiClient = new PreferenceStore(u0());
        requestFactory = new HesabEncryptor(u0());
        binding.toolbar.setNavigationOnClickListener(new ConnectAccountsNextListener(this));
        binding.tvTitle.setText(u0().getResources().getText(R.string.connect_account));
        recyclerView = binding.rvConnectAccounts;
        adapter = new AvailableAccountsAdapter(0);
        recyclerView.setAdapter(adapter);
        u0();
        recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
        binding.btnInfo.setOnClickListener(new ConnectAccountsInfoListener(ConnectAccountsFragment.this));

        viewModel = new m0(ConnectAccountsFragment.this).a(AvailableAccountsViewModel.class);
        // The request runs only while the view model holds no list. When a list is already held, a
        // recreated view reuses it and no progress dialog appears.
        if (viewModel.availableAccounts.d() == null) {
            showProgressDialog();
            HesabApiFactory
                    .getInstance()
                    .createApi(u0())
                    .getAvailableAccounts(apiClient.getEncryptedPayload())
                    .y0(new ConnectAccountsCallback(ConnectAccountsFragment.this));
        }

        // The observer is registered after the request starts, so it serves both an already-held
        // list and one that arrives later.
        viewModel.availableAccounts.f(F(), new AccountsObserver(ConnectAccountsFragment.this));
    }
}

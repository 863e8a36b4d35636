/*
 * Shows the bill organizations for one bill category, which arrives in the fragment arguments, in
 * a list with a search box and an info button. The organizations are held in BillsViewModel's
 * LiveData. A request goes out only while that value is null, and the observer updates the screen
 * whenever RequestCallback stores a newly parsed result. Each request sends the session's
 * encrypted payload together with the category id.
 */
package af.hesab.app.view.fragment.fenneRen;

import app.adapter.BillOrganizationFilterAdapter;
import app.fenneRen.listeners.FenneRenFragmentArgs;
import app.fenneRen.listeners.FenneRenInfoClickListener;
import app.fenneRen.listeners.FenneRenNavClick;
import app.fenneRen.listeners.FenneRenOrganizationsObserver;
import app.fenneRen.listeners.FenneRenReloadCallback;
import app.fenneRen.listeners.FenneRenRetryCallback;
import app.databinding.BillsVendorsBinding;
import af.hesab.app.model.BillCategories;
import af.hesab.app.model.BillOrganizations;
import app.network2.HesabApiFactory;
import af.hesab.app.network.models.app.HesabResponseBody;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import af.hesab.app.view.fragment.HesabBaseFragment;
import app.viewmodel.BillsViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenneRenFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE = 0;
    public BillsVendorsBinding binding;
    public PreferenceStore session;
    public HesabEncryptor helper;
    public BillCategories.BillCategory billCategory;
    public BillOrganizationFilterAdapter resourceHelper;
    public BillsViewModel viewModel;
    public RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = BillsVendorsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // All setup sits inside this check, so without arguments no field is set.
        // fetchBillOrganizations reads session and billCategory, so it may run only after this
        // block has filled them.
        if (getArguments() != null) {
            billCategory = FenneRenFragmentArgs.fromBundle(getArguments()).getStoreCategory();
            session = new PreferenceStore(requireContext());
            helper = new HesabEncryptor(requireContext());
            recyclerView = binding.vendorsList;
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

            binding.toolbar.setNavigationOnClickListener(new FenneRenNavClick(this));
            binding.titleView.setText(billCategory.getName());
            binding.searchInput.addTextChangedListener(new FenneRenSearchWatcher(this));
            binding.infoButton.setOnClickListener(new FenneRenInfoClickListener(this));

            // The view model is scoped to this fragment, so it and its cached organizations
            // outlive a view recreation such as a rotation. The null check below then skips a
            // second request.
            viewModel = new ViewModelProvider(this).get(BillsViewModel.class);

            if (viewModel.billOrganizations.getValue() == null) {
                fetchBillOrganizations();
            }
            // The observer is tied to the view lifecycle, so it stops with the view and each
            // recreated view registers a fresh one.
            viewModel.billOrganizations.observe(getViewLifecycleOwner(),
                    new FenneRenOrganizationsObserver(this)
            );
        }
    }

    /**
     * Shows the progress dialog, then enqueues the request asynchronously. The answer arrives in
     * RequestCallback, which keeps a reference to this fragment.
     */
    public final void fetchBillOrganizations() {
        showProgressDialog();
        HesabApiFactory.getInstance().createApi(requireContext())
                .getBillOrganizations(session.getEncryptedPayload(), billCategory.getId())
                .enqueue(new RequestCallback(this));
    }

    /** The answer to the stores request; its retry listeners reach the fragment through it. */
    public static final class RequestCallback implements Callback<HesabResponseBody> {
        public final FenneRenFragment fragment;

        public RequestCallback(FenneRenFragment fragment) {
            this.fragment = fragment;
        }

                    @Override
                    public void onResponse(Call<HesabResponseBody> call,
                                           Response<HesabResponseBody> response) {
                        // handleResponse is given the response and the fragment's HesabEncryptor
                        // and returns a string. A null or empty result leaves the LiveData
                        // unchanged; the reload callback wraps this callback.
                        String result = fragment.handleResponse(response, fragment.helper, new FenneRenReloadCallback(this));
                        if (result != null && !result.isEmpty()) {
                            BillOrganizations organizations = new Gson().fromJson(result, BillOrganizations.class);
                            // setValue must run on the main thread, and Retrofit on Android
                            // delivers enqueue callbacks there. The new value reaches
                            // FenneRenOrganizationsObserver.
                            fragment.viewModel.billOrganizations.setValue(organizations);
                        }
                    }

                    @Override
                    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                        // Failures such as network errors go to handleUnknownError with a retry
                        // callback built from this callback.
                        fragment.handleUnknownError(t, new FenneRenRetryCallback(this));

                    }
    }
}

/*
 * Lists bill categories. onViewCreated calls initViews, which does nothing but show a disconnected
 * sheet when there is no network. Otherwise it sets up the toolbar, prefs, cryptor, list and view
 * model, and it loads categories only when the view model has none yet. BillCategoriesCallback
 * decrypts the answer and stores it in the view model, and the observer then fills the list. A
 * search watcher handles typed filter text, and the callback hides the progress dialog on every
 * response.
 */
package af.hesab.app.view.fragment.payBills;

import af.hesab.app.R;
import af.hesab.app.model.BillCategories;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.BillCategoryFilterAdapter;
import app.databinding.RecyclerToolbarBaseBinding;
import app.network2.HesabApiFactory;
import app.util.AppUtils;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.dialogs.FailureSheet;
import app.payBills.listeners.BillCategoriesObserver;
import app.payBills.listeners.PayBillsBackClickListener;
import app.payBills.listeners.PayBillsCancelAction;
import app.payBills.listeners.PayBillsInfoClickListener;
import app.payBills.listeners.PayBillsNavigateClickListener;
import app.payBills.listeners.PayBillsRefreshAction;
import app.payBills.listeners.PayBillsRetryAction;
import app.core.common.view.fragment.bills.PayBillsSearchWatcher;
import app.payBills.listeners.PayBillsUpdateAction;
import app.viewmodel.BillsViewModel;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PayBillsFragment extends HesabBaseFragment {
    public RecyclerToolbarBaseBinding binding;
    public RecyclerView recyclerView;
    public BillsViewModel viewModel;
    public BillCategoryFilterAdapter billAdapter;
    public PreferenceStore prefs;
    public HesabEncryptor cryptor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = RecyclerToolbarBaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public final void initViews(){
        if (AppUtils.isNetworkAvailable()){
            binding.toolbar.setNavigationOnClickListener(new PayBillsBackClickListener(this));
            // prefs and cryptor must exist before loadBillCategories reads prefs and the callback
            // decrypts with cryptor.
            prefs = new PreferenceStore(requireContext());
            cryptor = new HesabEncryptor(requireContext());



            binding.toolbar.setNavigationOnClickListener(new PayBillsNavigateClickListener(this));

            recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            // Scoped to this fragment, so categories already loaded are kept and not fetched again
            // while the view model lives.
            viewModel = new ViewModelProvider(this).get(BillsViewModel.class);

            if (viewModel.billCategories.getValue() == null){
                loadBillCategories();
            }

            // Tied to the view lifecycle, so the observer goes away with the view.
            viewModel.billCategories.observe(getViewLifecycleOwner(), new BillCategoriesObserver(this));

            binding.inputEditText.addTextChangedListener(new PayBillsSearchWatcher(this));

            binding.button.setOnClickListener(new PayBillsInfoClickListener(this));
        }else{
            // Offline, none of the views are wired; the sheet gets PayBillsUpdateAction to act on
            // later.
            FailureSheet failureSheet = new FailureSheet(getResources().getString(R.string.disconnected),
                    getResources().getString(R.string.no_active_network_connection),
                    1001, new PayBillsUpdateAction(this), false
            );
            failureSheet.show(getParentFragmentManager(), getTag());
        }
    }

    /**
     * Depends on prefs having been set in initViews; it shows progress, which the callback hides.
     */
    public final void loadBillCategories(){
        showProgressDialog();
        HesabApiFactory.getInstance().createApi(requireContext()).fetchCategories(prefs.getEncryptedPayload())
                .enqueue(new BillCategoriesCallback(this));
    }

    /** The answer to fetchCategories; its retry actions reach the fragment through it. */
    public static final class BillCategoriesCallback implements Callback<HesabResponseBody> {
        /**
         * Held explicitly because the class is static; the retry actions reach the fragment
         * through this field.
         */
        public final PayBillsFragment fragment;

        public BillCategoriesCallback(PayBillsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
            // Progress is hidden first for every response, including the error cases below.
            fragment.hideProgressDialog();
            if (response.body() != null){
                if (response.body().isSuccess()){
                    String data = fragment.cryptor.decrypt(response.body().getData());
                    BillCategories billCategories = new Gson().fromJson(data, BillCategories.class);
                    // setValue triggers the observer registered in initViews.
                    fragment.viewModel.billCategories.setValue(billCategories);
                }else{
                    fragment.showErrorDialogWithRetry(response.body().getMessage(), response.body().getStatusCode(), new PayBillsRefreshAction(this));
                }
            }else if(response.errorBody() != null){
                String errorString = AppUtils.getErrorString(response.errorBody());
                fragment.showErrorDialogWithRetry(errorString, response.raw().code(), new PayBillsCancelAction(this));
            }
        }

        @Override
        public void onFailure(Call<HesabResponseBody> call, Throwable t) {
            fragment.handleUnknownError(t, new PayBillsRetryAction(this));
        }
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
    }

    public final static int DEFAULT_VALUE = 0;

}

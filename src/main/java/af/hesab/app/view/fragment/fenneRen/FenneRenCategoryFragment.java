/*
 * Shows the store categories and leads on to adding a store or scanning a merchant code. When the
 * network is up, initViews wires the toolbar, search box and buttons, then takes BillsViewModel
 * from the provider. Categories are fetched only if the view model holds none, and
 * CategoriesObserver receives them through its LiveData. RequestCallback parses the body text
 * returned by handleResponse with Gson and sets it on the view model. A granted permission under
 * code 1005 navigates to the scanner.
 */
package af.hesab.app.view.fragment.fenneRen;

import af.hesab.app.R;
import app.adapter.BillCategoryFilterAdapter;
import app.network2.HesabApiFactory;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.StoreCategoryBindingBase;
import af.hesab.app.model.BillCategories;
import af.hesab.app.network.models.app.HesabResponseBody;
import app.dialogs.FailureSheet;
import app.fenneRen.listeners.BackNavListener;
import app.fenneRen.listeners.CameraPermissionMenuListener;
import app.fenneRen.listeners.CategoriesObserver;
import app.fenneRen.listeners.NavigateBackClickListener;
import app.fenneRen.listeners.NavigateUpListener;
import app.fenneRen.listeners.FenneRenCategoryRefreshCallback;
import app.fenneRen.listeners.StoreCategoryInfoClickListener;
import app.fenneRen.listeners.StoreCategoryNextClickListener;
import af.hesab.app.ui.fragments.payment.StoreSearchTextWatcher;
import app.util.AppUtils;
import af.hesab.app.view.fragment.HesabBaseFragment;
import app.viewmodel.BillsViewModel;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FenneRenCategoryFragment extends HesabBaseFragment {
    public static final int DEFAULT_VALUE;
    public StoreCategoryBindingBase binding;
    public RecyclerView recyclerView;

    public PreferenceStore preferenceStore;
    public HesabEncryptor hesabEncryptor;
    public BillCategoryFilterAdapter adapter;
    public BillsViewModel billsViewModel;
    public BillCategories billCategories;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_pay_store_category, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
    }

    public final void initViews() {
        // With no network, no listener or view model is set up. Only the failure sheet is shown,
        // and FenneRenCategoryRefreshCallback gets another chance to run the setup.
        if (AppUtils.isNetworkAvailable()) {
            binding.tbFenneRenCategoryActionBar.setOnMenuItemClickListener(new CameraPermissionMenuListener(this));
            binding.tbFenneRenCategoryActionBar.setNavigationOnClickListener(new NavigateBackClickListener(this));

            preferenceStore = new PreferenceStore(requireContext());
            hesabEncryptor = new HesabEncryptor(requireContext());

            recyclerView = binding.rvPayBillsVendorsList;
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));

            binding.tiePayFenneRenCategorySearch.addTextChangedListener(new StoreSearchTextWatcher(this));
            binding.btnPaymentFragInfo.setOnClickListener(new StoreCategoryInfoClickListener(this));

            // The provider is scoped to this fragment, so the view model and its categories
            // outlive a configuration change, and the check below then skips a second request.
            billsViewModel = new ViewModelProvider(this).get(BillsViewModel.class);
            if (billsViewModel.billCategories.getValue() == null)
                loadCategories();
            // Observing after the load starts is fine: a value already held, or one set later by
            // RequestCallback, reaches CategoriesObserver once the view lifecycle is started.
            billsViewModel.billCategories.observe(getViewLifecycleOwner(), new CategoriesObserver(this));
            binding.addStore.setOnClickListener(new StoreCategoryNextClickListener(this));
        } else {
            String title = getResources().getString(R.string.disconnected);
            String text = getResources().getString(R.string.no_active_network_connection);
            FailureSheet failureSheet = new FailureSheet(title, text, 1001,
                    new FenneRenCategoryRefreshCallback(this), false);
            failureSheet.show(getParentFragmentManager(), getTag());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("FragMerchantPayment", "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        if (requestCode == 1005) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The controller is found from the root view, so this needs the view to still
                // exist when the permission answer arrives.
                NavController navController = Navigation.findNavController(binding.getRoot());
                HashMap<String, Object> defaults = new HashMap<>();
                Bundle bundle = new Bundle();
                // The scanner opens for a merchant QR (payType 3), as from the toolbar item.
                defaults.put("payType", 3);
                // The map always holds payType, so the bundle always carries 3 and the fallback of
                // 1 is never reached.
                bundle.putInt("payType", defaults.containsKey("payType") ? ((Integer) defaults.get("payType")).intValue() : 1);
                navController.navigate(R.id.actionFenneRenCatsToScanner, bundle, null);
            } else {
                showErrorDialog(requireContext().getResources().getString(R.string.permission_denied_by_system), 0);
            }
        }
    }

    /**
     * Needs preferenceStore for the payload, and the callback needs hesabEncryptor and
     * billsViewModel; initViews sets all three before calling this.
     */
    public final void loadCategories() {
        showProgressDialog();
        HesabApiFactory.getInstance().createApi(requireContext()).getStoreCategories(preferenceStore.getEncryptedPayload())
                .enqueue(new RequestCallback(this));
    }

    /** The answer to the categories request; its listeners reach the fragment through it. */
    public static final class RequestCallback implements Callback<HesabResponseBody> {
        /**
         * Strong reference to the fragment, used to reach its encryptor and view model when the
         * answer arrives.
         */
        public final FenneRenCategoryFragment fragment;

        public RequestCallback(FenneRenCategoryFragment fragment) {
            this.fragment = fragment;
        }

                    @Override
                    public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                        String responseBody = fragment.handleResponse(response, fragment.hesabEncryptor,
                                new NavigateUpListener(this));
                        // An empty string from handleResponse leaves the view model's value as it
                        // was, so observers see no change.
                        if (!responseBody.isEmpty()) {
                            Gson jsonParser = new Gson();
                            // setValue must run on the main thread, which is where Retrofit's
                            // enqueue delivers callbacks on Android.
                            BillCategories categories = jsonParser.fromJson(responseBody, BillCategories.class);
                            fragment.billsViewModel.billCategories.setValue(categories);
                        }
                    }

                    @Override
                    public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                        // A call that failed without an answer sets no value, so any list already
                        // shown stays as it was.
                        fragment.handleUnknownError(t, new BackNavListener(this));
                    }
    }

    public final void navigateBack() {
        // Pops this screen off the navigation stack, using the controller found from the root
        // view.
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

}

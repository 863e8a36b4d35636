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

import d.i.c.k_2;

import i.q.m0;

import java.util.Arrays;
import java.util.HashMap;

import t.a0;
import t.d_2;
import t.f_2;

/**
 * Store category picker with search, an info button, and a QR scanner entry from the toolbar menu.
 */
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
        binding = (StoreCategoryBindingBase) ViewDataBinding.g(inflater, R.layout.fragment_pay_store_category, container, false, null);
        return binding.d_5;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initViews();
    }

    public final void initViews() {
        // With no network, no listener or view model is set up. Only the failure sheet is shown,
        // and FenneRenCategoryRefreshCallback gets another chance to run the setup.
        if (AppUtils.isNetworkAvailable()) {
            binding.toolbar.setOnMenuItemClickListener(new CameraPermissionMenuListener(this));
            binding.toolbar.setNavigationOnClickListener(new NavigateBackClickListener(this));

            preferenceStore = new PreferenceStore(u0());
            hesabEncryptor = new HesabEncryptor(u0());

            recyclerView = binding.recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(u0(), RecyclerView.VERTICAL, false));

            binding.searchInput.addTextChangedListener(new StoreSearchTextWatcher(this));
            binding.infoButton.setOnClickListener(new StoreCategoryInfoClickListener(this));

            billsViewModel = new m0(this).a(BillsViewModel.class);
            // Fetch only when the view model holds no categories yet. Otherwise the observer below
            // shows the ones already loaded.
            if (billsViewModel.billCategories.d() == null)
                loadCategories();
            billsViewModel.billCategories.f(F(), new CategoriesObserver(this));
            binding.nextButton.setOnClickListener(new StoreCategoryNextClickListener(this));
        } else {
            String title = z().getString(R.string.disconnected);
            String text = z().getString(R.string.no_active_network_connection);
            FailureSheet failureSheet = new FailureSheet(title, text, 1001,
                    new FenneRenCategoryRefreshCallback(this), false);
            failureSheet.L0(o(), j2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Log.i("FragMerchantPayment", "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        // Code 1005 is the camera request. Only a first result of PERMISSION_GRANTED opens the
        // scanner.
        if (requestCode == 1005) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                NavController navController = i.h.b.e.w(binding.d_5);
                HashMap<String, Object> defaults = new HashMap<>();
                Bundle bundle = new Bundle();
                // defaults is always empty here, so the scanner always receives payType 1.
                bundle.putInt("payType", defaults.containsKey("payType") ? ((Integer) defaults.get("payType")).intValue() : 1);
                navController.d(R.id.actionFenneRenCatsToScanner, bundle,null);
            } else {
                showMessage(u0().getResources().getString(R.string.permission_denied_by_system), 0);
            }
        }
    }

    public final void loadCategories() {
        showLoading();
        HesabApiFactory.getInstance().createApi(u0()).getStoreCategories(preferenceStore.getEncryptedPayload())
                .y0(new f_2<HesabResponseBody>() {
                    @Override
                    public void f(d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
                        String responseBody = handleResponse(response, hesabEncryptor,
                                new NavigateUpListener(this));
                        // An empty body leaves the view model unchanged, so the observer is not
                        // fed anything new.
                        if (!responseBody.isEmpty()) {
                            k_2 jsonParser = new k_2();
                            BillCategories categories = jsonParser.b(responseBody, BillCategories.class);
                            // Storing the parsed categories in the view model is what lets
                            // CategoriesObserver render them and keeps them for the check in
                            // initViews.
                            billsViewModel.billCategories.k(categories);
                        }
                    }

                    @Override
                    public void g(d_2<HesabResponseBody> call, Throwable t) {
                        // On a network failure, BackNavListener is what runs next, and no
                        // categories are stored.
                        handleFailure(t, new BackNavListener(this));
                    }
                });
    }

}

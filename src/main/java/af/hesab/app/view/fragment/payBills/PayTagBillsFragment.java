/*
 * Lists the bill organizations in one bill category. The category comes from the navigation
 * arguments, and its id is sent with the session payload to getBillOrganizations.
 * PayTagBillsResponseCallback receives the reply with the fragment, which gives it the adapter,
 * helpers and resources prepared here. The fragment also acts as the ClickMarker for organization
 * rows.
 */
package af.hesab.app.view.fragment.payBills;

import af.hesab.app.R;
import af.hesab.app.model.BillCategories;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.BillOrganizationAdapter;
import app.callbacks.ClickMarker;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.PayInternetBaseBinding;
import app.network2.HesabApiFactory;
import app.payBills.listeners.NavigateBackClickListener;
import app.payBills.listeners.PayTagBillsFragmentArgs;
import app.payBills.listeners.PayTagBillsInfoClickListener;
import app.payBills.listeners.PayTagBillsNavigateClickListener;
import app.payBills.listeners.PayTagBillsResponseCallback;

/**
 * The listener objects get the whole fragment, which is why its fields are public.
 */
public class PayTagBillsFragment extends HesabBaseFragment implements ClickMarker {
    public static final int DEFAULT_INDEX = 0;
    public PayInternetBaseBinding binding;
    public BillOrganizationAdapter billAdapter;
    public BillCategories.BillCategory selectedCategory;
    public HesabEncryptor cryptoHelper;
    public PreferenceStore sessionHelper;
    /**
     * Cached in onViewCreated for whoever holds the fragment, such as the response callback.
     */
    public Resources resources;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = PayInternetBaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // set action listeners
        binding.actionBar.setNavigationOnClickListener(new PayTagBillsNavigateClickListener(this));
        binding.actionBar.setNavigationOnClickListener(NavigateBackClickListener.INSTANCE);
        // initialize components
        cryptoHelper = new HesabEncryptor(requireContext());
        sessionHelper = new PreferenceStore(requireContext());
        resources = requireContext().getResources();
        // Built empty with the fragment as its click target; rows appear only after the server
        // reply is handled.
        billAdapter = new BillOrganizationAdapter(this);
        // set up adapter and layout manager
        binding.subscriptionsRecycler.setAdapter(billAdapter);
        binding.subscriptionsRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        // get selected organization type
        Bundle args = getArguments();
        if (args != null) {
            PayTagBillsFragmentArgs billArgs = PayTagBillsFragmentArgs.fromBundle(args);
            selectedCategory = billArgs.getBillCategory();
            binding.titleView.setText(selectedCategory.getName());
        }
        // set listener for info button
        binding.infoButton.setOnClickListener(new PayTagBillsInfoClickListener(this));

        // send server request for bill organizations
        showProgressDialog();
        // The category id is sent as a decimal string, for example 7 becomes "7"; selectedCategory
        // is assigned only when arguments are present.
        HesabApiFactory.getInstance().createApi(requireContext())
            .getBillOrganizations(sessionHelper.getEncryptedPayload(), String.valueOf(selectedCategory.getId()))
            .enqueue(new PayTagBillsResponseCallback(this));
    }
}

/*
 * Runs the Oqaab bill flow as MotionLayout states: search by phone number, pick a package, then
 * pick a wallet and pay. onViewCreated builds the screen, fills the wallet selector from the
 * activity's account list, and hands the fragment to listener objects that call back into its
 * public fields and methods. searchForSubscribers sends an encrypted lookup, decrypts the reply
 * into a SubscriptionAdapter and moves to the package state. goBack reads currentState to step
 * back one state, or leaves the fragment from the first one.
 */
package af.hesab.app.view.fragment.payBills;

import com.google.gson.Gson;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import androidx.navigation.Navigation;
import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.OqabSubscription;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputLayout;


import app.adapter.AccountSpinnerAdapter;
import app.adapter.SubscriptionAdapter;
import app.callbacks.SelectionMarker;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.PayOqaabBaseBinding;
import app.network2.HesabApiFactory;
import app.payBills.listeners.OqaabAccountDialogClickListener;
import app.payBills.listeners.OqaabBackPressCallback;
import app.payBills.listeners.OqaabBillSubmitClickListener;
import app.payBills.listeners.OqaabBillTextClickListener;
import app.payBills.listeners.OqaabBillTextEditorListener;
import app.payBills.listeners.OqaabInfoClickListener;
import app.payBills.listeners.OqaabSpinnerSelectListener;
import app.payBills.listeners.OqaabTransitionListener;
import app.util.AppUtils;

import java.util.List;


/**
 * Oqaab billing handling and view
 */
public class PayOqaabBillFragment extends HesabBaseFragment implements SelectionMarker {
    /**
     * Created in onCreateView; every later method reaches its views through this binding, so none
     * of them may run before the view exists.
     */
    public PayOqaabBaseBinding binding;
    public MotionLayout motionLayout;
    /**
     * MotionLayout state id that goBack treats as current; 0, the value before any assignment, is
     * handled the same as the phone search state.
     */
    public int currentState;
    public List<Account> accounts;
    /**
     * Position in accounts of the account flagged default; it stays 0 when no account has the
     * flag.
     */
    public int defaultAccountIndex;
    /**
     * Replaced with a new adapter on each successful search, so older results are dropped.
     */
    public SubscriptionAdapter productAdapter;
    /**
     * Created in searchForSubscribers, so it is null until the first search passes the length
     * check; the response handler decrypts with this same instance.
     */
    public HesabEncryptor cryptoHelper;
    public PreferenceStore sessionHelper;

    /**
     * Holds the same OqaabTransitionListener that onViewCreated registers on motionLayout.
     */
    public MotionLayout.TransitionListener transitionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PayOqaabBaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Only the first leading zero is stripped, so "0701234567" becomes "701234567" (9 chars) and
     * is sent, while "070123456" becomes 8 chars and shows invalid_inputs without any request.
     */
    public final void searchForSubscribers(String phone) {
        // convert phone number to standard format
        String strippedPhoneNumber = phone.startsWith("0") ? phone.replaceFirst("0", "") : phone;
        // The length is checked after the leading zero is stripped, so at least nine digits are sent.
        if (strippedPhoneNumber.length() < 9) {
            showErrorDialog(requireContext().getResources().getString(R.string.invalid_inputs), 0);
            return;
        }
        showProgressDialog();
        sessionHelper = new PreferenceStore(requireContext());
        cryptoHelper = new HesabEncryptor(requireContext());
        // The number is concatenated without quotes, so "701234567" gives
        // {"phone_number":701234567}, which is sent as a JSON number.
        String req = "{\"phone_number\":" + strippedPhoneNumber + "}";
        Log.i("OqaabFrag", "searchForSubscribers: DATA -> " + req);
        Log.i("OqaabFrag", "searchForSubscribers: DATA -> " + cryptoHelper.encrypt(req));
        // The header carries the stored session payload and the body carries the encrypted
        // request; the reply comes back on the callback below.
        HesabApiFactory.getInstance().createApi(requireContext())
            .getOqabSubscription(sessionHelper.getEncryptedPayload(), cryptoHelper.encrypt(req))
            .enqueue(new Callback<HesabResponseBody>() {
            @Override
            public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                hideProgressDialog();
                // If both response.body() and response.errorBody() are null, the progress dialog is hidden and no
                // message appears.
                if (response.body() != null) {
                    if (response.body().isSuccess()) {
                        AppUtils.hideKeyboard(binding.getRoot());
                        Log.i("OqaabFrag", "onResponse: " + response.body());
                        // The data field is encrypted like the request, so it is decrypted with
                        // the same helper before Gson maps it onto OqabSubscription.
                        OqabSubscription subscriptions = new Gson().fromJson(cryptoHelper.decrypt(response.body().getData()), OqabSubscription.class);
                        // The fragment is passed as the SelectionMarker the adapter reports
                        // selections to.
                        productAdapter = new SubscriptionAdapter(PayOqaabBillFragment.this, subscriptions);
                        binding.subscriptionsRecycler.setAdapter(productAdapter);
                        Log.i("OqaabFrag", "onResponse: " + subscriptions.getProducts().toString());
                        // move to next screen
                        motionLayout.transitionToState(R.id.package_select_state);
                    } else {
                        // The server answered but refused, so its own message is shown and the
                        // state does not change.
                        showErrorDialog(response.body().getMessage(), 0);
                    }
                } else if (response.errorBody() != null) {
                    showErrorDialog(AppUtils.getErrorString(response.errorBody()), 0);
                }
            }

            @Override
            public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                // Transport failures, such as no connection or a timeout, end here instead of in
                // onResponse.
                handleNetworkError(t);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.actionBar.setNavigationOnClickListener(new OqaabBillSubmitClickListener(this));

        // Cached before the listeners are built, because goBack and searchForSubscribers drive
        // states through this field.
        motionLayout = binding.motionLayout;

        // set up subscription Recycler layout
        binding.subscriptionsRecycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));

        // search field actions
        binding.searchButton.setOnClickListener(new OqaabBillTextClickListener(this));
        binding.searchInput.setOnEditorActionListener(new OqaabBillTextEditorListener(this));

        // setup default account
        MainActivity activity = (MainActivity) requireActivity();
        // Reads the current LiveData value once; if it is still null, accounts stays null and the
        // wallet selector gets no adapter and no click listener.
        AccountList accountList = activity.viewModel.accountList.getValue();
        if (accountList != null) {
            accounts = accountList.getAccounts();
            // attach adapter to account spinner
            ArrayAdapter<Account> spinnerArrayAdapter = new AccountSpinnerAdapter(requireContext(), R.layout.item_wallet_selector, accounts);
            binding.walletSelector.setAdapter(spinnerArrayAdapter);
            // set default account
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).getDefaultAccount() == 1) {
                    binding.walletSelector.setHint(spinnerArrayAdapter.getItem(i).toString());
                    defaultAccountIndex = i;
                }
            }
            // account list spinner selection event handling
            binding.walletSelector.setOnItemClickListener(new OqaabSpinnerSelectListener(this));
        }
        // add listener for state change
        OqaabTransitionListener listener = new OqaabTransitionListener(this);
        transitionListener = listener;
        motionLayout.setTransitionListener(listener);

        // back button actions for framgent
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
            new OqaabBackPressCallback(this, true));

        // pay button event listener
        binding.payButton.setOnClickListener(new OqaabAccountDialogClickListener(this));

        binding.infoButton.setOnClickListener(new OqaabInfoClickListener(this));
    }

    /**
     * Example: from wallet_select_state one press moves to package_select_state, a second press
     * moves to phone_search_state, and a third leaves the fragment; any other state id does
     * nothing.
     */
    public final void goBack(View view) {
        if (currentState == R.id.phone_search_state || currentState == 0) {
            Navigation.findNavController(view).navigateUp();
        } else if (currentState == R.id.wallet_select_state) {
            motionLayout.transitionToState(R.id.package_select_state);
        } else if (currentState == R.id.package_select_state) {
            motionLayout.transitionToState(R.id.phone_search_state);
        }
    }
}

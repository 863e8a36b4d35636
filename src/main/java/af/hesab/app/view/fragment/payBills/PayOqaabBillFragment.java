package af.hesab.app.view.fragment.payBills;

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

import d.i.c.k_2;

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

import t.a0;
import t.f_2;

/**
 * Oqaab billing handling and view
 */
public class PayOqaabBillFragment extends HesabBaseFragment implements SelectionMarker {
    public PayOqaabBaseBinding binding;
    public MotionLayout motionLayout;
    /**
     * Holds a MotionLayout state id, or 0 while none has been recorded. goBack treats 0 the same
     * as the phone search state.
     */
    public int currentState;
    public List<Account> accounts;
    /**
     * Index of the last account flagged as default, or 0 when no account is flagged.
     */
    public int defaultAccountIndex;
    public SubscriptionAdapter productAdapter;
    public HesabEncryptor cryptoHelper;
    public PreferenceStore sessionHelper;

    public MotionLayout.h_2 transitionListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PayOqaabBaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Looks up subscriptions for a phone number. On success it fills the product list and moves to
     * the package selection state. phone must not be null.
     */
    public final void searchForSubscribers(String phone) {
        // The length is checked before the leading zero is stripped, so a nine-character input
        // that starts with 0 passes and sends only eight digits.
        if (phone.length() < 9) {
            showErrorDialog(u0().getResources().getString(R.string.invalid_inputs), 0);
            return;
        }
        showProgressDialog();
        // convert phone number to standard format
        String strippedPhoneNumber = phone.startsWith("0") ? phone.replaceFirst("0", "") : phone;
        sessionHelper = new PreferenceStore(u0());
        cryptoHelper = new HesabEncryptor(u0());
        // The number goes in as a bare JSON number, not a string, so it must be digits only. JSON
        // also forbids a leading zero, which the stripping above removes. For example,
        // "0701234567" is sent as {"phone_number":701234567}.
        String req = "{\"phone_number\":" + strippedPhoneNumber + "}";
        Log.i("OqaabFrag", "searchForSubscribers: DATA -> " + req);
        Log.i("OqaabFrag", "searchForSubscribers: DATA -> " + cryptoHelper.encrypt(req));
        HesabApiFactory.getInstance().createApi(u0())
            .getOqabSubscription(sessionHelper.getEncryptedPayload(), cryptoHelper.encrypt(req))
            .y0(new f_2<HesabResponseBody>() {
            @Override
            public void f(t.d_2<HesabResponseBody> call, a0<HesabResponseBody> response) {
                hideProgressDialog();
                // If both response.b and response.c are null, the progress dialog is hidden and no
                // message appears.
                if (response.b != null) {
                    if (response.b.isSuccess()) {
                        AppUtils.hideKeyboard(binding.getRoot());
                        Log.i("OqaabFrag", "onResponse: " + response.b);
                        // The data is decrypted with the same cryptoHelper instance that encrypted
                        // the request.
                        OqabSubscription subscriptions = new k_2().b(cryptoHelper.decrypt(response.b.getData()), OqabSubscription.class);
                        productAdapter = new SubscriptionAdapter(PayOqaabBillFragment.this, subscriptions);
                        binding.subscriptionsRecycler.setAdapter(productAdapter);
                        Log.i("OqaabFrag", "onResponse: " + subscriptions.getProducts().toString());
                        // move to next screen
                        motionLayout.Q(R.id.package_select_state);
                    } else {
                        showErrorDialog(response.b.getMessage(), 0);
                    }
                } else if (response.c != null) {
                    showErrorDialog(AppUtils.getErrorString(response.c), 0);
                }
            }

            @Override
            public void g(t.d_2<HesabResponseBody> call, Throwable t) {
                handleNetworkError(t);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.actionBar.setNavigationOnClickListener(new OqaabBillSubmitClickListener(this));

        // Must be set before searchForSubscribers or goBack runs, since both drive this
        // MotionLayout.
        motionLayout = binding.motionLayout;

        // set up subscription Recycler layout
        binding.subscriptionsRecycler.setLayoutManager(new LinearLayoutManager(u0(), LinearLayoutManager.VERTICAL, false));

        // search field actions
        TextInputLayout textInput = binding.walletInputLayout;
        binding.backButton.setOnClickListener(new OqaabBillTextClickListener(this));
        binding.searchInput.setOnEditorActionListener(new OqaabBillTextEditorListener(this));

        // setup default account
        MainActivity activity = (MainActivity) t0();
        AccountList accountList = activity.viewModel.accountList.getValue();
        // With no account list, accounts stays null and the wallet selector gets neither an
        // adapter nor a click listener.
        if (accountList != null) {
            accounts = accountList.getAccounts();
            // attach adapter to account spinner
            ArrayAdapter<Account> spinnerArrayAdapter = new AccountSpinnerAdapter(u0(), R.layout.item_wallet_selector, accounts);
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
        t0().getOnBackPressedDispatcher().a(F(),
            new OqaabBackPressCallback(this, true));

        // pay button event listener
        binding.payButton.setOnClickListener(new OqaabAccountDialogClickListener(this));

        binding.searchButton.setOnClickListener(new OqaabInfoClickListener(this));
    }

    /**
     * Steps back one state: wallet select goes to package select, and package select goes to phone
     * search. From phone search, or with no recorded state, it hands off to the view-level call
     * instead of changing state. Any other state does nothing.
     */
    public final void goBack(View view) {
        if (currentState == R.id.phone_search_state || currentState == 0) {
            i.h.b.e.w(view).g();
        } else if (currentState == R.id.wallet_select_state) {
            motionLayout.Q(R.id.package_select_state);
        } else if (currentState == R.id.package_select_state) {
            motionLayout.Q(R.id.phone_search_state);
        }
    }
}

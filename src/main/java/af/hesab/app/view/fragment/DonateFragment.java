/*
 * Lets the user donate to an organization: it fetches the organizations, then the accounts of the
 * one picked, keeps the bank account that matches the user's account, and opens a card payment
 * dialog. onViewCreated shapes the next button and calls setupViews. If there is a network,
 * setupViews wires the listeners. loadOrganizations fills the list and lazily creates the token
 * store and the decryptor that loadOrganizationAccounts later uses. submitDonation fills the
 * shared account from the loaded organization accounts and the chosen bank. Each request's retry
 * action gets the request's callback object.
 */
package af.hesab.app.view.fragment;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.model.BillOrganizationAccounts;
import af.hesab.app.model.BillOrganizations;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.view.custom.CurrencyEditText;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.gson.Gson;
import com.zeugmasolutions.localehelper.LocaleHelper;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.adapter.BillOrganizationAdapter2;
import app.callbacks.ActionMarker;
import app.databinding.DonationPaymentBinding;
import app.util.AppUtils;
import app.network2.HesabApiFactory;
import app.common.util.PreferenceStore;
import app.common.util.HesabEncryptor;
import app.dialogs.CardPaymentDialog;
import app.dialogs.FailureSheet;
import app.ui.listeners.DonateAccountObserver;
import app.ui.listeners.DonateAmountAction;
import app.ui.listeners.DonateAmountRunnable;
import app.ui.listeners.DonateBackPressedCallback;
import app.ui.listeners.DonateClickListener;
import app.ui.listeners.DonateInfoClickListener;
import app.ui.listeners.DonatePaymentListener;
import app.ui.listeners.DonateRefreshRunnable;
import app.ui.listeners.DonateRetryAction;
import app.ui.listeners.DonateRetryRunnable;
import app.ui.listeners.DonateSubmitClickListener;
import app.ui.listeners.DonationBankObserver;
import app.ui.listeners.OrgBankRouterFilter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DonateFragment extends HesabBaseFragment implements ActionMarker {

    public DonationPaymentBinding binding;
    public BillOrganizationAdapter2 adapter;
    public RecyclerView recyclerView;
    /**
     * Created only inside loadOrganizations; loadOrganizationAccounts reads it without a null
     * check, so organizations must be loaded before accounts are requested.
     */
    public PreferenceStore tokenHolder;
    public HesabEncryptor requestHelper;
    public CurrencyEditText amountInput;
    /**
     * Payment draft that submitDonation fills and that the bank filter compares against; it is
     * never assigned in this class, so it must be set elsewhere before either runs.
     */
    public Account account;
    /**
     * Cleared at the start of every account load, so a bank from an earlier organization does not
     * carry over.
     */
    public BillOrganizationAccounts.OrgBank selectedBank;
    /**
     * Disposed once in onDestroy; the isDisposed guard there skips a second dispose.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public BillOrganizationAccounts billOrganizationAccounts;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (DonationPaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_donate, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    public final void setupViews() {
        // When offline, none of the listeners or the list are set up; the failure sheet's retry
        // action is the only way forward.
        if (AppUtils.isNetworkAvailable()) {
            binding.toolbar.setNavigationOnClickListener(new DonateClickListener(this));
            recyclerView = binding.donateeList;
            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false));
            amountInput = binding.amountInput;
            AppUtils.showKeyboard(amountInput);
            binding.nextButton.setOnClickListener(new DonateSubmitClickListener(this));
            observeAccounts(binding.walletSelector);
            // selectedAccount and observeAccounts come from the base fragment; observing with the
            // view lifecycle owner stops the observer when the view is destroyed.
            selectedAccount.observe(getViewLifecycleOwner(), new DonateAccountObserver(this));
            // Passing true registers the back callback as enabled; it is tied to the view
            // lifecycle, so it is removed with the view.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new DonateBackPressedCallback(this, true));
            binding.infoButton.setOnClickListener(new DonateInfoClickListener(this));
        } else {
            FailureSheet failureSheet = new FailureSheet(getResources().getString(R.string.disconnected), getResources().getString(R.string.no_active_network_connection), 1001, new DonateRetryAction(this), false);
            failureSheet.show(getParentFragmentManager(), getTag());
        }
    }

    public final void loadOrganizations() {
        showProgressDialog();
        if (tokenHolder == null)
            tokenHolder = new PreferenceStore(requireContext());
        if (requestHelper == null)
            requestHelper = new HesabEncryptor(requireContext());
        HesabApiFactory.getInstance().createApi(requireContext()).getBillOrganizations(tokenHolder.getEncryptedPayload()).enqueue(new OrganizationsCallback() {
            @Override
            public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                // handleResponse yields the decrypted body text; an empty string means nothing
                // usable came back, and this callback then does nothing more.
                String responseBody = handleResponse(response, requestHelper, new DonateRetryRunnable(this));
                if (!responseBody.isEmpty()) {
                    BillOrganizations organizations = new Gson().fromJson(responseBody, BillOrganizations.class);
                    // The fragment is passed as the ActionMarker, so item actions in the list call
                    // back into this fragment.
                    adapter = new BillOrganizationAdapter2(organizations, DonateFragment.this);
                    recyclerView.setAdapter(adapter);
                    // Jumps the motion layout straight to its end state once the list has data.
                    binding.motionLayout.setProgress(1.0F);
                }
            }

            @Override
            public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                handleUnknownError(t, new DonateRefreshRunnable(this));
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Reshape the button's corners for right-to-left locales
        if (LocaleHelper.INSTANCE.isRTL(getResources().getConfiguration().locale)) {
            // Only in right-to-left locales: every corner is first reset to 0, then the two right
            // corners get family 0 (rounded) with a size of 64 pixels. Left-to-right keeps the
            // shape from the layout.
            float radius = (64);
            ShapeAppearanceModel.Builder builder = new ShapeAppearanceModel.Builder(new ShapeAppearanceModel());
            builder.setAllCornerSizes(0);
            builder.setTopRightCorner(0, radius);
            builder.setBottomRightCorner(0, radius);
            binding.nextButton.setShapeAppearanceModel(builder.build());
        }
        setupViews();
    }

    public final void loadOrganizationAccounts(int organizationId) {
        showProgressDialog();
        // Relies on tokenHolder and requestHelper from loadOrganizations; calling this first would
        // hit a NullPointerException.
        HesabApiFactory.getInstance().createApi(requireContext()).getBillOrganizationAccounts(tokenHolder.getEncryptedPayload(), organizationId).enqueue(new AccountsCallback() {
            @Override
            public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
                String responseBody = handleResponse(response, requestHelper, new DonateAmountRunnable(this, organizationId));
                if (!responseBody.isEmpty()) {
                    billOrganizationAccounts = new Gson().fromJson(responseBody, BillOrganizationAccounts.class);
                    // A response with no account list leaves selectedBank unchanged and starts no
                    // filtering.
                    if (billOrganizationAccounts.getOrgAccounts() != null) {
                        Account acc = account;
                        selectedBank = null;
                        BillOrganizationAccounts accounts = billOrganizationAccounts;
                        if (accounts != null) {
                            // Each OrgBank is tested against the current account on an io thread,
                            // and the matches are delivered to the observer on the main thread.
                            Observable.fromIterable(accounts.getOrgAccounts())
                                    .filter(new OrgBankRouterFilter(acc))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new DonationBankObserver(DonateFragment.this));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HesabResponseBody> call, Throwable t) {
                handleUnknownError(t, new DonateAmountAction(this, organizationId));
            }
        });
    }

    /**
     * Requires account and billOrganizationAccounts to be set, so it only works after a successful
     * account load. It fills the draft with the raw amount text, the organization's user id, the
     * bank's account id and payment type 8, then opens the card dialog. The listener keeps the
     * bank for the payment step.
     */
    public static void submitDonation(DonateFragment fragment, BillOrganizationAccounts.OrgBank bank) {
        fragment.account.setAmount(fragment.amountInput.getEditableText().toString());
        fragment.account.setToUserId(fragment.billOrganizationAccounts.getOrganization().getUserId());
        fragment.account.setToAccountId(bank.getAccountId());
        fragment.account.setPaymentType(8);
        new CardPaymentDialog(fragment.requireContext(), fragment.account, true, new DonatePaymentListener(fragment, bank)).show();
    }

    /** The answer to getBillOrganizations; its retry actions reach the fragment through it. */
    public abstract class OrganizationsCallback implements Callback<HesabResponseBody> {
        public final DonateFragment fragment = DonateFragment.this;
    }

    /** The answer to getBillOrganizationAccounts; its retry actions reach the fragment through it. */
    public abstract class AccountsCallback implements Callback<HesabResponseBody> {
        public final DonateFragment fragment = DonateFragment.this;
    }
}

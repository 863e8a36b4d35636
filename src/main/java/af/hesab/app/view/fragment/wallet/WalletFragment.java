/*
 * Runs the wallet screen: the user's accounts appear as horizontal pages in a ViewPager2 fed by an
 * adapter, the action buttons get listener objects, and the activity's view model account list is
 * observed. The static helpers take the fragment as first argument and run per-account actions: a
 * QR code dialog, choosing the default account, fetching details, changing the PIN and updating
 * the balance. Each network helper shows the progress dialog, builds JSON, encrypts it with
 * dataEncryptor, and sends it with the token store's encrypted payload. The result goes to a
 * callback that also holds the fragment. dataEncryptor and tokenStore are created in
 * onViewCreated, so the helpers work only after it has run.
 */
package af.hesab.app.view.fragment.wallet;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.HesabBaseFragment;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import app.adapter.WalletAccountAdapter;
import app.databinding.BaseLoadingBinding;
import app.databinding.FormInputBaseBinding;
import app.databinding.WalletBindingBase;
import app.callbacks.StatusMarker;
import app.network2.HesabApiFactory;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.util.AppUtils;
import app.view.listener.wallet.AccountUpdateCallback;
import app.view.listener.wallet.AddMoneyClickListener;
import app.view.listener.wallet.ChangePinClickListener;
import app.view.listener.wallet.PinChangeCallback;
import app.view.listener.wallet.CreateAccountClickListener;
import app.view.listener.wallet.QrCodeTarget;
import app.view.listener.wallet.WalletAccountListCallback;
import app.view.listener.wallet.WalletAccountsCallback;
import app.view.listener.wallet.WalletAccountsObserver;
import app.view.listener.wallet.WalletCashInClickListener;
import app.view.listener.wallet.WalletChangePinInfoClickListener;
import app.view.listener.wallet.WalletCloseClickListener;
import app.view.listener.wallet.WalletComingSoonClickListener;
import app.view.listener.wallet.WalletFragmentHolder;
import app.view.listener.wallet.WalletInfoClickListener;
import app.view.listener.wallet.WalletPageChangeListener;
import app.view.listener.wallet.WalletQrScanClickListener;
import app.view.listener.wallet.WalletToConnectClickListener;

import java.util.List;
import java.util.Locale;

import coil.Coil;
import coil.ComponentRegistry;
import coil.ImageLoader;
import coil.decode.SvgDecoder;
import coil.request.ImageRequest;
import coil.transition.CrossfadeTransition;

public class WalletFragment extends HesabBaseFragment {

    public static final int INITIAL_PAGE_INDEX = 0;

    public Resources resources;
    public ViewPager2 pager;
    public HesabEncryptor dataEncryptor;
    public WalletAccountAdapter walletAdapter;
    public PreferenceStore tokenStore;
    /**
     * Given to the adapter, so page items can reach this fragment through the holder that wraps
     * it.
     */
    public StatusMarker walletListener;
    public WalletBindingBase binding;
    /**
     * Collects RxJava subscriptions so that they can be disposed of together.
     */
    public io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = (WalletBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallet, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        binding.includeHeader.actionbarContainer.setNavigationOnClickListener(new WalletCloseClickListener(this));
        // Has to exist before the adapter is built, because the adapter takes it in its
        // constructor.
        walletListener = new WalletFragmentHolder(this);
        resources = requireContext().getResources();
        binding.includeHeader.actionbarTitle.setText(resources.getText(R.string.wallet));

        pager = binding.walletsPager;
        walletAdapter = new WalletAccountAdapter(requireContext(), walletListener);

        pager.setAdapter(walletAdapter);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps up to three pages on each side of the current one laid out, so neighbouring cards
        // already exist when the page transformer moves them partly into view.
        pager.setOffscreenPageLimit(3);

        // Both dimensions are read as whole pixel offsets and passed to the transformer as floats,
        // along with this fragment.
        float margin = resources.getDimensionPixelOffset(R.dimen.wallets_pager_item_margin);
        float offset = resources.getDimensionPixelOffset(R.dimen.wallets_pager_item_offset);
        pager.setPageTransformer(new WalletPageChangeListener(this, offset, margin));

        // The first three buttons share stateless singleton listeners. The rest get new instances
        // holding this fragment, and provideCashIn and sendMoney both open the QR scan.
        binding.connectMpaisa.setOnClickListener(WalletToConnectClickListener.instance);
        binding.createAccount.setOnClickListener(CreateAccountClickListener.INSTANCE);
        binding.addMoney.setOnClickListener(AddMoneyClickListener.INSTANCE);
        binding.walletTransfer.setOnClickListener(new WalletComingSoonClickListener(this));
        binding.provideCashIn.setOnClickListener(new WalletQrScanClickListener(this));
        binding.provideCashInAgent.setOnClickListener(new WalletCashInClickListener(this));
        binding.sendMoney.setOnClickListener(new WalletQrScanClickListener(this));

        binding.includeHeader.actionbarBack.setOnClickListener(new WalletInfoClickListener(this));

        // Built here, not in a field initializer, because they need a Context, which
        // requireContext() supplies only once the fragment is attached.
        dataEncryptor = new HesabEncryptor(requireContext());
        tokenStore = new PreferenceStore(requireContext());

        // sendMoney is made visible only when a profile is already loaded and marks an agent. The
        // profile is read once, so a later change does not update it; otherwise the layout's
        // visibility stays.
        if (((MainActivity)requireActivity()).viewModel.profile.getValue() != null) {
            if (((MainActivity) requireActivity()).viewModel.profile.getValue().isAgent()) {
                binding.sendMoney.setVisibility(View.VISIBLE);
            }
        }

        ((MainActivity) requireActivity()).viewModel.accountList.observe(getViewLifecycleOwner(), new WalletAccountsObserver(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // For code 1005, an empty result array, as from a cancelled request, counts as a denial,
        // and only the first permission is checked. For code 1006 the granted toast is shown
        // whatever the results.
        if (requestCode == 1005) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorDialog(resources.getString(R.string.permission_denied_by_system), 0);
            } else {
                AppUtils.showToastBottom(requireContext(), requireContext().getResources().getString(R.string.permission_granted), 0);
            }
        } else if (requestCode == 1006) {
            AppUtils.showToastBottom(requireContext(), resources.getString(R.string.permission_granted), 0);
        }
    }

    /**
     * Shows the dialog with its loading layout first, then loads the account's QR code image from
     * the server into it through QrCodeTarget. The URL is the base URL followed by api/getQrCode/
     * and the id, so account 42 ends in api/getQrCode/42, and the base URL must end with a slash.
     */
    public static void showQrCodeDialog(WalletFragment walletFragment, Account account) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(walletFragment.requireContext(), R.style.Theme_HesabPay_Dialog);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        LayoutInflater factory = LayoutInflater.from(walletFragment.requireContext());

        BaseLoadingBinding dialogBinding = (BaseLoadingBinding) ViewDataBinding.inflateInternal(factory, R.layout.dialog_qr_code, null, false, null);
        // The content view goes to the dialog itself
        dialog.setView(dialogBinding.getRoot());
        // Shown before the request is built, so the dialog is on screen while the image loads.
        dialog.show();

        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(walletFragment.requireContext());
        // The image request carries the same credentials as the API calls: the secondary token as
        // a bearer token plus the encrypted payload under key.
        requestBuilder.addHeader("Authorization", "Bearer " + walletFragment.tokenStore.getSecondaryToken());
        requestBuilder.addHeader("key", walletFragment.tokenStore.getEncryptedPayload());
        requestBuilder.data(String.format(Locale.ENGLISH, "%sapi/getQrCode/%s", HesabApiFactory.getBaseUrl(walletFragment.requireContext()), account.getAccountId()));

        // 100 ms crossfade; false means the transition does not prefer the image's exact intrinsic
        // size.
        requestBuilder.transition(new CrossfadeTransition(100, false));

        requestBuilder.target(new QrCodeTarget(walletFragment, dialog, account, dialogBinding));

        ImageRequest request = requestBuilder.build();

        // Build an image loader with an additional decoder and make it the shared one; every time
        // the dialog opens, the newly built loader replaces the loader already set.
        ImageLoader imageLoader = new ImageLoader.Builder(walletFragment.requireContext())
                .componentRegistry(new ComponentRegistry.Builder().add(new SvgDecoder(walletFragment.requireContext())).build())
                .build();
        Coil.setImageLoader(imageLoader);

        // enqueue returns at once, and the target receives the image or the error later on the
        // main thread.
        Coil.imageLoader(walletFragment.requireContext()).enqueue(request);
    }

    /**
     * Sends the account id as JSON, for example {"account_id":7} for id 7. Locale.ENGLISH keeps
     * the digits ASCII under locales that format numbers with other digits. potion is handed
     * unchanged to the callback along with the id.
     */
    public static void setAsDefaultAccount(WalletFragment walletFragment, int accountId, int potion) {
        walletFragment.showProgressDialog();
        String payload = String.format(Locale.ENGLISH, "{\"account_id\":%d}", accountId);
        String encrypted = walletFragment.dataEncryptor.encrypt(payload);
        Log.i("Wallet Frag", "setAsDefaultAccount: Encrypted Data : " + encrypted);
        HesabApiFactory.getInstance().createApi(walletFragment.requireContext())
                .setDefaultAccount(walletFragment.tokenStore.getEncryptedPayload(), encrypted)
                .enqueue(new WalletAccountListCallback(walletFragment, accountId, potion));
    }

    /**
     * Uses the same payload shape as setAsDefaultAccount, and WalletAccountsCallback gets the id
     * to match the reply to the account.
     */
    public static void requestAccountDetails(WalletFragment walletFragment, int account) {
        walletFragment.showProgressDialog();
        String payload = String.format(Locale.ENGLISH, "{\"account_id\":%d}", account);
        String encryptedPayload = walletFragment.dataEncryptor.encrypt(payload);
        HesabApiFactory.getInstance().createApi(walletFragment.requireContext())
                .getAccountDetails(walletFragment.tokenStore.getEncryptedPayload(), encryptedPayload)
                .enqueue(new WalletAccountsCallback(walletFragment, account));
    }

    /**
     * builder.show() creates and shows the dialog in one step. The primary button's listener gets
     * the form binding, the dialog, the account and its position so that it can read the entered
     * PIN and close the dialog itself.
     */
    public static void showChangePinDialog(WalletFragment walletFragment, Account account, int potion) {
        com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(walletFragment.requireContext(), R.style.Theme_HesabPay_Dialog);
        LayoutInflater factory = LayoutInflater.from(walletFragment.requireContext());
        FormInputBaseBinding dialogBinding = (FormInputBaseBinding) ViewDataBinding.inflateInternal(factory, R.layout.dialog_change_pin, null, false, null);

        builder.setView(dialogBinding.getRoot());
        androidx.appcompat.app.AlertDialog dialog = builder.show();
        dialogBinding.primaryButton.setOnClickListener(new ChangePinClickListener(walletFragment, dialogBinding, dialog, account, potion));
        dialogBinding.secondaryButton.setOnClickListener(new WalletChangePinInfoClickListener(walletFragment));

    }

    /**
     * hide() leaves the dialog instance in place, and AccountUpdateCallback is given that same
     * dialog. The whole Account is serialized by Gson and then encrypted.
     */
    public static void updateBalance(WalletFragment walletFragment, Account account, Dialog dialog, int potion) {
        // The progress dialog goes up before the request is sent, and the callback is expected to
        // take it down again.
        walletFragment.showProgressDialog();
        dialog.hide();
        Gson parser = new Gson();
        String dataString = parser.toJson(account, Account.class);
        Log.i("Wallet Frag", "updateBalance: Data " + dataString);
        HesabApiFactory.getInstance().createApi(walletFragment.requireContext())
                .updateBalance(walletFragment.tokenStore.getEncryptedPayload(), walletFragment.dataEncryptor.encrypt(dataString))
                .enqueue(new AccountUpdateCallback(walletFragment, potion, dialog, account));
    }


    /**
     * Sends the PIN change again with the same account (the retry of a failed changePin).
     */
    public static void updateAccount(WalletFragment walletFragment, Account account, int potion) {
        // Posts the whole account as JSON to the changePin endpoint. Unlike the balance update, no
        // dialog is involved, so PinChangeCallback gets null as its last argument.
        walletFragment.showProgressDialog();
        String data = new Gson().toJson(account, Account.class);
        HesabApiFactory.getInstance().createApi(walletFragment.requireContext())
                .changePin(walletFragment.tokenStore.getEncryptedPayload(), walletFragment.dataEncryptor.encrypt(data))
                .enqueue(new PinChangeCallback(walletFragment, account, potion, null));
    }

}

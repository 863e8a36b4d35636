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
import androidx.appcompat.app.AlertController;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import d.i.c.k_2;

import app.common.base.adapter.WalletAccountAdapter;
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

import k.f_2;
import k.g_2;

import n.n.i_2;

/**
 * Wallet screen: a horizontal pager of account cards, action buttons, and static helpers that the
 * listeners call with this fragment.
 */
public class WalletFragment extends HesabBaseFragment {

    public static final int INITIAL_PAGE_INDEX = 0;

    public Resources resources;
    public ViewPager2 pager;
    public HesabEncryptor dataEncryptor;
    public WalletAccountAdapter walletAdapter;
    public PreferenceStore tokenStore;
    public StatusMarker walletListener;
    public WalletBindingBase binding;
    public l.b.a.c.a disposables = new l.b.a.c.a();

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = (WalletBindingBase) ViewDataBinding.g(inflater, R.layout.fragment_wallet, container, false, null);
        return binding.d_5;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        binding.descriptor.toolbar.setNavigationOnClickListener(new WalletCloseClickListener(this));
        walletListener = new WalletFragmentHolder(this);
        resources = u0().getResources();
        binding.descriptor.pageTitle.setText(resources.getText(R.string.wallet));

        pager = binding.walletsPager;
        walletAdapter = new WalletAccountAdapter(u0(), walletListener);

        pager.setAdapter(walletAdapter);
        pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps up to three pages bound on each side of the current one, so neighbouring cards are
        // laid out for the page transformer.
        pager.setOffscreenPageLimit(3);

        // Pixel sizes from resources, converted to floats for WalletPageChangeListener.
        float margin = resources.getDimensionPixelOffset(R.dimen.wallets_pager_item_margin);
        float offset = resources.getDimensionPixelOffset(R.dimen.wallets_pager_item_offset);
        pager.setPageTransformer(new WalletPageChangeListener(this, offset, margin));

        binding.connectMpaisa.setOnClickListener(WalletToConnectClickListener.instance);
        binding.createAccount.setOnClickListener(CreateAccountClickListener.INSTANCE);
        binding.addMoney.setOnClickListener(AddMoneyClickListener.INSTANCE);
        binding.walletTransfer.setOnClickListener(new WalletComingSoonClickListener(this));
        // Both provideCashIn and sendMoney open the same QR-scan listener.
        binding.provideCashIn.setOnClickListener(new WalletQrScanClickListener(this));
        binding.provideCashInAgent.setOnClickListener(new WalletCashInClickListener(this));
        binding.sendMoney.setOnClickListener(new WalletQrScanClickListener(this));

        binding.descriptor.infoButton.setOnClickListener(new WalletInfoClickListener(this));

        dataEncryptor = new HesabEncryptor(u0());
        tokenStore = new PreferenceStore(u0());

        // sendMoney is made visible only when a profile exists and reports an agent; otherwise it
        // keeps the layout's visibility.
        if (((MainActivity)t0()).viewModel.profile != null) {
            if (((MainActivity) t0()).viewModel.profile.d().isAgent()) {
                binding.sendMoney.setVisibility(View.VISIBLE);
            }
        }

        ((MainActivity) t0()).viewModel.accountList.f(F(), new WalletAccountsObserver(this));

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults counts as denied. Request 1006 always shows the granted toast
        // whatever the result.
        if (requestCode == 1005) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                showErrorDialog(resources.getString(R.string.permission_denied_by_system), 0);
            } else {
                AppUtils.showToastBottom(u0(), u0().getResources().getString(R.string.permission_granted), 0);
            }
        } else if (requestCode == 1006) {
            AppUtils.showToastBottom(u0(), resources.getString(R.string.permission_granted), 0);
        }
    }

    /**
     * Shows the QR dialog first, then loads the account's QR image into it through the shared
     * image loader.
     */
    public static void showQrCodeDialog(WalletFragment walletFragment, Account account) {
        d.i.a.c.o.b builder = new d.i.a.c.o.b(walletFragment.u0(), R.style.Theme_HesabPay_Dialog);
        i.b.c.h_2 dialog = builder.a();
        LayoutInflater factory = LayoutInflater.from(walletFragment.u0());

        BaseLoadingBinding dialogBinding = (BaseLoadingBinding) ViewDataBinding.g(factory, R.layout.dialog_qr_code, null, false, null);
        // Attach the content view directly to the dialog's controller
        AlertController controller = dialog.c;
        controller.h = dialogBinding.d_5;
        controller.i_3 = 0;
        controller.n = false;
        dialog.show();

        k.s.h_2.a requestBuilder = new k.s.h_2.a(walletFragment.u0());
        // Both headers come from tokenStore; QrCodeTarget receives the dialog and binding so the
        // loaded image can be shown in them.
        requestBuilder.a("Authorization", "Bearer " + walletFragment.tokenStore.getSecondaryToken());
        requestBuilder.a("key", walletFragment.tokenStore.getEncryptedPayload());
        // Locale.ENGLISH keeps the id's digits ASCII whatever the device locale is; an id of 42
        // gives ".../getQrCode/42".
        requestBuilder.c_4 = String.format(Locale.ENGLISH, "%sapi/getQrCode/%s", HesabApiFactory.getBaseUrl(walletFragment.u0()), account.getAccountId());

        k.w.a transition = new k.w.a(100, false, 2);
        requestBuilder.r = transition;

        requestBuilder.d = new QrCodeTarget(walletFragment, dialog, account, dialogBinding);

        requestBuilder.G = null;
        requestBuilder.H = null;
        requestBuilder.I = null;

        k.s.h_2 request = requestBuilder.b();

        // Build an image loader with an additional decoder and make it the shared one
        f_2.a imageLoaderBuilder = new f_2.a(walletFragment.u0());

        // Four separate lists built from the same empty source; only decoders gets an entry, and
        // the other three stay empty.
        i_2 emptyList = i_2.a_4;
        List interceptors = n.n.f_2.N(emptyList);
        List mappers = n.n.f_2.N(emptyList);
        List fetchers = n.n.f_2.N(emptyList);
        List decoders = n.n.f_2.N(emptyList);
        decoders.add(new k.l.j_2(walletFragment.u0()));
        k.b registry = new k.b(
                n.n.f_2.I(interceptors),
                n.n.f_2.I(mappers),
                n.n.f_2.I(fetchers),
                n.n.f_2.I(decoders), null);

        imageLoaderBuilder.c_4 = registry;

        f_2 imageLoader = imageLoaderBuilder.a();
        // Every time the dialog opens, the newly built loader replaces any loader already stored
        // in k.a.b.
        synchronized (k.a.class) {
            k.a.b = imageLoader;
        }

        Context context = walletFragment.u0();

        // Resolve the shared image loader, creating one if none is set
        f_2 sharedLoader = k.a.b;
        // Double-checked fallback. If the application context implements g_2, its a() supplies the
        // loader; if it doesn't, or a() returns null, a default loader is built from this context.
        if (sharedLoader == null) {
            synchronized (k.a.a) {
                sharedLoader = k.a.b;
                if (sharedLoader == null) {
                    Context applicationContext = context.getApplicationContext();
                    g_2 loaderFactory;
                    if (applicationContext instanceof g_2) {
                        loaderFactory = (g_2) applicationContext;
                    } else {
                        loaderFactory = null;
                    }
                    f_2 createdLoader = null;
                    if (loaderFactory != null) {
                        createdLoader = loaderFactory.a();
                    }
                    if (createdLoader == null) {
                        createdLoader = new f_2.a(context).a();
                    }
                    k.a.b = createdLoader;
                    sharedLoader = createdLoader;
                }
            }
        }
        sharedLoader.a(request);
    }

    /**
     * potion is not used here and is handed unchanged to WalletAccountListCallback along with the
     * id.
     */
    public static void setAsDefaultAccount(WalletFragment walletFragment, int accountId, int potion) {
        walletFragment.showProgressDialog();
        // Account 42 becomes {"account_id":42}, which is sent only in encrypted form;
        // Locale.ENGLISH keeps the digits ASCII.
        String payload = String.format(Locale.ENGLISH, "{\"account_id\":%d}", accountId);
        String encrypted = walletFragment.dataEncryptor.encrypt(payload);
        Log.i("Wallet Frag", "setAsDefaultAccount: Encrypted Data : " + encrypted);
        HesabApiFactory.getInstance().createApi(walletFragment.u0())
                .setDefaultAccount(walletFragment.tokenStore.getEncryptedPayload(), encrypted)
                .y0(new WalletAccountListCallback(walletFragment, accountId, potion));
    }

    public static void requestAccountDetails(WalletFragment walletFragment, int account) {
        walletFragment.showProgressDialog();
        // Same payload shape as setAsDefaultAccount; the callback receives the account id.
        String payload = String.format(Locale.ENGLISH, "{\"account_id\":%d}", account);
        String encryptedPayload = walletFragment.dataEncryptor.encrypt(payload);
        HesabApiFactory.getInstance().createApi(walletFragment.u0())
                .getAccountDetails(walletFragment.tokenStore.getEncryptedPayload(), encryptedPayload)
                .y0(new WalletAccountsCallback(walletFragment, account));
    }

    /**
     * The dialog is built with the inflated view; the submit button's listener gets the binding,
     * dialog, account and potion.
     */
    public static void showChangePinDialog(WalletFragment walletFragment, Account account, int potion) {
        d.i.a.c.o.b builder = new d.i.a.c.o.b(walletFragment.u0(), R.style.Theme_HesabPay_Dialog);
        LayoutInflater factory = LayoutInflater.from(walletFragment.u0());
        FormInputBaseBinding dialogBinding = (FormInputBaseBinding) ViewDataBinding.g(factory, R.layout.dialog_change_pin, null, false, null);

        builder.i(dialogBinding.d_5);
        i.b.c.h_2 dialog = builder.h();
        dialogBinding.doCreate.setOnClickListener(new ChangePinClickListener(walletFragment, dialogBinding, dialog, account, potion));
        dialogBinding.infoButton.setOnClickListener(new WalletChangePinInfoClickListener(walletFragment));

    }

    /**
     * hide() leaves the dialog instance in place, and AccountUpdateCallback is given that same
     * dialog. The whole Account is serialized by k_2 and then encrypted.
     */
    public static void updateBalance(WalletFragment walletFragment, Account account, Dialog dialog, int potion) {
        walletFragment.showProgressDialog();
        dialog.hide();
        k_2 parser = new k_2();
        String dataString = parser.h(account, Account.class);
        Log.i("Wallet Frag", "updateBalance: Data " + dataString);
        HesabApiFactory.getInstance().createApi(walletFragment.u0())
                .updateBalance(walletFragment.tokenStore.getEncryptedPayload(), walletFragment.dataEncryptor.encrypt(dataString))
                .y0(new AccountUpdateCallback(walletFragment, potion, dialog, account));
    }

}

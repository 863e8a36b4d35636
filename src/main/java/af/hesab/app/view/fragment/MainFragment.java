package af.hesab.app.view.fragment;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.service.FCMRegistrationService;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.navigation.NavController;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import d.i.a.c.w.g_2;
import d.i.a.c.w.j_2;

import app.adapter.ProfilePagerAdapter;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.databinding.MainFragmentBinding2;
import app.dialogs.CardPaymentDialog;
import app.ui.listeners.AccountListObserver2;
import app.ui.listeners.MainHistoryClickListener;
import app.ui.listeners.MainNavItemListener;
import app.ui.listeners.MainNotificationsClickListener;
import app.ui.listeners.MainPageChangeListener;
import app.ui.listeners.MainTransactionsClickListener;
import app.ui.listeners.PayAccountCallback;
import app.ui.listeners.ProfileObserver2;
import app.common.util.CurrencyFormatter;
import app.util.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

/**
 * Home screen: the balance, bottom navigation over a ViewPager2, and the account and profile
 * observers.
 */
public class MainFragment extends HesabBaseFragment {
    public MainFragmentBinding2 binding;
    public ProfilePagerAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public Resources resources;
    public BottomNavigationView bottomNavigation;
    public l.b.a.c.a disposables4 = new l.b.a.c.a();
    public static final int INITIAL_TAB = 0;
    public Account account;
    public HesabEncryptor sessionHelper;
    public PreferenceStore preferenceStore;
    public ViewPager2.e pageChangeCallback;


    public static void showCardPaymentDialog(MainFragment fragment) {
        new CardPaymentDialog(fragment.requireContext(), fragment.account, false, new PayAccountCallback(fragment)).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = MainFragmentBinding2.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Subscriptions are disposed when the fragment is destroyed, not when its view is.
        if (!disposables4.b_3) disposables4.e();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        int sdk = Build.VERSION.SDK_INT;
        requireActivity().getWindow().setStatusBarColor(requireContext().getResources().getColor(R.color.colorBackground));
        resources = requireContext().getResources();
        if (d.c.a.d_2.b.b(getResources().getConfiguration().locale)) {
            binding.ivHeader.setScaleType(ImageView.ScaleType.FIT_END);
        }
        pagerAdapter = new ProfilePagerAdapter(requireActivity());
        viewPager = binding.viewPager;
        viewPager.setAdapter(pagerAdapter);
        bottomNavigation = binding.bottomNavigation;
        bottomNavigation.setOnNavigationItemSelectedListener(new MainNavItemListener(this));
        pageChangeCallback = new MainPageChangeListener(this);
        // The same callback object is also kept in pageChangeCallback.
        viewPager.c.a.add((MainPageChangeListener) pageChangeCallback);
        g_2 drawable = (g_2) binding.menuContainer.getBackground();
        j_2.b builder = new j_2.b(drawable.a_4.a);

        float cornerRadius = getResources().getDimension(R.dimen.main_frag_menu_radius);

        // Rounded corners on all four sides of the menu background
        d.i.a.c.w.d_2 cornerTreatment = d.i.a.c.a.i(0);
        // One corner treatment object is set on all four corners.
        builder.a_4 = cornerTreatment;
        j_2.b.b(cornerTreatment);
        builder.b = cornerTreatment;
        j_2.b.b(cornerTreatment);
        builder.c = cornerTreatment;
        j_2.b.b(cornerTreatment);
        builder.d_5 = cornerTreatment;
        j_2.b.b(cornerTreatment);
        builder.c(cornerRadius);
        j_2 shapeAppearanceModel = builder.a();
        // The rebuilt shape is put on the drawable, and invalidateSelf makes it draw with the new
        // shape.
        drawable.a_4.a = shapeAppearanceModel;
        drawable.invalidateSelf();
        drawable.t(2);
        drawable.s(getResources().getColor(R.color.colorShadowOnBackground));
        binding.tvBalance.setOnClickListener(new MainTransactionsClickListener(this));
        binding.btnHistory.setOnClickListener(new MainHistoryClickListener(this));
        getAccountListLiveData().f(getViewLifecycleOwner(), new AccountListObserver2(this));
        binding.btnNotifications.setOnClickListener(new MainNotificationsClickListener(this));
        ((MainActivity) requireActivity()).viewModel.profile.f(getViewLifecycleOwner(), new ProfileObserver2(this));
        // Below API 23 the status bar uses colorPrimary, replacing the background color set at the
        // start.
        if (sdk < Build.VERSION_CODES.M)
            requireActivity().getWindow().setStatusBarColor(resources.getColor(R.color.colorPrimary));

        Intent fcmRegIntent = new Intent(requireActivity(), FCMRegistrationService.class);
        // On Android 8.0 and later, startService throws IllegalStateException while the app is in
        // the background. The catch then starts the service in the foreground instead.
        try {
            requireActivity().startService(fcmRegIntent);
        } catch (Exception e) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().startForegroundService(fcmRegIntent);
            } else {
                requireActivity().startService(fcmRegIntent);
            }
        }
    }

    public void showBalance(Account account) {
        String formattedBalance;
        // Currency id 1 is formatted with the app locale, and any other id uses Locale.US.
        formattedBalance = CurrencyFormatter.formatCurrency(account.getCurrencyId() == 1 ? AppUtils.getDariLocale() : Locale.US, account.getBalance());
        binding.tvBalance.setText(formattedBalance);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.i("FragMain", "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        switch (requestCode) {
            case 1005:
                // An interrupted permission request delivers empty arrays, so the length is
                // checked before index 0 is read.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    NavController navController = i.h.b.e.w(binding.getRoot());
                    HashMap<String, Object> args = new HashMap<>();
                    Bundle bundle = new Bundle();
                    bundle.putInt("payType", args.containsKey("payType") ? (int) args.get("payType") : 1);
                    navController.d(R.id.actionMainToScanner, bundle, null);
                } else {
                    showErrorDialog(resources.getString(R.string.permission_denied_by_system), 0);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

/*
 * Runs the main screen: a two-page ViewPager2 kept in step with a bottom navigation bar, the
 * account balance, a rounded bottom app bar, and buttons for history, notifications and scanning.
 * Menu selections reach the pager through navigateTo via MainNavItemListener, and page changes go
 * back through MainPageChangeListener. The account list and the activity view model's profile are
 * observed for the life of the view. A camera permission result with code 1005 opens the scanner
 * with payType 3, and the FCM registration service is started each time the view is created.
 */
package af.hesab.app.view.fragment;

import app.ui.listeners.CameraPermissionClick;

import android.os.Handler;
import android.os.Looper;
import androidx.navigation.Navigation;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.zeugmasolutions.localehelper.LocaleHelper;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import app.common.util.HesabEncryptor;
import app.ui.listeners.MainAccountListObserver;
import app.ui.listeners.MainProfileObserver;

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


import app.adapter.ProfilePagerAdapter;
import app.common.util.PreferenceStore;
import app.databinding.MainFragmentBinding2;
import app.dialogs.CardPaymentDialog;
import app.ui.listeners.MainHistoryClickListener;
import app.ui.listeners.MainNavItemListener;
import app.ui.listeners.MainNotificationsClickListener;
import app.ui.listeners.MainPageChangeListener;
import app.ui.listeners.MainTransactionsClickListener;
import app.ui.listeners.PayAccountCallback;
import app.common.util.CurrencyFormatter;
import app.util.AppUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class MainFragment extends HesabBaseFragment {
    public MainFragmentBinding2 binding;
    public ProfilePagerAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public Resources resources;
    public BottomNavigationView bottomNavigation;
    /**
     * Disposed in onDestroy; nothing in this class adds to it.
     */
    public CompositeDisposable disposables4 = new CompositeDisposable();
    public static final int INITIAL_TAB = 0;
    public Account account;
    public HesabEncryptor sessionHelper;
    public PreferenceStore preferenceStore;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    /**
     * Passes the account field as it stands, so the account must be set before this runs or the
     * dialog receives null.
     */
    public static void showCardPaymentDialog(MainFragment fragment) {
        new CardPaymentDialog(fragment.requireContext(), fragment.account, false, new PayAccountCallback(fragment)).show();
    }

    /** Shows the pager page of the bottom navigation item (the inverse of MainPageChangeListener). */
    public static void navigateTo(MainFragment fragment, int itemId) {
        // Home maps to page 0 and profile to page 1; any other item id leaves the page unchanged.
        if (itemId == R.id.menu_item_home) {
            fragment.viewPager.setCurrentItem(0);
        } else if (itemId == R.id.menu_item_profile) {
            fragment.viewPager.setCurrentItem(1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = MainFragmentBinding2.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing twice is avoided by the isDisposed check.
        if (!disposables4.isDisposed()) disposables4.dispose();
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
        // In right-to-left locales the logo is aligned to the end, which is the visual left.
        if (LocaleHelper.INSTANCE.isRTL(getResources().getConfiguration().locale)) {
            binding.ivMainFragmentHesabLogo.setScaleType(ImageView.ScaleType.FIT_END);
        }
        pagerAdapter = new ProfilePagerAdapter(requireActivity());
        viewPager = binding.vpMainFragPager;
        viewPager.setAdapter(pagerAdapter);
        bottomNavigation = binding.bnvMainFragmentNavigation;
        bottomNavigation.setOnNavigationItemSelectedListener(new MainNavItemListener(this));
        pageChangeCallback = new MainPageChangeListener(this);
        // The callback is kept in pageChangeCallback, which could unregister it later.
        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // The cast assumes the bottom app bar's background is a MaterialShapeDrawable; any other
        // drawable throws ClassCastException.
        MaterialShapeDrawable drawable = (MaterialShapeDrawable) binding.babMainFragmentBtmAppBar.getBackground();

        float cornerRadius = getResources().getDimension(R.dimen.main_frag_menu_radius);

        // Rounded corners on all four sides of the menu background
        ShapeAppearanceModel shapeAppearanceModel = drawable.getShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, cornerRadius).build();
        drawable.setShapeAppearanceModel(shapeAppearanceModel);
        // Redraws the background with the new corner shape.
        drawable.invalidateSelf();
        // Forcing the compatibility shadow lets the custom shadow color below be drawn.
        drawable.setShadowCompatibilityMode(MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS);
        drawable.setShadowColor(getResources().getColor(R.color.colorShadowOnBackground));
        binding.btnMainFragmentBalance.setOnClickListener(new MainTransactionsClickListener(this));
        binding.btnHistory.setOnClickListener(new MainHistoryClickListener(this));
        // Tied to the view's lifecycle, so updates stop when the view is destroyed.
        getAccountListLiveData().observe(getViewLifecycleOwner(), new MainAccountListObserver(this));
        binding.btnNotifications.setOnClickListener(new MainNotificationsClickListener(this));
        // The scan button asks for the camera, then opens the scanner.
        binding.fabMainFragmentScan.setOnClickListener(new CameraPermissionClick(this));
        ((MainActivity) requireActivity()).viewModel.profile.observe(getViewLifecycleOwner(), new MainProfileObserver(this));
        // Runs after the background status color set above and overrides it with the primary color
        // below Android M.
        if (sdk < Build.VERSION_CODES.M)
            requireActivity().getWindow().setStatusBarColor(resources.getColor(R.color.colorPrimary));

        Intent fcmRegIntent = new Intent(requireActivity(), FCMRegistrationService.class);
        // If a plain startService throws, O and newer retry as a foreground service, and older
        // versions call startService again.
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

    /**
     * Formats the account passed in, not the field; for example, a currency id of 2 is formatted
     * with Locale.US.
     */
    public void showBalance(Account account) {
        String formattedBalance;
        // Currency id 1 is formatted with the Dari locale, and any other id uses Locale.US.
        formattedBalance = CurrencyFormatter.formatCurrency(account.getCurrencyId() == 1 ? AppUtils.getDariLocale() : Locale.US, account.getBalance());
        binding.btnMainFragmentBalance.setText(formattedBalance);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        Log.i("FragMain", "onRequestPermissionsResult: " + Arrays.toString(grantResults));
        // Only request code 1005 is handled; other codes are ignored.
        switch (requestCode) {
            case 1005:
                // An empty grantResults, which happens when the request is cancelled, is treated
                // as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    NavController navController = Navigation.findNavController(binding.getRoot());
                    HashMap<String, Object> args = new HashMap<>();
                    args.put("payType", 3);
                    Bundle bundle = new Bundle();
                    // args always holds payType 3, so containsKey is true and the bundle gets 3;
                    // the fallback of 1 is never reached.
                    bundle.putInt("payType", args.containsKey("payType") ? (int) args.get("payType") : 1);
                    navController.navigate(R.id.actionMainToScanner, bundle, null);
                } else {
                    // Flag 0 is passed as the error dialog's second argument.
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

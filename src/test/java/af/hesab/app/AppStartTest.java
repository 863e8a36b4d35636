package af.hesab.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.common.util.CurrencyFormatter;
import app.dialogs.FailureSheet;
import app.ui.listeners.SplashFragmentCallback3;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;
import app.util.AppUtils;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.WalletServer;

/** The app's start from its launcher activity: the splash decides between login and the main screen. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    private WalletServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop();
        System.clearProperty(HesabApiFactory.BASE_URL_PROPERTY);
    }

    /** Starts MainActivity and runs its main looper until the destination is target (or 10 s pass). */
    private MainActivity start(int target) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = Navigation.findNavController(activity, R.id.nav_host_fragment_container);
        for (int i = 0; i < 100 && nav.getCurrentDestination().getId() != target; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(target, nav.getCurrentDestination().getId());
        return activity;
    }

    private static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void freshInstallGoesToLogin() throws Exception {
        start(R.id.loginFragment);
    }

    @Test
    public void unreachableServerShowsRetrySheetOnSplash() throws Exception {
        server = WalletServer.start(0);
        String url = server.getUrl();
        server.stop();
        server = null;
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, url);
        new PreferenceStore(RuntimeEnvironment.getApplication()).editor.putString("H9jRx9U8LM6RN", "token").commit();

        MainActivity activity = start(R.id.splashFragment);
        FailureSheet sheet = null;
        for (int i = 0; i < 100 && sheet == null; i++) {
            for (Fragment f : activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
                if (f instanceof FailureSheet) sheet = (FailureSheet) f;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        String message = activity.getString(R.string.network_error_try_again);
        assertTrue(showsText(sheet.getDialog().getWindow().getDecorView(), message + " (1001)"));
        assertTrue(sheet.actionCallback instanceof SplashFragmentCallback3);
    }

    @Test
    public void storedTokenLoadsConfigAndShowsBalanceOnMainScreen() throws Exception {
        server = WalletServer.start(0);
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, server.getUrl());
        JsonObject user = server.store.userByPhone("700000001");
        new PreferenceStore(RuntimeEnvironment.getApplication()).editor
                .putString("H9jRx9U8LM6RN", server.store.issueToken(user))
                .putString("UQH9J8LM7HRx4", server.crypto.publicKeyPem()).commit();

        MainActivity activity = start(R.id.mainFragment);

        assertEquals(3, activity.viewModel.accountList.getValue().getAccounts().size());
        // The default account's balance (AFN), as the wallet cards format it.
        String balance = CurrencyFormatter.formatCurrency(AppUtils.getDariLocale(), 5000.0);
        for (int i = 0; i < 50 && !showsText(activity.getWindow().getDecorView(), balance); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        assertTrue(balance, showsText(activity.getWindow().getDecorView(), balance));
    }
}

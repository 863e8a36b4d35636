package af.hesab.app.view.fragment.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.network.models.app.LoginRB;
import af.hesab.app.view.fragment.SignedInApp;

import android.content.Context;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.WalletServer;

/** For the wallet screens' tests: the stand-in server, a signed-in user and the app started on its main screen. */
public abstract class WalletScreens {
    protected WalletServer server;
    protected final Context context = RuntimeEnvironment.getApplication();
    protected MainActivity activity;
    protected NavController nav;

    @Before
    public void signIn() throws Exception {
        server = WalletServer.start(0);
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, server.getUrl());
        String phone = phone();
        LoginRB login = SignedInApp.signIn(context, phone);
        new HesabEncryptor(context).encryptWithRsa(new PreferenceStore(context).getStoredKey(), login.getPublicKey());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment_container);
        waitFor(() -> activity.viewModel.accountList.getValue() != null);
    }


    /** The seeded user who signs in. */
    protected String phone() {
        return "700000001";
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        System.clearProperty(HesabApiFactory.BASE_URL_PROPERTY);
        SignedInApp.resetViewModelFactory();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(String.valueOf(nav == null ? null : nav.getCurrentDestination()) + " " + (activity == null ? "" : activity.getSupportFragmentManager().getFragments()), condition.getAsBoolean());
    }

    /** Navigates by action id and returns the destination's fragment once it is there. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T open(int action, int destination) throws InterruptedException {
        nav.navigate(action);
        waitFor(() -> nav.getCurrentDestination().getId() == destination && shown() != null);
        return (T) shown();
    }

    protected Fragment shown() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        Fragment top = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return top != null && top.getView() != null ? top : null;
    }

    /** The sheet of the given type that the shown screen put up, once it is there. */
    protected <T extends Fragment> T sheet(Class<T> type) throws InterruptedException {
        Object[] found = new Object[1];
        waitFor(() -> {
            for (Fragment f : shown().getParentFragmentManager().getFragments()) {
                if (type.isInstance(f)) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    /** The text of the last toast (the app's toasts have their own view). */
    protected String toastText() {
        return af.hesab.app.view.fragment.SignedInApp.lastToast();
    }

    protected void assertDestination(int id) throws InterruptedException {
        waitFor(() -> nav.getCurrentDestination().getId() == id);
        assertEquals(id, nav.getCurrentDestination().getId());
    }
}

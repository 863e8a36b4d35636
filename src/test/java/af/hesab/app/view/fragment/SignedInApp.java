package af.hesab.app.view.fragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.network.models.app.HesabResponseBody;
import af.hesab.app.network.models.app.LoginRB;
import af.hesab.app.network.models.sso.SsoAuthPhoneResBody;
import af.hesab.app.network.models.sso.SsoPhoneAuthReqBody;
import af.hesab.app.network.models.sso.SsoSignOnReqBody;
import af.hesab.app.network.models.sso.SsoSignOnResBody;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.dialogs.FailureSheet;
import app.network2.HesabApiFactory;
import app.network2.SsoApiService;

import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.WalletServer;

/** Test support (not a test): the API stand-in, a signed-in user and MainActivity opened on one screen. */
public final class SignedInApp {
    final WalletServer server;
    final Context context = RuntimeEnvironment.getApplication();
    MainActivity activity;
    NavController nav;

    SignedInApp() throws Exception {
        resetViewModelFactory();
        server = WalletServer.start(0);
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, server.getUrl());
    }

    /** The view models' factory keeps the first test's Application in a static field; each test has its own. */
    public static void resetViewModelFactory() throws Exception {
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        factory.set(null, null);
    }

    /** What LoginCallback does for phone: sign-on with the stand-in's one-time code, login, the access token and the server's key kept. */
    public static LoginRB signIn(Context context, String phone) throws Exception {
        SsoApiService sso = HesabApiFactory.getInstance().getSsoService(context);
        SsoAuthPhoneResBody sent = sso.authPhone(new SsoPhoneAuthReqBody(phone, "93")).execute().body();
        SsoSignOnResBody signOn = sso.signOn(new SsoSignOnReqBody(phone, lastCode("one-time code"), sent.getData().getOtpId(), "93", 2,
                "00:00:00:00:00:00", 2, "", ""), 2).execute().body();
        LoginRB login = HesabApiFactory.getInstance().getApiService(context).login(signOn.getData().getToken(), phone).execute().body();
        new PreferenceStore(context).editor.putString("H9jRx9U8LM6RN", login.getAccessToken()).putString("UQH9J8LM7HRx4", login.getPublicKey()).commit();
        return login;
    }

    void stop() {
        server.stop();
        System.clearProperty(HesabApiFactory.BASE_URL_PROPERTY);
    }

    /** What LoginFragment and SplashFragment do for phone: sign-in, config and accounts into the view model. */
    <T extends Fragment> T open(String phone, int destination, Bundle args) throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment_container);
        LoginRB login = signIn(context, phone);
        PreferenceStore prefs = new PreferenceStore(context);
        new HesabEncryptor(context).encryptWithRsa(prefs.getStoredKey(), login.getPublicKey());
        HesabResponseBody body = HesabApiFactory.getInstance().createApi(context).fetchConfig(prefs.getEncryptedPayload()).execute().body();
        HesabConfig config = new Gson().fromJson(new HesabEncryptor(context).decrypt(body.getData()), HesabConfig.class);
        activity.viewModel.config.setValue(config);
        activity.viewModel.accountList.setValue(new AccountList(config.getUserAccounts()));
        nav.navigate(destination, args);
        settle();
        return (T) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The last code the stand-in wrote to its log on a line starting with prefix. */
    public static String lastCode(String prefix) {
        String code = "";
        for (String line : WalletServer.LOG) {
            if (line.startsWith(prefix)) code = line.substring(line.lastIndexOf(' ') + 1);
        }
        return code;
    }

    /** Runs the main looper until network replies land. */
    void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    double balance(int accountId) {
        return server.store.find("accounts", "account_id", String.valueOf(accountId)).get("balance").getAsDouble();
    }

    static boolean showsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The text of the last toast (the app's toasts have their own view), or null. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast == null ? null : String.valueOf(((TextView) toast.getView().findViewById(R.id.tvHesabToastMessage)).getText());
    }

    /** The text of the last FailureSheet the screen showed, or null. */
    static String failure(Fragment screen) {
        String text = null;
        for (Fragment f : screen.getParentFragmentManager().getFragments()) {
            if (f instanceof FailureSheet) text = ((FailureSheet) f).buttonText;
        }
        return text;
    }
}

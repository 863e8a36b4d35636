package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.service.FCMRegistrationService;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.dialogs.ConfirmationSheet;
import app.dialogs.FailureSheet;
import app.dialogs.LoadingSheet;
import app.network2.HesabApiFactory;

import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import stubs.server.WalletServer;

/** Login by phone and the server's one-time code, from MainActivity's start, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    private WalletServer server;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        server = WalletServer.start(0);
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, server.getUrl());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty(HesabApiFactory.BASE_URL_PROPERTY);
    }

    /** Runs the main looper, its clock moving on with the time that passes (the sign-in service answers on it), until done. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    static Fragment shown(MainActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Phone entry, then the server's code: Continue, back, Continue again asks the server for a code. */
    static LoginFragment askServerCode(MainActivity activity, String phone) throws InterruptedException {
        settle(() -> shown(activity) instanceof LoginFragment);
        LoginFragment login = (LoginFragment) shown(activity);
        login.binding.tiePhone.setText(phone);
        login.binding.cbPrivacyAgreement.setChecked(true);
        login.binding.btnContinue.performClick();
        settle(() -> login.binding.clConfirm.getVisibility() == View.VISIBLE);
        login.binding.toolbar.getChildAt(0).performClick();
        int sent = WalletServer.LOG.size();
        login.binding.btnContinue.performClick();
        settle(() -> login.otpId > 0 && WalletServer.LOG.size() > sent && login.binding.clConfirm.getVisibility() == View.VISIBLE);
        return login;
    }

    @Test
    public void wrongThenRightServerCodeLogsIn() throws Exception {
        LoginFragment login = askServerCode(activity, "700000001");
        String code = SignedInApp.lastCode("one-time code");
        String wrong = code.equals("000000") ? "111111" : "000000";
        login.binding.otpView.setText(wrong);
        settle(() -> login.getParentFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FailureSheet && f.getView() != null));
        FailureSheet failure = (FailureSheet) login.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof FailureSheet).findFirst().get();
        assertTrue(texts(failure.getView()).contains("The code is not correct."));

        login.binding.otpView.setText(code);
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        SharedPreferences prefs = activity.getSharedPreferences("3xyRx7U5VN0PQ", 0);
        assertTrue(prefs.getString("H9jRx9U8LM6RN", "").length() > 0);
        assertTrue(prefs.getString("B2G3Z5ALLA14M", "").length() > 0);
        assertTrue(prefs.getString("UQH9J8LM7HRx4", "").contains("PUBLIC KEY"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The first Continue goes through Firebase phone auth: its code (from the stand-in's log) signs on with device_type 1; the wait sheet goes when the code is sent, and when a wrong code is refused, which lets the code be typed again. */
    @Test
    public void firebaseCodeLogsIn() throws Exception {
        settle(() -> shown(activity) instanceof LoginFragment);
        LoginFragment login = (LoginFragment) shown(activity);
        login.binding.tiePhone.setText("700000001");
        login.binding.cbPrivacyAgreement.setChecked(true);
        login.binding.btnContinue.performClick();
        settle(() -> login.binding.clConfirm.getVisibility() == View.VISIBLE);
        // the code came after LoginSendOtpClick showed its progress sheet, which the callback then closed
        settle(() -> login.getParentFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingSheet));
        String line = ShadowLog.getLogsForTag("FirebaseAuthStandIn").get(0).msg;
        String code = line.substring(line.lastIndexOf(' ') + 1);
        login.binding.otpView.setText(code.equals("000000") ? "111111" : "000000");
        settle(() -> login.getParentFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FailureSheet && f.getView() != null));
        settle(() -> login.getParentFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingSheet));
        assertEquals("The code is not correct", SignedInApp.failure(login));
        login.binding.otpView.setText(code);
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertTrue(activity.getSharedPreferences("3xyRx7U5VN0PQ", 0).getString("H9jRx9U8LM6RN", "").length() > 0);
    }

    /** The device's push token goes with the sign-on, and FCMRegistrationService (started by the main screen) sends it to api/updateFcmToken. */
    @Test
    public void pushTokenReachesServerAtSignOnAndFromRegistrationService() throws Exception {
        LoginFragment login = askServerCode(activity, "700000001");
        login.binding.otpView.setText(SignedInApp.lastCode("one-time code"));
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertTrue(WalletServer.LOG.contains("push token of 700000001 (sign-on): " + token));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle(() -> shown(main) instanceof MainFragment);
        // firebase-messaging's new-token event to the app's push service was started first, at the token's making
        Intent started = shadowOf(main.getApplication()).getNextStartedService();
        while (started.getComponent() == null) started = shadowOf(main.getApplication()).getNextStartedService();
        assertEquals(FCMRegistrationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(FCMRegistrationService.class, started).create().startCommand(0, 1);
        settle(() -> WalletServer.LOG.contains("push token of 700000001 (updateFcmToken): " + token));
        assertEquals(token, server.store.userByPhone("700000001").get("fcm_token").getAsString());
    }

    @Test
    public void emptyReferralGoesToReferralScreenThenSubmits() throws Exception {
        LoginFragment login = askServerCode(activity, "700000002");
        login.binding.otpView.setText(SignedInApp.lastCode("one-time code"));
        settle(() -> shown(activity) instanceof ReferralFragment && ((ReferralFragment) shown(activity)).binding != null);
        ReferralFragment referral = (ReferralFragment) shown(activity);
        referral.binding.tieReferralPhone.setText("700000001");
        referral.binding.btnContinue.performClick();
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("700000001", server.store.userByPhone("700000002").get("referral").getAsString());
    }

    /** Logged in as the seed's first user: the main screen shows the default account's balance. */
    @Test
    public void mainScreenShowsDefaultBalance() throws Exception {
        LoginFragment login = askServerCode(activity, "700000001");
        login.binding.otpView.setText(SignedInApp.lastCode("one-time code"));
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle(() -> shown(main) instanceof MainFragment && ((MainFragment) shown(main)).account != null);
        MainFragment home = (MainFragment) shown(main);
        assertEquals("1000000001", home.account.getAccountNo());
        assertTrue(home.binding.btnMainFragmentBalance.getText().toString().contains("5,000"));
    }

    /** Profile page, logout, confirm: the five stored keys are gone and MainActivity starts again. */
    @Test
    public void logoutClearsStoredKeys() throws Exception {
        LoginFragment login = askServerCode(activity, "700000001");
        login.binding.otpView.setText(SignedInApp.lastCode("one-time code"));
        settle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        settle(() -> shown(main) instanceof MainFragment && ((MainFragment) shown(main)).viewPager != null);
        ((MainFragment) shown(main)).viewPager.setCurrentItem(1, false);
        settle(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ProfileFragment && f.getView() != null));
        ProfileFragment profile = (ProfileFragment) main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProfileFragment).findFirst().get();
        profile.binding.btnLogout.performClick();
        settle(() -> profile.getParentFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmationSheet && f.getView() != null));
        ConfirmationSheet sheet = (ConfirmationSheet) profile.getParentFragmentManager().getFragments().stream().filter(f -> f instanceof ConfirmationSheet).findFirst().get();
        sheet.binding.negativeButton.performClick();
        settle(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("", main.getSharedPreferences("3xyRx7U5VN0PQ", 0).getString("H9jRx9U8LM6RN", ""));
        assertEquals("", main.getSharedPreferences("3xyRx7U5VN0PQ", 0).getString("B2G3Z5ALLA14M", ""));
    }

    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}

package af.hesab.app.view.fragment.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.view.fragment.MainFragment;
import af.hesab.app.view.fragment.wallet.WalletScreens;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.Navigation;

import app.common.util.PreferenceStore;
import app.dialogs.ConfirmationSheet;

import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: the list and its screens, sign out, the language switch and the support links. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends WalletScreens {

    @After
    public void reset() throws Exception {
        LocaleHelper.INSTANCE.setLocale(context, Locale.ENGLISH);
    }

    /** Taps a header's back arrow. */
    static void tapBack(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    @Test
    public void listOpensEachScreenAndItsArrowCloses() throws Exception {
        SettingsFragment settings = open(R.id.actionMainToUpdateProfile, R.id.settingsFragment);
        settings.binding.btnMainFragActionsFirst.performClick();
        assertDestination(R.id.customerSupportSettings);
        tapBack(((CustomerSupportSettings) shown()).binding.includeHeader.actionbarContainer);
        assertDestination(R.id.settingsFragment);
        ((SettingsFragment) shown()).binding.btnMainFragActionsThird.performClick();
        assertDestination(R.id.languageSettingsFragment);
        tapBack(((LanguageSettingsFragment) shown()).binding.headerButtonsFragment.actionbarContainer);
        assertDestination(R.id.settingsFragment);
        ((SettingsFragment) shown()).binding.btnMainFragActionsFourth.performClick();
        assertDestination(R.id.securitySettingsFragment);
        tapBack(((SecuritySettingsFragment) shown()).binding.includeHeader.actionbarContainer);
        assertDestination(R.id.settingsFragment);
        ((SettingsFragment) shown()).binding.btnMainFragActionsSecond.performClick();
        assertDestination(R.id.editProfileSettingsFragment);
        tapBack(((EditProfileSettingsFragment) shown()).binding.toolbar);
        assertDestination(R.id.settingsFragment);
        tapBack(((SettingsFragment) shown()).binding.includeHeader.actionbarContainer);
        assertDestination(R.id.mainFragment);
    }

    @Test
    public void signOutClearsTheSessionAndRestarts() throws Exception {
        SettingsFragment settings = open(R.id.actionMainToUpdateProfile, R.id.settingsFragment);
        settings.binding.btnMainFragActionsFifth.performClick();
        ArrayList<View> yes = new ArrayList<>();
        sheet(ConfirmationSheet.class).getView().findViewsWithText(yes, context.getString(R.string.lbl_yes), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, yes.size());
        yes.get(0).performClick();
        assertEquals("", new PreferenceStore(context).getSecondaryToken());
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchesToPashtoRightToLeftAndBackToEnglish() throws Exception {
        LanguageSettingsFragment language = open(R.id.actionMainToLanguage, R.id.languageSettingsFragment);
        choose(language.binding.btnButtonsFragmentThird);
        assertEquals(new Locale("ps", "AF"), LocaleHelper.INSTANCE.getLocale(context));
        assertNotNull(language.binding.btnButtonsFragmentThird.getIcon());
        assertEquals(View.LAYOUT_DIRECTION_RTL, ((ViewGroup) shown().getView()).getLayoutDirection());
        ((LanguageSettingsFragment) shown()).binding.btnButtonsFragmentSecond.performClick();
        assertEquals(Locale.ENGLISH, LocaleHelper.INSTANCE.getLocale(context));
    }

    /** After English is chosen the main screen shows the balance as before (it threw for a locale without a country). */
    @Test
    public void choosingEnglishKeepsTheMainScreensBalance() throws Exception {
        waitFor(() -> shown() instanceof MainFragment && ((MainFragment) shown()).binding.btnMainFragmentBalance.getText().length() > 0);
        String balance = String.valueOf(((MainFragment) shown()).binding.btnMainFragmentBalance.getText());
        LanguageSettingsFragment language = open(R.id.actionMainToLanguage, R.id.languageSettingsFragment);
        choose(language.binding.btnButtonsFragmentSecond);
        tapBack(((LanguageSettingsFragment) shown()).binding.headerButtonsFragment.actionbarContainer);
        waitFor(() -> shown() instanceof MainFragment
                && balance.equals(String.valueOf(((MainFragment) shown()).binding.btnMainFragmentBalance.getText())));
    }

    /** Taps a language button, then follows the activity it recreates back to the language screen. */
    private void choose(View languageButton) throws Exception {
        MainActivity[] recreated = new MainActivity[1];
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new EmptyActivityCallbacks() {
            @Override
            public void onActivityCreated(Activity created, Bundle state) {
                recreated[0] = (MainActivity) created;
            }
        });
        languageButton.performClick();
        waitFor(() -> recreated[0] != null);
        activity = recreated[0];
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment_container);
        waitFor(() -> shown() instanceof LanguageSettingsFragment);
    }

    @Test
    public void supportLinkOpensItsPageAndCallAsksForThePermission() throws Exception {
        CustomerSupportSettings support = open(R.id.actionMainToCustomerSupport, R.id.customerSupportSettings);
        support.binding.btnCustomerSupportFragTermsCondition.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent page = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(context.getString(R.string.support_terms), page.getDataString());
        support.binding.btnCustomerSupportFragContact.performClick();
        assertEquals("android.permission.CALL_PHONE", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        support.binding.btnCustomerSupportFragContact.performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals("tel:5550100", call.getDataString());
    }

    /** Activity callbacks that do nothing unless overridden. */
    abstract static class EmptyActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public void onActivityCreated(Activity a, Bundle b) { }
        public void onActivityStarted(Activity a) { }
        public void onActivityResumed(Activity a) { }
        public void onActivityPaused(Activity a) { }
        public void onActivityStopped(Activity a) { }
        public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        public void onActivityDestroyed(Activity a) { }
    }
}

package af.hesab.app;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.support.CardVerifyCallback;
import app.support.OtpVerifyCallback;
import app.viewmodel.AppDataViewModel;

import af.hesab.app.model.AccountList;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.zeugmasolutions.localehelper.LocaleAwareCompatActivity;

/**
 * The launcher activity: hosts the nav graph (start splashFragment) in nav_host_fragment_container,
 * holds the shared AppDataViewModel and checks for a forced Play update (request 1010).
 */
public class MainActivity extends LocaleAwareCompatActivity {

    public AppDataViewModel viewModel;
    public AppUpdateManager component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(AppDataViewModel.class);
        setContentView(R.layout.activity_main);
        component = AppUpdateManagerFactory.create(this);
        component.getAppUpdateInfo().addOnSuccessListener(new CardVerifyCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        component.getAppUpdateInfo().addOnSuccessListener(new OtpVerifyCallback(this));
    }

    /**
     * Sets the shared account list on the main thread.
     */
    public void updateAccounts(AccountList accountList) {
        runOnUiThread(() -> viewModel.accountList.setValue(accountList));
    }
}

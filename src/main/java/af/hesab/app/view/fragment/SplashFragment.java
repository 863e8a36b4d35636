/*
 * Splash screen that shows the app name and version and decides where to go when it resumes. With
 * no stored secondary token it opens login. Otherwise fetchHesabConfig encrypts the request and
 * calls fetchConfig, and Owner handles the answer. On success the decrypted config, profile and
 * account list go into MainActivity's view model before navigating to the main screen. A logout
 * flag sends the user to login, and other failures show retry dialogs.
 */
package af.hesab.app.view.fragment;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.HesabConfig;
import af.hesab.app.network.models.app.HesabResponseBody;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;

import app.databinding.SplashBinding;
import app.network2.HesabApiFactory;
import app.common.util.HesabEncryptor;
import app.common.util.PreferenceStore;
import app.ui.listeners.SplashFragmentCallback;
import app.ui.listeners.SplashFragmentCallback2;
import app.ui.listeners.SplashFragmentCallback3;

import com.google.gson.Gson;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashFragment extends HesabBaseFragment {

    public PreferenceStore prefs;
    public HesabEncryptor cryptor;
    public SplashBinding binding;

    /**
     * Disposed in onDestroy unless already disposed.
     */
    public CompositeDisposable disposables6 = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ViewDataBinding.inflateInternal(inflater, R.layout.fragment_splash, container, false, null);
        // For example, this gives "<app name> - V1.7.4 - 57".
        String versionText = String.format(Locale.ENGLISH, "%s - V%s - %s", getResources().getString(R.string.app_name), "1.7.4", 57);
        binding.versionText.setText(versionText);

        return binding.getRoot();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!disposables6.isDisposed())
            disposables6.dispose();

    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("FragSplash", "onResume: ");
        // Acts only while a view exists, because navigation goes through the binding root.
        if (getView() != null) {
            prefs = new PreferenceStore(requireContext());

            if (prefs.getSecondaryToken().isEmpty()) {

                // User is not Logged in
                Navigation.findNavController(binding.getRoot()).navigate(R.id.actionSplashScreenToLogin, null);

            } else {
                fetchHesabConfig();
            }

        }
    }


    /**
     * Runs on every resume while a token is stored; prefs and cryptor are created only on first
     * use.
     */
    public final void fetchHesabConfig() {
        if (prefs == null) {
            prefs = new PreferenceStore(requireContext());
        }

        if (cryptor == null)
            cryptor = new HesabEncryptor(requireContext());

        String osLang = prefs.getStoredKey();
        String storedValue = prefs.preferences.getString("UQH9J8LM7HRx4", "");
        // Called before getEncryptedPayload is read for the request; its return value isn't used
        // here.
        cryptor.encryptWithRsa(osLang, storedValue);
        HesabApiFactory.getInstance().createApi(requireContext()).fetchConfig(prefs.getEncryptedPayload()).enqueue(new Owner());
    }

    /**
     * The fetchConfig callback. The retry actions (SplashFragmentCallback, 2 and 3) get it and call
     * fetchHesabConfig again on its fragment.
     */
    public final class Owner implements Callback<HesabResponseBody> {
        public final SplashFragment fragment = SplashFragment.this;

        @Override
        public void onResponse(Call<HesabResponseBody> call, Response<HesabResponseBody> response) {
            HesabResponseBody body = response.body();
            if (body != null) {
                // Success needs both the flag and data; a successful body with null data takes the
                // error branch.
                if (body.isSucceed() && body.getData() != null) {
                    String output = cryptor.decrypt(body.getData());
                    Log.i("FragSplash", "HesabConfig: onResponse");


                    HesabConfig hesabConfig = new Gson().fromJson(output, HesabConfig.class);
                    Log.i("FragSplash", "onResponse: New Limits: " + hesabConfig.getBankLimits());


                    // The answer can arrive after the fragment is detached, when requireActivity
                    // would throw.
                    if (getActivity() != null) {
                        ((MainActivity) requireActivity()).viewModel.config.setValue(hesabConfig);
                        ((MainActivity) requireActivity()).viewModel.profile.postValue(hesabConfig.getUserProfile());
                        ((MainActivity) requireActivity()).viewModel.accountList.setValue(new AccountList(hesabConfig.getUserAccounts()));
                        // If navigation throws, for instance because the current destination has
                        // changed, the user is asked to restart instead.
                        try {

                            Navigation.findNavController(binding.getRoot()).navigate(R.id.actionSplashToMain, new Bundle(), null);

                        } catch (Exception e) {
                            showErrorDialog("Please restart ExampleWallet.", DEFAULT_VALUE);
                        }
                    } else {
                        Log.i("FragSplash", "onResponse: getHesabConfig -> Fragment SplashFragment not attached to an activity.");
                    }
                } else {

                    // Goes to login only when a view exists; otherwise it falls through to the
                    // retry dialog.
                    if (body.shouldLogout()) {
                        // Logout --> Back to Login
                        View view = getView();
                        if (view != null) {
                            Navigation.findNavController(view).navigate(R.id.actionSplashScreenToLogin, null);
                            return;
                        }
                    }
                    if (getActivity() != null)
                        showErrorDialogWithRetry(body.getMessage(), body.getStatusCode(), new SplashFragmentCallback(this));
                }


            } else {
                // No body at all: a generic server error is shown with the HTTP status code of the
                // raw response.
                if (getActivity() != null)
                    showErrorDialogWithRetry(requireContext().getResources().getString(R.string.server_error), response.raw().code(), new SplashFragmentCallback2(this));
            }
        }

        @Override
        public void onFailure(Call<HesabResponseBody> call, Throwable t) {
            Log.w("FragSplash", "HesabConfig: onFailure: Response Failure --> ", t);
            // Network failures show a retry dialog with the fixed code 1001.
            if (getActivity() != null)
                showErrorDialogWithRetry(requireContext().getResources()
                        .getString(R.string.network_error_try_again), 1001,
                        new SplashFragmentCallback3(this));
        }
    }

    public final static int DEFAULT_VALUE = 0;
}

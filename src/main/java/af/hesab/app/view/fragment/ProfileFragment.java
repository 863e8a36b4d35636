/*
 * Shows the profile menu, mapping each button to a navigation or action listener and observing the
 * profile held in MainActivity's view model. Most buttons share stateless singleton listeners;
 * only ProfileObserver and ProfileLogoutClick receive this fragment. It extends plain Fragment
 * rather than HesabBaseFragment.
 */
package af.hesab.app.view.fragment;

import af.hesab.app.MainActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.databinding.BaseProfileBinding;
import app.ui.listeners.CustomerSupportClickListener;
import app.ui.listeners.ProfileEmploymentClick;
import app.ui.listeners.ProfileLanguageClick;
import app.ui.listeners.ProfileLogoutClick;
import app.ui.listeners.ProfileNotificationsClick;
import app.ui.listeners.ProfileObserver;
import app.ui.listeners.ProfileSettingsNavListener;
import app.ui.listeners.ProfileWalletNavListener;
import app.ui.listeners.TransactionsHistoryClickListener;

public class ProfileFragment extends Fragment {

    public BaseProfileBinding binding;

    public static final int INITIAL_FLAG = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // Inflated without attaching; onViewCreated reads every button through this binding.
        binding = BaseProfileBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The INSTANCE listeners are shared objects and get no reference to this fragment.
        binding.btnNotifications.setOnClickListener(ProfileNotificationsClick.INSTANCE);
        binding.btnTransactionsHistory.setOnClickListener(TransactionsHistoryClickListener.INSTANCE);
        ((MainActivity) requireActivity()).viewModel.profile.observe(getViewLifecycleOwner(), new ProfileObserver(this));
        // The avatar button and settings both open the profile update screen.
        binding.btnProfileUserImage.setOnClickListener(ProfileWalletNavListener.INSTANCE);
        binding.btnSettings.setOnClickListener(ProfileSettingsNavListener.INSTANCE);
        binding.btnLanguage.setOnClickListener(ProfileLanguageClick.INSTANCE);
        binding.btnCustomerSupport.setOnClickListener(CustomerSupportClickListener.INSTANCE);
        // Logout is the only button listener created here with this fragment, so it is the only
        // one able to act on it.
        binding.btnLogout.setOnClickListener(new ProfileLogoutClick(this));
        binding.btnEmployment.setOnClickListener(ProfileEmploymentClick.INSTANCE);
    }
}

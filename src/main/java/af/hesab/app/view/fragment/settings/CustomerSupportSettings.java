/*
 * Builds the support screen reached from settings. It sets the header title and attaches a
 * listener to the toolbar navigation and to each of six buttons. Each listener is given this
 * fragment so it can act on it.
 */
package af.hesab.app.view.fragment.settings;

import af.hesab.app.R;
import app.databinding.CustomerSupportBinding;
import app.ui.settings.support.*;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class CustomerSupportSettings extends Fragment {
    public CustomerSupportBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CustomerSupportBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.includeHeader.actionbarTitle.setText(requireContext().getResources().getString(R.string.settings));
        binding.includeHeader.actionbarContainer.setNavigationOnClickListener(new CustomerSupportCloseListener(this));

        binding.btnCustomerSupportFragTuts.setOnClickListener(new OpenTutorialsListener(this));
        binding.btnCustomerSupportFragTermsCondition.setOnClickListener(new OpenTermsListener(this));
        binding.btnCustomerSupportFragPrivacyPolicy.setOnClickListener(new OpenPrivacyListener(this));
        binding.btnCustomerSupportFragFaqs.setOnClickListener(new OpenFaqListener(this));

        binding.btnCustomerSupportFragAbout.setOnClickListener(new OpenAboutListener(this));
        binding.btnCustomerSupportFragContact.setOnClickListener(new CallSupportListener(this));
        // The header's actionbarBack view gets OpenSupportInfoListener, not a close listener;
        // closing is handled by the toolbar navigation listener above.
        binding.includeHeader.actionbarBack.setOnClickListener(new OpenSupportInfoListener(this));
    }
}

/*
 * Sets up the referral screen: it inflates the layout and connects skip, continue, info and the
 * phone field to listener classes that each receive this fragment. prefs and cryptor are declared
 * but are not assigned in this class.
 */
package af.hesab.app.view.fragment;

import app.common.util.HesabEncryptor;
import app.databinding.ReferralBaseBinding;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.common.util.PreferenceStore;
import app.ui.listeners.ReferralDoneClick;
import app.ui.listeners.ReferralInfoClick;
import app.core.common.view.fragment.ReferralPhoneWatcher;
import app.ui.listeners.ReferralSubmitClick;

public class ReferralFragment extends HesabBaseFragment {
    public ReferralBaseBinding binding;
    public PreferenceStore prefs;
    public HesabEncryptor cryptor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = ReferralBaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewCreated relies on the binding created in onCreateView; each listener gets the
        // fragment so it can reach the binding and fields.
        binding.btnHeaderSkip.setOnClickListener(new ReferralDoneClick(this));
        binding.btnContinue.setOnClickListener(new ReferralSubmitClick(this));
        binding.tieReferralPhone.addTextChangedListener(new ReferralPhoneWatcher(this));
        binding.btnHeaderInfo.setOnClickListener(new ReferralInfoClick(this));
    }



}

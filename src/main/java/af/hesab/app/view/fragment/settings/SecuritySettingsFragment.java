/*
 * Shows a settings screen whose only wiring is the header: it sets the title string and gives the
 * toolbar's navigation icon a close listener that holds this fragment.
 */
package af.hesab.app.view.fragment.settings;

import af.hesab.app.R;
import app.databinding.SettingsFragmentBinding;
import app.ui.settings.support.*;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SecuritySettingsFragment extends Fragment {
    public SettingsFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept in a field because onViewCreated reads it after this method returns.
        binding = SettingsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding.includeHeader.actionbarTitle.setText(getResources().getString(R.string.settings));
        binding.includeHeader.actionbarContainer.setNavigationOnClickListener(new SecurityCloseListener(this));
    }
}

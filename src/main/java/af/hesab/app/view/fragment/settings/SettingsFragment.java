/*
 * Shows the main settings menu. The header gets a title and a close listener, four buttons get
 * navigation listeners, and the fifth button gets a logout listener.
 */
package af.hesab.app.view.fragment.settings;

import af.hesab.app.R;
import app.databinding.ActionButtonsBinding;
import app.ui.settings.support.*;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class SettingsFragment extends Fragment {
	public static final int DEFAULT_VALUE = 0;

	public ActionButtonsBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = ActionButtonsBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		binding.includeHeader.actionbarContainer.setNavigationOnClickListener(new SettingsCloseListener(this));
		binding.includeHeader.actionbarTitle.setText(getResources().getString(R.string.settings));

		// These four buttons share singleton listeners that are not given the fragment. Only the
		// close and logout listeners receive this fragment.
		binding.btnMainFragActionsFourth.setOnClickListener(NavigateSecurityListener.INSTANCE);
		binding.btnMainFragActionsThird.setOnClickListener(LanguageSettingsNavigateListener.INSTANCE);
		binding.btnMainFragActionsFirst.setOnClickListener(NavigateCustomerSupportListener.INSTANCE);
		binding.btnMainFragActionsSecond.setOnClickListener(NavigateEditProfileListener.INSTANCE);

		binding.btnMainFragActionsFifth.setOnClickListener(new LogoutClickListener(this));
	}
}

/*
 * Shows the language settings screen with three buttons and marks the current app locale with a
 * check icon. The locale comes from LocaleHelper. updateLanguageIcons runs once in onViewCreated,
 * after localeHelper is assigned, and each button gets a listener holding this fragment.
 */
package af.hesab.app.view.fragment.settings;

import af.hesab.app.R;
import app.util.AppUtils;
import app.databinding.BaseButtonsBinding;
import app.ui.settings.support.*;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.Locale;

public class LanguageSettingsFragment extends Fragment {
	public BaseButtonsBinding binding;
	public LocaleHelper localeHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
															Bundle savedInstanceState) {
		binding = BaseButtonsBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	/**
	 * Exactly one button gets the check mark and the other two lose their icon. The first is
	 * marked for the Dari locale, the third for the Pashto locale, and the second for any other
	 * locale, so an unrecognised locale shows as the second option.
	 */
	public final void updateLanguageIcons() {
		Locale current = localeHelper.getLocale(requireContext());
		if (current.equals(AppUtils.getDariLocale())) {
			binding.btnButtonsFragmentSecond.setIcon(null);
			binding.btnButtonsFragmentThird.setIcon(null);
			binding.btnButtonsFragmentFirst.setIconResource(R.drawable.ic_check_mark);
		}
		else if (current.equals(AppUtils.getPashtoLocale())) {
			binding.btnButtonsFragmentSecond.setIcon(null);
			binding.btnButtonsFragmentThird.setIconResource(R.drawable.ic_check_mark);
			binding.btnButtonsFragmentFirst.setIcon(null);
		}
		else {
			binding.btnButtonsFragmentSecond.setIconResource(R.drawable.ic_check_mark);
			binding.btnButtonsFragmentThird.setIcon(null);
			binding.btnButtonsFragmentFirst.setIcon(null);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Sets the color on the activity's window, so it stays in effect after this fragment
		// leaves.
		requireActivity().getWindow().setStatusBarColor(requireContext().getResources().getColor(R.color.colorBackground));
		binding.headerButtonsFragment.actionbarContainer.setNavigationOnClickListener(new LanguageCloseListener(this));
		binding.headerButtonsFragment.actionbarTitle.setText(requireContext().getResources().getString(R.string.settings));

		// Must be assigned before updateLanguageIcons, which reads it.
		localeHelper = LocaleHelper.INSTANCE;
		updateLanguageIcons();

		binding.btnButtonsFragmentFirst.setOnClickListener(new LocaleDefaultListener(this));
		binding.btnButtonsFragmentThird.setOnClickListener(new LanguageDoneListener(this));
		binding.btnButtonsFragmentSecond.setOnClickListener(new EnglishLocaleListener(this));
	}
}

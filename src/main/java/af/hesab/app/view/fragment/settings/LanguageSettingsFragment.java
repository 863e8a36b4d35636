package af.hesab.app.view.fragment.settings;

import af.hesab.app.R;
import app.util.AppUtils;
import app.databinding.BaseButtonsBinding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import d.c.a.d_2;

import java.util.Locale;

public class LanguageSettingsFragment extends Fragment {
	public BaseButtonsBinding binding;
	public d_2 localeHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
															Bundle savedInstanceState) {
		binding = BaseButtonsBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	/**
	 * Exactly one button carries the check mark. firstButton marks Dari, thirdButton marks Pashto,
	 * and secondButton marks any other locale.
	 */
	public final void updateLanguageIcons() {
		Locale current = localeHelper.a(u0());
		if (current.equals(AppUtils.getDariLocale())) {
			binding.secondButton.setIcon(null);
			binding.thirdButton.setIcon(null);
			binding.firstButton.setIconResource(R.drawable.ic_check_mark);
		}
		else if (current.equals(AppUtils.getPashtoLocale())) {
			binding.secondButton.setIcon(null);
			binding.thirdButton.setIconResource(R.drawable.ic_check_mark);
			binding.firstButton.setIcon(null);
		}
		else {
			binding.secondButton.setIconResource(R.drawable.ic_check_mark);
			binding.thirdButton.setIcon(null);
			binding.firstButton.setIcon(null);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The status bar takes the screen's background color.
		t0().getWindow().setStatusBarColor(u0().getResources().getColor(R.color.colorBackground));
		binding.header.toolbar.setNavigationOnClickListener(new LanguageCloseListener(this));
		binding.header.titleView.setText(u0().getResources().getString(R.string.settings));

		// Must be assigned before updateLanguageIcons, which reads it right away.
		localeHelper = d_2.b;
		updateLanguageIcons();

		binding.firstButton.setOnClickListener(new LocaleDefaultListener(this));
		binding.thirdButton.setOnClickListener(new LanguageDoneListener(this));
		binding.secondButton.setOnClickListener(new EnglishLocaleListener(this));
	}
}

/*
 * Shows a fixed notifications settings layout with no bindings or listeners; attachToRoot is false
 * because the fragment manager adds the returned view itself.
 */
package af.hesab.app.view.fragment.settings;

import af.hesab.app.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class NotificationsSettingsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		return inflater.inflate(R.layout.fragment_notifications_settings, container, false);
	}
}

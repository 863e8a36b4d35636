/*
 * Observes profile updates. When the first or last name is blank or null according to
 * UriUtils.isBlankOrNullString, it posts a CompleteProfileRunnable to the main fragment's handler;
 * a complete profile causes no action.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

import af.hesab.app.model.Profile;
import af.hesab.app.view.fragment.MainFragment;

import app.common.util.UriUtils;

import java.util.Objects;

public final class MainProfileObserver implements Observer<Object> {
   public final MainFragment fragment;

   public MainProfileObserver(MainFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onChanged(Object value) {
      MainFragment mainFragment = this.fragment;
      Profile profile = (Profile)value;
      Objects.requireNonNull(mainFragment);
      if(UriUtils.isBlankOrNullString(profile.getFirstName()) || UriUtils.isBlankOrNullString(profile.getLastName())) {
         // Posting queues the runnable on the handler instead of running it inside onChanged; each
         // incomplete update posts another one.
         mainFragment.handler.post(new CompleteProfileRunnable(mainFragment));
      }

   }
}

/*
 * Click handler that works as a back action on the airtime screen: it navigates up from the
 * clicked view, then passes the fragment's binding root to AppUtils.hideKeyboard.
 */
package app.ui.listeners;

import androidx.navigation.Navigation;
import af.hesab.app.view.fragment.BuyAirtimeFragment;

import android.view.View;

import app.util.AppUtils;

import java.util.Objects;

public final class AirtimeNavigateClick implements View.OnClickListener {
   public final BuyAirtimeFragment fragment;

   public AirtimeNavigateClick(BuyAirtimeFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      BuyAirtimeFragment airtimeFragment = this.fragment;
      Objects.requireNonNull(airtimeFragment);
      Navigation.findNavController(view).navigateUp();
      AppUtils.hideKeyboard(airtimeFragment.binding.getRoot());
   }
}

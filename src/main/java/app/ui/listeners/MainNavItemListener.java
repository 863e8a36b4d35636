/*
 * Bottom navigation listener that forwards the selected item's id to the static
 * MainFragment.navigateTo. It always returns true, so the tapped item is shown as selected.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.MainFragment;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainNavItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
   public final MainFragment fragment;

   public MainNavItemListener(MainFragment fragment) {
      this.fragment = fragment;
   }

   public final boolean onNavigationItemSelected(MenuItem item) {
      MainFragment.navigateTo(this.fragment, item.getItemId());
      return true;
   }
}

/*
 * Back action for the scanner screen: it navigates up using the fragment's binding root instead of
 * the clicked view, then passes that same root to AppUtils.hideKeyboard.
 */
package app.ui.listeners;

import af.hesab.app.view.fragment.QRScannerFragment;

import android.view.View;

import androidx.navigation.Navigation;

import app.util.AppUtils;

public final class QrScannerClick implements View.OnClickListener {
   public final QRScannerFragment fragment;

   public QrScannerClick(QRScannerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      QRScannerFragment scannerFragment = this.fragment;
      Navigation.findNavController(scannerFragment.binding.getRoot()).navigateUp();
      AppUtils.hideKeyboard(scannerFragment.binding.getRoot());
   }
}

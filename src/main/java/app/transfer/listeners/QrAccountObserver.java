/*
 * Stores the account chosen on the QR transfer screen, with its currency name, on the fragment and
 * shows the matching currency icon on the amount field. QrSubmitClickListener later turns the
 * stored currencyCode back into a currency id before the payment dialog opens.
 */
package app.transfer.listeners;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.transfer.TransferByQrFragment;

import androidx.lifecycle.Observer;

import com.google.android.material.textfield.TextInputLayout;

public final class QrAccountObserver implements Observer {
  public final TransferByQrFragment fragment;

  public QrAccountObserver(TransferByQrFragment fragment) {
    this.fragment = fragment;
  }

  @Override public final void onChanged(Object it) {
    TransferByQrFragment fragment = this.fragment;
    Account account = (Account) it;
    fragment.account = account;
    fragment.currencyCode = account.getCurrencyName();
    TextInputLayout amountLayout;
    int iconId;
    if (account.getCurrencyId() == 1) {
      amountLayout = fragment.binding.amountLayout;
      iconId = R.drawable.ic_afn;
    } else {
      // Currency ids other than 1 or 2 keep whatever icon was set before.
      if (account.getCurrencyId() != 2) {
        return;
      }
      amountLayout = fragment.binding.amountLayout;
      iconId = R.drawable.ic_usd;
    }
    amountLayout.setStartIconDrawable(iconId);
  }
}

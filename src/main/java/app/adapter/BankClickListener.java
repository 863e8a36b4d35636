/*
 * Handles a tap on a bank row in the available-accounts list. It looks up the bank at the holder's
 * current adapter position. It then navigates to a screen chosen from the bank's transfer route
 * id, its PIN flag, its id and the adapter's mode. Because the position is read from the holder at
 * tap time, a rebound holder resolves to whatever row it now shows.
 */
package app.adapter;

import af.hesab.app.R;
import af.hesab.app.model.AvailableAccounts;

import android.os.Bundle;

import android.view.View;

import androidx.navigation.NavController;

import app.view.listener.wallet.ConnectAccountToApsConnectAction;
import app.view.listener.wallet.ConnectAccountToApsPinBaseAccountAction;
import app.view.wallet.addmoney.actions.AddMoneyToAibDirections;
import app.view.wallet.addmoney.actions.AddMoneyToStripeDirections;

public final class BankClickListener implements View.OnClickListener {
    /**
     * This holder's adapter supplies both the bank list and the mode used below.
     */
    public final AvailableAccountsAdapter.AvailableAccountViewHolder holder;

    @Override
    public final void onClick(View view) {
        AvailableAccountsAdapter.AvailableAccountViewHolder availableAccountViewHolder = this.holder;
        AvailableAccounts.Bank bank = (AvailableAccounts.Bank) availableAccountViewHolder.adapter.availableAccounts.getBanks().get(availableAccountViewHolder.getAdapterPosition());
        int transRouteId = bank.getTransRouteId();
        androidx.navigation.NavDirections directions;
        // Route 2 chooses between the PIN-based and the regular connect action. Route 5 chooses by
        // bank id, and only id 2 takes the first add-money action. Any other route opens the wallet screens by mode.
        if (transRouteId == 2) {
            boolean isPinBased = bank.isPinBased();
            NavController controller = androidx.navigation.Navigation.findNavController(view);
            if (isPinBased) {
                // Both connect actions receive the bank as their argument, and their second
                // constructor argument is passed as null.
                directions = new ConnectAccountToApsPinBaseAccountAction(bank, null);
            } else {
                directions = new ConnectAccountToApsConnectAction(bank, null);
            }
            controller.navigate(directions);
        } else if (transRouteId == 5) {
            int id = bank.getId();
            NavController controller = androidx.navigation.Navigation.findNavController(view);
            if (id == 2) {
                AddMoneyToAibDirections addMoneyToAibDirections = new AddMoneyToAibDirections(null);
                // Both add-money directions carry the bank under the same "account" key in their
                // arguments map.
                addMoneyToAibDirections.arguments.put("account", bank);
                directions = addMoneyToAibDirections;
            } else {
                AddMoneyToStripeDirections addMoneyToStripeDirections = new AddMoneyToStripeDirections(null);
                addMoneyToStripeDirections.arguments.put("account", bank);
                directions = addMoneyToStripeDirections;
            }
            controller.navigate(directions);
        } else {
            // Any other route (the wallets): connect it, or create an account there
            Bundle args = new Bundle();
            // Here the bank travels as a Serializable Bundle entry under the same "account" key,
            // not through a generated directions class.
            args.putSerializable("account", bank);
            // Mode 0 opens connectMPaisaFragment, and any other mode opens
            // createSingleAccountFragment. For example, route 3 in mode 1 goes to
            // createSingleAccountFragment.
            androidx.navigation.Navigation.findNavController(view).navigate(availableAccountViewHolder.adapter.mode == 0 ? R.id.connectMPaisaFragment : R.id.createSingleAccountFragment, args);
        }
    }

    public BankClickListener(AvailableAccountsAdapter.AvailableAccountViewHolder availableAccountViewHolder) {
        this.holder = availableAccountViewHolder;
    }
}

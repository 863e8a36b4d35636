package app.ui.listeners;

import af.hesab.app.R;

import androidx.navigation.ActionOnlyNavDirections;

public class ConnectToWalletsDirections {
   /**
    * Returns a new ActionOnlyNavDirections for actionSingleConnectToWallets on each call, with no arguments.
    */
   public static androidx.navigation.NavDirections toWallets() {
      return new ActionOnlyNavDirections(R.id.actionSingleConnectToWallets);
   }
}

package app.ui.listeners;

import af.hesab.app.R;

import i.v.a;

public class ConnectToWalletsDirections {
   /**
    * Returns a new i.v.a for actionSingleConnectToWallets on each call, with no arguments.
    */
   public static i.v.m_2 toWallets() {
      return new a(R.id.actionSingleConnectToWallets);
   }
}

/*
 * NavDirections for actionQrScannerToFenneRen carrying four arguments, store, accountsList,
 * payType and qrCode, in an untyped HashMap. getArguments turns the map into a Bundle, choosing
 * Parcelable or Serializable storage by argument type and writing defaults for absent keys.
 * equals, hashCode and toString read the same map through the typed getters. No method here puts
 * values into the map, so callers fill arguments directly before navigating.
 */
package app.ui.listeners;

import af.hesab.app.R;
import af.hesab.app.model.AccountList;
import af.hesab.app.model.BillOrganizations;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments for actionQrScannerToFenneRen, kept in a map keyed by argument name. A key that is
 * present but null is not the same as a missing key.
 */
public class QrScannerToFenneRenDirections implements NavDirections {
   /**
    * Raw map from argument name to value; casts happen only in the getters and getArguments, so a
    * value of the wrong type fails there with ClassCastException.
    */
   public final HashMap arguments;

   public QrScannerToFenneRenDirections() {
      this.arguments = new HashMap();
   }

   /**
    * Same result as the no-arg constructor: an empty argument map.
    */
   public QrScannerToFenneRenDirections(QrScannerDirections marker) {
      this();
   }

   @Override
   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      // store goes in as Parcelable when BillOrganization implements Parcelable or the value is
      // null, otherwise as Serializable; a type with neither throws UnsupportedOperationException.
      // A missing key still writes null under "store", so the Bundle always has all four keys.
      if(this.arguments.containsKey("store")) {
         BillOrganizations.BillOrganization store = (BillOrganizations.BillOrganization)this.arguments.get("store");
         // The check is on the class, not the instance; a null store takes the putParcelable
         // branch with null.
         if(!Parcelable.class.isAssignableFrom(BillOrganizations.BillOrganization.class) && store != null) {
            if(!Serializable.class.isAssignableFrom(BillOrganizations.BillOrganization.class)) {
               throw new UnsupportedOperationException(BillOrganizations.BillOrganization.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("store", (Serializable)Serializable.class.cast(store));
         } else {
            bundle.putParcelable("store", (Parcelable)Parcelable.class.cast(store));
         }
      } else {
         bundle.putSerializable("store", null);
      }

      if(this.arguments.containsKey("accountsList")) {
         AccountList accountsList = (AccountList)this.arguments.get("accountsList");
         if(!Parcelable.class.isAssignableFrom(AccountList.class) && accountsList != null) {
            if(!Serializable.class.isAssignableFrom(AccountList.class)) {
               throw new UnsupportedOperationException(AccountList.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }

            bundle.putSerializable("accountsList", (Serializable)Serializable.class.cast(accountsList));
         } else {
            bundle.putParcelable("accountsList", (Parcelable)Parcelable.class.cast(accountsList));
         }
      } else {
         bundle.putSerializable("accountsList", null);
      }

      int payType;
      // payType defaults to 1 when absent; e.g. an empty map yields payType=1 in the Bundle.
      if(this.arguments.containsKey("payType")) {
         payType = ((Integer)this.arguments.get("payType")).intValue();
      } else {
         payType = 1;
      }

      bundle.putInt("payType", payType);
      if(this.arguments.containsKey("qrCode")) {
         String qrCode = (String)this.arguments.get("qrCode");
         bundle.putString("qrCode", qrCode);
      } else {
         bundle.putString("qrCode", null);
      }

      return bundle;
   }

   @Override
   public int getActionId() {
      return R.id.actionQrScannerToFenneRen;
   }

   /**
    * Object getters return null for a missing key as well as for a key mapped to null.
    */
   public AccountList getAccountsList() {
      return (AccountList)this.arguments.get("accountsList");
   }

   /**
    * Unboxes directly, so payType must be present; equals, hashCode and toString all call this and
    * share that requirement.
    */
   public int getPayType() {
      return ((Integer)this.arguments.get("payType")).intValue();
   }

   public String getQrCode() {
      return (String)this.arguments.get("qrCode");
   }

   /**
    * Equal only for the exact same class, with matching key presence and equal values for every
    * argument; a key mapped to null differs from an absent key.
    */
   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }
      if(other != null && QrScannerToFenneRenDirections.class == other.getClass()) {
         QrScannerToFenneRenDirections that = (QrScannerToFenneRenDirections)other;
         if(this.arguments.containsKey("store") != that.arguments.containsKey("store")) {
            return false;
         }
         // Null-safe comparison: two nulls count as equal.
         if(this.getStore() != null ? !this.getStore().equals(that.getStore()) : that.getStore() != null) {
            return false;
         }
         if(this.arguments.containsKey("accountsList") != that.arguments.containsKey("accountsList")) {
            return false;
         }
         if(this.getAccountsList() != null ? !this.getAccountsList().equals(that.getAccountsList()) : that.getAccountsList() != null) {
            return false;
         }
         if(this.arguments.containsKey("payType") != that.arguments.containsKey("payType")) {
            return false;
         }
         if(this.getPayType() != that.getPayType()) {
            return false;
         }
         if(this.arguments.containsKey("qrCode") != that.arguments.containsKey("qrCode")) {
            return false;
         }
         if(this.getQrCode() != null ? !this.getQrCode().equals(that.getQrCode()) : that.getQrCode() != null) {
            return false;
         }
         return true;
      }
      return false;
   }

   public BillOrganizations.BillOrganization getStore() {
      return (BillOrganizations.BillOrganization)this.arguments.get("store");
   }

   /**
    * Polynomial hash with multiplier 31 over store, accountsList, payType, qrCode, then the action
    * id. E.g. all null with payType 1: 0+31=31, (31*31+0)*31=29791, (1+29791)*31=923552, +0, then
    * 923552*31=28630112 plus the action id.
    */
   @Override
   public int hashCode() {
      BillOrganizations.BillOrganization store = this.getStore();
      int zero = 0;
      int hash;
      if(store != null) {
         hash = this.getStore().hashCode();
      } else {
         hash = 0;
      }
      hash += 31;
      int partial = (hash * 31 + (this.getAccountsList() != null ? this.getAccountsList().hashCode() : 0)) * 31;
      return ((this.getPayType() + partial) * 31 + (this.getQrCode() != null ? this.getQrCode().hashCode() : zero)) * 31 + R.id.actionQrScannerToFenneRen;
   }

   /**
    * Prints the action id and each argument through the getters; absent store, accountsList or
    * qrCode print as null.
    */
   @Override
   public String toString() {
      return new StringBuilder("ActionQrScannerToFenneRen(actionId=").append(R.id.actionQrScannerToFenneRen).append("){store=").append(this.getStore())
            .append(", accountsList=").append(this.getAccountsList()).append(", payType=").append(this.getPayType())
            .append(", qrCode=").append(this.getQrCode()).append("}").toString();
   }
}

/*
 * Navigation directions for the move from the AIB add-money screen to its confirm screen, carrying
 * one required AIBData argument. The constructor rejects null and stores the value in a map.
 * getArguments copies it into a Bundle as Parcelable or Serializable, depending on which interface
 * AIBData implements. equals and hashCode are based on that argument and the fixed action id.
 */
package app.view.wallet.addmoney.actions;

import af.hesab.app.R;
import af.hesab.app.model.AIBData;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.HashMap;

public class AibAddMoneyToConfirmAction implements androidx.navigation.NavDirections {
    public final HashMap arguments;

    /**
     * marker is not read. It only gives this constructor its signature.
     */
    public AibAddMoneyToConfirmAction(AIBData aibData, EmptyBuilder marker) {
        arguments = new HashMap<>();
        if (aibData == null) {
            throw new IllegalArgumentException("Argument \"aibData\" is marked as non-null but was passed a null value.");
        } else {
            arguments.put("aibData", aibData);
        }
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (arguments.containsKey("aibData")) {
            AIBData aibData = (AIBData) arguments.get("aibData");
            // The null clause routes a null value through putParcelable. The constructor never
            // stores null, so the interface check decides the branch.
            if (Parcelable.class.isAssignableFrom(AIBData.class) || aibData == null) {
                bundle.putParcelable("aibData", (Parcelable) Parcelable.class.cast(aibData));
            } else if (Serializable.class.isAssignableFrom(AIBData.class)) {
                bundle.putSerializable("aibData", (Serializable) Serializable.class.cast(aibData));
            } else {
                // Thrown when arguments are read, not at construction, if AIBData implements
                // neither interface.
                throw new UnsupportedOperationException(AIBData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.actionAibAddMoneyToConfirm;
    }

    @SuppressWarnings("unchecked")
    public AIBData getAibData() {
        return (AIBData) arguments.get("aibData");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AibAddMoneyToConfirmAction.class != o.getClass())
            return false;
        AibAddMoneyToConfirmAction that = (AibAddMoneyToConfirmAction) o;
        if (arguments.containsKey("aibData") != that.arguments.containsKey("aibData"))
            return false;
        return getAibData() != null ? getAibData().equals(that.getAibData()) : that.getAibData() == null;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: if aibData.hashCode() is 5, result becomes 31*1+5 = 36, and the next line gives
        // 36*31 = 1116 plus the action id.
        result = 31 * result + (getAibData() != null ? getAibData().hashCode() : 0);
        result = 31 * result + R.id.actionAibAddMoneyToConfirm;
        return result;
    }

    @Override
    public String toString() {
        return "ActionAibAddMoneyToConfirm(actionId=" + R.id.actionAibAddMoneyToConfirm + "){" +
                "aibData=" + getAibData() +
                "}";
    }
}

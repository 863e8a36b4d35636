/*
 * Holds a card number, an expiry month and year, and a security code as a value Android can
 * parcel. The mask constructor fills in defaults. equals, hashCode and toString cover all four
 * fields. writeToParcel and CREATOR write and read them in one fixed order, and the two must stay
 * in step.
 */
package creditcard.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCard implements Parcelable {
    /**
     * Starts from an all-default card (mask 15) and overwrites each field in the order
     * writeToParcel wrote them; a null string becomes empty.
     */
    public static final Parcelable.Creator<CreditCard> CREATOR = new Parcelable.Creator() {
        @Override
        public CreditCard createFromParcel(Parcel src) {
            Intrinsics.checkNotNullParameter(src, "parcel");
            Intrinsics.checkNotNullParameter(src, "src");
            CreditCard card = new CreditCard(null, 0, 0, null, 15);
            String string = src.readString();
            card.cardNumber = string == null ? "" : string;
            card.expiryMonth = src.readInt();
            card.expiryYear = src.readInt();
            String string2 = src.readString();
            card.cvv = string2 != null ? string2 : "";
            return card;
        }

        @Override
        public Object[] newArray(int size) {
            return new CreditCard[size];
        }
    };
    public String cardNumber;
    public int expiryMonth;
    public int expiryYear;
    public String cvv;

    // Bits of mask select the default value for the matching argument
    public CreditCard(String cardNumber, int expiryMonth, int expiryYear, String cvv, int mask) {
        // For example, mask 5 sets bits 1 and 4, giving an empty number and year 0 while keeping
        // the given month and code.
        cardNumber = (mask & 1) != 0 ? "" : cardNumber;
        expiryMonth = (mask & 2) != 0 ? 0 : expiryMonth;
        expiryYear = (mask & 4) != 0 ? 0 : expiryYear;
        cvv = (mask & 8) != 0 ? "" : cvv;
        // The null checks run after defaults are applied, so a null argument passes only when its
        // mask bit is set.
        Intrinsics.checkNotNullParameter(cardNumber, "cardNumber");
        Intrinsics.checkNotNullParameter(cvv, "cvv");
        this.cardNumber = cardNumber;
        this.expiryMonth = expiryMonth;
        this.expiryYear = expiryYear;
        this.cvv = cvv;
    }

    /**
     * Mask 15 sets every bit, giving an empty number and code and a zero month and year.
     */
    public CreditCard() {
        this(null, 0, 0, null, 15);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CreditCard)) {
            return false;
        }
        CreditCard creditCard = (CreditCard) other;
        if (!Intrinsics.areEqual(this.cardNumber, creditCard.cardNumber)) {
            return false;
        }
        if (this.expiryMonth != creditCard.expiryMonth) {
            return false;
        }
        if (this.expiryYear != creditCard.expiryYear) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cvv, creditCard.cvv)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Equals ((number hash * 31 + month) * 31 + year) * 31 + code hash, covering the same four
        // fields equals compares.
        return this.cvv.hashCode() + (((((this.cardNumber.hashCode() * 31) + this.expiryMonth) * 31) + this.expiryYear) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CreditCard(cardNumber=");
        builder.append(this.cardNumber);
        builder.append(", expiryMonth=");
        builder.append(this.expiryMonth);
        builder.append(", expiryYear=");
        builder.append(this.expiryYear);
        builder.append(", cvv=");
        return builder.append(this.cvv).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.cardNumber);
        dest.writeInt(this.expiryMonth);
        dest.writeInt(this.expiryYear);
        dest.writeString(this.cvv);
    }
}

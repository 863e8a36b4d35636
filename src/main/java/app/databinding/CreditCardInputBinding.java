/*
 * Holds references for a card-entry view, keeping the card type text view and the enclosing
 * ConstraintLayout as final fields. The constructor initialises the ViewDataBinding base with the
 * root and local field count before it assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CreditCardInputBinding extends ViewDataBinding {

    public final AppCompatTextView cardTypeView;
    public final ConstraintLayout container;

    public CreditCardInputBinding(Object bindingComponent,
                                  View root,
                                  int localFieldCount,
                                  AppCompatEditText cvvInput,
                                  AppCompatEditText dateInput,
                                  AppCompatTextView txtCardType,
                                  AppCompatEditText numberInput,
                                  ConstraintLayout container,
                                  AppCompatImageView cardTypeImage) {
        super(bindingComponent, root, localFieldCount);
        // Taken from the txtCardType argument, which the subclass fills from slot 0.
        this.cardTypeView = txtCardType;
        this.container = container;
    }
}

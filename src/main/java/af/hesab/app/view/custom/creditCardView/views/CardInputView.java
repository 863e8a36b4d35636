package af.hesab.app.view.custom.creditCardView.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import af.hesab.app.R;
import app.databinding.CreditCardInputBinding;

/**
 * Compact bank card entry: card number, expiry date and CVV fields (view_compact_credit_input).
 */
public class CardInputView extends FrameLayout {

    public final CreditCardInputBinding binding;

    public CardInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewDataBinding.inflateInternal(LayoutInflater.from(context), R.layout.view_compact_credit_input, this, true, null);
    }

    public EditText getCardNumberInput() {
        return findViewById(R.id.view_compat_credit_input_card_number_input);
    }

    public EditText getCardExpirationDateInput() {
        return findViewById(R.id.view_compat_credit_input_card_date_input);
    }

    public EditText getCardCvvNumberInput() {
        return findViewById(R.id.view_compat_credit_input_card_cvv_input);
    }

    public void setCardNumber(String cardNumber) {
        getCardNumberInput().setText(cardNumber);
    }

    public void setExpiryDisabled(boolean disabled) {
        getCardExpirationDateInput().setEnabled(!disabled);
    }
}

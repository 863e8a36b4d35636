package af.hesab.app.view.custom.creditCardView.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import af.hesab.app.R;
import app.databinding.CreditCardInputBinding;
import creditcard.input.CardNumberWatcher;
import creditcard.input.ExpiryDateWatcher;
import creditcard.listener.CreditCardTextListener;
import g.a.a.l.a.i0.a.CardType;

/**
 * Compact bank card entry (view_compact_credit_input): card number (grouped as the brand has it),
 * expiry date (MMYY) and CVV. The brand is shown beside the number, and a complete number or date
 * moves the focus on.
 */
public class CardInputView extends FrameLayout implements CreditCardTextListener {

    public final CreditCardInputBinding binding;

    public CardInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ViewDataBinding.inflateInternal(LayoutInflater.from(context), R.layout.view_compact_credit_input, this, true, null);
        CardNumberWatcher numberWatcher = new CardNumberWatcher(this);
        getCardNumberInput().addTextChangedListener(numberWatcher);
        getCardNumberInput().setOnKeyListener(numberWatcher);
        ExpiryDateWatcher dateWatcher = new ExpiryDateWatcher(this);
        getCardExpirationDateInput().addTextChangedListener(dateWatcher);
        getCardExpirationDateInput().setOnKeyListener(dateWatcher);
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

    @Override
    public void onCharacter(Character ch) {
    }

    @Override
    public void onFormatChanged(boolean value, int first, int second) {
    }

    @Override
    public void onDeleteEmpty() {
    }

    @Override
    public void onCardNumberChanged(String content, boolean complete) {
        if (content != null && complete) {
            getCardExpirationDateInput().requestFocus();
        }
    }

    @Override
    public void onExpiryChanged(String content, boolean complete) {
        if (content != null && complete) {
            getCardCvvNumberInput().requestFocus();
        }
    }

    @Override
    public void onCardTypeChanged(CardType type) {
        binding.cardTypeView.setText(type == CardType.UNKNOWN ? getContext().getString(R.string.lbl_card) : type.name());
    }
}

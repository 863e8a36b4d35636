/*
 * Operations a card entry display offers: card type, text, card data, expiry, errors and reset.
 */
package creditcard.listener;

import g.a.a.l.a.i0.a.CardType;
import creditcard.model.CreditCard;

public interface CreditCardView {
    void setCardType(CardType cardType);

    void setCardText(String text);

    void showError(String message);

    void setCreditCard(CreditCard creditCard);

    void reset();

    void setExpiryDate(int month, int year);
}

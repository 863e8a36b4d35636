/*
 * Callbacks through which the card watchers report overflow characters, deletions, content and
 * card-type changes.
 */
package creditcard.listener;

import g.a.a.l.a.i0.a.CardType;

public interface CreditCardTextListener {
    void onCharacter(Character ch);

    void onFormatChanged(boolean value, int first, int second);

    void onDeleteEmpty();

    void onCardNumberChanged(String content, boolean complete);

    void onExpiryChanged(String content, boolean complete);

    void onCardTypeChanged(CardType type);
}

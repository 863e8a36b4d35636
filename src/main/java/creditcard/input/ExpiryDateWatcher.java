/*
 * Reports expiry-date input to the listener without adding any spacing. Every edit is kept,
 * because isContentValid accepts all text and shouldReformat returns true. The length limit comes
 * from the card type's expiry length. After each pass, onContentChanged classifies the text by its
 * length.
 */
package creditcard.input;

import android.text.Editable;

import g.a.a.l.a.i0.a.CardType;
import creditcard.listener.CreditCardTextListener;
import kotlin.jvm.internal.Intrinsics;

public class ExpiryDateWatcher extends BaseCardWatcher {
    public final CreditCardTextListener listener;

    /**
     * Read by getMaxLength and onContentChanged; nothing in this class reassigns it.
     */
    public CardType cardType = CardType.UNKNOWN;

    @Override // creditcard.input.BaseCardWatcher
    public void addSpacer(Editable editable, int position) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override // creditcard.input.BaseCardWatcher
    public boolean isSpacePosition(int contentLength) {
        return false;
    }

    @Override // creditcard.input.BaseCardWatcher
    public void removeSpacers(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
    }

    @Override // creditcard.input.BaseCardWatcher
    public boolean shouldReformat(Editable editable, boolean hasSuggestion) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Always allows the reformat pass, though it is consulted only when content is invalid.
        return true;
    }

    public ExpiryDateWatcher(CreditCardTextListener creditCardTextChangeListener) {
        Intrinsics.checkNotNullParameter(creditCardTextChangeListener, "creditCardTextChangeListener");
        this.listener = creditCardTextChangeListener;
    }

    @Override // creditcard.input.BaseCardWatcher
    public int getMaxLength() {
        return this.cardType.expDateLength;
    }

    @Override // creditcard.input.BaseCardWatcher
    public boolean isContentValid(CharSequence content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return true;
    }

    @Override // creditcard.input.BaseCardWatcher
    public void onDeleteEmpty() {
        this.listener.onDeleteEmpty();
    }

    @Override
    public void onContentChanged(String currentContent) {
        Intrinsics.checkNotNullParameter(currentContent, "currentContent");
        int length = currentContent.length();
        // The full expiry length is reported as complete, and exactly three characters are passed
        // on as incomplete. Any other length, such as two characters, sends null.
        if (length == this.cardType.expDateLength) {
            this.listener.onExpiryChanged(currentContent, true);
        } else if (length == 3) {
            this.listener.onExpiryChanged(currentContent, false);
        } else {
            this.listener.onExpiryChanged(null, false);
        }
    }
}

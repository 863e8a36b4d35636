/*
 * Formats and classifies a card number as it is typed. onTextChanged guesses the card type from
 * the leading digits by matching them against prefix ranges, then tells the listener. That type
 * sets the maximum length and the spacer positions that the base class's reformatting uses.
 * Spacers are width-adding spans, not characters, so the text stays digits only and can be parsed
 * directly. After each reformat, onContentChanged reports the number as complete, partial or
 * absent.
 */
package creditcard.input;

import android.text.Editable;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

import g.a.a.l.a.i0.a.CardType;
import creditcard.listener.CreditCardTextListener;
import creditcard.span.FixedWidthSpan;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public class CardNumberWatcher extends BaseCardWatcher {
    public final CreditCardTextListener listener;

    /**
     * Starts UNKNOWN and is replaced only in onTextChanged; getMaxLength and isSpacePosition read
     * it, so the type is updated before afterTextChanged reformats.
     */
    public CardType cardType = CardType.UNKNOWN;

    @Override // creditcard.input.BaseCardWatcher
    public void addSpacer(Editable editable, int position) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Widens the character at index position-1 by 15 pixels, so position 4 puts the gap after
        // the fourth digit. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either
        // edge does not join the span.
        editable.setSpan(new FixedWidthSpan(15), position - 1, position, 33);
    }

    @Override // creditcard.input.BaseCardWatcher
    public boolean shouldReformat(Editable editable, boolean hasSuggestion) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        return false;
    }

    public CardNumberWatcher(CreditCardTextListener creditCardTextChangeListener) {
        Intrinsics.checkNotNullParameter(creditCardTextChangeListener, "creditCardTextChangeListener");
        this.listener = creditCardTextChangeListener;
    }

    @Override
    public void onCharacterEntered(Character character) {
        // Receives the overflow character popped by the base class, or null for the enter key.
        this.listener.onCharacter(character);
    }

    @Override // creditcard.input.BaseCardWatcher
    public int getMaxLength() {
        return this.cardType.numberLength;
    }

    @Override // creditcard.input.BaseCardWatcher
    public boolean isContentValid(CharSequence content) {
        Intrinsics.checkNotNullParameter(content, "content");
        return true;
    }

    @Override // creditcard.input.BaseCardWatcher
    public boolean isSpacePosition(int contentLength) {
        return this.cardType.spacePositions.contains(Integer.valueOf(contentLength));
    }

    @Override // creditcard.input.BaseCardWatcher
    public void onDeleteEmpty() {
        this.listener.onDeleteEmpty();
    }

    @Override // creditcard.input.BaseCardWatcher
    public void removeSpacers(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        // Clears every FixedWidthSpan so afterTextChanged can re-add them for the new length;
        // other span types stay.
        FixedWidthSpan[] spans = editable.getSpans(0, editable.length(), FixedWidthSpan.class);
        for (FixedWidthSpan span : spans) {
            editable.removeSpan(span);
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        CardType type;
        super.onTextChanged(s, start, before, count);
        // Index just past the inserted text: typing a third digit gives start 2 and count 1, so 3.
        int newTextLength = start + count;
        if (newTextLength < 2) {
            type = CardType.UNKNOWN;
        } else if ((2 <= newTextLength && newTextLength <= 5) || (start < 2 && count > 3)) {
            CardType.CardTypeLookup cardTypeLookup = CardType.lookup;
            String obj = String.valueOf(s);
            Objects.requireNonNull(cardTypeLookup);
            Intrinsics.checkNotNullParameter(obj, "cardNumber");
            if (obj.length() != 0) {
                HashSet possibleCardTypes = new HashSet();
                for (Map.Entry<Pair<String, String>, CardType> entry : CardType.intervalLookup.entrySet()) {
                    Intrinsics.checkNotNullExpressionValue(entry, "intervalLookup.entries");
                    Pair<String, String> component1 = entry.getKey();
                    CardType component2 = entry.getValue();
                    String prefixRangeLow = component1.getFirst();
                    String prefixRangeHigh = component1.getSecond();
                    // The number is cut to each bound's length before comparing. A range
                    // ('51','55') is tested on the first two digits, so '5312' gives 53, which
                    // falls inside.
                    int prefixRangeLowLength = Math.min(obj.length(), prefixRangeLow.length());
                    int prefixRangeHighLength = Math.min(obj.length(), prefixRangeHigh.length());
                    String prefix = obj.substring(0, prefixRangeLowLength);
                    Intrinsics.checkNotNullExpressionValue(prefix, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int prefixLowCurrentInt = Integer.parseInt(prefix);
                    String prefixHigh = obj.substring(0, prefixRangeHighLength);
                    Intrinsics.checkNotNullExpressionValue(prefixHigh, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int prefixHighCurrentInt = Integer.parseInt(prefixHigh);
                    String prefixRangeLow2 = prefixRangeLow.substring(0, prefixRangeLowLength);
                    Intrinsics.checkNotNullExpressionValue(prefixRangeLow2, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int prefixRangeLowInt = Integer.parseInt(prefixRangeLow2);
                    String prefixRangeHigh2 = prefixRangeHigh.substring(0, prefixRangeHighLength);
                    Intrinsics.checkNotNullExpressionValue(prefixRangeHigh2, "(this as java.lang.Strin…ing(startIndex, endIndex)");
                    int prefixRangeHighInt = Integer.parseInt(prefixRangeHigh2);
                    boolean inRange = true;
                    // The low and high checks use separate prefix lengths because the two bounds
                    // may differ in length.
                    if (prefixLowCurrentInt < prefixRangeLowInt || prefixHighCurrentInt > prefixRangeHighInt) {
                        inRange = false;
                    }
                    if (inRange) {
                        possibleCardTypes.add(component2);
                    }
                }
                // Exactly one matching type is needed; no match or several matches give UNKNOWN.
                if (possibleCardTypes.size() <= 1 && possibleCardTypes.size() == 1) {
                    Object next = possibleCardTypes.iterator().next();
                    Intrinsics.checkNotNullExpressionValue(next, "possibleCardTypes.iterator().next()");
                    type = (CardType) next;
                } else {
                    type = CardType.UNKNOWN;
                }
            } else {
                type = CardType.UNKNOWN;
            }
        } else {
            return;
        }
        // Every classified edit is pushed to the listener, including UNKNOWN and an unchanged
        // type.
        this.cardType = type;
        this.listener.onCardTypeChanged(type);
    }

    @Override
    public void onContentChanged(String currentContent) {
        Intrinsics.checkNotNullParameter(currentContent, "currentContent");
        // The type's full length reports the number as complete. Under nine characters sends null
        // with true. Any other length sends the partial number with false.
        if (currentContent.length() == this.cardType.numberLength) {
            this.listener.onCardNumberChanged(currentContent, true);
        } else if (currentContent.length() < 9) {
            this.listener.onCardNumberChanged(null, true);
        } else {
            this.listener.onCardNumberChanged(currentContent, false);
        }
    }
}

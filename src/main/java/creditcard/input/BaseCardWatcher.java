/*
 * Formats a card-entry EditText as it changes and reports its content, leaving the field-specific
 * rules to subclasses. Android calls beforeTextChanged, onTextChanged and afterTextChanged in that
 * order. The first records whether the edit deleted from the start, and the second stores the
 * subclass's validity verdict. The third applies the deletion policy, strips and re-adds spacers,
 * moves one overflowing character out and reports the result. onKey uses the recorded deletion
 * flag to decide whether a backspace is consumed or signals deletion from an empty field, and the
 * formatting flag blocks re-entry while this class edits the text itself.
 */
package creditcard.input;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import creditcard.listener.ContentChangeListener;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseCardWatcher implements TextWatcher, View.OnKeyListener, ContentChangeListener {
    /**
     * Set in onTextChanged and read in the following afterTextChanged; only a false value makes
     * the deletion policy apply.
     */
    public boolean contentValid;
    /**
     * True when the last edit began at index 0 and inserted nothing; onKey clears it when it
     * handles a backspace.
     */
    public boolean deleteFlag;
    /**
     * Guards against re-entry: edits made while it is true call afterTextChanged again, which then
     * returns at once.
     */
    public boolean formatting;

    public abstract void addSpacer(Editable editable, int i);

    public abstract int getMaxLength();

    public abstract boolean isSpacePosition(int i);

    public abstract void onDeleteEmpty();

    public abstract void removeSpacers(Editable editable);

    public abstract boolean shouldReformat(Editable editable, boolean z);

    public BaseCardWatcher() {
    }

    /**
     * Removes and returns the final character; the editable must be non-empty, so each caller
     * checks its length first.
     */
    public final char popLastChar(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "<this>");
        char lastChar = editable.charAt(editable.length() - 1);
        editable.replace(editable.length() - 1, editable.length(), "");
        return lastChar;
    }

    public DeletionPolicy getDeletionPolicy() {
        return DeletionPolicy.ALLOW_ALL;
    }

    public abstract boolean isContentValid(CharSequence charSequence);

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && !this.formatting) {
            boolean shouldReformat = true;
            int editableLength = s.length();
            if (!this.contentValid) {
                // Ordinals follow DeletionPolicy's declaration order: 0 is ALLOW_ALL, 1 is
                // DISALLOW_CURRENT and 2 is SUGGEST_FIX.
                int ordinal = getDeletionPolicy().ordinal();
                if (ordinal == 0) {
                    shouldReformat = shouldReformat(s, false);
                } else if (ordinal != 1) {
                    if (ordinal == 2) {
                        if (editableLength != 0) {
                            this.formatting = true;
                            shouldReformat = shouldReformat(s, true);
                            this.formatting = false;
                        } else {
                            shouldReformat = false;
                        }
                    } else {
                        throw new NoWhenBranchMatchedException();
                    }
                } else if (editableLength != 0) {
                    // DISALLOW_CURRENT drops the last character of the invalid text and still goes
                    // on to reformat.
                    popLastChar(s);
                }
            }
            if (shouldReformat) {
                int editableLength2 = s.length();
                this.formatting = true;
                removeSpacers(s);
                Character lastCharacter = null;
                // Only one character beyond the limit is moved out: with a limit of 16 and 17
                // characters, the 17th is popped and handed to onCharacterEntered after
                // reformatting.
                if (getMaxLength() >= 1 && getMaxLength() <= editableLength2 - 1) {
                    lastCharacter = Character.valueOf(popLastChar(s));
                }
                // Positions 1 through the length before the pop are checked, so spacers are placed
                // by character count rather than by index.
                if (1 <= editableLength2) {
                    int i = 1;
                    while (true) {
                        int i2 = i + 1;
                        if (isSpacePosition(i)) {
                            addSpacer(s, i);
                        }
                        if (i == editableLength2) {
                            break;
                        }
                        i = i2;
                    }
                }
                if (lastCharacter != null) {
                    onCharacterEntered(lastCharacter);
                }
                // The reported content excludes the popped overflow character.
                onContentChanged(s.toString());
                this.formatting = false;
            }
        }
    }

    @Override
    public void onCharacterEntered(Character character) {
        Intrinsics.checkNotNullParameter(this, "this");
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (!(view instanceof EditText)) {
            return true;
        }
        // 66 and 67 are Android's KeyEvent.KEYCODE_ENTER and KEYCODE_DEL. Enter is reported as a
        // null character, and other keys are not consumed.
        boolean consumedBackspaces = true;
        if (keyCode != 66) {
            if (keyCode != 67) {
                consumedBackspaces = false;
            } else {
                boolean wasDeleting = false;
                if (this.deleteFlag) {
                    this.deleteFlag = false;
                    wasDeleting = true;
                }
                EditText editText = (EditText) view;
                CharSequence text = editText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "view.text");
                // With content present and the cursor away from the start, a backspace is consumed
                // only if the preceding edit set deleteFlag; otherwise onDeleteEmpty runs and the
                // key is consumed.
                if (text.length() != 0 && (editText.getSelectionStart() != 0 || editText.getSelectionEnd() != 0)) {
                    consumedBackspaces = wasDeleting;
                } else {
                    onDeleteEmpty();
                }
            }
        } else {
            onCharacterEntered(null);
        }
        return consumedBackspaces;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        boolean z = true;
        if (!(after == 0 && start == 0)) {
            z = false;
        }
        this.deleteFlag = z;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s != null) {
            this.contentValid = isContentValid(s);
        }
    }
}

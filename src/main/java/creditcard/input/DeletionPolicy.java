/*
 * Choices for how BaseCardWatcher treats an edit judged invalid.
 */
package creditcard.input;

public enum DeletionPolicy {
    ALLOW_ALL,
    DISALLOW_CURRENT,
    SUGGEST_FIX
}

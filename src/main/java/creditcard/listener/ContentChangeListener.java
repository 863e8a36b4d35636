package creditcard.listener;

/**
 * Implemented by each watcher; the base watcher calls both methods once its reformatting pass has
 * finished.
 */
public interface ContentChangeListener {
    /**
     * Called when a character overflows the field or the enter key is pressed
     * @param character the character entered.  If null, the enter key was pressed.
     */
    void onCharacterEntered(Character character);

    /**
     * Called when a user has changed the content of the field
     * @param currentContent the content of the edit text
     */
    void onContentChanged(String currentContent);
}

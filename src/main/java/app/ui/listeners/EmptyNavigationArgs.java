package app.ui.listeners;

/**
 * Marker parameter type for the navigation action constructors.
 */
public class EmptyNavigationArgs {

    /**
     * Holds no data. The action constructors that take it ignore it.
     */
    public EmptyNavigationArgs() {
    }

}

package app.ui.settings.support;

import n.s.b.l_2;

/**
 * String callback that does nothing.
 */
public final class NoOpStringFunction implements l_2 {

    public static final NoOpStringFunction INSTANCE = new NoOpStringFunction();

    @Override
    public Object invoke(Object event) {
        // A non-String argument throws ClassCastException; the value is otherwise unused.
        String navigationEvent = (String) event;

        return null;
    }
}

/*
 * Kotlin one-argument callback that ignores its input and returns null. The cast to String throws
 * ClassCastException for a non-string argument, while null passes.
 */
package app.ui.settings.support;

import kotlin.jvm.functions.Function1;

/**
 * String callback that does nothing.
 */
public final class IgnoreStringFunction implements Function1 {

    public static final IgnoreStringFunction INSTANCE = new IgnoreStringFunction();

    @Override
    public Object invoke(Object event) {
        String navigationEvent = (String) event;

        return null;
    }
}

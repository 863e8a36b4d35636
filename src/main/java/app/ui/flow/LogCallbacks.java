/*
 * Holds two static logging hooks that take a message string, one for info and one for errors. Both
 * are null until assigned.
 */
package app.ui.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LogCallbacks {
    public static Function1<? super String, Unit> infoCallback;

    public static Function1<? super String, Unit> errorCallback;
}

/*
 * Exposes a shared log tag equal to the simple class name of ClaimClient.
 */
package app.logging;

public class LogTag {

    public static final String TAG = ClaimClient.class.getSimpleName();
}

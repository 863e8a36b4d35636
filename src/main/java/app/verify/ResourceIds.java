/*
 * Holds a fixed two-element integer array named styleable.
 */
package app.verify;

public final class ResourceIds {
    public static final int[] styleable = {2130903518, 2130903519};
}

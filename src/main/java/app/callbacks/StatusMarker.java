/*
 * Empty marker interface that declares no methods and no constants.
 */
package app.callbacks;

public interface StatusMarker {}

/*
 * Empty class that the action constructors take as a parameter without reading it.
 */
package app.view.listener.wallet;

public class NavArgsMarker {
}

/*
 * Member-less marker type that selects the navigation direction constructors taking it.
 */
package app.fenneRen.listeners;

public class NoArgs {
}

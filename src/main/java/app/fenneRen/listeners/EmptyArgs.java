/*
 * Member-less marker type that only selects one ActionStoreListToSingleStore constructor.
 */
package app.fenneRen.listeners;

public class EmptyArgs {
}

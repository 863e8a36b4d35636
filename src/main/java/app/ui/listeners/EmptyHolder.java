/*
 * Declares an empty class that has no fields or methods.
 */
package app.ui.listeners;

public class EmptyHolder {
}

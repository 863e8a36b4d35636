/*
 * Empty marker type that the tag-bills navigation action accepts as a parameter.
 */
package app.payBills.listeners;

public class PayBillsPlaceholder {
}

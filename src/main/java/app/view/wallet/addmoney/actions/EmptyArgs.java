/*
 * Empty type whose only use here is the ignored parameter of the directions constructors.
 */
package app.view.wallet.addmoney.actions;

public class EmptyArgs {
}

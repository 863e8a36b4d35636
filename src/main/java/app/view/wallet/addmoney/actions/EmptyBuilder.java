/*
 * Class with no members, used only as a marker parameter, as in the AibAddMoneyToConfirmAction
 * constructor.
 */
package app.view.wallet.addmoney.actions;

public class EmptyBuilder {
}

package af.hesab.app.view.fragment.wallet;

import static org.junit.Assert.assertEquals;

import af.hesab.app.R;

import app.dialogs.CardPaymentDialog;
import app.dialogs.FailureSheet;
import af.hesab.app.view.fragment.SignedInApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** An agent's cash-in from their wallet to a customer's wallet (by the customer's 9-digit number), or from their bank account to a customer's card. */
@RunWith(RobolectricTestRunner.class)
public class CashInTest extends WalletScreens {

    @Override
    protected String phone() {
        return "700000002";
    }

    private CashInFragment form(String amount) throws InterruptedException {
        open(R.id.walletFragment, R.id.walletFragment);
        CashInFragment form = open(R.id.actionWalletToCashIn, R.id.cashInFragment);
        waitFor(() -> form.limitAmount != null);
        form.descriptionInput.setText("700000001");
        form.amountInput.setText(amount);
        form.binding.btnPaymentFragNext.performClick();
        return form;
    }

    private double balance(String accountNo) {
        return server.store.find("accounts", "account_no", accountNo).get("balance").getAsDouble();
    }

    @Test
    public void agentCashesInToACustomersWalletAfterThePin() throws Exception {
        form("500");
        ((CardPaymentDialog) ShadowDialog.getLatestDialog()).otpView.setText("1111");
        waitFor(() -> balance("1000000001") == 5500.0);
        assertEquals(1000.0, balance("1000000002"), 0);
    }

    @Test
    public void amountUnderTheCashInLimitIsRefused() throws Exception {
        CashInFragment form = form("10");
        String refusal = activity.getString(R.string.amount_not_in_range_float).split("%")[0];
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : form.getParentFragmentManager().getFragments()) {
                if (f instanceof FailureSheet && ((FailureSheet) f).buttonText.startsWith(refusal)) return true;
            }
            return false;
        });
        assertEquals(5000.0, balance("1000000001"), 0);
    }

    /** From the agent's bank account (router 2) the receiver is a card: the customer's 16-digit card is credited after the OTP and the account's PIN. */
    @Test
    public void agentCashesInToACustomersCardFromTheBankAccount() throws Exception {
        open(R.id.walletFragment, R.id.walletFragment);
        CashInFragment form = open(R.id.actionWalletToCashIn, R.id.cashInFragment);
        waitFor(() -> form.limitAmount != null);
        form.binding.billFragmentAmountFragBillCategorySelector.getOnItemClickListener().onItemClick(null, null, 1, 1);
        waitFor(() -> form.account.getTransRouterId() == 2);
        form.descriptionInput.setText("6273810000000001");
        form.amountInput.setText("500");
        form.binding.btnPaymentFragNext.performClick();
        CardPaymentDialog dialog = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> !SignedInApp.lastCode("payment code for account 2000000002").isEmpty() && dialog.otpView.isEnabled());
        dialog.otpView.setText(SignedInApp.lastCode("payment code for account 2000000002"));
        dialog.cardInput.getCardCvvNumberInput().setText("2222");
        dialog.primaryButton.performClick();
        waitFor(() -> balance("1000000001") == 5500.0);
        assertEquals(19500.0, balance("2000000002"), 0);
    }
}

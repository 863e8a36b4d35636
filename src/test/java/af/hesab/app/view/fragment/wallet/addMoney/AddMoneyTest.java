package af.hesab.app.view.fragment.wallet.addMoney;

import static org.junit.Assert.assertEquals;

import af.hesab.app.R;
import af.hesab.app.model.AIBData;
import af.hesab.app.view.fragment.SignedInApp;
import af.hesab.app.view.fragment.wallet.WalletScreens;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AvailableAccountsAdapter;
import app.dialogs.CardPaymentDialog;
import app.dialogs.FailureSheet;
import app.view.wallet.addmoney.actions.AibConfirmationWebViewClient;
import app.view.wallet.addmoney.actions.AibWebResultCallback;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** Adding money from a card: the AIB card with its 3-D Secure page, and the amount limits. */
@RunWith(RobolectricTestRunner.class)
public class AddMoneyTest extends WalletScreens {

    private AddAibMoneyFragment aibForm(String amount) throws InterruptedException {
        open(R.id.walletFragment, R.id.walletFragment);
        AddMoneyFragment banks = open(R.id.actionWalletToAddMoney, R.id.addMoneyFragment);
        RecyclerView list = banks.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, (int) ((AvailableAccountsAdapter) list.getAdapter()).availableAccounts.getBanks().get(0).getId());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertDestination(R.id.addAibMoneyFragment);
        AddAibMoneyFragment form = (AddAibMoneyFragment) shown();
        waitFor(() -> form.sourceAccount != null && form.maxFee > 0);
        form.binding.amountEditText.setText(amount);
        form.binding.cardDetailsView.getCardNumberInput().setText("4000000000000002");
        form.binding.cardDetailsView.getCardExpirationDateInput().setText("1230");
        form.binding.cardDetailsView.getCardCvvNumberInput().setText("123");
        form.binding.addButton.performClick();
        return form;
    }

    @Test
    public void aibCardPaysThroughTheBankPageAndCreditsTheWallet() throws Exception {
        aibForm("7050");
        assertDestination(R.id.aibConfirmationFragment);
        bankConfirms((AibConfirmationFragment) shown());
        assertDestination(R.id.addAibMoneyFragment);
        waitFor(() -> server.store.find("accounts", "account_no", "1000000001").get("balance").getAsDouble() == 12050.0);
    }

    /** What the WebView would do on the bank's 3-D Secure page: it posts to the TermUrl, whose <pre> the page reader takes. */
    public static void bankConfirms(AibConfirmationFragment page) throws java.io.IOException {
        AIBData aib = page.aibData;
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(aib.getUrl()).post(new FormBody.Builder()
                .add("PaReq", aib.getPareq()).add("TermUrl", aib.getTermUrl()).add("MD", aib.getMd()).build()).build()).execute().close();
        String answer = http.newCall(new Request.Builder().url(aib.getTermUrl()).post(new FormBody.Builder()
                .add("MD", aib.getMd()).add("PaRes", "Y").build()).build()).execute().body().string();
        String pre = answer.substring(answer.indexOf("<pre>") + 5, answer.indexOf("</pre>"));
        // evaluateJavascript hands the <pre>'s text over as a JSON string
        new AibWebResultCallback(new AibConfirmationWebViewClient(page)).onReceiveValue("\"" + pre.replace("\"", "\\\"") + "\"");
    }

    /** The international cards' form, once it has the wallet account, the rate and the limits. */
    private AddStripeMoneyFragment stripeForm() throws InterruptedException {
        open(R.id.walletFragment, R.id.walletFragment);
        AddMoneyFragment banks = open(R.id.actionWalletToAddMoney, R.id.addMoneyFragment);
        RecyclerView list = banks.recyclerView;
        waitFor(() -> list.getAdapter().getItemCount() == 2 && list.findViewHolderForAdapterPosition(1) != null);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertDestination(R.id.addStripeMoneyFragment);
        AddStripeMoneyFragment form = (AddStripeMoneyFragment) shown();
        waitFor(() -> form.account != null && form.convertedAmount > 0 && form.maxAmount > 0);
        return form;
    }

    private void payByStripe() throws InterruptedException {
        AddStripeMoneyFragment form = stripeForm();
        form.amountEditText.setText("7050");
        assertEquals("Total payable: 103.30 USD", form.totalText.getText().toString());
        form.cardInput.setCardNumber("4242424242424242");
        form.cardInput.setExpiryDate(12, 30);
        form.cardInput.setCvcCode("123");
        form.binding.btnAddStripeMoney.performClick();
    }

    @Test
    public void stripeAnswersUnpaidAndNothingIsCredited() throws Exception {
        payByStripe();
        waitFor(() -> activity.getString(R.string.failed).equals(toastText()));
        assertEquals(5000.0, server.store.find("accounts", "account_no", "1000000001").get("balance").getAsDouble(), 0);
    }

    @Test
    public void stripePaidCreditsTheWallet() throws Exception {
        com.stripe.android.Stripe.paid = true;
        try {
            payByStripe();
            waitFor(() -> server.store.find("accounts", "account_no", "1000000001").get("balance").getAsDouble() == 12050.0);
        } finally {
            com.stripe.android.Stripe.paid = false;
        }
    }

    @Test
    public void apsCardAddsMoneyAfterTheCodeAndTheCardPin() throws Exception {
        open(R.id.walletFragment, R.id.walletFragment);
        AddMoneyFragment banks = open(R.id.actionWalletToAddMoney, R.id.addMoneyFragment);
        banks.binding.getRoot().findViewById(R.id.btnAddMoneyAPS).performClick();
        assertDestination(R.id.addApsMoneyFragment);
        AddApsMoneyFragment form = (AddApsMoneyFragment) shown();
        waitFor(() -> form.walletAccount != null && form.maxAmount > 0 && form.paymentAccount != null);
        form.binding.walletSelector.getOnItemClickListener().onItemClick(null, null, 1, 1);
        waitFor(() -> form.paymentAccount.getTransRouterId() == 2);
        form.currencyInput.setText("1000");
        form.binding.addButton.performClick();
        CardPaymentDialog dialog = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        waitFor(dialog.otpView::isEnabled);
        dialog.otpView.setText(SignedInApp.lastCode("payment code for account 2000000001"));
        dialog.cardInput.getCardCvvNumberInput().setText("4321");
        dialog.primaryButton.performClick();
        waitFor(() -> server.store.find("accounts", "account_no", "1000000001").get("balance").getAsDouble() == 6000.0);
        assertEquals(11000.0, server.store.find("accounts", "account_no", "2000000001").get("balance").getAsDouble(), 0);
    }

    @Test
    public void amountOutsideTheLimitsIsRefused() throws Exception {
        AddAibMoneyFragment form = aibForm("100");
        waitFor(() -> {
            for (androidx.fragment.app.Fragment f : form.getParentFragmentManager().getFragments()) {
                if (f instanceof FailureSheet && ((FailureSheet) f).buttonText.startsWith(activity.getString(R.string.amount_not_in_range).split("%")[0])) return true;
            }
            return false;
        });
        assertEquals(R.id.addAibMoneyFragment, nav.getCurrentDestination().getId());
    }

    /** A lone "." is refused as no amount. */
    @Test
    public void loneDecimalPointIsRefusedAsAnAmount() throws Exception {
        aibForm(".");
        assertEquals(activity.getString(R.string.invalid_or_empty_amount), sheet(FailureSheet.class).buttonText);
    }

    @Test
    public void stripeFeeLinesStayEmptyForALoneDecimalPoint() throws Exception {
        AddStripeMoneyFragment form = stripeForm();
        form.amountEditText.setText(".");
        assertEquals("", form.totalText.getText().toString());
    }
}

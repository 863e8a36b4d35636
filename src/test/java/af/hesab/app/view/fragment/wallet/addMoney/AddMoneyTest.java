package af.hesab.app.view.fragment.wallet.addMoney;

import static org.junit.Assert.assertEquals;

import af.hesab.app.R;
import af.hesab.app.model.AIBData;
import af.hesab.app.view.fragment.wallet.WalletScreens;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AvailableAccountsAdapter;
import app.dialogs.FailureSheet;
import app.view.wallet.addmoney.actions.AibConfirmationWebViewClient;
import app.view.wallet.addmoney.actions.AibWebResultCallback;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        AibConfirmationFragment page = (AibConfirmationFragment) shown();
        AIBData aib = page.aibData;
        // what the WebView would do: the bank's page posts to the TermUrl, whose <pre> the page reader takes
        OkHttpClient http = new OkHttpClient();
        http.newCall(new Request.Builder().url(aib.getUrl()).post(new FormBody.Builder()
                .add("PaReq", aib.getPareq()).add("TermUrl", aib.getTermUrl()).add("MD", aib.getMd()).build()).build()).execute().close();
        String answer = http.newCall(new Request.Builder().url(aib.getTermUrl()).post(new FormBody.Builder()
                .add("MD", aib.getMd()).add("PaRes", "Y").build()).build()).execute().body().string();
        String pre = answer.substring(answer.indexOf("<pre>") + 5, answer.indexOf("</pre>"));
        // evaluateJavascript hands the <pre>'s text over as a JSON string
        new AibWebResultCallback(new AibConfirmationWebViewClient(page)).onReceiveValue("\"" + pre.replace("\"", "\\\"") + "\"");

        assertDestination(R.id.addAibMoneyFragment);
        waitFor(() -> server.store.find("accounts", "account_no", "1000000001").get("balance").getAsDouble() == 12050.0);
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
}

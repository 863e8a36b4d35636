package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import af.hesab.app.R;
import af.hesab.app.view.fragment.wallet.addMoney.AddAibMoneyFragment;
import af.hesab.app.view.fragment.wallet.addMoney.AddMoneyTest;
import af.hesab.app.view.fragment.wallet.addMoney.AibConfirmationFragment;

import android.widget.ListAdapter;

import app.dialogs.CardPaymentDialog;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.WalletServer;

/** Airtime from the home screen's tile, paid from a wallet account or handed to AIB. */
@RunWith(RobolectricTestRunner.class)
public class BuyAirtimeFragmentTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    private BuyAirtimeFragment buy(String amount, String phone) throws Exception {
        BuyAirtimeFragment screen = app.open("700000001", R.id.buyAirtimeFragment, null);
        screen.amountInput.setText(amount);
        screen.phoneInput.setText(phone);
        screen.binding.btnPaymentFragNext.performClick();
        screen.binding.btnPaymentFragNext.performClick();
        app.settle();
        return screen;
    }

    /** The card dialog asks the account's PIN; a wrong one is refused and debits nothing. */
    @Test
    public void walletAccountPaysTheTopUpWithItsPin() throws Exception {
        BuyAirtimeFragment screen = buy("100", "701234567");
        ((CardPaymentDialog) ShadowDialog.getLatestDialog()).otpView.setText("9999");
        app.settle();
        assertEquals("Wrong PIN.", SignedInApp.failure(screen));
        assertEquals(5000.0, app.balance(1), 0);
        screen.binding.btnPaymentFragNext.performClick();
        app.settle();
        ((CardPaymentDialog) ShadowDialog.getLatestDialog()).otpView.setText("1234");
        app.settle();
        assertEquals(4900.0, app.balance(1), 0);
        List<JsonObject> transactions = app.server.store.list("transactions");
        JsonObject last = transactions.get(transactions.size() - 1);
        assertEquals("Airtime", last.get("transaction_type").getAsString());
        assertEquals("701234567", last.get("memo").getAsString());
    }

    @Test
    public void amountOutOfTheTelecomsRangeIsRefused() throws Exception {
        BuyAirtimeFragment screen = buy("6000", "701234567");
        assertEquals(screen.getString(R.string.airtime_out_of_range, 10f, 5000f), SignedInApp.failure(screen));
        assertEquals(5000.0, app.balance(1), 0);
    }

    @Test
    public void unknownPrefixIsRefused() throws Exception {
        BuyAirtimeFragment screen = buy("100", "791234567");
        assertEquals(screen.getString(R.string.please_enter_valid_phone), SignedInApp.failure(screen));
        assertEquals(5000.0, app.balance(1), 0);
    }

    /** After the bank's 3-D Secure page the stand-in tops up the phone and its answer is shown. */
    @Test
    public void aibCardEntryTopsUpThePhoneAfterTheBankPage() throws Exception {
        BuyAirtimeFragment screen = app.open("700000001", R.id.buyAirtimeFragment, null);
        ListAdapter payers = screen.binding.atvAirtimeFragWalletSelector.getAdapter();
        int aib = payers.getCount() - 2;
        assertEquals(screen.getString(R.string.aib_card) + "\n" + screen.getString(R.string.topup_using_aib_card), payers.getItem(aib).toString());
        screen.binding.atvAirtimeFragWalletSelector.getOnItemClickListener().onItemClick(null, null, aib, aib);
        app.settle();
        screen.amountInput.setText("250");
        screen.phoneInput.setText("701234567");
        screen.binding.btnPaymentFragNext.performClick();
        screen.binding.btnPaymentFragNext.performClick();
        app.settle();
        assertEquals(R.id.addAibMoneyFragment, app.nav.getCurrentDestination().getId());
        AddAibMoneyFragment aibScreen = (AddAibMoneyFragment) app.activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(screen.getString(R.string.topup_using_aib_card), aibScreen.binding.headerBinding.actionbarTitle.getText().toString());
        assertEquals("701234567", aibScreen.receiverNumber);
        assertEquals("250", aibScreen.binding.amountEditText.getText().toString());
        aibScreen.binding.cardDetailsView.getCardNumberInput().setText("4000000000000002");
        aibScreen.binding.cardDetailsView.getCardExpirationDateInput().setText("1230");
        aibScreen.binding.cardDetailsView.getCardCvvNumberInput().setText("123");
        aibScreen.binding.addButton.performClick();
        app.settle();
        assertEquals(R.id.aibConfirmationFragment, app.nav.getCurrentDestination().getId());
        AddMoneyTest.bankConfirms((AibConfirmationFragment) app.activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment());
        app.settle();
        assertTrue(WalletServer.LOG.contains("Top-up by card: {\"phone\":\"701234567\",\"amount\":\"250\",\"telecome_id\":\"1\"}"));
        assertEquals("Topped up 701234567 with 250 AFN.", SignedInApp.lastToast());
    }
}

package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PayOqaabBillFragment;
import af.hesab.app.view.fragment.payBills.PayTaxesFragment;
import af.hesab.app.view.fragment.payBills.PayBrishnaBillsFragment;
import af.hesab.app.view.custom.otpTextView.OtpView;


import af.hesab.app.view.fragment.payBills.PaySingleTagBillFragment;
import af.hesab.app.view.fragment.payBills.PayTagBillsFragment;
import af.hesab.app.model.BillCategories;

import android.os.Bundle;

import app.adapter.BillOrganizationAdapter;

import com.google.gson.Gson;

import android.text.InputFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.CardPaymentDialog;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Paying a bill from each bill screen. */
@RunWith(RobolectricTestRunner.class)
public class BillPaymentsTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    private JsonObject lastTransaction() {
        List<JsonObject> transactions = app.server.store.list("transactions");
        return transactions.get(transactions.size() - 1);
    }

    @Test
    public void oqaabPackageOfAPhoneIsPaidWithThePin() throws Exception {
        PayOqaabBillFragment screen = app.open("700000001", R.id.payOqaabBillFragment, null);
        screen.binding.searchInput.setText("0701234567");
        screen.binding.searchButton.performClick();
        app.settle();
        RecyclerView list = screen.binding.subscriptionsRecycler;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        app.settle();

        screen.binding.payButton.performClick();
        CardPaymentDialog pin = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        // OtpView counts its boxes from the EditText length filter (5000 on SDK 35 unless set): the PIN length
        pin.otpView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        pin.otpView.setText("1234");
        app.settle();
        assertNull(SignedInApp.failure(screen));
        assertEquals(4350.0, app.balance(1), 0);
        assertEquals("Premium month", lastTransaction().get("memo").getAsString());
    }

    /** The tax screen with the details of bill TX-501 fetched for the APS account 2000000001. */
    private PayTaxesFragment taxBillDetails() throws Exception {
        PayTaxesFragment screen = app.open("700000001", R.id.payTaxesFragment, null);
        screen.binding.atvPayTaxesWalletSelector.getOnItemClickListener().onItemClick(null, null, 1, 1);
        screen.binding.atvPayTaxesBillTypeSelector.getOnItemClickListener().onItemClick(null, null, 0, 0);
        screen.binding.tiePayTaxesBillNumber.setText("TX-501");
        screen.binding.btnPayTaxGetDetails.performClick();
        app.settle();
        return screen;
    }

    /** Pays AMOUNT: Pay, then the card dialog's code (from the stand-in's log) and the card's CVV. */
    private void payTax(PayTaxesFragment screen, String amount) throws Exception {
        screen.binding.tieTaxPaymentBillAmount.setText(amount);
        screen.binding.btnTaxPaymentPay.performClick();
        CardPaymentDialog dialog = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        app.settle();
        dialog.otpView.setText(SignedInApp.lastCode("payment code for account 2000000001"));
        dialog.cardInput.getCardCvvNumberInput().setText("4321");
        dialog.primaryButton.performClick();
        app.settle();
    }

    @Test
    public void taxBillDetailsBoundTheAmountAndTheBillIsPaidFromAps() throws Exception {
        PayTaxesFragment screen = taxBillDetails();
        assertEquals(View.VISIBLE, screen.binding.groupPaymentViews.getVisibility());
        assertEquals("Ahmad Karimi", screen.binding.tvTaxPaymentBillName.getText().toString());
        assertEquals("Property tax 2026", screen.binding.tvTaxPaymentBillDescription.getText().toString());
        screen.binding.tieTaxPaymentBillAmount.setText("1300");
        assertEquals("", screen.binding.tieTaxPaymentBillAmount.getAmount());

        payTax(screen, "1200");
        assertEquals(10800.0, app.balance(2), 0);
        assertTrue(app.server.store.find("bills", "bill_number", "TX-501").get("paid").getAsBoolean());
    }

    /** An amount over the bill reads as none: after the PIN the payment stops with the amount message. */
    @Test
    public void taxAmountOverTheBillIsRefusedAfterThePin() throws Exception {
        PayTaxesFragment screen = taxBillDetails();
        payTax(screen, "1300");
        assertEquals(screen.getString(R.string.invalid_or_empty_amount), SignedInApp.failure(screen));
        assertEquals(12000.0, app.balance(2), 0);
    }

    private PaySingleTagBillFragment biller(int position) throws Exception {
        Bundle args = new Bundle();
        BillCategories.BillCategory internet = new Gson().fromJson("{\"id\":7,\"name\":\"Internet\"}", BillCategories.BillCategory.class);
        args.putSerializable("BillCategory", internet);
        PayTagBillsFragment billers = app.open("700000001", R.id.payTagBillsFragment, args);
        RecyclerView list = billers.binding.subscriptionsRecycler;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        ((BillOrganizationAdapter.BillOrganizationViewHolder) list.findViewHolderForAdapterPosition(position)).binding.container.performClick();
        app.settle();
        return (PaySingleTagBillFragment) app.activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void billerTakesTheBillOnItsAccountOfThePayersRouter() throws Exception {
        PaySingleTagBillFragment screen = biller(0);
        screen.binding.customerNameInput.setText("Ahmad Karimi");
        screen.binding.customerCodeInput.setText("C-77");
        screen.binding.invoiceNumberInput.setText("NET-77");
        screen.binding.invoiceAmountInput.setText("900");
        screen.binding.invoiceNoteInput.setText("March internet");
        screen.binding.payButton.performClick();
        CardPaymentDialog pin = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        assertEquals("March internet", pin.account.getBillDescription());
        pin.otpView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        pin.otpView.setText("1234");
        app.settle();
        assertEquals(4100.0, app.balance(1), 0);
        assertEquals(2400.0, app.balance(3), 0);
        assertTrue(app.server.store.find("bills", "bill_number", "NET-77").get("paid").getAsBoolean());
    }

    @Test
    public void billerWithoutTheSelectedBankIsRefused() throws Exception {
        PaySingleTagBillFragment screen = biller(1);
        screen.binding.invoiceNumberInput.setText("NET-78");
        screen.binding.invoiceAmountInput.setText("900");
        screen.binding.payButton.performClick();
        app.settle();
        assertEquals(screen.getString(R.string._merchant_not_support_selected_bank, "Bank-only Internet", "ExampleWallet"), SignedInApp.failure(screen));
        assertEquals(5000.0, app.balance(1), 0);
    }

    @Test
    public void brishnaBillIsPickedFromTheUsersBillsAndPaidFromMpaisa() throws Exception {
        PayBrishnaBillsFragment screen = app.open("700000001", R.id.payBrishnaBillsFragment, null);
        screen.binding.walletSelector.getOnItemClickListener().onItemClick(null, null, 2, 2);
        screen.binding.brishnaNumberSelector.setText("BR-1001");
        screen.binding.brishnaNumberSelector.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals("Ahmad Karimi", screen.binding.customerNameField.getText().toString());
        screen.binding.amountField.setText("850");
        payFromMpaisa(screen);
        assertEquals(2150.0, app.balance(4), 0);
        assertTrue(app.server.store.find("bills", "bill_number", "BR-1001").get("paid").getAsBoolean());
        // the reply closed the "Please wait" sheet
        assertTrue(screen.getParentFragmentManager().getFragments().stream().noneMatch(f -> f instanceof app.dialogs.LoadingSheet));
    }

    /** A bill number the service does not know is refused; the refusal comes as an error body, which is what BrishnaBillsResponseCallback shows. */
    @Test
    public void unknownBrishnaBillIsRefusedOnScreen() throws Exception {
        PayBrishnaBillsFragment screen = app.open("700000001", R.id.payBrishnaBillsFragment, null);
        screen.binding.walletSelector.getOnItemClickListener().onItemClick(null, null, 2, 2);
        screen.binding.brishnaNumberSelector.setText("BR-9999");
        screen.binding.customerNameField.setText("Ahmad Karimi");
        screen.binding.amountField.setText("100");
        payFromMpaisa(screen);
        assertEquals(screen.getString(R.string.server_error), SignedInApp.failure(screen));
        assertEquals(3000.0, app.balance(4), 0);
    }

    /** Pays the Brishna form: Pay, then M-Paisa's PIN in the confirmation dialog, and the reply comes. */
    private void payFromMpaisa(PayBrishnaBillsFragment screen) throws Exception {
        screen.binding.payButton.performClick();
        OtpView pin = ShadowDialog.getLatestDialog().findViewById(R.id.tilConfirmDialogPin);
        pin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        pin.setText("2468");
        app.settle();
    }
}

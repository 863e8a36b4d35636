package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.content.Intent;
import android.os.Environment;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.CardPaymentDialog;
import app.transaction.history.AllTransactionsFragment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** A history row's details, share text, receipt and pay again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SingleTransactionFragmentTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
        app.server.store.move(app.server.store.find("accounts", "account_id", "1"), "1234",
                app.server.store.find("accounts", "account_id", "3"), 100, "Transfer", "rent");
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The history screen, then a tap on its one row. */
    private SingleTransactionFragment openRow() throws Exception {
        app.open("700000001", R.id.transactionsHistoryFragment, null);
        app.settle();
        for (Fragment f : app.activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof AllTransactionsFragment)) continue;
            RecyclerView list = ((AllTransactionsFragment) f).binding.recyclerView;
            list.measure(1080, 1920);
            list.layout(0, 0, 1080, 1920);
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.clItemTransContainer).performClick();
        }
        app.settle();
        return (SingleTransactionFragment) app.activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Each label names the value under it, and a row the screen hides for its type goes with its label. */
    @Test
    public void eachLabelNamesTheValueUnderIt() throws Exception {
        app.server.store.move(app.server.store.find("accounts", "account_id", "1"), "1234", null, "0799123456", 50, "Airtime", "top-up");
        SingleTransactionFragment screen = openRow();
        assertEquals(1, screen.transaction.getTransTypeId());
        ViewGroup rows = screen.getView().findViewById(R.id.llTransactionDetailsContainer);
        for (int i = 0; i < rows.getChildCount(); i += 2) {
            assertEquals(String.valueOf(((TextView) rows.getChildAt(i)).getText()),
                    rows.getChildAt(i).getVisibility(), rows.getChildAt(i + 1).getVisibility());
        }
        assertEquals("1000000001", valueUnder(rows, R.string.lbl_payer));
        assertEquals("0799123456", valueUnder(rows, R.string.lbl_payee));
        assertEquals("top-up", valueUnder(rows, R.string.lbl_memo));
    }

    /** The text of the view under the label of text labelId. */
    private static String valueUnder(ViewGroup rows, int labelId) {
        String label = rows.getContext().getString(labelId);
        for (int i = 0; i < rows.getChildCount() - 1; i++) {
            if (label.contentEquals(((TextView) rows.getChildAt(i)).getText())) {
                return String.valueOf(((TextView) rows.getChildAt(i + 1)).getText());
            }
        }
        return null;
    }

    @Test
    public void theReceiptImageIsSavedUnderPictures() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        SingleTransactionFragment screen = openRow();
        screen.binding.secondButton.performClick();
        app.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccountReceiptDownload).performClick();
        app.settle();
        File saved = new File(Environment.getExternalStorageDirectory(),
                "Pictures/ExampleWallet/HPT-" + screen.transaction.getId() + ".png");
        assertTrue(saved.exists());
        // The stand-in draws the receipt 400 pixels wide
        assertEquals(400, javax.imageio.ImageIO.read(saved).getWidth());
    }

    @Test
    public void sharesTheDetailsAndPaysAgainWithThePin() throws Exception {
        SingleTransactionFragment screen = openRow();
        screen.binding.fourthButton.performClick();
        Intent chooser = shadowOf(app.activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("1000000001") && text.contains("1000000002") && text.contains("rent"));

        assertEquals(View.VISIBLE, screen.binding.thirdButton.getVisibility());
        screen.binding.thirdButton.performClick();
        CardPaymentDialog pin = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        pin.otpView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        pin.otpView.setText("1234");
        app.settle();
        assertNull(SignedInApp.failure(screen));
        assertEquals(4800.0, app.balance(1), 0);
        assertEquals(1700.0, app.balance(3), 0);
    }

    @Test
    public void payingAgainWithAWrongPinIsRefused() throws Exception {
        SingleTransactionFragment screen = openRow();
        screen.binding.thirdButton.performClick();
        CardPaymentDialog pin = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        pin.otpView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        pin.otpView.setText("9999");
        app.settle();
        assertEquals("Wrong PIN.", SignedInApp.failure(screen));
        assertEquals(4900.0, app.balance(1), 0);
    }
}

package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import af.hesab.app.R;

import android.text.InputFilter;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.CardPaymentDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A donation to an organisation's bank on the payer's network. */
@RunWith(RobolectricTestRunner.class)
public class DonateFragmentTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    /** The amount, Next, then a tap on the organisation at row. */
    private DonateFragment donateTo(int row) throws Exception {
        DonateFragment screen = app.open("700000001", R.id.donateFragment, null);
        screen.binding.amountInput.setText("250");
        screen.binding.nextButton.performClick();
        app.settle();
        RecyclerView list = screen.binding.donateeList;
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        app.settle();
        return screen;
    }

    @Test
    public void theDonationGoesToTheOrganisationsAccount() throws Exception {
        DonateFragment screen = donateTo(0);
        CardPaymentDialog pin = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        pin.otpView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        pin.otpView.setText("1234");
        app.settle();
        assertNull(SignedInApp.failure(screen));
        assertEquals(4750.0, app.balance(1), 0);
        assertEquals(1750.0, app.balance(3), 0);
    }

    @Test
    public void anOrganisationWithNoBankOnThePayersNetworkIsRefused() throws Exception {
        DonateFragment screen = donateTo(1);
        String failure = SignedInApp.failure(screen);
        assertTrue(failure, failure.contains("Bank-only Internet"));
        assertEquals(5000.0, app.balance(1), 0);
    }
}

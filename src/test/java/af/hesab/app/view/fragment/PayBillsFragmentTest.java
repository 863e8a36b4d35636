package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.R;
import af.hesab.app.view.fragment.payBills.PayBillsFragment;
import af.hesab.app.view.fragment.payBills.PayTagBillsFragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.FailureSheet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bill categories, their search, a category's screen, and a biller list. */
@RunWith(RobolectricTestRunner.class)
public class PayBillsFragmentTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    private static RecyclerView layOut(RecyclerView list) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void categoriesAreSearchedAndAnOtherCategoryListsItsBillers() throws Exception {
        PayBillsFragment screen = app.open("700000001", R.id.payBillsFragment, null);
        assertEquals(4, screen.billAdapter.getItemCount());
        screen.binding.inputEditText.setText("intern");
        app.settle();
        assertEquals(1, screen.billAdapter.getItemCount());

        layOut(screen.recyclerView).findViewHolderForAdapterPosition(0).itemView.performClick();
        app.settle();
        assertEquals(R.id.payTagBillsFragment, app.nav.getCurrentDestination().getId());
        PayTagBillsFragment billers = (PayTagBillsFragment) app.activity.getSupportFragmentManager().getPrimaryNavigationFragment()
                .getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("Internet", billers.binding.titleView.getText().toString());
        assertEquals(2, billers.billAdapter.getItemCount());
    }

    @Test
    public void withoutNetworkAFailureSheetRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) app.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        PayBillsFragment screen = app.open("700000001", R.id.payBillsFragment, null);
        FailureSheet sheet = null;
        for (Fragment f : screen.getParentFragmentManager().getFragments()) {
            if (f instanceof FailureSheet) sheet = (FailureSheet) f;
        }
        assertNotNull(sheet);
        assertEquals(screen.getString(R.string.no_active_network_connection), sheet.buttonText);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        sheet.actionCallback.onDismiss();
        app.settle();
        assertEquals(4, screen.billAdapter.getItemCount());
    }
}

package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import af.hesab.app.R;
import af.hesab.app.model.Notifications;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingRuntimeTest {

    private final LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));

    @Test
    public void languageScreenBindsItsButtonsAndTheTwoRootHeaderInclude() {
        BaseButtonsBinding binding = BaseButtonsBinding.inflate(inflater, null, false);

        assertTrue(binding instanceof FragmentSettingsBinding);
        assertSame(binding, binding.getRoot().getTag(R.id.dataBinding));
        assertEquals(R.id.btnLanguageSettingsDari, binding.btnButtonsFragmentFirst.getId());
        HeaderBindingBase header = binding.headerButtonsFragment;
        assertTrue(header instanceof PaymentFragsHeaderBinding);
        assertSame(binding, header.mContainingBinding);
        assertSame(binding.getRoot(), header.actionbarContainer.getParent());
        assertEquals(R.id.tvPaymentFragsHeaderTitle, header.actionbarTitle.getId());
        assertNotNull(((PaymentFragsHeaderBinding) header).headerFrame);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!binding.hasPendingBindings());
    }

    @Test
    public void notificationRowShowsTheNotificationAfterTheRebind() {
        NotificationItemBinding row = ViewDataBinding.inflateInternal(inflater, R.layout.item_notification,
                new LinearLayout(inflater.getContext()), false, null);
        Notifications.HesabNotification notification = new Gson().fromJson(
                "{\"id\":7,\"title\":\"Transfer received\",\"body\":\"500 AFN from 0700000000\",\"created_at\":\"2024-03-01\"}",
                Notifications.HesabNotification.class);

        row.setNotification(notification);
        assertTrue(row.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Transfer received", row.titleText.getText().toString());
        assertEquals("500 AFN from 0700000000", row.bodyText.getText().toString());
        assertEquals("2024-03-01", row.dateText.getText().toString());
        assertTrue(!row.hasPendingBindings());
    }

    @Test(expected = IllegalArgumentException.class)
    public void aLayoutWhoseRootCarriesAnotherLayoutsTagIsRefused() {
        View root = inflater.inflate(R.layout.item_notification, null, false);
        root.setTag("layout/item_wallet_0");
        new af.hesab.app.DataBinderMapperImpl().getDataBinder(null, root, R.layout.item_notification);
    }

    @Test
    public void cardDialogHoldsACardInputBuiltFromItsTwoRootLayout() {
        CardOtpBinding dialog = ViewDataBinding.inflateInternal(inflater, R.layout.dialog_banks_payment_confirm, null, false, null);
        CreditCardInputBinding card = dialog.cardInput.binding;

        assertTrue(card instanceof CreditCardInputBindingImpl);
        assertSame(dialog.cardInput, card.container.getParent());
        dialog.cardInput.getCardNumberInput().setText("4111111111111111");
        assertEquals("VISA", card.cardTypeView.getText().toString());
    }
}

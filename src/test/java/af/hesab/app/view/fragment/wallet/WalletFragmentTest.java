package af.hesab.app.view.fragment.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.R;
import af.hesab.app.model.Account;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.WalletAccountAdapter;
import app.databinding.WalletItemBinding;
import app.dialogs.ConfirmationSheet;
import app.dialogs.FailureSheet;
import app.dialogs.SuccessSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The wallet screen: the account cards and their actions against the stand-in's accounts. */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest extends WalletScreens {

    private WalletFragment wallet() throws InterruptedException {
        WalletFragment wallet = open(R.id.walletFragment, R.id.walletFragment);
        waitFor(() -> wallet.walletAdapter.getItemCount() == 3);
        return wallet;
    }

    private WalletItemBinding card(WalletFragment wallet, int position) throws InterruptedException {
        wallet.pager.setCurrentItem(position, false);
        RecyclerView pages = (RecyclerView) wallet.pager.getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return ((WalletAccountAdapter.WalletViewHolder) pages.findViewHolderForAdapterPosition(position)).binding;
    }

    private boolean failureShows(String text) {
        for (androidx.fragment.app.Fragment f : shown().getParentFragmentManager().getFragments()) {
            if (f instanceof FailureSheet && text.equals(((FailureSheet) f).buttonText)) return true;
        }
        return false;
    }

    @Test
    public void cardsShowTheAccountsAndSetDefaultMovesTheDefault() throws Exception {
        WalletFragment wallet = wallet();
        assertEquals(View.GONE, wallet.binding.sendMoney.getVisibility());
        wallet.binding.walletTransfer.performClick();
        assertEquals(activity.getString(R.string.coming_soon), toastText());

        WalletItemBinding second = card(wallet, 1);
        second.actionsButton.performClick();
        assertEquals(View.VISIBLE, second.setAsDefaultButton.getVisibility());
        second.setAsDefaultButton.performClick();
        sheet(SuccessSheet.class);
        assertEquals(1, activity.viewModel.accountList.getValue().getAccounts().get(1).getDefaultAccount());
        assertEquals(0, activity.viewModel.accountList.getValue().getAccounts().get(0).getDefaultAccount());
    }

    @Test
    public void theFirstCardShowsAllItsButtonsBesideTheNextCard() throws Exception {
        WalletFragment wallet = wallet();
        WalletItemBinding first = card(wallet, 0);
        first.actionsButton.performClick();
        RecyclerView pages = (RecyclerView) wallet.pager.getChildAt(0);
        waitFor(() -> pages.findViewHolderForAdapterPosition(1) != null && !wallet.pager.isLayoutRequested());
        int[] next = new int[2];
        ((WalletAccountAdapter.WalletViewHolder) pages.findViewHolderForAdapterPosition(1)).binding.containerLayout.getLocationOnScreen(next);
        int[] pager = new int[2];
        wallet.pager.getLocationOnScreen(pager);
        for (View button : new View[]{first.refreshButton, first.qrCodeButton, first.actionsButton, first.setAsDefaultButton, first.changePinButton}) {
            int[] at = new int[2];
            button.getLocationOnScreen(at);
            assertTrue(button.getWidth() > 0 && at[0] + button.getWidth() <= next[0]);
            assertTrue(at[1] + button.getHeight() <= pager[1] + wallet.pager.getHeight());
        }
    }

    @Test
    public void removeAskesThenRemovesTheAccount() throws Exception {
        WalletFragment wallet = wallet();
        WalletItemBinding second = card(wallet, 1);
        second.actionsButton.performClick();
        second.removeAccountButton.performClick();
        sheet(ConfirmationSheet.class).callback.onConfirm();
        waitFor(() -> wallet.walletAdapter.getItemCount() == 2);
        assertEquals("1000000001", wallet.walletAdapter.accountList.getAccounts().get(0).getAccountNo());
    }

    @Test
    public void changePinAnswersWrongPinWithTheServersErrorThenChangesIt() throws Exception {
        WalletFragment wallet = wallet();
        WalletItemBinding first = card(wallet, 0);
        first.actionsButton.performClick();
        first.changePinButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView oldPin = dialog.findViewById(R.id.tieDialogChangePinOldPin);
        TextView newPin = dialog.findViewById(R.id.tieDialogChangePinNewPin);
        TextView confirmPin = dialog.findViewById(R.id.tieDialogChangePinNewPinConfirm);
        View submit = dialog.findViewById(R.id.btnChangePinDialogSubmit);
        oldPin.setText("9999");
        newPin.setText("1111");
        confirmPin.setText("111");
        submit.performClick();
        waitFor(() -> failureShows(activity.getString(R.string.invalid_pin_length)));

        confirmPin.setText("1111");
        submit.performClick();
        waitFor(() -> failureShows("Wrong PIN."));
        oldPin.setText("1234");
        submit.performClick();
        assertEquals(activity.getString(R.string.pin_changed_success), sheet(SuccessSheet.class).message);
    }

    @Test
    public void refreshBalanceReplacesTheCard() throws Exception {
        WalletFragment wallet = wallet();
        Account account = wallet.walletAdapter.accountList.getAccounts().get(0);
        account.setBalance(1);
        WalletFragment.updateBalance(wallet, account, new Dialog(activity), 0);
        waitFor(() -> wallet.walletAdapter.accountList.getAccounts().get(0).getBalance() == 5000.0);
        assertEquals(activity.getString(R.string.balance_updated), toastText());
    }

    @Test
    public void qrCodeLoadsWithTheSessionHeadersAndSavesAsPng() throws Exception {
        WalletFragment wallet = wallet();
        card(wallet, 0).qrCodeButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View download = dialog.findViewById(R.id.btnAccountQrCodeDownload);
        waitFor(() -> download.getVisibility() == View.VISIBLE);
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        download.performClick();
        java.io.File png = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Pictures/ExampleWallet/ExampleWallet-1000000001.png");
        waitFor(() -> activity.getString(R.string.qr_saved_to_pictures).equals(toastText()));
        assertEquals(true, android.graphics.BitmapFactory.decodeFile(png.getPath()) != null);
    }
}

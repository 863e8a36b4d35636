package af.hesab.app.view.fragment.wallet;

import static org.junit.Assert.assertEquals;

import af.hesab.app.R;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AvailableAccountsAdapter;
import app.dialogs.FailureSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Connecting and creating accounts: the bank lists and the forms each bank leads to. */
@RunWith(RobolectricTestRunner.class)
public class ConnectAccountsTest extends WalletScreens {

    /** Taps the row of the bank with this id in the list the shown screen holds. */
    private void tapBank(RecyclerView list, int bankId) throws InterruptedException {
        AvailableAccountsAdapter adapter = (AvailableAccountsAdapter) list.getAdapter();
        waitFor(() -> adapter.getItemCount() == 4);
        int row = 0;
        while (adapter.availableAccounts.getBanks().get(row).getId() != bankId) row++;
        list.scrollToPosition(row);
        int position = row;
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    private ConnectApsPinBaseFragment pinBasedCardForm() throws InterruptedException {
        open(R.id.walletFragment, R.id.walletFragment);
        ConnectAccountsFragment banks = open(R.id.actionWalletToConnectAccounts, R.id.connectAccountsFragment);
        tapBank(banks.recyclerView, 3);
        assertDestination(R.id.connectApsPinBaseFragment);
        ConnectApsPinBaseFragment form = (ConnectApsPinBaseFragment) shown();
        form.binding.cardDetails.getCardExpirationDateInput().setText("1230");
        form.binding.cardDetails.getCardCvvNumberInput().setText("4321");
        form.binding.tieConnectAccountCardHolderName.setText("Ahmad Karimi");
        return form;
    }

    @Test
    public void pinBasedCardConnectsAndGoesBackToTheWalletWithIt() throws Exception {
        ConnectApsPinBaseFragment form = pinBasedCardForm();
        form.binding.cardDetails.getCardNumberInput().setText("6037990000000001");
        form.binding.btnConnectAccountGo.performClick();
        assertDestination(R.id.walletFragment);
        waitFor(() -> activity.viewModel.accountList.getValue().getAccounts().size() == 3);
        assertEquals("6037990000000001", activity.viewModel.accountList.getValue().getAccounts().get(2).getAccountNo());
    }

    @Test
    public void cardOfAnotherBankIsRefusedBeforeAnythingIsSent() throws Exception {
        ConnectApsPinBaseFragment form = pinBasedCardForm();
        form.binding.cardDetails.getCardNumberInput().setText("6274120000000001");
        form.binding.btnConnectAccountGo.performClick();
        assertEquals(activity.getString(R.string._invalid_bank_card, "Example Bank"), sheet(FailureSheet.class).buttonText);
        assertEquals(R.id.connectApsPinBaseFragment, nav.getCurrentDestination().getId());
    }

    @Test
    public void walletBanksLeadToConnectingOrCreatingAWallet() throws Exception {
        open(R.id.walletFragment, R.id.walletFragment);
        ConnectAccountsFragment connect = open(R.id.actionWalletToConnectAccounts, R.id.connectAccountsFragment);
        tapBank(connect.recyclerView, 2);
        assertDestination(R.id.connectMPaisaFragment);
        nav.popBackStack(R.id.walletFragment, false);
        CreateAccountFragment create = open(R.id.actionWalletToCreateAccount, R.id.createAccountFragment);
        tapBank(create.recyclerView, 2);
        assertDestination(R.id.createSingleAccountFragment);
    }
}

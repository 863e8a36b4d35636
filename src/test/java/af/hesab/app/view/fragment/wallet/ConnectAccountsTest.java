package af.hesab.app.view.fragment.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
        waitFor(() -> activity.viewModel.accountList.getValue().getAccounts().size() == 4);
        assertEquals("6037990000000001", activity.viewModel.accountList.getValue().getAccounts().get(3).getAccountNo());
    }

    @Test
    public void cardOfAnotherBankIsRefusedBeforeAnythingIsSent() throws Exception {
        ConnectApsPinBaseFragment form = pinBasedCardForm();
        form.binding.cardDetails.getCardNumberInput().setText("6274120000000001");
        form.binding.btnConnectAccountGo.performClick();
        assertEquals(activity.getString(R.string._invalid_bank_card, "Example Bank"), sheet(FailureSheet.class).buttonText);
        assertEquals(R.id.connectApsPinBaseFragment, nav.getCurrentDestination().getId());
    }

    /** From the wallet screen: the M-Paisa connect form, with NUMBER, PIN 2468 and the account type at POSITION. */
    private ConnectMPaisaFragment mPaisaForm(String number, int position) throws Exception {
        open(R.id.walletFragment, R.id.walletFragment);
        ConnectAccountsFragment connect = open(R.id.actionWalletToConnectAccounts, R.id.connectAccountsFragment);
        tapBank(connect.recyclerView, 2);
        assertDestination(R.id.connectMPaisaFragment);
        ConnectMPaisaFragment mPaisa = (ConnectMPaisaFragment) shown();
        mPaisa.inputOne.setText(number);
        mPaisa.inputTwo.setText("2468");
        mPaisa.typeDropdown.getOnItemClickListener().onItemClick(null, null, position, position);
        return mPaisa;
    }

    @Test
    public void walletBanksConnectOrCreateAWallet() throws Exception {
        mPaisaForm("0791234567", 0).submitButton.performClick();
        assertDestination(R.id.walletFragment);
        assertEquals(2, server.store.find("accounts", "account_no", "0791234567").get("bank_id").getAsInt());

        createMPaisaWallet("0791234568");
        waitFor(() -> server.store.find("accounts", "account_no", "791234568") != null);
    }

    @Test
    public void enterpriseMPaisaAccountSendsItsLogin() throws Exception {
        ConnectMPaisaFragment mPaisa = mPaisaForm("0791234569", 1);
        mPaisa.inputThree.setText("secret");
        mPaisa.inputFour.setText("karimi-co");
        mPaisa.submitButton.performClick();
        assertDestination(R.id.walletFragment);
        assertEquals("karimi-co", server.store.find("accounts", "account_no", "0791234569").get("login_id").getAsString());
    }

    /** The card form's answer, arriving after the activity was recreated, finds the old screen detached and is dropped. */
    @Test
    public void cardConnectAnsweredAfterTheScreenWasRecreated() throws Exception {
        open(R.id.walletFragment, R.id.walletFragment);
        ConnectAccountsFragment banks = open(R.id.actionWalletToConnectAccounts, R.id.connectAccountsFragment);
        tapBank(banks.recyclerView, 4);
        assertDestination(R.id.connectAPSFragment);
        ConnectAPSFragment form = (ConnectAPSFragment) shown();
        form.binding.cardDetails.getCardNumberInput().setText("6274120000000009");
        form.binding.cardDetails.getCardExpirationDateInput().setText("1230");
        form.binding.cardDetails.getCardCvvNumberInput().setText("432");
        form.binding.tieConnectAccountCardHolderName.setText("Ahmad Karimi");
        server.latency = 1000;
        form.binding.btnConnectAccountGo.performClick();
        activity.recreate();
        waitFor(() -> server.store.find("accounts", "account_no", "6274120000000009") != null);
        Thread.sleep(500);
        waitFor(() -> form.getActivity() == null);
    }

    /** From the wallet screen: the M-Paisa form of "Create an account", filled for Ahmad Karimi with NUMBER and submitted. */
    private void createMPaisaWallet(String number) throws Exception {
        CreateAccountFragment create = open(R.id.actionWalletToCreateAccount, R.id.createAccountFragment);
        tapBank(create.recyclerView, 2);
        assertDestination(R.id.createSingleAccountFragment);
        CreateSingleAccountFragment form = (CreateSingleAccountFragment) shown();
        form.nameInput.setText(number);
        form.numberInput.setText("Ahmad Karimi");
        form.ibanInput.setText("Karim");
        form.branchInput.setText("12345678");
        form.amountInput.setText("1990-01-01");
        form.accountTypeGroup.check(R.id.rbCreateAccountGenderMale);
        form.submitButton.performClick();
    }

    /** A ten-digit account number beyond the request's int is refused on the form. */
    @Test
    public void accountNumberBeyondTheIntRangeIsRefused() throws Exception {
        open(R.id.walletFragment, R.id.walletFragment);
        createMPaisaWallet("9791234568");
        assertDestination(R.id.createSingleAccountFragment);
        assertNull(server.store.find("accounts", "account_no", "9791234568"));
    }
}

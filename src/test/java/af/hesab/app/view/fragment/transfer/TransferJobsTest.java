package af.hesab.app.view.fragment.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.MainActivity;
import af.hesab.app.R;
import af.hesab.app.view.fragment.QRScannerFragment;
import af.hesab.app.view.fragment.SignedInApp;
import af.hesab.app.view.fragment.wallet.AssignQRFragment;

import android.Manifest;
import android.content.Context;
import android.view.View;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.dialogs.CardPaymentDialog;
import app.dialogs.CardSwipeDialog;
import app.dialogs.FailureSheet;
import app.dialogs.LoadingSheet;
import app.dialogs.OtpDialog;
import app.common.util.PreferenceStore;
import app.network2.HesabApiFactory;
import app.payment.device.AudioJackCardReader;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.awt.image.BufferedImage;

import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.WalletServer;

/** Transfers, the QR scanner and what it opens, driven through the app from MainActivity against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransferJobsTest {
    private WalletServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Before
    public void startServer() throws Exception {
        server = WalletServer.start(0);
        System.setProperty(HesabApiFactory.BASE_URL_PROPERTY, server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(HesabApiFactory.BASE_URL_PROPERTY);
    }

    /**
     * Signs in as LoginFragment does (code from the stand-in's log), then starts the app and waits for
     * the splash to load the config and accounts (the main screen is not in the build yet).
     */
    private void startAs(String phone) throws Exception {
        SignedInApp.signIn(context, phone);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.viewModel.accountList.getValue() != null);
    }

    private NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment_container);
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private double balance(String accountNo) {
        return server.store.find("accounts", "account_no", accountNo).get("balance").getAsDouble();
    }

    private FailureSheet failure(String message) {
        for (Fragment f : activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof FailureSheet && message.equals(((FailureSheet) f).buttonText)) return (FailureSheet) f;
        }
        return null;
    }

    /** Fills the amount, moves on to the receiver's number and submits it. */
    private TransferFragment transfer(String amount, String receiver) throws Exception {
        nav().navigate(R.id.transferFragment);
        waitFor(() -> screen() instanceof TransferFragment && ((TransferFragment) screen()).account != null);
        TransferFragment fragment = (TransferFragment) screen();
        fragment.amountEditText.setText(amount);
        fragment.transferButton.performClick();
        assertEquals(1, fragment.currentStep);
        fragment.accountNumberEditText.setText(receiver);
        fragment.transferButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** The stand-in's reply (16, what was sent) is shown as a toast and the main screen comes back. */
    @Test
    public void transferToAPhoneMovesBothBalancesAfterThePin() throws Exception {
        startAs("700000001");
        TransferFragment fragment = transfer("150", "700000002");
        fragment.memoDialog.findViewById(R.id.btnDialogProceed).performClick();
        CardPaymentDialog pin = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        pin.otpView.setText("1234");
        waitFor(() -> balance("1000000002") == 1650.0);
        assertEquals(4850.0, balance("1000000001"), 0);
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.mainFragment);
        assertEquals("Sent 150 AFN to Mariam Ahmadi (1000000002).", SignedInApp.lastToast());
    }

    @Test
    public void wrongPinShowsTheServersRefusalAndMovesNothing() throws Exception {
        startAs("700000001");
        TransferFragment fragment = transfer("150", "700000002");
        fragment.memoDialog.findViewById(R.id.btnDialogProceed).performClick();
        ((CardPaymentDialog) ShadowDialog.getLatestDialog()).otpView.setText("9999");
        waitFor(() -> failure("Wrong PIN.") != null);
        assertEquals(5000.0, balance("1000000001"), 0);
    }

    @Test
    public void transferOverTheLimitIsRefusedBeforeAnyRequest() throws Exception {
        server.store.find("accounts", "account_no", "1000000001").addProperty("balance", 90000.0);
        startAs("700000001");
        TransferFragment fragment = transfer("60000", "700000002");
        String message = String.format(java.util.Locale.getDefault(), activity.getString(R.string.amount_not_in_range_float), 10f, 50000f);
        waitFor(() -> failure(message) != null);
        assertNull(fragment.memoDialog);
        assertEquals(1500.0, balance("1000000002"), 0);
    }

    /** Opens the scanner for payType and hands its result handler a decoded text, as the camera view does. */
    private void scan(int payType, String text) throws Exception {
        Bundle args = new Bundle();
        args.putInt("payType", payType);
        nav().navigate(R.id.qrScannerFragment, args);
        waitFor(() -> screen() instanceof QRScannerFragment);
        ((QRScannerFragment) screen()).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void merchantQrIsPaidFromTheScanner() throws Exception {
        startAs("700000001");
        payScannedQr("*3:1000000002*4:0*5:Mariam Shop*6:1*7:", "Mariam Shop", "1234");
        waitFor(() -> balance("1000000002") == 1700.0);
        assertEquals(4800.0, balance("1000000001"), 0);
    }

    /** A scanned text without the QR's fields brings the main screen back instead of crashing the form. */
    @Test
    public void scannedTextWithoutTheQrFieldsGoesBackToTheMainScreen() throws Exception {
        startAs("700000001");
        scan(4, "hello");
        waitFor(() -> nav().getCurrentDestination().getId() == R.id.mainFragment);
    }

    /** User 1's wallet card QR (the PNG the wallet's QR dialog loads), scanned by 700000002 in transfer by QR, pays user 1's account. */
    @Test
    public void walletCardQrIsPaidByTransferByQr() throws Exception {
        startAs("700000002");
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.getUrl() + "api/getQrCode/1")
                .header("Authorization", "Bearer " + server.store.issueToken(server.store.userByPhone("700000001")))
                .header("key", new PreferenceStore(context).getEncryptedPayload()).build();
        BufferedImage png;
        try (okhttp3.Response reply = new okhttp3.OkHttpClient().newCall(request).execute()) {
            png = ImageIO.read(reply.body().byteStream());
        }
        int[] pixels = png.getRGB(0, 0, png.getWidth(), png.getHeight(), null, 0, png.getWidth());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(png.getWidth(), png.getHeight(), pixels)))).getText();
        payScannedQr(text, "Ahmad Karimi", "1111");
        waitFor(() -> balance("1000000001") == 5200.0);
        assertEquals(1300.0, balance("1000000002"), 0);
    }

    /** The transfer screen's scanner reads TEXT; the transfer-by-QR form it opens, titled with the payee, pays 200 with the PIN. */
    private void payScannedQr(String text, String payee, String pin) throws Exception {
        scan(4, text);
        waitFor(() -> screen() instanceof TransferByQrFragment && ((TransferByQrFragment) screen()).account != null);
        TransferByQrFragment fragment = (TransferByQrFragment) screen();
        assertEquals(payee, fragment.binding.titleView.getText().toString());
        fragment.amountEditText.setText("200");
        fragment.confirmButton.performClick();
        ((CardPaymentDialog) ShadowDialog.getLatestDialog()).otpView.setText(pin);
    }

    @Test
    public void agentAssignsAQrWithTheCodeFromTheLog() throws Exception {
        assignStickerTo("700000001");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof OtpDialog);
        ((OtpDialog) ShadowDialog.getLatestDialog()).binding.tilConfirmDialogPin.setText(SignedInApp.lastCode("QR assignment code"));
        waitFor(() -> WalletServer.LOG.contains("QR STICKER-0001 assigned to 700000001"));
    }

    /** A phone the check refuses gets its error sheet and no "Please wait" sheet that stays for good. */
    @Test
    public void invalidPhoneForTheQrShowsTheErrorWithoutAWaitSheet() throws Exception {
        AssignQRFragment fragment = assignStickerTo("12345");
        waitFor(() -> failure(activity.getString(R.string.invalid_number_entered)) != null);
        assertTrue(fragment.getParentFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingSheet));
    }

    /** The agent 700000002 scans the sticker STICKER-0001 and confirms it for PHONE on the assign-QR form. */
    private AssignQRFragment assignStickerTo(String phone) throws Exception {
        startAs("700000002");
        scan(5, "STICKER-0001");
        waitFor(() -> screen() instanceof AssignQRFragment);
        AssignQRFragment fragment = (AssignQRFragment) screen();
        fragment.binding.tiePaymentFragNumber.setText(phone);
        fragment.binding.btnAssignQrConfirm.performClick();
        return fragment;
    }

    /** The card-swipe pseudo account: the stand-in reader is plugged into the swipe dialog and a card is swiped. */
    private CardSwipeDialog swipeCard(String track) throws Exception {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE);
        nav().navigate(R.id.transferFragment);
        waitFor(() -> screen() instanceof TransferFragment && ((TransferFragment) screen()).account != null);
        TransferFragment fragment = (TransferFragment) screen();
        int swipe = fragment.accounts.size() - 1;
        fragment.binding.walletSelector.getOnItemClickListener().onItemClick(null, null, swipe, swipe);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1001, fragment.account.getAccountId());
        fragment.amountEditText.setText("300");
        fragment.transferButton.performClick();
        fragment.accountNumberEditText.setText("700000002");
        fragment.transferButton.performClick();
        fragment.memoDialog.findViewById(R.id.btnDialogProceed).performClick();
        CardSwipeDialog dialog = (CardSwipeDialog) ShadowDialog.getLatestDialog();
        AudioJackCardReader reader = new AudioJackCardReader(context, dialog.swipeDevice);
        reader.plugIn();
        waitFor(() -> dialog.swipeDevice.lastResult != null);
        reader.swipe(track);
        shadowOf(Looper.getMainLooper()).idle();
        reader.unplug();
        return dialog;
    }

    @Test
    public void swipedCardAndPinPayTheTransferThroughMPos() throws Exception {
        startAs("700000001");
        CardSwipeDialog dialog = swipeCard("B4111111111111111^DOE/JOHN^30121010000000000000?;4111111111111112=30121010000000000000?");
        assertEquals(View.VISIBLE, dialog.pinView.getVisibility());
        // The dialog window wraps its content; the status and the PIN field get a usable width
        int half = context.getResources().getDisplayMetrics().widthPixels / 2;
        assertTrue(dialog.binding.tvSwipeCardStatus.getWidth() > half && dialog.pinView.getWidth() > half);
        assertEquals("4111111111111112=30121010000000000000 DOE/JOHN 3012", dialog.pendingAmount + " " + dialog.pendingMessage + " " + dialog.pendingStatus);
        dialog.pinView.setText("1234");
        waitFor(() -> balance("1000000002") == 1800.0);
        assertEquals(5000.0, balance("1000000001"), 0);
    }

    @Test
    public void expiredCardIsRefused() throws Exception {
        assertSwipeRefused("B4111111111111111^DOE/JOHN^20011010000000000000?;4111111111111111=20011010000000000000?", "Card Expired.");
    }

    @Test
    public void cardWithoutTrack2IsSwipedAgain() throws Exception {
        assertSwipeRefused("B4111111111111111^DOE/JOHN^30121010000000000000?", context.getString(R.string.swipe_again));
    }

    @Test
    public void partlyReadTrack2IsSwipedAgain() throws Exception {
        assertSwipeRefused("B4111111111111111^DOE/JOHN^30121010000000000000?;4111111111111112=3012", context.getString(R.string.swipe_again));
    }

    /** The signed-in 700000001 swipes TRACK: the dialog shows TOAST and no PIN field. */
    private void assertSwipeRefused(String track, String toast) throws Exception {
        startAs("700000001");
        CardSwipeDialog dialog = swipeCard(track);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.pinView.getVisibility() != View.VISIBLE);
    }
}

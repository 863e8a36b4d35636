package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.R;
import af.hesab.app.mapSelector.LocationPickerActivity;
import af.hesab.app.view.fragment.fenneRen.AddStoreFragment;
import af.hesab.app.view.fragment.fenneRen.FenneRenCategoryFragment;
import af.hesab.app.view.fragment.fenneRen.FenneRenFragment;
import af.hesab.app.view.fragment.fenneRen.PaySingleStoreFragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.text.InputFilter;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.CardPaymentDialog;

import com.google.zxing.BarcodeFormat;
import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Paying a store from its category, a merchant QR and a cash-out QR. */
@RunWith(RobolectricTestRunner.class)
public class StoresTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    private Fragment screen() {
        return app.activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void tapRow(RecyclerView list, int position) {
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The amount, then the PIN in the payment dialog. */
    private void pay(PaySingleStoreFragment screen, String amount, String pin) throws Exception {
        screen.binding.tiePaymentFragAmount.setText(amount);
        screen.binding.btnPaymentFragNext.performClick();
        CardPaymentDialog dialog = (CardPaymentDialog) ShadowDialog.getLatestDialog();
        dialog.otpView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        dialog.otpView.setText(pin);
        app.settle();
    }

    /** The category screen's scan item with the camera allowed, then a decoded text at the scanner. */
    private PaySingleStoreFragment scanAtStores(String text) throws Exception {
        FenneRenCategoryFragment categories = app.open("700000001", R.id.fenneRenCategoryFragment, null);
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        categories.binding.tbFenneRenCategoryActionBar.getMenu().performIdentifierAction(R.id.menu_item_stores_scan, 0);
        app.settle();
        ((QRScannerFragment) screen()).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        app.settle();
        return (PaySingleStoreFragment) screen();
    }

    @Test
    public void storeOfACategoryIsPaidOnItsAccountOfThePayersBank() throws Exception {
        FenneRenCategoryFragment categories = app.open("700000001", R.id.fenneRenCategoryFragment, null);
        tapRow(categories.binding.rvPayBillsVendorsList, 0);
        app.settle();
        FenneRenFragment stores = (FenneRenFragment) screen();
        assertEquals("Groceries", stores.binding.titleView.getText().toString());
        tapRow(stores.binding.vendorsList, 0);
        app.settle();
        PaySingleStoreFragment screen = (PaySingleStoreFragment) screen();
        assertEquals("Example Grocery", screen.binding.includeHeader.actionbarTitle.getText().toString());
        pay(screen, "250", "1234");
        assertEquals(4750.0, app.balance(1), 0);
        assertEquals(250.0, app.balance(301), 0);
    }

    @Test
    public void merchantQrIsPaidAfterTheRouterAndCurrencyChecks() throws Exception {
        PaySingleStoreFragment screen = scanAtStores("*3:1000000003*4:1307100*5:Example Grocery*6:971*7:");
        assertEquals("Example Grocery", screen.binding.includeHeader.actionbarTitle.getText().toString());
        pay(screen, "120", "1234");
        assertEquals(4880.0, app.balance(1), 0);
        assertEquals(120.0, app.balance(301), 0);
    }

    private void merchantQrIsRefused(String qr, String merchant) throws Exception {
        PaySingleStoreFragment screen = scanAtStores(qr);
        screen.binding.tiePaymentFragAmount.setText("120");
        screen.binding.btnPaymentFragNext.performClick();
        app.settle();
        assertEquals(screen.getString(R.string._merchant_not_support_selected_bank, merchant, "ExampleWallet"), SignedInApp.failure(screen));
        assertEquals(5000.0, app.balance(1), 0);
    }

    @Test
    public void merchantQrOfAnotherBankIsRefused() throws Exception {
        merchantQrIsRefused("*3:2000000004*4:900402*5:Example Pharmacy*6:971*7:", "Example Pharmacy");
    }

    @Test
    public void merchantQrWithAnUnknownBankReferenceIsRefused() throws Exception {
        merchantQrIsRefused("*3:1000000003*4:123456*5:Example Grocery*6:971*7:", "Example Grocery");
    }

    /** The main screen's scan button asks for the camera; once allowed, a store's QR opens its payment. */
    @Test
    public void mainScreensScanAfterTheCameraIsAllowedPaysTheStore() throws Exception {
        MainFragment main = app.open("700000001", R.id.mainFragment, null);
        main.binding.fabMainFragmentScan.performClick();
        Intent request = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the system's answer, which the activity passes on to the fragment that asked
        shadowOf(app.activity).receiveResult(request, Activity.RESULT_OK, new Intent(PackageManager.ACTION_REQUEST_PERMISSIONS)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[]{Manifest.permission.CAMERA})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_GRANTED}));
        app.settle();
        ((QRScannerFragment) screen()).handleResult(new Result("*3:1000000003*4:1307100*5:Example Grocery*6:971*7:", null, null, BarcodeFormat.QR_CODE));
        app.settle();
        PaySingleStoreFragment screen = (PaySingleStoreFragment) screen();
        assertEquals("Example Grocery", screen.binding.includeHeader.actionbarTitle.getText().toString());
        pay(screen, "120", "1234");
        assertEquals(120.0, app.balance(301), 0);
    }

    private PaySingleStoreFragment scan(int payType, String text) throws Exception {
        app.open("700000001", R.id.mainFragment, null);
        android.os.Bundle args = new android.os.Bundle();
        args.putInt("payType", payType);
        app.nav.navigate(R.id.qrScannerFragment, args);
        app.settle();
        ((QRScannerFragment) screen()).handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        app.settle();
        return (PaySingleStoreFragment) screen();
    }

    @Test
    public void scannedAccountIsPaidOnItsAccountOfThePayersBank() throws Exception {
        PaySingleStoreFragment screen = scan(6, "*3:1000000002*4:1307100*5:Mariam Ahmadi*6:971*7:");
        assertEquals(screen.getString(R.string.cash_out), screen.binding.includeHeader.actionbarTitle.getText().toString());
        pay(screen, "100", "1234");
        assertEquals(4900.0, app.balance(1), 0);
        assertEquals(1600.0, app.balance(3), 0);
    }

    @Test
    public void cashOutQrPaysTheAgentsAccount() throws Exception {
        PaySingleStoreFragment screen = scan(2, "*3:1000000002*4:1307100*5:Mariam Ahmadi*6:971*7:");
        pay(screen, "300", "1234");
        assertEquals(4700.0, app.balance(1), 0);
        assertEquals(1800.0, app.balance(3), 0);
        assertTrue(app.server.store.list("transactions").stream().anyMatch(t -> t.get("transaction_type").getAsString().equals("Cash out")));
    }

    /** The picked file goes through the gallery result and the crop screen back to the form. */
    private void photo(AddStoreFragment screen, android.view.View button, String name) throws Exception {
        File file = new File(app.context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        button.performClick();
        Intent gallery = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        shadowOf(app.activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(app.activity).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    @Test
    public void storeIsRegisteredWithItsPhotosAndTheLocationFromThePicker() throws Exception {
        FenneRenCategoryFragment categories = app.open("700000001", R.id.fenneRenCategoryFragment, null);
        shadowOf(app.activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        categories.binding.addStore.performClick();
        app.settle();
        AddStoreFragment screen = (AddStoreFragment) screen();
        screen.binding.englishNameInput.setText("Corner Bakery");
        screen.binding.pashtoNameInput.setText("Corner Bakery ps");
        screen.binding.dariNameInput.setText("Corner Bakery dr");
        screen.binding.addressInput.setText("Kabul, Street 4");
        screen.binding.businessSelector.getOnItemClickListener().onItemClick(null, null, 1, 1);

        screen.binding.selectLocationButton.performClick();
        Intent pick = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        LocationPickerActivity picker = Robolectric.buildActivity(LocationPickerActivity.class, pick).setup().get();
        Location here = new Location("gps");
        here.setLatitude(34.53);
        here.setLongitude(69.17);
        picker.locationHelper.onLocationChanged(here);
        for (int i = 0; i < 30 && picker.addressInput.getText().length() == 0; i++) app.settle();
        assertEquals("Point 34.53,69.17, Kabul, Afghanistan", picker.addressInput.getText().toString());
        picker.selectLocationButton.performClick();
        shadowOf(app.activity).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        photo(screen, screen.binding.streetPhotoButton, "street.png");
        photo(screen, screen.binding.insidePhotoButton, "inside.png");
        screen.binding.submitButton.performClick();
        app.settle();
        List<JsonObject> stores = app.server.store.list("registered_stores");
        assertEquals(1, stores.size());
        assertEquals("Corner Bakery", stores.get(0).get("business_name_en").getAsString());
        assertEquals("102", stores.get(0).get("business_category_id").getAsString());
        assertEquals("34.53", stores.get(0).get("gps_lat").getAsString());
        assertTrue(stores.get(0).get("front_photo_bytes").getAsInt() > 0);
    }
}

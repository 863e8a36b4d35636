package af.hesab.app.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import af.hesab.app.R;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The province and district dropdowns and a passport image's name on its button. */
@RunWith(RobolectricTestRunner.class)
public class EmploymentFormFragmentTest {
    private SignedInApp app;

    @Before
    public void start() throws Exception {
        app = new SignedInApp();
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void aProvinceFillsItsDistrictsAndAPassportImageNamesItsButton() throws Exception {
        EmploymentFormFragment screen = app.open("700000001", R.id.employmentFormFragment, null);
        assertEquals(34, screen.binding.firstDropdown.getAdapter().getCount());
        screen.binding.firstDropdown.getOnItemClickListener().onItemClick(null, null, 0, 0);
        assertEquals(screen.districts.size(), screen.binding.secondDropdown.getAdapter().getCount());
        assertEquals("Kabul", screen.districts.get(0).getName());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        screen.binding.firstButton.performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app.activity).getNextStartedActivityForResult().intent.getAction());
        File image = new File(app.context.getCacheDir(), "passport.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.onActivityResult(1012, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        ShadowActivity.IntentForResult crop = shadowOf(app.activity).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        assertEquals(String.valueOf(shadowOf(cropper).getResultIntent().getExtras()), Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        screen.onActivityResult(69, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(screen.binding.firstButton.getText().toString(), screen.binding.firstButton.getText().toString().startsWith("Passport_"));
    }
}

package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Stand-in for uCrop's crop screen (uCrop is not served). With no user to drag a frame, it crops the
 * input image to the centre of the aspect ratio selected by default (the whole image when none is
 * given), writes it to the output Uri in the requested format and returns RESULT_OK with the output
 * Uri; a failure returns RESULT_ERROR with the Throwable, as uCrop does.
 */
public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Uri input = extras.getParcelable("com.yalantis.ucrop.InputUri");
        Uri output = extras.getParcelable("com.yalantis.ucrop.OutputUri");
        try (InputStream in = getContentResolver().openInputStream(input);
             OutputStream out = getContentResolver().openOutputStream(output)) {
            Bitmap image = BitmapFactory.decodeStream(in);
            int width = image.getWidth(), height = image.getHeight();
            ArrayList<AspectRatio> ratios = extras.getParcelableArrayList("com.yalantis.ucrop.AspectRatioOptions");
            if (ratios != null && !ratios.isEmpty()) {
                AspectRatio ratio = ratios.get(extras.getInt("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0));
                float wanted = ratio.getAspectRatioX() / ratio.getAspectRatioY();
                if (width > height * wanted) width = Math.round(height * wanted);
                else height = Math.round(width / wanted);
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            String format = extras.getString("com.yalantis.ucrop.CompressionFormatName", Bitmap.CompressFormat.JPEG.name());
            cropped.compress(Bitmap.CompressFormat.valueOf(format), extras.getInt("com.yalantis.ucrop.CompressionQuality", 90), out);
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}

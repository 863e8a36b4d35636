// Stand-in for the document SDK's camera screen (a device camera can't run here): it "takes" a photo of a
// generated document (an ID-card-shaped light card on a dark background, or a passport page when the
// options ask for one), saves it as a JPEG and returns result 1 with the file path in "imageUrl".
package com.norrilin.acuantcamera.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class NorrilinCameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraOptions options = (CameraOptions) getIntent().getSerializableExtra("cameraOptions");
        boolean passport = options != null && options.isPassport;
        Bitmap photo = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.rgb(30, 30, 30));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(200, 210, 220));
        int width = 1300, height = passport ? 915 : 818;
        canvas.drawRect(150, 150, 150 + width, 150 + height, paint);
        paint.setColor(Color.rgb(60, 60, 90));
        canvas.drawRect(220, 250, 520, 650, paint);
        File file = new File(getCacheDir(), "document_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(1, new Intent().putExtra("imageUrl", file.getAbsolutePath()));
        finish();
    }
}

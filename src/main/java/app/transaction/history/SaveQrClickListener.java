package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import java.io.File;

/**
 * Saves the receipt as a PNG under Pictures/<app name> on external storage, named from the
 * transaction id, for example HPT-42.png for id 42.
 */
public final class SaveQrClickListener implements View.OnClickListener {
    public final QrCodeCallback owner;
    public final Bitmap bitmap;

    public SaveQrClickListener(QrCodeCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View view) {
        QrCodeCallback owner = this.owner;
        Bitmap finalBmp = this.bitmap;
        SingleTransactionFragment fragment = owner.fragment;
        int defaultValue = SingleTransactionFragment.DEFAULT_VALUE;

        // When this check fails, nothing is written on this click.
        if (i.h.c.a.a(fragment.u0(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            try {
                File customDirectory = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + File.separator + fragment.u0().getResources().getString(R.string.app_name));
                if (!customDirectory.exists()) {
                    customDirectory.mkdirs();
                }
                File file = new File(customDirectory.getPath() + File.separator + "HPT-" + fragment.transaction.getId() + ".png");
                // An existing file for the same transaction id is reused rather than given a new
                // name.
                if (!file.exists()) {
                    file.createNewFile();
                }

                ReceiptBitmapSaver saver = new ReceiptBitmapSaver(file, finalBmp);

                // The write happens inside the stream, so its errors never reach the catch below.
                // Only failures while preparing the directory and file show the toast.
                new l.b.a.f.e.c.d_2<>(saver).g(l.b.a.g.a.b_3).c(l.b.a.a.a.b.a())
                        .d(new ReceiptSavedConsumer(fragment, file), l.b.a.f.b.a.d_5, l.b.a.f.b.a.b);
            } catch (Exception e) {
                e.printStackTrace();
                // Some error occurred while saving
                AppUtils.showToastTop(fragment.u0(), "Error Saving QR Code locally!", Toast.LENGTH_SHORT);
            }
        } else {
            // 1006: request code of the storage permission request
            fragment.s0(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1006);
        }
    }
}

/*
 * Click handler that stores a QR drawable as a PNG under a Pictures subfolder named after the app.
 * The file name comes from the account's bank name and account number. With permission granted, it
 * prepares the folder and file, then runs BitmapSaveTask and reports success through
 * QrSaveResultListener. Without permission it only requests it, using code 1006.
 */
package app.view.listener.wallet;

import af.hesab.app.R;
import af.hesab.app.model.Account;
import af.hesab.app.view.fragment.wallet.WalletFragment;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;

import app.util.AppUtils;

import java.io.File;

public final class SaveQrClickListener implements View.OnClickListener {
    public final QrCodeTarget fragmentHolder;
    public final Drawable qrDrawable;
    public final Account account;

    public SaveQrClickListener(QrCodeTarget fragmentHolder, Drawable qrDrawable, Account account) {
        this.fragmentHolder = fragmentHolder;
        this.qrDrawable = qrDrawable;
        this.account = account;
    }

    @Override
    public void onClick(View view) {
        // The fragment is read from the holder at click time, not at construction.
        WalletFragment fragment = fragmentHolder.fragment;
        // For example, bank name "Bank" and account number "1001" give Bank-1001.png.
        String fileName = account.getBankName() + "-" + account.getAccountNo();
        // Saving needs storage permission; otherwise it is requested first
        if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            try {
                // The path is the external storage root, then Pictures, then the app name taken
                // from resources.
                File directory = new File(Environment.getExternalStorageDirectory(),
                        Environment.DIRECTORY_PICTURES + File.separator
                                + fragment.resources.getString(R.string.app_name));
                if (!directory.exists()) {
                    // If the folder cannot be created, createNewFile throws IOException, which the
                    // catch below handles.
                    directory.mkdirs();
                }
                File file = new File(directory.getPath() + File.separator + fileName + ".png");
                // An existing file is kept, and the save overwrites it, so saving the same account
                // again replaces the earlier image.
                if (!file.exists()) {
                    file.createNewFile();
                }
                BitmapSaveTask task = new BitmapSaveTask(qrDrawable, file);
                // Write the image off the main thread and report back on the main thread
                io.reactivex.rxjava3.core.Observable.fromCallable(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new QrSaveResultListener(fragment, file), throwable -> {
                            // A failed write shows the same toast instead of reaching RxJava's error handler.
                            if (fragment.getContext() != null)
                                AppUtils.showToastTop(fragment.getContext(), "Error Saving QR Code locally!", 0);
                        });
            } catch (Exception e) {
                // Only errors raised while preparing the folder or file land here; errors during
                // the write go to the subscriber's error handler instead.
                e.printStackTrace();
                AppUtils.showToastTop(fragment.requireContext(), "Error Saving QR Code locally!", 0);
            }
        } else {
            // The grant comes back through the fragment's permission callback with request code
            // 1006; this click does not save again.
            fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1006);
        }
    }
}

/*
 * Saves the receipt bitmap as a PNG in a subfolder named after the app under the external Pictures
 * folder, but only once write-storage permission has been granted. The click checks the
 * permission, creates the folder and an empty file named after the transaction id, then writes the
 * bitmap off the main thread through ReceiptBitmapSaver. The outcome is reported on the main
 * thread through SaveReceiptResultConsumer or an error toast. Without the permission, it requests
 * it and saves nothing on this click.
 */
package app.transaction.history;

import af.hesab.app.R;
import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import app.util.AppUtils;

import java.io.File;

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

        // 0 is PackageManager.PERMISSION_GRANTED; any other result takes the permission-request
        // branch.
        if (androidx.core.content.ContextCompat.checkSelfPermission(fragment.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            try {
                // The path is the external storage root, then Pictures, then the app_name string,
                // so every receipt lands in one app folder.
                File customDirectory = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES + File.separator + fragment.requireContext().getResources().getString(R.string.app_name));
                if (!customDirectory.exists()) {
                    // mkdirs also creates missing parents. Its result is not checked, so a failure
                    // shows up as an IOException from createNewFile, which the catch turns into
                    // the error toast.
                    customDirectory.mkdirs();
                }
                // For transaction id 42 the file is HPT-42.png. An existing file of that name is
                // kept, so saving the same receipt again targets the same file.
                File file = new File(customDirectory.getPath() + File.separator + "HPT-" + fragment.transaction.getId() + ".png");
                if (!file.exists()) {
                    file.createNewFile();
                }

                // The saver is the Callable that fromCallable runs on the io scheduler, keeping
                // disk writes off the main thread.
                ReceiptBitmapSaver saver = new ReceiptBitmapSaver(file, finalBmp);

                // The write happens inside the stream, so its errors never reach the catch below.
                // Write failures show the toast from the stream's error handler instead.
                io.reactivex.rxjava3.core.Observable.fromCallable(saver).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new SaveReceiptResultConsumer(fragment, file), new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                throwable.printStackTrace();
                                // getContext is used instead of requireContext because the
                                // fragment may have detached by the time the write fails; the
                                // toast is then skipped rather than throwing.
                                if (fragment.getContext() != null) {
                                    AppUtils.showToastTop(fragment.getContext(), "Error Saving QR Code locally!", Toast.LENGTH_SHORT);
                                }
                            }
                        }, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
            } catch (Exception e) {
                e.printStackTrace();
                // Some error occurred while saving
                AppUtils.showToastTop(fragment.requireContext(), "Error Saving QR Code locally!", Toast.LENGTH_SHORT);
            }
        } else {
            // 1006: request code of the storage permission request
            fragment.requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1006);
        }
    }
}

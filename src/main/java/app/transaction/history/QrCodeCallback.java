/*
 * Retrofit callback that receives a receipt image as a raw response body. When a body arrives, it
 * decodes the bytes to a Bitmap, shows it in the preview, hides the loading bar and reveals the
 * button group. Share and download are wired to ShareQrClickListener and SaveQrClickListener with
 * that same bitmap, and both reach the fragment through this callback. With no body, or on
 * failure, the progress dialog is closed; a failure also shows the error message.
 */
package app.transaction.history;

import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.Toast;

import app.databinding.AccountReceiptBaseBinding;

public class QrCodeCallback implements retrofit2.Callback<okhttp3.ResponseBody> {
    public final SingleTransactionFragment fragment;
    public final AccountReceiptBaseBinding views;
    public final androidx.appcompat.app.AlertDialog progressDialog;

    public QrCodeCallback(SingleTransactionFragment fragment, AccountReceiptBaseBinding views,
                          androidx.appcompat.app.AlertDialog progressDialog) {
        this.fragment = fragment;
        this.views = views;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(retrofit2.Call<okhttp3.ResponseBody> call, retrofit2.Response<okhttp3.ResponseBody> response) {
        Object body = response.body();
        if (body != null) {
            // decodeStream returns null when the bytes are not a decodable image.
            Bitmap receiptImage = BitmapFactory.
                    decodeStream(((okhttp3.ResponseBody) body).byteStream());
            views.ivPreview.setImageBitmap(receiptImage);
            views.pbLoading.setVisibility(View.INVISIBLE);
            views.groupButtons.setVisibility(View.VISIBLE);
            views.btnShare.setOnClickListener(new ShareQrClickListener(this, receiptImage));
            views.btnDownload.setOnClickListener(new SaveQrClickListener(this, receiptImage));
        } else {
            // A null body, as Retrofit gives for a non-2xx reply, only closes the dialog and shows
            // no message.
            progressDialog.dismiss();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<okhttp3.ResponseBody> call, Throwable e) {
        fragment.showErrorDialog(e.getLocalizedMessage(),
                Toast.LENGTH_SHORT);
        progressDialog.dismiss();
    }

}

/*
 * Shares the receipt bitmap. It inserts the image into MediaStore images with the title HPT-
 * followed by the transaction id, then opens a system chooser for an ACTION_SEND intent that
 * carries the returned content URI.
 */
package app.transaction.history;

import af.hesab.app.view.fragment.transactionHistory.SingleTransactionFragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.ByteArrayOutputStream;

public final class ShareQrClickListener implements View.OnClickListener {
    public final QrCodeCallback owner;
    public final Bitmap bitmap;

    public ShareQrClickListener(QrCodeCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final void onClick(View view) {
        QrCodeCallback owner = this.owner;
        Bitmap bitmap = this.bitmap;
        SingleTransactionFragment fragment = owner.fragment;

        int defaultValue = SingleTransactionFragment.DEFAULT_VALUE;

        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(fragment.requireActivity().getContentResolver(), bitmap,
                "HPT-" + fragment.transaction.getId(), null);
        // insertImage returns null when the image could not be stored; the click then ends without
        // any message.
        if (path == null) {
            return;
        }
        Uri imageUri = Uri.parse(path);
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        // A null chooser title lets the system use its default heading.
        fragment.startActivity(Intent.createChooser(share, null));
    }
}

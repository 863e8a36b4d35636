/*
 * Turns Android content and file URIs into local File objects and file names, and also supplies a
 * fixed list of field names and a blank-string check. getFile and getFileName query the content
 * resolver for the media DATA column, close the cursor in finally, and fall back to the URI's own
 * path.
 */
package app.common.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;

public class UriUtils {

    public static File getFile(Context context, Uri uri) {
        String filePath = null;
        if (null != uri) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                // For this authority, no query is made and the last path segment is used directly
                // as the file path.
                if ("com.google.android.apps.photos.content".equals(uri.getAuthority())) {
                    filePath = uri.getLastPathSegment();
                } else {
                    String[] projection = {MediaStore.Images.Media.DATA};
                    Cursor cursor = null;
                    try {
                        cursor = context.getContentResolver().query(uri, projection, null, null, null);
                        // A null or empty cursor leaves filePath null, so the method returns null.
                        if (cursor != null && cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                            filePath = cursor.getString(columnIndex);
                        }
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                filePath = uri.getPath();
            }

            // Remote URL paths are rejected. Null is therefore returned for them, for schemes
            // other than content and file, and for a null uri.
            if (null != filePath && !filePath.startsWith("http://") && !filePath.startsWith("https://")) {
                return new File(filePath);
            }
        }
        return null;
    }

    /**
     * A new array of 20 names is built on each call, so changes made by one caller never reach
     * another.
     */
    public static String[] getSensitiveFields() {
        return new String[]{"account_id", "account_no", "from_account_number", "from_account_id", "to_account_id", "to_account_number", "to_user_id", "bank_id", "balance", "pin", "bill_number", "amount", "cvv2", "otp", "rrn", "type", "telecome_id", "min_amount", "max_amount", "country_code"};
    }

    public static String getFileName(Context context, Uri uri) {
        // Only content URIs are queried. Other URIs, and content URIs whose cursor is empty, go
        // straight to the last segment of their own path.
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            final Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    int indexPath = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    // When there is no DATA column, the display name is used instead. A plain name
                    // such as "photo.jpg" passes through the parse and cut unchanged.
                    if (indexPath == -1)
                        indexPath = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    String path = cursor.getString(indexPath);
                    if (path == null) {
                        return null;
                    }
                    uri = Uri.parse(path);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

        }
        // Keeps the text after the last slash: /storage/emulated/0/DCIM/a.jpg gives a.jpg, and a
        // path with no slash is returned whole.
        String result = uri.getPath();
        int cut = result.lastIndexOf('/');
        if (cut != -1) {
            result = result.substring(cut + 1);
        }
        return result;
    }

    /**
     * Checks the String to see if it is either null, blank or equal to "null", "Null" or "NULL".
     *
     * @param value to be validated
     * @return true if the String is null, blank or equal to "null", "Null" or "NULL"
     */
    public static boolean isBlankOrNullString(String value) {
        if (value == null) {
            return true;
        } else {
            // Whitespace-only strings count as blank via trim, but other casings such as "nULL",
            // or "null" with surrounding spaces, do not match.
            return value.equals("null") || value.trim().equals("") || value.equals("Null") || value.equals("NULL");
        }
    }
}

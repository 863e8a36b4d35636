/*
 * Resolves white-label text and colors for the UI, preferring runtime values in
 * WhiteLabelStrings.strings over bundled resources. getString falls back to the key's resource id,
 * and getColor parses a color string or returns the caller's default. The two theme helpers pick
 * the dark or light color key from the night-mode bits of the current configuration, then call
 * getColor. hexToBinary is a standalone helper that shares no state with the rest.
 */
package app.codec;

import af.hesab.app.R;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

public final class WhiteLabelUtils {

    /**
     * Resolution order is override value, then the mapped resource, then
     * R.string.string_not_found, so an unknown key yields that placeholder text rather than null
     * or an exception.
     */
    public static final String getString(Context context, String stringKey) {
        WhiteLabelStrings instance = WhiteLabelStrings.INSTANCE;
        String value = WhiteLabelStrings.strings.get(stringKey);
        String result;
        if (value == null) {
            Integer resourceId = WhiteLabelStrings.stringIds.get(stringKey);
            int resourceID;
            if (resourceId != null) {
                resourceID = resourceId;
            } else {
                resourceID = R.string.string_not_found;
            }

            result = context.getString(resourceID);
        } else {
            result = value;
        }

        return result;
    }

    /**
     * Missing and empty values both give defaultColor. Any other value goes to Color.parseColor,
     * which throws IllegalArgumentException for an unrecognised format; for example, #FF0000 gives
     * 0xFFFF0000.
     */
    public static final int getColor(Context context, String colorKey, int defaultColor) {
        WhiteLabelStrings instance = WhiteLabelStrings.INSTANCE;
        String value = WhiteLabelStrings.strings.get(colorKey);
        if (value == null) {
            value = "";
        }
        int color;
        if (!value.equals("")) {
            color = Color.parseColor(value);
        } else {
            color = defaultColor;
        }

        return color;
    }

    // Left-pads the binary form with zeros to four bits per hex digit
    public static String hexToBinary(String hexKey) {
        // Example: 0A parses to 10, whose binary is 1010; bitCount is 8 and missing is 4, so the
        // result is 00001010. Input beyond the signed long range, such as sixteen F digits, makes
        // parseLong throw NumberFormatException.
        String binValue = Long.toBinaryString(Long.parseLong(hexKey, 16));

        int bitCount = hexKey.length() * 4;
        StringBuffer padding = new StringBuffer();
        int missing = bitCount - binValue.length();
        for (int i = 1; i <= missing; i++) {
            padding.append("0");
        }

        return padding.toString() + binValue;
    }

    /**
     * Dark mode uses main_color_dark with colorPrimaryDark as its default, and light or undefined
     * mode uses main_color_light with colorPrimary. Anything else, including a missing
     * configuration, returns colorPrimary without consulting the override map.
     */
    public static final int getAccentColor(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = null;
        if (resources != null) {
            configuration = resources.getConfiguration();
        }
        // night-mode bits of the ui mode
        Integer nightMode = null;
        if (configuration != null) {
            // 48 is Configuration.UI_MODE_NIGHT_MASK, which leaves 32 for night yes, 16 for night
            // no and 0 for undefined.
            nightMode = configuration.uiMode & 48;
        }

        int fallbackColor;
        String colorKey;
        if (nightMode != null && nightMode == 32) {
            fallbackColor = ContextCompat.getColor(context, R.color.colorPrimaryDark);
            colorKey = "main_color_dark";
            return getColor(context, colorKey, fallbackColor);
        } else {
            if ((nightMode != null && nightMode == 16) || (nightMode != null && nightMode == 0)) {
                fallbackColor = ContextCompat.getColor(context, R.color.colorPrimary);
                colorKey = "main_color_light";
                return getColor(context, colorKey, fallbackColor);
            } else {
                return ContextCompat.getColor(context, R.color.colorPrimary);
            }
        }
    }

    public static final int getTextColor(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = null;
        if (resources != null) {
            configuration = resources.getConfiguration();
        }
        // night-mode bits of the ui mode
        Integer nightMode = null;
        if (configuration != null) {
            nightMode = configuration.uiMode & 48;
        }

        String colorKey;
        if (nightMode != null && nightMode == 32) {
            colorKey = "font_color_dark";
            return getColor(context, colorKey, -1);
        } else if ((nightMode == null || nightMode != 16) && (nightMode == null || nightMode != 0)) {
            return -1;
        } else {
            colorKey = "font_color_light";
            return getColor(context, colorKey, -1);
        }
    }


}

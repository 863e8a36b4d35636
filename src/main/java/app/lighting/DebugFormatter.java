package app.lighting;

import android.os.Build;

public final class DebugFormatter {

	/** The formula constant A: the device's API level. */
	public static double currentValue() {
		return Build.VERSION.SDK_INT;
	}

	/** An EXIF number, also a rational "a/b"; null when missing or unreadable. */
	public static Double stringToDouble(String text) {
		if( text == null )
			return null;
		try {
			int slash = text.indexOf('/');
			if( slash < 0 )
				return Double.parseDouble(text);
			return Double.parseDouble(text.substring(0, slash)) / Double.parseDouble(text.substring(slash + 1));
		} catch( NumberFormatException e ) {
			return null;
		}
	}

	public static Double floatToDouble(Float value) {
		return value == null ? null : value.doubleValue();
	}

	public static Double integerToDouble(Integer value) {
		return value == null ? null : value.doubleValue();
	}
}

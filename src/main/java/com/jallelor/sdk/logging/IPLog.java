package com.jallelor.sdk.logging;

import android.util.Log;

/**
 * The SDK's log; silent unless logging is enabled.
 */
public final class IPLog {
	private static volatile boolean enabled;

	public static void setLoggingEnabled(boolean value) {
		enabled = value;
	}

	public static void v(String tag, String message) {
		if( enabled ) Log.v(tag, message);
	}

	public static void d(String tag, String message) {
		if( enabled ) Log.d(tag, message);
	}

	public static void i(String tag, String message) {
		if( enabled ) Log.i(tag, message);
	}

	public static void w(String tag, String message) {
		if( enabled ) Log.w(tag, message);
	}

	public static void e(String tag, String message) {
		if( enabled ) Log.e(tag, message);
	}
}

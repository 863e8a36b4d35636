package app.swipe.params;

import android.os.Build;

/**
 * Per-maker probe tables; every list holds at least one entry.
 */
public final class DeviceProfileRegistry {

	static final DeviceProfile SAMSUNG = new DeviceProfile(
			new int[] { 10000 },
			new int[] { 1 },
			new short[][] { { 0, 32767 }, { 0, -32768 }, { -32768, 0 }, { 32767, -32768 } },
			new int[] { 22050, 16000 });

	static final DeviceProfile DEFAULT = new DeviceProfile(
			new int[] { 10000, 8000 },
			new int[] { 1, 2 },
			new short[][] { { 0, 32767 }, { 0, -32768 }, { -32768, 32767 }, { 32767, -32768 } },
			new int[] { 22050, 16000, 8000 });

	public static DeviceProfile selectProfile() {
		return "samsung".equalsIgnoreCase(Build.MANUFACTURER) ? SAMSUNG : DEFAULT;
	}
}

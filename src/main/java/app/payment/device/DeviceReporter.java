package app.payment.device;

import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Reports the configuration a detection found, with the phone's maker and model.
 */
public class DeviceReporter {
	public final Context context;
	public final SwipeHandler handler;

	public DeviceReporter(Context context, SwipeHandler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void reportEnvironment() {
		EnvSettings state = handler.state;
		Log.i("DeviceReporter", Build.MANUFACTURER + "," + Build.MODEL + "," + state.powerFrequency + ","
				+ state.powerChannel + "," + state.defaultCommandSignal + "," + state.otherCommandSignal + ","
				+ state.sampleRate + "," + state.readable + "," + state.writable);
	}
}

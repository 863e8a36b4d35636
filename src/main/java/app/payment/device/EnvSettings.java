package app.payment.device;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The reader configuration found on this phone, kept across sessions. readable: the reader was
 * heard; writable: it answered a command; connected: a reader answered on this configuration.
 */
public class EnvSettings {
	public volatile boolean readable;
	public volatile boolean writable;
	public volatile boolean connected;
	public int powerFrequency;
	public int powerChannel;
	public short defaultCommandSignal;
	public short otherCommandSignal;
	public int sampleRate;
	public short filterSignal;
	public short stage;
	public String label;

	private final SharedPreferences prefs;

	public EnvSettings(Context context) {
		prefs = context.getSharedPreferences("swipe_env", Context.MODE_PRIVATE);
		readable = prefs.getBoolean("readable", false);
		writable = prefs.getBoolean("writable", false);
		connected = prefs.getBoolean("connected", false);
		powerFrequency = prefs.getInt("powerFrequency", 0);
		powerChannel = prefs.getInt("powerChannel", 0);
		defaultCommandSignal = (short) prefs.getInt("defaultCommandSignal", 0);
		otherCommandSignal = (short) prefs.getInt("otherCommandSignal", 0);
		sampleRate = prefs.getInt("sampleRate", 0);
		filterSignal = (short) prefs.getInt("filterSignal", 600);
		stage = (short) prefs.getInt("stage", 1);
		label = prefs.getString("label", null);
	}

	public void save() {
		prefs.edit()
			.putBoolean("readable", readable)
			.putBoolean("writable", writable)
			.putBoolean("connected", connected)
			.putInt("powerFrequency", powerFrequency)
			.putInt("powerChannel", powerChannel)
			.putInt("defaultCommandSignal", defaultCommandSignal)
			.putInt("otherCommandSignal", otherCommandSignal)
			.putInt("sampleRate", sampleRate)
			.putInt("filterSignal", filterSignal)
			.putInt("stage", stage)
			.putString("label", label)
			.apply();
	}
}

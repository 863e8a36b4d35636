package app.payment.device;

import java.util.EventListener;

/**
 * Events of a SwipeHandler; each carries an EnvEvent code (see EnvEvent).
 */
public interface EnvListener extends EventListener {
	/** Playback started (code 3). */
	void onInit(EnvEvent evt);

	/** Playback stopped (code 3). */
	void onSend(EnvEvent evt);

	/** The reader sent a status other than a timeout (code 6). */
	void onError(EnvEvent evt);

	/** The reader sent data, as hex bytes separated by spaces (code 5). */
	void onReceive(EnvEvent evt);

	/** The headset plug was inserted (code 2). */
	void onSuccess(EnvEvent evt);

	/** The reader reported a timeout (code 7 or 8). */
	void onTimeout(EnvEvent evt);

	/** The headset plug was removed (code 1). */
	void onCancel(EnvEvent evt);
}

package app.payment.device;

import java.util.EventObject;

/**
 * Codes: 1 disconnected, 2 connected, 3 started/stopped, 5 data, 6 error, 7 and 8 timeouts.
 */
public class EnvEvent extends EventObject {
	public final int code;
	public final String message;

	public EnvEvent(Object source, int code, String message) {
		super(source);
		this.code = code;
		this.message = message;
	}
}

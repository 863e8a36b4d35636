package app.payment.device;

/**
 * The configuration the last prepare() started playback with.
 */
public class EnvInitBean {
	public int powerFrequency;
	public int powerChannel;
	public boolean readOnly;
	public short defaultCommandSignal;
	public short otherCommandSignal;
	public int sampleRate;
}

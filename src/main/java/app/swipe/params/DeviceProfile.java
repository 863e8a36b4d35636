package app.swipe.params;

/**
 * The configurations a reader is probed with: power tone frequencies, tone channels, command
 * waveform level pairs (default, other) and recording sample rates, most likely first.
 */
public class DeviceProfile {
	private final int[] primaryRates;
	private final int[] channelCounts;
	private final short[][] waveforms;
	private final int[] sampleRates;

	public DeviceProfile(int[] primaryRates, int[] channelCounts, short[][] waveforms, int[] sampleRates) {
		this.primaryRates = primaryRates;
		this.channelCounts = channelCounts;
		this.waveforms = waveforms;
		this.sampleRates = sampleRates;
	}

	public int[] getPrimaryRates() { return primaryRates; }

	public int[] getChannelCounts() { return channelCounts; }

	public short[][] getWaveforms() { return waveforms; }

	public int[] getSampleRates() { return sampleRates; }
}

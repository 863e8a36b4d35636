package app.audio.decode;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import app.swipe.volume.AudioUtils;

/**
 * The power tone for the reader, a sine of the given frequency on one channel. stopRequested is
 * true while TonePlaybackTask plays it; finished is set when it ends.
 */
public class ToneGenerator {
	public final int frequency;
	public final int sampleRate;
	public final int channel;
	public final int bufferSize;
	public AudioTrack audioTrack;
	public volatile boolean stopRequested;
	public volatile boolean finished;

	public ToneGenerator(int frequency, int sampleRate, int channel) {
		this.frequency = frequency;
		this.sampleRate = sampleRate;
		this.channel = channel;
		this.bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT) / 2;
		audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2, AudioTrack.MODE_STREAM);
		AudioUtils.setPan(audioTrack, channel);
	}
}

package app.audio.decode;

import android.media.AudioFormat;
import android.media.AudioTrack;

import app.payment.device.SwipeHandler;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Line code of the command channel (and of the reader's answers, see AudioRecorder). A byte is 12
 * bits: a high start bit, 8 data bits from the lowest, an odd parity bit and two low stop bits;
 * each bit holds its level for samplesPerBit samples and the idle line is low. In pulse-width
 * mode a byte is the 8 data bits and the parity bit, sent as pulse pairs by SwipeHandler.
 */
public class ToneEncoder {
	public static boolean pulseWidthMode = false;

	public final SwipeHandler handler;
	public final int carrierPeriod;
	public final int sampleRate;
	public final int channel;
	public final short lowSample;
	public final short highSample;
	public final boolean prefixed;
	public final int samplesPerBit;
	public final int bufferSize;
	public final List<short[]> queue = Collections.synchronizedList(new LinkedList<short[]>());

	public volatile boolean playing;
	public volatile boolean stopping;

	/**
	 * @param carrierPeriod half the bit time, in microseconds
	 * @param compact 16000 Hz and 22050 Hz readers, whose commands carry the "00 00 00 02" prefix
	 */
	public ToneEncoder(SwipeHandler handler, int carrierPeriod, int sampleRate, int channel,
			short lowSample, short highSample, boolean compact) {
		this.handler = handler;
		this.carrierPeriod = carrierPeriod;
		this.sampleRate = sampleRate;
		this.channel = channel;
		this.lowSample = lowSample;
		this.highSample = highSample;
		this.prefixed = compact;
		this.samplesPerBit = sampleRate * carrierPeriod * 2 / 1000000;
		this.bufferSize = AudioTrack.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_OUT_MONO,
				AudioFormat.ENCODING_PCM_16BIT) / 2;
	}

	public short[] encodeByte(byte value) {
		short[] bits = new short[pulseWidthMode ? 9 : 12];
		Arrays.fill(bits, lowSample);
		int first = pulseWidthMode ? 0 : 1;
		if( !pulseWidthMode )
			bits[0] = highSample;
		for( int i = 0; i < 8; i++ ) {
			if( ((value >> i) & 1) != 0 )
				bits[first + i] = highSample;
		}
		if( Integer.bitCount(value & 0xFF) % 2 == 0 )
			bits[first + 8] = highSample;
		return bits;
	}

	/**
	 * Bit levels to samples: a gap of low samples before every 12-bit group, the buffer rounded up
	 * to whole bufferSize chunks.
	 */
	public short[] modulate(short[] bits) {
		int gap = samplesPerBit * (prefixed ? 10 : 4);
		int total = bits.length / 12 * gap + samplesPerBit * bits.length + gap * 2;
		if( total < bufferSize ) {
			total = bufferSize;
		} else if( total % bufferSize != 0 ) {
			total = (total / bufferSize + 1) * bufferSize;
		}
		short[] samples = new short[total];
		Arrays.fill(samples, lowSample);
		int position = 0;
		for( int bit = 0; bit < bits.length; bit++ ) {
			if( bit % 12 == 0 )
				position += gap;
			Arrays.fill(samples, position, position + samplesPerBit, bits[bit]);
			position += samplesPerBit;
		}
		return samples;
	}

	public void stop() {
		stopping = true;
		synchronized( queue ) {
			queue.clear();
			queue.notifyAll();
		}
	}
}

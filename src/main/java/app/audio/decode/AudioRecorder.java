package app.audio.decode;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import app.codec.common.hex.HexCodec;
import app.payment.device.SwipeHandler;

import java.io.ByteArrayOutputStream;

/**
 * Records the reader's line and decodes it. The reader sends bytes in ToneEncoder's 12-bit code
 * at this sample rate with CARRIER_PERIOD; a sample is high when its magnitude exceeds filter. A
 * message ends once the line stays idle for endBytes byte times. Every whole message marks the
 * reader readable; one heard after a command was sent marks it writable. A two-byte status
 * "<digit> ?" goes to SwipeHandler.dispatchResponse, any other message to dispatchMessage.
 */
public class AudioRecorder implements Runnable {
	public static final int CARRIER_PERIOD = 1320;

	public final SwipeHandler handler;
	public final int sampleRate;
	public final short filter;
	public final int audioSource;
	public final int endBytes;
	public final boolean compact;
	public final int samplesPerBit;
	public AudioRecord audioRecord;
	public volatile boolean hasData;
	public volatile boolean recording;

	private final ByteArrayOutputStream message = new ByteArrayOutputStream();
	private boolean corrupt;
	private boolean inFrame;
	private long position;
	private long frameStart;
	private long idleSince;
	private int bitIndex;
	private int frameBits;

	/**
	 * @param audioSource a MediaRecorder.AudioSource number, as text
	 */
	public AudioRecorder(SwipeHandler handler, int sampleRate, short filter, String audioSource, int endBytes,
			boolean compact) {
		this.handler = handler;
		this.sampleRate = sampleRate;
		this.filter = filter;
		this.audioSource = Integer.parseInt(audioSource);
		this.endBytes = endBytes;
		this.compact = compact;
		this.samplesPerBit = sampleRate * CARRIER_PERIOD * 2 / 1000000;
	}

	public void start2() {
		int size = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
		audioRecord = new AudioRecord(audioSource, sampleRate, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT, size);
		audioRecord.startRecording();
		recording = true;
		new Thread(this).start();
	}

	@Override
	public void run() {
		AudioRecord record = audioRecord;
		short[] buffer = new short[sampleRate / 10];
		try {
			while( recording ) {
				int count = record.read(buffer, 0, buffer.length);
				if( count > 0 ) {
					hasData = true;
					decode(buffer, count);
				}
			}
		} catch( Exception ex ) {
			if( recording )
				Log.e("AudioRecorder", "Recording failed", ex);
		}
	}

	public void release() {
		recording = false;
		AudioRecord record = audioRecord;
		audioRecord = null;
		if( record != null ) {
			record.stop();
			record.release();
		}
	}

	public synchronized void decode(short[] samples, int count) {
		for( int i = 0; i < count; i++, position++ ) {
			boolean high = Math.abs(samples[i]) > filter;
			if( !inFrame ) {
				if( high ) {
					inFrame = true;
					frameStart = position;
					bitIndex = 0;
					frameBits = 0;
				} else if( (message.size() > 0 || corrupt)
						&& position - idleSince >= (long) endBytes * 12 * samplesPerBit ) {
					endMessage();
				}
			} else if( position == frameStart + (long) bitIndex * samplesPerBit + samplesPerBit / 2 ) {
				if( high )
					frameBits |= 1 << bitIndex;
				if( ++bitIndex == 12 ) {
					inFrame = false;
					idleSince = position;
					// start bit high, stop bits low, odd parity over data and parity bits
					if( (frameBits & 0xC01) == 1 && Integer.bitCount((frameBits >> 1) & 0x1FF) % 2 == 1 )
						message.write((frameBits >> 1) & 0xFF);
					else
						corrupt = true;
				}
			}
		}
	}

	private void endMessage() {
		byte[] bytes = message.toByteArray();
		message.reset();
		if( corrupt ) {
			corrupt = false;
			return;
		}
		String hex = HexCodec.format(bytes);
		handler.state.readable = true;
		handler.state.connected = true;
		ToneEncoder encoder = handler.encoder;
		if( encoder != null && encoder.playing )
			handler.state.writable = true;
		if( bytes.length == 2 && bytes[1] == '?' && Character.isDigit(bytes[0]) )
			handler.dispatchResponse(hex);
		else
			handler.dispatchMessage(hex);
	}
}

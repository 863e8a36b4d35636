package app.payment.device;

import android.content.Context;
import android.content.Intent;

import app.audio.decode.AudioRecorder;
import app.audio.decode.ToneEncoder;
import app.audio.decode.ToneGenerator;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the audio-jack magstripe card reader (hardware) and the phone's headset jack.
 * Robolectric's AudioRecord and AudioTrack carry no signal, so this reader hands the samples it
 * would put on the microphone line straight to the handler's AudioRecorder: its bytes encoded with
 * ToneEncoder at the recorder's sample rate, followed by an idle line. Plugged in, it sends the
 * headset broadcast, announces itself once per recorder while the power tone plays and answers
 * once per command channel that has started playing.
 */
public final class AudioJackCardReader implements Runnable {
	public static final String LABEL = "MPOS01";

	public final Context context;
	public final SwipeHandler handler;
	private volatile boolean plugged;
	private AudioRecorder announced;
	private ToneEncoder answered;

	public AudioJackCardReader(Context context, SwipeHandler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void plugIn() {
		plugged = true;
		context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
		Thread thread = new Thread(this);
		thread.setDaemon(true);
		thread.start();
	}

	public void unplug() {
		plugged = false;
		context.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
	}

	/** A card swipe: the card's track text as the reader sends it. */
	public void swipe(String track) {
		send(handler.transmitter, track);
	}

	@Override
	public void run() {
		while( plugged ) {
			AudioRecorder recorder = handler.transmitter;
			ToneGenerator player = handler.player;
			ToneEncoder encoder = handler.encoder;
			if( recorder != null && recorder != announced && player != null && player.stopRequested ) {
				announced = recorder;
				send(recorder, LABEL);
			} else if( recorder != null && encoder != null && encoder != answered && encoder.playing ) {
				answered = encoder;
				send(recorder, LABEL);
			}
			try {
				Thread.sleep(20);
			} catch( InterruptedException e ) {
				return;
			}
		}
	}

	private static void send(AudioRecorder recorder, String text) {
		if( recorder == null )
			return;
		ToneEncoder encoder = new ToneEncoder(recorder.handler, AudioRecorder.CARRIER_PERIOD, recorder.sampleRate, 1,
				(short) 0, Short.MAX_VALUE, false);
		byte[] bytes = text.getBytes(StandardCharsets.ISO_8859_1);
		short[] bits = new short[bytes.length * 12];
		for( int i = 0; i < bytes.length; i++ )
			System.arraycopy(encoder.encodeByte(bytes[i]), 0, bits, i * 12, 12);
		short[] line = encoder.modulate(bits);
		// followed by an idle line long enough to end the message
		short[] samples = java.util.Arrays.copyOf(line, line.length + recorder.endBytes * 12 * recorder.samplesPerBit + 1);
		recorder.decode(samples, samples.length);
	}
}

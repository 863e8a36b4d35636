package app.payment.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import app.audio.decode.AudioRecorder;
import app.audio.decode.ToneEncoder;
import app.codec.common.hex.HexCodec;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class SwipeHandlerTest {
	static final String TRACK = "B4111111111111111^DOE/JOHN^30121010000000000000?;4111111111111111=30121010000000000000?";

	Context context;
	SwipeHandler handler;
	final List<EnvEvent> received = new CopyOnWriteArrayList<>();

	@Before
	public void setUp() {
		context = RuntimeEnvironment.getApplication();
		handler = new SwipeHandler(context);
		handler.listeners.add(new EnvListener() {
			public void onInit(EnvEvent evt) {}
			public void onSend(EnvEvent evt) {}
			public void onError(EnvEvent evt) { received.add(evt); }
			public void onReceive(EnvEvent evt) { received.add(evt); }
			public void onSuccess(EnvEvent evt) { received.add(evt); }
			public void onTimeout(EnvEvent evt) { received.add(evt); }
			public void onCancel(EnvEvent evt) {}
		});
	}

	@After
	public void tearDown() {
		handler.release();
	}

	static String text(String hex) {
		StringBuilder text = new StringBuilder();
		for( String value : hex.split(" ") )
			text.append((char) Integer.parseInt(value, 16));
		return text.toString();
	}

	EnvEvent last(int code) {
		EnvEvent found = null;
		for( EnvEvent evt : received )
			if( evt.code == code )
				found = evt;
		return found;
	}

	boolean delivered(String track) {
		for( EnvEvent evt : received )
			if( evt.code == 5 && track.equals(text(evt.message)) )
				return true;
		return false;
	}

	@Test
	public void plugDetectAndSwipeDeliverTheTrack() {
		AudioJackCardReader reader = new AudioJackCardReader(context, handler);
		reader.plugIn();
		Shadows.shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, last(2).code);

		assertTrue(handler.detectDevice());
		assertTrue(handler.state.readable && handler.state.writable && handler.state.connected);
		handler.prepare();
		reader.swipe(TRACK);
		assertTrue(delivered(TRACK)); // the reader's own announce may arrive around the swipe

		assertTrue(new EnvSettings(context).connected);
		reader.unplug();
	}

	@Test
	public void sendCommandFramesPrefixAndChecksum() {
		handler.connected = true;
		handler.startPlayback(10000, 1, true, (short) 0, Short.MAX_VALUE, 22050, (short) 600);
		ToneEncoder encoder = handler.encoder;
		encoder.playing = true; // keeps the block in the queue: no playback thread
		handler.sendCommand("01 04 ff 10");
		short[] block = encoder.queue.remove(0);

		AudioRecorder decoder = new AudioRecorder(handler, encoder.sampleRate, (short) 600, "0", 6, true);
		decoder.decode(block, block.length);
		decoder.decode(new short[6 * 12 * decoder.samplesPerBit + 1], 6 * 12 * decoder.samplesPerBit + 1);
		// index 4 ("01") is left out of the checksum: 0x04 + 0xff + 0x10 = 0x113 -> "13"
		assertEquals("00 00 00 02 01 04 ff 10 13", last(5).message);
	}

	@Test
	public void statusRepliesGoToTimeoutAndCorruptFramesAreDropped() {
		AudioRecorder decoder = new AudioRecorder(handler, 22050, (short) 600, "0", 6, true);
		ToneEncoder encoder = new ToneEncoder(handler, AudioRecorder.CARRIER_PERIOD, 22050, 1, (short) 0, Short.MAX_VALUE, false);
		short[] bits = new short[24];
		System.arraycopy(encoder.encodeByte(HexCodec.parse("36")), 0, bits, 0, 12);
		System.arraycopy(encoder.encodeByte(HexCodec.parse("3f")), 0, bits, 12, 12);
		short[] samples = encoder.modulate(bits);
		short[] idle = new short[6 * 12 * decoder.samplesPerBit + 1];
		decoder.decode(samples, samples.length);
		decoder.decode(idle, idle.length);
		assertEquals("36 3f", last(7).message);

		bits[9] = bits[9] == encoder.highSample ? encoder.lowSample : encoder.highSample; // parity error
		samples = encoder.modulate(bits);
		decoder.decode(samples, samples.length);
		decoder.decode(idle, idle.length);
		assertEquals(1, received.size());
	}
}

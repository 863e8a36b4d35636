package app.audio.decode;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.util.Log;

import app.swipe.volume.AudioUtils;

/**
 * Plays the encoder's queued command blocks on its channel until the encoder stops.
 */
public final class PlaybackRunnable implements Runnable {
	public final ToneEncoder encoder;

	public PlaybackRunnable(ToneEncoder encoder) {
		this.encoder = encoder;
	}

	@Override
	public void run() {
		ToneEncoder encoder = this.encoder;
		AudioTrack track = null;
		try {
			track = new AudioTrack(AudioManager.STREAM_MUSIC, encoder.sampleRate, AudioFormat.CHANNEL_OUT_MONO,
					AudioFormat.ENCODING_PCM_16BIT, encoder.bufferSize * 2, AudioTrack.MODE_STREAM);
			AudioUtils.setPan(track, encoder.channel);
			track.play();
			while( !encoder.stopping ) {
				short[] block;
				synchronized( encoder.queue ) {
					while( encoder.queue.isEmpty() && !encoder.stopping )
						encoder.queue.wait();
					if( encoder.stopping )
						break;
					block = encoder.queue.remove(0);
				}
				track.write(block, 0, block.length);
			}
		} catch( Exception ex ) {
			Log.e("PlaybackRunnable", "Command playback failed", ex);
		} finally {
			if( track != null )
				track.release();
			encoder.playing = false;
		}
	}
}

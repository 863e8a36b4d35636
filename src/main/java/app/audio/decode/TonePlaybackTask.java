package app.audio.decode;

import android.media.AudioTrack;

import app.support.util.math.MathUtil;

/**
 * Plays the generator's tone while its stopRequested flag stays set.
 */
public final class TonePlaybackTask implements Runnable {
	public final ToneGenerator player;

	public TonePlaybackTask(ToneGenerator player) {
		this.player = player;
	}

	@Override
	public void run() {
		ToneGenerator player = this.player;
		try {
			AudioTrack track = player.audioTrack;
			short[] buffer = new short[player.bufferSize];
			double step = 2 * Math.PI * player.frequency / player.sampleRate;
			for( int i = 0; i < buffer.length; i++ )
				buffer[i] = (short) MathUtil.sineSample(i * step, Short.MAX_VALUE, 0);
			track.play();
			while( player.stopRequested )
				track.write(buffer, 0, buffer.length);
		} catch( Exception ignore ) {
			// a failed write ends the tone; stopPlayback releases the track only after this thread ends
		} finally {
			player.finished = true;
		}
	}
}

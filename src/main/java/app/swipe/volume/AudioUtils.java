/*
 * Static helpers that raise an Android audio stream's volume to its maximum through AudioManager,
 * and that set an AudioTrack's left and right volumes for panning.
 */
package app.swipe.volume;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class AudioUtils 
{
	public static int[] volumeSteps = {4, 8, 3, 5, 5, 2, 1, 0};
	public static Map<Integer, Integer> volumeCache = new HashMap<Integer, Integer>();

	public static void setVolumeToMax(Context context, int streamType) {
		AudioManager audio = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);

		int maxVolume = audio.getStreamMaxVolume(streamType);
		int current = audio.getStreamVolume(streamType);
		String modelName = Build.MODEL;
		// On this one device model the target is one step below the maximum; for max 15 and
		// current 15 the volume is set to 14.
		if(modelName.equals("SM-T111")){
			if(current > maxVolume){
				return;
			}
			maxVolume--; 
		}else{
			if(current >= maxVolume){
				return;
			}
		}
		
        // Flags 0 change the volume without showing the system volume panel or playing a sound.
        audio.setStreamVolume(streamType, maxVolume, 0);
	}

	/**
	 * Pans the track: 0 plays both channels, 1 only the left one, 2 only the right one,
	 * any other value mutes both.
	 */
	public static int setPan(AudioTrack track, int pan) {
    	float pvl, pvr;
    	switch(pan){
    	case 0:
    		pvl = (float) 1.0;
    		pvr = (float) 1.0;
    		break;
    	case 1:
    		pvl = (float) 1.0;
    		pvr = (float) 0.0;
    		break;
    	case 2:
    		pvl = (float) 0.0;
    		pvr = (float) 1.0;
    		break;
    	default:
    		pvl = (float) 0.0;
    		pvr = (float) 0.0;
    		break;
    	}
    	
    	// Returns the status code that setStereoVolume gives back.
    	return track.setStereoVolume(pvl, pvr);
	}
	public static void setVolumeMaxForSM(Context context, int streamType) {
		Log.d("AudioUtils", "call maxStreamVolumeForSM");
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		
		int maxVolume = audioManager.getStreamMaxVolume(streamType);
		int volume = audioManager.getStreamVolume(streamType);
		
		// Only raises the volume; a stream already at its maximum is left as it is.
		if(volume < maxVolume){
			audioManager.setStreamVolume(streamType, maxVolume, 0);
		}
	}
}

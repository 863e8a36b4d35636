/*
 * Drives an external device over the headset jack. It watches plug broadcasts, finds tone
 * parameters for the handset, runs a tone generator, an optional command encoder and a recorder
 * together, turns hex command strings into sample buffers, and relays messages and errors to
 * registered EnvListener objects. prepare() is the usual entry: it stops any session, calls
 * detectDevice() when EnvSettings lacks its read or write flag, then calls startPlayback() with
 * the chosen values. detectDevice() tries a per-model table, then scans combinations through
 * probeConfig(), which starts and stops playback repeatedly and polls the readable and writable
 * flags in EnvSettings.
 */
package app.payment.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;
import android.util.Log;

import app.codec.common.hex.HexCodec;
import app.support.util.math.MathUtil;
import app.audio.decode.AudioRecorder;
import app.audio.decode.PlaybackRunnable;
import app.audio.decode.ToneEncoder;
import app.audio.decode.ToneGenerator;
import app.audio.decode.TonePlaybackTask;
import app.swipe.params.DeviceProfile;
import app.swipe.params.DeviceProfileRegistry;
import app.swipe.volume.AudioUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 设备自动识别及运行环境状态管理入口
 *
 */
public class SwipeHandler 
{
	/**
	 * Application context used for system services, for receiver registration and to build
	 * EnvSettings and DeviceReporter in the constructor.
	 */
	public Context context;
	/**
	 * Created only in the constructor's receiver branch; its reportEnvironment() runs after each
	 * successful detection when notifyEnabled is true.
	 */
	public DeviceReporter monitor;
	/**
	 * Shared detection state: the tone parameters plus the readable and writable flags that the
	 * wait loops poll and that detectDevice and probeConfig set or clear.
	 */
	public EnvSettings state;
	/**
	 * Null whenever playback was started with is02EncodeType false, and sendCommand then queues
	 * nothing.
	 */
	public ToneEncoder encoder;
	/**
	 * Rebuilt on every startPlayback with the requested sample rate; its hasData flag gates the
	 * start of the generator task.
	 */
	public AudioRecorder transmitter;
	/**
	 * Always built at 44100 Hz; its stopRequested field acts as the run flag of TonePlaybackTask,
	 * set true by startPlayback and cleared by stopPlayback, which then waits for finished.
	 */
	public ToneGenerator player;
	public HeadsetReceiver receiver;
	/**
	 * Snapshot of the parameters used by the last prepare(); filterSignal is not copied into it.
	 */
	public EnvInitBean lastResult;
	
	/**
	 * Headset state as tracked by HeadsetReceiver; consulted by isConnected only while
	 * ignoreHeadset is true.
	 */
	public boolean 		 connected = false;
	/**
	 * True between startPlayback and stopPlayback; the wait loops and sendCommand end early once
	 * it is false.
	 */
	public boolean 		   running = false;
	/**
	 * Set by stop() to abort probes, waits and the data wait in startPlayback; cleared at the
	 * start of prepare, startPlayback and the detectDevice scan.
	 */
	public boolean stopRequested = false;
	/**
	 * When true, prepare starts playback without an encoder and probeConfig succeeds as soon as
	 * reading works, without testing writing.
	 */
	public boolean withHeader = false;
	/**
	 * Marks a startPlayback or stopPlayback in progress; startPlayback spins until it is false
	 * before claiming it.
	 */
	public boolean 		  busy = false;
	
	/**
	 * While true, isConnected follows the headset flag; while false, isConnected returns true
	 * regardless of the jack.
	 */
	public boolean ignoreHeadset = true;
	public boolean notifyEnabled = true;
	
	/**
	 * 接收耳机插拔事件
	 */
	public class HeadsetReceiver extends BroadcastReceiver 
	{
		/**
		 * An unplug (state 0) mutes STREAM_MUSIC, stops the session and sends onCancel with code
		 * 1. A plug sends onSuccess with code 2 only on the false-to-true change, so repeated plug
		 * broadcasts cause no second volume change or event.
		 */
		@Override
		public void onReceive(Context context, Intent intent) 
		{
			// A null intent is ignored. Headset broadcasts without a "state" extra are ignored below.
			if( intent == null )
				return;
			
			
			if( Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) )
			{
				if( intent.hasExtra("state") )
				{
				    if( intent.getIntExtra("state", 0) == 0 )
				    {
				    	connected = false;
				    	AudioManager audioMgr = (AudioManager)SwipeHandler.this.context.getSystemService(Context.AUDIO_SERVICE);
				    	if( audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC) > 0 )
				           	audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC,0,0); 
				    
				    	stop();
				    	
				    	for( EnvListener listener : listeners )
				    	{  	listener.onCancel(new EnvEvent(SwipeHandler.this,
				    			1, "Device is disconnected!"));  	}
				    }
				    else 
				    {
				    	if( !connected ) 
				    	{
				    		connected = true;
				    		
				    		AudioManager audioMgr = (AudioManager)SwipeHandler.this.context.getSystemService(Context.AUDIO_SERVICE);
				    		// Speakerphone is turned off and the music stream raised to maximum
				    		// before listeners hear of the connection.
				    		if( audioMgr.isSpeakerphoneOn() )
				            	audioMgr.setSpeakerphoneOn(false);  
				    		
				    		AudioUtils.setVolumeToMax(SwipeHandler.this.context, AudioManager.STREAM_MUSIC);
				    		
				    		for( EnvListener listener : listeners )
				    		{  	listener.onSuccess(new EnvEvent(SwipeHandler.this,
				    				2, "Device is connected!"));  	}
				    	}
				    }
					
				}
			}
			else if( AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) )
			{
				// Becoming-noisy only mutes STREAM_MUSIC; it neither stops playback nor changes
				// connected.
				AudioManager audioMgr = (AudioManager)SwipeHandler.this.context.getSystemService(Context.AUDIO_SERVICE);
			    
				if( audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC) > 0 )
		           	audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC,0,0); 
		 
			}
			
		}
		
	}
	
	/**
	 * 初始化
	 * 
	 * @param context
	 */
	public SwipeHandler(Context context) { 
		this.context = context;
		
		String clazzName = SwipeHandler.class.getSimpleName();
		if(!clazzName.startsWith("BleHandler") && !clazzName.startsWith("SppHandler")) {
			// The receiver registered here is unregistered in release(), so each instance needs
			// exactly one release() call.
			receiver = new HeadsetReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_HEADSET_PLUG);
			filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
			this.context.registerReceiver(receiver, filter);
		   	
			// 记录各音频流的当前音量，release 时恢复
			AudioManager audioMgr = (AudioManager)this.context.getSystemService(Context.AUDIO_SERVICE);
			// volumeCache is a static field of AudioUtils, so a second instance overwrites the
			// volumes saved by the first.
			for( int streamType : AudioUtils.volumeSteps ) {
				AudioUtils.volumeCache.put(streamType, audioMgr.getStreamVolume(streamType));
			}
			monitor = new DeviceReporter(context, this);
		}
		
		// Built on every path; stop() and release() both call its save().
		state = new EnvSettings(context);

	}
	
	/**
	 * Spins for up to 1000 ms while connected and running, serving as a settle delay; with
	 * playback already stopped it returns at once.
	 */
	public final void waitForStart() {
		
		for(  long begin = System.currentTimeMillis(); isConnected() && 
			 running && (System.currentTimeMillis()-begin) < 1000; );
		
	}
	
	/**
	 * Spins until state.readable turns true, the device disconnects, playback stops, stop() is
	 * requested, or 1000 ms pass; nothing is returned, so callers re-check state.readable.
	 */
	public final void waitForConnect() {
		
		for(  long begin = System.currentTimeMillis(); !state.readable  && 
				  isConnected() && running && !stopRequested && 
				  (System.currentTimeMillis()-begin) < 1000; );
		
	}
	
	/**
	 * Same as waitForConnect but waits on state.writable, for up to 2000 ms.
	 */
	public final void waitForResponse() {
		
		for(  long begin = System.currentTimeMillis(); !state.writable && 
		      isConnected() && running && !stopRequested && 
			 (System.currentTimeMillis()-begin) < 2000; );
		
	}
	
	public boolean isConnected() {
		return ignoreHeadset ? connected : true;
	}
	
	/**
	 * Events sent use codes 1 for disconnect (onCancel), 2 for connect (onSuccess), 3 for start
	 * (onInit) and stop (onSend), 5 for received data, 6 for errors, and 7 or 8 for timeouts.
	 */
	public List<EnvListener> listeners = new ArrayList<EnvListener>();
	
	/**
	 * 发送 "03 07 00 00" 后置为 2
	 */
	public int stage = 1;
	
	/**
	 * stop() sets stopRequested and tears down playback; the flag is then cleared so detection and
	 * the start below are not aborted.
	 */
	public synchronized void prepare() {
		Collections.synchronizedList(new LinkedList<byte[]>());
		Collections.synchronizedList(new LinkedList<byte[]>());
		
		stop();
		
		stopRequested = false;
		
		// Detection runs when a connected header session is not yet readable, or a plain session
		// is not writable. On a table hit detectDevice calls prepare() again, but both flags are
		// set by then, so this test fails and the recursion ends.
		if( (isConnected() && withHeader && !state.readable) || (!withHeader && !state.writable)) {
			detectDevice();
		}
		
		// If reading is still not confirmed, the first rate, channel count, waveform pair and
		// sample rate of the selected DeviceProfile are used. If reading works but a plain session
		// cannot write, only the waveform pair is replaced; filterSignal is left as it was.
		if( !state.readable ) {
			DeviceProfile deviceProfile = DeviceProfileRegistry.selectProfile();
			state.powerFrequency  = deviceProfile.getPrimaryRates()[0];
			state.powerChannel  = deviceProfile.getChannelCounts()[0];
			short[][] signals = deviceProfile.getWaveforms();
			state.defaultCommandSignal = signals[0][0];
			state.otherCommandSignal   = signals[0][1];
			state.sampleRate   = deviceProfile.getSampleRates()[0];
		} else if( !withHeader && !state.writable ) {
			short[][] signals = DeviceProfileRegistry.selectProfile().getWaveforms();
			state.defaultCommandSignal = signals[0][0];
			state.otherCommandSignal   = signals[0][1];
		}
		
		// is02EncodeType is !withHeader, so only non-header sessions build a ToneEncoder and can
		// send commands.
		if( isConnected() && !stopRequested ) {
			
			startPlayback(state.powerFrequency, state.powerChannel, !withHeader, 
						  state.defaultCommandSignal, state.otherCommandSignal, state.sampleRate, state.filterSignal);
			
		}
		// This one model gets the extra volume call both here and at the end of startPlayback.
		if (android.os.Build.MODEL.equals("SM-T111")) {
			AudioUtils.setVolumeMaxForSM(context, AudioManager.STREAM_MUSIC);
		}

		Log.d("SwipeHandler", state.powerFrequency+","+state.powerChannel+","+(!withHeader)+","+
				state.defaultCommandSignal+","+state.otherCommandSignal+","+state.sampleRate);
		
		lastResult = new EnvInitBean();
		lastResult.powerFrequency        = state.powerFrequency;
		lastResult.powerChannel          = state.powerChannel;
		lastResult.readOnly              = !withHeader;
		lastResult.defaultCommandSignal  = state.defaultCommandSignal;
		lastResult.otherCommandSignal    = state.otherCommandSignal;
		lastResult.sampleRate            = state.sampleRate;

	}
	
	/**
	 * 开始输出（发送）信号
	 * 
	 * @param powerFrequency
	 * @param powerChannel
	 * @param is02EncodeType
	 * @param encodeValue0
	 * @param encodeValue1
	 * @param sampleRate
	 */
	public synchronized void startPlayback(int powerFrequency, int powerChannel, boolean is02EncodeType,
            short encodeValue0, short encodeValue1, int sampleRate, short filterSignal) {

		// stopRequested is cleared so the data wait below can run. stopPlayback() then releases
		// the old generator, encoder and recorder before new ones are built, and it also fires the
		// onSend stop event on every start.
		stopRequested = false;

		stopPlayback();
		
		// When disconnected, nothing new is built and no onInit is sent.
		if( !isConnected() || running ) 
			return;

		while(busy);
		running = true;
		busy = true;
		
		// Parameters are written to state before construction, so they stay there even if
		// construction fails.
		state.powerFrequency = powerFrequency;
		state.powerChannel = powerChannel;
		state.defaultCommandSignal = encodeValue0;
		state.otherCommandSignal = encodeValue1;
		state.sampleRate = sampleRate;
		state.filterSignal = filterSignal;
		
		AudioManager audioMgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		
		if( audioMgr.isSpeakerphoneOn() ) {
			audioMgr.setSpeakerphoneOn(false);
		}
		
		AudioUtils.setVolumeToMax(context, AudioManager.STREAM_MUSIC);
		
		// Sample rates of 16000 and above select compact mode for both encoder and recorder, e.g.
		// 22050 gives true and 8000 gives false.
		boolean isCompactMode = sampleRate >= 16000;
		
		try {
			
			// The generator and encoder always use 44100 Hz; only the recorder takes the
			// sampleRate argument.
			int sampleRate0 = 44100;
			
			// Channel arguments are crossed: powerChannel 1 gives the generator 1 and the encoder
			// 2, and any other value gives the generator 2 and the encoder 1.
			if(powerChannel==1) {
				
				player = new ToneGenerator(powerFrequency, sampleRate0, 1);
				if(!is02EncodeType) 
					encoder = null;
				else
					encoder = new ToneEncoder( this, 1320, sampleRate0, 2, 
							encodeValue0, encodeValue1, isCompactMode);
				
			} else {
				
				player = new ToneGenerator(powerFrequency, sampleRate0, 2);
				if(!is02EncodeType) 
					encoder = null;
				else
					encoder = new ToneEncoder( this, 1320, sampleRate0, 1, 
							encodeValue0, encodeValue1, isCompactMode);
				
			}
			
			// Failures here are only logged, so afterwards player, encoder or transmitter may be
			// null or stale and the method carries on.
			transmitter = new AudioRecorder( this, sampleRate, filterSignal, "0", 6, isCompactMode);
			transmitter.start2();
			
		} catch(Exception ex) {
			
			Log.e("SwipeHandler", "Power on fail!", ex);
			
		}

		String myManufacturer = android.os.Build.MANUFACTURER;
		boolean isFixedLatency = "samsung".equalsIgnoreCase(myManufacturer) || 
								 "coolpad".equalsIgnoreCase(myManufacturer) ||
								 "yulong".equalsIgnoreCase(myManufacturer) ||
								 "lenovo".equalsIgnoreCase(myManufacturer);
		if( !isFixedLatency ) {
			"unknown".equalsIgnoreCase(myManufacturer);
		}
		
		// Waits up to 1000 ms for the recorder to report data before the tone starts, unless
		// disconnected or stopped; a null transmitter ends the wait at once.
		long start = System.currentTimeMillis();
		while( isConnected() && ( transmitter != null && !transmitter.hasData) && !stopRequested && (System.currentTimeMillis() - start) < 1000 );

		// The run flag is set before the thread starts, so stopPlayback sees a running task even
		// if the thread has not yet been scheduled.
		if(isConnected() && player!=null && !player.stopRequested) {
			player.stopRequested = true;
			player.finished = false;
			new Thread( new TonePlaybackTask(player) ).start();
		}
		
		// onInit with code 3 goes out only if the jack is still connected after the waits.
		if( isConnected() ) {
			for( EnvListener listener : listeners ) {
				listener.onInit(new EnvEvent(SwipeHandler.this, 3, "Desvice is started!"));
			}
		}
		
		// A new GcThread is started on each call, tied to this call's generator.
		GcThread gcTask = new GcThread(player);
		gcTask.start();
				
		// busy is released only after the task, events and GC thread are in place.
		busy = false;
		
		if (Build.MODEL.equals("SM-T111")) {
			AudioUtils.setVolumeMaxForSM(context, AudioManager.STREAM_MUSIC);
		}
		
	}
	
	public final synchronized void stopPlayback() {

		while(busy) 
			busy = false;
		busy = true;
		
		// Each teardown step catches its own exception so that later resources are still released
		// and running is still cleared.
		if(transmitter!=null) 
			try{ transmitter.release(); } catch(Exception ignore) {}
		transmitter = null;
		
		if(encoder!=null) 
			try{ encoder.stop(); } catch(Exception ignore) {}
		encoder = null;
		
		if(player!=null) {
			try {
				// Only a generator whose task was started is waited for. Clearing the run flag
				// tells the task to end, and the loop yields until finished turns true; it does
				// not return before that.
				if( player.stopRequested ) {
					player.stopRequested = false;
					while( !player.finished )
						Thread.yield();
				}
				try {
					// The AudioTrack is released only after the task has finished, then the
					// reference is dropped.
					AudioTrack track = player.audioTrack;
					if( track != null )
						track.release();
				} catch(Exception ignore) {}
				player.audioTrack = null;
			} catch(Exception ignore) {}
		}
		player = null;
		
		running = false;
		
		// onSend with code 3 fires on every call, including the one at the start of each
		// startPlayback.
		for( EnvListener listener : listeners ) {  	
			listener.onSend(new EnvEvent(SwipeHandler.this, 3, "Desvice is stopped!"));  	
		}
		
		busy = false;
		
	}
	
	/**
	 * 彻底销毁
	 */
	public void release() {	
		// Playback is stopped first so no tone plays while volumes are restored.
		stop();
		
		// 恢复初始化时记录的音量
		AudioManager audioMgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		for( int streamType : AudioUtils.volumeSteps ) {
			// Relies on the constructor having cached every stream in volumeSteps, because a
			// missing entry makes intValue() throw. A negative saved volume, or one equal to the
			// current level, is not written.
			int savedVolume = AudioUtils.volumeCache.get(streamType).intValue();
			if( savedVolume >= 0 && savedVolume != audioMgr.getStreamVolume(streamType) ) {
				audioMgr.setStreamVolume(streamType, savedVolume, 0);
			}
		}
		
		state.save();
		
		String clazzName = SwipeHandler.class.getSimpleName();
		// Mirrors the constructor's condition so only a registered receiver is unregistered.
		if(!clazzName.startsWith("BleHandler") && !clazzName.startsWith("SppHandler")) {
			context.unregisterReceiver(receiver);
		}
	}
	
	/**
	 * 停止输出（发送）信号
	 */
	public synchronized void stop() {
		// Setting the flag before teardown makes probes, wait loops and the detection scan give
		// up. State is saved only once reading has been confirmed.
		stopRequested = true;
		stopPlayback();
		if(state.readable) {
			state.save();
		}
		
	}

	/**
	 * Holds the generator of one startPlayback call and watches its run flag.
	 */
	public class GcThread extends Thread {
		public ToneGenerator player;
		
		public GcThread(ToneGenerator player) {
			this.player = player;
		}
		
		@Override
		public void run() {
		
			// On API level 14 and above the thread ends at once. Below that, it calls System.gc()
			// every 5 s while the generator's run flag stays true, and an interrupt ends it.
			if( android.os.Build.VERSION.SDK_INT >= 14 )
				return;
				 
			while( player != null && player.stopRequested ) {
				try {
					Thread.sleep(5 * 1000);
						
					System.gc();
				} catch(Exception ignore){
					break;
				}
			}
		}
	}
	
	/**
	 * 自动识别机器
	 */
	public boolean detectDevice() {
		
		// Returns false without touching state while disconnected.
		if( !isConnected() )
			return false;

		// This stop() sets stopRequested, which is why the flag is cleared again before the scan.
		if( running )
			stop();
		
		int rateData      =     0,
		    channel      =    0,
		    defaultCommandSignal  =    0,
		    otherCommandSignal  =    0,
		    sampleRate    =    0;
		
		// isHit marks a match in the table below. A listed manufacturer whose model is not listed
		// leaves it false, so that device falls through to the scan.
		boolean isHit = false;
			
		/** 判断设备逻辑 - BEGIN **/
		
		String manufacturer = android.os.Build.MANUFACTURER;
		String model        = android.os.Build.MODEL;
		
		Log.d("Env", manufacturer + "," + model);
		
		/** 三星 **/
		
		if( "samsung".equalsIgnoreCase(manufacturer) ) {  
			// An exact, case-insensitive model match is required before the substring tests pick a
			// parameter set.
			String[] models = { "GT-I9505",  "G530H",  "G360H", "G316HU", "GT-I9508",  "GT-I9158", "SM-G7102", "SM-G313H" };
			
			boolean found =  false;
			
			for( int i = 0, len = models.length; i < len; ++i ) {
				
				if( models[i].equalsIgnoreCase(model) ) {
					found = true;
					break;
				}
				
			}
			
			if( found ) {
	
				if( model.toUpperCase().indexOf("GT-I9505")>=0 ) {
					isHit = true;
					channel      =    1;
					rateData      = 10000;
					defaultCommandSignal  = -32768;
					otherCommandSignal  =      0;
					sampleRate    = 16000;
					
				} else if( model.toUpperCase().indexOf("G530H")>=0 ||
						   model.toUpperCase().indexOf("G360H")>=0 ||
						   model.toUpperCase().indexOf("G316HU")>=0 ) {
					isHit = true;
					channel      =     1;
					rateData      = 10000;
					defaultCommandSignal  =      0;
					otherCommandSignal  = -32768;
					sampleRate    = 22050;

				} else if(model.toUpperCase().indexOf("GT-I9508")>=0 ||
						  model.toUpperCase().indexOf("GT-I9158")>=0 ||
						  model.toUpperCase().indexOf("SM-G7102")>=0 ) {
					isHit = true;
					channel      =     1;
					rateData      = 10000;
					defaultCommandSignal  =      0;
					otherCommandSignal  =  32767;
					sampleRate    = 22050;
					
				} else if( model.toUpperCase().indexOf("SM-G313H")>=0) {
					isHit = true;
					channel      =     1;
					rateData      = 10000;
					defaultCommandSignal  =  32767;
					otherCommandSignal  = -32768;
					sampleRate    = 22050;
					
				} else {
					isHit = true;
					channel      =     1;
					rateData      = 10000;
					defaultCommandSignal  =      0;
					otherCommandSignal  =      0;
					sampleRate    =     0;
					
				}
				
			}
				
		/** 努比亚 */
		} else if( "nubia".equalsIgnoreCase(manufacturer) ) { 
			
			if( "NX503A".equalsIgnoreCase(model) ) {
				isHit = true;
				channel      =    1;
				rateData      = 8000;
				defaultCommandSignal  = -32768;
				otherCommandSignal  =  32767;
				sampleRate    = 22050;
				
			}
			
		/** ALPS */
		} else if( "alps".equalsIgnoreCase(manufacturer) ) { 
			
			if( model.startsWith("109v82") ) {
				isHit = true;
				channel      =    2;
				rateData      = 10000;
				defaultCommandSignal  = -32768;
				otherCommandSignal  =  32767;
				sampleRate    = 22050;
				
			}
			
		/** BBK */
		} else if( "BBK".equalsIgnoreCase(manufacturer) ) {
			
			if( "vivo Y11".equalsIgnoreCase(model) ) {
				isHit = true;
				channel  = 1;
				rateData = 8000;
				defaultCommandSignal = -32768;
				otherCommandSignal = 32767;
				sampleRate = 22050;
				
			}
			
		} else if( "Xiaomi".equalsIgnoreCase(manufacturer) ) {
			
			if( "MI 4W".equalsIgnoreCase(model) ) {
				isHit = true;
				channel  =     1;
				rateData = 	8000;
				defaultCommandSignal  =  32767;
				otherCommandSignal  = -32768;
				sampleRate = 22050;
				
			}
			
		} else if( "OPPO".equalsIgnoreCase(manufacturer) ) {
			
			if( "R829T".equalsIgnoreCase(model) ) {
				isHit = true;
				channel  =     1;
				rateData = 8000;
				defaultCommandSignal  =      0;
				otherCommandSignal  =  -32768;
				sampleRate = 22050;
				
			}
			
		}
		
		// A table hit stores the values with filter 600 and marks both directions working. It then
		// runs prepare(), which skips detection and starts playback, waits up to 1000 ms, and
		// stops again.
		if( isHit ) {
			
			state.powerFrequency = rateData;
			state.powerChannel = channel;
			state.defaultCommandSignal  = (short)defaultCommandSignal;
			state.otherCommandSignal = (short)otherCommandSignal;
			state.sampleRate  = sampleRate;
			state.filterSignal = 600;
			state.readable = true;
			state.writable = true;
			
			prepare();
			waitForStart();

			stop();

	 		if(notifyEnabled) { monitor.reportEnvironment(); }

			return true;
			
		}
		
		// Cleared because the earlier stop() set it; probeConfig returns false at once while it is
		// true.
		stopRequested = false;

		/** 全面测试 */
		try {
			
				int[] sampeRates = DeviceProfileRegistry.selectProfile().getSampleRates();
				int[] rateDatas     = DeviceProfileRegistry.selectProfile().getPrimaryRates();
				int[] ChannelArray = DeviceProfileRegistry.selectProfile().getChannelCounts();
				
				waitForStart();
				
				// Every combination is tried with sample rate outermost and channel count
				// innermost; e.g. rates {A,B}, one primary rate and channels {1,2} give (A,1),
				// (A,2), (B,1), (B,2). The first probeConfig success returns true.
				for( int j = 0; j < sampeRates.length; j++ ) {
					sampleRate =   sampeRates[j];
					for( int k = 0; k < rateDatas.length; k++ ) {
						rateData =   rateDatas[k];
						for( int m = 0; m < ChannelArray.length; m++ ) {
							channel =   ChannelArray[m];
							
							// A disconnect during the scan clears both flags and reports failure.
							if( !isConnected() ) {
								state.readable = false;
								state.writable = false;
								return false;
							}
							
							/** 测试初次检测 **/
							if( probeConfig(rateData, channel, sampleRate, (short)600) ) {
								
								if(notifyEnabled) { monitor.reportEnvironment(); }
								
								return true;
								
							}
							
						}
						
					}
						
				}

		} catch( Exception ignore ) {
		}
		
		// Fallbacks set parameters without any probing: some makers take the profile's first
		// entries, two models and one model family take fixed values. filterSignal keeps whatever
		// value it already had.
		if( "coolpad".equalsIgnoreCase(manufacturer) ||
			"yulong".equalsIgnoreCase(manufacturer) ||
			model.toLowerCase().indexOf("coolpad")>=0 ||
			model.toLowerCase().indexOf("yulong")>=0 ) {
			
			DeviceProfile deviceProfile = DeviceProfileRegistry.selectProfile();
			state.powerFrequency  = deviceProfile.getPrimaryRates()[0];
			state.powerChannel  = deviceProfile.getChannelCounts()[0];
			short[][] signals = deviceProfile.getWaveforms();
			state.defaultCommandSignal = signals[0][0];
			state.otherCommandSignal   = signals[0][1];
			state.sampleRate   = deviceProfile.getSampleRates()[0];
			
			state.readable = true;
			state.writable = true;
			
			if(notifyEnabled) { monitor.reportEnvironment(); }
			
			return true;
			
		} else if( "unknown".equalsIgnoreCase(manufacturer) && ("B710".equalsIgnoreCase(model) || "M707-W".equalsIgnoreCase(model)) ) {
			
			state.powerFrequency = 8000;
			state.powerChannel = 2;
			state.defaultCommandSignal = 32767;
			state.otherCommandSignal = -32768;
			state.sampleRate = 8000;
			
			state.readable = true;
			state.writable = true;
			
			if(notifyEnabled) { monitor.reportEnvironment(); }
			return true;
			
		} else if( "huawei".equalsIgnoreCase(manufacturer) && model.toUpperCase().indexOf("Y221")>=0 ) {
			
			state.powerFrequency = 8000;
			state.powerChannel = 1;
			state.defaultCommandSignal = 0;
			state.otherCommandSignal = 32767;
			state.sampleRate = 22050;
			
			state.readable = true;
			state.writable = true;
			
			if(notifyEnabled) { monitor.reportEnvironment(); }
			return true;

		}
		/** 判断设备逻辑 - END **/ 

		return false;
		
	}

	/**
	 * Tests one rate, channel count and sample rate. It first listens without an encoder; if
	 * nothing is read, it plays the first waveform pair and sends "01 04". It then tries each pair
	 * for writing. It returns true if either flag ends up set, so reading alone counts as success.
	 */
	public final boolean probeConfig(int rateData, int channel, int sampleRate, short filterSignalValue) {
		
		if( !isConnected() )
			return false;
		else if( stopRequested )
			return false;
		
		short[][] signals = DeviceProfileRegistry.selectProfile().getWaveforms();
		
		// Both flags are cleared so only this probe's results count.
		state.readable = false;
		state.writable = false;
			
			// Listen-only pass with no encoder and zero waveforms; success means readable turns
			// true within 1000 ms.
			startPlayback(rateData, channel, false, (short)0, (short)0, sampleRate, filterSignalValue);
			waitForConnect();
			stopPlayback();
			waitForStart();
			
			if( !state.readable && isConnected() ) {
				
				if( !stopRequested ) {
				
					/** 如有必要，输出默认响应口令 **/
					startPlayback(rateData, channel, true, signals[0][0], signals[0][1], sampleRate, filterSignalValue);
					
					waitForConnect();
					
					if( !state.readable && isConnected() ) {
						
						// If reading still fails with the first pair, "01 04" is sent and a reply
						// is awaited for up to 2000 ms.
						sendCommand("01 04");
						waitForResponse();
						
					}
						
					stopPlayback();
					
				}

				// With reading never confirmed, no writing test is attempted.
				if( !state.readable ) {
					return false;
				}
			
			}
			
			// Header sessions need only reading.
			if( withHeader && state.readable ) {
				
				return true;
			}
			
			// Each pair is tried in turn, sending "01 04" and waiting up to twice; the first pair
			// that leaves both flags set ends the probe.
			for( int i = 0; i < signals.length; i++ ) {
				
				short[] encodeValue = signals[i];
				
				if( !isConnected() || stopRequested ) {
					
					return false;
					
				}
			
				startPlayback(rateData, channel, true, encodeValue[0], encodeValue[1], sampleRate, filterSignalValue);
				
				sendCommand("01 04");
				waitForResponse();
				
				if( !state.writable && isConnected() && !stopRequested ) {
					sendCommand("01 04");
					waitForResponse();
				}
				
				stopPlayback();
				
				String manufacturer = android.os.Build.MANUFACTURER;
				// For one manufacturer whose label starts with the tested prefix, the write result
				// of pair 0 is discarded.
				if( manufacturer.equalsIgnoreCase("htc") && (state.label != null && state.label.startsWith("iMixPay")) && i == 0 ) {
					state.writable = false;
					// 连同循环自增，共跳过两组信号
					i++;
					continue;
				}
				
				if(state.writable && state.readable)
					return true;
			}
			
		
			/**
			 * 指定厂商直接使用默认命令信号
			 */
			if( !state.writable && state.readable ) {
				
				String manufacturer = android.os.Build.MANUFACTURER;
				String model        = android.os.Build.MODEL;
				boolean useDefaultCommandSignal =   "motorola".equalsIgnoreCase(manufacturer) ||
													"samsung".equalsIgnoreCase(manufacturer) ||
													"htc".equalsIgnoreCase(manufacturer)  ||
													"xiaomi".equalsIgnoreCase(manufacturer)  ||
													"sony ericsson".equalsIgnoreCase(manufacturer) ||
													"meizu".equalsIgnoreCase(manufacturer) ||
													"coolpad".equalsIgnoreCase(manufacturer) ||
													"yulong".equalsIgnoreCase(manufacturer) ||
													model.toLowerCase().indexOf("coolpad")>=0 ||
													model.toLowerCase().indexOf("yulong")>=0 || 
													"k-touch".equalsIgnoreCase(manufacturer) ||
													model.toLowerCase().indexOf("k-touch")>=0 || 
													"lenovo".equalsIgnoreCase(manufacturer) ||
													"philips".equalsIgnoreCase(manufacturer) || 
													"huawei".equalsIgnoreCase(manufacturer) ||
													"hedy".equalsIgnoreCase(manufacturer) ||
													model.toLowerCase().indexOf("hedy") >= 0 ||
													"lge".equalsIgnoreCase(manufacturer) ||
													"rk30sdk".equalsIgnoreCase(manufacturer) ||
													"nubia".equalsIgnoreCase(manufacturer) ||
													"GiONEE".equalsIgnoreCase(manufacturer) ||
													"alps".equalsIgnoreCase(manufacturer) ||
													"BBK".equalsIgnoreCase(manufacturer)  
													;
				if(useDefaultCommandSignal) {
					signals = DeviceProfileRegistry.selectProfile().getWaveforms();
					state.defaultCommandSignal  = signals[0][0];
					state.otherCommandSignal = signals[0][1];
					state.writable = true;
				}
				
			}
			
			// A true result here may mean only one direction works.
			return state.writable || state.readable;
			
	}
	
	/**
	 * 发送命令集
	 * @param code 命令值
	 */
	public void sendCommand(String code) {
		
		// Only the empty string is rejected; a null code fails at code.trim() with
		// NullPointerException. While disconnected or not running, the command is dropped
		// silently.
		if("".equals(code)) {
			throw new IllegalArgumentException("The cipher code must be not null.");
		}
		
		if(!isConnected() || !running) return;
		
		// Read once: stopPlayback may clear the field on another thread.
		ToneEncoder encoder = this.encoder;
		if(encoder!=null) {
			// The encoder's playback thread is started once per encoder, then the method waits up
			// to 1000 ms before queuing the first buffer.
			if(!encoder.playing) {
				if(!encoder.playing) {
					encoder.playing = true;
					encoder.stopping = false;
					(new Thread(new PlaybackRunnable(encoder))).start();
				}
				
				waitForStart();
				
			}
			
			// stage moves to 2 the first time this exact command is sent, and nothing here sets it
			// back.
			if(stage!=2 && "03 07 00 00".equalsIgnoreCase(code.trim())) {
				stage = 2;
		 	}
			
			
			if( isConnected() && running ) {
				
				ToneEncoder target = encoder;
				if( target != null ) {
					
					String trimmed = code.trim();
					// Prefixed encoders get the header "00 00 00 02 " before the trimmed code.
					// Tokens are split on single spaces, so each one must be a single hex byte.
					String[] parts = (target.prefixed ? MathUtil.concat("00 00 00 02 ", trimmed) : trimmed).split(" ");
					boolean pulseWidth = ToneEncoder.pulseWidthMode;
					int bitsPerByte;
					if( pulseWidth ) {
						bitsPerByte = 9;
					} else {
						bitsPerByte = 12;
					}
					// One extra byte slot holds the checksum, and pulse-width mode adds two more
					// for a leading and trailing "00". E.g. prefixed "01 04" gives 6 tokens:
					// 9×6+9+18 = 81 bit samples in pulse mode, 12×6+12 = 84 otherwise.
					int dataLength = parts.length * bitsPerByte + bitsPerByte;
					short[] bits;
					if( pulseWidth ) {
						bits = new short[bitsPerByte * 2 + dataLength];
					} else {
						bits = new short[dataLength];
					}
					
					// 脉宽模式下前导一个 "00"
					int offset;
					if( pulseWidth ) {
						System.arraycopy(target.encodeByte(HexCodec.parse("00")), 0, bits, 0, bitsPerByte);
						offset = bitsPerByte;
					} else {
						offset = 0;
					}
					
					// 编码各字节并累计校验和
					long checksum = 0L;
					// Tokens from index 4 on are summed. For prefixed encoders index 4 is skipped,
					// and index 5 too once there are at least 261 tokens. E.g. prefixed "01 04"
					// skips 01 and adds 04, giving checksum 04; unprefixed "01 04" has no index
					// above 3, giving 00.
					for( int index = 0; index < parts.length; index++ ) {
						if( index > 3 ) {
							boolean prefixed = target.prefixed;
							if( (!prefixed || index != 4) && (!prefixed || index != 5 || parts.length - 6 < 255) ) {
								checksum += (long) Integer.parseInt(parts[index], 16);
							}
						}
						// Only the first bitsPerByte samples of each encodeByte result are copied.
						System.arraycopy(target.encodeByte(HexCodec.parse(parts[index])), 0, bits, offset, bitsPerByte);
						offset += bitsPerByte;
					}
					// The sum is kept modulo 256 and padded to two hex digits, e.g. 10 becomes "a"
					// and then "0a".
					String checksumHex = Long.toHexString(checksum % 256L);
					System.arraycopy(target.encodeByte(HexCodec.parse(checksumHex.length() == 1 ? MathUtil.concat("0", checksumHex) : checksumHex)),
							0, bits, offset, bitsPerByte);
					
					short[] samples;
					if( ToneEncoder.pulseWidthMode ) {
						// The trailing "00" fills the spare slot after the checksum.
						System.arraycopy(target.encodeByte(HexCodec.parse("00")), 0, bits, offset + bitsPerByte, bitsPerByte);
						int rate = target.sampleRate;
						// Pulse lengths in samples use integer division, e.g. at 44100 Hz the long
						// pulse is 18 samples and the short one 12.
						int longPulse = rate * 420 / 1000000;
						int shortPulse = rate * 280 / 1000000;
						int total = MathUtil.totalLength(longPulse, longPulse, bits.length, 400);
						int chunk = target.bufferSize;
						// The buffer is rounded up to whole encoder buffers, at least one; e.g.
						// 3000 with bufferSize 1024 becomes 3072.
						if( total < chunk ) {
							total = chunk;
						} else if( total % chunk != 0 ) {
							total = (total / chunk + 1) * chunk;
						}
						samples = new short[total];
						Arrays.fill(samples, target.lowSample);
						int position = 0;
						// A bit equal to lowSample becomes a long high then long low pulse, and
						// any other value a short high then short low pair. Samples after the last
						// bit stay at lowSample.
						for( int bit = 0; bit < bits.length; bit++ ) {
							if( bits[bit] == target.lowSample ) {
								int count = 0;
								while( count < longPulse ) {
									samples[position] = target.highSample;
									count++;
									position++;
								}
								count = 0;
								while( count < longPulse ) {
									samples[position] = target.lowSample;
									count++;
									position++;
								}
							} else {
								int count = 0;
								while( count < shortPulse ) {
									samples[position] = target.highSample;
									count++;
									position++;
								}
								count = 0;
								while( count < shortPulse ) {
									samples[position] = target.lowSample;
									count++;
									position++;
								}
							}
						}
					} else {
						String maker = Build.MANUFACTURER;
						// The encoder's own modulate() is used for the one listed model, and for
						// unprefixed encoders on makers other than the three named. All other
						// cases use the shaped waveform below.
						if( Build.MODEL.equals("SM-T111") || !target.prefixed && !"htc".equalsIgnoreCase(maker)
								&& !"coolpad".equalsIgnoreCase(maker) && !"xiaomi".equalsIgnoreCase(maker) ) {
							samples = target.modulate(bits);
						} else {
							// 每 12 位一组，组前插入间隔，高电平边沿做正弦过渡
							int gap;
							if( target.prefixed ) {
								// A low gap of 10 bit lengths (prefixed) or 4 (unprefixed)
								// precedes each 12-bit group. E.g. samplesPerBit 10, prefixed, 84
								// bits: 7×100 + 840 + 200 = 1740 samples, then rounded up to whole
								// buffers.
								gap = target.samplesPerBit * 10;
							} else {
								gap = target.samplesPerBit * 4;
							}
							int length = bits.length;
							int base = target.samplesPerBit * length + gap * 2;
							int total = length / 12 * gap + base;
							int chunk = target.bufferSize;
							if( total < chunk ) {
								total = chunk;
							} else if( total % chunk != 0 ) {
								total = (total / chunk + 1) * chunk;
							}
							samples = new short[total];
							Arrays.fill(samples, target.lowSample);
							// Each edge sample advances the phase by step×10. mid is the midpoint
							// of highSample and lowSample and is the sine offset, with highSample
							// − mid as amplitude.
							double step = 1000.0 / (target.carrierPeriod * 2 / 1000.0) * 3.141592653589793 / target.sampleRate;
							short mid = (short) ((target.highSample + target.lowSample) / 2);
							int position = 0;
							for( int bit = 0; bit < length; bit++ ) {
								if( bit == 0 || bit % 12 == 0 ) {
									int count = 0;
									while( count < gap ) {
										samples[position] = target.lowSample;
										count++;
										position++;
									}
								}
								short value = bits[bit];
								short high = target.highSample;
								// A high bit rises through a sine edge over samplesPerBit/10
								// samples when it starts a group or follows a low bit; otherwise
								// it starts flat. A group-start bit gets samplesPerBit/6 extra
								// high samples, and the bit falls through a sine edge over its
								// last tenth when the next bit is low or it ends a group or the
								// message.
								if( value == high ) {
									double phase = 4.71238898038469;
									int count;
									if( bit != 0 && bit % 12 != 0 && bits[bit - 1] != high ) {
										count = 0;
										while( count < target.samplesPerBit / 10 ) {
											phase = step * 2.0 * 10.0 / 2.0 + phase;
											samples[position] = (short) MathUtil.sineSample(phase, target.highSample - mid, mid);
											count++;
											position++;
										}
										while( count < target.samplesPerBit / 3 ) {
											samples[position] = target.highSample;
											count++;
											position++;
										}
									} else if( bit != 0 && bit % 12 != 0 ) {
										count = 0;
										while( count < target.samplesPerBit / 3 ) {
											samples[position] = target.highSample;
											count++;
											position++;
										}
									} else {
										count = 0;
										while( count < target.samplesPerBit / 10 ) {
											phase += step * 2.0 * 10.0 / 2.0;
											samples[position] = (short) MathUtil.sineSample(phase, target.highSample - mid, mid);
											count++;
											position++;
										}
										while( count < target.samplesPerBit / 3 ) {
											samples[position] = target.highSample;
											count++;
											position++;
										}
									}
									if( bit == 0 || bit % 12 == 0 ) {
										int extra = 0;
										while( extra < target.samplesPerBit / 6 ) {
											samples[position] = target.highSample;
											extra++;
											position++;
										}
									}
									while( count < target.samplesPerBit * 2 / 3 ) {
										samples[position] = target.highSample;
										count++;
										position++;
									}
									double fall = 1.5707963267948966;
									int last = length - 1;
									if( bit != last && bit % 12 != 11 && bits[bit + 1] != target.highSample ) {
										while( count < target.samplesPerBit * 9 / 10 ) {
											samples[position] = target.highSample;
											count++;
											position++;
										}
										while( count < target.samplesPerBit ) {
											fall += step * 2.0 * 10.0 / 2.0;
											samples[position] = (short) MathUtil.sineSample(fall, target.highSample - mid, mid);
											count++;
											position++;
										}
									} else if( bit != last && bit % 12 != 11 ) {
										while( count < target.samplesPerBit ) {
											samples[position] = target.highSample;
											count++;
											position++;
										}
									} else {
										while( count < target.samplesPerBit * 9 / 10 ) {
											samples[position] = target.highSample;
											count++;
											position++;
										}
										while( count < target.samplesPerBit ) {
											fall += step * 2.0 * 10.0 / 2.0;
											samples[position] = (short) MathUtil.sineSample(fall, target.highSample - mid, mid);
											count++;
											position++;
										}
									}
								} else {
									// A low bit is samplesPerBit samples at lowSample.
									int count = 0;
									while( count < target.samplesPerBit ) {
										samples[position] = target.lowSample;
										count++;
										position++;
									}
								}
							}
						}
					}
					
					// The buffer is added under the queue's own lock, and notifyAll wakes every
					// thread waiting on that queue.
					synchronized( target.queue ) {
						target.queue.add(samples);
						target.queue.notifyAll();
					}
				}
				
			}
			
		}
		
	}
	
	/**
	 * 转发错误消息
	 * 
	 * @param msg
	 */
	public void dispatchResponse(String msg) {
		
		// Messages starting "36 3f" go to onTimeout with code 7 and "37 3f" with code 8. Anything
		// else, null included, goes to onError with code 6.
		int status = 6;
		
		if(msg!=null && (msg.startsWith("36 3f") || msg.startsWith("37 3f"))) {
			status = msg.startsWith("36 3f") ? 7 : 8;
			
			EnvEvent evt = new EnvEvent(this, status, msg);
			
			for( EnvListener listener : listeners ) {
				listener.onTimeout(evt);
			}
			
		} else {
			for( EnvListener listener : listeners ) {
				listener.onError(new EnvEvent(this, status, msg));
			}

		}
		
	}
	
	/**
	 * 转发收到的消息
	 * 
	 * @param msg
	 */
	public void dispatchMessage(String msg) {
		
		// Every message goes to onReceive with code 5; null is passed on unfiltered.
		for( EnvListener listener : listeners ) {
			listener.onReceive(new EnvEvent(this, 5, msg));
		}

	}
	
}

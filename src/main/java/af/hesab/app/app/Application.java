package af.hesab.app.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import af.hesab.app.R;

import com.facebook.drawee.backends.pipeline.Fresco;

/**
 * The app's Application (manifest android:name). Keeps the instance that AppUtils and others read,
 * starts Fresco for the SimpleDraweeViews and makes the notification channel "1004" that the push
 * service posts to.
 */
public class Application extends android.app.Application {

    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Fresco.initialize(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("1004", getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            // the push sound (HesabFirebaseMessagingService's, which the channel's sound replaces from Android 8)
            channel.setSound(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.hesab_ring), new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}

/*
 * Receives Firebase push messages and turns them into a local notification plus an in-app
 * broadcast. The "data" entry of the payload is parsed with Gson into a Transaction. If the
 * message also carries a notification block, a notification is posted whose tap opens the
 * single-transaction screen with that Transaction, or the splash screen when there is none. A
 * parsed Transaction also triggers a broadcast, limited to this package, that carries its status
 * and account. When Firebase issues a new token, FCMRegistrationService is started to upload it.
 */
package af.hesab.app.service;

import af.hesab.app.R;
import af.hesab.app.model.Transaction;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavDeepLinkBuilder;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Random;

public class HesabFirebaseMessagingService extends FirebaseMessagingService {

    public Transaction transaction;
    public NotificationManagerCompat notificationManager;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.i("FCM_Service", "onMessageReceived: " + remoteMessage.getData());
        Gson gson = new Gson();
        // A missing "data" entry makes Gson return null, so transaction stays null and both the
        // deep-link argument and the broadcast are skipped; malformed JSON makes Gson throw
        // instead.
        transaction = gson.fromJson((String) remoteMessage.getData().get("data"), Transaction.class);
        notificationManager = NotificationManagerCompat.from(this);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();
        String packageName = getApplicationContext().getPackageName();
        // The sound URI names the raw resource by package and resource ID, which is the form the
        // android.resource scheme expects.
        Uri soundUri = Uri.parse("android.resource://" + packageName + "/" + R.raw.hesab_ring);

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            PendingIntent pendingIntent;
            if (transaction != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("transaction", transaction);
                pendingIntent = new NavDeepLinkBuilder(this)
                        .setGraph(R.navigation.nav_graph)
                        .setDestination(R.id.singleTransaction)
                        .setArguments(bundle)
                        .createPendingIntent();
            } else {
                NavDeepLinkBuilder builder = new NavDeepLinkBuilder(this).setGraph(R.navigation.nav_graph)
                        .setDestination(R.id.splashFragment);
                pendingIntent = builder
                        .createPendingIntent();
            }
            // Notifications are posted on channel "1004"; on Android 8 and later that channel must
            // already exist, or the notification is not shown.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "1004");
            notificationBuilder.setSmallIcon(R.drawable.ic_hesab_round);
            notificationBuilder.setColor(getResources().getColor(R.color.colorPrimary));
            notificationBuilder.setContentTitle(notification.getTitle());
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentText(notification.getBody());
            notificationBuilder.setContentIntent(pendingIntent);
            // Priority 1 equals NotificationCompat.PRIORITY_HIGH, which takes effect on Android
            // versions before notification channels.
            notificationBuilder.setPriority(1);
            notificationBuilder.setSound(soundUri);
            notificationBuilder.setCategory(NotificationCompat.CATEGORY_MESSAGE);

            Notification builtNotification = notificationBuilder.build();
            // A random ID combined with the message's tag keeps each message as a separate
            // notification instead of replacing an earlier one, unless the same tag and ID pair
            // happens to repeat.
            notificationManager.notify(notification.getTag(), new Random().nextInt(), builtNotification);
        }

        if (this.transaction != null) {
            Log.i("FCM_Service", "onMessageReceived: ACCOUNT -> " + transaction.getAccount());
            Intent broadcastIntent = new Intent().setAction("af.hesab.app.TRANS_COMPLETED");
            // setPackage limits delivery of the broadcast to receivers inside this app.
            broadcastIntent.setPackage(getPackageName());
            broadcastIntent.putExtra("transaction_status", transaction.getStatus());
            broadcastIntent.putExtra("account", transaction.getAccount());
            sendBroadcast(broadcastIntent);
        }
    }

    @Override
    public void onNewToken(String s) {

        startService(new Intent(this, FCMRegistrationService.class));

        Log.d("OnTokenRefresh", " : Is Called");
    }
}

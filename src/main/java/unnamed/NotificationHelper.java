/*
 * Wraps a Context to build notifications on one fixed channel. Constructing it registers the
 * channel, and buildNotification then returns builders bound to that channel id, so the channel
 * already exists when they are used.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.net.Uri;
import android.widget.RemoteViews;

import tools.kart.diwaliphotoeditor.R;

public class NotificationHelper extends ContextWrapper {

    private NotificationManager notificationManager;
    private static final String NOTIFY_CHANNEL = "tools.kart.diwaliphotoeditor.ONE";

    public NotificationHelper(Context context) {
        super(context);
        createChannel();
    }

    //Set up channel for notification
    public void createChannel() {
        // NotificationChannel and the channel-aware Notification.Builder constructor need API 26
        // or later. Registering an id that already exists does not reset importance or settings
        // the user has changed.
        String name = "Channel One";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(NOTIFY_CHANNEL, name, importance);
        channel.enableLights(true);
        channel.setLightColor(Color.RED);
        channel.setShowBadge(true);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

        getNotificationManager().createNotificationChannel(channel);
    }

    //notification manager

    private NotificationManager getNotificationManager() {

        // Fetched lazily on first use and cached in the field for later calls.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    /**
     * Both branches set the same icon, ticker, sound, tap intent and auto-cancel on tap; only a
     * non-null bigRemoteViews adds the expanded layout. The caller still has to build and post the
     * result.
     */
    public Notification.Builder buildNotification(RemoteViews remoteViews,RemoteViews bigRemoteViews,PendingIntent pendingIntent,Uri uri) {
        return bigRemoteViews != null ? new Notification.Builder(getApplicationContext(), NOTIFY_CHANNEL)
                .setSmallIcon(R.mipmap.download)
                .setTicker(getString(R.string.app_name))
                .setSound(uri)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContent(remoteViews)
                .setCustomBigContentView(bigRemoteViews):new Notification.Builder(getApplicationContext(), NOTIFY_CHANNEL)
                .setSmallIcon(R.mipmap.download)
                .setTicker(getString(R.string.app_name))
                .setSound(uri)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setContent(remoteViews);
    }
}

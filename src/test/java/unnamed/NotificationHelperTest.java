/*
 * Builds notifications through NotificationHelper and checks the channel id, small icon and
 * content intent it sets. It also checks that the channel is registered with NotificationManager,
 * and that bigContentView is set only when a big RemoteViews is passed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tools.kart.diwaliphotoeditor.R;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void builtNotificationCarriesChannelAndIcon() {
        Context context = RuntimeEnvironment.getApplication();
        // FLAG_IMMUTABLE is passed because newer Android versions require a mutability flag on
        // every PendingIntent.
        PendingIntent intent = PendingIntent.getActivity(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.item_creation);
        RemoteViews bigViews = new RemoteViews(context.getPackageName(), R.layout.item_creation);
        NotificationHelper helper = new NotificationHelper(context);

        // The big views and the fourth argument are null here, so the built notification must
        // carry no big content view.
        Notification notification = helper.buildNotification(views, null, intent, null).build();
        assertEquals("tools.kart.diwaliphotoeditor.ONE", notification.getChannelId());
        assertEquals(R.mipmap.download, notification.getSmallIcon().getResId());
        assertSame(intent, notification.contentIntent);
        assertNull(notification.bigContentView);
        // Looking the channel up by the notification's own id checks that the helper registered it
        // with the system, not only named it.
        assertNotNull(context.getSystemService(NotificationManager.class).getNotificationChannel(notification.getChannelId()));
        // big views are added only when given
        assertSame(bigViews, helper.buildNotification(views, bigViews, intent, null).build().bigContentView);
    }
}

// Stand-in for androidx.core (NotificationCompat.Builder): collects the fields and builds a framework Notification.
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.Icon;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

import style.MediaStyle;

public class NotificationBuilder {
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public CharSequence contentTitle;
    public IconCompat largeIcon;
    public PendingIntent contentIntent;
    public int visibility;
    public MediaStyle style;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public void setStyle(MediaStyle style) {
        this.style = style;
    }

    public static CharSequence limitLength(CharSequence cs) {
        return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
    }

    /**
     * Copies only the small icon, title, content and delete intents, visibility, large icon,
     * actions and media style, while NotificationCompat.Builder.build also applies its other
     * fields, such as text, priority and extras.
     */
    public Notification build() {
        Notification.Builder b = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentIntent(contentIntent)
                .setDeleteIntent(notification.deleteIntent)
                .setVisibility(visibility);
        if (largeIcon != null) {
            b.setLargeIcon(Icon.createWithBitmap(largeIcon.b));
        }
        for (NotificationAction a : actions) {
            b.addAction(new Notification.Action.Builder(Icon.createWithResource(context, a.icon), a.title, a.intent).build());
        }
        if (style != null) {
            b.setStyle(new Notification.MediaStyle()
                    .setMediaSession(style.token == null ? null : style.token.a)
                    .setShowActionsInCompactView(style.compactActions));
        }
        return b.build();
    }
}

// Stand-in for androidx.media (NotificationCompat.MediaStyle): session token and compact-view action indices.
package style;

import android.support.v4.media.session.MediaSessionCompat;

public class MediaStyle {
    public MediaSessionCompat.Token token;
    public int[] compactActions;
}

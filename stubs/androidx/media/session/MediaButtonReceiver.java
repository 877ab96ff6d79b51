// Stand-in for androidx.media (MediaButtonReceiver): builds media-button PendingIntents and passes received media buttons to this package's media service.
package androidx.media.session;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.app.PendingIntent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.media.session.PlaybackState;
import android.util.Log;
import android.view.KeyEvent;

import java.util.List;

public class MediaButtonReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction()) || !intent.hasExtra(Intent.EXTRA_KEY_EVENT)) {
            return;
        }
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.getPackageName()), 0);
        // With no matching service this throws; the library first falls back to a media browser
        // service in the package and forwards the key to that service's session.
        if (services.size() != 1) {
            throw new IllegalStateException("Expected 1 service that handles " + Intent.ACTION_MEDIA_BUTTON + ", found " + services.size());
        }
        ServiceInfo si = services.get(0).serviceInfo;
        context.startForegroundService(new Intent(intent).setComponent(new ComponentName(si.packageName, si.name)));
    }

    public static ComponentName getMediaButtonReceiverComponent(Context context) {
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(
                new Intent(Intent.ACTION_MEDIA_BUTTON).setPackage(context.getPackageName()), 0);
        if (receivers.size() != 1) {
            return null;
        }
        return new ComponentName(receivers.get(0).activityInfo.packageName, receivers.get(0).activityInfo.name);
    }

    public static PendingIntent buildMediaButtonPendingIntent(Context context, long action) {
        // Play-pause, rewind and fast-forward get no key code here, so they yield null; the
        // library maps them as well.
        int key = action == PlaybackState.ACTION_PLAY ? KeyEvent.KEYCODE_MEDIA_PLAY
                : action == PlaybackState.ACTION_PAUSE ? KeyEvent.KEYCODE_MEDIA_PAUSE
                : action == PlaybackState.ACTION_STOP ? KeyEvent.KEYCODE_MEDIA_STOP
                : action == PlaybackState.ACTION_SKIP_TO_NEXT ? KeyEvent.KEYCODE_MEDIA_NEXT
                : action == PlaybackState.ACTION_SKIP_TO_PREVIOUS ? KeyEvent.KEYCODE_MEDIA_PREVIOUS : 0;
        ComponentName receiver = getMediaButtonReceiverComponent(context);
        if (key == 0 || receiver == null) {
            Log.w("MediaButtonReceiver", "Cannot build a media button PendingIntent for action " + action);
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_BUTTON).setComponent(receiver)
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, key));
        // The key code is the request code, so each action keeps its own PendingIntent.
        return PendingIntent.getBroadcast(context, key, intent, PendingIntent.FLAG_IMMUTABLE);
    }
}

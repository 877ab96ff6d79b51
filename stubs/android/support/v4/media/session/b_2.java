// Stand-in for the support media library (IMediaControllerCallback): a remote callback told of playback state changes.
package android.support.v4.media.session;

import android.os.IInterface;
import android.os.RemoteException;

public interface b_2 extends IInterface {
    void c4(PlaybackStateCompat state) throws RemoteException;
}

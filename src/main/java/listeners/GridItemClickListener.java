/*
 * One listener type serves several kinds, chosen by kind. Only kind 1 acts: it treats target as a
 * MainActivity and updates playback, selection, title and ad state, in that order.
 */
package listeners;

import android.view.View;
import android.widget.AdapterView;

import com.torleza.soundboard.MainActivity;
import com.torleza.soundboard.R;
import com.torleza.soundboard.SoundPlayerService;

/**
 * The sound grid's click listener; kind 1 expects a MainActivity as target.
 */
public final class GridItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Any value other than 1 makes onItemClick return at once and do nothing.
     */
    public final int kind;
    public final Object target;

    public GridItemClickListener(int kind, Object o) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (kind != 1) {
            return;
        }
        // A kind 1 listener built with anything other than a MainActivity throws
        // ClassCastException here.
        MainActivity activity = (MainActivity) target;
        if (activity.serviceBound) {
            SoundPlayerService service = activity.soundService;
            // play releases another track's player before it loads the tapped one.
            service.play(position, activity.getResources().getBoolean(R.bool.start_automatically));
        }
        // selectedPosition drives SoundAdapter's highlight. Positions come from that adapter,
        // which counts the same tracks array, so the lookup below stays in range.
        activity.selectedPosition = position;
        activity.lastPosition = position;
        activity.setTitle(activity.getResources().getStringArray(R.array.tracks)[position]);
        // A loaded interstitial is shown to users without premium access; its dismissal reads isReady.
        if (activity.interstitialAd != null && !activity.hasPremiumAccess()) {
            activity.isReady = true;
            activity.interstitialAd.show(activity);
        }
    }
}

/*
 * Supplies the grid's cells as FrameLayouts, each wrapping one TextView. Sizes are copied from the
 * activity once. The picture, name and highlight are set again on every getView, so a recycled
 * cell always follows its new position.
 */
package ui;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.torleza.soundboard.MainActivity;
import com.torleza.soundboard.R;

/**
 * The sound grid's items: track i is a buttonSize square showing drawable d(i+1) and the track
 * name, with buttonMargin around it.
 */
public final class SoundAdapter extends BaseAdapter {
    public final MainActivity activity;
    public final String[] tracks;
    public final int buttonSize;
    public final int buttonMargin;

    public SoundAdapter(MainActivity activity) {
        this.activity = activity;
        this.tracks = activity.getResources().getStringArray(R.array.tracks);
        // Copied at construction, so a later change to the activity's buttonSize or buttonMargin
        // only takes effect with a new adapter.
        this.buttonSize = activity.buttonSize;
        this.buttonMargin = activity.buttonMargin;
    }

    @Override
    public int getCount() {
        return tracks.length;
    }

    @Override
    public Object getItem(int position) {
        return tracks[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every recycled view is a cell built below, so the cast holds; null means no view to
        // reuse, and a new cell is built.
        FrameLayout item = (FrameLayout) convertView;
        if (item == null) {
            // Grid cells take no margins, so the margin is the cell's padding around the square.
            item = new FrameLayout(activity);
            // Each cell is buttonSize plus twice buttonMargin in each direction: for example, 120
            // + 2 × 8 = 136 px.
            item.setPadding(buttonMargin, buttonMargin, buttonMargin, buttonMargin);
            TextView square = new TextView(activity);
            square.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            square.setTextColor(Color.WHITE);
            square.setShadowLayer(4, 0, 0, Color.BLACK);
            item.addView(square, new FrameLayout.LayoutParams(buttonSize, buttonSize));
        }
        // Child 0 is always the TextView added when the cell was built.
        TextView square = (TextView) item.getChildAt(0);
        // Position 2 shows drawable d3; an absent drawable resolves to id 0, which removes the
        // background.
        square.setBackgroundResource(activity.getResources().getIdentifier("d" + (position + 1), "drawable", activity.getPackageName()));
        square.setText(tracks[position]);
        // The playing track keeps its highlight when the grid is reset.
        item.setBackgroundColor(position == activity.selectedPosition ? 0x88FF00FF : Color.TRANSPARENT);
        return item;
    }
}

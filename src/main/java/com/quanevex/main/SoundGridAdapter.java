/*
 * Builds the sound grid's tiles as plain TextViews. The names are read once from sounds_array.
 * Each getView sizes, styles and labels a tile from the activity's itemWidth, itemHeight and
 * itemSpacing, which are read on every call, so a change to them shows on the next redraw.
 */
package com.quanevex.main;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quanevex.sounds.babies.bedtime.lullaby.R;

/**
 * One tile per entry of sounds_array: the sound's name on its picture d(position + 1).
 */
public class SoundGridAdapter extends BaseAdapter {

	private final Context context;
	private final MainActivity activity;
	private final String[] names;

	public SoundGridAdapter(Context context, MainActivity activity) {
		this.context = context;
		this.activity = activity;
		// Read once, so getCount, getItem and the labels share one array; position i is always
		// names[i].
		this.names = context.getResources().getStringArray(R.array.sounds_array);
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is always a TextView made here, and every property is set again below,
		// so a reused tile keeps nothing from its former position.
		TextView tile = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
		tile.setLayoutParams(new AbsListView.LayoutParams(activity.itemWidth, activity.itemHeight));
		// Only the sides are padded: with itemWidth 300 and itemSpacing 10, the text gets 280 px
		// across.
		tile.setPadding(activity.itemSpacing, 0, activity.itemSpacing, 0);
		tile.setGravity(Gravity.CENTER);
		tile.setTextColor(Color.WHITE);
		tile.setShadowLayer(4, 0, 0, Color.BLACK);
		// Two lines of the name fit the tile's height.
		tile.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.itemHeight / 3f);
		tile.setText(names[position]);
		// Position 0 maps to d1 and position 5 to d6; a missing drawable resolves to id 0, which
		// removes the background instead of throwing.
		tile.setBackgroundResource(context.getResources().getIdentifier("d" + (position + 1), "drawable", context.getPackageName()));
		return tile;
	}
}

/*
 * Turns a grid tap into activity state. The position becomes selectedIndex, the bound service
 * plays it, and the title is read from sounds_array at that index, the same array SoundGridAdapter
 * builds its tiles from.
 */
package com.quanevex.main;

import android.view.View;
import android.widget.AdapterView;

import com.quanevex.sounds.babies.bedtime.lullaby.R;

/**
 * Plays the tapped sound through the bound service and shows its name in song_title.
 */
public class GridItemClickListener implements AdapterView.OnItemClickListener {

	private final MainActivity activity;

	public GridItemClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Set before the bound check, so a tap while the service is disconnected still updates the
		// selection and the title.
		activity.selectedIndex = position;
		if (activity.bound) {
			activity.service.playSound(position);
		}
		activity.songTitle.setText(activity.getResources().getStringArray(R.array.sounds_array)[position]);
	}
}

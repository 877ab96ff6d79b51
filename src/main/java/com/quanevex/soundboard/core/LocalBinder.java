/*
 * Binder carrying one SoundPlayerService reference, fixed at construction; SoundServiceConnection
 * casts to it to reach the service.
 */
package com.quanevex.soundboard.core;

import android.os.Binder;

/**
 * Hands the service instance to clients bound in the same process.
 */
public class LocalBinder extends Binder {

	public final SoundPlayerService service;

	public LocalBinder(SoundPlayerService service) {
		this.service = service;
	}
}

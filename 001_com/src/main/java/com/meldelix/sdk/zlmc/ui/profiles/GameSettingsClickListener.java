package com.meldelix.sdk.zlmc.ui.profiles;

import android.view.View;

/** Hands a click on the settings list's game settings row to the list's delegate. */
final class GameSettingsClickListener implements View.OnClickListener {

	final SettingsListView view;

	GameSettingsClickListener(SettingsListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.delegate.onSettingsRequested();
	}
}

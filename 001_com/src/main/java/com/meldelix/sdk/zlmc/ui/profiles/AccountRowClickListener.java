package com.meldelix.sdk.zlmc.ui.profiles;

import android.view.View;

/** Hands a click on the settings list's account row to the list's delegate. */
final class AccountRowClickListener implements View.OnClickListener {

	final SettingsListView view;

	AccountRowClickListener(SettingsListView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		this.view.delegate.onAccountRequested();
	}
}

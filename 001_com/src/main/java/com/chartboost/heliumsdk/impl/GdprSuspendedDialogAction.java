/*
 * Rx action built with a navigator, a loading view and an activity. Each emitted value replaces
 * the loading dialog with a single-button dialog whose listener wraps the navigator. Resources
 * come from the same activity that hosts the dialog.
 */
package com.chartboost.heliumsdk.impl;

import android.app.Activity;

import com.meldelix.wwf3.R;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.common.dialogs.singlebutton.SingleButtonDialogPresenter;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;

import java.util.Objects;

import rx.functions.Action1;

/**
 * Dismisses the loading dialog and shows the GDPR suspended dialog, formatting the received
 * {@link Long} into its message.
 */
public final class GdprSuspendedDialogAction implements Action1 {
	/**
	 * Wrapped in GdprSuspendedDialogListener, which receives the dialog's button events.
	 */
	public final GdprSuspendedDialogNavigator navigator;
	public final LoadingDialogView loadingView;
	public final Words2UXBaseActivity activity;

	public GdprSuspendedDialogAction(GdprSuspendedDialogNavigator navigator,
							  LoadingDialogView loadingView,
							  Words2UXBaseActivity activity) {
		this.navigator = navigator;
		this.loadingView = loadingView;
		this.activity = activity;
	}

	@Override
	public final void call(Object value) {
		BaseDialogView loadingDialog = loadingView;
		Activity hostActivity = activity;
		// The value must be a Long or null; any other type throws ClassCastException here, before
		// the loading dialog is dismissed.
		Long suspendedTime = (Long) value;
		// A null navigator throws here, which is also before dismissal, so the loading dialog
		// stays up.
		Objects.requireNonNull(navigator);
		loadingDialog.dismiss();
		SingleButtonDialogPresenter presenter = new SingleButtonDialogPresenter(new GdprSuspendedDialogListener(navigator));
		// The message resource is formatted with the Long as its argument through
		// Resources.getString.
		presenter.setTitle(hostActivity.getResources().getString(R.string.gdpr_suspended_dialog_title),
				hostActivity.getResources().getString(R.string.gdpr_suspended_dialog_message, suspendedTime));
		presenter.setButtonText(hostActivity.getResources().getString(R.string.gdpr_suspended_dialog_button));
		presenter.setDismissOnAction(false);
		// Shown on the same activity whose resources supplied the title, message and button text.
		presenter.show(hostActivity);
	}
}

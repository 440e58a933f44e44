package com.chartboost.heliumsdk.impl;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.launch.ui.Words2LaunchActivity;

/**
 * The forced-upgrade dialog's button on the launch screen: counts the click, opens the store page
 * of the upgrade and closes the dialog.
 */
public final class ForcedUpgradeClickListener extends ConfirmationDialogBuilder.DialogClickListener {
  public final Words2LaunchActivity activity;

  public ForcedUpgradeClickListener(Words2LaunchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.trackForcedUpgradeDialog(true);
    // startActivity throws ActivityNotFoundException when no installed app can open the URL.
    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.application.getForcedUpgradeUrl(false))));
    // The dialog closes only after the store page is opened.
    getDialog().dismiss();
  }
}

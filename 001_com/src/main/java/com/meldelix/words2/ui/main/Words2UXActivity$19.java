/*
 * Handles the confirm button of the hard version-gate dialog. It counts a yes/hard_gate event,
 * then opens the forced-upgrade URL with an ACTION_VIEW intent.
 */
package com.meldelix.words2.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class Words2UXActivity$19 extends DialogClickListener {
    final Words2UXActivity activity;

    Words2UXActivity$19(Words2UXActivity words2UXActivity) {
        this.activity = words2UXActivity;
    }

    @Override
    public final void onClick(View view) {
        // The tracked values are all strings: the configured MinimumClientVersion (-1 when unset),
        // the installed software code, the OS version and the active game count.
        Words2ZTrackHelper.getInstance().countFlowsVersionGating("yes", "hard_gate", String.valueOf(this.activity.configManager.getInt("MinimumClientVersion", -1)), String.valueOf(this.activity.configManager.getSoftwareCode()), null, CurrentDevice.getOSVersion(), String.valueOf(this.activity.app.getGameCenter().getActiveGames()));
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.activity.app.getForcedUpgradeUrl(false)));
        this.activity.startActivity(intent);
    }
}

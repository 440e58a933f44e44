/*
 * Long-press handler that opens the admin preferences screen, started for a result with request
 * code 1, only while the "easter_eggs" feature is active.
 */
package com.meldelix.words2.ui.main;

import android.content.Intent;
import android.view.View;

import com.meldelix.words2.ActivityManager$ActivityIdentifier;
import com.meldelix.wwf3.Words2Application;

final class AdminPreferencesLongClickListener implements View.OnLongClickListener {
    final Words2UXActivity activity;

    AdminPreferencesLongClickListener(Words2UXActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true on both paths, so the long press counts as handled even when the feature is
     * off.
     */
    @Override
    public final boolean onLongClick(View view) {
        if (this.activity.featureManager.isActive("easter_eggs")) {
            this.activity.startActivityForResult(new Intent(this.activity, Words2Application.getInstance().getActivityManager().getActivityClass(ActivityManager$ActivityIdentifier.ADMIN_PREFERENCES)), 1);
            return true;
        }
        return true;
    }
}

package com.meldelix.words2.ui.setting;

import android.content.Intent;
import android.view.View;

import com.meldelix.toybox.Toybox;
import com.meldelix.words2.eastereggs.AdminPreferencesActivity;

final class SettingsFragment$BuildVersionLongClickListener implements View.OnLongClickListener {
    final SettingsFragment fragment;


    SettingsFragment$BuildVersionLongClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Opens the admin preferences screen only when the "easter_eggs" feature is active. It returns
     * true either way, so the long press is always consumed.
     */
    @Override
    public final boolean onLongClick(View view) {
        if(Toybox.getFeatureManager().isActive("easter_eggs")) {
            this.fragment.getActivity().startActivityForResult(new Intent(this.fragment.getActivity(), AdminPreferencesActivity.class), 1);
        }

        return true;
    }
}

/*
 * Opens the block-list management page in the in-app web view and marks the blocked-users list as
 * needing a refresh. It builds an intent whose extras carry the page URL, a localized title, the
 * cached auth token and a base URL, starts it from the navigator's activity, then sets the flag on
 * BlockUsersManager.
 */
package com.meldelix.words2.block.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class BlockListViewNavigator extends BaseNavigator<Void> {
    private BlockUsersManager blockUsersManager;
    private Words2Application application;

    @Inject
    public BlockListViewNavigator(Words2UXBaseActivity activity,
                                  BlockUsersManager blockUsersManager,
                                  Words2Application application) {
        super(activity);
        this.blockUsersManager = blockUsersManager;
        this.application = application;
    }

    @Override
    public void execute(Void context) {
        Activity activity = getActivity();
        // With no activity, nothing starts and the flag stays unchanged.
        if (activity != null) {
            Intent i = new Intent(activity, Words2UXWebviewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("URL", application.getManageBlockUsersUrl());
            bundle.putString("TITLE", activity.getString(R.string.game_settings_block_list));
            bundle.putString("AUTH_TOKEN", W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken());
            bundle.putString("BASE_URL", application.getManageBlockUsersBaseUrl());
            i.putExtras(bundle);
            activity.startActivity(i);

            // Set only after startActivity, so the flag records that the web page was actually
            // opened.
            blockUsersManager.setUpdateBlockedUsers(true);
        }
    }
}

/*
 * Opens the in-app webview on the block-list management page, sending a cookie and a base URL with
 * it, and then flags the block-users manager so that blocked users are refreshed. Nothing happens
 * if the activity is gone or finishing.
 */
package com.meldelix.words2.navigators;
import com.meldelix.wwf2.free.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.webview.ui.Words2UXWebviewActivity;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class BlockListViewNavigator extends BaseNavigator<Void> {
  private BlockUsersManager blockUsersManager;
  private Words2Application application;

  @Inject
  public BlockListViewNavigator(
      Words2UXBaseActivity activity,
      BlockUsersManager blockUsersManager,
      Words2Application application) {
    super(activity);
    this.blockUsersManager = blockUsersManager;
    this.application = application;
  }

  @Override
  public void execute(Void data) {
    Activity activity = getActivity();
    if (activity != null) {
      Intent intent = new Intent(activity, Words2UXWebviewActivity.class);

      Bundle bundle = new Bundle();
      // The page URL and the base URL are separate application values, and both are passed to the
      // webview.
      bundle.putString("URL", application.getManageBlockUsersUrl());
      bundle.putString("TITLE", activity.getString(R.string.game_settings_block_list));
      // Tells the webview to attach a cookie to its request, so the page can identify the user.
      bundle.putBoolean("SEND_COOKIE", true);
      bundle.putString("BASE_URL", application.getManageBlockUsersBaseUrl());
      intent.putExtras(bundle);

      activity.startActivity(intent);
      // The screen slides in over the current one, which holds still behind it.
      activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.hold);

      // The block list may be changed in the webview, so force a refresh of blocked users
      this.blockUsersManager.setUpdateBlockedUsers(true);
    }
  }
}

/*
 * Hosts the coop profile browser: it sets its layout, loads the initial fragment, and supplies a
 * browser fragment built from the launching intent's extras.
 */
package com.meldelix.wwf3.coop.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class CoopProfileCardActivity extends Words2UXBaseActivity {
  /**
   * Key names for the intent extras that identify the selected user and team.
   */
  public static final String SELECTED_USER_ID_KEY = "selected_user_id";
  public static final String SELECTED_TEAM_ID_KEY = "selected_team_id";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(getActivityLayoutId());
    loadInitialFragment();
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    CoopProfileBrowserFragment coopProfileBrowserFragment = new CoopProfileBrowserFragment();
    // The intent's extras become the fragment's arguments; if the intent has none, the fragment
    // gets null arguments.
    coopProfileBrowserFragment.setArguments(getIntent().getExtras());
    return coopProfileBrowserFragment;
  }
}

/*
 * Hosts the old achievements list screen. onCreate sets the base activity's layout and asks it to
 * load the initial fragment, which newFragment supplies as a fresh OldAchievementsListFragment.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;

public class OldAchievementsListActivity extends Words2UXBaseActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getActivityLayoutId());
    loadInitialFragment();
  }

  @Override
  public Words2UXBaseFragment newFragment() {
    return new OldAchievementsListFragment();
  }
}

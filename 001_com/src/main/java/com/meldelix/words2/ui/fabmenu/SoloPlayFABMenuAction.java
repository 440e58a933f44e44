/*
 * A menu entry that opens solo play. The icon and title come from resources at construction, and a
 * click runs the solo-play navigator with a fixed integer argument and records the click.
 */
package com.meldelix.words2.ui.fabmenu;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.CreateSoloPlayNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SoloPlayFABMenuAction extends FABMenuActionItem {
  private CreateSoloPlayNavigator createSoloPlayNavigator;

  @Inject
  public SoloPlayFABMenuAction(@NonNull CreateSoloPlayNavigator soloPlayNavigator) {
    super(2);

    Resources resources = Words2Application.getInstance().getResources();
    this.iconResourceId = R.drawable.icon_fab_soloplay;
    this.title = resources.getString(R.string.fab_solo_play);
    this.createSoloPlayNavigator = soloPlayNavigator;
  }

  @Override
  public void onClick() {
    // Unlike the smart-match entry, there is no null check here; the constructor's @NonNull
    // parameter is the only guard.
    this.createSoloPlayNavigator.execute(Integer.valueOf(18));
    Words2ZTrackHelper.getInstance().countFlowsFABMenuClick("solo_play");
  }
}

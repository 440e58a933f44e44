/*
 * A menu entry that starts a randomly matched game. It takes its icon and title from fixed
 * resources, and on click it runs the random-game navigator with the smart-match create type and
 * counts the click.
 */
package com.meldelix.words2.ui.fabmenu;

import android.content.res.Resources;

import com.meldelix.wfframework.datamodel.Game;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.navigators.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class SmartMatchFABMenuAction extends FABMenuActionItem {
  private CreateRandomGameNavigator createRandomGameNavigator;

  @Inject
  public SmartMatchFABMenuAction(CreateRandomGameNavigator createRandomGameNavigator) {
    super(3);

    Resources resources = Words2Application.getInstance().getResources();
    this.iconResourceId = R.drawable.icon_fab_smartmatch;
    this.title = resources.getString(R.string.fab_smart_match);
    this.order = 3;

    this.createRandomGameNavigator = createRandomGameNavigator;
  }

  @Override
  public void onClick() {
    // With no navigator the click is ignored entirely, including the analytics count.
    if (createRandomGameNavigator != null) {
      createRandomGameNavigator.execute(Game.CreateType.FABSmartMatchButton);
      Words2ZTrackHelper.getInstance().countFlowsFABMenuClick("smart_match");
    }
  }
}

/*
 * Debug-menu button that opens the achievements-list first-visit dialog on demand. A click wraps a
 * new SimpleDialogResultCallback in presenter data. It then executes a navigator built for the
 * application's current activity, since no activity is injected into this presenter.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtueDialogNavigatorFactory;
import com.meldelix.wwf3.achievements.ui.achievementsListFTUE.AchievementsListFtuePresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugAchievementFirstVisitFtuePresenter extends DebugMenuButtonPresenter {
  private AchievementsListFtueDialogNavigatorFactory navigatorFactory;

  @Inject
  DebugAchievementFirstVisitFtuePresenter(AchievementsListFtueDialogNavigatorFactory navigatorFactory) {
    this.navigatorFactory = navigatorFactory;
    this.setText(this.context.getString(R.string.debug_achievements_list_ftue));
  }

  @Override
  public void onButtonClicked() {
    // The callback is created per click and not kept, so nothing in this class acts on the
    // dialog's result.
    AchievementsListFtuePresenterData data = AchievementsListFtuePresenterData.create(new BaseDialogPresenter.SimpleDialogResultCallback<>());
    this.navigatorFactory.create(Words2Application.getInstance().getCurrentActivity()).execute(data);
  }
}

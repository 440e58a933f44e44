/*
 * Debug-menu button that asks for a level and opens the achievement book detail dialog for it. The
 * constructor labels the button from a string resource. A click shows a number-entry dialog on the
 * stored activity, defaulting to "1". Its completion callback parses the entry and hands it to a
 * navigator built for the application's current activity. No value is kept between clicks, so each
 * dialog starts at 1 again.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import android.app.Activity;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.AchievementBookDetailDialogNavigatorFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAchievementBookDetailPresenter extends DebugMenuButtonPresenter {
  private AchievementBookDetailDialogNavigatorFactory navigatorFactory;
  /**
   * Weak so this presenter does not keep the activity alive; it is used only to host the
   * number-entry dialog.
   */
  private WeakReference<Activity> activityRef;

  @Inject
  DebugAchievementBookDetailPresenter(AchievementBookDetailDialogNavigatorFactory navigatorFactory,
                                      Words2UXBaseActivity activity) {
    this.navigatorFactory = navigatorFactory;
    this.activityRef = new WeakReference<>(activity);
    // context must already be set by the superclass constructor, since it is read here.
    this.setText(this.context.getString(R.string.debug_achievements_book_detail_dialog));
  }

  @Override
  public void onButtonClicked() {

    DebugMenuDialogPresenterData presenterData = DebugMenuDialogPresenterData
            .builder()
            .title(this.context.getString(R.string.debug_achievement_level_set))
            .defaultValue(Long.toString(1))
            .debugMenuDialogCallback(new AppModelCallback<String>() {
              @Override
              public void onError(AppModelErrorCode appModelErrorCode, String errorString) {
              }

              @Override
              public void onComplete(String levelString) {
                // Long.parseLong turns "3" into 3 and throws NumberFormatException on text that is
                // not a decimal integer.
                long level = Long.parseLong(levelString);
                // The navigator is built at each completion for getCurrentActivity rather than
                // activityRef, so the detail dialog attaches to whichever activity is current when
                // the entry is confirmed.
                DebugAchievementBookDetailPresenter.this.navigatorFactory.create(Words2Application.getInstance().getCurrentActivity()).execute(level);
              }
            })
            .build();

    DebugMenuDialogView dialog = DebugMenuDialogView.create(this.activityRef.get(), presenterData);
    dialog.show();
  }
}

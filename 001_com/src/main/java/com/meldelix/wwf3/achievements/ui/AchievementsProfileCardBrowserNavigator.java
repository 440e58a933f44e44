/*
 * Opens the achievements profile card dialog from an activity. execute returns if the activity is
 * no longer available. It logs and returns if the data holds no user id list. Otherwise it builds
 * the dialog with those ids and shows it.
 */
package com.meldelix.wwf3.achievements.ui;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

@AutoFactory
public class AchievementsProfileCardBrowserNavigator extends BaseNavigator<AchievementsProfileCardBrowserNavigatorData> {
  private static final String logTag = "AchievementsProfileCardBrowserNavigator";
  private final ExceptionLogger exceptionLogger;

  /**
   * Package-private; callers get instances through AchievementsProfileCardBrowserNavigatorFactory,
   * which supplies the logger.
   */
  AchievementsProfileCardBrowserNavigator(Words2UXBaseActivity activity,
                                          @Provided ExceptionLogger exceptionLogger) {
    super(activity);
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void execute(AchievementsProfileCardBrowserNavigatorData data) {
    Words2UXBaseActivity activity = this.getActivity();
    if (activity == null) {
      return;
    }

    // Only null is rejected. An empty list still opens the dialog, which then stays on its loading
    // view.
    if (data.userIds() == null) {
      this.exceptionLogger.log(logTag, "List of UserIds is null");
      return;
    }

    AchievementsProfileCardBrowserDialog dialog = new AchievementsProfileCardBrowserDialog(activity, data.userIds());
    dialog.show();
  }
}

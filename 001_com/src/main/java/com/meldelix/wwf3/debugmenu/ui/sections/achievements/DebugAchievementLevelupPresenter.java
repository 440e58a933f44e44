/*
 * Debug-menu button that previews the achievement level-up dialog for a chosen level and remembers
 * the choice. A click reads the last level from ConfigManager under levelKey and seeds a
 * number-entry dialog with it. On completion it stores the parsed level back, then executes a
 * level-up navigator on the same weakly held activity. Because the value lives in ConfigManager,
 * the dialog reopens at the last entry, both on the next click and from any new presenter that
 * reads the same store.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.data.AchievementLevelupDialogPresenterData;
import com.meldelix.wwf3.achievements.ui.AchievementLevelupDialogNavigatorFactory;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAchievementLevelupPresenter extends DebugMenuButtonPresenter {
    private AchievementLevelupDialogNavigatorFactory navigatorFactory;
    private ConfigManager configManager;
    /**
     * Weak so this presenter does not keep the activity alive; it hosts both the entry dialog and
     * the level-up dialog.
     */
    private WeakReference<Words2UXBaseActivity> activityRef;
    /**
     * Read and write both use this key; a different key would find nothing stored and fall back to
     * the default.
     */
    private static String levelKey = "debug_achievement_levelup_level";

    @Inject
    DebugAchievementLevelupPresenter(AchievementLevelupDialogNavigatorFactory navigatorFactory,
                                     Words2UXBaseActivity activity,
                                     ConfigManager configManager) {
        this.navigatorFactory = navigatorFactory;
        this.configManager = configManager;
        this.activityRef = new WeakReference<>(activity);
        this.setText(this.context.getString(R.string.debug_achievements_level_up));
    }

    @Override
    public void onButtonClicked() {
        // last chosen level, 2 if none was stored yet
        long persistedLevel = this.configManager.getLong(levelKey, 2);
        DebugMenuDialogPresenterData presenterData = DebugMenuDialogPresenterData
                .builder()
                .title(this.context.getString(R.string.debug_achievements_level_up_select))
                .defaultValue(Long.toString(persistedLevel))
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    @Override
                    public void onError(AppModelErrorCode appModelErrorCode, String errorString) {
                    }

                    @Override
                    public void onComplete(String levelString) {
                        // Long.parseLong turns "7" into 7 and throws NumberFormatException on text
                        // that is not a decimal integer, before anything is stored.
                        long level = Long.parseLong(levelString);
                        // The level is saved before the level-up dialog is shown, so entering 7
                        // makes the next click open the entry dialog with "7".
                        DebugAchievementLevelupPresenter.this.configManager.setLong(levelKey, level);
                        // newLevel is the only field this code sets on the level-up presenter
                        // data.
                        DebugAchievementLevelupPresenter.this.navigatorFactory.create(DebugAchievementLevelupPresenter.this.activityRef.get()).execute(AchievementLevelupDialogPresenterData.builder().newLevel(level).build());
                    }
                })
                .build();

        DebugMenuDialogView dialog = DebugMenuDialogView.create(this.activityRef.get(), presenterData);
        dialog.show();
    }
}

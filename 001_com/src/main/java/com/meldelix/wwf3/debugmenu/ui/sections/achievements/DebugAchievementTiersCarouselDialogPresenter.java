/*
 * Adds a debug menu button that asks for a numeric id in a text dialog and then opens the
 * achievement tiers carousel dialog for that id. The constructor sets the button label from a
 * string resource through the inherited context. On click, a dialog opens whose default text is
 * the id last stored under the config key "debug_achievement_tiers_dialog_id", or 1 if none is
 * stored. When the dialog completes, the callback writes the typed id to ConfigManager, reads it
 * back, and passes it to the carousel navigator. The config key is shared state, so the next click
 * starts from the value stored by this one.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import android.app.Activity;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigator;
import com.meldelix.wwf3.achievements.ui.AchievementTiersCarouselDialogNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAchievementTiersCarouselDialogPresenter extends DebugMenuButtonPresenter
{
    private AchievementTiersCarouselDialogNavigator navigator;
    private ConfigManager configManager;

    /**
     * Held through a WeakReference so this presenter does not keep the activity reachable. get()
     * returns null once the activity has been collected.
     */
    private WeakReference<Activity> activityRef;

    @Inject
    public DebugAchievementTiersCarouselDialogPresenter(AchievementTiersCarouselDialogNavigator navigator,
                                                        ConfigManager configManager,
                                                        Words2UXBaseActivity activity)
    {
        this.navigator = navigator;
        this.configManager = configManager;
        this.activityRef = new WeakReference<>(activity);
        // context must already be set by the superclass constructor, since it is read here.
        setText(this.context.getString(R.string.debug_achievements_tier_carousel_dialog));
    }

    /**
     * Builds the dialog data and shows the dialog at once. Navigation happens later, only inside
     * the completion callback. For example, if nothing is stored yet, the field shows "1".
     */
    public void onButtonClicked()
    {
        DebugMenuDialogPresenterData data = DebugMenuDialogPresenterData.builder()
                                                                        .title(this.context.getString(R.string.debug_achievements_set_tier_carousel_dialog_id_title))
                                                                        .defaultValue(Long.toString(this.configManager.getLong("debug_achievement_tiers_dialog_id", 1L)))
                                                                        .debugMenuDialogCallback(new AppModelCallback<String>()
                                                                        {
                                                                            @Override
                                                                            public void onComplete(String dialogId)
                                                                            {
                                                                                // Long.parseLong accepts only a decimal long, so
                                                                                // "12" becomes 12L. Text such as "abc" or an empty
                                                                                // string throws NumberFormatException at this point,
                                                                                // before anything is stored or opened.
                                                                                long dialogIdLong = Long.parseLong(dialogId);
                                                                                DebugAchievementTiersCarouselDialogPresenter.this.configManager.setLong("debug_achievement_tiers_dialog_id", dialogIdLong);
                                                                                // The value is read back from ConfigManager rather
                                                                                // than taken from dialogIdLong, so the navigator
                                                                                // gets whatever the config now holds. Typing "12"
                                                                                // stores 12 and opens the carousel with 12.
                                                                                AchievementTiersCarouselDialogNavigatorData data = AchievementTiersCarouselDialogNavigatorData.create(DebugAchievementTiersCarouselDialogPresenter.this.configManager.getLong("debug_achievement_tiers_dialog_id", 1L));
                                                                                DebugAchievementTiersCarouselDialogPresenter.this.navigator.execute(data);
                                                                            }

                                                                            // An error from the dialog is ignored: the config is
                                                                            // not changed and no navigation happens.
                                                                            @Override
                                                                            public void onError(AppModelErrorCode errorCode, String errorMsg) { }
                                                                        })
                                                                        .build();

        // The dialog is created against the weakly held activity, resolved at click time rather
        // than at construction.
        DebugMenuDialogView view = DebugMenuDialogView.create(this.activityRef.get(), data);
        view.show();
    }
}

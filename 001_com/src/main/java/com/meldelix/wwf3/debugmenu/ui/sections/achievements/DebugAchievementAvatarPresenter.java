/*
 * Drives a debug-menu list cell that previews the current user's avatar at a large and a small
 * size, each with a level badge. When the view holder binds, it calls getText and the two avatar
 * getters. Each getter builds new AvatarViewData from the shared level field and the user looked
 * up at that moment. A button click opens a number-entry dialog seeded with the current level. Its
 * completion callback replaces level and calls updateCellSafe, so avatars built afterwards carry
 * the new value.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.achievements;

import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogPresenterData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuDialogView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugAchievementAvatarPresenter extends RecyclerViewPresenter<Void> implements DebugAchievementAvatarViewHolder.Presenter {
    private Words2UserCenter userCenter;
    /**
     * Held weakly so this presenter does not keep the activity alive; the dialog is created from
     * whatever the reference yields at click time.
     */
    private WeakReference<Words2UXBaseActivity> activityRef;

    private String text;
    /**
     * The level drawn on both avatars through overrideLevel; it starts at 1 and changes only in
     * the dialog's completion callback.
     */
    private long level = 1L;

    @Inject
    DebugAchievementAvatarPresenter(Words2UserCenter userCenter,
                                    Words2UXBaseActivity activity) {
        super(DebugAchievementAvatarViewHolder.class);
        this.userCenter = userCenter;
        this.activityRef = new WeakReference<>(activity);
        setText("Set Level");
    }

    @Override
    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public AvatarViewData getLargeAvatarViewData() {
        // Large and small data differ only in the square size taken from Words2UXMetrics;
        // everything else comes from createAvatarBuilder.
        return createAvatarBuilder().avatarWidth(Words2UXMetrics.largeAvatarSize).avatarHeight(Words2UXMetrics.largeAvatarSize).build();
    }

    @Override
    public AvatarViewData getSmallAvatarViewData() {
        return createAvatarBuilder().avatarWidth(Words2UXMetrics.smallAvatarSize).avatarHeight(Words2UXMetrics.smallAvatarSize).build();
    }

    /**
     * Builds the part shared by both sizes: the level badge forced on with the current level, plus
     * user id, picture URL and tile letter when getUser succeeds. It runs once per getter, so a
     * single bind looks the user up twice.
     */
    private AvatarViewData.Builder createAvatarBuilder() {
        AvatarViewData.Builder builder = AvatarViewData
                .builder()
                .overrideLevel(this.level)
                .shouldShowLevel(true);

        try {
            User user = this.userCenter.getUser();
            builder = builder
                    .userId(user.getUserId())
                    .avatarUrl(user.getProfilePictureURL())
                    .letterText(user.getTileDisplayLetter());
        } catch (UserNotFoundException e) {
            // without a user the avatar shows only the level
        }

        return builder;
    }

    @Override
    public void onButtonClicked() {
        DebugMenuDialogPresenterData presenterData = DebugMenuDialogPresenterData
                .builder()
                .title(this.context.getString(R.string.debug_achievements_avatar_level_set))
                .defaultValue(Long.toString(this.level))
                .debugMenuDialogCallback(new AppModelCallback<String>() {
                    @Override
                    public void onError(AppModelErrorCode appModelErrorCode, String errorString) {
                    }

                    @Override
                    public void onComplete(String levelString) {
                        // The dialog returns text: Long.parseLong turns "12" into 12 and throws
                        // NumberFormatException for anything that is not a decimal integer.
                        long level = Long.parseLong(levelString);
                        DebugAchievementAvatarPresenter.this.level = level;
                        // The field is assigned first so that any rebind set off by updateCellSafe
                        // reads the new level.
                        DebugAchievementAvatarPresenter.this.updateCellSafe();
                    }
                })
                .build();

        DebugMenuDialogView dialog = DebugMenuDialogView.create(this.activityRef.get(), presenterData);
        dialog.show();
    }
}

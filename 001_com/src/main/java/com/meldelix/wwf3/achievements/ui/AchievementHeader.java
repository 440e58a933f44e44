/*
 * Header view that shows the user's achievement level, XP progress toward the next level and
 * avatar. Every constructor funnels into init, which inflates the layout into this view, binds the
 * children and injects the progress use case; binding and injection are skipped in the layout
 * editor. On attach it subscribes to the use case and renders each progression update through
 * applyProgress, and on detach it clears that subscription. init creates the subscription
 * container, so it exists before any attach.
 */
package com.meldelix.wwf3.achievements.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.achievements.domain.AchievementsUserProgressionData;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class AchievementHeader extends LinearLayout {

    @BindView(R.id.achievement_header_avatar_view)
    AvatarView mAvatarView;

    @BindView(R.id.achievement_header_level_text_view)
    TextView mLevelTextView;

    @BindView(R.id.achievement_header_xp_progress_text_view)
    TextView mLevelProgressTextView;

    @BindView(R.id.achievement_header_next_level_text_view)
    TextView mNextLevelTextView;

    @BindView(R.id.achievement_header_progress_bar)
    ProgressBar mLevelProgressBar;

    /**
     * Holds the progress subscription; it is cleared rather than unsubscribed on detach so a later
     * re-attach can add a new one.
     */
    private CompositeSubscription subscriptions;

    @Inject GetAchievementUserProgressUseCase progressUseCase;

    public AchievementHeader(Context context) {
        super(context);
        init(context);
    }

    public AchievementHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AchievementHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AchievementHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    protected void init(Context context) {
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        LayoutInflater inflater = LayoutInflater.from(context);

        inflater.inflate(R.layout.achievements_header, this);

        // In the layout editor preview, binding and injection are skipped and progressUseCase
        // stays null; onAttachedToWindow makes the same check before using it.
        if (!this.isInEditMode()) {
            ButterKnife.bind(this);

            buildObjectGraph();
        }

        subscriptions = new CompositeSubscription();
    }

    protected void buildObjectGraph() {
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            // Subscribes on each attach, passing null as the use case input.
            subscriptions.add(progressUseCase.execute(null, userProgressionData -> applyProgress(userProgressionData)));
        }
    }

    /**
     * Touches views, so progression data must arrive on the main thread. Example: level 7 with 350
     * of 500 XP puts 7 in the level title and 8 as the next level, and sets the bar to max 500 and
     * progress 350; XP values are cast to int for the ProgressBar.
     */
    @UiThread
    private void applyProgress(AchievementsUserProgressionData progressionData) {
        mLevelTextView.setText(getResources().getString(R.string.achievement_header_level_title, progressionData.level()));
        mNextLevelTextView.setText(String.valueOf(progressionData.level() + 1));

        mLevelProgressTextView.setText(getResources().getString(R.string.achievement_header_progress_string, progressionData.currentXp(), progressionData.goalXp()));
        mLevelProgressBar.setMax((int) progressionData.goalXp());
        mLevelProgressBar.setProgress((int) progressionData.currentXp());

        // The avatar is reloaded on every update at the header avatar dimension with presence
        // hidden, using the user id, initial and profile image URL from the progression data.
        mAvatarView.loadAvatar(AvatarViewData.builder()
                .avatarDimOnTouch(false)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .presenceVisibility(GONE)
                .presenceResource(R.drawable.icon_presence_small)
                .avatarWidth((int) getContext().getResources().getDimension(R.dimen.achievement_header_avatar_size))
                .avatarHeight((int) getContext().getResources().getDimension(R.dimen.achievement_header_avatar_size))
                .avatarScaleType(ImageView.ScaleType.FIT_CENTER)
                .userId(progressionData.userId())
                .letterText(progressionData.userInitial())
                .avatarUrl(progressionData.profileImageUrl())
                .build());
    }

    /**
     * clear unsubscribes the active subscription while leaving the container usable for the next
     * attach.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        subscriptions.clear();
    }
}

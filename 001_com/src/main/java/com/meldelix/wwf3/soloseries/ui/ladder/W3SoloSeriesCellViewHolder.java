/*
 * Binds one rung of a solo-series ladder list to its cell view model and runs the one-shot Lottie
 * transitions that the presenter asks for. bindPresenterData resets any running animations when
 * the holder now shows a different level. It then applies the static visuals, loads the avatar and
 * calls displayUI. displayUI asks the presenter which transition is pending (lock, unlock,
 * completion or stars), sets a start pose and plays it only when the presenter reports it is
 * ready. Each transition's final step reports back through setAnimationPlayed and settles the cell
 * with setFinalUIState. mIsAnimating and mAnimationHandler are shared by all steps: the flag
 * blocks clicks and re-entry, and the handler holds the delayed steps that a rebind clears.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import javax.inject.Inject;

/**
 * The presenter type parameter is the nested Presenter interface, so every model value and
 * animation decision comes from the presenter handed to bindPresenterData.
 */
public class W3SoloSeriesCellViewHolder extends W3ViewHolder<W3SoloSeriesCellViewHolder.Presenter> {
    private static final String LOG_TAG = "W3SoloSeriesCellViewHolder";

    /**
     * Milliseconds to wait before the side-strip unlock animation starts; playUnlockAnimation uses
     * the 1200 value instead when the model is the first level of a tier.
     */
    private static final int UNLOCK_PRE_DELAY_REGULAR = 1160;
    private static final int UNLOCK_PRE_DELAY_POST_TIER = 1200;
    /**
     * Added to the pause between the completion check mark ending and the completed side strip
     * starting; at 0 the strip starts on the next handler pass.
     */
    private static final int COMPLETION_BAR_TRANSITION_DELAY_TIER = 0;

    /**
     * The three difficulty tables are parallel and indexed by difficultyRating() - 1, clamped to
     * 0..4. A rating of 1 picks very easy, 3 picks medium, and 0 or 9 clamp to very easy or very
     * hard.
     */
    private static final int[] DIFFICULTY_RATING_METERS = {
        R.drawable.icon_sc_difficulty_very_easy,
        R.drawable.icon_sc_difficulty_easy,
        R.drawable.icon_sc_difficulty_medium,
        R.drawable.icon_sc_difficulty_hard,
        R.drawable.icon_sc_difficulty_very_hard
    };
    private static final int[] DIFFICULTY_RATING_STRINGS = {
        R.string.ss_difficulty_very_easy,
        R.string.ss_difficulty_easy,
        R.string.ss_difficulty_medium,
        R.string.ss_difficulty_hard,
        R.string.ss_difficulty_very_hard
    };
    private static final int[] DIFFICULTY_RATING_COLORS = {
        R.color.solo_challenge_difficulty_very_easy,
        R.color.solo_challenge_difficulty_easy,
        R.color.solo_challenge_difficulty_medium,
        R.color.solo_challenge_difficulty_hard,
        R.color.solo_challenge_difficulty_very_hard
    };
    /**
     * The tier tables (side strips, overlays, backgrounds, status backdrops) have three entries
     * each and are indexed by tierIndex() - 1, clamped to 0..2. Tier 1 picks tier01, tier 2 picks
     * tier02, and tier 3 or higher picks the final entry.
     */
    private static final String[] SIDEBAR_UNLOCK_ANIMATIONS = {
        "lottie_words3/anim_sc_indicator_available_tier01.json",
        "lottie_words3/anim_sc_indicator_available_tier02.json",
        "lottie_words3/anim_sc_indicator_available_final.json"
    };
    private static final String[] SIDEBAR_COMPLETED_ANIMATIONS = {
        "lottie_words3/anim_sc_indicator_completed_tier01.json",
        "lottie_words3/anim_sc_indicator_completed_tier02.json",
        "lottie_words3/anim_sc_indicator_completed_final.json"
    };
    private static final String[] UNLOCK_ANIMATIONS = {
        "lottie_words3/anim_sc_transition_overlay_tier01.json",
        "lottie_words3/anim_sc_transition_overlay_tier02.json",
        "lottie_words3/anim_sc_transition_overlay_final.json"
    };
    /**
     * setStatus shows these two status animations pinned to their last frame as a static icon. The
     * lock and completion transitions play them from frame 0.
     */
    private static final String STATUS_COMPLETE_ANIMATION = "lottie_words3/anim_sc_cell_completed.json";
    private static final String STATUS_LOCK_ANIMATION = "lottie_words3/anim_sc_cell_lock.json";
    private static final int[] BACKGROUND_COLORS = {
        R.color.solo_challenge_tier_01_bg,
        R.color.solo_challenge_tier_02_bg,
        R.color.solo_challenge_tier_final_bg
    };
    private static final int[] STATUS_ICON_BACKGROUNDS = {
        R.drawable.sc_cell_state_icon_bg_tier01,
        R.drawable.sc_cell_state_icon_bg_tier02,
        R.drawable.sc_cell_state_icon_bg_final
    };
    /**
     * The main content uses this opacity whenever the cell looks locked, meaning it is neither
     * active nor complete.
     */
    private static final float FADED_ALPHA = .4f;


    /**
     * DONT_FORCE makes each setter derive its look from the model. The other values force a look
     * regardless of the model, which the prepare steps use to build an animation's start pose.
     */
    enum CellState {
        DONT_FORCE,
        ACTIVE,
        LOCKED,
        COMPLETED
    }

    /**
     * Filled by the injection in the constructor; only the unlock transition uses it, to play a
     * sound.
     */
    @Inject AudioManager mAudioManager;

    @BindView(R.id.avatar) AvatarView mAvatar;
    @BindView(R.id.textview_solo_progression_main) TextView mTextViewMain;
    @BindView(R.id.textview_solo_progression_sub) TextView mTextViewSubtitle;
    @BindView(R.id.textview_solo_progression_sub_heavy) TextView mTextViewSubtitleHeavy;
    @BindView(R.id.textview_solo_progression_rematch_in) TextView mTextViewRematch;
    @BindView(R.id.textview_solo_progression_time) TextView mTextViewTime;
    @BindView(R.id.right_button_text) TextView mRightButtonText;
    @BindView(R.id.right_button_cost) TextView mRightButtonCost;
    @BindView(R.id.right_button_layout) ViewGroup mRightButtonLayout;
    @BindView(R.id.side_strip_animation_overlay) LottieAnimationView mSideStripAnimationOverlay;
    @BindView(R.id.unlock_animation_overlay) LottieAnimationView mUnlockAnimationOverlay;
    @BindView(R.id.status_animation) LottieAnimationView mStatusAnimation;
    @BindView(R.id.avatar_boss_bling_animation) LottieAnimationView mBossBlingAnimation;
    @BindView(R.id.solo_progression_cell_viewgroup) ViewGroup mBaseContainer;
    @BindView(R.id.mastery_stars) W3SoloSeriesStarsView mStarsView;
    @BindView(R.id.difficulty_meter) ImageView mDifficultyMeter;
    @BindView(R.id.status_backdrop) ImageView mStatusBackdrop;
    @BindView(R.id.solo_progression_main_content) ViewGroup mMainContent;
    @BindView(R.id.solo_progression_cell_separator) View mDivider;
    @BindView(R.id.solo_series_text_content_container) RelativeLayout mTextContentContainer;
    @BindView(R.id.button_cta_animation) LottieAnimationView mButtonCtaAnimation;

    /**
     * Every delayed animation step is posted here, so one removeCallbacksAndMessages(null) call
     * drops all pending steps when the holder is rebound to another level or a new transition is
     * prepared.
     */
    private Handler mAnimationHandler;

    /**
     * The listeners are kept in fields so that bindPresenterData can detach them from their views
     * when the holder is recycled for a different level.
     */
    private AnimatorListenerAdapter mStripAnimatorListener;
    private AnimatorListenerAdapter mLockAnimatorListener;
    private AnimatorListenerAdapter mUnlockAnimatorListener;
    private AnimatorListenerAdapter mStatusAnimatorListener;

    /**
     * The last bound model; its levelIndex is compared on the next bind to tell a recycle from a
     * refresh of the same level.
     */
    private W3SoloSeriesCellViewModel mModel;

    /**
     * Set while a transition runs and cleared by its last callback. While it is set, displayUI
     * does nothing and both click handlers ignore taps.
     */
    boolean mIsAnimating = false;

    /**
     * The presenter supplies the model and decides the choreography. getAnimationToPrepareFor
     * names the pending transition, the two ready checks gate whether it plays now,
     * setAnimationPlayed receives the report when it finishes, and getPreviousStars gives the
     * starting count for the stars transition.
     */
    interface Presenter {
        W3SoloSeriesCellViewModel getCellViewModel();

        SoloSeriesUIStateManager.LadderAnimationType getAnimationToPrepareFor();

        void setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType animationType);

        void onRightButtonClicked();

        void onCellClicked();

        void onIntroAnimFinished();

        int getPreviousStars();

        boolean isReadyToPlayAnimation();
        boolean isReadyToPlayIntroAnimation();

        long timeLeft();

        boolean isNewPayButtonOn();

        boolean shouldAnimateCTA();
    }

    /**
     * The layout is inflated by the super call, so the bound views exist before bringToFront. That
     * call moves the button and the unlock overlay to the top of their parents' drawing order, so
     * they draw over sibling views.
     */
    public W3SoloSeriesCellViewHolder(ViewGroup parent) {
        super(parent, R.layout.solo_series_cell_layout);

        mAnimationHandler = new Handler();

        mRightButtonLayout.bringToFront();
        mUnlockAnimationOverlay.bringToFront();
        W3ComponentProvider.get().inject(this);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        // The reset runs on the first bind or when the level changes. It cancels the overlays,
        // detaches their listeners and drops queued handler steps, so a recycled holder does not
        // finish another level's animation. A rebind to the same level leaves a running transition
        // alone, and displayUI then returns early because mIsAnimating is still set.
        if (mModel == null || mModel.levelIndex() != presenter.getCellViewModel().levelIndex()) {
            mIsAnimating = false;
            mSideStripAnimationOverlay.removeAnimatorListener(mStripAnimatorListener);
            mSideStripAnimationOverlay.cancelAnimation();
            mSideStripAnimationOverlay.setVisibility(View.GONE);

            mUnlockAnimationOverlay.removeAnimatorListener(mUnlockAnimatorListener);
            mUnlockAnimationOverlay.cancelAnimation();
            mUnlockAnimationOverlay.setVisibility(View.GONE);

            mStatusAnimation.setVisibility(View.GONE);
            mStatusAnimation.removeAnimatorListener(mStatusAnimatorListener);
            mStatusAnimation.cancelAnimation();
            mAnimationHandler.removeCallbacksAndMessages(null);
        }

        // The CTA animation depends only on the presenter, so it is refreshed on every bind,
        // before the model is replaced.
        mButtonCtaAnimation.setVisibility(mPresenter.shouldAnimateCTA() ? View.VISIBLE : View.GONE);

        mModel = presenter.getCellViewModel();

        // These static attributes are applied on every bind. Background and avatar are set from
        // the model here, and the prepare steps may override them next.
        setCellEnabled(true);
        setTitle(mModel.name());
        setSubtitle();
        setBackground(CellState.DONT_FORCE);
        setDifficultyRating();
        setBossBling();

        // No divider is drawn above the first level of a tier.
        mDivider.setVisibility(mModel.isTierFirstLevel() ? View.GONE : View.VISIBLE);

        mStarsView.setVisibility(mModel.isMasteryEnabled() ? View.VISIBLE : View.GONE);

        // The avatar tile size is read from a dimension resource and truncated to whole pixels.
        // The profile frame is requested only when profileFrameId is non-empty, and the level
        // badge is always off.
        int avatarSize = (int) getContext().getResources().getDimension(R.dimen.solo_series_avatar_tile);
        mAvatar.cancelAvatarLoad();
        AvatarViewData data = AvatarViewData.builder()
                .avatarUrl(mModel.profileUrl())
                .avatarWidth(avatarSize)
                .avatarHeight(avatarSize)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .profileFrameId(mModel.profileFrameId())
                .shouldShowProfileFrame(!TextUtils.isEmpty(mModel.profileFrameId()))
                .letterText(mModel.initial())
                .shouldShowLevel(false)
                .build();

        mAvatar.loadAvatar(data);
        setAvatarState(CellState.DONT_FORCE);

        displayUI();
    }

    /**
     * This method returns early while a transition runs or before a presenter is bound. Any
     * pending transition first clears queued handler steps so they cannot overlap the new one.
     * Each case builds its start pose and plays only if the presenter says it is ready; otherwise
     * the cell stays posed until a later bind. LOCK checks the intro readiness flag, while the
     * other transitions check isReadyToPlayAnimation.
     */
    private void displayUI() {
        if (mIsAnimating || null == mPresenter) {
            return;
        }
        SoloSeriesUIStateManager.LadderAnimationType animationToPrepareFor = mPresenter.getAnimationToPrepareFor();
        if (animationToPrepareFor != SoloSeriesUIStateManager.LadderAnimationType.NONE) {
            mAnimationHandler.removeCallbacksAndMessages(null);
        }
        switch (animationToPrepareFor) {
            case LOCK:
                prepareLockAnimation();
                if (mPresenter.isReadyToPlayIntroAnimation()) {
                    playLockAnimation();
                }
                return;
            case UNLOCK:
                prepareUnlockAnimation();
                if (mPresenter.isReadyToPlayAnimation()) {
                    playUnlockAnimation();
                }
                return;
            case COMPLETION:
                // no animation for mastery
                if (mModel.isMasteryEnabled()) {
                    setFinalUIState();
                    // Mastery levels are reported as played at once so the completion is settled
                    // without the transition.
                    mPresenter.setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType.COMPLETION);
                    return;
                }
                prepareCompletionAnimation();
                if (mPresenter.isReadyToPlayAnimation()) {
                    playCompletionAnimation();
                }
                return;
            case STARS:
                prepareStarsAnimation();
                if (mPresenter.isReadyToPlayAnimation()) {
                    playStarsAnimation();

                }
                return;
            case NONE:
            default:
                // Any value other than the four transitions also falls back to the resting look.
                setFinalUIState();
                return;
        }
    }

    /**
     * The resting look is derived entirely from the model. It is the end state of every transition
     * and the base that prepareStarsAnimation and prepareCompletionAnimation start from. The cell
     * takes taps only when the level is active and the model marks it clickable.
     */
    private void setFinalUIState() {
        if (mPresenter == null) {
            return;
        }

        setBackground(CellState.DONT_FORCE);
        setSidebar(CellState.DONT_FORCE);
        setAvatarState(CellState.DONT_FORCE);
        setStatus(CellState.DONT_FORCE);
        setMainContentAlpha(CellState.DONT_FORCE);
        setBossBling();
        setNextAttemptAt(mModel.playOrRematch(), mModel.nextAttemptMillis());
        setButtonText(mModel.buttonText(), mModel.bypassCost(), mModel.isBypass());
        updateStars();

        mBaseContainer.setClickable(mModel.activeLevel() && mModel.isClickable());
    }

    /**
     * Active cells get the shared active colour, and all others get their tier's colour. For
     * example, tierIndex 2 with a locked cell gives the tier02 background.
     */
    private void setBackground(CellState state) {
        boolean isActive = false;
        switch (state) {
            case DONT_FORCE:
                isActive = mModel.activeLevel();
                break;
            case ACTIVE:
                isActive = true;
                break;
            case LOCKED:
            case COMPLETED:
                isActive = false;
                break;
        }
        mMainContent.setBackgroundResource(isActive ? R.color.solo_challenge_tier_active_bg : getValueForCurrentTier(BACKGROUND_COLORS));
    }

    /**
     * Zero saturation turns the avatar grey. Under DONT_FORCE it is grey only when the level is
     * neither active nor complete, and a null filter restores full colour.
     */
    private void setAvatarState(CellState state) {
        boolean greyscale = false;
        switch (state) {
            case DONT_FORCE:
                greyscale = !(mModel.activeLevel() || mModel.isComplete());
                break;
            case ACTIVE:
            case COMPLETED:
                greyscale = false;
                break;
            case LOCKED:
                greyscale = true;
                break;
        }
        if (greyscale) {
            ColorMatrix matrix = new ColorMatrix();
            matrix.setSaturation(0);
            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            mAvatar.setAvatarColorFilter(filter);
        } else {
            mAvatar.setAvatarColorFilter(null);
        }
    }

    /**
     * The DONT_FORCE rule here matches the avatar's greyscale rule, so faded content and a grey
     * avatar always appear together.
     */
    private void setMainContentAlpha(CellState state) {
        boolean faded = false;
        switch (state) {
            case DONT_FORCE:
                faded = !(mModel.activeLevel() || mModel.isComplete());
                break;
            case ACTIVE:
            case COMPLETED:
                faded = false;
                break;
            case LOCKED:
                faded = true;
                break;
        }
        mMainContent.setAlpha(faded ? FADED_ALPHA : 1F);
    }

    /**
     * Under DONT_FORCE the strip shows only for the active, current level outside the processing
     * state. INVISIBLE keeps the strip's space in the layout. When shown, it holds the first frame
     * of the tier's completed strip animation without playing it.
     */
    private void setSidebar(CellState state) {
        boolean active = false;
        switch (state) {
            case DONT_FORCE:
                active = mModel.activeLevel() && mModel.isCurrentLevel() && !mModel.inProcessingState();
                break;
            case ACTIVE:
                active = true;
                break;
            case LOCKED:
            case COMPLETED:
                active = false;
                break;
        }
        mSideStripAnimationOverlay.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        if (active) {
            mSideStripAnimationOverlay.setAnimation(getValueForCurrentTier(SIDEBAR_COMPLETED_ANIMATIONS));
            mSideStripAnimationOverlay.setProgress(0);
        }
    }

    /**
     * An active cell hides both status views. Any other cell shows the tier backdrop and either
     * the check mark or the lock icon. With min and current progress both at 1, playAnimation only
     * holds the final frame. Listeners are removed first so this static play cannot fire a
     * transition's end callback. LOCKED forces the lock icon and COMPLETED forces the check mark.
     */
    private void setStatus(CellState state) {
        boolean showStatus = true;
        boolean isComplete = false;
        switch (state) {
            case DONT_FORCE:
                isComplete = mModel.isComplete();
                showStatus = !mModel.activeLevel();
                break;
            case ACTIVE:
                showStatus = false;
                break;
            case LOCKED:
                isComplete = false;
                break;
            case COMPLETED:
                isComplete = true;
                break;
        }
        if (!showStatus) {
            mStatusBackdrop.setVisibility(View.INVISIBLE);
            mStatusAnimation.setVisibility(View.INVISIBLE);
            return;
        }
        mStatusBackdrop.setVisibility(View.VISIBLE);
        mStatusBackdrop.setImageResource(getValueForCurrentTier(STATUS_ICON_BACKGROUNDS));
        mStatusAnimation.setAnimation(isComplete ? STATUS_COMPLETE_ANIMATION : STATUS_LOCK_ANIMATION);
        mStatusAnimation.setMinProgress(1f);
        mStatusAnimation.setProgress(1f);
        mStatusAnimation.removeAllAnimatorListeners();
        mStatusAnimation.playAnimation();
        mStatusAnimation.setVisibility(View.VISIBLE);
    }

    private void setBossBling() {
        // The boss effect shows only on a boss level that is also active.
        mBossBlingAnimation.setVisibility(mModel.isBoss() && mModel.activeLevel() ? View.VISIBLE : View.GONE);
    }

    private void setDifficultyRating() {
        mDifficultyMeter.setImageResource(getValueForCurrentDifficultyRating(DIFFICULTY_RATING_METERS));
    }

    /**
     * The rating is 1-based and is clamped into the array. For example, rating 2 gives index 1
     * (easy), and rating 0 gives index -1, clamped to 0.
     */
    private int getValueForCurrentDifficultyRating(int[] values) {
        return values[clampIndex(mModel.difficultyRating() - 1, 0, values.length - 1)];
    }
    private int getValueForCurrentTier(int[] values) {
        return values[clampIndex(mModel.tierIndex() - 1, 0, values.length - 1)];
    }
    /**
     * This is the same tier lookup as the int version, for the arrays of animation asset paths.
     */
    private <T> T getValueForCurrentTier(T[] values) {
        return values[clampIndex(mModel.tierIndex() - 1, 0, values.length - 1)];
    }
    /**
     * Returns index limited to min..max. For example, clampIndex(5, 0, 2) gives 2 and
     * clampIndex(-1, 0, 2) gives 0.
     */
    private int clampIndex(int index, int min, int max) {
        return Math.max(min, Math.min(max, index));
    }

    private void setTitle(String title) {
        mTextViewMain.setText(title);
    }

    /**
     * A base tag line uses the heavy subtitle, tinted with the difficulty colour, and falls back
     * to the localized difficulty label when the tag line is empty. Otherwise the plain subtitle
     * shows the tag line uncoloured.
     */
    private void setSubtitle() {
        if (mModel.isBaseTagLine()) {
            mTextViewSubtitle.setVisibility(View.GONE);
            mTextViewSubtitleHeavy.setVisibility(View.VISIBLE);
            mTextViewSubtitleHeavy.setTextColor(getContext().getResources().getColor(getValueForCurrentDifficultyRating(DIFFICULTY_RATING_COLORS)));
            if (TextUtils.isEmpty(mModel.tagLine())) {
                mTextViewSubtitleHeavy.setText(getValueForCurrentDifficultyRating(DIFFICULTY_RATING_STRINGS));
            } else {
                mTextViewSubtitleHeavy.setText(mModel.tagLine());
            }
        } else {
            mTextViewSubtitle.setVisibility(View.VISIBLE);
            mTextViewSubtitleHeavy.setVisibility(View.GONE);
            mTextViewSubtitle.setText(mModel.tagLine());
        }
    }

    /**
     * The countdown shows only for the current, non-mastery level with a positive timer.
     * nextAttemptTimer only gates visibility; the displayed time comes from presenter.timeLeft().
     * When the new pay button is on, the text container's bottom margin is zeroed and the rematch
     * label is pushed down by a dimension resource. Missing layout params are replaced with new
     * ones before the margins are set.
     */
    private void setNextAttemptAt(String text, long nextAttemptTimer) {
        if (nextAttemptTimer > 0 && !mModel.isMasteryEnabled() && mModel.isCurrentLevel()) {
            if (mPresenter.isNewPayButtonOn()) {
                RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) mTextContentContainer.getLayoutParams();
                if (containerParams == null) {
                    containerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                }

                containerParams.setMargins(containerParams.leftMargin, containerParams.topMargin, containerParams.rightMargin,
                        0);
                mTextContentContainer.setLayoutParams(containerParams);

                int topMargin = (int) getContext().getResources().getDimension(R.dimen.solo_challenge_next_attempt_top_margin);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mTextViewRematch.getLayoutParams();
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                }
                params.setMargins(params.leftMargin, topMargin, params.rightMargin, params.bottomMargin);
                mTextViewRematch.setLayoutParams(params);
            }

            mTextViewRematch.setVisibility(View.VISIBLE);
            mTextViewRematch.setText(text);

            mTextViewTime.setVisibility(View.VISIBLE);
            mTextViewTime.setText(Localize.getPrettyCountdownTime(
                    getContext(),
                    mPresenter.timeLeft(),
                    R.string.timer_days_hours,
                    R.string.timer_hours_minutes,
                    R.string.timer_minutes_seconds,
                    R.string.timer_seconds
                    ));
        } else {
            mTextViewRematch.setVisibility(View.GONE);
            mTextViewTime.setVisibility(View.GONE);
        }
    }

    private void setCellEnabled(boolean enabled) {
        mBaseContainer.setEnabled(enabled);
    }

    /**
     * A null or empty text hides the whole button, which is how the prepare steps clear it. The
     * blue background is used only when the new pay button is on and the level is a bypass. Under
     * the old style, a bypass gets the pay icon on the left instead. The cost label shows only for
     * costs above zero.
     */
    private void setButtonText(String text, int bypassCost, boolean isBypass) {
        if (TextUtils.isEmpty(text)) {
            mRightButtonLayout.setVisibility(View.GONE);
        } else {
            mRightButtonLayout.setVisibility(View.VISIBLE);
            // if pay button is on and bypass is true, then show the blue button instead
            if (!mPresenter.isNewPayButtonOn() || !isBypass) {
                mRightButtonLayout.setBackgroundResource(R.drawable.button_solo_states);
            } else {
                mRightButtonLayout.setBackgroundResource(R.drawable.button_solo_blue_states);

            }
            // The horizontal padding is in pixels taken from the UX metric, with no vertical
            // padding.
            mRightButtonLayout.setPadding(Words2UXMetrics.tenDp, 0, Words2UXMetrics.tenDp, 0);
            mRightButtonLayout.setClickable(true);
            mRightButtonText.setVisibility(View.VISIBLE);
            mRightButtonText.setText(text);
            // if the old pay button is on, and the bypass is true, add pay to play icon
            mRightButtonText.setCompoundDrawablesWithIntrinsicBounds(!mPresenter.isNewPayButtonOn() && isBypass ? R.drawable.icon_pay_to_play_small_white : 0, 0, 0, 0);

            if (bypassCost > 0) {
                mRightButtonCost.setVisibility(View.VISIBLE);
                mRightButtonCost.setText(String.valueOf(bypassCost));
            } else {
                mRightButtonCost.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Taps during a transition or before binding are ignored, so a half-animated cell cannot start
     * a level.
     */
    @OnClick(R.id.right_button_layout)
    @SuppressWarnings("unused")
    void onRightButtonClicked() {
        if (!mIsAnimating && mPresenter != null) {
            mPresenter.onRightButtonClicked();
        }
    }

    @OnClick(R.id.solo_progression_cell_viewgroup)
    @SuppressWarnings("unused")
    void onCellClicked() {
        if (!mIsAnimating && mPresenter != null) {
            mPresenter.onCellClicked();
        }
    }

    /**
     * Stars are only drawn for mastery levels. The second argument is true when the level is not
     * active.
     */
    private void updateStars() {
        if (mModel.isMasteryEnabled()) {
            mStarsView.updateStars(mModel.stars(), !mModel.activeLevel());
        }
    }

    /**
     * The cell starts from the resting look but with its star count rolled back to the previous
     * value, so the stars transition can count up to model.stars(). It also stops taking taps.
     */
    private void prepareStarsAnimation() {
        setFinalUIState();
        mBaseContainer.setClickable(false);
        mStarsView.updateStars(mPresenter.getPreviousStars());
    }

    /**
     * The star update is posted to the handler, so it runs after the current bind pass. The
     * completion runnable reports STARS, restores the resting look (which makes the cell tappable
     * again) and clears the flag. holder refers to this holder, captured by both lambdas.
     */
    private void playStarsAnimation() {
        mIsAnimating = true;

        W3SoloSeriesCellViewHolder holder = this;
        Runnable animationCompleteRunnable = () -> {
            if (holder.mPresenter != null) {
                holder.mPresenter.setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType.STARS);
            }
            holder.setFinalUIState();
            holder.mIsAnimating = false;
        };
        mAnimationHandler.post(() -> {
            if (holder.mPresenter != null) {
                holder.mStarsView.updateStars(holder.mPresenter.getPreviousStars(), holder.mModel.stars(), animationCompleteRunnable);
            }
        });
    }

    /**
     * The start pose shows the tier background at full opacity with a coloured avatar and no
     * button, timer or strip. setStatus(ACTIVE) hides the backdrop, so it is shown again
     * explicitly for the lock icon to play over.
     */
    private void prepareLockAnimation() {
        setBackground(CellState.COMPLETED);
        setMainContentAlpha(CellState.COMPLETED);
        setSidebar(CellState.COMPLETED);
        setAvatarState(CellState.ACTIVE);
        setStatus(CellState.ACTIVE);
        setButtonText(null, 0, false);
        mTextViewRematch.setVisibility(View.GONE);
        mTextViewTime.setVisibility(View.GONE);
        mSideStripAnimationOverlay.setVisibility(View.GONE);
        mStatusBackdrop.setVisibility(View.VISIBLE);
        mStatusBackdrop.setImageResource(getValueForCurrentTier(STATUS_ICON_BACKGROUNDS));
        updateStars();
    }

    /**
     * When the lock animation ends, the listener clears the flag, settles the resting look and
     * reports both LOCK and the end of the intro.
     */
    private void playLockAnimation() {
        mIsAnimating = true;
        mLockAnimatorListener =  new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mIsAnimating = false;
                setFinalUIState();
                if (mPresenter != null) {
                    mPresenter.setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType.LOCK);
                    mPresenter.onIntroAnimFinished();
                }
            }
        };

        W3SoloSeriesCellViewHolder holder = this;
        // The lock icon plays from frame 0 after 600 ms on a boss level, 400 ms on a tier's last
        // level, and 134 ms otherwise. A boss that is also a tier end gets 600.
        mAnimationHandler.postDelayed(() -> {
            holder.mStatusAnimation.setAnimation(STATUS_LOCK_ANIMATION);
            holder.mStatusAnimation.addAnimatorListener(holder.mLockAnimatorListener);
            holder.mStatusAnimation.setMinProgress(0f);
            holder.mStatusAnimation.setProgress(0f);
            holder.mStatusAnimation.setVisibility(View.VISIBLE);
            holder.mStatusAnimation.playAnimation();
        }, mModel.isBoss() ? 600 : mModel.isTierEndLevel() ? 400 : 134);
    }

    /**
     * The start pose is the fully locked look: tier background, faded content, grey avatar, lock
     * icon, and no strip, button or timer.
     */
    private void prepareUnlockAnimation() {
        setBackground(CellState.LOCKED);
        setMainContentAlpha(CellState.LOCKED);
        setSidebar(CellState.LOCKED);
        setAvatarState(CellState.LOCKED);
        setStatus(CellState.LOCKED);
        setButtonText(null, 0, false);
        mTextViewRematch.setVisibility(View.GONE);
        mTextViewTime.setVisibility(View.GONE);
        mSideStripAnimationOverlay.setVisibility(View.GONE);
        updateStars();
    }

    /**
     * The unlock runs as a chain. After 1160 ms (or 1200 on a tier's first level) the side strip
     * plays its unlock animation. When the strip ends, the tier overlay plays. 300 ms after the
     * overlay starts, a sound plays and the resting look is applied underneath it. When the
     * overlay ends, it is hidden, the flag clears and UNLOCK is reported.
     */
    private void playUnlockAnimation() {
        mIsAnimating = true;
        mUnlockAnimatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                mAnimationHandler.postDelayed(this::playUnlockSoundAndRefresh, 300);
            }

            private void playUnlockSoundAndRefresh() {
                mAudioManager.playSound(10012);
                setFinalUIState();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mUnlockAnimationOverlay.setVisibility(View.GONE);
                mIsAnimating = false;
                if (mPresenter != null) {
                    mPresenter.setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType.UNLOCK);
                }
            }
        };
         mStripAnimatorListener =  new AnimatorListenerAdapter() {
             @Override
             public void onAnimationEnd(Animator animation) {
                 super.onAnimationEnd(animation);
                 // The strip listener detaches itself, so a later play on the same strip view does
                 // not start the overlay again.
                 mSideStripAnimationOverlay.removeAnimatorListener(this);

                 mUnlockAnimationOverlay.setVisibility(View.VISIBLE);
                 mUnlockAnimationOverlay.setAnimation(getValueForCurrentTier(UNLOCK_ANIMATIONS));
                 mUnlockAnimationOverlay.addAnimatorListener(mUnlockAnimatorListener);
                 mUnlockAnimationOverlay.playAnimation();
             }
        };


        W3SoloSeriesCellViewHolder holder = this;
        mAnimationHandler.postDelayed(() -> {
            holder.mSideStripAnimationOverlay.setVisibility(View.VISIBLE);
            holder.mSideStripAnimationOverlay.setAnimation(holder.getValueForCurrentTier(SIDEBAR_UNLOCK_ANIMATIONS));
            holder.mSideStripAnimationOverlay.addAnimatorListener(holder.mStripAnimatorListener);
            holder.mSideStripAnimationOverlay.playAnimation();
        }, mModel.isTierFirstLevel() ? UNLOCK_PRE_DELAY_POST_TIER : UNLOCK_PRE_DELAY_REGULAR);
    }

    /**
     * The cell is settled first and then forced back to its pre-completion look: active
     * background, full opacity, visible strip and no status icon. This gives the completion
     * transition a start pose, and the cell does not take taps while it runs.
     */
    private void prepareCompletionAnimation() {
        setFinalUIState();
        setBackground(CellState.ACTIVE);
        setMainContentAlpha(CellState.ACTIVE);
        setSidebar(CellState.ACTIVE);
        setStatus(CellState.ACTIVE);
        mBaseContainer.setClickable(false);
    }

    /**
     * The completion runs as a chain. The check mark plays from frame 0 right away, and 200 ms
     * later the backdrop appears and the background switches to its model-derived colour. When the
     * check mark ends, the strip plays the tier's completed animation. When the strip ends, the
     * flag clears, COMPLETION is reported and the resting look is applied.
     */
    private void playCompletionAnimation() {
        mIsAnimating = true;
        mStripAnimatorListener =  new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mSideStripAnimationOverlay.removeAnimatorListener(this);
                mIsAnimating = false;

                if (mPresenter != null) {
                    mPresenter.setAnimationPlayed(SoloSeriesUIStateManager.LadderAnimationType.COMPLETION);
                }

                setFinalUIState();
            }
        };

        mStatusAnimatorListener = new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mStatusAnimation.removeAnimatorListener(this);
                super.onAnimationEnd(animation);

                // With the values shown, both terms are 0, so postDelayed only defers the strip to
                // the next handler pass.
                long delay = mModel.isTierEndLevel() ? 0 : 0;
                delay += COMPLETION_BAR_TRANSITION_DELAY_TIER;
                mAnimationHandler.postDelayed(this::startCompletedSideStrip, delay);
            }

            private void startCompletedSideStrip() {
                // The strip is stopped before it gets its new composition and listener, so
                // whatever it showed from the start pose cannot keep playing underneath.
                mSideStripAnimationOverlay.cancelAnimation();
                mSideStripAnimationOverlay.setAnimation(getValueForCurrentTier(SIDEBAR_COMPLETED_ANIMATIONS));
                mSideStripAnimationOverlay.addAnimatorListener(mStripAnimatorListener);

                mSideStripAnimationOverlay.playAnimation();
            }
        };

        mStatusAnimation.setAnimation(STATUS_COMPLETE_ANIMATION);
        mStatusAnimation.addAnimatorListener(mStatusAnimatorListener);
        mStatusAnimation.setMinProgress(0);
        mStatusAnimation.setProgress(0);
        mStatusAnimation.setVisibility(View.VISIBLE);
        mStatusAnimation.playAnimation();

        W3SoloSeriesCellViewHolder holder = this;
        mAnimationHandler.postDelayed(() -> {
            holder.mStatusBackdrop.setVisibility(View.VISIBLE);
            holder.setBackground(CellState.DONT_FORCE);
        }, 200);
    }
}

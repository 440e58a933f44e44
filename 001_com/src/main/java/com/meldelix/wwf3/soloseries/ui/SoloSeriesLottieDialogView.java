/*
 * Dialog view that shows a solo series completion screen and reveals its parts in a timed entrance
 * sequence once any Lottie animations it was given have loaded. setAndPlayAnimations counts the
 * JSON readers it receives and parses each into a composition. applyComposition starts the
 * sequence when the loaded count reaches that number, and with no readers the sequence starts at
 * once. playEntranceSequence hides each piece and schedules its reveal on the UI thread at growing
 * delays, choosing at most one center element. Text setters, badgeImageUrl,
 * prepareMasteryRewardsInfoView and update must run before the sequence, because it reads their
 * state when building the schedule.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.JsonReader;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;

public class SoloSeriesLottieDialogView extends DialogMvpView<SoloSeriesLottieDialogPresenter, SoloSeriesLottieDialogViewData> {
    /**
     * Tag returned by the badge image loading listener.
     */
    private static final String logTag = "SoloSeriesLottieDialogView";

    @BindView(R.id.solo_progression_main_content_container)
    LinearLayout mMainContentContainer;

    @BindView(R.id.event_complete_container)
    View mEventCompleteContainer;

    @BindView(R.id.solo_progression_completed_dialog_content)
    View mContentViewsContainer;

    @BindView(R.id.animation_view_particle)
    LottieAnimationView mParticleAnimationView;

    @BindView(R.id.animation_view_center)
    LottieAnimationView mCenterAnimationView;

    @BindView(R.id.image_badge)
    ImageView mImageBadge;

    @BindView(R.id.solo_progression_completed_dialog_pretitle)
    TextView mPreTitleView;

    @BindView(R.id.solo_progression_completed_dialog_title)
    TextView mTitleView;

    @BindView(R.id.solo_progression_completed_dialog_posttitle)
    TextView mPostTitleView;

    @BindView(R.id.solo_progression_completed_dialog_subtitle)
    TextView mSubtitleView;

    @BindView(R.id.solo_progression_completed_dialog_button)
    TextView mButton;

    @BindView(R.id.mastery_rewards_info_view)
    W3SoloSeriesMasteryRewardsInfoView mMasteryRewardsInfoView;

    // When set, the badge image is shown in place of the center animation.
    String badgeImageUrl;

    /**
     * Loaded in init(); the title and badge reveals attach these, so init() must run before the
     * entrance sequence.
     */
    private Animation textBounceAnimation;
    private Animation badgeBounceAnimation;
    /**
     * Each is set only when its reader is supplied; a non-null centerDrawable lets the center
     * animation be chosen, and a non-null particleDrawable adds the particle step.
     */
    private LottieDrawable centerDrawable;
    private LottieDrawable particleDrawable;

    /**
     * pendingAnimationCount is the number of compositions expected and loadedAnimationCount the
     * number applied so far; the sequence starts when loaded reaches pending, and neither is
     * reset.
     */
    private int pendingAnimationCount = 0;
    private int loadedAnimationCount = 0;
    /**
     * Last value passed to update(); while null, particles use the 325 ms gap, their loop setting
     * is left alone and they are not resized.
     */
    private SoloSeriesLottieDialogViewData viewData;

    SoloSeriesLottieDialogView(@NonNull SoloSeriesLottieDialogPresenter presenter, Activity activity) {
        super(presenter, activity, R.style.Theme_BaseDialog);
    }

    @Override
    public boolean shouldBeFullScreen() {
        return false;
    }

    @Override
    public void init() {
        super.init();
        setContentView(R.layout.solo_progress_event_completed_dialog);
        ButterKnife.bind(this);

        this.textBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_text_bounce);
        this.badgeBounceAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.solo_series_dialog_badge_bounce);
    }

    /**
     * Shows the badge in place of the center animation. The center view is removed from layout and
     * a placeholder drawable is set. If badgeImageUrl is non-empty, the image is fetched and
     * applied when it arrives. Does nothing if no presenter is attached.
     */
    public void loadBadge() {
        if (mPresenter == null) {
            // mvp isn't hooked up, so do nothing
            return;
        }

        mCenterAnimationView.setVisibility(View.GONE);
        mImageBadge.setImageResource(R.drawable.badge_null);
        // The request uses the URL as it is now, but the callback passes the field's value at
        // completion time to validateImage, so a URL changed in between is compared against the
        // newer one.
        final String badgeImageUrl = this.badgeImageUrl;
        if (!TextUtils.isEmpty(badgeImageUrl)) {
            mPresenter.getImageLoader().loadImageFromURL(badgeImageUrl, new W2ImageLoadingListener() {
                @Override
                public String getLogTag() {
                    return logTag;
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (validateImage(imageUri, SoloSeriesLottieDialogView.this.badgeImageUrl, loadedImage)) {
                        SoloSeriesLottieDialogView.this.mImageBadge.setImageBitmap(loadedImage);
                    }
                }
            });
        }
    }

    /**
     * Makes the mastery rewards view visible but fully transparent. Being VISIBLE is what lets
     * playEntranceSequence pick it as the center element, and fadeInMasteryRewards raises the
     * alpha from 0 to 1. It is only chosen when there is no badge URL and no center animation.
     */
    public void prepareMasteryRewardsInfoView() {
        this.mMasteryRewardsInfoView.setVisibility(View.VISIBLE);
        this.mMasteryRewardsInfoView.setAlpha(0f);
        this.mMasteryRewardsInfoView.setupView(mViewLifecycleRelay, W3SoloSeriesMasteryRewardsInfoView.InfoViewContext.MASTERY_REWARDS_INTRO_DIALOG);
    }

    @OnClick(R.id.solo_progression_completed_dialog_button)
    void onButtonClicked() {
        mPresenter.handleClick();
    }

    /**
     * The presenter is told of the dismissal before the dialog itself handles back.
     */
    @Override
    public void onBackPressed() {
        mPresenter.onDismissed();
        super.onBackPressed();
    }

    public void hideContentViews() {
        mContentViewsContainer.setVisibility(View.GONE);
    }

    final void setPreTitleText(String preTitle) {
        mPreTitleView.setText(preTitle);
    }

    final void setTitleText(String title) {
        mTitleView.setText(title);
    }

    final void setPostTitleText(String postTitle) {
        mPostTitleView.setText(postTitle);
    }

    final void setSubtitleText(String subtitle) {
        mSubtitleView.setText(subtitle);
    }

    final void setButtonText(String buttonText) {
        mButton.setText(buttonText);
    }

    /**
     * Fades the outer container to full opacity over 300 ms; it does not start the entrance
     * sequence.
     */
    public void fadeIn() {
        mEventCompleteContainer.animate()
            .setDuration(300)
            .alpha(1f)
            .start();
    }

    /**
     * Both readers are counted before either load begins. If a composition callback ran
     * immediately, the first load therefore cannot meet a count of one and start the sequence
     * while a second is still expected. With two readers, the sequence starts when the second
     * composition is applied.
     */
    public void setAndPlayAnimations(final JsonReader centerAnimationJsonReader, final JsonReader particleAnimationJsonReader) {
        if (centerAnimationJsonReader != null) {
            pendingAnimationCount++;
        }

        if (particleAnimationJsonReader != null) {
            pendingAnimationCount++;
        }

        if (centerAnimationJsonReader != null) {
            centerDrawable = new LottieDrawable();
            loadComposition(centerAnimationJsonReader, mCenterAnimationView, centerDrawable);
        }

        if (particleAnimationJsonReader != null) {
            particleDrawable = new LottieDrawable();
            loadComposition(particleAnimationJsonReader, mParticleAnimationView, particleDrawable);
        }

        if (centerAnimationJsonReader == null && particleAnimationJsonReader == null) {
            playEntranceSequence();
        }
    }

    private void loadComposition(JsonReader jsonReader, LottieAnimationView animationView, LottieDrawable drawable) {
        if (jsonReader == null) {
            return;
        }

        LottieComposition.Factory.fromJsonReader(jsonReader, lottieComposition -> applyComposition(drawable, animationView, lottieComposition));
    }

    /**
     * Callback for each parsed composition: it attaches the composition to its drawable and view,
     * renders the view in software and bumps the loaded count. The >= check starts the sequence on
     * the last expected load.
     */
    private void applyComposition(LottieDrawable drawable, LottieAnimationView animationView, LottieComposition lottieComposition) {
        drawable.setComposition(lottieComposition);
        animationView.setImageDrawable(drawable);
        animationView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        this.loadedAnimationCount++;

        if (this.loadedAnimationCount >= this.pendingAnimationCount) {
            playEntranceSequence();
        }
    }

    /**
     * Each step adds its gap to cumulativeDelay before scheduling, except the pre-title, which is
     * scheduled first and then adds 325 ms. With pre-title, post-title, badge URL and particles at
     * the default gap: pre-title 50, title 375, post-title 800, badge 1075, particles 1400,
     * subtitle 1825, button 2450 ms. With only a title and no center or particles: title 50,
     * subtitle 475, button 1100.
     */
    private void playEntranceSequence() {
        final long START_OFFSET_MS = 50;
        long cumulativeDelay = START_OFFSET_MS;
        if (!TextUtils.isEmpty(mPreTitleView.getText())) {
            schedulePreTitleFadeIn(cumulativeDelay);
            cumulativeDelay += 325;
        }

        scheduleTitleReveal(cumulativeDelay);
        if (!TextUtils.isEmpty(mPostTitleView.getText())) {
            cumulativeDelay += 425;
            schedulePostTitleFadeIn(cumulativeDelay);
        }

        // At most one center element is revealed, in this priority: badge URL, then center
        // animation, then a visible mastery rewards view. If none applies, no gap is added.
        if (!TextUtils.isEmpty(badgeImageUrl)) {
            cumulativeDelay += 275;
            scheduleBadgeReveal(cumulativeDelay);
        } else if (centerDrawable != null) {
            cumulativeDelay += 275;
            scheduleCenterAnimation(cumulativeDelay);
        } else if (mMasteryRewardsInfoView.getVisibility() == View.VISIBLE) {
            cumulativeDelay += 275;
            scheduleMasteryRewards(cumulativeDelay);
        }

        if (particleDrawable != null) {
            // A null viewData or a negative particlesDelay (the builder default is -1) gives the
            // 325 ms gap; zero or more is used as given.
            cumulativeDelay += (viewData == null || viewData.particlesDelay() < 0) ? 325 : viewData.particlesDelay();
            scheduleParticleAnimation(cumulativeDelay);
        }

        cumulativeDelay += 425;
        scheduleSubtitleFadeIn(cumulativeDelay);

        cumulativeDelay += 625;
        scheduleButtonFadeIn(cumulativeDelay);
    }

    /**
     * Each schedule method hides its view at once, by alpha 0 or by INVISIBLE so its layout space
     * stays, and the matching runnable reveals it after the delay.
     */
    private void schedulePreTitleFadeIn(long delay) {
        mPreTitleView.setVisibility(View.VISIBLE);
        mPreTitleView.setAlpha(0f);

        UIUtils.runOnUIThreadDelayed(this::fadePreTitleIn, delay);
    }

    private void fadePreTitleIn() {
        mPreTitleView.animate()
                .setDuration(300)
                .alpha(1f)
                .start();
    }

    private void scheduleTitleReveal(long delay) {
        mTitleView.setVisibility(View.INVISIBLE);

        UIUtils.runOnUIThreadDelayed(this::revealTitle, delay);
    }

    private void revealTitle() {
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setAnimation(textBounceAnimation);
        mTitleView.animate();
    }

    private void schedulePostTitleFadeIn(long delay) {
        mPostTitleView.setVisibility(View.VISIBLE);
        mPostTitleView.setAlpha(0f);

        UIUtils.runOnUIThreadDelayed(this::fadePostTitleIn, delay);
    }

    private void fadePostTitleIn() {
        mPostTitleView.animate()
                .setDuration(300)
                .alpha(1f)
                .start();
    }

    private void scheduleCenterAnimation(long delay) {
        if (centerDrawable == null) {
            return;
        }

        mCenterAnimationView.setVisibility(View.INVISIBLE);

        UIUtils.runOnUIThreadDelayed(this::playCenterAnimation, delay);
    }

    private void playCenterAnimation() {
        mCenterAnimationView.setVisibility(View.VISIBLE);
        centerDrawable.playAnimation();
    }

    private void scheduleMasteryRewards(long delay) {
        UIUtils.runOnUIThreadDelayed(this::fadeInMasteryRewards, delay);
    }

    private void fadeInMasteryRewards() {
        mMasteryRewardsInfoView.animate()
                .setDuration(300)
                .alpha(1f)
                .start();
    }

    private void scheduleParticleAnimation(long delay) {
        if (particleDrawable == null) {
            return;
        }

        mParticleAnimationView.setVisibility(View.INVISIBLE);

        UIUtils.runOnUIThreadDelayed(this::playParticleAnimation, delay);
    }

    /**
     * Reads viewData at play time. With particlesMatchCenter set, the particle view takes the
     * center view's current top, width and height, measured now rather than when the step was
     * scheduled. The layout params must be margin params for the cast to hold.
     */
    private void playParticleAnimation() {
        if (viewData != null) {
            particleDrawable.loop(viewData.loopParticles());
            if (viewData.particlesMatchCenter()) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mParticleAnimationView.getLayoutParams();
                params.topMargin = mCenterAnimationView.getTop();
                params.width = mCenterAnimationView.getWidth();
                params.height = mCenterAnimationView.getHeight();
                mParticleAnimationView.setLayoutParams(params);
                mParticleAnimationView.setImageDrawable(particleDrawable);
            }
        }

        mParticleAnimationView.setVisibility(View.VISIBLE);
        particleDrawable.playAnimation();
    }

    private void scheduleBadgeReveal(long delay) {
        mImageBadge.setVisibility(View.INVISIBLE);

        UIUtils.runOnUIThreadDelayed(this::fadeInBadge, delay);
    }

    private void fadeInBadge() {
        mImageBadge.setVisibility(View.VISIBLE);
        mImageBadge.setAnimation(badgeBounceAnimation);
        mImageBadge.animate();
    }

    private void scheduleSubtitleFadeIn(long delay) {
        mSubtitleView.setVisibility(View.VISIBLE);
        mSubtitleView.setAlpha(0f);

        UIUtils.runOnUIThreadDelayed(this::fadeInSubtitle, delay);
    }

    private void fadeInSubtitle() {
        mSubtitleView.animate()
                .setDuration(300)
                .alpha(1f)
                .start();
    }

    private void scheduleButtonFadeIn(long delay) {
        mButton.setVisibility(View.VISIBLE);
        mButton.setAlpha(0f);

        UIUtils.runOnUIThreadDelayed(this::fadeInButton, delay);
    }

    private void fadeInButton() {
        mButton.animate()
                .setDuration(300)
                .alpha(1f)
                .start();
    }

    /**
     * Only stores the data. It takes effect when the entrance sequence and particle playback read
     * it, so it must arrive before them.
     */
    @Override
    public void update(@NonNull SoloSeriesLottieDialogViewData viewData) {
        this.viewData = viewData;
    }
}

/*
 * Renders the memories dialog and plays its timed entrance sequence. buildObjectGraph injects the
 * presenter and image loader through a component made from a module holding this view and its
 * data. The presenter calls loadViewData to bind the gradient, polaroid images, logo, title,
 * button text and copy, then triggerAnimationFlow, which posts startEntranceAnimations to run
 * after layout. That sequence staggers fades, a logo drop, polaroid zoom-ins, a badge pop and
 * count-up, then stars and fireworks over about three seconds. The spinner's visibility acts as a
 * lock: while it shows, both buttons and the back key are ignored, and the presenter toggles it
 * through showSpinner and hideSpinner.
 */
package com.meldelix.wwf3.memories.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.memories.data.MemoryType;

import java.text.DecimalFormat;

import javax.inject.Inject;

public class MemoriesDialogView extends BaseDialogView<MemoriesDialogPresenter, MemoriesDialogData, Void> {
  private static final String TAG = "MemoriesDialogView";
  /**
   * Keeps at most two decimals and drops trailing zeros: 1.234567 formats as 1.23 and 2.0 as 2.
   */
  private static final DecimalFormat decimalFormat = new DecimalFormat("###.##");
  /**
   * One interpolator instance is shared by the logo drop and both polaroid zoom-ins.
   */
  private static final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

  @BindView(R.id.cta_progress_view)
  Words2ProgressView mCtaProgressView;

  @BindView(R.id.copy)
  TextView mCopy;

  @BindView(R.id.title)
  TextView mTitle;

  @BindView(R.id.cta)
  RelativeLayout mCtaContainer;

  @BindView(R.id.cta_text)
  TextView mCtaText;

  @BindView(R.id.secondary_cta)
  TextView mSecondaryCta;

  @BindView(R.id.root_view)
  RelativeLayout mRootView;

  @BindView(R.id.logo)
  ImageView mLogoImage;

  @BindView(R.id.logo_container)
  FrameLayout mLogoImageContainer;

  @BindView(R.id.fireworks)
  LottieAnimationView mFireworks;

  @BindView(R.id.stars)
  LottieAnimationView mStars;

  @BindView(R.id.badge_view)
  MemoriesBadgeView mBadgeView;

  @BindView(R.id.current_user_polaroid)
  MemoriesPolaroidView mCurrentUserPolaroidView;

  @BindView(R.id.opponent_polaroid)
  MemoriesPolaroidView mOpponentPolaroidView;

  @Inject ImageLoaderManager imageLoaderManager;

  public MemoriesDialogView(@NonNull final Activity activity, MemoriesDialogData data) {
    super(activity, data, null, R.style.Theme_MemoriesDialog);
  }

  @Override
  public void init() {
    super.init();

    // The layout must be set before ButterKnife.bind, because binding looks up every @BindView id
    // in the content view and fails when one is missing.
    setContentView(R.layout.memories_dialog_view);

    ButterKnife.bind(this);
  }

  @Override public void buildObjectGraph() {
    // The module built here holds this view and its data, and it is what the ProvidesView and
    // ProvidesData factories read.
    W3ComponentProvider.get()
                       .newMemoriesDialogComponent(new MemoriesDialogDxModule(this, presenterData))
                       .inject(this);
  }

  public void loadViewData() {
    // Every resource below comes from the memory type, so each type value must supply a gradient,
    // logo, title, CTA text, CTA color and copy resource.
    final MemoryType type = presenterData.memory().typeEnum();

    mRootView.setBackgroundResource(type.getDialogGradientResource());

    mCurrentUserPolaroidView.updateBitmap(presenterData.currentUserBitmap(), presenterData.currentUser());
    mOpponentPolaroidView.updateBitmap(presenterData.opponentBitmap(), presenterData.opponent());

    mLogoImage.setImageResource(type.getDialogLogoResource());

    mTitle.setText(type.getDialogTitleTextResource());
    mCtaText.setText(type.getDialogCtaTextResource());
    mCtaText.setTextColor(ContextCompat.getColor(getContext(), type.getDialogCtaTextColorResource()));

    // The copy string takes two format arguments, the opponent's first name and the formatted
    // stat; for example 2500000 is passed through formatStat and arrives as the badge string built
    // from 2.5.
    mCopy.setText(getContext().getString(type.getDialogCopyTextResource(), presenterData.opponent().getProfileFirstName(), formatStat(presenterData.memory().rivalryStat())));
  }

  public void triggerAnimationFlow() {
    // Posting waits until the root view has been laid out, so the container height read in
    // startEntranceAnimations is its real height rather than 0.
    mRootView.post(this::startEntranceAnimations);
  }

  private void startLogoBounce() {
    // Passes 1.2f and 500 to the shared bounce helper, the same values the polaroid bounce uses;
    // it runs when the logo drop ends.
    ValueAnimator logoBounce = W2AnimationUtils.getBounceScaleAnimator(mLogoImage, 1.2f, 500);
    logoBounce.start();
  }

  /**
   * Starts the view invisible at five times its size and shrinks it to normal while fading it in,
   * then chains a bounce; it is static because it touches only the view passed in.
   */
  private static void animatePolaroidIn(MemoriesPolaroidView view, int duration) {
    view.setAlpha(0);
    view.setScaleX(5);
    view.setScaleY(5);
    view.animate()
        .scaleX(1)
        .scaleY(1)
        .alpha(1)
        .setInterpolator(interpolator)
        .setDuration(duration)
        .withEndAction(() -> bouncePolaroid(view))
        .start();
  }

  private static void bouncePolaroid(MemoriesPolaroidView view) {
    ValueAnimator polaroidBounce = W2AnimationUtils.getBounceScaleAnimator(view, 1.2f, 500);
    polaroidBounce.start();
  }

  /**
   * Resets the badge to 0 and sets the title for the memory type at 1800 ms, just before the
   * count-up begins at 2200 ms.
   */
  private void updateBadgeStat() {
    mBadgeView.updateStat(formatStat(0));
    mBadgeView.updateStatTitle(presenterData.memory().typeEnum());
  }

  private void animateRivalryStat() {
    // Counts from 0 to the rivalry stat over 1200 ms; each frame is formatted, so a stat of a
    // million or more switches to the short badge format partway through the count.
    ValueAnimator animator = ValueAnimator.ofInt(0, presenterData.memory().rivalryStat())
        .setDuration(1200);
    animator.addUpdateListener(this::updateBadgeFromAnimator);
    animator.start();
  }

  private void updateBadgeFromAnimator(ValueAnimator animator) {
    // ofInt animates Integer values, so getAnimatedValue unboxes to int here.
    int value = (int) animator.getAnimatedValue();
    mBadgeView.updateStat(formatStat(value));
  }

  private void playStars() {
    mStars.setVisibility(View.VISIBLE);
    mStars.playAnimation();
  }

  private void playFireworks() {
    mFireworks.setVisibility(View.VISIBLE);
    mFireworks.playAnimation();
  }

  @NonNull
  private String formatStat(int rivalryStat) {
    // Below one million the raw integer is shown, so 999999 prints as 999999; from one million up
    // the value is divided by a million and shown through memories_badge_stat, so 1250000 becomes
    // 1.25.
    if (rivalryStat >= 1000000) {
      String millionsFormat = decimalFormat.format(rivalryStat / 1000000d);
      return getContext().getString(R.string.memories_badge_stat, millionsFormat);
    } else {
      return Integer.toString(rivalryStat);
    }
  }

  /**
   * Visibility is the busy flag; hideSpinner sets INVISIBLE, which keeps the spinner's space in
   * the layout.
   */
  private boolean isSpinnerVisible() {
    return mCtaProgressView.getVisibility() == View.VISIBLE;
  }

  public void showSpinner() {
    mCtaProgressView.setVisibility(View.VISIBLE);
  }

  public void hideSpinner() {
    mCtaProgressView.setVisibility(View.INVISIBLE);
  }

  @OnClick(R.id.cta)
  public void onCTAClicked() {
    // Ignored while the spinner shows, so a second game-creation request cannot start while one is
    // pending.
    if (!isSpinnerVisible()) {
      presenter.onCTAClicked();
    }
  }

  @OnClick(R.id.secondary_cta)
  public void onSecondaryCTAClicked() {
    // Also blocked while a game is being created, so the memory cannot be consumed as not_now
    // during that request.
    if (!isSpinnerVisible()) {
      presenter.onSecondaryCTAClicked();
    }
  }

  @Override
  public void onBackPressed() {
    // Back is swallowed while the spinner shows; otherwise the base class handles it.
    if (!isSpinnerVisible()) {
      super.onBackPressed();
    }
  }

  /**
   * Timeline in ms after layout: polaroids 0 to 500 or 600 then bounce, logo drop 0 to 600 then
   * bounce, badge pop 1000 to 1600, title 1600 to 2500, badge text 1800, copy 1800 to 2700,
   * buttons 2000 to 2900, count-up 2200 to 3400, stars 2800, fireworks 3000. Alpha 0 does not
   * disable clicks, so the buttons respond before they have faded in.
   */
  private void startEntranceAnimations() {
    // Hide the views that fade in later
    mTitle.setAlpha(0f);
    mCopy.setAlpha(0f);
    mCtaContainer.setAlpha(0f);
    mSecondaryCta.setAlpha(0f);

    // Fade the title in
    mTitle.animate()
        .alpha(1f)
        .setDuration(900)
        .setStartDelay(1600)
        .start();

    // Fade the copy in
    mCopy.animate()
        .alpha(1f)
        .setDuration(900)
        .setStartDelay(1800)
        .start();

    // Fade the cta button in
    mCtaContainer.animate()
        .alpha(1f)
        .setDuration(900)
        .setStartDelay(2000)
        .start();

    // Fade the secondary cta button in
    mSecondaryCta.animate()
        .alpha(1f)
        .setDuration(900)
        .setStartDelay(2000)
        .start();

    // Animate the logo drop
    mLogoImage.setTranslationY(-mLogoImageContainer.getHeight());
    // The logo starts one container height above its resting place, and translationY 0 is its
    // layout position.
    mLogoImage.animate()
        .translationY(0)
        .setInterpolator(interpolator)
        .setDuration(600)
        .withEndAction(this::startLogoBounce)
        .start();

    // Animate the opponent polaroid
    animatePolaroidIn(mOpponentPolaroidView, 500);

    // The current user's polaroid runs 100 ms longer than the opponent's, so it lands second.
    animatePolaroidIn(mCurrentUserPolaroidView, 600);

    // Animate the entrance of the rivalry stat badge
    mBadgeView.setScaleX(0f);
    mBadgeView.setScaleY(0f);
    // Starting from scale 0 hides the badge until its 1000 ms delay ends, and the overshoot
    // tension of 2.5 makes it grow past full size before it settles.
    mBadgeView.animate()
        .scaleX(1)
        .scaleY(1)
        .setInterpolator(new OvershootInterpolator(2.5f))
        .setStartDelay(1000)
        .setDuration(600)
        .start();

    // Update the text in the rivalry stat badge
    mBadgeView.postDelayed(this::updateBadgeStat, 1800);

    // Animate counting up the rivalry stat
    mBadgeView.postDelayed(this::animateRivalryStat, 2200);

    // Animate the stars
    mStars.setAnimation("lottie_words3/flashback_stars.json");
    // The stars loop indefinitely.
    mStars.setRepeatCount(LottieDrawable.INFINITE);
    // setAnimation loads the asset straight away; the view becomes visible only when playStars
    // runs at 2800 ms.
    mStars.postDelayed(this::playStars, 2800);

    // Show fireworks at the end
    mFireworks.setAnimation("lottie_words3/flashback_fireworks.json");
    // No repeat count is set, so unlike the stars the fireworks play a single time at 3000 ms.
    mFireworks.postDelayed(this::playFireworks, 3000);
  }
}

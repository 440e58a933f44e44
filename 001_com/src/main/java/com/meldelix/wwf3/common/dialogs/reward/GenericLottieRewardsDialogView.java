/*
 * Shows a reward reveal dialog with titles, a badge or avatar, optional theme-word tiles, a doober
 * image with a progress bar, and up to two Lottie animations. init inflates layoutId and binds the
 * views, so it must run before any setter or load method touches them. The presenter then fills in
 * text, the badge URL, bitmaps and progress data, and calls setAndPlayAnimations. That method
 * parses the Lottie JSON asynchronously and calls playAnimations once every supplied composition
 * has loaded, or at once if none was supplied. playAnimations schedules each element's entrance on
 * the UI thread at a growing delay. For the theme-word reward and complete types, the sequence
 * ends with a doober flying into the progress bar, after which the presenter opens the mystery box
 * or closes; other types end by fading in the button.
 */
package com.meldelix.wwf3.common.dialogs.reward;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.eventchallenge.ui.ScoreEventRewardsDialogType;
import com.meldelix.wwf3.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventProgressView;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

public class GenericLottieRewardsDialogView extends DialogMvpView<GenericLottieRewardsDialogPresenter, DialogMvpModel.DialogMvpData>
{
  /**
   * One Animation instance is shared by the badge, the word tiles container and the doober image,
   * so all three bounce with the same loaded animation object.
   */
  protected Animation            badgeBounceAnimation;
  @BindView(R.id.generic_rewards_container)
  protected ViewGroup            mRewardsContainer;
  @BindView(R.id.animation_view_center)
  LottieAnimationView            mCenterAnimationView;
  @BindView(R.id.animation_view_particle)
  LottieAnimationView            mParticleAnimationView;
  @BindView(R.id.generic_rewards_dialog_pretitle)
  TextView                       mPreTitleView;
  @BindView(R.id.generic_rewards_dialog_title)
  TextView                       mTitleView;
  @BindView(R.id.generic_rewards_dialog_posttitle)
  TextView                       mPostTitleView;
  @BindView(R.id.generic_rewards_dialog_subtitle)
  TextView                       mSubtitleView;
  @BindView(R.id.avatar_view)
  AvatarView                     mProfileAvatarView;
  @BindView(R.id.image_badge)
  ImageView                      mImageBadge;
  @BindView(R.id.generic_rewards_dialog_button)
  TextView                       mButton;
  @BindView(R.id.generic_rewards_dialog_content)
  View                           mContentViewsContainer;
  @BindView(R.id.generic_rewards_dialog_progress)
  View                           mProgress;
  /**
   * These bindings are nullable because the views exist only in some layouts; each use either
   * checks for null or is scheduled only after such a check.
   */
  @Nullable
  @BindView(R.id.generic_rewards_main_container)
  LinearLayout                   mRewardsMainContainer;
  @BindView(R.id.generic_rewards_word_tiles)
  @Nullable
  ImageView                      mWordTiles;
  @BindView(R.id.generic_rewards_word_tiles_completed)
  @Nullable
  ImageView                      mWordTilesCheckmark;
  @Nullable
  @BindView(R.id.reward_tiles_container)
  RelativeLayout                 mWordTilesContainer;

  @Nullable
  @BindView(R.id.doober_image)
  ImageView                      mDooberImage;
  @Nullable
  @BindView(R.id.generic_rewards_doober_progress_bar)
  ScoreEventProgressView         mDooberProgressBar;
  @Nullable
  @BindView(R.id.generic_rewards_progress_button)
  TextView                       mProgressButton;
  private Animation              textBounceAnimation;
  private LottieDrawable         centerAnimationDrawable;
  private LottieDrawable         particleAnimationDrawable;
  private String                 badgeImageUrl;
  /**
   * Inflated by init; the three-argument constructor replaces it with an alternate layout that
   * must use the same view ids.
   */
  private int                    layoutId              = R.layout.generic_lottie_rewards_dialog;
  private int                    badgeFallbackResId    = R.drawable.badge_null;
  /**
   * animationCount is the number of non-null JSON readers passed to setAndPlayAnimations, and
   * loadedAnimationCount rises once per parsed composition; playAnimations runs when the second
   * reaches the first.
   */
  private int                    animationCount        = 0;
  private int                    loadedAnimationCount  = 0;
  /**
   * Used in onFirstFlyup to work out the progress the bar had before this reward, so
   * setScoreIncrease must be called before the fly-up runs.
   */
  public long                    scoreIncrease;
  /**
   * Set by setProgressButton; playAnimations reveals the progress button only when this is true
   * and the dialog type is THEME_WORD_NEXT.
   */
  private boolean                progressButtonEnabled;

  public GenericLottieRewardsDialogView(@NonNull GenericLottieRewardsDialogPresenter presenter, Activity activity)
  {
    super(presenter, activity, R.style.Theme_BaseDialog);
  }

  public GenericLottieRewardsDialogView(@NonNull GenericLottieRewardsDialogPresenter presenter, Activity activity, int layoutId)
  {
    super(presenter, activity, R.style.Theme_BaseDialog);
    this.layoutId = layoutId;
  }

  @Override
  public void init()
  {
    super.init();

    // The content must be inflated before ButterKnife.bind, because binding looks the annotated
    // ids up in the inflated hierarchy; the field bindings are null until this point.
    setContentView(layoutId);
    ButterKnife.bind(this);
    this.textBounceAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.solo_series_dialog_text_bounce);
    badgeBounceAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.solo_series_dialog_badge_bounce);
  }

  @Override
  public boolean shouldBeFullScreen()
  {
    return false;
  }

  /**
   * Hides the center animation and shows the fallback drawable at once, then replaces it
   * asynchronously if the badge URL loads. The URL is read now, so setBadgeImageUrl must come
   * first. Nothing happens without a presenter.
   */
  public void loadBadge()
  {
    if (this.mPresenter == null) {
      return;
    }

    this.mCenterAnimationView.setVisibility(View.GONE);
    this.mImageBadge.setImageResource(this.badgeFallbackResId);
    this.mImageBadge.setVisibility(View.VISIBLE);

    // Captured so the completion callback can ignore a bitmap delivered for any other URL.
    final String badgeUrl = GenericLottieRewardsDialogView.this.badgeImageUrl;
    if (!TextUtils.isEmpty(badgeUrl)) {
      this.mPresenter.getImageLoader().loadImageFromURL(badgeUrl, new W2ImageLoadingListener()
      {
        @Override
        public void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason)
        {
          // Only decoding and unknown failures are reported through caughtException; other failure
          // types leave the fallback in place without any report.
          if (failReason.getType() == W2ImageFailReason.FailType.DECODING_ERROR ||
              failReason.getType() == W2ImageFailReason.FailType.UNKNOWN) {
            Exception e = new Exception("Failed to fetch Badge image url=" + imageUrl
            + ", failure type=" + failReason.getType() + ", cause=" + failReason.getCause());
            Words2Application.getInstance().caughtException(e);
          }
        }

        @Override
        public void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage)
        {
          // The bitmap is applied only if it is non-null, has a positive width and height, and
          // belongs to the URL requested here.
          if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0 && TextUtils.equals(imageUrl, badgeUrl)) {
            GenericLottieRewardsDialogView.this.mImageBadge.setImageBitmap(loadedImage);
          }
        }
      });
    }
  }

  /**
   * Replaces the center animation with the user's avatar; it does nothing when the presenter or
   * the user is null.
   */
  public void loadAvatar(User user)
  {
    if (!(mPresenter == null || user == null)) {
      this.mCenterAnimationView.setVisibility(View.GONE);
      // The same dimension is used for width and height, so the avatar is drawn square.
      int avatarSize = getContext().getResources().getDimensionPixelSize(R.dimen.claim_reward_avatar_size);

      AvatarViewData avatarViewData = AvatarViewData.builder()
          .userId(user.getUserId())
          .avatarUrl(user.getProfilePictureURL())
          .avatarResource(R.drawable.default_avatar_background)
          .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
          .avatarWidth(avatarSize)
          .avatarHeight(avatarSize)
          .letterText(user.getTileDisplayLetter())
          .build();

      mProfileAvatarView.loadAvatar(avatarViewData);
      mProfileAvatarView.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.generic_rewards_dialog_button)
  void onButtonClicked()
  {
    this.mPresenter.onDialogButtonClicked();
  }

  @Override
  public void onBackPressed()
  {
    // The presenter is notified before super.onBackPressed handles the press itself.
    this.mPresenter.onBackPressed();
    super.onBackPressed();
  }

  /**
   * The two containers fade to fully transparent over 1000 and 1500 ms; fadeIn later restores only
   * mRewardsContainer to full opacity.
   */
  public void prepareToShowMysteryBox()
  {
    // fade out all contents
    mContentViewsContainer.animate().setDuration(1000).alpha(0.0f).start();
    mRewardsContainer.animate().setDuration(1500).alpha(0.0f).start();
  }

  public void setPreTitle(String title)
  {
    mPreTitleView.setText(title);
  }

  public void setMainTitle(String title)
  {
    mTitleView.setText(title);
  }

  public void setPostTitle(String title)
  {
    mPostTitleView.setText(title);
  }

  public void setSubtitle(String subtitle)
  {
    mSubtitleView.setText(subtitle);
  }

  public void setButtonText(String text)
  {
    mButton.setText(text);
  }

  public void setBadgeImageUrl(String url)
  {
    this.badgeImageUrl = url;
  }

  public void setBadgeFallback(int resId)
  {
    this.badgeFallbackResId = resId;
  }

  public void fadeIn()
  {
    mRewardsContainer.animate().setDuration(300).alpha(1.0f).start();
  }

  /**
   * Both readers are counted before either parse starts, so a composition that finishes before the
   * second parse begins cannot see a count of one and start playback early.
   */
  public void setAndPlayAnimations(JsonReader centerAnimationJson, JsonReader particleAnimationJson)
  {
    if (centerAnimationJson != null) {
      this.animationCount++;
    }
    if (particleAnimationJson != null) {
      this.animationCount++;
    }

    if (centerAnimationJson != null) {
      centerAnimationDrawable = new LottieDrawable();
      parseAnimation(centerAnimationJson, mCenterAnimationView, centerAnimationDrawable);
    }
    if (particleAnimationJson != null) {
      particleAnimationDrawable = new LottieDrawable();
      parseAnimation(particleAnimationJson, mParticleAnimationView, particleAnimationDrawable);
    }

    // With no readers no load callback will ever fire, so playback starts here directly.
    if (centerAnimationJson == null && particleAnimationJson == null) {
      playAnimations();
    }
  }

  private void parseAnimation(@Nullable JsonReader json, final LottieAnimationView animationView, final LottieDrawable animationDrawable)
  {
    if (json == null) {
      return;
    }

    // The composition arrives through a callback; onCompositionLoaded attaches it to the given
    // drawable and view.
    LottieComposition.Factory.fromJsonReader(json, composition -> onCompositionLoaded(animationDrawable, animationView, composition));
  }

  private void onCompositionLoaded(LottieDrawable animationDrawable, LottieAnimationView animationView, LottieComposition composition)
  {
    animationDrawable.setComposition(composition);
    animationView.setImageDrawable(animationDrawable);
    animationView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    this.loadedAnimationCount++;
    // Example: with both readers, animationCount is 2; the first callback brings
    // loadedAnimationCount to 1 and waits, and the second brings it to 2 and starts playback.
    if (this.loadedAnimationCount >= this.animationCount) {
      // once all animations have been loaded, play them
      playAnimations();
    }
  }

  /**
   * Builds a timeline by adding to one delay per element. Example for a non-theme-word dialog with
   * a pretitle, post title, badge URL, both animations and a subtitle: pretitle at 50 ms, title
   * 425, post title 900, badge 1175, center 1450, particle 1825, subtitle 2300 and button 2975.
   */
  protected void playAnimations()
  {
    long animationStartDelay = 50L;
    boolean isThemeWordCompleteDialog = this.mPresenter.getDialogType() == ScoreEventRewardsDialogType.THEME_WORD_COMPLETE;

    // pretitle
    if (!TextUtils.isEmpty(mPreTitleView.getText())) {
      mPreTitleView.setVisibility(View.VISIBLE);
      mPreTitleView.setAlpha(0.0f);
      UIUtils.runOnUIThreadDelayed(this::fadePreTitle, animationStartDelay);
      // The delay is set to 425, not added, so the main title waits for the pretitle; without a
      // pretitle the title starts at 50 ms.
      animationStartDelay = 425L;
    }

    // main title
    mTitleView.setVisibility(View.INVISIBLE);
    UIUtils.runOnUIThreadDelayed(this::showMainTitle, animationStartDelay);

    // post title
    if (!TextUtils.isEmpty(mPostTitleView.getText())) {
      animationStartDelay += 475L;
      mPostTitleView.setVisibility(View.VISIBLE);
      mPostTitleView.setAlpha(0.0f);
      UIUtils.runOnUIThreadDelayed(this::fadePostTitle, animationStartDelay);
    }

    //badge
    if (!TextUtils.isEmpty(badgeImageUrl)) {
      animationStartDelay += 275L;
      mImageBadge.setVisibility(View.INVISIBLE);
      UIUtils.runOnUIThreadDelayed(this::showBadge, animationStartDelay);
    }

    // word tiles
    if (this.mPresenter.getDialogType() == ScoreEventRewardsDialogType.THEME_WORD_REWARD ||
        this.mPresenter.getDialogType() == ScoreEventRewardsDialogType.THEME_WORD_COMPLETE ||
        this.mPresenter.getDialogType() == ScoreEventRewardsDialogType.THEME_WORD_NEXT) {
      // The delay advances for these dialog types even when the tiles container is absent from the
      // layout.
      animationStartDelay += 275L;
      if (mWordTilesContainer != null) {
        mWordTilesContainer.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(this::showWordTiles, animationStartDelay);
      }
    }

    // doober image and progress bar
    if (this.mPresenter.getDialogType() == ScoreEventRewardsDialogType.THEME_WORD_REWARD || isThemeWordCompleteDialog) {
      // The doober image and the progress bar each take a further 275 ms step, so the bar slides
      // in after the image bounces.
      animationStartDelay += 275L;
      if (mDooberImage != null) {
        mDooberImage.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(this::showDooberImage, animationStartDelay);
      }

      animationStartDelay += 275L;
      if (mDooberProgressBar != null) {
        mDooberProgressBar.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(this::showDooberProgressBar, animationStartDelay);
      }
    }

    // center animation
    if (this.centerAnimationDrawable != null) {
      animationStartDelay += 275L;
      if (this.centerAnimationDrawable != null) {
        mCenterAnimationView.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(this::playCenterAnimation, animationStartDelay);
      }
    }

    // particle animation starts after the center animation
    if (this.particleAnimationDrawable != null) {
      animationStartDelay += 375L;
      if (this.particleAnimationDrawable != null) {
        mParticleAnimationView.setVisibility(View.INVISIBLE);
        UIUtils.runOnUIThreadDelayed(this::playParticleAnimation, animationStartDelay);
      }
    }

    // subtitle
    animationStartDelay += 475L;
    if (!TextUtils.isEmpty(mSubtitleView.getText())) {
      mSubtitleView.setVisibility(View.VISIBLE);
      mSubtitleView.setAlpha(0.0f);
      UIUtils.runOnUIThreadDelayed(this::fadeInSubtitle, animationStartDelay);
    }

    // doober fly up
    if (this.mPresenter.getDialogType() == ScoreEventRewardsDialogType.THEME_WORD_REWARD ||
        isThemeWordCompleteDialog) {
      // The fly-up needs both the doober image and the progress bar, because it reads the screen
      // positions of both.
      animationStartDelay += 475L;
      if (mDooberProgressBar != null && mDooberImage != null) {
        UIUtils.runOnUIThreadDelayed(this::startDooberFlyUp, animationStartDelay);
      }
    }
    // button
    if (this.mPresenter.getDialogType() != ScoreEventRewardsDialogType.THEME_WORD_REWARD && !isThemeWordCompleteDialog) {
      animationStartDelay += 675L;
      mButton.setVisibility(View.VISIBLE);
      mButton.setAlpha(0.0f);
      UIUtils.runOnUIThreadDelayed(this::fadeInButton, animationStartDelay);
    }

    // progressButton
    if (progressButtonEnabled &&
        this.mPresenter.getDialogType() == ScoreEventRewardsDialogType.THEME_WORD_NEXT &&
        this.mProgressButton != null) {
      // This reuses the delay that already includes the button's step, and THEME_WORD_NEXT also
      // shows the button, so both fade in at the same moment.
      this.mProgressButton.setVisibility(View.VISIBLE);
      this.mProgressButton.setAlpha(0.0f);
      UIUtils.runOnUIThreadDelayed(this::fadeInProgressButton, animationStartDelay);
    }
  }

  private void fadePreTitle()
  {
    mPreTitleView.animate().setDuration(300).alpha(1.0f).start();
  }

  private void showMainTitle()
  {
    mTitleView.setVisibility(View.VISIBLE);
    // The bounce is attached with setAnimation; the animate call only returns the view's property
    // animator and starts nothing by itself.
    mTitleView.setAnimation(textBounceAnimation);
    mTitleView.animate();
  }

  private void fadePostTitle()
  {
    mPostTitleView.animate().setDuration(300).alpha(1.0f).start();
  }

  private void playCenterAnimation()
  {
    mCenterAnimationView.setVisibility(View.VISIBLE);
    centerAnimationDrawable.playAnimation();
  }

  private void playParticleAnimation()
  {
    mParticleAnimationView.setVisibility(View.VISIBLE);
    particleAnimationDrawable.playAnimation();
  }

  private void showBadge()
  {
    mImageBadge.setVisibility(View.VISIBLE);
    mImageBadge.setAnimation(this.badgeBounceAnimation);
    mImageBadge.animate();
  }

  private void showWordTiles()
  {
    mWordTilesContainer.setVisibility(View.VISIBLE);
    mWordTilesContainer.setAnimation(this.badgeBounceAnimation);
    mWordTilesContainer.animate();
  }

  private void showDooberImage()
  {
    mDooberImage.setVisibility(View.VISIBLE);
    mDooberImage.setAnimation(this.badgeBounceAnimation);
    mDooberImage.animate();
  }

  private void showDooberProgressBar()
  {
    mDooberProgressBar.setVisibility(View.VISIBLE);
    // Unlike the shared bounce, a new slide-in animation is loaded on each call.
    mDooberProgressBar.setAnimation(AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_in_from_top));
    mDooberProgressBar.animate();
  }

  /**
   * Reads the sizes and screen positions of the doober image and of the progress bar icon, adds a
   * full-size overlay to the rewards container, and plays the flight on that overlay 50 ms later.
   * The measurements are taken now and passed by value to playDooberFlyUp.
   */
  private void startDooberFlyUp()
  {
    // doober image position
    float dooberIconWidth = mDooberImage.getWidth();
    float dooberIconHeight = mDooberImage.getHeight();
    int[] dooberIconPosition = new int[2];
    mDooberImage.getLocationOnScreen(dooberIconPosition);
    float startX = dooberIconPosition[0];
    float startY = dooberIconPosition[1];

    // progress bar image position
    ImageView progressBarIconView = mDooberProgressBar.getIconImage();
    float progressBarIconWidth = progressBarIconView.getWidth();
    float progressBarIconHeight = progressBarIconView.getHeight();
    int[] progressBarIconPosition = new int[2];
    UIUtils.getLocationOnScreen(progressBarIconView, progressBarIconPosition);
    float endX = progressBarIconPosition[0];
    float endY = progressBarIconPosition[1];

    FlyUpAnimationView flyUpView = new FlyUpAnimationView(this.getContext());
    // The two -1 arguments are MATCH_PARENT for width and height, so the overlay covers the whole
    // rewards container.
    mRewardsContainer.addView(flyUpView, -1, -1);

    flyUpView.postDelayed(() -> playDooberFlyUp(flyUpView, startX, startY, dooberIconWidth, dooberIconHeight, progressBarIconWidth, progressBarIconHeight, endX, endY), 50);
  }

  private void playDooberFlyUp(FlyUpAnimationView flyUpView, float startX, float startY, float dooberIconWidth, float dooberIconHeight,
                               float progressBarIconWidth, float progressBarIconHeight, float endX, float endY)
  {
    flyUpView.setImage(mDooberImage.getDrawable());
    flyUpView.playFlyUpAnimation(startX, startY, dooberIconWidth, dooberIconHeight, progressBarIconWidth, progressBarIconHeight, endX, endY,
        new FlyUpAnimationView.SimpleCallback()
        {
          @Override
          public void onFirstFlyup()
          {
            // update doober progress bar UI when flying up the first doober
            int scoreToWin = GenericLottieRewardsDialogView.this.mPresenter.getScoreToWin();
            if (scoreToWin > 0) {
              W3EventProgressBarViewData data = GenericLottieRewardsDialogView.this.mPresenter.getEventProgressBarViewData(false);
              float oldProgress = data.progress() - ((float)GenericLottieRewardsDialogView.this.scoreIncrease / (float)scoreToWin);
              GenericLottieRewardsDialogView.this.mDooberProgressBar.updateProgressData(data, oldProgress);
            }

            // proceed after a delay
            UIUtils.runOnUIThreadDelayed(this::proceedAfterFlyUp, 1000);
          }

          private void proceedAfterFlyUp()
          {
            // The presenter may be gone once the delay ends, and then nothing further happens.
            if (GenericLottieRewardsDialogView.this.mPresenter == null) {
              return;
            }

            // A reward dialog goes on to open the mystery box; a complete dialog, the only other
            // type that reaches the fly-up, closes.
            if (GenericLottieRewardsDialogView.this.mPresenter.getDialogType() == ScoreEventRewardsDialogType.THEME_WORD_REWARD) {
              GenericLottieRewardsDialogView.this.mPresenter.openMysteryBox();
            } else {
              GenericLottieRewardsDialogView.this.mPresenter.close();
            }
          }
        });
  }

  private void fadeInSubtitle()
  {
    mSubtitleView.animate().setDuration(300).alpha(1.0f).start();
  }

  private void fadeInButton()
  {
    mButton.animate().setDuration(300).alpha(1.0f).start();
  }

  private void fadeInProgressButton()
  {
    mProgressButton.animate().setDuration(300).alpha(1.0f).start();
  }

  public void hideLoadingSpinner()
  {
    // The spinner and the content replace each other: whichever is shown, the other is set to
    // GONE.
    mContentViewsContainer.setVisibility(View.VISIBLE);
    mProgress.setVisibility(View.GONE);
  }

  public void showLoadingSpinner()
  {
    mContentViewsContainer.setVisibility(View.GONE);
    mProgress.setVisibility(View.VISIBLE);
  }

  /**
   * Sets all four margins to zero in the container's existing layout params; it does nothing when
   * the container is absent or its params are not margin params.
   */
  public void removeBottomMargin()
  {
    if (mRewardsMainContainer == null) {
      return;
    }

    ViewGroup.MarginLayoutParams params = UIUtils.getMarginLayoutParams(mRewardsMainContainer);
    if (params != null) {
      params.setMargins(0, 0, 0, 0);
    }
  }

  public void setScoreIncrease(long scoreIncrease)
  {
    this.scoreIncrease = scoreIncrease;
  }

  /**
   * Returns null when the layout has no word tiles image.
   */
  @Nullable
  public ImageView getWordTilesImagesView()
  {
    return mWordTiles;
  }

  /**
   * Takes a View visibility constant such as VISIBLE or GONE, and does nothing when the layout has
   * no checkmark.
   */
  public void setWordTilesCheckmark(int visibility)
  {
    if (mWordTilesCheckmark != null) {
      mWordTilesCheckmark.setVisibility(visibility);
    }
  }

  public void setDooberImage(Bitmap bitmap)
  {
    if (mDooberImage != null) {
      mDooberImage.setImageBitmap(bitmap);
    }
  }

  public void setDooberProgressBarIcon(Bitmap bitmap)
  {
    if (mDooberProgressBar != null) {
      mDooberProgressBar.setIconImage(bitmap);
    }
  }

  public void setDooberProgressBarBackground(Bitmap bitmap)
  {
    if (mDooberProgressBar != null) {
      mDooberProgressBar.setBackground(bitmap);
    }
  }

  public void setDooberProgressBarTitle(String title)
  {
    if (mDooberProgressBar != null) {
      mDooberProgressBar.setTitle(title);
    }
  }

  public void setDooberProgressBarData(W3EventProgressBarViewData eventProgressBarViewData)
  {
    if (mDooberProgressBar != null) {
      mDooberProgressBar.setProgressData(eventProgressBarViewData);
    }
  }

  public void setDooberProgressBarVisibility(int visibility)
  {
    if (mDooberProgressBar != null) {
      mDooberProgressBar.setVisibility(visibility);
    }
  }

  /**
   * The text is applied at once, but the flag is read only by playAnimations, so this must be
   * called before playback for the progress button to appear.
   */
  public void setProgressButton(boolean hasSeries, String title)
  {
    this.progressButtonEnabled = hasSeries;
    if (this.mProgressButton != null) {
      this.mProgressButton.setText(title);
    }
  }

  @Optional
  @OnClick(R.id.generic_rewards_progress_button)
  void onProgressButtonClicked()
  {
    this.mPresenter.onProgressButtonClicked();
  }
}

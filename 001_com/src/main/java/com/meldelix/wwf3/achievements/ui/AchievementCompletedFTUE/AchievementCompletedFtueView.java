/*
 * Shows a first-time achievement-completed dialog with a card (icon, tier frame, category-coloured
 * stripe, description), a page reward with a checkbox, a one-row HUD list, three tooltips and a
 * continue button. The package-private animation methods each start one step, and steps report
 * their end through presenter.onAnimationEnd, from a 1000 ms post on the card container or from
 * the checkbox animation listener. The fade steps instead hand the end to listener objects built
 * with this view. The HUD row is fed by the single AchievementHudPresenter passed to
 * setHudPresenter. The reward pages fly from the card to that row's page icon, after which the HUD
 * is updated to the presenter's end XP.
 */
package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.achievements.data.AchievementCompleteDialogPresenterData;
import com.meldelix.wwf3.achievements.domain.AchievementsUIUtils;
import com.meldelix.wwf3.achievements.ui.AchievementImageLoader;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.hud.AchievementHudPresenter;
import com.meldelix.wwf3.hud.AchievementHudViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@SuppressWarnings("unchecked")
public class AchievementCompletedFtueView extends BaseDialogView<AchievementCompletedFtuePresenter,
        AchievementCompleteDialogPresenterData, Void> {

  /**
   * Holds one asset only, so nextInt(1) in setupAndPlaySparkleAnimation always yields index 0;
   * adding paths here widens the random choice.
   */
  private static final String[] sparkleAnimationFiles = {"lottie_words3/vfx_sparkes_large.json"};

  /**
   * Set in onCreate to a vertical LinearLayoutManager for the HUD list.
   */
  RecyclerView.LayoutManager hudLayoutManager;

  /**
   * Null until setHudPresenter runs, in which case updateHudInitialProgress does nothing.
   */
  private AchievementHudPresenter hudPresenter;

  private Random random = new Random();

  /**
   * The name qualifier selects the HUD adapter binding among RecyclerViewAdapter bindings; it must
   * be injected before onCreate attaches it to the list.
   */
  @Inject @Named("hud_adapter") RecyclerViewAdapter hudAdapter;

  @Inject AchievementsUIUtils achievementsUIUtils;

  @Inject AchievementImageLoader achievementImageLoader;

  @BindView(R.id.achievement_complete_tooltip_pages_container)
  LinearLayout mPagesTooltip;

  @BindView(R.id.achievement_complete_tooltip_congratulations_container)
  LinearLayout mCongratulationsTooltip;

  @BindView(R.id.achievement_complete_tooltip_hud_container)
  LinearLayout mHudTooltip;

  @BindView(R.id.achievement_complete_tooltip_pages_text)
  TextView mPagesTooltipText;

  @BindView(R.id.achievement_complete_tooltip_hud_text)
  TextView mHudTooltipText;

  @BindView(R.id.achievement_complete_hud_recyclerview)
  RecyclerView mHudRecyclerView;

  @BindView(R.id.achievement_completed_layout)
  RelativeLayout mAchievementCompleteLayout;

  @BindView(R.id.achievement_complete_card_container)
  FrameLayout mCardContainer;

  @BindView(R.id.achievement_complete_card_content_container)
  ViewGroup mCardContentContainer;

  @BindView(R.id.achievement_complete_card_reward_container)
  ViewGroup mRewardContainer;

  @BindView(R.id.achievement_complete_card_reward_checkbox)
  ImageView mCheckbox;

  @BindView(R.id.achievement_complete_card_reward_page)
  ImageView mPageIcon;

  @BindView(R.id.achievement_complete_title)
  TextView mTitle;

  @BindView(R.id.achievement_complete_card_reward_page_amount)
  TextView mPageAmount;

  @BindView(R.id.achievement_complete_earned)
  TextView mEarnedText;

  @BindView(R.id.achievement_detail_icon)
  ImageView mAchievementIcon;

  @BindView(R.id.achievement_title)
  TextView mAchievementTitle;

  @BindView(R.id.achievement_complete_description)
  TextView mAchievementDescription;

  @BindView(R.id.achievement_complete_continue_button)
  Button mContinueButton;

  @BindView(R.id.sparkle_view)
  LottieAnimationView mSparkleView;

  @BindView(R.id.achievement_tier_frame)
  ImageView mTierFrame;

  @BindView(R.id.achievement_type_color)
  ImageView mAchievementTypeColorStripe;

  public AchievementCompletedFtueView(Activity activity, AchievementCompleteDialogPresenterData presenterData) {
    super(activity, presenterData);
  }

  @Override
  public void buildObjectGraph() {
    // Creates the component from a module holding this view, its presenter data and its activity,
    // then injects this view's fields.
    W3ComponentProvider.get().newAchievementCompletedFtueDxComponent(
            new AchievementCompletedFtueDxModule(this, this.presenterData,
                    this.getActivity()))
            .inject(this);
  }

  @Override
  public void setWindowAttributes() {
    super.setWindowAttributes();
    // Dims what lies behind the dialog to 90 percent; back or a touch outside cancels the dialog.
    this.getWindow().setDimAmount(0.90f);
    this.setCancelable(true);
    this.setCanceledOnTouchOutside(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The layout must be set before ButterKnife.bind, which looks up every bound id in it.
    setContentView(R.layout.achievement_completed_ftue_dialog);
    ButterKnife.bind(this);

    // hudAdapter comes from injection, so buildObjectGraph must have run before onCreate reaches
    // here.
    mHudRecyclerView.setHasFixedSize(true);
    mHudRecyclerView.setAdapter(hudAdapter);

    hudLayoutManager = new LinearLayoutManager(getContext());
    mHudRecyclerView.setLayoutManager(hudLayoutManager);

    // Turn off change animations for the HUD list.
    RecyclerView.ItemAnimator animator = mHudRecyclerView.getItemAnimator();
    // Change animations are disabled only when the list uses DefaultItemAnimator, so updates to
    // the HUD row redraw in place instead of cross-fading.
    if (animator instanceof DefaultItemAnimator) {
      ((DefaultItemAnimator)animator).setSupportsChangeAnimations(false);
    }

    // Both tooltips embed the large pages icon into their string resource through
    // UIUtils.getStringWithIcon.
    SpannableString pagesTooltipTextString = UIUtils.getStringWithIcon(
            this.getActivity().getResources(),
            R.drawable.icon_pages_large,
            R.string.achievement_complete_tooltip_pages);

    mPagesTooltipText.setText(pagesTooltipTextString);
    
    SpannableString hudTooltipTextString = UIUtils.getStringWithIcon(
            this.getActivity().getResources(),
            R.drawable.icon_pages_large,
            R.string.achievement_complete_tooltip_hud);
    mHudTooltipText.setText(hudTooltipTextString);
  }

  @OnClick(R.id.achievement_complete_continue_button)
  void onContinueClick() {
    this.presenter.onContinueClick();
  }

  public void setHudPresenter(AchievementHudPresenter hudPresenter) {
    this.hudPresenter = hudPresenter;

    // The adapter gets a one-element list holding just this presenter, so the HUD has one row at
    // adapter position 0, the position flyRewardPagesToHud looks up.
    List presenters = new ArrayList<>();
    presenters.add(hudPresenter);
    this.hudAdapter.setPresenters(presenters);
    this.hudAdapter.notifyDataSetChanged();

    // Reads the presenter's start XP, goal XP and start level, so this view's presenter must
    // already be set.
    updateHudInitialProgress();
  }

  /**
   * Sets the HUD's initial progress bar from the presenter's animation start xp, goal xp and level.
   */
  final void updateHudInitialProgress() {
    if (this.hudPresenter == null) {
      return;
    }

    this.hudPresenter.updateInitialProgressBar(
        this.presenter.getAnimationStartXp(),
        this.presenter.getAnimationGoalXp(),
        this.presenter.getAnimationStartLevel());
  }

  /**
   * Slides in the HUD
   */
  void slideInHud(long startDelay) {
    // The fixed 500 ms duration and zero offset override whatever the resource defines; fill-after
    // keeps the HUD in its slid-in position afterwards.
    Animation slideInAnimation = AnimationUtils.loadAnimation(getContext(),
        R.anim.slide_in_from_top);
    slideInAnimation.setStartOffset(0);
    slideInAnimation.setDuration(500);
    slideInAnimation.setFillAfter(true);
    mHudRecyclerView.startAnimation(slideInAnimation);
  }

  /**
   * Picks a random sparkle animation asset to play and plays it.
   */
  public void setupAndPlaySparkleAnimation() {
    int index = random.nextInt(sparkleAnimationFiles.length);

    String sparkleFile = sparkleAnimationFiles[index];

    // Looping keeps the sparkles running; nothing in this class stops them.
    mSparkleView.loop(true);
    mSparkleView.setAnimation(sparkleFile);
    mSparkleView.playAnimation();
  }

  /**
   * Schedule the presentation end of the first animation
   */
  final void scheduleFirstAnimationEnd() {
    // The delayed post runs on the card container's handler, and the callback checks the presenter
    // for null, because the presenter could be null when the post fires.
    mCardContainer.postDelayed(
      () -> onFirstAnimationEnd(),
      1000);
  }
  
  /**
   * Notifies the presenter that the first animation has ended
   */
  private void onFirstAnimationEnd() {
    if (this.presenter != null) {
      this.presenter.onAnimationEnd();
    }
  }

  /**
   * Slides in the HUD container and schedules the presentation end of the second animation
   */
  final void slideInHudAndScheduleSecondEnd() {
    // Starts the 500 ms HUD slide and posts the step end at 1000 ms, so the presenter hears of it
    // about 500 ms after the HUD has settled.
    slideInHud(0);

    mCardContainer.postDelayed(
            () -> onSecondAnimationEnd(),
            1000);
  }

  /**
   * Notifies the presenter that the second animation has ended
   */
  private void onSecondAnimationEnd() {
    if (this.presenter != null) {
      this.presenter.onAnimationEnd();
    }
  }

  /**
   * Schedule the presentation end of the third animation
   */
  final void scheduleThirdAnimationEnd() {
    // All three scheduled ends call the same argument-less onAnimationEnd, so the call alone does
    // not tell the presenter which step finished.
    mCardContainer.postDelayed(
            () -> onThirdAnimationEnd(),
            1000);
  }

  /**
   * Notifies the presenter that the 3rd animation has ended
   */
  private void onThirdAnimationEnd() {
    if (this.presenter != null) {
      this.presenter.onAnimationEnd();
    }
  }

  /**
   * Schedules the reward pages to fly up to the HUD
   */
  final void scheduleHudSlideIn() {
    postHudSlideIn(0);
  }

  /**
   * Flies the reward pages to the HUD on the main thread
   * @param startOffset unused
   */
  private void postHudSlideIn(long startOffset) {
    // A zero-length timer observed on the main thread defers the fly-up to a later main-thread
    // pass; the emitted value is 0L, which is what flyRewardPagesToHud receives.
    Observable.timer(0, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((Long offset) -> {
              flyRewardPagesToHud(offset);
            });
  }

  /**
   * Animates the continue button to fade in
   * @param startDelay unused
   */
  void fadeInContinueButton(int startDelay) {
    // Fades in over 300 ms, against the 150 ms used by fadeOutContinueButton.
    W2AnimationUtils.fadeInView(
            this.getContext(),
            mContinueButton,
            300,
            0);
  }

  /**
   * Fades in the congratulations tooltip; the presenter hears when it ends.
   */
  final void fadeInCongratulationsTooltip() {
    // Creates a new listener wrapping this view on each call.
    W2AnimationUtils.fadeInView(this.getContext(), mCongratulationsTooltip, 300, 0,
            new AchievementCompletedFtueCongratulationsTooltipListener(this));
  }

  /**
   * Fades in the pages tooltip; the presenter hears when it ends.
   */
  final void fadeInPagesTooltip() {
    W2AnimationUtils.fadeInView(this.getContext(), mPagesTooltip, 300, 0,
            new AchievementCompletedFtuePagesTooltipListener(this));
  }

  /**
   * Fades out the achievement card; the presenter hears when it ends.
   */
  final void fadeOutCardContainer() {
    W2AnimationUtils.fadeOutView(this.getContext(), mCardContainer, 150, 0,
            new AchievementCompletedFtueCardFadeOutListener(this));
  }

  /**
   * Fades in the HUD tooltip; the presenter hears when it ends.
   */
  final void fadeInHudTooltip() {
    W2AnimationUtils.fadeInView(this.getContext(), mHudTooltip, 300, 0,
            new AchievementCompletedFtueHudTooltipListener(this));
  }

  /**
   * Animates the continue button to fade out
   * @param startDelay unused
   */
  void fadeOutContinueButton(int startDelay) {
    W2AnimationUtils.fadeOutView(
            this.getContext(),
            mContinueButton,
            150,
            0);
  }

  public void setAchievementTitle(String aTitle) {
    mAchievementTitle.setText(aTitle);
  }

  public static AchievementCompletedFtueView create(Activity activity, AchievementCompleteDialogPresenterData aPresenterData) {
    return new AchievementCompletedFtueView(activity, aPresenterData);
  }

  public void setDescription(String description) {
    // Reads the presenter's category for the colour, so the presenter must be set before this is
    // called.
    mAchievementDescription.setTextColor(getAchievementCategoryColor());
    mAchievementDescription.setText(description);
  }

  public void setPageAmount(long pageAmount) {
    // Plain decimal without grouping, e.g. 1500 is shown as "1500".
    mPageAmount.setText(Long.toString(pageAmount));
  }

  /**
   * Animates the checkbox to grow
   */
  final void animateCheckboxGrow() {
    Animation growAnimation = AnimationUtils.loadAnimation(
            getContext(),
            R.anim.achievements_checkbox_grow);
    growAnimation.setDuration(250);
    // The grow starts 450 ms after startAnimation and lasts 250 ms, so the presenter hears of it
    // about 700 ms in; the visibility is set right after the animation is started.
    growAnimation.setStartOffset(450);
    growAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
      @Override
      public void onAnimationEnd(Animation animation) {
        super.onAnimationEnd(animation);
        if(AchievementCompletedFtueView.this.presenter != null) {
          AchievementCompletedFtueView.this.presenter.onAnimationEnd();
        }
      }
    });
    mCheckbox.startAnimation(growAnimation);
    mCheckbox.setVisibility(View.VISIBLE);
  }

  private int getAchievementCategoryColor() {
    Resources res = getContext().getResources();

    // With no category, the stripe and the description fall back to the light-blue colour
    // resource.
    if (this.presenter.getAchievementCategory() != null) {
      return res.getColor(this.presenter.getAchievementCategory().getColor());
    }

    return res.getColor(R.color.blue_light);
  }

  public void setAchievementTierFrame(int targetTier) {
    Context context = getContext();

    // Pads single-digit tiers with a zero, e.g. tier 3 looks up "achievement_tier_03" and tier 12
    // looks up "achievement_tier_12".
    if (targetTier > 9) {
      mTierFrame.setImageDrawable(
              context.getDrawable(
                      UIUtils.getDrawableResourceId(
                              context, "achievement_tier_" + Integer.toString(targetTier))));
    } else {
      mTierFrame.setImageDrawable(
            context.getDrawable(
                    UIUtils.getDrawableResourceId(
                            context, "achievement_tier_0" + Integer.toString(targetTier))));
    }
  }

  public void setAchievementImage(String imageURL) {
    achievementImageLoader.loadImage(imageURL, mAchievementIcon);
  }

  public void setAchievementCategoryStripe() {
    mAchievementTypeColorStripe.setBackgroundColor(getAchievementCategoryColor());
  }

  /**
   * Fades the view out
   */
  public void fadeOutTheView() {
    // Overrides the resource duration to 150 ms; fill-after keeps the HUD in its slid-out
    // position.
    Animation slideOutAnim = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_out_to_top);
    slideOutAnim.setDuration(150);
    slideOutAnim.setFillAfter(true);
    mHudRecyclerView.startAnimation(slideOutAnim);

    // fade out dialog
    W2AnimationUtils.fadeOutView(
            this.getContext(),
            mCardContainer,
            150,
            150);

    // Closes through onBackPressed 350 ms later, leaving time for the 150 ms HUD slide-out and the
    // card fade to play first.
    UIUtils.runOnUIThreadDelayed(new Runnable() {
      public void run() {
        AchievementCompletedFtueView.this.onBackPressed();
      }
    }, 150 + 200);
  }

  /**
   * Flies a copy of the reward page icon from the card to the HUD's page icon
   */
  private void flyRewardPagesToHud(Long toLevel) {
    // Sums the X offsets of the card, its content, the reward container and the icon, e.g. 40 + 16
    // + 100 + 8 = 164; this gives the icon's position in the card's parent only if each view sits
    // inside the one before.
    float fromX = mCardContainer.getX() + mCardContentContainer.getX()
            + mRewardContainer.getX() + mPageIcon.getX();
    float fromY = mCardContainer.getY() + mCardContentContainer.getY()
            + mRewardContainer.getY() + mPageIcon.getY();
    final float fromWidth = mPageIcon.getWidth();
    final float fromHeight = mPageIcon.getHeight();

    // Position 0 is the only HUD row; if it is not laid out the holder is null, nothing flies, and
    // the HUD XP update in playFlyUpAnimation never happens.
    AchievementHudViewHolder holder = (AchievementHudViewHolder)mHudRecyclerView.findViewHolderForAdapterPosition(0);

    if (holder != null) {
      final float toWidth = holder.getPageWidth();
      final float toHeight = holder.getPageHeight();
      final float toX = holder.getPageIconX();
      final float toY = holder.getPageIconY();

      final FlyUpAnimationView flyUpView = new FlyUpAnimationView(this.getContext());
      // The overlay fills the dialog layout, so the flying icon can travel across it from the card
      // to the HUD.
      mAchievementCompleteLayout.addView(flyUpView,
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT);

      // Posts the animation on the overlay 50 ms after adding it, passing the positions and sizes
      // captured above.
      flyUpView.postDelayed(() -> playFlyUpAnimation(flyUpView, fromX, fromY,
            fromWidth, fromHeight, toWidth, toHeight, toX, toY), 50);
    }
  }

  private void playFlyUpAnimation(final FlyUpAnimationView flyUpView,
                                  final float fromX, final float fromY,
                                  final float fromWidth, final float fromHeight,
                                  final float toWidth, final float toHeight,
                                  final float toX, final float toY) {
    // The overlay shows the page icon's own drawable for the flight.
    flyUpView.setImage(mPageIcon.getDrawable());
    flyUpView.playFlyUpAnimation(
            fromX, fromY, fromWidth, fromHeight,
            toWidth, toHeight, toX, toY,
            new FlyUpAnimationView.SimpleCallback() {
              public void onFlyupEnd() {
                // When the icon arrives, the HUD moves to the presenter's end XP; hudPresenter
                // must have been set by then.
                AchievementCompletedFtueView.this.hudPresenter.updateXpForCurrentLevel(
                    AchievementCompletedFtueView.this.presenter.getAnimationEndXp());
              }}, true);
  }
}

/*
 * Shows one reward cell of the solo series ladder: body text, badge image, tier background and a
 * looping mystery-box animation, plus a one-shot box-opening animation when the presenter asks for
 * it. bindPresenterData takes the cell view model from the presenter and fills the views.
 * displayUI then either applies the final state at once, or prepares the completion animation and
 * plays it if the presenter is ready; when that animation ends the final state is applied and the
 * presenter is told. Ladder scroll-state events from the event bus pause and resume the looping
 * reward. cleanUpAnimations runs on recycle, on lifecycle DESTROYED and when a different goal is
 * bound, and cancels pending loads, posted callbacks and listeners.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.recyclerview.W3ViewHolder;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxUiUtils;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import java.util.HashMap;

import javax.inject.Inject;

public class W3SoloSeriesLadderRewardCellViewHolder extends W3ViewHolder<W3SoloSeriesLadderRewardCellViewHolder.LadderCellPresenter> implements EventBus.IEventHandler {
  /**
   * Backgrounds indexed by tier, with OPEN used for completed cells and IDLE for all others;
   * getValueForCurrentTier clamps tierIndex - 1, so tiers 1 and 2 get the first two entries and
   * tier 3 and any higher tier get the last.
   */
  private static final int[] OPEN_BACKGROUNDS = {
      R.drawable.bg_sc_tier_cell_open_tier01,
      R.drawable.bg_sc_tier_cell_open_tier02,
      R.drawable.bg_sc_tier_cell_open_final};
  private static final int[] IDLE_BACKGROUNDS = {
      R.drawable.bg_sc_tier_cell_idle_tier01,
      R.drawable.bg_sc_tier_cell_idle_tier02,
      R.drawable.bg_sc_tier_cell_idle_final};

  /**
   * Target state for setReward and setBackground: COMPLETED forces the completed look, ACTIVE and
   * LOCKED both force the idle look, and DONT_FORCE follows mModel.isComplete().
   */
  enum CellState {
    DONT_FORCE,
    ACTIVE,
    LOCKED,
    COMPLETED
  }

  /**
   * Milliseconds between showing the box view and starting the opening animation in
   * playTierCompletionAnimation.
   */
  private static int REWARD_PRE_DELAY_TIER_LEVEL_FADE = 500;

  @BindView(R.id.imageview_badge) ImageView mImageBadge;
  @BindView(R.id.textview_body) TextView mTextBody;
  @BindView(R.id.background_overlay) ImageView mBackgroundOverlay;
  @BindView(R.id.box_anim) LottieAnimationView mBoxAnimation;
  @BindView(R.id.imageview_info) View mInfo;
  @BindView(R.id.solo_series_ladder_reward_cell_viewgroup) ViewGroup mLayout;

  @Inject protected EventBus mEventBus;
  @Inject protected SoloSeriesUIStateManager mSoloSeriesUIStateManager;

  W3SoloSeriesLadderRewardCellViewModel mModel;

  /**
   * Set while the opening animation is queued or playing; clicks and scroll events leave the cell
   * alone while it is true.
   */
  private boolean mIsAnimating = false;
  private Animator.AnimatorListener mAnimatorListener;
  private Handler mAnimationHandler = new Handler();
  /**
   * Compositions keyed by asset path, so rebinding to the same reward reuses a loaded composition;
   * cleanUpAnimations does not clear it.
   */
  private HashMap<String, LottieComposition> mLoadedCompositions = new HashMap<>();
  private LottieDrawable mActiveRewardDrawable;
  /**
   * Identity token for the latest asynchronous composition load; a load callback applies its
   * result only if its token is still this object.
   */
  private Object mPendingRewardRequest;

  @Override
  public void setViewLifecycleListener(ViewLifecycleListener viewLifecycleListener) {
    super.setViewLifecycleListener(viewLifecycleListener);
    // On DESTROYED the animations are cleaned up and the subscription ends itself, leaving the
    // field null.
    mViewLifecycleSubscription = mViewLifecycleListener.observeLifecycle()
        .subscribe(event -> {
          switch (event) {
            case DESTROYED:
              cleanUpAnimations();
              mViewLifecycleSubscription.unsubscribe();
              mViewLifecycleSubscription = null;
              break;
          }
        });
  }

  public W3SoloSeriesLadderRewardCellViewHolder(ViewGroup parent) {
    super(parent, R.layout.solo_series_reward_cell_layout);
    W3ComponentProvider.get().inject(this);
  }

  @OnClick(R.id.solo_series_ladder_reward_cell_viewgroup)
  public void onCellClicked() {
    // Clicks are ignored while the completion animation runs, so the presenter is not told
    // mid-animation.
    if (mIsAnimating) {
      return;
    }

    mPresenter.onCellClicked();
  }

  @Override
  public void onRecycled() {
    super.onRecycled();
    mEventBus.deregisterHandler(this);
    cleanUpAnimations();
  }

  @Override
  public void bindPresenterData(LadderCellPresenter presenter) {
    super.bindPresenterData(presenter);

    // Teardown happens only when no model is bound yet or the goal id changes; rebinding the same
    // goal keeps a running completion animation alive.
    if (mModel == null || mModel.goalId() != presenter.getCellViewModel().goalId()) {
      cleanUpAnimations();
    }

    mModel = presenter.getCellViewModel();
    setText();
    setBadge();
    mInfo.setVisibility(mModel.isComplete() ? View.INVISIBLE : View.VISIBLE);
    displayUI();
    // cleanUpAnimations may have deregistered this holder above, so it registers again for scroll
    // events on every bind.
    mEventBus.registerEvent(Event.Type.SOLO_SERIES_LADDER_SCROLL_STATE_UPDATED, this);
  }

  private void displayUI() {
    // Only COMPLETION gets special handling. If the presenter is not ready yet, the cell keeps the
    // idle look until a later bindPresenterData finds it ready.
    SoloSeriesUIStateManager.LadderAnimationType animationToPrepareFor = mPresenter.getAnimationToPrepareFor();
    switch (animationToPrepareFor) {
      case COMPLETION:
        prepareTierCompletionAnimation();
        if (mPresenter.isReadyToPlayAnimation()) {
          playTierCompletionAnimation();
        }
        break;

      default:
        setFinalUIState();
        break;
    }
  }

  private void setFinalUIState() {
    if (mPresenter == null) {
      return;
    }

    // Completed cells stop taking clicks.
    mLayout.setClickable(!mModel.isComplete());

    setReward(CellState.DONT_FORCE);
    setBackground(CellState.DONT_FORCE);
  }

  private void cleanUpAnimations() {
    mIsAnimating = false;
    // Clearing the token means an in-flight composition load only fills the cache.
    mPendingRewardRequest = null;
    if (mActiveRewardDrawable != null) {
      mActiveRewardDrawable.cancelAnimation();
      mActiveRewardDrawable = null;
    }
    // Clean up listeners
    mBoxAnimation.removeAnimatorListener(mAnimatorListener);
    // Reset view
    mBoxAnimation.clearAnimation();
    mBoxAnimation.setVisibility(View.INVISIBLE);
    // Clean up runnables
    mAnimationHandler.removeCallbacksAndMessages(null);

    mEventBus.deregisterHandler(this);
  }

  private void setText() {
    // With no reward, or a reward of NONE, the name stays empty and is formatted into the text as
    // such.
    String rewardName = "";
    if (mModel.reward() != null && mModel.reward() != MysteryBoxType.NONE) {
      rewardName = getContext().getString(mModel.reward().getNameResId());
    }
    // Four strings: final tier versus other tier, each in a completed and an idle form; only the
    // non-final ones take the opponent name, which is nullable.
    String bodyText = mModel.isFinalTier() ?
                      mModel.isComplete() ?
                      getContext().getString(R.string.ss_event_reward_cell_completed, rewardName) :
                      getContext().getString(R.string.ss_event_reward_cell_idle, rewardName) :
                      mModel.isComplete() ?
                      getContext().getString(R.string.ss_tier_reward_cell_completed, mModel.opponentName(), rewardName) :
                      getContext().getString(R.string.ss_tier_reward_cell_idle, mModel.opponentName(), rewardName);
    mTextBody.setText(bodyText);
  }

  private void setBadge() {
    String badgeUrl = mModel.badgeUrl();
    // An empty or null URL clears the badge, so a recycled cell does not keep the previous image.
    if (!TextUtils.isEmpty(badgeUrl)) {
      W2ComponentProvider.get().provideImageLoaderManager().loadImageFromURL(badgeUrl, new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
          mImageBadge.setImageBitmap(loadedImage);
        }
      });
    } else {
      mImageBadge.setImageBitmap(null);
    }
  }

  private void setReward(CellState targetState) {
    // Stops the previous looping drawable and invalidates any pending load first, so only the
    // latest request reaches the screen.
    if (mActiveRewardDrawable != null) {
      mActiveRewardDrawable.cancelAnimation();
      mActiveRewardDrawable = null;
    }
    mPendingRewardRequest = null;

    boolean isCompleted = false;
    switch (targetState) {
      case COMPLETED:
        isCompleted = true;
        break;
      case ACTIVE:
      case LOCKED:
        break;
      case DONT_FORCE:
        isCompleted = mModel.isComplete();
        break;
    }

    // For example, DONT_FORCE on a complete model loads getCompletedAnim, while ACTIVE always
    // loads getIdleAnim.
    final String path = MysteryBoxUiUtils.getAnimPath(isCompleted ? mModel.reward().getCompletedAnim() : mModel.reward().getIdleAnim());
    if (mLoadedCompositions.containsKey(path)) {
      setComposition(mLoadedCompositions.get(path));
    } else {
      // Loaded asynchronously; a callback arriving after cleanup or a newer request only caches.
      final Object request = new Object();
      mPendingRewardRequest = request;
      LottieComposition.Factory.fromAssetFileName(getContext(), path, composition -> {
        mLoadedCompositions.put(path, composition);
        if (request == mPendingRewardRequest) {
          mPendingRewardRequest = null;
          setComposition(composition);
        }
      });
    }
  }

  private void setComposition(LottieComposition composition) {
    // A new looping drawable is made for each call. It starts playing only when the ladder is not
    // scrolling; otherwise onEventDispatched starts it once scrolling stops.
    mActiveRewardDrawable = new LottieDrawable();
    mActiveRewardDrawable.setComposition(composition);
    mBoxAnimation.setImageDrawable(mActiveRewardDrawable);
    mActiveRewardDrawable.loop(true);
    if (!mSoloSeriesUIStateManager.isLadderScrolling()) {
      mActiveRewardDrawable.playAnimation();
    }
    mBoxAnimation.setVisibility(View.VISIBLE);
  }

  private void setBackground(CellState targetState) {
    boolean isCompleted = false;
    switch (targetState) {
      case COMPLETED:
        isCompleted = true;
        break;
      case LOCKED:
      case ACTIVE:
        break;
      case DONT_FORCE:
        isCompleted = mModel.isComplete();
        break;
    }


    int[] backgrounds = isCompleted ? OPEN_BACKGROUNDS : IDLE_BACKGROUNDS;
    mBackgroundOverlay.setImageResource(getValueForCurrentTier(backgrounds));
  }

  // Tier Level Completion Animation
  private void prepareTierCompletionAnimation() {
    // Shows the idle box and idle background as the starting look before the box opens.
    setReward(CellState.ACTIVE);
    setBackground(CellState.ACTIVE);
  }

  private void playTierCompletionAnimation() {
    // The presenter is marked as played before the delay starts. mIsAnimating then blocks clicks
    // and keeps scroll events from touching the drawable.
    mPresenter.setAnimationPlayed();
    mIsAnimating = true;
    mAnimatorListener = new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The listener detaches itself and clears the flag. It switches to the final state before
        // notifying the presenter, and only notifies if a presenter is set.
        mBoxAnimation.removeAnimatorListener(this);
        mIsAnimating = false;
        setFinalUIState();
        if (mPresenter != null) {
          mPresenter.onFinishedAnimation();
        }
      }
    };
    mBoxAnimation.setVisibility(View.VISIBLE);
    // After the delay the opening asset replaces the looping drawable and plays once from frame
    // zero. If cleanUpAnimations runs first, the delayed step is removed.
    mAnimationHandler.postDelayed(() -> {
      mBoxAnimation.setAnimation(MysteryBoxUiUtils.getAnimPath(mModel.reward().getOpenAnim()));
      mBoxAnimation.loop(false);
      mBoxAnimation.setProgress(0f);
      mBoxAnimation.addAnimatorListener(mAnimatorListener);

      mBoxAnimation.playAnimation();
    }, REWARD_PRE_DELAY_TIER_LEVEL_FADE);
  }

  private int getValueForCurrentTier(int[] array) {
    // Tier indices start at 1. With three entries, tierIndex 1 gives index 0, tierIndex 5 gives 4
    // clamped to 2, and tierIndex 0 gives -1 clamped to 0.
    return array[clampIndex(mModel.tierIndex() - 1, 0, array.length - 1)];
  }

  private int clampIndex(int i, int min, int max) {
    return Math.max(min, Math.min(max, i));
  }

  @Override
  public void onEventDispatched(Event event) {
    switch (event.getEventType()) {
      case SOLO_SERIES_LADDER_SCROLL_STATE_UPDATED:
        // Runs the pause or resume on the UI thread, whichever thread dispatched the event.
        UIUtils.runOnUIThread(() -> {
          // Leave the reward alone while the completion animation runs or before one is loaded.
          if (mIsAnimating || mActiveRewardDrawable == null) {
            return;
          }
          // Scrolling pauses the looping reward and stopping resumes it.
          if (mSoloSeriesUIStateManager.isLadderScrolling()) {
            mActiveRewardDrawable.cancelAnimation();
          } else {
            mActiveRewardDrawable.playAnimation();
          }
        });
        break;
    }
  }


  /**
   * Implemented by the presenter. The view holder reads the animation type and readiness from it,
   * reports clicks, calls setAnimationPlayed when the opening is scheduled and calls
   * onFinishedAnimation when it ends.
   */
  interface LadderCellPresenter {
    SoloSeriesUIStateManager.LadderAnimationType getAnimationToPrepareFor();

    W3SoloSeriesLadderRewardCellViewModel getCellViewModel();

    boolean isReadyToPlayAnimation();

    void onCellClicked();

    void onFinishedAnimation();

    void setAnimationPlayed();
  }
}

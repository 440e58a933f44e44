/*
 * Shows the solo series ladder as a vertical list and forwards user actions and scroll state to
 * its presenter. onCreateView inflates and binds the views, injects dependencies through a
 * per-fragment Dagger component, and configures the list. The list gets a custom layout manager
 * that runs an intro scroll, and it can notify the presenter when that scroll finishes if the
 * activity was started with auto start. A transparent touch layer swallows input while the shared
 * UI state manager reports the intro or cell animations in progress. The presenter drives the rest
 * through public setters for header text, images, progress, footer timer and scroll position.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

import java.util.List;

import javax.inject.Inject;

public class W3SoloSeriesFragment extends MvpFragment<W3SoloSeriesPresenter> {

    /**
     * Kept for the fragment's lifetime; built in onCreateView, so injected fields are null before
     * that runs.
     */
    private W3SoloSeriesFragmentDxComponent dxComponent;

    @Inject
    RecyclerViewAdapter adapter;
    @Inject
    W3SoloSeriesManager soloSeriesManager;
    @Inject
    ExceptionLogger exceptionLogger;
    @Inject
    ImageLoaderManager imageLoaderManager;
    @Inject
    SoloSeriesUIStateManager uiStateManager;

    @BindView(R.id.header_footer_text_progress) protected TextView mHeaderFooterTextProgress;
    @BindView(R.id.header_footer_progress_bar) protected W3SoloSeriesProgressBarView mProgressBar;
    @BindView(R.id.back_button) protected Button mBackButton;
    @BindView(R.id.solo_progression_recycler_view) protected RecyclerView mRecyclerView;
    @BindView(R.id.animation_overlay) protected FrameLayout mAnimationOverlay;
    @BindView(R.id.solo_series_header_text) protected TextView mHeaderTextView;
    @BindView(R.id.solo_series_subheader_text) protected TextView mSubHeaderTextView;
    @BindView(R.id.solo_series_bottom_footer_text) protected TextView mBottomFooterText;
    @BindView(R.id.solo_series_bottom_footer_container) protected FrameLayout mBottomFooterContainer;
    @BindView(R.id.solo_series_header_container) protected ImageView mSoloSeriesHeaderContainer;
    @BindView(R.id.solo_series_header_character) protected ImageView mSoloSeriesHeaderCharacter;
    @BindView(R.id.mastery_stars_counter) protected W3SoloSeriesStarsCounter mMasteryStarsCounter;
    @BindView(R.id.solo_challenge_touch_layer) protected View mTouchLayer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.solo_progression_list, container, false);
        // Views are bound before injection and list setup because the steps below read
        // mRecyclerView and mTouchLayer.
        ButterKnife.bind(this, view);

        dxComponent = W3ComponentProvider.get().W3SoloProgressionDxComponent(new W3SoloSeriesFragmentDxModule(this));
        dxComponent.inject(this);

        // Resets the scrolling flag so a recreated view does not inherit a stale true from the
        // presenter.
        mPresenter.setIsScrolling(false);

        mRecyclerView.setHasFixedSize(true);
        // The custom manager receives the exception logger and later the intro scroll values from
        // setupIntroScrollValues.
        W3SoloSeriesLinearLayoutManager linearLayoutManager = new W3SoloSeriesLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false, exceptionLogger);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only dragging sets the flag and only idle clears it; a fling's settling state
                // leaves it true until the list comes to rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        mPresenter.setIsScrolling(true);
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE:
                        mPresenter.setIsScrolling(false);
                        break;
                }

            }
        });

        // Turning off change animations makes item updates redraw in place instead of
        // cross-fading, which matters when cells are refreshed often.
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }

        // The runnable stays null unless the launching intent asks for auto start; only then does
        // the end of the intro scroll reach the presenter.
        Runnable actionWhenScrollFinished = null;
        if (getActivity().getIntent().getBooleanExtra("intent_should_auto_start", false)) {
            actionWhenScrollFinished = () -> notifyScrollFinished();
        }

        // Header height, ladder height and duration are all derived from resources and presenter
        // counts, so the presenter must already know its level and tier counts here.
        linearLayoutManager.setupIntroScrollValues(getTotalHeaderHeight(), getHeightOfLadder(), getTotalMillisForIntro(), actionWhenScrollFinished);

        // Returning true from the touch listener consumes the event, so touches never reach the
        // list while the intro or cell animations run.
        mTouchLayer.setOnTouchListener((view1, motionEvent) -> isTouchBlocked(view1, motionEvent));

        // Posted so it runs after layout, because getHitRect returns empty bounds before the
        // button is measured and placed.
        view.post(() -> expandBackButtonTouchArea());

        return view;
    }

    /**
     * Grows the back button's hit area by 100 pixels on every side; a button at 0,0 to 80,80
     * accepts touches from -100,-100 to 180,180.
     */
    private void expandBackButtonTouchArea() {
        final int extraTouchDelta = 100;
        final View view = mBackButton;

        // Must be done on the parent view
        final Rect hitRect = new Rect();
        view.getHitRect(hitRect);
        hitRect.right += extraTouchDelta;
        hitRect.left -= extraTouchDelta;
        hitRect.top -= extraTouchDelta;
        hitRect.bottom += extraTouchDelta;
        final TouchDelegate touchDelegate = new TouchDelegate(hitRect, view);
        // The delegate is attached only when the parent is a View, because only a View can forward
        // touches to its delegate.
        if (View.class.isInstance(view.getParent())) {
            ((View) view.getParent()).setTouchDelegate(touchDelegate);
        }
    }

    /**
     * Makes room for the stars counter by showing it and left-aligning the progress text at a
     * smaller size.
     */
    public void setupForMastery() {
        mMasteryStarsCounter.setVisibility(View.VISIBLE);
        mHeaderFooterTextProgress.setGravity(Gravity.START);
        mHeaderFooterTextProgress.setTextSize(14f);
    }

    @OnClick(R.id.mastery_stars_counter)
    void onMasteryCounterClicked() {
        // Tracks the click and then opens the star rewards dialog; the presenter's activity must
        // be a Words2UXBaseActivity or the cast throws.
        mPresenter.taxonomyHelper.trackMasteryRewardsMiniDialog("clicked");
        mPresenter.starRewardsDialogNavigatorFactory.create((Words2UXBaseActivity) mPresenter.getActivity()).execute(null);
    }

    public void setHeaderText(String text) {
        mHeaderTextView.setText(text);
    }

    public void setSubheaderText(String text) {
        mSubHeaderTextView.setText(text);
    }

    private void notifyScrollFinished() {
        // Guards against the scroll-finished callback arriving when no presenter is attached.
        if (mPresenter != null) {
            mPresenter.onScrollFinished();
        }
    }

    private boolean isTouchBlocked(View view, MotionEvent motionEvent) {
        // Preventing users from taking action if any animations are occuring while during the level intro
        return uiStateManager.shouldShowLadderIntro() || uiStateManager.waitingForCellAnimations();
    }

    public void updateMasteryStarsCounter(int masteryStarsCount, int totalStarsCount) {
        mMasteryStarsCounter.updateText(masteryStarsCount, totalStarsCount);
    }

    public FrameLayout getAnimationOverlay() {
        return mAnimationOverlay;
    }

    public W3SoloSeriesStarsCounter getStarsCounter() {
        return mMasteryStarsCounter;
    }

    /**
     * Bottom padding equal to the footer height keeps the last cells from being hidden behind the
     * footer.
     */
    private void showBottomFooter(int animationHeight) {
        mBottomFooterContainer.setVisibility(View.VISIBLE);
        mRecyclerView.setPadding(0, 0, 0, animationHeight);
    }

    final void hideBottomFooter() {
        mBottomFooterContainer.setVisibility(View.GONE);
        mRecyclerView.setPadding(0, 0, 0, 0);
    }

    /**
     * A positive remaining time shows the footer with a countdown, and zero or less hides it. The
     * text is refreshed on every call, but show or hide runs only when visibility must change.
     * When animating, the footer slides over 300 ms, waiting 500 ms first if it has not been laid
     * out yet.
     */
    public void updateBottomFooter(long botTurnTimeRemainingMillis, boolean shouldAnimate) {
        final int animationHeight = (int) getResources().getDimension(R.dimen.solo_series_bottom_footer_height);
        long animationDelay = 500L;

        // If we should have a timer, that means a BOT has started their turn
        if (botTurnTimeRemainingMillis > 0) {
            String footerMessage = getContext().getString(R.string.ss_mastery_bottom_footer_bot_timer_text, Localize.getPrettyCountdownTime(getContext(), botTurnTimeRemainingMillis, R.string.timer_days_hours, R.string.timer_hours_minutes, R.string.timer_minutes_seconds, R.string.timer_seconds));
            mBottomFooterText.setText(footerMessage);

            if (mBottomFooterContainer.getVisibility() != View.VISIBLE) {
                if (shouldAnimate) {
                    mBottomFooterContainer.setTranslationY(animationHeight);
                    showBottomFooter(animationHeight);
                    // setListener(null) clears a hide listener left on the shared view animator,
                    // which would otherwise hide the footer at the end of this show animation.
                    mBottomFooterContainer.animate()
                            .translationY(0)
                            .setListener(null)
                            .setStartDelay(mBottomFooterContainer.getHeight() > 0 ? 0 : animationDelay) // 0 if already laid out
                            .setDuration(300)
                            .start();
                } else {
                    showBottomFooter(animationHeight);
                }
            }
        } else {
            if (mBottomFooterContainer.getVisibility() == View.VISIBLE) {
                if (shouldAnimate) {
                    mBottomFooterContainer.animate()
                            .translationY(animationHeight)
                            .setListener(new W2AnimationUtils.SimpleAnimatorListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    // Hiding and removing the padding wait until the slide-out
                                    // ends so the footer stays visible while it moves.
                                    hideBottomFooter();
                                }
                            })
                            .setStartDelay(mBottomFooterContainer.getHeight() > 0 ? 0 : animationDelay) // 0 if already laid out
                            .setDuration(300)
                            .start();
                } else {
                    hideBottomFooter();
                }
            }
        }
    }

    /**
     * Sum of the main and sub header heights in pixels, each truncated to int separately.
     */
    public int getTotalHeaderHeight() {
        return (int) getContext().getResources().getDimension(R.dimen.solo_challenge_main_header_height)
                + (int) getContext().getResources().getDimension(R.dimen.solo_challenge_sub_header_height);
    }

    /**
     * Levels times cell height plus tiers times tier cell height; 10 levels of 100 px and 2 tiers
     * of 60 px give 1120 px.
     */
    public int getHeightOfLadder() {
        return mPresenter.getNumberOfLevels() * (int) getContext().getResources().getDimension(R.dimen.solo_challenge_bot_cell_height)
                + mPresenter.getNumberOfTiers() * (int) getContext().getResources().getDimension(R.dimen.solo_challenge_tier_cell_height);
    }

    public long getTotalMillisForIntro() {
        // Duration of the intro scroll down the ladder
        int minCellsAmountForIntro = getResources().getInteger(R.integer.solo_challenge_ladder_intro_adjustment);
        int totalCellsForAnimation = mPresenter.getNumberOfLevels() - minCellsAmountForIntro;
        // Each cell past the adjustment and each tier adds 400 ms, then 1400 ms is subtracted; 20
        // levels, adjustment 5 and 3 tiers give 6000 + 1200 - 1400 = 5800 ms.
        return totalCellsForAnimation * 400L + mPresenter.getNumberOfTiers() * 400L - 800L - 600L;
    }

    @UiThread
    public void setPresenters(List<RecyclerViewPresenter> presenters) {
        // Replaces the adapter's whole list of cell presenters; must be called on the UI thread.
        adapter.setPresenters(presenters);
    }

    public void scrollTo(int position) {
        mRecyclerView.scrollToPosition(position);
    }

    public void smoothScrollTo(int position) {
        mRecyclerView.smoothScrollToPosition(position);
    }

    public void smoothScrollToBottom() {
        // Skips the scroll when views or adapter are missing or the list is empty, since the last
        // index would be -1.
        if (mRecyclerView != null && adapter != null && adapter.getItemCount() > 0) {
            mRecyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    public void setCurrentStatus(int completedLevels, int totalLevels, W3EventProgressBarViewData progressBarViewData) {
        // Fills the footer with completed and total levels, then hands the bar data to the
        // progress bar.
        mHeaderFooterTextProgress.setText(getString(R.string.solo_series_ladder_footer_defeated, completedLevels, totalLevels));
        mProgressBar.updateData(progressBarViewData);
    }

    @OnClick(R.id.back_button)
    public void back() {
        // The exit transition is overridden right after the back press so the screen slides out to
        // the right.
        getActivity().onBackPressed();
        getActivity().overridePendingTransition(0,R.anim.slide_out_to_right);
    }

    @Override
    public boolean onBackPressed() {
        // Records the dismissal before the base class decides whether the back press is consumed.
        mPresenter.trackDismissed();
        return super.onBackPressed();
    }

    public void setBannerUrl(String bannerUrl) {
        // for ladder header image
        imageLoaderManager.loadImageFromURL(bannerUrl, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mSoloSeriesHeaderContainer.setImageBitmap(loadedImage);
            }
        });
    }

    public void setCharacterUrl(String characterUrl) {
        // for ladder header character image
        imageLoaderManager.loadImageFromURL(characterUrl, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                mSoloSeriesHeaderCharacter.setImageBitmap(loadedImage);
            }
        });
    }
}

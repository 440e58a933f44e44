/*
 * Plays a one-off reward screen inside an activity that queues such screens. On start it pulls a
 * SpecialRewardViewModel from the activity and chains three loads from it: progress data, then the
 * reward bitmap, then an optional background Lottie. Each load runs on the executor scheduler and
 * is delivered on the main thread. Between the loads the reward image slides into place, then
 * flies up to the end of the progress bar while the bar animates to its new value. Success, a load
 * error, a missing context and a tap on the overlay all end in dismissReward, which advances the
 * activity's queue.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class SpecialRewardFragment extends Fragment {
    @BindView(R.id.special_reward_progress_bar)
    W3SoloSeriesProgressBarView mProgressBar;

    /**
     * Marker moved to the end of the filled part of the bar; its screen position and size are the
     * fly-up target.
     */
    @BindView(R.id.progress_bar_end)
    View mProgressBarEnd;

    @BindView(R.id.special_reward_item)
    OpenMysteryBoxRewardLargeView mReward;

    @BindView(R.id.special_reward_background_lottie)
    LottieAnimationView mBackgroundLottie;

    @BindView(R.id.special_reward_title)
    TextView mTitle;

    @BindView(R.id.special_reward_subtitle)
    TextView mSubtitle;

    /**
     * Container that receives the fly-up view; a tap on it dismisses the screen at any stage.
     */
    @BindView(R.id.animation_overlay)
    FrameLayout mAnimationOverlay;

    /**
     * Copy of the reward shown at its starting spot; its image is the source of both the slide
     * into mReward and the fly-up.
     */
    @BindView(R.id.reward_start_view)
    OpenMysteryBoxRewardLargeView mRewardStartView;

    /**
     * Set by the component injection in onCreateView; used only by dismissReward to log load
     * errors.
     */
    @Inject
    ExceptionLogger exceptionLogger;

    /**
     * Held weakly so the fragment does not keep the activity reachable; dismissReward nulls it so
     * repeated dismissals do not call showNext again.
     */
    private WeakReference<OpenMysteryBoxPresenter.FragmentQueueManager> queueManagerRef;

    /**
     * Read from the activity in onStart; every later step reads its quantity, texts, loads and
     * callback from it.
     */
    private SpecialRewardViewModel viewModel;

    public SpecialRewardFragment() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.special_reward_view, container, false);
        // Views are bound here, before onStart, so the fields are set by the time the load chain
        // touches them.
        ButterKnife.bind(this, rootView);
        W3ComponentProvider.get().inject(this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only an activity that implements the queue manager can supply data; with any other host
        // the fragment stays idle and the queue does not advance.
        if (getActivity() instanceof OpenMysteryBoxPresenter.FragmentQueueManager) {
            queueManagerRef = new WeakReference<>((OpenMysteryBoxPresenter.FragmentQueueManager) getActivity());
            viewModel = queueManagerRef.get().getFragmentData()
                    .specialRewardViewModel();
            // A missing view model skips this screen and shows the next queued one. On success
            // bindViewData continues the chain; on error dismissReward advances the queue and logs
            // the error.
            if (viewModel != null) {
                viewModel.progressBarViewDataObservable()
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::bindViewData, this::dismissReward);
            } else if (queueManagerRef != null) {
                queueManagerRef.get().showNext();
            }
        }
    }

    private void bindViewData(W3EventProgressBarViewData data) {
        // The start value is the final progress minus this reward's share of the goal, and the
        // float cast keeps that share from being cut to zero by integer division. With progress
        // 0.8, quantity 2 and scoreToWin 10 the start is 0.8 - 0.2 = 0.6. With progress 0.1 the
        // result is -0.1, so the next line uses 0.
        float progress = data.progress() - ((float) viewModel.quantity() / viewModel.scoreToWin());
        // the bar starts at the progress before this reward, clamped at zero
        W3EventProgressBarViewData startData = data.toBuilder().progress(progress < 0 ? 0 : progress).build();
        mProgressBar.updateData(startData);
        mRewardStartView.setQuantityText(viewModel.quantity());
        // Title and subtitle are filled and shown only when their text is non-empty. Without a
        // context the fade-in is skipped, but the text is still made visible.
        if (!TextUtils.isEmpty(viewModel.displayName())) {
            mTitle.setText(viewModel.displayName());
            mTitle.setVisibility(View.VISIBLE);
            if(getContext() !=null) {
                W2AnimationUtils.fadeInView(getContext(), mTitle, 100, 150);
            }
        }
        if (!TextUtils.isEmpty(viewModel.description())) {
            mSubtitle.setText(viewModel.description());
            mSubtitle.setVisibility(View.VISIBLE);
            if(getContext() != null) {
                W2AnimationUtils.fadeInView(getContext(), mSubtitle, 100, 150);
            }
        }

        // Captured so the bitmap callback can pass both the final data and the start value on to
        // the animation steps.
        final W3EventProgressBarViewData viewData = data;
        final float progressWithoutAnim = progress;
        viewModel.bitmapObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> onBitmapLoaded(viewData, progressWithoutAnim, bitmap),
                        this::dismissReward);
    }

    private void onBitmapLoaded(W3EventProgressBarViewData data, float progressWithoutAnim, Bitmap bitmap) {
        // The bitmap goes onto the start view first, so both the slide and the later fly-up, which
        // copies this view's drawable, show the reward image.
        mRewardStartView.setRewardImage(bitmap);
        UIUtils.runOnUIThread(() -> animateProgressBar(data, progressWithoutAnim));
    }

    private void animateProgressBar(W3EventProgressBarViewData data, float progressWithoutAnim) {
        // Places the marker at the bar's x plus the final fraction of its width. For example, a
        // width of 400, an x of 20 and progress 0.6 give 260.
        float endPosition = mProgressBar.getProgressBarWidth() * data.progress() + mProgressBar.getProgressBarX();
        mProgressBarEnd.setX(endPosition);
        mProgressBarEnd.setY(mProgressBar.getProgressBarY());
        // Slides the start view onto mReward within the overlay; the Lottie load starts only when
        // that slide ends.
        W2AnimationUtils.translateViewFromStartToEnd(mAnimationOverlay, mRewardStartView, mReward, 150, 5,
                () -> loadBackgroundLottie(data, progressWithoutAnim));
    }

    private void loadBackgroundLottie(W3EventProgressBarViewData data, float progressWithoutAnim) {
        viewModel.backgroundLottieObservable()
                .subscribeOn(W2Schedulers.executorScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lottie -> onLottieLoaded(data, progressWithoutAnim, lottie), this::dismissReward);
    }

    private void onLottieLoaded(W3EventProgressBarViewData data, float progressWithoutAnim, LottieComposition composition) {
        // A null composition skips only the looping background; the fly-up still runs.
        if (composition != null) {
            mBackgroundLottie.setComposition(composition);
            mBackgroundLottie.setRepeatCount(LottieDrawable.INFINITE);
            mBackgroundLottie.playAnimation();
        }
        // positioning and animating fly up effect.
        final ImageView imageView = mRewardStartView.getImageView();
        // Screen coordinates for both ends of the flight are taken now, after the slide has
        // finished.
        final int[] rewardImageOrigin = new int[2];
        UIUtils.getLocationOnScreen(imageView, rewardImageOrigin);
        final int[] rewardImageDestination = new int[2];
        UIUtils.getLocationOnScreen(mProgressBarEnd, rewardImageDestination);
        // Without a context no fly-up view can be built, so the screen is dismissed at once with
        // no error to log.
        if (getContext() != null) {
            final FlyUpAnimationView flyUpAnimationView = new FlyUpAnimationView(getContext());
            // MATCH_PARENT for both width and height, so the fly-up covers the whole overlay.
            mAnimationOverlay.addView(flyUpAnimationView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The flight starts 1000 ms after the view is added to the overlay.
            flyUpAnimationView.postDelayed(() ->
                    startFlyUpAnimation(flyUpAnimationView, imageView, rewardImageOrigin, rewardImageDestination, data, progressWithoutAnim), 1000);
        } else {
            dismissReward(null);
        }
    }

    private void startFlyUpAnimation(FlyUpAnimationView flyUpAnimationView,
                                     ImageView imageView,
                                     int[] rewardImageOrigin,
                                     int[] rewardImageDestination,
                                     W3EventProgressBarViewData data,
                                     float progressWithoutAnim) {
        // Flies a copy of the start view's drawable from that view's on-screen box to the marker's
        // box.
        flyUpAnimationView.setImage(imageView.getDrawable());
        flyUpAnimationView.playFlyUpAnimation(
                rewardImageOrigin[0],
                rewardImageOrigin[1],
                imageView.getWidth(),
                imageView.getHeight(),
                mProgressBarEnd.getWidth(),
                mProgressBarEnd.getHeight(),
                rewardImageDestination[0],
                rewardImageDestination[1],
                new FlyUpAnimationView.SimpleCallback() {
                    @Override
                    public void onFirstFlyup() {
                        // The bar animates from the pre-reward start value to the final data while
                        // the flight is under way; the screen finishes 1550 ms later.
                        mProgressBar.updateDataWithAnimation(data, progressWithoutAnim);
                        UIUtils.runOnUIThreadDelayed(() -> finishFlyUp(), 1550);
                    }

                    private void finishFlyUp() {
                        // The callback, if set, receives the view model before dismissReward
                        // advances the queue.
                        if (viewModel.callback() != null) {
                            viewModel.callback().onComplete(viewModel);
                        }
                        dismissReward(null);
                    }
                });
    }

    /**
     * This is the shared exit for success, error, tap and detach. Clearing mBackgroundLottie makes
     * later calls skip the cancel, and clearing queueManagerRef makes them skip showNext, so the
     * queue advances once. The throwable is logged only after the queue has advanced.
     */
    private void dismissReward(@Nullable Throwable throwable) {
        if (mBackgroundLottie != null) {
            mBackgroundLottie.cancelAnimation();
            mBackgroundLottie = null;
        }
        // The manager is read before the field is cleared; if the weak reference has already been
        // emptied, showNext is skipped.
        OpenMysteryBoxPresenter.FragmentQueueManager queueManager = queueManagerRef == null ? null : queueManagerRef.get();
        queueManagerRef = null;
        if (queueManager != null) {
            queueManager.showNext();
        }
        if (throwable != null) {
            exceptionLogger.caughtException(throwable);
        }
    }

    /**
     * A tap ends the screen at any point in the animation, through the same exit that success and
     * errors use.
     */
    @OnClick(R.id.animation_overlay)
    void onClick() {
        dismissReward(null);
    }
}

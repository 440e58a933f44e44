/*
 * Shows the collect-mystery-box screen: a Lottie box animation over optional left and right reward
 * images, a title and subtitle, and a non-scrolling carousel filled by the presenter. onCreateView
 * reads the launching intent, builds the Dagger subcomponent from its extras and injects the
 * presenter and config; the presenter then drives the texts and playIntro. playIntro loads the
 * start animations, plays them, and lets their end listeners either loop idle animations or
 * dismiss the screen, depending on showRewardsFlowGreatButton. Dismissal runs a fixed chain: open
 * the box, slide the carousel, fly the box image into the first carousel item, slide the content
 * out, pop the screen, then clean up the presenter.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.customtile.domain.CustomTileEOSConfig;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.mysteryboxcarousel.ui.MysteryBoxCarouselView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class CollectMysteryBoxFragment extends MvpFragment<CollectMysteryBoxPresenter> {

    /**
     * Computed once when the class loads. It becomes the minimum width and height of the first
     * carousel item, so the flying box image has a target of at least 56 dp in each direction.
     */
    private static final int itemSizePx = UIUtils.convertDpToPixels(56);

    @Inject
    RecyclerViewAdapter recyclerViewAdapter;

    @Inject
    CustomTileEOSConfig customTileEOSConfig;

    @BindView(R.id.collect_mystery_box_subtitle) TextView mSubtitle;
    @BindView(R.id.collect_mystery_box_title) TextView mTitle;
    @BindView(R.id.collect_mystery_box_button) TextView mCTAButton;

    @BindView(R.id.collect_mystery_box_container) RelativeLayout mMysteryBoxContainer;
    @BindView(R.id.collect_mystery_box_animation_background) LottieAnimationView mMysteryBoxBackground;
    @BindView(R.id.collect_mystery_box_animation_foreground) LottieAnimationView mMysteryBoxForeground;

    @BindView(R.id.collect_mystery_box_start_image) ImageView mMysteryBoxStartImage;
    @BindView(R.id.animation_overlay) FrameLayout mAnimationOverlay;

    @BindView(R.id.mystery_box_carousel_view) MysteryBoxCarouselView mMysteryBoxCarouselView;

    @BindView(R.id.reward_image_left) ImageView mRewardImageLeft;
    @BindView(R.id.reward_image_right) ImageView mRewardImageRight;
    private Bitmap leftRewardBitmap;
    private Bitmap rightRewardBitmap;

    /**
     * Timings passed to the box-to-carousel flight and the reward fade-outs. onTouch lowers both
     * to 100 in auto-dismiss mode, so a tap speeds up the exit.
     */
    private int overlayDuration = 500;
    private int fadeOutDuration = 300;

    /**
     * Both drawables are created once per fragment and reused for the start and idle compositions,
     * so listener removal and cancels always reach the same objects.
     */
    private final LottieDrawable backgroundAnimation = new LottieDrawable();
    final LottieDrawable foregroundAnimation = new LottieDrawable();

    /**
     * These initializers must stay below the drawable fields. Java runs field initializers in
     * declaration order, and createAnimationListener captures the drawable value, which would
     * still be null if the drawables were declared later.
     */
    private final Animator.AnimatorListener backgroundAnimatorListener =
            createAnimationListener(backgroundAnimation, MysteryBoxUiUtils.AnimationType.IDLE_BG);
    private final Animator.AnimatorListener foregroundAnimatorListener =
            createAnimationListener(foregroundAnimation, MysteryBoxUiUtils.AnimationType.IDLE);
    /**
     * Set only in playIntro when the CTA button is hidden, and kept so that onDestroy can detach
     * it.
     */
    private Animator.AnimatorListener autoDismissAnimatorListener;

    /**
     * Returns a one-shot listener. When the drawable's current animation ends, the listener
     * detaches itself, loads the composition the presenter names for the given type, and loops
     * that composition on the same drawable.
     */
    private AnimatorListenerAdapter createAnimationListener(final LottieDrawable animation, final MysteryBoxUiUtils.AnimationType animationType) {
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation_) {
                //remove listeners after once we're done with them
                animation.removeAnimatorListener(this);

                // Asset loading is asynchronous, so it is skipped once the activity is gone or
                // finishing, rather than started against a context that is going away.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    LottieComposition.Factory.fromAssetFileName(getContext(), mPresenter.animationFor(animationType), composition ->
                            applyComposition(animation, composition));
                }
            }

            private void applyComposition(LottieDrawable animation, LottieComposition composition) {
                animation.setComposition(composition);
                animation.playAnimation();
                // The repeat count is set after playback starts; the idle composition then loops
                // until onDestroy or the exit animation cancels it.
                animation.setRepeatCount(ValueAnimator.INFINITE);
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it, and ButterKnife must bind it before any
        // @BindView field is read.
        View view = inflater.inflate(R.layout.collect_mystery_box_view, container, false);
        ButterKnife.bind(this, view);

        if (getActivity() != null) {
            final Intent intent = getActivity().getIntent();
            if (intent != null) {
                // Each reward image arrives as encoded bytes in an extra. An absent extra leaves
                // its bitmap null, which keeps that image view hidden in playIntro.
                if (intent.hasExtra("intent_reward_left")) {
                    byte[] leftRewardByteArray = intent.getByteArrayExtra("intent_reward_left");
                    leftRewardBitmap = BitmapFactory.decodeByteArray(leftRewardByteArray, 0, leftRewardByteArray.length);
                }
                if (intent.hasExtra("intent_reward_right")) {
                    byte[] rightRewardByteArray = intent.getByteArrayExtra("intent_reward_right");
                    rightRewardBitmap = BitmapFactory.decodeByteArray(rightRewardByteArray, 0, rightRewardByteArray.length);
                }
            }
        }

        // Inject
        if (getActivity() != null && getActivity().getIntent() != null) {
            // Missing extras fall back to -1 for the claimable id and to null for the strings.
            // These values, together with the parsed box type, configure CollectMysteryBoxModule
            // for this fragment.
            long claimableId = getActivity().getIntent().getLongExtra("intent_claimable_id", -1);
            String packageId = getActivity().getIntent().getStringExtra("intent_package_id");
            MysteryBoxType mysteryBoxType = MysteryBoxType.fromIdentifier(getActivity().getIntent()
                    .getStringExtra("intent_mystery_box_type"));
            String taxonomyClass = getActivity().getIntent().getStringExtra("intent_taxonomy_class");
            String taxonomyGenus = getActivity().getIntent().getStringExtra("intent_taxonomy_genus");
            String titleOverride = getActivity().getIntent().getStringExtra("intent_title_override");
            String subtitleOverride = getActivity().getIntent().getStringExtra("intent_subtitle_override");

            // Injection fills mPresenter, recyclerViewAdapter and customTileEOSConfig, which the
            // lines after this branch and the later methods rely on.
            W3ComponentProvider.get().newCollectMysteryBoxDxComponent(
                    new CollectMysteryBoxModule(this,
                            claimableId, packageId, mysteryBoxType, taxonomyClass, taxonomyGenus,
                            titleOverride, subtitleOverride))
                    .inject(this);
        } else {
            closeFragment();
        }

        // Scrolling is turned off so the carousel moves only through the slide animations. The
        // adapter receives the presenter's item presenters before it is attached.
        mMysteryBoxCarouselView.disableScrolling();
        recyclerViewAdapter.setPresenters(mPresenter.buildPresenters());
        mMysteryBoxCarouselView.setRecyclerViewAdapter(recyclerViewAdapter);

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Listeners are detached before cancelling, so that any end callback raised by the cancel
        // cannot start idle loading or a dismissal while the fragment is being destroyed.
        backgroundAnimation.removeAnimatorListener(backgroundAnimatorListener);
        backgroundAnimation.cancelAnimation();

        foregroundAnimation.removeAnimatorListener(foregroundAnimatorListener);
        if (autoDismissAnimatorListener != null) {
            foregroundAnimation.removeAnimatorListener(autoDismissAnimatorListener);
        }
        foregroundAnimation.cancelAnimation();

        if (mTitle != null && mTitle.getAnimation() != null) {
            mTitle.getAnimation().cancel();
        }

        if (mSubtitle != null && mSubtitle.getAnimation() != null) {
            mSubtitle.getAnimation().cancel();
        }
    }

    public void setTitleText(final String text) {
        mTitle.setText(text);
    }

    public void setSubtitleText(final String text) {
        // Null or empty text hides the subtitle with GONE, which frees its layout space instead of
        // leaving a blank gap.
        if (!TextUtils.isEmpty(text)) {
            mSubtitle.setText(text);
            mSubtitle.setVisibility(View.VISIBLE);

        } else {
            mSubtitle.setVisibility(View.GONE);
        }
    }

    void playIntro() {
        Context context = getContext();

        // Fade in the background box
        W2AnimationUtils.fadeInView(context, mMysteryBoxContainer, 150, 0);

        // The title and subtitle get identical fade arguments, so they appear together after the
        // box container has started fading in.
        W2AnimationUtils.fadeInView(context, mTitle, 300, 50);
        W2AnimationUtils.fadeInView(context, mSubtitle, 300, 50);

        // A reward image is shown only if its bitmap was decoded in onCreateView. The right image
        // is passed 300 where the left is passed 400, so the two do not fade in exactly together.
        if (leftRewardBitmap != null) {
            mRewardImageLeft.setImageBitmap(leftRewardBitmap);
            mRewardImageLeft.setVisibility(View.VISIBLE);

            W2AnimationUtils.fadeInView(context, mRewardImageLeft, 200, 400);
        }
        if (rightRewardBitmap != null) {
            mRewardImageRight.setImageBitmap(rightRewardBitmap);
            mRewardImageRight.setVisibility(View.VISIBLE);

            W2AnimationUtils.fadeInView(context, mRewardImageRight, 200, 300);
        }


        // Each observable completes without emitting once its start composition is set on the
        // drawable and shown in its view. These locals shadow the drawable fields, which is why
        // the fields are written with this. below.
        Observable<?> backgroundAnimation = loadAnimation(
                mPresenter.animationFor(MysteryBoxUiUtils.AnimationType.START_BG),
                mMysteryBoxBackground,
                this.backgroundAnimation);

        Observable<?> foregroundAnimation = loadAnimation(
                mPresenter.animationFor(MysteryBoxUiUtils.AnimationType.START),
                mMysteryBoxForeground,
                this.foregroundAnimation);

        List<Observable<?>> compositionsObservableList = new ArrayList<>();

        compositionsObservableList.add(backgroundAnimation);
        compositionsObservableList.add(foregroundAnimation);

        // When the CTA button is enabled, the end of each start animation swaps in a looping idle
        // animation and the user dismisses by tapping. Otherwise the button is hidden, and the end
        // of the foreground start animation dismisses the screen by itself.
        if (customTileEOSConfig.showRewardsFlowGreatButton()) {
            this.backgroundAnimation.addAnimatorListener(backgroundAnimatorListener);
            this.foregroundAnimation.addAnimatorListener(foregroundAnimatorListener);
        } else {
            mCTAButton.setVisibility(View.INVISIBLE);

            autoDismissAnimatorListener = new W2AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    CollectMysteryBoxFragment.this.foregroundAnimation.removeAnimatorListener(this);
                    dismissWithAnimation();
                }
            };
            this.foregroundAnimation.addAnimatorListener(autoDismissAnimatorListener);
        }

        // Completes only after both composition loads have completed; toList waits for every inner
        // stream, even though none of them emits. An error goes to the exception logger, and the
        // idle step never runs.
        registerSubscription(Observable.from(compositionsObservableList)
                .flatMap(CollectMysteryBoxFragment::observeOnComputation)
                .toList()
                .toCompletable()
                .subscribe(() -> playIdleAfterDelay(), mExceptionLogger::caughtException));
    }

    private void playIdleAfterDelay() {
        // The completion callback arrives on the computation scheduler, so posting through the
        // view moves the work back to the UI thread, 450 ms later.
        getView().postDelayed(this::playIdleAnimations, 450);
    }

    private Observable<?> loadAnimation(final String animationPath, final LottieAnimationView animationContainer, final LottieDrawable animationDrawable) {
        // unsafeCreate starts a new asset load for each subscriber, so subscribing twice would
        // load the file twice.
        return Observable.unsafeCreate(subscriber -> loadAnimationComposition(animationPath, animationDrawable, animationContainer, subscriber));
    }

    private void loadAnimationComposition(String animationPath, LottieDrawable animationDrawable, LottieAnimationView animationContainer, Subscriber subscriber) {
        LottieComposition.Factory.fromAssetFileName(getContext(), animationPath, composition ->
                applyComposition(animationDrawable, animationContainer, subscriber, composition)
        );
    }

    /**
     * Signals completion without onNext, because the composition is already stored in the drawable
     * and nothing downstream needs the value.
     */
    private static void applyComposition(LottieDrawable animation, LottieAnimationView animationContainer, Subscriber subscriber, LottieComposition composition) {
        animation.setComposition(composition);
        animationContainer.setImageDrawable(animation);
        subscriber.onCompleted();
    }

    private static Observable observeOnComputation(Observable observable) {
        return observable.observeOn(Schedulers.computation());
    }

    /**
     * Plays the start compositions loaded by playIntro; their end listeners then take over with
     * the idle loop or the auto-dismiss. The null check covers a fragment whose injection was
     * skipped.
     */
    private void playIdleAnimations() {
        backgroundAnimation.playAnimation();
        foregroundAnimation.playAnimation();

        if (mPresenter != null) {
            mPresenter.startSequence();
        }
    }

    @OnTouch(R.id.animation_overlay)
    boolean onTouch() {
        if (!customTileEOSConfig.showRewardsFlowGreatButton()) {
            overlayDuration = 100;
            fadeOutDuration = 100;
        }

        return false;
    }

    @OnClick(R.id.collect_mystery_box_button)
    void onCTAClicked() {
        dismissWithAnimation();

        if (mPresenter != null) {
            mPresenter.trackCTAButtonClicked();
        }
    }

    /**
     * Without a presenter the screen simply closes. Otherwise openBox is requested before any exit
     * animation starts, and each exit step launches the next one from its completion callback.
     */
    final void dismissWithAnimation() {
        if (mPresenter == null) {
            closeFragment();
        } else {
            mPresenter.openBox();
            slideOutCarousel(this::runExitAnimation);
        }
    }

    private void runExitAnimation() {
        Runnable onAnimationEnd = this::slideOutContent;

        // The animated foreground box is stopped and hidden so that the large static image set
        // below can stand in for it during the flight to the carousel.
        foregroundAnimation.cancelAnimation();
        mMysteryBoxForeground.setVisibility(View.GONE);

        Context context = getContext();
        // Reward images fade out only when playIntro made them visible.
        if (mRewardImageLeft.getVisibility() == View.VISIBLE) {
            W2AnimationUtils.fadeOutView(context, mRewardImageLeft, 300, fadeOutDuration);
        }
        if (mRewardImageRight.getVisibility() == View.VISIBLE) {
            W2AnimationUtils.fadeOutView(context, mRewardImageRight, 300, fadeOutDuration);
        }

        backgroundAnimation.cancelAnimation();
        W2AnimationUtils.fadeOutView(context, mMysteryBoxBackground, 300, 0);

        mMysteryBoxStartImage.setImageResource(mPresenter.mysteryBoxType.getLargeImageResId());
        mMysteryBoxStartImage.setVisibility(View.VISIBLE);

        // If the carousel has no first item view, null is passed to the flight as its target.
        View firstItemImageView = mMysteryBoxCarouselView.getFirstItemImageView();
        if (firstItemImageView != null) {
            firstItemImageView.setMinimumHeight(itemSizePx);
            firstItemImageView.setMinimumWidth(itemSizePx);
        }

        // The flight starts through runOnUIThread, and slideOutContent runs when the flight ends.
        UIUtils.runOnUIThread(() -> animateStartImageToItem(context, firstItemImageView, onAnimationEnd));
    }

    private void slideOutContent() {
        Runnable onAnimationEnd = this::closeFragment;

        Context context = getContext();
        // Both views slide out with the same timing arguments, so only the carousel slide carries
        // the callback, and the screen closes when that slide finishes.
        W2AnimationUtils.slideAnimation(context, mMysteryBoxStartImage,
                false, R.anim.slide_out_to_bottom, 300, 500, null);
        W2AnimationUtils.slideAnimation(context, mMysteryBoxCarouselView,
                false, R.anim.slide_out_to_bottom, 300, 500, onAnimationEnd);
    }

    private void slideOutCarousel(final Runnable onAnimationEnd) {
        Context context = getContext();
        // The CTA button fades only while it is visible; in auto-dismiss mode playIntro has
        // already made it INVISIBLE.
        if (mCTAButton.getVisibility() == View.VISIBLE) {
            W2AnimationUtils.fadeOutView(context, mCTAButton, 50, 0);
        }
        W2AnimationUtils.slideAnimation(context, mMysteryBoxCarouselView,
                true, R.anim.hs__slide_in_from_left, 300, 50, onAnimationEnd);
    }

    private void animateStartImageToItem(Context context, View endItem, final Runnable onAnimationEnd) {
        // overlayDuration and fadeOutDuration are read at this moment, so a touch that happened
        // earlier shortens the flight.
        W2AnimationUtils.translateImageFromStartToEnd(context,
                mAnimationOverlay, mMysteryBoxStartImage, endItem, overlayDuration,
                fadeOutDuration, false, () -> runIfNotNull(onAnimationEnd));
    }

    private static void runIfNotNull(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    private void closeFragment() {
        // Returns early when there is no live activity, so repeated calls during teardown do
        // nothing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        // Pops the screen with a back press, then cleans up the presenter 250 ms later, after the
        // pop has begun.
        getActivity().onBackPressed();
        UIUtils.runOnUIThreadDelayed(this::notifyPresenterDismissed, 250);
    }

    private void notifyPresenterDismissed() {
        if (mPresenter != null) {
            mPresenter.cleanUp();
        }
    }
}

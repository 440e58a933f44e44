/*
 * Runs the mystery box reward screen: it reads launch options from the host activity's intent,
 * injects its collaborators, and then plays an intro, an open animation and a reward reveal
 * through its MysteryBoxView methods. Each Lottie asset load is wrapped in an Rx Observable that
 * completes once its composition is applied to a drawable, and waitForAll holds back the next step
 * until every load in a group has finished. Rewards are placed in up to six slots around a center
 * view, slide out from the box on staggered delays, and are recorded in rewardViewsByData so a
 * later fly-up pass can move their icons into the inventory bar or the event progress bar. Leaving
 * the screen goes through dismissFlow, which backs out of the activity and then tells the
 * presenter the flow finished. onDestroy detaches the intro listeners, cancels running animations
 * and removes the pending auto-dismiss callback.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.meldelix.words2.base.fragmentmvp.MvpFragment;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.ui.common.widget.Words2ProgressView;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.common.animation.FlyUpAnimationView;
import com.meldelix.wwf3.eventchallenge.ui.ScoreEventProgressView;
import com.meldelix.wwf3.inventory.ui.InventoryBarView;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnButtonLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements MysteryBoxView for MysteryBoxPresenter, which it reaches through the inherited
 * mPresenter field; some callbacks null-check mPresenter before use and others call it directly.
 */
public class MysteryBoxFragment extends MvpFragment<MysteryBoxPresenter> implements MysteryBoxView {
    /**
     * Pause between both intro compositions finishing their load and the intro drawables starting,
     * applied in scheduleIntroAnimation.
     */
    private static final long INTRO_DELAY_MILLIS = 450;
    /**
     * The first reward starts sliding 300 ms after animateRewardsPoppingOut runs, and each later
     * slot starts 150 ms after the one before, so the slot at index 2 starts at 300 + 150 × 2 =
     * 600 ms.
     */
    private static final long REWARD_ANIMATION_DELAY_MILLIS = 300;
    private static final long TIME_BETWEEN_REWARD_ANIMATIONS_MILLIS = 150;
    /**
     * Spacing between fly-ups scheduled by flyUpRewards: the i-th reward found in the display
     * order waits i × 300 ms.
     */
    private static final long TIME_BETWEEN_INDIVIDUAL_REWARD_FLY_UPS_MILLIS = 300;
    private static final int DESCRIPTION_FADE_OUT_ANIMATION_TIME_MILLIS = 50;
    private static final int TITLE_ANIMATION_TIME_MILLIS = 200;
    private static final int BACKING_FOREGROUND_FADEOUT_TIME_MILLIS = 300;
    private static final int MYSTERY_BAKCING_FADEIN_TIME_MILLIS = 150;
    private static final int TITLE_FADEIN_TIME_MILLIS = 300;
    private static final int DESCRIPTION_FADEIN_TIME_MILLIS = 300;
    private static final int TITLE_DELAY_MILLIS = 50;
    private static final int SUBTITLE_DELAY_MILLIS = 50;
    /**
     * The description waits for the title's fade-in to finish: 50 + 300 = 350 ms after the intro
     * starts.
     */
    private static final int DESCRIPTION_DELAY_MILLIS = TITLE_DELAY_MILLIS + TITLE_FADEIN_TIME_MILLIS;

    /**
     * Asset paths used only for special boxes; other boxes take their animation files from the
     * presenter.
     */
    private static final String BOX_ANIMATION_START = "lottie_words3/mystery_box_bg_start.json";
    private static final String BOX_ANIMATION_IDLE = "lottie_words3/mystery_box_bg_idle.json";
    private static final String BOX_ANIMATION_OPEN_BACKGROUND = "lottie_words3/mystery_box_bg_open.json";
    /**
     * Shared duration for each reward slide and the title move; it is also added to the fly-up
     * start delay.
     */
    private static final long REWARD_ANIMATION_TIME_MILLIS = 200;

    /**
     * Delay after which startAutoDismissTimer closes the screen by itself.
     */
    private static final long AUTO_DISMISS_DELAY_MS = 2500;

    @Inject WatchToEarnManager watchToEarnManager;
    @Inject ConfirmationDialogNavigator confirmationDialogNavigator;
    @Inject ExceptionLogger exceptionLogger;
    @Inject ImageLoaderManager imageLoaderManager;

    @BindView(R.id.mystery_box_inventory_bar) InventoryBarView mInventoryBar;
    @BindView(R.id.doober_event_progress_view) ScoreEventProgressView mDooberEventProgressBar;
    @BindView(R.id.mystery_box_animation_holder) View mMysteryBoxAnimationHolder;
    @BindView(R.id.mystery_box_background) LottieAnimationView mMysteryBoxBackground;
    @BindView(R.id.mystery_box_foreground) LottieAnimationView mMysteryBoxForeground;
    @BindView(R.id.mystery_box_background_2) LottieAnimationView mMysteryBoxBackground2;
    @BindView(R.id.mystery_box_foreground_2) LottieAnimationView mMysteryBoxForeground2;
    @BindView(R.id.mystery_box_center_point) View mCenter;
    @BindView(R.id.mystery_box_backing_container) ViewGroup mMysteryBoxBackingContainer;
    @BindView(R.id.mystery_box_title) TextView mTitle;
    @BindView(R.id.mystery_box_sub_title) TextView mSubTitle;
    @BindView(R.id.mystery_box_description_text) TextView mDescription;
    @BindView(R.id.mystery_box_tap_instruction_text) TextView mInstruction;
    @BindView(R.id.mystery_box_close) TextView mCloseButton;
    @BindView(R.id.mystery_box_loading_spinner) Words2ProgressView mLoadingSpinner;
    /**
     * Six reward slots; limitViewModels caps every reward list at this length, and the layout math
     * in getRewardX and getRewardY handles counts from one to six.
     */
    @BindViews({R.id.mystery_box_reward_0, R.id.mystery_box_reward_1, R.id.mystery_box_reward_2, R.id.mystery_box_reward_3,
                R.id.mystery_box_reward_4, R.id.mystery_box_reward_5})
    MysteryBoxRewardView[] mRewardViews;
    @BindView(R.id.mystery_box_w2e_buttons) WatchToEarnButtonLayout mWatchToEarnButtonLayout;

    /**
     * Intro pair: introDrawable is shown in mMysteryBoxBackground and introBackgroundDrawable in
     * mMysteryBoxForeground, and each is swapped to a looping composition by its listener when its
     * first run ends.
     */
    private LottieDrawable introDrawable;
    private LottieDrawable introBackgroundDrawable;
    /**
     * Open pair, created anew by createOpenObservables; openForegroundDrawable always goes to
     * mMysteryBoxForeground2, while openDrawable is given a composition only for special boxes.
     */
    private LottieDrawable openDrawable;
    private LottieDrawable openForegroundDrawable;
    /**
     * Maps each shown reward's display data to the slot showing it. It is filled in
     * animateRewardsPoppingOut and read by showDooberAndInventory and the fly-up methods, so
     * rewards must be laid out before those run; a repeated display data keeps only its last slot.
     */
    private Map<MysteryBoxRewardDisplayData, MysteryBoxRewardView> rewardViewsByData;

    private boolean isDailyLoginBonus;
    private boolean isBridged;
    private boolean isBundleCelebration;
    /**
     * Cleared by dismissFlow so that its own back press does not reach the presenter's
     * disableRewards.
     */
    private boolean isBackEnabled = true;
    /**
     * Gap between neighbouring slots, read from a dimension resource in onCreateView.
     */
    private float rewardMargin;

    /**
     * The handler and one stored Runnable let onDestroy cancel a pending auto-dismiss;
     * removeCallbacks matches by instance, so the same Runnable object has to be posted and
     * removed.
     */
    protected Handler handler;
    protected Runnable autoDismissRunnable;

    public MysteryBoxFragment() {
        super();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mystery_box, container, false);
        ButterKnife.bind(this, view);

        rewardViewsByData = new HashMap<>();

        // Launch options come from the host activity's intent: missing booleans read as false,
        // missing ints as -1 and missing strings as null, and all of them are passed into
        // MysteryBoxModule.
        boolean isGrantable = getActivity().getIntent().getBooleanExtra("intent_is_grantable", false);
        MysteryBoxType type = MysteryBoxType.fromIdentifier(getActivity().getIntent().getStringExtra("intent_mystery_box_type"));
        int confirmButtonTextOverride = getActivity().getIntent().getIntExtra("intent_confirmation_button_text_override_resource", -1);
        boolean isDailyDrip = getActivity().getIntent().getBooleanExtra("intent_is_daily_drip", false);

        isDailyLoginBonus = getActivity().getIntent().getBooleanExtra("intent_is_daily_login_bonus", false);
        isBridged = getActivity().getIntent().getBooleanExtra("intent_is_bridged", false);
        isBundleCelebration = getActivity().getIntent().getBooleanExtra("intent_is_bundle_celebration", false);
        boolean showDebugBox = getActivity().getIntent().getBooleanExtra("show_debug_box", false);
        String titleOverride = getActivity().getIntent().getStringExtra("intent_title_override");
        String bundleName = getActivity().getIntent().getStringExtra("intent_bundle_package_name");
        String subtitleOverride = getActivity().getIntent().getStringExtra("intent_subtitle_override");
        int subtitleComposite = getActivity().getIntent().getIntExtra("intent_subtitle_composite", -1);

        // Injection happens here, before any @Inject field is used, and the module is given this
        // fragment along with the launch options.
        W3ComponentProvider.get().newMysteryBoxDxComponent(new MysteryBoxModule(this, isGrantable, type,
                confirmButtonTextOverride, isDailyDrip, isDailyLoginBonus, isBridged, showDebugBox,
                isBundleCelebration, bundleName, titleOverride, subtitleOverride, subtitleComposite))
                .inject(this);

        // The inventory bar stays hidden until showDooberAndInventory reveals it. It is put in
        // manual update mode, and startFlyUp calls updateQuantity as each icon lands; for daily
        // login bonuses it also ignores the powerup disabled status.
        mInventoryBar.setVisibility(View.GONE);
        mInventoryBar.setManualUpdateMode(true);
        mInventoryBar.setIgnorePowerupDisabledStatus(isDailyLoginBonus);

        // Watch-to-earn buttons end the screen through dismissFlow and are surfaced at the daily
        // bonus location.
        mWatchToEarnButtonLayout.initialize(() -> dismissFlow(), WatchToEarnSurfacingLocation.DAILY_BONUS, false);
        rewardMargin = getContext().getResources().getDimension(R.dimen.mystery_box_reward_margin);

        // A Handler built with no arguments uses the current thread's looper, here the main thread
        // that runs onCreateView, so autoDismiss runs on it.
        handler = new Handler();
        autoDismissRunnable = this::autoDismiss;

        return view;
    }

    private void autoDismiss() {
        dismissFlow();
    }

    @Override
    public boolean onBackPressed() {
        // A back press disables rewards through the presenter, unless dismissFlow has already
        // cleared isBackEnabled.
        if (isBackEnabled && mPresenter != null) {
            mPresenter.disableRewards();
        }
        return super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Listeners come off before cancelAnimation because a cancelled Android animator also
        // reports onAnimationEnd, which would otherwise start loading the looping composition.
        if (introDrawable != null) {
            introDrawable.removeAnimatorListener(introListener);
            introDrawable.cancelAnimation();
        }

        if (introBackgroundDrawable != null) {
            introBackgroundDrawable.removeAnimatorListener(introBackgroundListener);
            introBackgroundDrawable.cancelAnimation();
        }

        if (openDrawable != null) {
            openDrawable.cancelAnimation();
        }

        if (openForegroundDrawable != null) {
            openForegroundDrawable.cancelAnimation();
        }

        // View animations are cancelled only if one is attached, since getAnimation returns null
        // otherwise.
        if (mTitle != null && mTitle.getAnimation() != null) {
            mTitle.getAnimation().cancel();
        }

        if (mSubTitle != null && mSubTitle.getAnimation() != null) {
            mSubTitle.getAnimation().cancel();
        }

        if (mDescription != null && mDescription.getAnimation() != null) {
            mDescription.getAnimation().cancel();
        }

        if (mInstruction != null && mInstruction.getAnimation() != null) {
            mInstruction.getAnimation().cancel();
        }

        if (mCloseButton != null && mCloseButton.getAnimation() != null) {
            mCloseButton.getAnimation().cancel();
        }

        if (mLoadingSpinner != null) {
            mLoadingSpinner.clearAnimation();
        }

        // Each reward slot is destroyed individually, skipping any null entry.
        if (mRewardViews != null) {
            for (MysteryBoxRewardView rewardView : mRewardViews) {
                if (rewardView != null) {
                    rewardView.destroy();
                }
            }
        }

        // Remove callback for auto dismiss, in case view is destroyed
        handler.removeCallbacks(autoDismissRunnable);
    }

    @OnClick(R.id.mystery_box_animation_holder)
    public void onMysteryBoxClicked() {
        // Tapping the box only forwards to the presenter, which decides whether to open it.
        mPresenter.onMysteryBoxClicked();
    }

    @OnClick(R.id.mystery_box_close)
    public void getConfirmButtonClicked() {
        dismissFlow();
    }

    /**
     * Order matters here: isBackEnabled is cleared before the back press. onFinishFlow then runs
     * 250 ms later through the root view; if the view is already gone, the presenter is told at
     * once.
     */
    private void dismissFlow() {
        // Leave the screen first, then finish the flow after a short delay
        isBackEnabled = false;
        getActivity().onBackPressed();

        View rootView = getView();
        if (rootView != null) {
            rootView.postDelayed(this::notifyFlowFinished, 250L);
        } else if (mPresenter != null) {
            mPresenter.onFinishFlow();
        }
    }

    /**
     * mPresenter is null-checked because this runs 250 ms after the back press.
     */
    private void notifyFlowFinished() {
        if (mPresenter != null) {
            mPresenter.onFinishFlow();
        }
    }

    @Override
    public void setTitleText(String titleText) {
        mTitle.setText(titleText);
    }

    @Override
    public void setSubTitleText(String subTitleText) {
        // A null or empty subtitle sets the view to GONE, so it takes no layout space; any text
        // the view held before stays in it.
        if (!TextUtils.isEmpty(subTitleText)) {
            mSubTitle.setText(subTitleText);
            mSubTitle.setVisibility(View.VISIBLE);
        } else {
            mSubTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDescriptionText(String description) {
        mDescription.setText(description);
    }

    @Override
    public void setConfirmationButtonTextResource(@StringRes int buttonTextResource) {
        mCloseButton.setText(buttonTextResource);
    }

    @Override
    public void showLoadingAnimation(boolean animated) {
        // When animated, the spinner's layout rules are rewritten: ALIGN_BOTTOM and ALIGN_RIGHT
        // are removed by passing anchor 0, the spinner is centered in its parent, and its margins
        // are zeroed.
        if (animated) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mLoadingSpinner.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            params.addRule(RelativeLayout.ALIGN_RIGHT, 0);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            params.setMargins(0, 0, 0, 0);
        }

        // In both cases the description changes to the loading text, and the instruction and
        // subtitle fade out over 50 ms.
        mLoadingSpinner.setVisibility(View.VISIBLE);
        mLoadingSpinner.startAnimation();
        W2AnimationUtils.replaceTextWithFade(getContext(), mDescription, 50, R.string.mystery_box_reward_screen_description_loading);
        W2AnimationUtils.fadeOutView(getContext(), mInstruction, 50, 0);
        W2AnimationUtils.fadeOutView(getContext(), mSubTitle, 50, 0);
    }

    /**
     * Called when the open or reward path starts, so the spinner disappears before the rewards
     * show.
     */
    private void hideLoadingSpinner() {
        mLoadingSpinner.setVisibility(View.GONE);
        mLoadingSpinner.clearAnimation();
    }

    /**
     * When the first intro run on introDrawable ends, this loads the looping composition: the idle
     * asset for special boxes, otherwise the presenter's box background.
     */
    private final Animator.AnimatorListener introListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            String animation2File = mPresenter.isBoxSpecial() ? BOX_ANIMATION_IDLE : mPresenter.getBoxBackground();
            LottieComposition.Factory.fromAssetFileName(getContext(), animation2File, this::onCompositionLoaded);
        }

        private void onCompositionLoaded(LottieComposition composition) {
            introDrawable.setComposition(composition);
            introDrawable.playAnimation();
            introDrawable.loop(true);
            // The listener removes itself, so a later end event such as the cancel in onDestroy
            // does not trigger a second load.
            introDrawable.removeAnimatorListener(this);
        }
    };

    /**
     * Same pattern for introBackgroundDrawable: after its first run ends, it loads the presenter's
     * box image resource, loops it, and then removes this listener.
     */
    private final Animator.AnimatorListener introBackgroundListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            LottieComposition.Factory.fromAssetFileName(getContext(), mPresenter.getBoxImageResource(), this::onCompositionLoaded);
        }

        private void onCompositionLoaded(LottieComposition composition) {
            introBackgroundDrawable.setComposition(composition);
            introBackgroundDrawable.playAnimation();
            introBackgroundDrawable.loop(true);
            introBackgroundDrawable.removeAnimatorListener(this);
        }
    };

    /**
     * Runs once both intro compositions are ready; both drawables start 450 ms later. getView must
     * be non-null at this point.
     */
    private void scheduleIntroAnimation() {
        // Add a short pause before starting the intro animation.
        getView().postDelayed(this::playIntroAnimations, INTRO_DELAY_MILLIS);
    }

    /**
     * Builds fresh open drawables on every call, replacing earlier ones. Special boxes load two
     * compositions: the open background into mMysteryBoxBackground2 and the accent into
     * mMysteryBoxForeground2. Other boxes load only the accent into openForegroundDrawable.
     */
    private List<Observable> createOpenObservables() {
        openDrawable = new LottieDrawable();
        openForegroundDrawable = new LottieDrawable();

        List<Observable> openAnimationObservables = new ArrayList<>();
        if (mPresenter.isBoxSpecial()) {
            openAnimationObservables = createAnimationObservables(openDrawable, openForegroundDrawable, BOX_ANIMATION_OPEN_BACKGROUND, mPresenter.getBoxAccent(), mMysteryBoxBackground2, mMysteryBoxForeground2);
        } else {
            openAnimationObservables.add(createAnimationObservable(mPresenter.getBoxAccent(), mMysteryBoxForeground2, openForegroundDrawable));
        }

        return openAnimationObservables;
    }

    /**
     * Pairs two loads into a list: animation1File goes to backgroundDrawable shown in
     * backgroundView, and animation2File goes to foreground1Drawable shown in
     * foreground1AnimationView.
     */
    private List<Observable> createAnimationObservables(LottieDrawable backgroundDrawable, LottieDrawable foreground1Drawable,
                                                          String animation1File, String animation2File, LottieAnimationView backgroundView, LottieAnimationView foreground1AnimationView) {
        Observable<?> animation1Observable = createAnimationObservable(animation1File, backgroundView, backgroundDrawable);
        Observable<?> animation2Observable = createAnimationObservable(animation2File, foreground1AnimationView, foreground1Drawable);

        List<Observable> animationObservables = new ArrayList<>();
        animationObservables.add(animation1Observable);
        animationObservables.add(animation2Observable);

        return animationObservables;
    }

    private Observable<?> createAnimationObservable(String fileName, LottieAnimationView targetView, LottieDrawable lottieDrawable) {
        // Cold Observable: the asset load starts only when it is subscribed, it emits no items and
        // it only completes, so each subscription starts its own load.
        return Observable.create(subscriber -> loadAnimationAsync(fileName, lottieDrawable, targetView, subscriber));
    }

    private void loadAnimationAsync(String fileName, LottieDrawable lottieDrawable, LottieAnimationView targetView, Subscriber subscriber) {
        LottieComposition.Factory.fromAssetFileName(getContext(), fileName, composition ->
                applyComposition(lottieDrawable, targetView, subscriber, composition)
        );
    }

    /**
     * The composition is set and the drawable is attached to its view before onCompleted, so
     * whatever waits on the group finds every drawable ready.
     */
    private static void applyComposition(LottieDrawable lottieDrawable, LottieAnimationView targetView, Subscriber subscriber, LottieComposition composition) {
        lottieDrawable.setComposition(composition);
        targetView.setImageDrawable(lottieDrawable);
        subscriber.onCompleted();
    }

    /**
     * Completes only after every observable in the list completes: flatMap merges them, toList
     * waits for the merged stream to end, and toCompletable drops the list. An empty list
     * completes at once, and an error from any member becomes the Completable's error.
     */
    private static Completable waitForAll(List<Observable> observables) {
        return Observable.from(observables)
                .flatMap(MysteryBoxFragment::observeOnComputation)
                .toList()
                .toCompletable();
    }

    /**
     * Moves each member's completion onto the computation scheduler; callers switch back with
     * observeOn(mainThread) before they touch views.
     */
    private static Observable observeOnComputation(Observable obs) {
        return obs.observeOn(Schedulers.computation());
    }

    /**
     * Starts both intro drawables together, then tells the presenter the intro has begun.
     */
    private void playIntroAnimations() {
        introDrawable.playAnimation();
        introBackgroundDrawable.playAnimation();

        if (mPresenter != null) {
            mPresenter.onIntroAnimationStart();
        }
    }

    @Override
    public void playOpenAnimation(List<MysteryBoxRewardViewModel> rewards) {
        // Open path: rewards are trimmed to the slot count, the description fades and the spinner
        // hides at once. startOpenSequence then runs on the main thread only after the open
        // compositions have loaded; on a load error, the error is logged and nothing plays.
        List<MysteryBoxRewardViewModel> limitedRewardsList = limitViewModels(rewards);

        fadeOutDescription();
        hideLoadingSpinner();
        waitForAll(createOpenObservables())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> startOpenSequence(limitedRewardsList), e -> logOpenError(e));
    }

    private void startOpenSequence(List<MysteryBoxRewardViewModel> rewards) {
        // The intro views are stopped and removed from layout so that only the open views remain
        // visible.
        mMysteryBoxForeground.cancelAnimation();
        mMysteryBoxBackground.cancelAnimation();

        mMysteryBoxForeground.setVisibility(View.GONE);
        mMysteryBoxBackground.setVisibility(View.GONE);

        // For ordinary boxes, the accent foreground fades out over 300 ms after its open animation
        // ends.
        if (!mPresenter.isBoxSpecial()) {
            openForegroundDrawable.addAnimatorListener(new W2AnimationUtils.SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    W2AnimationUtils.fadeOutView(getContext(), mMysteryBoxForeground2, BACKING_FOREGROUND_FADEOUT_TIME_MILLIS, 0);
                }
            });
        }

        if (mPresenter != null) {
            mPresenter.onOpenAnimationStart();
        }

        openDrawable.playAnimation();
        openForegroundDrawable.playAnimation();

        // Rewards are laid out first because showDooberAndInventory and the later fly-ups read
        // rewardViewsByData, which this call fills.
        animateRewardsPoppingOut(rewards);
        showDooberAndInventory();
        animateTitle();
        animateTitleUp(rewards.size());
        adjustCloseButtonMargin(rewards.size());

        fadeInAndShow(mCloseButton);
    }

    private void logOpenError(Throwable e) {
        exceptionLogger.caughtException(e);
    }

    @Override
    public void playRewardsPoppingOutDirectly(List<MysteryBoxRewardViewModel> rewards) {
        // Direct path with no box animation: it uses the same reveal steps as startOpenSequence,
        // but it does not fade in the close button. For daily login bonuses it shows the
        // watch-to-earn buttons when the manager allows them.
        List<MysteryBoxRewardViewModel> limitedRewardsList = limitViewModels(rewards);

        hideLoadingSpinner();

        fadeOutDescription();

        animateRewardsPoppingOut(limitedRewardsList);
        showDooberAndInventory();
        animateTitle();
        animateTitleUp(limitedRewardsList.size());
        adjustCloseButtonMargin(limitedRewardsList.size());

        if (shouldShowWatchToEarn() && isDailyLoginBonus) {
            fadeInAndShow(mWatchToEarnButtonLayout);
        }
    }

    /**
     * Keeps at most one view model per slot, in order. With six slots and eight rewards, the first
     * six are kept; a list that already fits is returned as the same object.
     */
    public List<MysteryBoxRewardViewModel> limitViewModels(List<MysteryBoxRewardViewModel> viewModels) {
        if (viewModels.size() > mRewardViews.length) {
            List<MysteryBoxRewardViewModel> limitedRewardsList = new ArrayList<>();
            for (int i = 0; i < mRewardViews.length; i++) {
                limitedRewardsList.add(viewModels.get(i));
            }

            return limitedRewardsList;
        }

        return viewModels;
    }

    @Override
    public void showErrorDialog() {
        // Daily login bonuses get their own error strings; every other flow gets the generic
        // mystery box error.
        if (!isDailyLoginBonus) {
            showConfirmationDialog(R.string.mystery_box_dialog_error_title, R.string.mystery_box_dialog_error_body);
        } else {
            showConfirmationDialog(R.string.dlb_error, R.string.dlb_error_description);
        }
    }

    @Override
    public void showNoConnectionDialog() {
        // Bundle celebrations get the network-required message first; otherwise the choice is the
        // same as in showErrorDialog.
        if (isBundleCelebration) {
            showConfirmationDialog(R.string.no_connection, R.string.network_required_to_access);
        } else if (!isDailyLoginBonus){
            showConfirmationDialog(R.string.mystery_box_dialog_error_title, R.string.mystery_box_dialog_error_body);
        } else {
            showConfirmationDialog(R.string.dlb_error, R.string.dlb_error_description);
        }
    }

    private void showConfirmationDialog(@StringRes int title, @StringRes int subtitle) {
        // Without a navigator the screen closes directly; otherwise the dialog's callback also
        // ends in dismissFlow, whatever value it passes.
        if (confirmationDialogNavigator == null) {
            dismissFlow();
            return;
        }

        String dialogTitle = getActivity().getString(title);
        String dialogMessage = getActivity().getString(subtitle);
        confirmationDialogNavigator.execute(ConfirmationDialogNavigator.Data.builder()
                .setTitle(dialogTitle)
                .setSubtitle(dialogMessage)
                .setCallback(ok -> onDialogConfirmed(ok))
                .build());
    }

    private void onDialogConfirmed(Object ok) {
        dismissFlow();
    }

    private void fadeOutDescription() {
        W2AnimationUtils.fadeOutView(getContext(), mDescription, DESCRIPTION_FADE_OUT_ANIMATION_TIME_MILLIS, 0);
    }

    private void animateTitle() {
        // On screens whose density string is exactly "hdpi", the title fades out over 50 ms
        // instead of changing to the opened text.
        if (UIUtils.getScreenDensityString(getContext()).equals("hdpi")) {
            W2AnimationUtils.fadeOutView(getContext(), mTitle, 50, 0);
            return;
        }
        W2AnimationUtils.replaceTextWithFade(getContext(), mTitle, TITLE_ANIMATION_TIME_MILLIS, R.string.mystery_box_reward_screen_title_after_opened);
    }

    private void showDooberAndInventory() {
        // The event progress bar appears only if a doober reward was mapped to a slot and the
        // presenter reports an active challenge. Its banner and icon images load asynchronously
        // and are applied whenever each URL finishes.
        if ((rewardViewsByData.get(MysteryBoxRewardDisplayData.MYSTERY_BOX_DOOBER) != null)) {
            ScoreEventChallengeController scoreEventChallengeController = mPresenter.getActiveChallenge();
            if (scoreEventChallengeController != null) {
                imageLoaderManager.loadImageFromURL(scoreEventChallengeController.getWidgetBannerImageUrl(), new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        mDooberEventProgressBar.setBackground(loadedImage);
                    }
                });

                imageLoaderManager.loadImageFromURL(scoreEventChallengeController.getDooberImageUrl(), new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        mDooberEventProgressBar.setIconImage(loadedImage);
                    }
                });
                mDooberEventProgressBar.setTitle(scoreEventChallengeController.getEventProgressBannerTitle());
                mDooberEventProgressBar.setProgressData(mPresenter.getEventProgressBarViewData());
                mDooberEventProgressBar.setVisibility(View.VISIBLE);
            }
        }

        // The inventory bar is shown and animated in whether or not the event bar appeared.
        mInventoryBar.setVisibility(View.VISIBLE);
        mInventoryBar.animateIn(200);
    }

    /**
     * Target top is minY − padding − title height, clamped at 0, minus the title's current y. With
     * minY 600, padding 40 and height 60, the target is 500; if the title sits at y 300, it
     * animates to translationY 200.
     */
    private void animateTitleUp(int itemsCount) {
        // Move the title up so it sits above the topmost reward
        float minY = getMinRewardY(itemsCount);
        float yDiff;

        int height = mTitle.getHeight();
        // Fewer than three rewards fill a single row in getRewardY, so the one-row spacing
        // applies.
        float padding = itemsCount < 3 ? Words2UXMetrics.titleSpacingOneRow : Words2UXMetrics.titleSpacingMultiRow;
        yDiff = (minY - padding - height);
        if (yDiff < 0) {
            yDiff = 0;
        }
        yDiff -= mTitle.getY();
        ObjectAnimator yAnim = ObjectAnimator.ofFloat(mTitle, "translationY", yDiff);
        yAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        yAnim.setDuration(REWARD_ANIMATION_TIME_MILLIS);
        yAnim.start();
    }

    /**
     * Returns the smallest y among the first itemsCount slots. It starts from slot 0, so a count
     * of zero returns slot 0's y.
     */
    private float getMinRewardY(int itemsCount) {
        float yPos = mRewardViews[0].getY();
        for (int i = 0; i < itemsCount; i++) {
            float rewardY = mRewardViews[i].getY();
            if (rewardY < yPos) {
                yPos = rewardY;
            }
        }

        return yPos;
    }

    private void adjustCloseButtonMargin(int itemsCount) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mCloseButton.getLayoutParams();
        // One to four rewards use the one-row bottom margin; five or six use the two-row margin.
        if (itemsCount < 5) {
            layoutParams.bottomMargin = Words2UXMetrics.buttonSpacingOneRow;
        } else {
            layoutParams.bottomMargin = Words2UXMetrics.buttonSpacingTwoRow;
        }

        mCloseButton.setLayoutParams(layoutParams);
    }

    @Override
    public void animateRewardsPoppingOut(com.meldelix.words2.economy.domain.Package pack) {
        // Package path: each product becomes a view model before the shared reveal runs.
        List<MysteryBoxRewardViewModel> tempRewardViewModelList = new ArrayList<>();
        for (Product product : pack.products()) {
            // fromKey resolves the product identifier. A name resource of -1 means the product has
            // no display entry, and such products are dropped, as are those with a quantity of
            // zero or less.
            int name = MysteryBoxRewardDisplayData.fromKey(product.productIdentifier()).getNameAndQuantityStringResource();
            int quantity = product.quantity();
            // Temporary no-ads grants are converted with DateUtils.convertSecondsToDays before the
            // quantity check and display.
            if (product.productIdentifier().equals(InventoryItemType.NO_ADS_TEMP.getKey())) {
                quantity = DateUtils.convertSecondsToDays(quantity);
            }

            int resourceId = MysteryBoxRewardDisplayData.fromKey(product.productIdentifier()).getIconResource();

            if (name != -1 && quantity > 0) {
                tempRewardViewModelList.add(MysteryBoxRewardViewModel.builder()
                        .imageResId(resourceId)
                        .descriptionResId(name)
                        .quantity(quantity)
                        .build());
            }
        }

        List<MysteryBoxRewardViewModel> limitedRewardsList = limitViewModels(tempRewardViewModelList);

        // Every box animation view and the instruction are hidden. The open compositions are still
        // loaded and awaited before the rewards appear, although none of them is played on this
        // path.
        mInstruction.setVisibility(View.GONE);
        mMysteryBoxBackground.setVisibility(View.GONE);
        mMysteryBoxForeground.setVisibility(View.GONE);
        mMysteryBoxBackground2.setVisibility(View.GONE);
        mMysteryBoxForeground2.setVisibility(View.GONE);
        hideLoadingSpinner();

        waitForAll(createOpenObservables())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> playRewardsAfterIntro(limitedRewardsList), e -> logRewardError(e));
    }

    private void playRewardsAfterIntro(List<MysteryBoxRewardViewModel> limitedRewardsList) {
        // Rewards are laid out before showDooberAndInventory, so rewardViewsByData is filled when
        // that method reads it.
        animateRewardsPoppingOut(limitedRewardsList);

        mPresenter.onOpenAnimationStart();

        showDooberAndInventory();
        animateTitle();
        animateTitleUp(limitedRewardsList.size());
        adjustCloseButtonMargin(limitedRewardsList.size());

        fadeInAndShow(mCloseButton);
    }

    private void logRewardError(Throwable e) {
        exceptionLogger.caughtException(e);
    }

    public void animateRewardsPoppingOut(List<MysteryBoxRewardViewModel> rewardList) {
        int[] loc = new int[2];
        // The screen position of the box background is the point every reward slides out from.
        mMysteryBoxBackground.getLocationOnScreen(loc);

        int itemCount = rewardList.size();

        // find out if the rewards contain a doober
        boolean hasDoober = false;
        // A doober is detected by matching description resources against the doober entry's name
        // resource. It moves every slot's vertical center by the reward container offset
        // dimension.
        for (int i = 0; i < rewardList.size(); i++) {
            if (rewardList.get(i).descriptionResId() == MysteryBoxRewardDisplayData.MYSTERY_BOX_DOOBER.getNameAndQuantityStringResource()) {
                hasDoober = true;
                break;
            }
        }

        for (int i = 0; i < itemCount; i++) {
            final int index = i;
            final MysteryBoxRewardView rewardView = mRewardViews[index];
            MysteryBoxRewardViewModel rewardViewModel = rewardList.get(index);

            // Rewards that resolve to INVALID are still shown but are not recorded, so they never
            // fly up.
            MysteryBoxRewardDisplayData rewardDisplayData = MysteryBoxRewardDisplayData.fromNameAndQuantityStringResource(rewardViewModel.descriptionResId());
            if (rewardDisplayData != MysteryBoxRewardDisplayData.INVALID) {
                rewardViewsByData.put(rewardDisplayData, rewardView);
            }

            // A reward with a bitmap URL gets its image asynchronously, whenever the load
            // completes; otherwise its resource image is set at once.
            if (rewardViewModel.bitmapUrl() != null) {
                imageLoaderManager.loadImageFromURL(rewardViewModel.bitmapUrl(), new W2ImageLoadingListener() {
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        rewardView.setImage(loadedImage);
                    }
                });
            } else {
                rewardView.setImage(rewardViewModel.imageResId());
            }
            rewardView.setText(rewardViewModel.quantity(), rewardViewModel.descriptionResId(), rewardViewModel.displayName());
            rewardView.setVisibility(View.VISIBLE);

            // Start point is the box center minus half the reward's size, using integer halves of
            // measured sizes. With loc[0] 100, box width 400 and reward width 120: 100 + 200 − 60
            // = 240.
            float startXPos = loc[0] + mMysteryBoxBackground.getMeasuredWidth() / 2 - rewardView.getMeasuredWidth() / 2;
            float startYPos = loc[1] + mMysteryBoxBackground.getMeasuredHeight() / 2 - rewardView.getMeasuredHeight() / 2;

            float endXPos = getRewardX(itemCount, index);
            float endYPos = getRewardY(itemCount, index, hasDoober);

            // Each view is placed in its final slot first. The TranslateAnimation then runs from
            // the offset to the box back to zero, so the slide ends where the view already sits;
            // with start 240 and end 300, it runs from −60 to 0.
            rewardView.setX(endXPos);
            rewardView.setY(endYPos);

            TranslateAnimation anim = new TranslateAnimation(Animation.ABSOLUTE, startXPos - endXPos,
                    Animation.ABSOLUTE, 0, Animation.ABSOLUTE, startYPos - endYPos,
                    Animation.ABSOLUTE, 0);

            anim.setDuration(REWARD_ANIMATION_TIME_MILLIS);
            anim.setInterpolator(new LinearInterpolator());
            // The start offset delays the slide, and the view's own startAnimations is posted with
            // the same delay so both begin together.
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(anim);
            long delay = REWARD_ANIMATION_DELAY_MILLIS + TIME_BETWEEN_REWARD_ANIMATIONS_MILLIS * index;
            animationSet.setStartOffset(delay);

            rewardView.startAnimation(animationSet);
            rewardView.postDelayed(rewardView::startAnimations, delay);
        }

        // Time between last animation start time and the last fly up plus the views animation time
        long flyUpDelay = REWARD_ANIMATION_DELAY_MILLIS + TIME_BETWEEN_REWARD_ANIMATIONS_MILLIS * (Math.max(itemCount - 1, 0)) + REWARD_ANIMATION_TIME_MILLIS;

        View view = getView();
        if (view != null) {
            view.postDelayed(this::flyUpRewards, flyUpDelay);
        }
    }

    /**
     * X of the slot's left edge around mCenter. One item is centered. With two, index 0 ends
     * rewardMargin/2 left of center and index 1 starts rewardMargin/2 right of it: with center
     * 500, margin 20 and width 120, these give 370 and 510.
     */
    private float getRewardX(int itemCount, int index) {
        int itemWidth = mRewardViews[index].getWidth();
        float xPos = mCenter.getX();

        if (itemCount == 1) {
            return xPos - itemWidth / 2;
        } else if (itemCount == 2) {
            if (index == 0) {
                xPos -= rewardMargin / 2;
                return xPos - itemWidth;
            }
            else {
                xPos += rewardMargin / 2;
            }
        } else if (itemCount == 3) {
            // Three items put the first two in a pair row and center the third; four and six use
            // pair columns by index % 2; five lay out like four and center index 4.
            if (index == 0 || index == 1) {
                xPos = getRewardX(2, index);
            } else {
                xPos = getRewardX(1, index);
            }
        } else if (itemCount == 4) {
            xPos = getRewardX(2, index % 2);
        } else if (itemCount == 5) {
            if (index == 4) {
                xPos = getRewardX(1, index);
            } else {
                xPos = getRewardX(4, index);
            }
        } else if (itemCount == 6) {
            xPos = getRewardX(2, index % 2);
        }

        return xPos;
    }

    /**
     * Y of the slot's top edge around mCenter's y, shifted when there is a doober. One or two
     * items form a single centered row, three or four form two rows split by rewardMargin, and
     * five or six form three rows.
     */
    private float getRewardY(int itemCount, int index, boolean hasDoober) {
        int itemHeight = mRewardViews[index].getHeight();
        float yPos = hasDoober ? mCenter.getY() + getResources().getDimension(R.dimen.mystery_box_reward_container_offset_top) : mCenter.getY();

        if (itemCount == 1 || itemCount == 2) {
            return yPos - itemHeight / 2;
        } else if (itemCount == 3 || itemCount == 4) {
            if (index < 2) {
                yPos -= itemHeight + rewardMargin / 2;
            } else {
                yPos += rewardMargin / 2;
            }
        } else if (itemCount == 5 || itemCount == 6) {
            if (index < 2) {
                // With center 800, height 100 and margin 20, five items give y 630 for the top
                // row, 750 for the middle and 870 for the bottom, which leaves a 20-pixel gap
                // between rows.
                yPos -= itemHeight / 2 + itemHeight + rewardMargin;
            } else if (index < 4) {
                yPos = getRewardY(1, index, hasDoober);
            } else {
                yPos += itemHeight / 2 + rewardMargin;
            }
        }

        return yPos;
    }

    /**
     * Each pass over the mapped reward count advances a cursor through the inventory display order
     * until it schedules a reward that has a slot. With slots for A, B and COIN and the order [A,
     * X, B], A flies at 0 ms and B at 300 ms, and the third pass finds the order exhausted.
     */
    private void flyUpRewards() {
        int flyUpToInventoryCount = 0;
        List<MysteryBoxRewardDisplayData> dataList = InventoryBarView.getPowerUpDisplayOrder();
        for (int i = 0; i < rewardViewsByData.size(); i++) {
            long delay = i * TIME_BETWEEN_INDIVIDUAL_REWARD_FLY_UPS_MILLIS;
            boolean flyUpAnimationSuccess = false;

            while (!flyUpAnimationSuccess && flyUpToInventoryCount < dataList.size()) {
                flyUpAnimationSuccess = scheduleFlyUp(dataList.get(flyUpToInventoryCount), delay);
                flyUpToInventoryCount++;
            }
        }

        // Only one coin kind flies up, picked in this order: daily login bonus coin, mystery box
        // coin, then plain coin. It waits (n − 1) × 300 ms, where n is the number of mapped
        // rewards.
        if (rewardViewsByData.containsKey(MysteryBoxRewardDisplayData.DAILY_LOGIN_BONUS_COIN)) {
            scheduleFlyUp(MysteryBoxRewardDisplayData.DAILY_LOGIN_BONUS_COIN, (rewardViewsByData.size() - 1) * TIME_BETWEEN_INDIVIDUAL_REWARD_FLY_UPS_MILLIS);
        } else if (rewardViewsByData.containsKey(MysteryBoxRewardDisplayData.MYSTERY_BOX_COIN)) {
            scheduleFlyUp(MysteryBoxRewardDisplayData.MYSTERY_BOX_COIN, (rewardViewsByData.size() - 1) * TIME_BETWEEN_INDIVIDUAL_REWARD_FLY_UPS_MILLIS);
        } else if (rewardViewsByData.containsKey(MysteryBoxRewardDisplayData.COIN)) {
            scheduleFlyUp(MysteryBoxRewardDisplayData.COIN, (rewardViewsByData.size() - 1) * TIME_BETWEEN_INDIVIDUAL_REWARD_FLY_UPS_MILLIS);
        }

        // With four mapped rewards, the doober waits 5 × 300 = 1500 ms.
        if (rewardViewsByData.containsKey(MysteryBoxRewardDisplayData.MYSTERY_BOX_DOOBER)) {
            // Add 1 so the doober flies up last.
            scheduleFlyUp(MysteryBoxRewardDisplayData.MYSTERY_BOX_DOOBER, (rewardViewsByData.size() + 1) * TIME_BETWEEN_INDIVIDUAL_REWARD_FLY_UPS_MILLIS);
        }
    }

    /**
     * Returns true only when the display data has a slot; flyUpRewards relies on this to decide
     * whether to keep searching the order. The timer's subscription is registered and delivers on
     * the main thread.
     */
    private boolean scheduleFlyUp(MysteryBoxRewardDisplayData rewardDisplayData, long delay) {
        final MysteryBoxRewardView rewardView = rewardViewsByData.get(rewardDisplayData);
        if (rewardView != null) {
            registerSubscription(Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((l) -> launchFlyUp(rewardDisplayData, rewardView, l)));

            return true;
        } else {
            return false;
        }
    }

    private void launchFlyUp(MysteryBoxRewardDisplayData rewardDisplayData, MysteryBoxRewardView rewardView, Long time) {
        // Ad-free rewards never fly; the check compares name resources rather than the display
        // data itself.
        if (rewardDisplayData.getNameAndQuantityStringResource() != MysteryBoxRewardDisplayData.ADS_FREE.getNameAndQuantityStringResource()) {
            // The start rectangle is the reward's icon, converted from the slot's coordinates by
            // adding the slot position.
            float startXPos = rewardView.getX() + rewardView.getIconX();
            float startYPos = rewardView.getY() + rewardView.getIconY();
            float startWidth = rewardView.getIconWidth();
            float startHeight = rewardView.getIconHeight();

            float endWidth;
            float endHeight;
            float endXPos;
            float endYPos;

            // The doober flies to the event bar's icon at its screen location. Other rewards fly
            // to their inventory icon, which is treated as square, using the icon height for both
            // sides.
            if (rewardDisplayData == MysteryBoxRewardDisplayData.MYSTERY_BOX_DOOBER) {
                ImageView dooberIconImage = mDooberEventProgressBar.getIconImage();
                endWidth = dooberIconImage.getWidth();
                endHeight = dooberIconImage.getHeight();

                int[] dooberIrs = new int[2];
                UIUtils.getLocationOnScreen(dooberIconImage, dooberIrs);
                endXPos = dooberIrs[0];
                endYPos = dooberIrs[1];
            } else {
                endWidth = mInventoryBar.getIconHeight(rewardDisplayData);
                endHeight = endWidth;
                endXPos = mInventoryBar.getX() + mInventoryBar.getIconX(rewardDisplayData);
                endYPos = mInventoryBar.getY() + mInventoryBar.getIconY(rewardDisplayData);
            }

            // Each fly-up gets its own full-size overlay view in the backing container, and
            // startFlyUp runs 50 ms after that view is added.
            FlyUpAnimationView flyUpAnimationView = new FlyUpAnimationView(getContext());
            mMysteryBoxBackingContainer.addView(flyUpAnimationView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            float finalEndWidth = endWidth;
            float finalEndHeight = endHeight;
            float finalEndXPos = endXPos;
            float finalEndYPos = endYPos;
            flyUpAnimationView.postDelayed(() -> startFlyUp(rewardView, flyUpAnimationView, rewardDisplayData, startXPos, startYPos, startWidth, startHeight, finalEndWidth, finalEndHeight, finalEndXPos, finalEndYPos), 50);
        }
    }

    private void startFlyUp(MysteryBoxRewardView rewardView, FlyUpAnimationView flyUpAnimationView, MysteryBoxRewardDisplayData rewardDisplayData, float startXPos, float startYPos, float startWidth, float startHeight, float endWidth, float endHeight, float endXPos, float endYPos) {
        // A drawable already on the reward view, such as a URL-loaded bitmap, is preferred;
        // otherwise the display data's icon resource is used.
        if (rewardView.getImageDrawable() != null) {
            flyUpAnimationView.setImage(rewardView.getImageDrawable());
        } else {
            flyUpAnimationView.setImage(rewardDisplayData.getIconResource());
        }

        flyUpAnimationView.playFlyUpAnimation(startXPos, startYPos, startWidth, startHeight, endWidth, endHeight, endXPos, endYPos,
                new FlyUpAnimationView.SimpleCallback() {
                    @Override
                    public void onFirstFlyup() {
                        // The inventory count changes when the first flight finishes, not when the
                        // reward appears.
                        mInventoryBar.updateQuantity(rewardDisplayData);

                        if (rewardDisplayData == MysteryBoxRewardDisplayData.MYSTERY_BOX_DOOBER && mPresenter != null) {
                            ScoreEventChallengeController activeChallenge = mPresenter.getActiveChallenge();
                            if (activeChallenge == null) {
                                return;
                            }

                            // A score-to-win of zero or less returns early, so the progress
                            // division never uses such a divisor.
                            if (activeChallenge.getWinCondition().getScoreToWin() <= 0) {
                                return;
                            }

                            W3EventProgressBarViewData eventProgressBarViewData = mPresenter.getEventProgressBarViewData();
                            // The reward's share of the win score is subtracted from the
                            // presenter's progress: with progress 0.6, a quantity of 50 and a
                            // score to win of 500, this gives 0.6 − 0.1 = 0.5.
                            float newProgress = eventProgressBarViewData.progress() - rewardView.getQuantity() / (float) activeChallenge.getWinCondition().getScoreToWin();
                            mDooberEventProgressBar.updateProgressData(eventProgressBarViewData, newProgress);
                        }
                    }
                });
    }

    private void fadeInAndShow(View view) {
        // The view is made visible before its fade-in, which runs with the arguments 300 and 500.
        view.setVisibility(View.VISIBLE);
        W2AnimationUtils.fadeInView(getContext(), view, 300, 500);
    }

    @Override
    public void startAutoDismissTimer() {
        // The timer starts only when no watch-to-earn offer is shown, so the offer stays up until
        // the user acts; onDestroy removes a pending run.
        if (!shouldShowWatchToEarn()) {
            handler.postDelayed(autoDismissRunnable, AUTO_DISMISS_DELAY_MS);
        }
    }

    private boolean shouldShowWatchToEarn() {
        // True only for daily login bonuses whose manager allows watch-to-earn at the daily bonus
        // location.
        return isDailyLoginBonus && watchToEarnManager.canShowWatchToEarn(WatchToEarnSurfacingLocation.DAILY_BONUS);
    }

    @Override
    public void startIntroAnimation() {
        // Text views fade in on a schedule: the title and subtitle at 50 ms, and the description
        // and instruction at 350 ms once the title has faded in.
        W2AnimationUtils.fadeInView(getContext(), mMysteryBoxBackingContainer, MYSTERY_BAKCING_FADEIN_TIME_MILLIS, 0);
        W2AnimationUtils.fadeInView(getContext(), mTitle, TITLE_FADEIN_TIME_MILLIS, TITLE_DELAY_MILLIS);
        W2AnimationUtils.fadeInView(getContext(), mSubTitle, TITLE_FADEIN_TIME_MILLIS, SUBTITLE_DELAY_MILLIS);
        W2AnimationUtils.fadeInView(getContext(), mDescription, DESCRIPTION_FADEIN_TIME_MILLIS, DESCRIPTION_DELAY_MILLIS);
        W2AnimationUtils.fadeInView(getContext(), mInstruction, DESCRIPTION_FADEIN_TIME_MILLIS, DESCRIPTION_DELAY_MILLIS);

        introDrawable = new LottieDrawable();
        introBackgroundDrawable = new LottieDrawable();

        // Special boxes use the shared start asset; others use the presenter's box description
        // file, while the other view always gets the presenter's box title file.
        String introAnimationFile = mPresenter.isBoxSpecial() ? BOX_ANIMATION_START : mPresenter.getBoxDescription();
        List<Observable> introAnimation = createAnimationObservables(introDrawable, introBackgroundDrawable, introAnimationFile, mPresenter.getBoxTitle(), mMysteryBoxBackground, mMysteryBoxForeground);

        // Listeners are attached before the loads complete, so the end of each first run is caught
        // and its looping composition can follow.
        introDrawable.addAnimatorListener(introListener);
        introBackgroundDrawable.addAnimatorListener(introBackgroundListener);

        // When both intro compositions are ready, scheduleIntroAnimation runs on the main thread;
        // a load error goes to the exception logger instead.
        registerSubscription(waitForAll(introAnimation)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::scheduleIntroAnimation, exceptionLogger::caughtException));
    }
}

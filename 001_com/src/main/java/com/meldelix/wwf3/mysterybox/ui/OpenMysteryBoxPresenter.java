/*
 * Drives the screen that opens a mystery box: on first entry it claims the claimable item, turns
 * the granted products into reward view models, and queues animation, special-reward and summary
 * fragments on the hosting activity. The outcome of claiming and queueing is published as one
 * boolean through mRewardsResultRelay, and it is true only when fragments were queued. Meanwhile
 * it plays sounds and a blinking effect driven by RxJava timers held in mSubscriptions. release,
 * reached from onDestroy, runs once to stop timers and sounds and to report flowSuccessful to the
 * end-of-flow use case.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

@AutoFactory
public class OpenMysteryBoxPresenter extends BaseFragmentPresenter<OpenMysteryBoxFragment> {
    /**
     * Starts true and is cleared by onClaimError or markFlowUnsuccessful; updateEndOfFlowListeners
     * reads it during release, so it has to be cleared before release runs for the failure to be
     * reported.
     */
    protected boolean flowSuccessful = true;

    // Dependencies
    AudioManager mAudioManager;

    private MysteryBoxManager mMysteryBoxManager;
    private EconomyManager mEconomyManager;
    private Words2ConnectivityManager mConnectivityManager;
    private PopupManager mPopupManager;
    private Words2UserCenter mUserCenter;
    private InventoryManager mInventoryManager;
    protected ExceptionLogger mExceptionLogger;
    private MysteryBoxFlowFinishedUseCase mFlowFinishedUseCase;
    private ClaimClaimableItemUseCase mClaimClaimableItemUseCase;
    protected MysteryBoxTaxonomyHelper mTaxonomyHelper;

    // Data from intent
    private long mClaimableId;
    private String mPackageId;
    private MysteryBoxType mBoxType;
    private String mTaxonomyClass;
    private String mTaxonomyGenus;
    private String mTitleOverride;
    private String mSubtitleOverride;

    /**
     * Holds the blink timers; in RxJava 1 a CompositeSubscription that has been unsubscribed also
     * unsubscribes anything added to it later, so blinking cannot restart once stopAnimation has
     * run.
     */
    private CompositeSubscription mSubscriptions;
    // Used to track an active grant service call
    private Subscription mClaimSubscription;

    /**
     * Written on the main thread by each blink tick: false on even ticks, true on odd ones.
     */
    boolean blinkOn;
    /**
     * Makes the claim, titles and intro animation happen only on the first onEnterFragment.
     */
    private boolean mFragmentEntered;
    /**
     * Makes release run its cleanup at most once.
     */
    private boolean mCleanedUp;

    /**
     * A BehaviorRelay replays its latest value to new subscribers, so a listener that subscribes
     * through rewardsObservable after the claim has finished still receives the true or false
     * outcome.
     */
    protected BehaviorRelay<Boolean> mRewardsResultRelay;

    private boolean mLoopSoundDisabled;

    /**
     * Held weakly so the presenter does not keep the activity alive; it stays null when the
     * activity was not a FragmentQueueManager at construction, and claimMysteryBox then skips the
     * claim.
     */
    private WeakReference<FragmentQueueManager> mQueueManagerRef;

    /**
     * Implemented by the hosting activity; the presenter calls add once per reward fragment, in
     * the order the fragments should appear.
     */
    public interface FragmentQueueManager {
        void add(RewardFragment rf);
        RewardFragment.FragmentData getFragmentData();
        void showNext();
    }

    OpenMysteryBoxPresenter(@Named("intent_claimable_id") @Provided long claimableId,
                            @Named("intent_package_id") @Provided String packageId,
                            @Provided MysteryBoxType boxType,
                            @Named("intent_taxonomy_class") @Provided String taxonomyClass,
                            @Named("intent_taxonomy_genus") @Provided String taxonomyGenus,
                            @Named("intent_title_override") @Provided String titleOverride,
                            @Named("intent_subtitle_override") @Provided String subtitleOverride,
                            @Provided MysteryBoxManager mysteryBoxManager,
                            @Provided ClaimClaimableItemUseCase claimClaimableItemUseCase,
                            @Provided AudioManager audioManager,
                            @Provided PopupManager popupManager,
                            @Provided ExceptionLogger exceptionLogger,
                            @Provided MysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                            @Provided EconomyManager economyManager,
                            @Provided MysteryBoxTaxonomyHelper taxonomyHelper,
                            @Provided Words2ConnectivityManager connectivityManager,
                            @Provided InventoryManager inventoryManager,
                            @Provided Words2UserCenter userCenter,
                            OpenMysteryBoxFragment fragment) {
        super(fragment);
        mClaimableId = claimableId;
        mPackageId = packageId;
        mBoxType = boxType;
        mTaxonomyClass = taxonomyClass;
        mTaxonomyGenus = taxonomyGenus;
        mTitleOverride = titleOverride;
        mSubtitleOverride = subtitleOverride;
        mMysteryBoxManager = mysteryBoxManager;
        mClaimClaimableItemUseCase = claimClaimableItemUseCase;
        mAudioManager = audioManager;
        mPopupManager = popupManager;
        mExceptionLogger = exceptionLogger;
        mFlowFinishedUseCase = flowFinishedUseCase;
        mEconomyManager = economyManager;
        mTaxonomyHelper = taxonomyHelper;
        mConnectivityManager = connectivityManager;
        mInventoryManager = inventoryManager;
        mUserCenter = userCenter;

        mSubscriptions = new CompositeSubscription();
        mFragmentEntered = false;
        mCleanedUp = false;
        mRewardsResultRelay = BehaviorRelay.create();

        // If our parent Activity is a queue manager, create a WeakReference to it.
        if (getActivity() instanceof FragmentQueueManager) {
            // The activity is checked only here, so the queue manager is fixed for the presenter's
            // whole life and is not looked up again.
            mQueueManagerRef = new WeakReference<>((FragmentQueueManager) getActivity());
        }
    }

    /**
     * Resolves the animation asset path from the given animation type and the box type taken from
     * the intent.
     */
    final String getAnimationName(MysteryBoxUiUtils.AnimationType animationType) {
        return MysteryBoxUiUtils.getAnimationPath(animationType, mBoxType);
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();

        // A later entry, for example after the fragment resumes, skips this one-time setup, so the
        // claim is issued at most once per presenter; audio still resumes on every entry.
        if (!mFragmentEntered) {
            mFragmentEntered = true;
            claimMysteryBox();
            // TextUtils.isEmpty is true for both null and "", so a missing override falls back to
            // the default title resource, and a missing subtitle becomes empty text.
            view.setTitleText(TextUtils.isEmpty(mTitleOverride) ? getActivity().getString(R.string.mystery_box_reward_screen_title) : mTitleOverride);
            view.setSubtitleText(TextUtils.isEmpty(mSubtitleOverride) ? "" : mSubtitleOverride);
            view.playIntroAnimation();
            mMysteryBoxManager.setIsShowingMysteryBoxScreen(true);
        }
        mAudioManager.onResume();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        mAudioManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        release();
    }

    /**
     * Plays the opening sound, schedules the loop sound 100 ms later on the main thread, starts
     * one blink burst and adds a 2500 ms interval that starts a fresh burst each period.
     */
    final void startAnimation() {
        mAudioManager.playSound(10001);
        // Start the loop sound after a small delay.
        registerSubscription(Observable.timer(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::playLoopSound, Actions.empty()));

        mSubscriptions.add(createBlinkSubscription());
        // Every 2.5 seconds, restart blinking
        mSubscriptions.add(Observable.interval(2500, TimeUnit.MILLISECONDS)
                .subscribe(this::restartBlinking, Actions.empty()));
    }

    /**
     * Does nothing while mLoopSoundDisabled is set; the timer's Long value is ignored.
     */
    private void playLoopSound(Long __unused) {
        if (!mLoopSoundDisabled) {
            mAudioManager.loopSound(10000);
        }
    }

    private void restartBlinking(Long __unused) {
        mSubscriptions.add(createBlinkSubscription());
    }

    /**
     * Each burst ticks every 700 ms. Ticks 0, 1, 2 and 3 arrive at about 700, 1400, 2100 and 2800
     * ms and give off, on, off, on, each with its own sound; on tick 3 the subscriber unsubscribes
     * itself, which ends the burst.
     */
    private Subscription createBlinkSubscription() {
        return Observable.interval(700, TimeUnit.MILLISECONDS)
                // Run on computation thread
                .subscribeOn(Schedulers.computation())
                // Observe results on main UI thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Do nothing.
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Timer errors are logged and not rethrown.
                        mExceptionLogger.caughtException(e);
                    }

                    @Override
                    public void onNext(Long l) {
                        if (l % 2 == 0) {
                            blinkOn = false;
                            mAudioManager.playSound(10002);
                        } else {
                            blinkOn = true;
                            mAudioManager.playSound(10003);
                        }

                        // After the fourth tick clean up subscription
                        if (l >= 3) {
                            unsubscribe();
                            mSubscriptions.remove(this);
                        }
                    }
                });
    }

    /**
     * The mCleanedUp guard lets only the first call do any work, whether it comes from onDestroy
     * or from another caller. Sounds and timers stop before the end-of-flow report and the popup
     * dismissal.
     */
    final void release() {
        if (!mCleanedUp) {
            mCleanedUp = true;
            stopAnimation();
            mAudioManager.onResume();
            updateEndOfFlowListeners();
            mPopupManager.popupDismissed();
        }
    }

    //
    //  End lifecycle methods
    //

    protected void updateEndOfFlowListeners() {
        // Clears the showing flag that onEnterFragment set and passes flowSuccessful to the
        // flow-finished use case, ignoring its result and errors.
        mMysteryBoxManager.setIsShowingMysteryBoxScreen(false);
        mFlowFinishedUseCase.execute(flowSuccessful, Actions.empty(), Actions.empty());
    }

    /**
     * Stops the same loop sound id that playLoopSound starts and cancels every timer in
     * mSubscriptions; the composite cannot be reused afterwards.
     */
    void stopAnimation() {
        mAudioManager.stopLoopSound(10000);
        mSubscriptions.unsubscribe();
    }

    //
    //  Claiming and handling the results.
    //

    protected void claimMysteryBox() {
        // Needs both a positive id and a queue manager. For example, an id of 0, or a host
        // activity that is not a FragmentQueueManager, emits false at once without calling the use
        // case.
        if (mClaimableId > 0L && mQueueManagerRef != null) {
            mClaimSubscription = mClaimClaimableItemUseCase.execute(mClaimableId,
                    this::onClaimSuccess,
                    this::onClaimError);
        } else {
            // We could not claim this mystery box, notify the listeners that it has failed.
            mRewardsResultRelay.call(false);
        }
    }

    /**
     * Clears the in-flight claim, sorts the granted products into the three lists, orders them,
     * queues the fragments (which emits the result) and then tells the manager the box was opened.
     */
    private void onClaimSuccess(ClaimableClaimResult claimResult) {
        // Unsubscribe from the claim
        if (mClaimSubscription != null) {
            mClaimSubscription.unsubscribe();
            mClaimSubscription = null;
        }

        List<MysteryBoxRewardViewModel> summaryList = new ArrayList<>();
        List<MysteryBoxRewardViewModel> animationList = new ArrayList<>();
        List<SpecialRewardViewModel> specialRewardsList = new ArrayList<>();

        collectViewModels(claimResult, summaryList, animationList, specialRewardsList);

        // Sort the animation and summary views the same.
        mMysteryBoxManager.sortRewards(summaryList);
        // A regular reward is the same model object in both lists, so sorting both by the same
        // rule keeps the animation and the summary in matching order; special rewards appear only
        // in the summary list.
        mMysteryBoxManager.sortRewards(animationList);

        // Collections.sort is stable, so special rewards with the same display position keep the
        // order of the map's iteration.
        Collections.sort(specialRewardsList, OpenMysteryBoxPresenter::compareSpecialRewards);
        queueFragments(summaryList, animationList, specialRewardsList);
        mMysteryBoxManager.onMysteryBoxOpened(claimResult);
    }

    /**
     * Marks the flow as failed and emits false before the optional inventory refresh, so listeners
     * do not wait on the refresh; the refresh's result and errors are ignored.
     */
    private void onClaimError(Throwable error) {
        // Unsubscribe from the claim
        if (mClaimSubscription != null) {
            mClaimSubscription.unsubscribe();
            mClaimSubscription = null;
        }

        // Log the exception
        mExceptionLogger.caughtException(error);
        flowSuccessful = false;
        // Notify subscribers that we have finished.
        mRewardsResultRelay.call(false);

        // Update inventory if the player is logged in and they have a connection.
        if (mUserCenter.hasLoggedInUser() && mConnectivityManager.isConnected()) {
            // Runs only when a user is logged in and the device is connected, and is subscribed on
            // the executor scheduler.
            mInventoryManager.refreshInventoryItems()
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), Actions.empty());
        }
    }

    /**
     * The queue order is one animation fragment, then one fragment for each special reward in
     * sorted order, then one summary fragment, so two special rewards give four adds. Emits true
     * after queueing, or false when the weak reference was never set or its activity has been
     * collected.
     */
    protected void queueFragments(final List<MysteryBoxRewardViewModel> summaryList,
                                  final List<MysteryBoxRewardViewModel> animationList,
                                  List<SpecialRewardViewModel> specialRewardsList) {
        boolean queueingSuccess = false;
        if (mQueueManagerRef != null) {
            FragmentQueueManager queueManager = mQueueManagerRef.get();
            if (queueManager != null) {
                queueManager.add(RewardFragment.builder().fragment(new RewardsAnimationFragment()).fragmentData(createFragmentData(animationList, null)).build());
                for (SpecialRewardViewModel specialReward : specialRewardsList) {
                    queueManager.add(RewardFragment.builder().fragment(new SpecialRewardFragment()).fragmentData(createFragmentData(null, specialReward)).build());
                }
                queueManager.add(RewardFragment.builder().fragment(new RewardsSummaryFragment()).fragmentData(createFragmentData(summaryList, null)).build());
                queueingSuccess = true;
                mRewardsResultRelay.call(true);
            }
        }
        if (!queueingSuccess) {
            // No queue manager available, so we couldn't queue anything and need to notify listeners.
            mRewardsResultRelay.call(false);
        }
    }

    /**
     * Each queued fragment gets either a reward list or a single special reward, and the other
     * stays null; the daily-login-bonus flag is always false here.
     */
    protected RewardFragment.FragmentData createFragmentData(final List<MysteryBoxRewardViewModel> summaryList,
                                                             final SpecialRewardViewModel specialRewardViewModel) {
        return RewardFragment.FragmentData.builder()
                .mysteryBoxRewardViewModelList(summaryList)
                .specialRewardViewModel(specialRewardViewModel)
                .isDailyLoginBonus(false)
                .build();
    }


    /**
     * Orders rewards by the index of each product's display data in the display-order list, so a
     * type listed earlier comes first.
     */
    private static int compareSpecialRewards(SpecialRewardViewModel first, SpecialRewardViewModel second) {
        return Integer.compare(
                MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder().indexOf(MysteryBoxRewardDisplayData.fromKey(first.productId())),
                MysteryBoxRewardDisplayData.getMysteryBoxDisplayOrder().indexOf(MysteryBoxRewardDisplayData.fromKey(second.productId())));
    }

    /**
     * Method used to collect view models from the claim result
     *
     * @param claimResult        The claim result received from Economy
     * @param summaryList        List containing the mystery box rewards to display in the "summary"
     * @param animationList      List containing the mystery box rewards to display in the "animation" views
     * @param specialRewardsList List containing all special rewards to show
     */
    private void collectViewModels(final ClaimableClaimResult claimResult,
                                   List<MysteryBoxRewardViewModel> summaryList,
                                   List<MysteryBoxRewardViewModel> animationList,
                                   List<SpecialRewardViewModel> specialRewardsList) {
        // One call per granted product: the key is the product id and the value is its quantity.
        for (Map.Entry<String, Integer> entry : claimResult.grantedProducts().entrySet()) {
            createAndAddViewModels(summaryList, animationList, specialRewardsList, entry.getKey(), entry.getValue());
        }
    }

    /**
     * Convert a product id to view models and add them to the appropriate lists of rewards.
     */
    protected void createAndAddViewModels(final List<MysteryBoxRewardViewModel> summaryList,
                                          final List<MysteryBoxRewardViewModel> animationList,
                                          final List<SpecialRewardViewModel> specialRewards,
                                          final String productId,
                                          final int quantity) {

        final MysteryBoxRewardDisplayData displayData = MysteryBoxRewardDisplayData.fromKey(productId);
        final MysteryBoxManager.SpecialRewardHandler specialRewardHandler = mMysteryBoxManager.getSpecialRewardHandler(productId);
        // A product that has a special handler is handled only in this branch; if the handler
        // declines it, the product is dropped and never falls through to the regular path.
        if (specialRewardHandler != null) {
            // An included special reward goes to the special list and to the summary, but never to
            // the animation list.
            if (specialRewardHandler.shouldIncludeRewardInResults()) {
                specialRewards.add(SpecialRewardViewModel.builder()
                        .productId(productId)
                        .progressBarViewDataObservable(specialRewardHandler.getProgressBarViewData())
                        .scoreToWin(specialRewardHandler.getScoreToWin())
                        .bitmapObservable(specialRewardHandler.getImage())
                        .backgroundLottieObservable(specialRewardHandler.getBackgroundLottie())
                        .quantity(quantity)
                        .displayName(specialRewardHandler.getDisplayName(quantity))
                        .description(specialRewardHandler.getDescription())
                        .packageId(mPackageId)
                        .callback(specialRewardHandler.callback())
                        .build());
                summaryList.add(MysteryBoxRewardViewModel.builder()
                        .imageResId(displayData.getIconResource())
                        .bitmapObservable(specialRewardHandler.getImage())
                        .descriptionResId(displayData.getNameAndQuantityStringResource())
                        .displayName(specialRewardHandler.getDisplayName(quantity))
                        .quantity(quantity)
                        .build());
            }
        } else if (mEconomyManager.isProductEnabled(productId) && displayData != MysteryBoxRewardDisplayData.INVALID) {
            // A regular product needs to be enabled and to have known display data; an id that
            // maps to INVALID, for example, adds nothing.
            final MysteryBoxRewardViewModel model = MysteryBoxRewardViewModel.builder()
                    .imageResId(displayData.getIconResource())
                    .descriptionResId(displayData.getNameAndQuantityStringResource())
                    .quantity(quantity)
                    .build();
            // The same model instance goes into both lists.
            animationList.add(model);
            summaryList.add(model);
        }
    }

    final Observable<Boolean> rewardsObservable() {
        return mRewardsResultRelay.asObservable();
    }

    /**
     * Lets callers mark the flow as failed, so a later release reports false.
     */
    final void markFlowUnsuccessful() {
        flowSuccessful = false;
    }

    /**
     * Reports a claim error with the package id and the taxonomy class and genus taken from the
     * intent.
     */
    final void trackClaimError() {
        mTaxonomyHelper.trackRewardsGrantOverlayClaimError(mPackageId, mTaxonomyClass, mTaxonomyGenus);
    }

}

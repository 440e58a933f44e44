/*
 * Drives the mystery box reward screen. On first entry it sets the texts and starts the intro,
 * then plays a timed idle sound pattern until the box is opened. The first tap claims the
 * manager's claimable item through ClaimClaimableItemUseCase. Granted products become reward view
 * models, sorted by MysteryBoxManager and handed to the view's open animation; an empty result, a
 * missing claimable id, a claim failure or a lost connection clears rewardsEnabled and shows a
 * dialog instead. The flow ends once in onFinishFlow, which stops the sounds, reports
 * rewardsEnabled to MysteryBoxFlowFinishedUseCase and notifies PopupManager; onDestroy calls it
 * and drops the connectivity listener added in the constructor.
 */
package com.meldelix.wwf3.mysterybox.ui;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.wwf3.base.audio.AudioManager;
import com.meldelix.wwf3.base.fragmentmvp.BaseFragmentPresenter;
import com.meldelix.words2.claimable.data.ClaimableClaimResult;
import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.ClaimClaimableItemUseCase;
import com.meldelix.words2.economy.domain.EconomyManager;
import com.meldelix.words2.eventchallenge.domain.EventChallengeTaxonomyHelper;
import com.meldelix.words2.eventchallenge.domain.ScoreEventChallengeController;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.eventchallenge.domain.EventCarouselDataUseCase;
import com.meldelix.wwf3.eventchallenge.domain.W3ScoreEventChallengeManager;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxFlowFinishedUseCase;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;

import java.util.ArrayList;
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
public class MysteryBoxPresenter extends BaseFragmentPresenter<MysteryBoxView> implements Words2ConnectivityManager.ConnectionChangedListener {

    /**
     * Period in milliseconds of the interval that starts a fresh burst of alternating idle sounds,
     * so bursts begin at 0, 2500, 5000 ms and so on after the intro starts.
     */
    private static final int DELAY_IDLE_SFX = 2500;
    /**
     * Gap in milliseconds between sounds inside one burst: the first plays 700 ms after the burst
     * starts and the fourth at 2800 ms, so one burst can still be playing when the next begins at
     * 2500 ms.
     */
    private static final int DELAY_MS_BETWEEN_IDLE_SFX = 700;
    /**
     * Tick index at which a burst stops itself; ticks count from 0, so each burst plays four
     * sounds, ticks 0 to 3.
     */
    private static final int MAX_COUNT_IDLE_SFX = 3;

    /**
     * Events passed to trackTaxonomy; the overlay view and click kinds are reported only when
     * MysteryBoxManager has a claimable item, the two error kinds always.
     */
    public enum MysteryBoxTaxonomyType {
        PACKAGE_GRANT_OVERLAY_VIEW,
        PACKAGE_GRANT_OVERLAY_CLICK,
        PACKAGE_GRANT_UNAVAILABLE_ERROR,
        PACKAGE_GRANT_CLAIM_ERROR,
        REWARDS_GRANT_OVERLAY_VIEW,
        REWARDS_GRANT_OVERLAY_CLICK,
    }

    /**
     * Set once the first tap has been handled; it makes onMysteryBoxClicked act only once and
     * keeps the delayed idle loop from starting if the tap comes within its 100 ms delay.
     */
    protected boolean mysteryBoxClicked;
    /**
     * Reported to MysteryBoxFlowFinishedUseCase at the end of the flow; cleared by a disconnect,
     * disableRewards or showErrorDialog, and nothing in this class sets it back to true.
     */
    protected boolean rewardsEnabled = true;
    /**
     * Limits the text setup, intro animation and view tracking in doOnEnterFragment to the first
     * entry, while audio is resumed on every entry.
     */
    protected boolean introStarted = false;
    /**
     * Guard that makes onFinishFlow do its work only on the first call.
     */
    private boolean flowFinished = false;
    /**
     * True when the last alternating idle sound was 10003; false after 10002 or before any has
     * played. onOpenAnimationStart reads it.
     */
    private boolean idleSoundToggle = false;

    protected MysteryBoxManager mysteryBoxManager;
    protected EconomyManager economyManager;
    private W3ScoreEventChallengeManager eventChallengeManager;
    protected ExceptionLogger exceptionLogger;
    protected MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper;
    protected EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper;
    protected ClaimClaimableItemUseCase claimItemUseCase;
    protected MysteryBoxType mysteryBoxType;
    protected MysteryBoxFlowFinishedUseCase flowFinishedUseCase;
    protected AudioManager audioManager;
    private EventCarouselDataUseCase eventCarouselDataUseCase;
    protected Words2ConnectivityManager connectivityManager;
    protected PopupManager popupManager;

    /**
     * Read from MysteryBoxManager at construction and read again on tap, so the claim uses the id
     * current at tap time.
     */
    private long claimableId;

    private String titleOverride;
    private String subtitleOverride;
    private int subtitleCompositeResource;
    private int confirmationButtonTextResource;

    /**
     * Holds the idle sound subscriptions; stopIdleSounds unsubscribes the whole composite, after
     * which RxJava 1 unsubscribes anything added to it at once, so idle sounds cannot be restarted
     * on this presenter.
     */
    private CompositeSubscription subscriptions;

    public MysteryBoxPresenter(@Provided MysteryBoxManager mysteryBoxManager,
                               @Provided ClaimClaimableItemUseCase claimItemUseCase,
                               @Provided EconomyManager economyManager,
                               @Provided W3ScoreEventChallengeManager eventChallengeManager,
                               @Provided ExceptionLogger exceptionLogger,
                               @Provided Words2ConnectivityManager connectivityManager,
                               @Provided MysteryBoxTaxonomyHelper mysteryBoxTaxonomyHelper,
                               @Provided EventChallengeTaxonomyHelper eventChallengeTaxonomyHelper,
                               @Provided MysteryBoxType mysteryBoxType,
                               @Provided MysteryBoxFlowFinishedUseCase flowFinishedUseCase,
                               @Named("confirmation_button_text_override_resource") @Provided int confirmationButtonTextResource,
                               @Named("title_override") @Provided String titleOverride,
                               @Named("subtitle_override") @Provided String subtitleOverride,
                               @Named("subtitle_composite") @Provided int subtitleCompositeResource,
                               @Provided AudioManager audioManager,
                               @Provided PopupManager popupManager,
                               @Provided EventCarouselDataUseCase eventCarouselDataUseCase,
                               MysteryBoxView fragmentView) {
        super(fragmentView);
        this.mysteryBoxManager = mysteryBoxManager;
        this.economyManager = economyManager;
        this.eventChallengeManager = eventChallengeManager;
        this.exceptionLogger = exceptionLogger;
        this.mysteryBoxTaxonomyHelper = mysteryBoxTaxonomyHelper;
        this.eventChallengeTaxonomyHelper = eventChallengeTaxonomyHelper;
        this.claimItemUseCase = claimItemUseCase;
        this.mysteryBoxType = mysteryBoxType;
        this.flowFinishedUseCase = flowFinishedUseCase;
        this.audioManager = audioManager;
        this.eventCarouselDataUseCase = eventCarouselDataUseCase;
        this.connectivityManager = connectivityManager;
        this.popupManager = popupManager;

        // Paired with removeConnectivityListener in onDestroy; from here on a disconnect disables
        // rewards, even before the screen is entered.
        this.connectivityManager.addConnectivityListener(this);

        claimableId = mysteryBoxManager.getClaimableId();
        this.confirmationButtonTextResource = confirmationButtonTextResource;
        this.titleOverride = titleOverride;
        this.subtitleOverride = subtitleOverride;
        this.subtitleCompositeResource = subtitleCompositeResource;

        subscriptions = new CompositeSubscription();
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        doOnEnterFragment();
    }

    protected void doOnEnterFragment() {
        if (!introStarted) {
            introStarted = true;
            setText();

            MysteryBoxPresenter.this.view.startIntroAnimation();
            // Cleared again in updateEndOfFlowListeners when the flow ends.
            mysteryBoxManager.setIsShowingMysteryBoxScreen(true);
            trackTaxonomy(MysteryBoxTaxonomyType.PACKAGE_GRANT_OVERLAY_VIEW);
        }

        // Runs on every entry to balance the onPause in onLeaveFragment.
        audioManager.onResume();
    }

    @Override
    public void onLeaveFragment() {
        super.onLeaveFragment();
        audioManager.onPause();
    }

    /**
     * Starts the idle audio: sound 10001 once, the looped sound after a 100 ms delay, one burst of
     * alternating sounds now and a new burst every DELAY_IDLE_SFX.
     */
    protected void onIntroAnimationStart() {

        audioManager.playSound(10001);
        // start the idle loop only if the user hasn't opened the chest yet
        registerSubscription(Observable
                .timer(100L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::startIdleLoop, Actions.empty()));

        // The first burst starts now; the interval below adds another every 2500 ms until
        // stopIdleSounds unsubscribes the composite.
        subscriptions.add(playAlternatingSounds());
        // Observable.interval without a scheduler ticks on RxJava's computation scheduler; each
        // burst it starts switches to the main thread for playback.
        subscriptions.add(Observable.interval(DELAY_IDLE_SFX, TimeUnit.MILLISECONDS).subscribe(this::scheduleIdleSounds, Actions.empty()));
    }

    /**
     * The timer's tick value is ignored; the loop of sound 10000 starts only if the box has not
     * been tapped yet, and stopIdleSounds stops it.
     */
    private void startIdleLoop(Long l) {
        if (!mysteryBoxClicked) {
            audioManager.loopSound(10000);
        }
    }

    private void scheduleIdleSounds(Long l) {
        // start the alternating idle sounds
        subscriptions.add(playAlternatingSounds());
    }

    /**
     * One burst: ticks 0, 1, 2, 3 arrive every 700 ms and play 10002, 10003, 10002, 10003, leaving
     * idleSoundToggle true; at tick 3 the subscriber unsubscribes itself and asks the composite to
     * drop it.
     */
    private Subscription playAlternatingSounds() {

        return Observable.interval(DELAY_MS_BETWEEN_IDLE_SFX, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Errors are only logged; the burst ends with them.
                        exceptionLogger.caughtException(e);
                    }

                    @Override
                    public void onNext(final Long time) {
                        if (time % 2 == 0) {
                            idleSoundToggle = false;
                            audioManager.playSound(10002);

                        } else {
                            idleSoundToggle = true;
                            audioManager.playSound(10003);
                        }

                        if (time >= MAX_COUNT_IDLE_SFX) {
                            unsubscribe();
                            subscriptions.remove(this);
                        }
                    }
                });
    }

    /**
     * Stops the loop and every pending burst first, so idle sounds do not run over the opening
     * sounds.
     */
    protected void onOpenAnimationStart() {
        stopIdleSounds();

        // play the second idle sound unless it was the last one played
        if (!idleSoundToggle) {
            // With the toggle false (last sound 10002, or no burst sound played yet) 10003 plays
            // first; after a 10003 it is skipped.
            audioManager.playSound(10003);
        }

        // Plays on every open, after the optional 10003.
        audioManager.playSound(10004);
    }

    /**
     * Reconnecting does not restore rewardsEnabled.
     */
    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected() {
        // Rewards stay off for the rest of this flow, so onFinishFlow reports them disabled.
        rewardsEnabled = false;
        if (MysteryBoxPresenter.this.view != null) {
            MysteryBoxPresenter.this.view.showNoConnectionDialog();
        }
    }

    /**
     * Same effect on rewardsEnabled as a disconnect, but shows no dialog.
     */
    final void disableRewards() {
        rewardsEnabled = false;
    }

    protected void setText() {
        // The FALLBACK name is used only when the type is NONE; any other type supplies its own
        // name resource.
        String fallbackName = getActivity().getString(MysteryBoxType.FALLBACK.getNameResId());
        String packageName = fallbackName;
        if (mysteryBoxType != MysteryBoxType.NONE) {
            packageName = getActivity().getString(mysteryBoxType.getNameResId());
        }
        // The package name fills the format argument of the description string.
        MysteryBoxPresenter.this.view.setDescriptionText(getActivity().getString(R.string.mystery_box_reward_screen_description, packageName));

        // A null or empty override falls back to the default title; the subtitle has no default
        // and is blanked instead.
        MysteryBoxPresenter.this.view.setTitleText(TextUtils.isEmpty(titleOverride) ? getActivity().getString(R.string.mystery_box_reward_screen_title) : titleOverride);
        MysteryBoxPresenter.this.view.setSubTitleText(TextUtils.isEmpty(subtitleOverride) ? "" : subtitleOverride);

        // Zero or a negative value means no override, leaving the view's own button text.
        if (confirmationButtonTextResource > 0) {
            MysteryBoxPresenter.this.view.setConfirmationButtonTextResource(confirmationButtonTextResource);
        }
    }

    /**
     * Reads the claimable item and the trigger class and genus on each call; a missing item gives
     * an empty package identifier, so an unavailable error with no item is still reported with an
     * empty identifier while an overlay view with no item is not reported.
     */
    protected void trackTaxonomy(MysteryBoxTaxonomyType type) {
        ClaimableItem claimableItem = mysteryBoxManager.getClaimableItem();
        String packageIdentifier = (claimableItem != null) ? claimableItem.packageIdentifier() : "";
        String triggerClass = mysteryBoxManager.getTaxonomyClass();
        String triggerGenus = mysteryBoxManager.getTaxonomyGenus();

        if (claimableItem != null) {
            switch (type) {
                case PACKAGE_GRANT_OVERLAY_VIEW:
                    trackPackageGrantOverlayView(packageIdentifier, triggerClass, triggerGenus);
                    break;
                case PACKAGE_GRANT_OVERLAY_CLICK:
                    trackPackageGrantOverlayClick(packageIdentifier, triggerClass, triggerGenus);
                    break;
                case REWARDS_GRANT_OVERLAY_VIEW:
                    trackRewardsGrantOverlayView(packageIdentifier, triggerClass, triggerGenus);
                    break;
                case REWARDS_GRANT_OVERLAY_CLICK:
                    trackRewardsGrantOverlayClick(packageIdentifier, triggerClass, triggerGenus);
                    break;
            }
        }

        // The error kinds are reported whether or not an item exists.
        switch (type) {
            case PACKAGE_GRANT_UNAVAILABLE_ERROR:
                trackPackageGrantUnavailableError(packageIdentifier, triggerClass, triggerGenus);
                break;
            case PACKAGE_GRANT_CLAIM_ERROR:
                trackPackageGrantClaimError(packageIdentifier, triggerClass, triggerGenus);
                break;
        }
    }

    /**
     * Each track method here forwards to the MysteryBoxTaxonomyHelper method of the same name;
     * being protected, one event can be overridden in a subclass without touching trackTaxonomy.
     */
    protected void trackPackageGrantOverlayView(String packageIdentifier, String triggerClass, String triggerGenus) {
        mysteryBoxTaxonomyHelper.trackPackageGrantOverlayView(packageIdentifier, triggerClass, triggerGenus);
    }

    protected void trackPackageGrantOverlayClick(String packageIdentifier, String triggerClass, String triggerGenus) {
        mysteryBoxTaxonomyHelper.trackPackageGrantOverlayClick(packageIdentifier, triggerClass, triggerGenus);
    }

    protected void trackPackageGrantUnavailableError(String packageIdentifier, String triggerClass, String triggerGenus) {
        mysteryBoxTaxonomyHelper.trackPackageGrantUnavailableError(packageIdentifier, triggerClass, triggerGenus);
    }

    protected void trackPackageGrantClaimError(String packageIdentifier, String triggerClass, String triggerGenus) {
        mysteryBoxTaxonomyHelper.trackPackageGrantClaimError(packageIdentifier, triggerClass, triggerGenus);
    }

    protected void trackRewardsGrantOverlayView(String packageIdentifier, String triggerClass, String triggerGenus) {
        mysteryBoxTaxonomyHelper.trackRewardsGrantOverlayView(packageIdentifier, triggerClass, triggerGenus);
    }

    protected void trackRewardsGrantOverlayClick(String packageIdentifier, String triggerClass, String triggerGenus) {
        mysteryBoxTaxonomyHelper.trackRewardsGrantOverlayClick(packageIdentifier, triggerClass, triggerGenus);
    }

    /**
     * The flowFinished guard turns repeat calls, such as the one from onDestroy after an explicit
     * finish, into no-ops.
     */
    public void onFinishFlow() {
        if (!flowFinished) {
            flowFinished = true;
            // finally make sure any running Sound special effects are stopped.
            stopIdleSounds();
            // Leaves the audio manager resumed once the idle sounds are stopped.
            audioManager.onResume();

            // Reads rewardsEnabled as it stands now, so any earlier error or disconnect is
            // reported as rewards off.
            updateEndOfFlowListeners();

            // Notify the popup manager that this popup was dismissed.
            popupManager.popupDismissed();
        }
    }

    /**
     * Both use case callbacks are empty, so its outcome is not observed here; the rewards click
     * event is tracked only while rewards are still enabled.
     */
    protected void updateEndOfFlowListeners() {
        mysteryBoxManager.setIsShowingMysteryBoxScreen(false);
        flowFinishedUseCase.execute(rewardsEnabled, Actions.empty(), Actions.empty());
        if (rewardsEnabled) {
            trackTaxonomy(MysteryBoxTaxonomyType.REWARDS_GRANT_OVERLAY_CLICK);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Runs the end-of-flow work even if the screen is destroyed without an explicit finish.
        onFinishFlow();
        // Balances the registration made in the constructor.
        connectivityManager.removeConnectivityListener(this);
    }

    /**
     * Acts on the first tap only: spinner, click tracking, then the claim; later taps are ignored
     * once the flag is set.
     */
    protected void onMysteryBoxClicked() {
        if (!mysteryBoxClicked) {
            showLoadingSpinner();
            onMysteryBoxClickedTaxonomy();
            onMysteryBoxClickedAction();
            mysteryBoxClicked = true;
        }
    }

    /**
     * Stops the looped sound and closes the composite; calling this twice does no harm, and idle
     * sounds cannot start again afterwards.
     */
    protected void stopIdleSounds() {
        audioManager.stopLoopSound(10000);
        subscriptions.unsubscribe();
    }

    protected void onMysteryBoxClickedTaxonomy() {
        trackTaxonomy(MysteryBoxTaxonomyType.PACKAGE_GRANT_OVERLAY_CLICK);
    }

    protected void onMysteryBoxClickedAction() {
        // Re-read so an id set after construction is used; an id of 0 or less counts as no box, so
        // 0 leads to the unavailable error and the error dialog.
        claimableId = mysteryBoxManager.getClaimableId();
        if (claimableId > 0L) {
            // Results go to handleClaimResult and failures to onClaimError; this subscription is
            // registered outside the idle sound composite, so stopIdleSounds leaves it running.
            registerSubscription(claimItemUseCase.execute(claimableId, this::handleClaimResult, this::onClaimError));
        } else {
            trackTaxonomy(MysteryBoxTaxonomyType.PACKAGE_GRANT_UNAVAILABLE_ERROR);
            showErrorDialog();
        }
    }

    protected void showLoadingSpinner() {
        // The view may already be gone, hence the null check.
        if (MysteryBoxPresenter.this.view != null) {
            MysteryBoxPresenter.this.view.showLoadingAnimation(false);
        }
    }

    private void handleClaimResult(ClaimableClaimResult claimResult) {
        List<MysteryBoxRewardViewModel> mysteryBoxRewardViewModels = new ArrayList<>();

        // before building the rewards, check if any doobers were awarded
        if (claimResult.grantedProducts().get(InventoryItemType.MYSTERY_BOX_DOOBER.getKey()) != null) {
            // claimed a doober, refresh the challenge data
            eventChallengeManager.fetchChallenges();
        }

        // Each granted product gives at most one model; buildRewardViewModel returns null for
        // unknown, disabled or inactive doober products, and those are dropped.
        for (Map.Entry<String, Integer> item : claimResult.grantedProducts().entrySet()) {
            MysteryBoxRewardViewModel model = buildRewardViewModel(item.getKey(), item.getValue());
            if (model != null) {
                mysteryBoxRewardViewModels.add(model);
            }
        }

        // MysteryBoxManager decides the order, which is the order the open animation receives.
        mysteryBoxManager.sortRewards(mysteryBoxRewardViewModels);

        // A claim that grants nothing displayable counts as a claim error, for example a result
        // holding only a disabled product.
        if (ListUtils.isEmpty(mysteryBoxRewardViewModels)) {
            trackTaxonomy(MysteryBoxTaxonomyType.PACKAGE_GRANT_CLAIM_ERROR);
            showErrorDialog();
        } else {
            trackTaxonomy(MysteryBoxTaxonomyType.REWARDS_GRANT_OVERLAY_VIEW);
            // Goal completion is tracked only while a doober event is active, with -1 as the
            // doober count when no model matches.
            if (isDooberEventActive()) {
                ClaimableItem claimableItem = mysteryBoxManager.getClaimableItem();
                String packageIdentifier = (claimableItem != null) ? claimableItem.packageIdentifier() : "";
                // Get the doobers awarded
                long doobersAwarded = -1;
                for (MysteryBoxRewardViewModel item : mysteryBoxRewardViewModels) {
                    // Models are matched by description resource, and the first match supplies the
                    // count.
                    if (item.descriptionResId() == InventoryItemType.MYSTERY_BOX_DOOBER.getStoreDisplayNameResource()) {
                        doobersAwarded = item.quantity();
                        break;
                    }
                }
                // The challenge is fetched again here; isDooberEventActive has just found it
                // non-null.
                eventChallengeTaxonomyHelper.trackMysteryBoxGoalCompletion(getActiveChallenge().getName(), packageIdentifier,
                        getActiveChallenge().getWinCondition().getCurrentScore(), doobersAwarded);
            }

            if (MysteryBoxPresenter.this.view != null) {
                MysteryBoxPresenter.this.view.playOpenAnimation(mysteryBoxRewardViewModels);
            }
        }
        // Runs on both branches, so MysteryBoxManager hears of the opening even when nothing was
        // shown.
        mysteryBoxManager.onMysteryBoxOpened(claimResult);
    }

    /**
     * Logs the failure, then ends like an empty claim: claim error tracked and rewards disabled by
     * showErrorDialog.
     */
    private void onClaimError(Throwable throwable) {
        exceptionLogger.caughtException(throwable);

        trackTaxonomy(MysteryBoxTaxonomyType.PACKAGE_GRANT_CLAIM_ERROR);

        showErrorDialog();
    }

    /**
     * Plays the open animation with a list the caller supplies, bypassing the claim and the
     * filtering in handleClaimResult.
     */
    public void openRewards(List<MysteryBoxRewardViewModel> rewards) {
        ((MysteryBoxView) MysteryBoxPresenter.this.view).playOpenAnimation(rewards);
    }

    protected void showErrorDialog() {
        // An error means no rewards are reported when the flow finishes.
        rewardsEnabled = false;
        if (MysteryBoxPresenter.this.view != null) {
            MysteryBoxPresenter.this.view.showErrorDialog();
        }
    }

    /**
     * Builds a {@link MysteryBoxRewardViewModel} from a product id, only enabled rewards can be sent to the view
     *
     * @param productId
     * @param quantity
     *
     * @return rewardToDisplay if it can be displayed in the view, null otherwise
     */
    final MysteryBoxRewardViewModel buildRewardViewModel(String productId, int quantity) {
        // Stays null unless the doober branch below finds an active challenge, so other rewards
        // rely on imageResId alone.
        String bitmapUrl = null;

        MysteryBoxRewardDisplayData rewardToDisplay = MysteryBoxRewardDisplayData.fromKey(productId);

        // Checks run in order: unknown key, doober without an active event, then product disabled
        // in EconomyManager; any failure drops the reward.
        if (rewardToDisplay == MysteryBoxRewardDisplayData.INVALID) {
            return null;
        }

        if (rewardToDisplay == MysteryBoxRewardDisplayData.MYSTERY_BOX_DOOBER && !isDooberEventActive()) {
            return null;
        }

        if (!economyManager.isProductEnabled(productId)) {
            return null;
        }

        int imageResId = rewardToDisplay.getIconResource();
        int descriptionResId = rewardToDisplay.getNameAndQuantityStringResource();

        // custom handling for the mystery box doober
        String displayName = null;
        // The challenge supplies the doober image URL and a name chosen by quantity; the null
        // check re-reads a challenge that isDooberEventActive already found non-null.
        if (rewardToDisplay == MysteryBoxRewardDisplayData.MYSTERY_BOX_DOOBER && eventChallengeManager.getActiveChallenge() != null) {
            bitmapUrl = eventChallengeManager.getActiveChallenge().getDooberImageUrl();
            displayName = eventChallengeManager.getActiveChallenge().getDooberName(quantity);
        }

        return MysteryBoxRewardViewModel.builder()
                .imageResId(imageResId)
                .bitmapUrl(bitmapUrl)
                .descriptionResId(descriptionResId)
                .displayName(displayName)
                .quantity(quantity)
                .build();
    }

    /**
     * Returns whether the active challenge has started and has neither expired nor completed yet.
     */
    private boolean isDooberEventActive() {
        // Each clause reads the active challenge from the manager again; a config version below
        // 1.5, such as 1.4, fails even for a running challenge.
        return (getActiveChallenge() != null)
                && (getActiveChallenge().getConfigVersion() >= 1.5)
                && getActiveChallenge().hasStarted()
                && !getActiveChallenge().hasExpired()
                && !getActiveChallenge().isCompleted();
    }

    /**
     * These getters return MysteryBoxUiUtils animation paths for the fixed box type: title gives
     * START, description START_BG, image IDLE, background IDLE_BG and accent OPEN.
     */
    final String getBoxTitle() {
        return MysteryBoxUiUtils.getAnimationPath(MysteryBoxUiUtils.AnimationType.START, mysteryBoxType);
    }

    final String getBoxDescription() {
        return MysteryBoxUiUtils.getAnimationPath(MysteryBoxUiUtils.AnimationType.START_BG, mysteryBoxType);
    }

    final String getBoxImageResource() {
        return MysteryBoxUiUtils.getAnimationPath(MysteryBoxUiUtils.AnimationType.IDLE, mysteryBoxType);
    }

    final String getBoxBackground() {
        return MysteryBoxUiUtils.getAnimationPath(MysteryBoxUiUtils.AnimationType.IDLE_BG, mysteryBoxType);
    }

    final String getBoxAccent() {
        return MysteryBoxUiUtils.getAnimationPath(MysteryBoxUiUtils.AnimationType.OPEN, mysteryBoxType);
    }

    /**
     * Leaves the bronze, silver or gold test on the box type to MysteryBoxUiUtils.
     */
    final boolean isBoxSpecial() {
        return MysteryBoxUiUtils.isBronzeSilverOrGold(mysteryBoxType);
    }

    /**
     * Passed straight through from EventCarouselDataUseCase.
     */
    public W3EventProgressBarViewData getEventProgressBarViewData() {
        return eventCarouselDataUseCase.getEventProgressBarViewData();
    }

    /**
     * Can return null when no challenge is active; isDooberEventActive and buildRewardViewModel
     * check for that.
     */
    public ScoreEventChallengeController getActiveChallenge() {
        return eventChallengeManager.getActiveChallenge();
    }
}

/*
 * Presents the head-up display row at the top of a list: the avatar, a greeting, coin balance,
 * badge count and an experience progress bar. Attaching to the adapter starts the loads for
 * progress, user, badge count and (when the economy is enabled) coin balance, and registers for
 * bus events that trigger reloads. Each result is stored in a field and then updateCellSafe asks
 * the bound view holder to redraw, at which point the holder pulls the values back through the
 * getters. Detaching removes the connectivity listener and event registrations. For the
 * achievement-complete dropdown, progress comes from updateInitialProgressBar then
 * updateXpForCurrentLevel rather than from the progress use case.
 */
package com.meldelix.wwf3.hud;

import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.achievements.domain.AchievementsUserProgressionData;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.common.Words2UXMetrics;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.domain.UserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.achievements.ui.W3AchievementProgressBar;
import com.meldelix.wwf3.customtile.data.CustomTileRepository;
import com.meldelix.wwf3.hud.domain.GetHudBadgeUseCase;
import com.meldelix.wwf3.hud.ui.HeaderType;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

/**
 * keep as Factory class to instantiate some objects.
 */
@AutoFactory
public class AchievementHudPresenter extends RecyclerViewPresenter<AchievementHudPresenter.Interactor> implements EventBus.IEventHandler, Words2ConnectivityManager.ConnectionChangedListener, AchievementHudViewHolder.Presenter {
    /**
     * Static and shared by every instance; registered on attach and deregistered on detach, and
     * onEventDispatched handles each of these types.
     */
    private static Event.Type[] eventTypes = { Event.Type.HUD_BADGE_COUNT_UPDATED,
                                               Event.Type.GAMESLIST_VISIBLE,
                                               Event.Type.USERS_RETRIEVED_FROM_SERVER,
                                               Event.Type.GAMES_LIST_SYNCED,
                                               Event.Type.USER_PROFILES_RETRIEVED_FROM_SERVER,
                                               Event.Type.ACHIEVEMENT_COMPLETE };

    /**
     * Supplies current XP, goal XP and level; its results are ignored for the complete-dropdown
     * header.
     */
    private final GetAchievementUserProgressUseCase userProgressUseCase;
    private final GetHudBadgeUseCase hudBadgeUseCase;
    private final Words2ConnectivityManager connectivityManager;

    private GetCoinBalanceUseCase coinBalanceUseCase;
    private UserCenter userCenter;
    private StoreNavigator storeNavigator;
    private W3ProfileNavigator profileNavigator;
    private Words2ZTrackHelper trackHelper;
    private BundleManager bundleManager;
    private EventBus eventBus;
    private CustomTileRepository customTileRepository;
    private ExceptionLogger exceptionLogger;
    private AchievementTaxonomyHelper taxonomyHelper;
    private boolean economyEnabled;
    /**
     * Level shown on the progress bar; separate from the user's level used in the greeting text.
     */
    private long level;
    /**
     * True between updateInitialProgressBar and the next updateXpForCurrentLevel; passed to the
     * progress bar so it can tell a first fill from a later change.
     */
    private boolean initialProgressBar;

    private String primaryText;
    private AvatarViewData avatarData;
    private User user;

    // Latest coin balance; exposed to the view as a String through getCoinAmount()
    private int coinAmount;

    private HeaderType headerType;
    // Controls animating the hud or presenting updated information underneath the dropdown arrow
    private boolean playAnimation;

    // Set after the first bind; shortens the primary text animation delay
    private boolean bindingFinished;
    /**
     * Starts at 0, which the view holder treats as "hide the badge".
     */
    private int badgeCount;
    private long currentXp;

    /**
     * Handed to the progress bar through getProgressBarListener so the host hears when a bar
     * update ends.
     */
    private W3AchievementProgressBar.Listener progressBarListener = () -> notifyProgressBarFinished();
    private long xpGoal;
    /**
     * Fixed at construction; when true, applyUserProgress leaves XP, goal and level alone.
     */
    private boolean completeDropdown;

    public AchievementHudPresenter(@Provided Words2UserCenter userCenter,
                                   @Provided StoreNavigator storeNavigator,
                                   @Provided BundleManager bundleManager,
                                   @Provided W3ProfileNavigator profileNavigator,
                                   @Provided AchievementTaxonomyHelper taxonomyHelper,
                                   @Provided EconomyEOSConfig economyConfig,
                                   @Provided ExceptionLogger exceptionLogger,
                                   @Provided EventBus eventBus,
                                   @Provided GetCoinBalanceUseCase getCoinBalanceUseCase,
                                   @Provided Words2ZTrackHelper trackHelper,
                                   @Provided GetAchievementUserProgressUseCase userProgressUseCase,
                                   @Provided GetHudBadgeUseCase hudBadgeUseCase,
                                   @Provided CustomTileRepository customTileRepository,
                                   @Provided Words2ConnectivityManager connectivityManager,
                                   Interactor interactor,
                                   HeaderType headerType) {
        // Declare original view holder
        super(AchievementHudViewHolder.class);

        this.bundleManager = bundleManager;
        this.userCenter = userCenter;
        this.userProgressUseCase = userProgressUseCase;
        this.hudBadgeUseCase = hudBadgeUseCase;
        this.customTileRepository = customTileRepository;
        this.connectivityManager = connectivityManager;
        setInteractor(interactor);
        this.profileNavigator = profileNavigator;
        this.storeNavigator = storeNavigator;
        this.exceptionLogger = exceptionLogger;
        this.trackHelper = trackHelper;
        this.eventBus = eventBus;
        this.taxonomyHelper = taxonomyHelper;
        this.headerType = headerType;
        this.coinBalanceUseCase = getCoinBalanceUseCase;

        // Read once; later changes to the economy config do not reach this presenter.
        this.economyEnabled = economyConfig.isEconomyEnabled();

        // Example: a HeaderType.GAMESLIST_HEADER presenter gets false here and takes its XP from
        // the progress use case.
        this.completeDropdown = headerType == HeaderType.ACHIEVEMENT_COMPLETE_DROPDOWN;

        // Get notified when connectivity changes so the cell can be updated.
        this.connectivityManager.addConnectivityListener(this);
    }

    /**
     * The interactor may be null, so the callback is dropped rather than thrown.
     */
    private void notifyProgressBarFinished() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onProgressBarUpdateFinish();
        }
    }

    /**
     * Starts every data load for the cell; each subscription is registered with the base class so
     * it is tied to this presenter's lifetime.
     */
    @Override
    public void onAttachedToAdapter() {
        loadUserProgress();
        // Runs synchronously, so avatar data and user are set before any async result arrives and
        // calls updateCellSafe.
        loadUser();
        eventBus.registerEvent(eventTypes, this);
        // Any emission from the custom tile repository only triggers a fresh fetch through the HUD
        // badge use case, which supplies the count that is shown.
        registerSubscription(customTileRepository.getBadgeCount()
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(badgeCount -> onBadgeCountChanged(badgeCount), exceptionLogger::caughtException));
        if (economyEnabled) {
            registerSubscription(coinBalanceUseCase.execute(null, coinAmount -> applyCoinAmount(coinAmount)));
        }
    }

    /**
     * The connectivity listener was added in the constructor, not on attach, and is removed here.
     */
    @Override
    public void onDetachedFromAdapter() {
        super.onDetachedFromAdapter();
        connectivityManager.removeConnectivityListener(this);
        eventBus.deregisterEvent(eventTypes, this);
        // Deregisters the handler as a whole after removing the specific event types.
        eventBus.deregisterHandler(this);
    }

    private void loadUserProgress() {
        registerSubscription(userProgressUseCase.execute(
                null, (userProgressData) -> applyUserProgress(userProgressData), (throwable) -> logError(throwable)));
    }

    /**
     * Every result still refreshes the cell, even for the dropdown where the XP fields are not
     * touched.
     */
    private void applyUserProgress(AchievementsUserProgressionData userProgressData) {
        if (!completeDropdown) {
            currentXp = userProgressData.currentXp();
            xpGoal = userProgressData.goalXp();
            level = userProgressData.level();
        }
        updateCellSafe();
    }

    private void logError(Throwable throwable) {
        exceptionLogger.caughtException(throwable);
    }

    /**
     * On UserNotFoundException the user field keeps its previous value and a 35dp avatar is built
     * with no picture, letter or frame; the greeting then falls back to hud_primary_fallback while
     * user is null.
     */
    private void loadUser() {
        try {
            user = userCenter.getUser();
            buildAvatarData();
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
            avatarData = AvatarViewData.builder()
                                       .avatarWidth(Words2UXMetrics.thirtyFiveDp)
                                       .avatarHeight(Words2UXMetrics.thirtyFiveDp)
                                       .build();
        }
    }

    private void onBadgeCountChanged(Integer badgeCount) {
        loadBadgeCount();
    }

    /**
     * Needs a non-null user; the greeting is rebuilt first so it matches the user just loaded.
     */
    private void buildAvatarData() {
        updatePrimaryText();
        String letterText = user.getTileDisplayLetter();

        avatarData = AvatarViewData.builder()
                                   .avatarUrl(user.getProfilePictureURL())
                                   .avatarWidth(Words2UXMetrics.fortyEightDp)
                                   .avatarHeight(Words2UXMetrics.fortyEightDp)
                                   .avatarIsCircular(true)
                                   .profileFrameId(user.getProfile() != null ? user.getProfile().getProfileFrameId() : null)
                                   .shouldShowProfileFrame(true)
                                   .letterText(letterText)
                                   .letterTextSizeRes(R.dimen.avatar_letter_size_40)
                                   .userId(user.getUserId())
                                   .build();
    }

    /**
     * The greeting uses the user's own level, not the level field from the progress use case; a
     * blank first name is replaced with hud_name_fallback.
     */
    private void updatePrimaryText() {
        if (user != null) {
            primaryText = "";
            String userName = TextUtils.isEmpty(user.getFirstName()) ? context.getString(R.string.hud_name_fallback) : user.getFirstName();

            primaryText = context.getString(R.string.achievement_hud_message, userName, user.getLevel());
        } else {
            primaryText = context.getString(R.string.hud_primary_fallback);
        }
    }

    @Override
    public AvatarViewData getAvatarData() {
        return avatarData;
    }

    /**
     * Recomputes the greeting on each call, so it always reflects the current user field.
     */
    @Override
    public String getPrimaryText() {
        updatePrimaryText();
        return primaryText;
    }

    /**
     * Math.round on the boxed Long resolves to the float overload, which yields the int stored
     * here.
     */
    private void applyCoinAmount(Long coinAmount) {
        this.coinAmount = Math.round(coinAmount);
        updateCellSafe();
    }

    /**
     * Values above 9999 show coin_overflow_display_value instead of digits; for example 9999 shows
     * "9999" and 10000 shows the overflow string.
     */
    @Override
    public String getCoinAmount() {
        String coinAmountString;
        if (coinAmount > 9999L) {
            coinAmountString = context.getString(R.string.coin_overflow_display_value);
        } else {
            coinAmountString = String.valueOf(coinAmount);
        }

        return coinAmountString;
    }

    @Override
    public int getBadgeCount() {
        return badgeCount;
    }

    private void loadBadgeCount() {
        registerSubscription(hudBadgeUseCase.execute(
                null, (badgeCount) -> applyBadgeCount(badgeCount), exceptionLogger::caughtException));
    }

    private void applyBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        updateCellSafe();
    }

    @Override
    public void backButtonClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onBackButtonClicked();
        }
    }

    /**
     * One-shot flag: returns true once after setShouldPlayAnimation, clearing it so later binds do
     * not replay the animation.
     */
    @Override
    public boolean shouldPlayAnimation() {
        if (playAnimation) {
            playAnimation = false;
            return true;
        }
        return false;
    }

    /**
     * Milliseconds before the greeting animates: 3500 on the first bind, then 500 once
     * onFinishBinding has run.
     */
    @Override
    public int getAnimationDelay() {
        return bindingFinished ? 500 : 3500;
    }

    @Override
    public long getLevel() {
        return level;
    }

    @Override
    public W3AchievementProgressBar.Listener getProgressBarListener() {
        return progressBarListener;
    }

    @Override
    public boolean shouldShowCoinAmount() {
        return economyEnabled;
    }

    /**
     * The tracked coin value comes from the user object, not from the coinAmount field; nothing is
     * tracked when no user loaded, but the store still opens on the bundle manager's default tab.
     */
    @Override
    public void onStoreClick() {
        if (user != null) {
            trackHelper.countHUDCoinClicked(String.valueOf(user.getCoin()));
        }
        storeNavigator.setStoreTabContext(StoreTabEnum.fromIndex(bundleManager.getDefaultTab()));
        storeNavigator.execute(StoreView.StoreViewContext.MAIN_TAB);
    }

    @Override
    public void onHUDClick() {
        taxonomyHelper.trackAchievementsHUDClicked();
        profileNavigator.execute(null);
    }

    @Override
    public void onFinishBinding() {
        bindingFinished = true;
    }

    @Override
    public HeaderType getHeaderType() {
        return headerType;
    }

    @Override
    public Long getXpGoal() {
        return xpGoal;
    }

    @Override
    public Long getXpForCurrentLevel() {
        return currentXp;
    }

    /**
     * First of the two calls the complete dropdown needs: it sets the starting bar state and marks
     * it as initial.
     */
    public void updateInitialProgressBar(long currentXp, long goalXp, long level) {
        this.currentXp = currentXp;
        this.xpGoal = goalXp;
        this.initialProgressBar = true;
        this.level = level;

        updateCellSafe();
    }

    @Override
    public boolean isInitialProgressBar() {
        return initialProgressBar;
    }

    /**
     * Second call in the dropdown sequence: clears the initial mark and arms the one-shot
     * animation flag before redrawing.
     */
    public void updateXpForCurrentLevel(long currentXp) {
        this.initialProgressBar = false;
        this.currentXp = currentXp;
        setShouldPlayAnimation();
        updateCellSafe();
    }

    /**
     * GAMESLIST_VISIBLE has no break, so it reloads the badge count and then falls through to
     * reload user progress too.
     */
    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case GAMESLIST_VISIBLE:
                loadBadgeCount();
            case USERS_RETRIEVED_FROM_SERVER:
            case GAMES_LIST_SYNCED:
            case USER_PROFILES_RETRIEVED_FROM_SERVER:
            case ACHIEVEMENT_COMPLETE:
                loadUserProgress();
                break;
            case HUD_BADGE_COUNT_UPDATED:
                loadBadgeCount();
                break;
        }
    }

    /**
     * For the complete dropdown, the bar animates only while the one-shot flag is armed; every
     * other header always animates. The view holder reads this before shouldPlayAnimation clears
     * the flag.
     */
    @Override
    public boolean shouldProgressBarAnimate() {
        if (headerType == HeaderType.ACHIEVEMENT_COMPLETE_DROPDOWN) {
            return playAnimation;
        }

        return true;
    }

    public void setShouldPlayAnimation() {
        this.playAnimation = true;
    }

    /**
     * Refreshes the cell when the device connects.
     */
    @Override
    public void onConnected() {
        // Connectivity changes only trigger a redraw; no data is reloaded.
        updateCellSafe();
    }

    /**
     * Refreshes the cell when the device disconnects.
     */
    @Override
    public void onDisconnected() {
        updateCellSafe();
    }

    /**
     * Callbacks to the screen hosting the HUD; both are skipped when no interactor is set.
     */
    public interface Interactor {
        void onBackButtonClicked();

        void onProgressBarUpdateFinish();
    }
}

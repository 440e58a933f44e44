/*
 * Drives the HUD cell: it builds a greeting line, a daily rotating stat line, a coin count and a
 * badge for W3HUDViewHolder, and routes clicks to the profile or the store. The constructor loads
 * the last visit time, the rotation counter and the shuffle seed from private shared preferences,
 * then resolves the user and avatar. The view holder pulls text through getPrimaryText and
 * getSecondaryText, which recompute on every call. Stats arrive asynchronously and set
 * dataFetched, which gates the one-shot animation. Coin and badge updates come from subscriptions
 * opened in onAttachedToAdapter and push a redraw through updateCellSafe, while a static debug
 * index shared by all instances can force a specific stat.
 */
package com.meldelix.wwf3.hud.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

import com.meldelix.words2.achievements.AchievementTaxonomyHelper;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.ui.hud.HUDEOSConfig;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.store.domain.BundleManager;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.wwf3.user.data.UserStats;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf3.user.domain.UserCenter;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.domain.UserStatsManager;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.Words3UXMetrics;
import com.meldelix.wwf3.hud.domain.GetHudBadgeUseCase;
import com.meldelix.wwf3.hud.domain.NotifyNavigateViaHUDUseCase;
import com.meldelix.wwf3.navigators.W3ProfileNavigator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Random;

import javax.inject.Inject;

import rx.functions.Actions;

public class W3HUDPresenter extends RecyclerViewPresenter<Void> implements W3HUDViewHolder.Presenter {
    private AvatarViewData avatarData;
    /**
     * Permutation of the stat indices 0..statCount-1; secondaryCounter picks the current position
     * in it.
     */
    private ArrayList<Integer> statOrder;
    private static final int statCount;
    private static int debugStringOverride;
    private BundleManager bundleManager;
    private LapsedUserManager lapsedUserManager;
    private UserCenter userCenter;
    private W3ProfileNavigator profileNavigator;
    private StoreNavigator storeNavigator;
    private HUDEOSConfig hudConfig;
    private AchievementTaxonomyHelper achievementTaxonomyHelper;
    private ExceptionLogger exceptionLogger;
    private UserStatsManager userStatsManager;
    private Words2ZTrackHelper zTrackHelper;
    private NotifyNavigateViaHUDUseCase notifyNavigateUseCase ;
    private GetCoinBalanceUseCase coinBalanceUseCase;
    private GetHudBadgeUseCase hudBadgeUseCase;
    private int badgeValue;
    private SharedPreferences prefs;
    private String primaryText;
    private String secondaryText;
    private int coinAmount;
    private int secondaryCounter;
    /**
     * A fresh random seed drawn on every construction; it becomes the saved seed only when a full
     * cycle ends and the order is reshuffled.
     */
    private long defaultSeed;
    /**
     * Seed that reproduces statOrder; it is persisted so the same shuffled order survives
     * restarts.
     */
    private long secondarySeed;
    /**
     * Time of the previous HUD visit in epoch milliseconds, 0 when none is stored; it is compared
     * by calendar day to decide when the stat advances.
     */
    private long firstSeenAt;
    /**
     * Last value of isFeaturePersisted, kept so getSecondaryText can log a "viewed" event when
     * that value turns true during the day.
     */
    private boolean featureActive;
    /**
     * Makes the counter advance at most once per new day, even though getSecondaryStatText runs on
     * every text request.
     */
    private boolean counterAdvanced;
    /**
     * Set once any secondary text or stats result is available; it gates shouldPlayAnimation and
     * is exposed by hasFetchedData.
     */
    private boolean dataFetched;

    /**
     * True after the first onFinishBinding; it shortens the animation delay.
     */
    private boolean bound;
    /**
     * Whether the last computed stat text equalled the fallback string, so tracking labels the
     * event "fallback".
     */
    private boolean fallbackShown;
    private boolean textVisibilityForced;
    /**
     * Armed on the first request of a new day and consumed once by shouldPlayAnimation.
     */
    private boolean animationPending;
    /**
     * Armed on a new day so that onFinishBinding logs a single "viewed" event.
     */
    private boolean pendingView;
    private User user;
    private UserStats userStats;
    private boolean economyEnabled;

    /**
     * Stored state is read before any text is built, because initStatOrder needs prefs and
     * isFeaturePersisted needs firstSeenAt. If the user cannot be found, the exception is logged,
     * user stays null, no text is prepared here, and the avatar carries only its size.
     */
    @Inject
    public W3HUDPresenter(final LapsedUserManager lapsedUserManager, final Words2UserCenter userCenter, final W3ProfileNavigator profileNavigator, final StoreNavigator storeNavigator, final BundleManager bundleManager, final AchievementTaxonomyHelper achievementTaxonomyHelper, final HUDEOSConfig hudConfig, final EconomyEOSConfig economyEOSConfig, final ExceptionLogger exceptionLogger, final UserStatsManager userStatsManager, final GetCoinBalanceUseCase coinBalanceUseCase, final Words2ZTrackHelper zTrackHelper, final NotifyNavigateViaHUDUseCase notifyUseCase, final GetHudBadgeUseCase hudBadgeUseCase) {
        super(W3HUDViewHolder.class);
        this.statOrder = new ArrayList<>();
        this.badgeValue = 0;
        this.lapsedUserManager = lapsedUserManager;
        this.bundleManager = bundleManager;
        this.userCenter = userCenter;
        this.profileNavigator = profileNavigator;
        this.storeNavigator = storeNavigator;
        this.hudConfig = hudConfig;
        this.achievementTaxonomyHelper = achievementTaxonomyHelper;
        this.exceptionLogger = exceptionLogger;
        this.userStatsManager = userStatsManager;
        this.zTrackHelper = zTrackHelper;
        this.notifyNavigateUseCase = notifyUseCase;
        this.coinBalanceUseCase = coinBalanceUseCase;
        this.economyEnabled = economyEOSConfig.isEconomyEnabled();
        this.hudBadgeUseCase = hudBadgeUseCase;
        // Preferences are read here, so W3HUDPresenter.this.context must already be set by the superclass
        // constructor.
        this.prefs = this.context.getSharedPreferences("hud_shared_pref", Context.MODE_PRIVATE);
        this.firstSeenAt = this.prefs.getLong("first_seen_at", 0L);
        this.secondaryCounter = this.prefs.getInt("secondary_counter", 0);
        this.initStatOrder();
        this.featureActive = this.isFeaturePersisted();
        try {
            this.user = this.userCenter.getUserAndProfile();
            this.updatePrimaryText();
            // Passes refreshCell as true so that a stats result arriving after construction
            // redraws the cell.
            this.refreshSecondaryText(true, this.firstSeenAt);
            final String tileDisplayLetter = this.user.getTileDisplayLetter();
            this.avatarData = AvatarViewData.builder().avatarUrl(this.user.getProfilePictureURL()).avatarWidth(Words3UXMetrics.hudAvatarSize).avatarHeight(Words3UXMetrics.hudAvatarSize).letterText(tileDisplayLetter).letterTextSizeRes(R.dimen.avatar_letter_size_36).userId(this.user.getUserId()).build();
        } catch (UserNotFoundException ex) {
            this.exceptionLogger.caughtException(ex);
            this.avatarData = AvatarViewData.builder().avatarWidth(Words3UXMetrics.hudAvatarSize).avatarHeight(Words3UXMetrics.hudAvatarSize).build();
        }
    }

    @Override
    public void onAttachedToAdapter() {
        // The coin subscription opens only when the economy is enabled, which matches
        // shouldShowCoinAmount; the badge subscription always opens.
        if (this.economyEnabled) {
            this.registerSubscription(this.coinBalanceUseCase.execute(null, this::updateCoinBalance));
        }
        this.registerSubscription(this.hudBadgeUseCase.execute(null, this::updateBadgeValue));
    }

    private void updateBadgeValue(final Integer newValue) {
        // A null emission counts as 0, and the cell is redrawn only when the value actually
        // changes, so repeated identical emissions are ignored.
        final int value = (newValue != null) ? newValue : 0;
        if (value != this.badgeValue) {
            this.badgeValue = value;
            this.updateCellSafe();
        }
    }

    private void initStatOrder() {
        for (int i = 0; i < W3HUDPresenter.statCount; ++i) {
            this.statOrder.add(i);
        }
        // The default argument is evaluated first, so defaultSeed gets a new random value even
        // when a stored seed exists. With no stored seed, that new value is used and later saved
        // by persistState.
        this.secondarySeed = this.prefs.getLong("secondary_seed", this.defaultSeed = new Random().nextLong());
        // A Random seeded with the same value yields the same permutation, so the rotation order
        // stays stable across launches.
        Collections.shuffle(this.statOrder, new Random(this.secondarySeed));
    }

    /**
     * Chooses among three sources: the config greeting override when it is on; the profile's full
     * name with no greeting once the feature state has persisted; otherwise a status or
     * time-of-day greeting built around the first name, the username or the fallback name.
     */
    private void updatePrimaryText() {
        if (this.user != null && this.user.getProfile() != null) {
            final Profile profile = this.user.getProfile();
            this.primaryText = "";
            String greetingsOverride;
            // The username, or the fallback name string when the username is empty, stands in
            // whenever the profile has no first name.
            if (TextUtils.isEmpty(this.user.getUsername())) {
                greetingsOverride = this.context.getString(R.string.hud_name_fallback);
            } else {
                greetingsOverride = this.user.getUsername();
            }
            if (!this.hudConfig.isOverrideOn()) {
                if (this.isFeaturePersisted()) {
                    if (profile == null || TextUtils.isEmpty(profile.getFirstName())) {
                        this.primaryText = greetingsOverride;
                        return;
                    }
                    // The first and last names are joined by one space; when the last name is
                    // empty, only the first name is shown.
                    this.primaryText += profile.getFirstName();
                    if (!TextUtils.isEmpty(profile.getLastName())) {
                        this.primaryText += " " + profile.getLastName();
                    }
                    return;
                } else if (profile != null && !TextUtils.isEmpty(profile.getFirstName())) {
                    this.primaryText = this.buildGreeting(profile.getFirstName());
                    return;
                } else {
                    this.primaryText = this.buildGreeting(greetingsOverride);
                    return;
                }
            }
            this.primaryText = this.hudConfig.getGreetingsOverride();
        } else {
            // Without a user or profile, the greeting uses the fallback name unless the config
            // override is on.
            this.primaryText = "";
            if (this.hudConfig.isOverrideOn()) {
                this.primaryText = this.hudConfig.getGreetingsOverride();
                return;
            }
            this.primaryText = this.buildGreeting(this.context.getString(R.string.hud_name_fallback));
        }
    }

    /**
     * Sets secondaryText in priority order: a debug stat index, the config override, the fallback
     * once the feature state has persisted, or a new stat or anniversary line when the day has
     * changed since previousFirstSeenAt or nothing has been fetched yet. On a same-day request
     * with data already fetched, the previous text is kept. When a fetch is started, the callback
     * fills in the text later.
     */
    private void refreshSecondaryText(final boolean refreshCell, final long previousFirstSeenAt) {
        // In debug mode, cached stats are reformatted with the forced index. Without cached stats,
        // the fetch only stores them (cacheOnly), so the text appears on a later call. This branch
        // returns before the shared dataFetched update at the end.
        if (W3HUDPresenter.debugStringOverride >= 0) {
            if (this.userStats != null) {
                this.secondaryText = this.getSecondaryStatText(this.userStats, previousFirstSeenAt);
                if (!TextUtils.isEmpty((CharSequence)this.secondaryText)) {
                    this.dataFetched = true;
                }
                return;
            }
            this.fetchStatsAndUpdate(true, false, previousFirstSeenAt);
        }
        else if (this.hudConfig.isOverrideOn()) {
            this.secondaryText = this.hudConfig.getSecondaryOverride();
        }
        else if (!this.isFeaturePersisted()) {
            if (!this.isSameDay(previousFirstSeenAt, System.currentTimeMillis()) || !this.dataFetched) {
                // Users that LapsedUserManager does not report as current get the fallback line
                // instead of a stat.
                if (this.lapsedUserManager.isUserCurrent()) {
                    // On the account's anniversary, the anniversary line replaces the stat line
                    // for that request and no fetch is made.
                    if (this.isAnniversaryToday()) {
                        this.secondaryText = this.buildAnniversaryText();
                    }
                    else {
                        this.fetchStatsAndUpdate(false, refreshCell, previousFirstSeenAt);
                    }
                }
                else {
                    this.secondaryText = this.context.getResources().getString(R.string.hud_secondary_fallback);
                }
            }
        }
        else {
            this.secondaryText = this.context.getResources().getString(R.string.hud_secondary_fallback);
        }
        // Only results produced synchronously count here; a fetch started above sets dataFetched
        // in its own callback.
        if (!TextUtils.isEmpty((CharSequence)this.secondaryText)) {
            this.dataFetched = true;
        }
    }

    /**
     * Asks UserStatsManager for the current user's stats, and both outcomes set dataFetched. An
     * error sets the fallback text but does not redraw the cell. On success the stats are cached
     * in userStats; unless cacheOnly is set, the stat text is built, the counter and seed are
     * persisted, and the cell is redrawn when refreshCell is set.
     */
    private void fetchStatsAndUpdate(final boolean cacheOnly, final boolean refreshCell, final long previousFirstSeenAt) {
        this.userStatsManager.fetchBigDataStatsForCurrentUser(new AppModelCallback<UserStats>() {
            @Override
            public final void onError(final AppModelErrorCode appModelErrorCode, final String message) {
                W3HUDPresenter.this.secondaryText = W3HUDPresenter.this.context.getResources().getString(R.string.hud_secondary_fallback);
                W3HUDPresenter.this.dataFetched = true;
            }

            @Override
            public final void onComplete(final UserStats userStats) {
                W3HUDPresenter.this.userStats = userStats;
                W3HUDPresenter.this.dataFetched = true;
                if (!cacheOnly) {
                    W3HUDPresenter.this.secondaryText = W3HUDPresenter.this.getSecondaryStatText(W3HUDPresenter.this.userStats, previousFirstSeenAt);
                    // persistState also writes first_seen_at whenever the in-memory visit time is
                    // not today.
                    W3HUDPresenter.this.persistState();
                    if (refreshCell) {
                        W3HUDPresenter.this.updateCellSafe();
                    }
                }
            }
        });
    }

    /**
     * New and lapsed users get dedicated strings. Others get a time-of-day string prefixed by an
     * emoji whose code point is stored as an integer resource. For example, at hour 14 a current
     * user gets the afternoon emoji, a space, and the afternoon string formatted with the name.
     */
    private String buildGreeting(final String name) {
        String greeting;
        if (this.lapsedUserManager.isUserNew()) {
            greeting = this.context.getString(R.string.hud_primary_new, name);
        }
        else if (this.lapsedUserManager.isUserLapsed()) {
            greeting = this.context.getString(R.string.hud_primary_react, name);
        }
        else {
            // Hours 4 to 11 are morning, 12 to 16 afternoon, and the rest, including 0 to 3,
            // evening.
            final int value = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            if (value >= 4 && value < 12) {
                greeting = toEmojiString(this.context.getResources().getInteger(R.integer.hud_morning_emoji)) + " " + this.context.getString(R.string.hud_primary_morning, name);
            }
            else if (value >= 12 && value < 17) {
                greeting = toEmojiString(this.context.getResources().getInteger(R.integer.hud_afternoon_emoji)) + " " + this.context.getString(R.string.hud_primary_afternoon, name);
            }
            else {
                greeting = toEmojiString(this.context.getResources().getInteger(R.integer.hud_evening_emoji)) + " " + this.context.getString(R.string.hud_primary_evening, name);
            }
        }
        return greeting;
    }

    /**
     * Resolves which stat to show and formats it. With 11 stats, a counter of 10 on a new day
     * becomes 11, which wraps to 0; the list is reset to identity and reshuffled with defaultSeed,
     * starting a new permutation. Resetting to identity first makes the result depend only on the
     * seed, not on the previous order.
     */
    private String getSecondaryStatText(final UserStats userStats, final long previousFirstSeenAt) {
        HUDStat fromIndex;
        if (W3HUDPresenter.debugStringOverride >= 0) {
            fromIndex = HUDStat.fromIndex(W3HUDPresenter.debugStringOverride);
        }
        else {
            // Move to the next stat once per new day; reshuffle after a full cycle.
            if (!this.counterAdvanced && !this.isSameDay(previousFirstSeenAt, System.currentTimeMillis())) {
                this.counterAdvanced = true;
                ++this.secondaryCounter;
            }
            if (this.secondaryCounter >= W3HUDPresenter.statCount) {
                this.secondaryCounter = 0;
                this.secondarySeed = this.defaultSeed;
                for (int i = 0; i < this.statOrder.size(); ++i) {
                    this.statOrder.set(i, i);
                }
                Collections.shuffle(this.statOrder, new Random(this.secondarySeed));
            }
            // Counter values stay within 0..statCount-1 and every index there maps to a stat, so
            // fromIndex is non-null here; the null check below matters only for debug indices.
            fromIndex = HUDStat.fromIndex(this.statOrder.get(this.secondaryCounter));
        }
        String formatValue;
        if (fromIndex == null) {
            formatValue = this.context.getString(R.string.hud_secondary_fallback);
        }
        else {
            formatValue = fromIndex.formatValue(userStats, this.context);
        }
        // The check compares content, so a stat that itself formats to the fallback string is also
        // tracked as "fallback".
        this.fallbackShown = formatValue.equals(this.context.getString(R.string.hud_secondary_fallback));
        return formatValue;
    }

    /**
     * Uses the local calendar fields of java.util.Date: returns true when month and day match the
     * account creation date in a different year, so the creation day itself never counts. A
     * missing creation date is logged and treated as no anniversary.
     */
    private boolean isAnniversaryToday() {
        if (this.user == null) {
            return false;
        }
        if (this.user.getCreatedAt() == null) {
            this.exceptionLogger.caughtException(new Exception("user.getCreatedAt() is null"));
            return false;
        }
        final Date date = new Date(System.currentTimeMillis());
        final Date createdAt = this.user.getCreatedAt();
        return date.getMonth() == createdAt.getMonth() && date.getDate() == createdAt.getDate() && date.getYear() != createdAt.getYear();
    }

    private String buildAnniversaryText() {
        final Date date = new Date(System.currentTimeMillis());
        final Date createdAt = this.user.getCreatedAt();
        final int years = date.getYear() - createdAt.getYear();
        final String template = this.context.getString(R.string.hud_secondary_anniversary);
        // The year count is the plain difference of calendar years. For example, 1 gives "1st" and
        // 22 gives "22nd"; 13 gives "13" because the two-digit check excludes the teens, and 4
        // gives "4" because other endings get no suffix.
        final int lastDigit = years % 10;
        final int lastTwoDigits = years % 100;
        String suffix;
        if (lastDigit == 1 && lastTwoDigits != 11) {
            suffix = "st";
        }
        else if (lastDigit == 2 && lastTwoDigits != 12) {
            suffix = "nd";
        }
        else if (lastDigit == 3 && lastTwoDigits != 13) {
            suffix = "rd";
        }
        else {
            suffix = "";
        }
        // The template receives the number and its suffix as a single string argument.
        return String.format(template, years + suffix);
    }

    private boolean isSeenToday() {
        return this.isSameDay(this.firstSeenAt, System.currentTimeMillis());
    }

    /**
     * Compares year, month and day in the default time zone, so two times on either side of local
     * midnight count as different days even if they are minutes apart.
     */
    private static boolean isSameDay(final long firstMillis, final long secondMillis) {
        final Date firstDate = new Date(firstMillis);
        final Date secondDate = new Date(secondMillis);
        return firstDate.getYear() == secondDate.getYear() && firstDate.getMonth() == secondDate.getMonth() && firstDate.getDate() == secondDate.getDate();
    }

    /**
     * True only during the day of the last visit, and only after more than
     * getFeatureStatePersistence has passed since that visit, measured against the millisecond
     * difference. While this is true, the HUD shows the full name and the fallback stat line.
     */
    private boolean isFeaturePersisted() {
        return this.isSeenToday() && System.currentTimeMillis() - this.firstSeenAt > this.hudConfig.getFeatureStatePersistence();
    }

    /**
     * Character.toChars yields one char for a code point in the Basic Multilingual Plane and a
     * surrogate pair for a supplementary one; an invalid code point throws
     * IllegalArgumentException.
     */
    private static String toEmojiString(final int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    /**
     * Makes three separate apply calls, each asynchronous. first_seen_at is written only while the
     * in-memory visit time is not today, so callers must run this before moving firstSeenAt
     * forward.
     */
    private void persistState() {
        if (!this.isSeenToday()) {
            this.prefs.edit().putLong("first_seen_at", System.currentTimeMillis()).apply();
        }
        this.prefs.edit().putInt("secondary_counter", this.secondaryCounter).apply();
        this.prefs.edit().putLong("secondary_seed", this.secondarySeed).apply();
    }

    @Override
    public AvatarViewData getAvatarData() {
        return this.avatarData;
    }

    @Override
    public String getPrimaryText() {
        // Recomputed on each call so that the time-of-day greeting follows the clock.
        this.updatePrimaryText();
        return this.primaryText;
    }

    @Override
    public String getSecondaryText() {
        // The old visit time is captured before it is overwritten, so the day comparisons in
        // refreshSecondaryText see the previous visit. On the first request of a new day, the
        // animation and one view event are armed and the counter may advance again. persistState
        // runs while firstSeenAt is still old, so the new visit time gets stored.
        final long firstSeenAt = this.firstSeenAt;
        if (!this.isSeenToday()) {
            this.animationPending = true;
            this.counterAdvanced = false;
            this.persistState();
            this.pendingView = true;
            this.firstSeenAt = System.currentTimeMillis();
        }
        else if (!this.featureActive && this.isFeaturePersisted()) {
            this.trackHudEvent(false);
        }
        this.refreshSecondaryText(false, firstSeenAt);
        this.featureActive = this.isFeaturePersisted();
        return this.secondaryText;
    }

    private void updateCoinBalance(final Long balance) {
        // The balance is rounded to an int, and the cell is redrawn on every emission.
        this.coinAmount = Math.round(balance);
        this.updateCellSafe();
    }

    @Override
    public String getCoinAmount() {
        // Amounts above 9999 show the overflow string: 12000 shows that string, while 9999 shows
        // "9999".
        if (this.coinAmount > 9999L) {
            return this.context.getString(R.string.coin_overflow_display_value);
        }
        return String.valueOf(this.coinAmount);
    }

    @Override
    public boolean hasFetchedData() {
        return this.dataFetched;
    }

    @Override
    public boolean shouldPlayAnimation() {
        // One-shot: returns true once per armed new-day request, and only after data is fetched;
        // until then the flag stays armed.
        if (this.animationPending && this.dataFetched) {
            this.animationPending = false;
            return true;
        }
        return false;
    }

    @Override
    public int getAnimationDelay() {
        // Returns 500 once a binding has finished and 3500 before the first one.
        if (this.bound) {
            return 500;
        }
        return 3500;
    }

    @Override
    public boolean shouldShowCoinAmount() {
        return this.economyEnabled;
    }

    @Override
    public boolean shouldForceTextVisible() {
        // Returns false on the first call only and true on every later call.
        if (!this.textVisibilityForced) {
            this.textVisibilityForced = true;
            return false;
        }
        return true;
    }

    @Override
    public void onHUDClick() {
        // Notifies with empty success and error handlers, so the result is ignored.
        this.registerSubscription(this.notifyNavigateUseCase.execute(null, Actions.empty(), Actions.empty()));
        this.achievementTaxonomyHelper.trackOldHUDClicked();
        this.trackHudEvent(true);
        this.profileNavigator.execute(null);
    }

    /**
     * Labels the event "override" when the config override is on, and "fallback" when the
     * persisted state or a fallback stat was shown. Otherwise it uses the tracking name of the
     * current stat.
     */
    private void trackHudEvent(final boolean clicked) {
        String action;
        if (clicked) {
            action = "clicked";
        }
        else {
            action = "viewed";
        }
        if (this.hudConfig.isOverrideOn()) {
            this.zTrackHelper.countHUDProfile(action, "override");
        }
        else if (this.isFeaturePersisted() || this.fallbackShown) {
            this.zTrackHelper.countHUDProfile(action, "fallback");
        }
        else {
            this.zTrackHelper.countHUDProfile(action, HUDStat.fromIndex(this.statOrder.get(this.secondaryCounter)).getZTrackName());
        }
    }

    @Override
    public void onStoreClick() {
        this.registerSubscription(this.notifyNavigateUseCase.execute(null, Actions.empty(), Actions.empty()));
        // The coin count is tracked only when a user was loaded.
        if (this.user != null) {
            this.zTrackHelper.countHUDCoinClicked(String.valueOf(this.user.getCoin()));
        }
        // The store tab context is set from the bundle manager's default tab index, and then the
        // store opens on its main tab.
        this.storeNavigator.setStoreTabContext(StoreTabEnum.fromIndex(this.bundleManager.getDefaultTab()));
        this.storeNavigator.execute(StoreView.StoreViewContext.MAIN_TAB);
    }

    /**
     * Static and shared by every presenter. A value of 0 or more forces that stat index, and an
     * index with no stat shows the fallback text; any negative value restores the rotation.
     */
    public static void setDebugStringOverride(final int debugStringOverride) {
        W3HUDPresenter.debugStringOverride = debugStringOverride;
    }

    @Override
    public void onFinishBinding() {
        this.bound = true;
        // Logs the new-day "viewed" event only after binding, and only when the counter advanced
        // for this day; clearing pendingView keeps it to a single event.
        if (this.pendingView && this.counterAdvanced) {
            this.pendingView = false;
            this.trackHudEvent(false);
        }
    }

    @Override
    public boolean shouldShowBadge() {
        return this.badgeValue > 0;
    }

    @Override
    public int getBadgeValue() {
        return this.badgeValue;
    }

    static {
        // statCount follows the number of HUDStat constants, so the rotation covers every stat;
        // debugStringOverride starts at -1, meaning no override.
        statCount = HUDStat.values().length;
        W3HUDPresenter.debugStringOverride = -1;
    }

    /**
     * Each stat pairs a format resource, an index used by the rotation and a tracking name.
     * Indices run from 0 to 10 in declaration order, which matches the range of statOrder.
     */
    public enum HUDStat
    {
        STATISTIC_TOP_WORD(R.string.hud_secondary_top_word, 0, "highest_word"),
        STATISTIC_LONGEST_WORD(R.string.hud_secondary_longest_word, 1, "longest_word"),
        STATISTIC_AVG_WORD(R.string.hud_secondary_avg_word, 2, "avg_word"),
        STATISTIC_AVG_GAME(R.string.hud_secondary_avg_game, 3, "avg_game"),
        STATISTIC_UNIQUE_WORDS(R.string.hud_secondary_unique_words, 4, "unique_words"),
        STATISTIC_ALL_TILES(R.plurals.hud_secondary_all_tiles, 5, "bingos"),
        STATISTIC_HIGHEST_SCORE_GAME(R.string.hud_secondary_highest_score_game, 6, "highest_game"),
        STATISTIC_HIGHEST_SCORE_WORD(R.string.hud_secondary_highest_score_word, 7, "highest_word_score"),
        STATISTIC_AVG_WORD_IMPROVEMENT(R.string.hud_secondary_avg_word_improvement, 8, "avg_word_progress"),
        STATISTIC_WIN_STREAK(R.string.hud_secondary_win_streak, 9, "streak_progress"),
        STATISTIC_TOP_WORD_LAST_MONTH(R.string.hud_secondary_top_word_last_month, 10, "highest_word_month");

        /**
         * Carries both annotations because STATISTIC_ALL_TILES holds a plurals resource while the
         * other stats hold string resources.
         */
        @StringRes
        @PluralsRes
        private int mStringResource;
        private int mIndex;
        private String mZTrackName;

        private HUDStat(final int mStringResource, final int mIndex, final String mzTrackName) {
            this.mStringResource = mStringResource;
            this.mIndex = mIndex;
            this.mZTrackName = mzTrackName;
        }

        /**
         * Picks the stat's value and formats it into the stat's resource; a value that is empty or
         * "0" yields the fallback string instead.
         */
        final String formatValue(final UserStats userStats, final Context context) {
            String value = null;
            switch (this) {
                case STATISTIC_TOP_WORD: {
                    value = userStats.topWord;
                    break;
                }
                case STATISTIC_LONGEST_WORD: {
                    value = userStats.longestWord;
                    break;
                }
                case STATISTIC_AVG_WORD: {
                    // Math.round followed by an int cast, so an average of 24.5 shows "25".
                    value = String.valueOf((int)Math.round(userStats.averageMoveScore));
                    break;
                }
                case STATISTIC_AVG_GAME: {
                    value = String.valueOf((int)Math.round(userStats.averageGameScore));
                    break;
                }
                case STATISTIC_UNIQUE_WORDS: {
                    value = String.valueOf(userStats.uniqueWordsCount);
                    break;
                }
                case STATISTIC_ALL_TILES: {
                    final String countText = String.valueOf(userStats.playedAll7TilesCount);
                    // A count of zero leaves value null, so the fallback is returned; otherwise
                    // the plural form is chosen by the count.
                    if (TextUtils.equals((CharSequence)countText, (CharSequence)"0")) {
                        break;
                    }
                    return context.getResources().getQuantityString(this.mStringResource, userStats.playedAll7TilesCount, new Object[] { countText });
                }
                case STATISTIC_HIGHEST_SCORE_GAME: {
                    value = String.valueOf(userStats.highestGameScore);
                    break;
                }
                case STATISTIC_HIGHEST_SCORE_WORD: {
                    value = String.valueOf(userStats.topWordScore);
                    break;
                }
                case STATISTIC_AVG_WORD_IMPROVEMENT: {
                    // Shown only when the average move score rose by at least 1.0: 25.4 against
                    // 24.2 is a rise of 1.2 and shows "25", while 24.9 against 24.2 gives the
                    // fallback.
                    if (userStats.averageMoveScore - userStats.previousAverageWordScore >= 1.0) {
                        value = String.valueOf((int)Math.round(userStats.averageMoveScore));
                        break;
                    }
                    return context.getString(R.string.hud_secondary_fallback);
                }
                case STATISTIC_WIN_STREAK: {
                    // A streak of 3 shows "4"; zero or less gives the fallback.
                    if (userStats.currentWinStreak > 0) {
                        value = String.valueOf(userStats.currentWinStreak + 1);
                        break;
                    }
                    return context.getString(R.string.hud_secondary_fallback);
                }
                case STATISTIC_TOP_WORD_LAST_MONTH: {
                    value = userStats.topWordLastMonth;
                    break;
                }
                default: {
                    return context.getString(R.string.hud_secondary_fallback);
                }
            }
            if (TextUtils.equals((CharSequence)value, (CharSequence)"0") || TextUtils.isEmpty((CharSequence)value)) {
                return context.getString(R.string.hud_secondary_fallback);
            }
            return context.getString(this.mStringResource, value);
        }

        /**
         * A linear search by mIndex that returns null for an index no stat has.
         */
        public static HUDStat fromIndex(final int index) {
            final HUDStat[] values;
            for (int length = (values = values()).length, i = 0; i < length; ++i) {
                final HUDStat hudStat = values[i];
                if (hudStat.mIndex == index) {
                    return hudStat;
                }
            }
            return null;
        }

        public final int getStringResource() {
            return this.mStringResource;
        }

        public final String getZTrackName() {
            return this.mZTrackName;
        }
    }
}

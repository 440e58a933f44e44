/*
 * Shows power-up and coin counts in a bar, keeping two maps per item type: the latest value
 * reported by use-case subscriptions and the value currently on screen. Every update flows through
 * onQuantityChanged, which takes the first value for a type as the baseline. After that, unless
 * manual update mode is on, it animates from the shown value to the latest one; in manual mode the
 * caller pushes changes later through updateQuantity or updateCoinBalance. A coin value above a
 * loaded cap limit, or a cap event, plays a shake and shows a cap message that fades out after
 * five seconds. Subscriptions passed to addSubscription live in one composite that is cleared on
 * detach.
 */
package com.meldelix.wwf3.inventory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.economy.domain.CoinCapException;
import com.meldelix.words2.economy.domain.CoinCapReachedUseCase;
import com.meldelix.words2.economy.domain.GetCoinCapLimitUseCase;
import com.meldelix.words2.economy.domain.GetPowerupEnabledUseCase;
import com.meldelix.words2.economy.domain.GetShouldShowCoinCapFtueUseCase;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.GetCoinBalanceUseCase;
import com.meldelix.words2.inventory.domain.GetInventoryItemUseCase;
import com.meldelix.words2.inventory.domain.SetCoinCapFtueSeenUseCase;
import com.meldelix.words2.inventory.ui.CoinBalanceAnimations;
import com.meldelix.words2.inventory.ui.IManualCoinBalanceView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.ui.MysteryBoxRewardDisplayData;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implementing IManualCoinBalanceView lets outside code push the recorded coin balance to the
 * screen through updateCoinBalance.
 */
public class InventoryBarView extends LinearLayout implements IManualCoinBalanceView {
    private static final String TAG = "InventoryBarView";

    /**
     * When true, onAttachedToWindow skips the enabled-status subscriptions, so every power-up icon
     * keeps its layout visibility. It is read only at attach time, so it must be set before the
     * view is attached.
     */
    private boolean ignorePowerupDisabledStatus = false;

    @BindView(R.id.inventory_bar_hindsight_icon)
    ImageView mHindsightIcon;

    @BindView(R.id.inventory_bar_hindsight_quantity)
    TextView mHindsightQuantity;

    @BindView(R.id.inventory_bar_wordradar_quantity)
    TextView mWordRadarQuantity;

    @BindView(R.id.inventory_bar_wordradar_icon)
    ImageView mWordRadarIcon;

    @BindView(R.id.inventory_bar_swapplus_icon)
    ImageView mSwapPlusIcon;

    @BindView(R.id.inventory_bar_swapplus_quantity)
    TextView mSwapPlusQuantity;

    @BindView(R.id.inventory_bar_coin_quantity)
    TextView mCoinQuantity;

    /**
     * Cap message group, placed by translationX in positionCoinCap and faded in and out together
     * with mCoinCapTail.
     */
    @BindView(R.id.inventory_bar_coin_cap)
    ViewGroup mCoinCap;

    @BindView(R.id.inventory_bar_coin_cap_icon)
    ImageView mCoinCapIcon;

    @BindView(R.id.inventory_bar_coin_cap_text)
    TextView mCoinCapText;

    @BindView(R.id.inventory_bar_coin_cap_tail)
    ImageView mCoinCapTail;

    @BindView(R.id.inventory_bar_coin_icon)
    ImageView mCoinIcon;

    @BindView(R.id.inventory_bar_wordfinder_icon)
    ImageView mWordFinderIcon;

    @BindView(R.id.inventory_bar_wordfinder_quantity)
    TextView mWordFinderQuantity;

    /**
     * The coin icon's coordinates are relative to this container, so getIconX and getIconY add the
     * container's position to them.
     */
    @BindView(R.id.inventory_bar_coin_icon_container)
    ViewGroup mCoinIconContainer;

    /**
     * Brought to front in showCoinCapTemporarily so the cap message draws over sibling views.
     */
    @BindView(R.id.inventory_bar_container)
    RelativeLayout mInventoryBarContainer;

    @Inject
    GetCoinCapLimitUseCase getCoinCapLimitUseCase;


    @Inject
    CoinCapReachedUseCase coinCapReachedUseCase;

    @Inject
    SetCoinCapFtueSeenUseCase setCoinCapFtueSeenUseCase;

    @Inject
    GetInventoryItemUseCase getInventoryItemUseCase;

    @Inject
    GetPowerupEnabledUseCase getPowerupEnabledUseCase;

    @Inject
    GetCoinBalanceUseCase getCoinBalanceUseCase;

    @Inject
    GetShouldShowCoinCapFtueUseCase getShouldShowCoinCapFtueUseCase;

    @Inject
    ExceptionLogger exceptionLogger;

    /**
     * Holds every subscription passed to addSubscription so that onDetachedFromWindow can cancel
     * them together.
     */
    private CompositeSubscription subscriptions;

    /**
     * This map holds the quantities as they last come in from the backend.
     */
    private Map<InventoryItemType, Long> latestQuantities;

    /**
     * This map holds the quantities as they last show up in the UI.
     */
    private Map<InventoryItemType, Long> displayedQuantities;

    /**
     * This map holds whether or not the initial value of each quantity text view has been set.
     */
    private Map<InventoryItemType, Boolean> quantityInitialized;

    /**
     * Read only by onQuantityChanged, and it does not block the first-value setup for a type.
     */
    private boolean manualUpdateMode;

    /**
     * Set by a cap event, or by animateQuantityChange when a coin value passes the limit. The COIN
     * branch resets it once the cap animation plays, and any initializing call clears it.
     */
    private boolean coinCapPending;

    /**
     * Holds the last cap event; it is never cleared and supplies the FTUE flag for the cap message.
     */
    private CoinCapException coinCapException;

    /**
     * Stays 0 until the limit use case delivers a value; no balance counts as over the cap until
     * then.
     */
    private long coinCapLimit;

    /**
     * Fallback for the Ftue choice, used only while no cap event has been stored in
     * coinCapException.
     */
    private boolean shouldShowCoinCapFtue;

    /**
     * Each constructor runs initialize, so every way of creating the view inflates the same layout
     * and starts the same subscriptions.
     */
    public InventoryBarView(Context context) {
        super(context);
        this.initialize(context);
    }

    public InventoryBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initialize(context);
    }

    public InventoryBarView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initialize(context);
    }

    /**
     * Inflates the layout into this view, binds and injects outside edit mode, then creates the
     * maps and subscribes to the cap limit and the Ftue flag. Both results arrive asynchronously
     * and only set fields.
     */
    private void initialize(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.inventory_bar_view, this, true);
        // In the layout editor preview, view binding and injection are skipped.
        if (!this.isInEditMode()) {
            ButterKnife.bind(this);
            this.buildObjectGraph();
        }

        // The maps are created here, before onAttachedToWindow starts the quantity subscriptions
        // that write to them.
        this.subscriptions = new CompositeSubscription();
        this.latestQuantities = new HashMap<>();
        this.displayedQuantities = new HashMap<>();
        this.quantityInitialized = new HashMap<>();

        // Errors from these two subscriptions are dropped, leaving coinCapLimit at 0 and
        // shouldShowCoinCapFtue false.
        addSubscription(getCoinCapLimitUseCase.execute(null, this::updateCoinCapLimit, Actions.empty()));
        addSubscription(getShouldShowCoinCapFtueUseCase.execute(null, this::setShouldShowCoinCapFtue, Actions.empty()));
    }

    private void updateCoinCapLimit(Long capLimit) {
        coinCapLimit = capLimit;
    }

    private void setShouldShowCoinCapFtue(Boolean shouldShow) {
        shouldShowCoinCapFtue = shouldShow;
    }

    protected void buildObjectGraph() {
        W3ComponentProvider.get().newInventoryBarDxComponent().inject(this);
    }

    /**
     * Starts the per-attach subscriptions: enabled status for four power-ups unless ignored, a
     * load of each power-up quantity, and the coin balance and cap-event streams. Each attach
     * subscribes again, because detach clears the composite.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!this.isInEditMode()) {
            if (ignorePowerupDisabledStatus == false) {
                addSubscription(getPowerupEnabledUseCase.execute(InventoryItemType.HINDSIGHT,
                        this::updateHindsightVisibility, this::logHindsightError));
                addSubscription(getPowerupEnabledUseCase.execute(InventoryItemType.WORD_RADAR,
                        this::updateWordRadarVisibility, this::logWordRadarError));
                addSubscription(getPowerupEnabledUseCase.execute(InventoryItemType.SWAP_PLUS,
                        this::updateSwapPlusVisibility, this::logSwapPlusError));
                addSubscription(getPowerupEnabledUseCase.execute(InventoryItemType.WORD_FINDER,
                        this::updateWordFinderVisibility, this::logWordFinderError));
            }

            // Load the current quantity of each power-up.
            this.loadInventoryItem(InventoryItemType.HINDSIGHT);
            this.loadInventoryItem(InventoryItemType.WORD_RADAR);
            this.loadInventoryItem(InventoryItemType.SWAP_PLUS);
            this.loadInventoryItem(InventoryItemType.WORD_FINDER);

            // Add subscriptions to get the latest values from the backend.
            addSubscription(getCoinBalanceUseCase.execute(null, this::onCoinBalanceChanged, InventoryBarView::logCoinBalanceError));
            addSubscription(coinCapReachedUseCase.execute(null, this::onCoinCapReached, InventoryBarView::logCoinCapError));
        }
    }

    /**
     * Only ever hides: a true value leaves visibility as it is, so an icon hidden once stays
     * hidden for this view. The three methods below for the other power-ups work the same way.
     */
    private void updateHindsightVisibility(Boolean isEnabled) {
        if (!isEnabled) {
            mHindsightIcon.setVisibility(View.GONE);
            mHindsightQuantity.setVisibility(View.GONE);
        }
    }

    /**
     * Errors about enabled status go to the exception logger, while quantity, balance and cap
     * errors below are only written to Logcat.
     */
    private void logHindsightError(Throwable exception) {
        exceptionLogger.caughtException(exception);
    }

    private void updateWordRadarVisibility(Boolean isEnabled) {
        if (!isEnabled) {
            mWordRadarIcon.setVisibility(View.GONE);
            mWordRadarQuantity.setVisibility(View.GONE);
        }
    }

    private void logWordRadarError(Throwable exception) {
        exceptionLogger.caughtException(exception);
    }

    private void updateSwapPlusVisibility(Boolean isEnabled) {
        if (!isEnabled) {
            mSwapPlusIcon.setVisibility(View.GONE);
            mSwapPlusQuantity.setVisibility(View.GONE);
        }
    }

    private void logSwapPlusError(Throwable exception) {
        exceptionLogger.caughtException(exception);
    }

    private void updateWordFinderVisibility(Boolean isEnabled) {
        if (isEnabled) return;
        mWordFinderIcon.setVisibility(View.GONE);
        mWordFinderQuantity.setVisibility(View.GONE);
    }

    private void logWordFinderError(Throwable throwable) {
        exceptionLogger.caughtException(throwable);
    }

    /**
     * In manual update mode, quantity changes from the backend are recorded but not displayed
     * until {@link #updateQuantity} or {@link #updateCoinBalance} is called.
     */
    public void setManualUpdateMode(boolean manual) {
        this.manualUpdateMode = manual;
    }

    public void setIgnorePowerupDisabledStatus(boolean ignoreIt) {
      ignorePowerupDisabledStatus = ignoreIt;
    }

    /**
     * Slides the bar in from the top. Animation.setStartOffset takes milliseconds, so delay is in
     * milliseconds.
     */
    public void animateIn(long delay) {
        Animation animUp = AnimationUtils.loadAnimation(this.getContext(), R.anim.slide_in_from_top);
        animUp.setStartOffset(delay);
        this.startAnimation(animUp);
    }

    private void onCoinBalanceChanged(Long coinBalance) {
        this.onQuantityChanged(InventoryItemType.COIN, coinBalance);
    }

    private static void logCoinBalanceError(Throwable exception) {
        Log.e(TAG, exception.getMessage(), exception);
    }

    /**
     * The cap is marked pending before the event's balance is routed through. The coin update that
     * follows then plays the cap animation even when the balance equals the one shown, and the
     * stored event later supplies the Ftue flag.
     */
    private void onCoinCapReached(CoinCapException exception) {
        coinCapPending = true;
        coinCapException = exception;
        onQuantityChanged(InventoryItemType.COIN, coinCapException.getCoinBalance());
    }

    private static void logCoinCapError(Throwable exception) {
        Log.e(TAG, exception.getMessage(), exception);
    }

    /**
     * The type is captured in the lambda because the success callback receives only the item.
     */
    private void loadInventoryItem(final InventoryItemType type) {
        addSubscription(this.getInventoryItemUseCase.execute(type,
                (InventoryItem item) -> this.onInventoryItemLoaded(type, item),
                InventoryBarView::logInventoryItemError));
    }

    private void onInventoryItemLoaded(InventoryItemType type, InventoryItem item) {
        this.onQuantityChanged(type, item.quantity());
    }

    private static void logInventoryItemError(Throwable exception) {
        Log.e(TAG, exception.getMessage(), exception);
    }

    /**
     * Example outside manual mode: a first value of 5 records latest and shown as 5 and runs an
     * initializing refresh, then the comparison of 5 with 5 returns early. A later 7 animates from
     * 5 to 7 and the shown value becomes 7. In manual mode only the latest value becomes 7 until a
     * refresh.
     */
    private void onQuantityChanged(InventoryItemType type, long quantity) {
        this.latestQuantities.put(type, quantity);
        // The first value for a type becomes the baseline for both maps, so its display starts
        // from that value rather than from an empty entry.
        if (!this.quantityInitialized.containsKey(type)) {
            this.quantityInitialized.put(type, true);
            this.displayedQuantities.put(type, quantity);
            this.refreshQuantity(type, true);
        }
        if (!this.manualUpdateMode) {
            this.animateQuantityChange(type, this.displayedQuantities.get(type), quantity, false);
        }
    }

    /**
     * Pushes the latest recorded value for the reward's item type to the screen, for use in manual
     * mode. It has no visible effect if that type has not yet received a value.
     */
    public void updateQuantity(MysteryBoxRewardDisplayData mysteryBoxReward) {
        InventoryItemType inventoryItemType = MysteryBoxRewardDisplayData.toInventoryItemType(mysteryBoxReward);
        this.refreshQuantity(inventoryItemType, false);
    }

    /**
     * Animates from the shown value to the latest one when both are recorded. With
     * initializeQuantityOnly true the text is written even when the two match, and any pending cap
     * is cleared.
     */
    private void refreshQuantity(InventoryItemType type, boolean initializeQuantityOnly) {
        if (this.latestQuantities.containsKey(type) && this.displayedQuantities.containsKey(type)) {
            this.animateQuantityChange(type, this.displayedQuantities.get(type),
                    this.latestQuantities.get(type), initializeQuantityOnly);
        } else {
            new StringBuilder("Quantity Map or Current Quantity Map does not contain: ").append(type);
        }
    }

    /**
     * Recomputes the cap flag, skips changes that do nothing, animates the matching text view and
     * records newQuantity as the shown value. Every call that is not skipped stores newQuantity,
     * whatever the type.
     */
    private void animateQuantityChange(InventoryItemType type, long oldQuantity, long newQuantity, boolean initializeQuantityOnly) {
        // An initializing call always clears the pending flag. Otherwise the flag stays set if it
        // was already pending, or is set if a coin newQuantity is greater than a loaded
        // coinCapLimit. Example: limit 1000, new value 1200 gives true.
        coinCapPending = !initializeQuantityOnly &&
                (coinCapPending || (type == InventoryItemType.COIN &&
                coinCapLimit > 0 && newQuantity > coinCapLimit));
        // Returns early when the value is unchanged, unless this is an initializing call or a coin
        // cap still has to play. For example, a repeated coin balance of 800 with no cap does
        // nothing.
        if (oldQuantity == newQuantity && !initializeQuantityOnly && !(type == InventoryItemType.COIN && coinCapPending)) return;
        switch (type) {
            case COIN:
                // The flag is reset before animating, so the next coin update plays the cap
                // animation only if it passes the limit again or a new cap event arrives.
                if (coinCapPending) {
                    coinCapPending = false;
                    CoinBalanceAnimations.animateQuantityText(mCoinQuantity, oldQuantity, newQuantity, true,
                            InventoryItemType.COIN);
                    playCoinCapShakeAndShowFtue();
                    break;
                }
                CoinBalanceAnimations.playCoinBalanceShakeAndQuantityUpdate(mCoinIcon,
                        mCoinQuantity,
                        oldQuantity,
                        newQuantity);
                break;
            case HINDSIGHT:
                CoinBalanceAnimations.animateQuantityText(mHindsightQuantity, oldQuantity, newQuantity,
                        true, InventoryItemType.HINDSIGHT);
                break;
            case WORD_RADAR:
                CoinBalanceAnimations.animateQuantityText(mWordRadarQuantity, oldQuantity, newQuantity,
                        true, InventoryItemType.WORD_RADAR);
                break;
            case SWAP_PLUS:
                CoinBalanceAnimations.animateQuantityText(mSwapPlusQuantity, oldQuantity, newQuantity,
                        true, InventoryItemType.SWAP_PLUS);
                break;
            case WORD_FINDER:
                CoinBalanceAnimations.animateQuantityText(mWordFinderQuantity, oldQuantity, newQuantity,
                        true, InventoryItemType.WORD_FINDER);
                break;
            default:
                new StringBuilder("Updating quantity for unknown item type: ").append(type);
                break;
        }
        // Recorded after the switch, so the next change animates from this value.
        this.displayedQuantities.put(type, newQuantity);
    }

    /**
     * The stored cap event's Ftue flag takes priority over the flag loaded at construction. For
     * example, an event with false and a loaded flag of true shows the alert text.
     */
    private void playCoinCapShakeAndShowFtue() {
        CoinBalanceAnimations.playCoinCapShake(mCoinIcon);
        boolean showFtue = coinCapException != null ? coinCapException.shouldShowFtue() : shouldShowCoinCapFtue;
        showCoinCapMessage(showFtue);
    }

    /**
     * The Ftue branch shows the explanation text, records it as seen and shows it at once. The
     * other branch shows the alert and places it 50 ms later, so positionCoinCap reads the widths
     * after the new text is set.
     */
    private void showCoinCapMessage(boolean showFtue) {
        if (showFtue) {
            mCoinCapText.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-300.otf"));
            mCoinCapText.setText(R.string.coin_cap_explanation);
            // The returned subscription goes into the composite, so detaching cancels the write if
            // it is still running.
            addSubscription(setCoinCapFtueSeenUseCase.execute(Boolean.TRUE));
            showCoinCapTemporarily();
        } else {
            mCoinCapText.setTypeface(TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));
            mCoinCapText.setText(R.string.coin_cap_alert);
            this.postDelayed(this::positionCoinCap, 50);
        }
    }

    /**
     * Margins are zeroed so that translationX alone sets the horizontal position.
     */
    private void positionCoinCap() {
        MarginLayoutParams params = UIUtils.getMarginLayoutParams(mCoinCap);
        if (params != null) {
            params.leftMargin = 0;
            params.rightMargin = 0;
        }
        // Center the coin cap message over the coin icon container
        float capWidth = mCoinCap.getWidth();
        float capBar = mCoinIconContainer.getWidth();
        // Example: a cap 200 px wide and a container 80 px wide at x 300 give diffHalf 60 and newX
        // 240, so both centres sit at 340.
        float diffHalf = (capWidth - capBar) * 0.5f;
        float newX = mCoinIconContainer.getX() - diffHalf;
        mCoinCap.setTranslationX(newX);

        showCoinCapTemporarily();
    }

    /**
     * Shows the message and its tail above sibling views, then schedules hideCoinCap five seconds
     * later on the main thread.
     */
    private void showCoinCapTemporarily() {
        mCoinCap.setVisibility(VISIBLE);
        mCoinCapTail.setVisibility(VISIBLE);

        //Make sure the message is drawn over sibling views
        mInventoryBarContainer.bringToFront();

        //Fade in the messaging
        W2AnimationUtils.fadeInView(getContext(), mCoinCap, 400, 0);
        W2AnimationUtils.fadeInView(getContext(), mCoinCapTail, 400, 0);

        //Remove the message after 5 seconds
        Observable.timer(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::hideCoinCap, Actions.empty());
    }

    /**
     * Runs on the main thread because the timer observes there.
     */
    private void hideCoinCap(Long elapsedTime) {
        W2AnimationUtils.fadeOutView(getContext(), mCoinCap, 400, 0);
        W2AnimationUtils.fadeOutView(getContext(), mCoinCapTail, 400, 0);
    }

    /**
     * Null results are skipped rather than added to the composite.
     */
    private void addSubscription(Subscription subscription) {
        if (subscription != null) this.subscriptions.add(subscription);
    }

    /**
     * CompositeSubscription.clear unsubscribes everything it holds but keeps the composite usable,
     * so a later attach can subscribe again. The limit and Ftue subscriptions made at construction
     * are cleared too and are not restarted.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.subscriptions.clear();
    }

    /**
     * Returns 0 for any reward type without a case here.
     */
    public float getIconHeight(MysteryBoxRewardDisplayData powerup) {
        float height = 0;
        switch (powerup) {
            case HINDSIGHT:
                height = mHindsightIcon.getHeight();
                break;
            case WORD_RADAR:
                height = mWordRadarIcon.getHeight();
                break;
            case SWAP_PLUS:
                height = mSwapPlusIcon.getHeight();
                break;
            case WORD_FINDER:
                height = mWordFinderIcon.getHeight();
                break;
            case MYSTERY_BOX_COIN:
                height = mCoinIcon.getHeight();
                break;
        }
        return height;
    }

    /**
     * For coin rewards the container's x is added because the coin icon is positioned inside that
     * container. Power-up icons use their own x, and unlisted types give 0.
     */
    public float getIconX(MysteryBoxRewardDisplayData powerup) {
        float x = 0;
        switch (powerup) {
            case HINDSIGHT:
                x = mHindsightIcon.getX();
                break;
            case WORD_RADAR:
                x = mWordRadarIcon.getX();
                break;
            case SWAP_PLUS:
                x = mSwapPlusIcon.getX();
                break;
            case WORD_FINDER:
                x = mWordFinderIcon.getX();
                break;
            case MYSTERY_BOX_COIN:
            case DAILY_LOGIN_BONUS_COIN:
                x = mCoinIconContainer.getX() + mCoinIcon.getX();
                break;
        }
        return x;
    }

    /**
     * Same mapping as getIconX, applied to the vertical coordinate.
     */
    public float getIconY(MysteryBoxRewardDisplayData powerup) {
        float y = 0;
        switch (powerup) {
            case HINDSIGHT:
                y = mHindsightIcon.getY();
                break;
            case WORD_RADAR:
                y = mWordRadarIcon.getY();
                break;
            case SWAP_PLUS:
                y = mSwapPlusIcon.getY();
                break;
            case WORD_FINDER:
                y = mWordFinderIcon.getY();
                break;
            case MYSTERY_BOX_COIN:
            case DAILY_LOGIN_BONUS_COIN:
                y = mCoinIconContainer.getY() + mCoinIcon.getY();
                break;
        }
        return y;
    }

    /**
     * Fixed order of the four power-ups. Arrays.asList returns a fixed-size list, so adding to or
     * removing from it throws.
     */
    public static List<MysteryBoxRewardDisplayData> getPowerUpDisplayOrder() {
        return Arrays.asList(
                MysteryBoxRewardDisplayData.HINDSIGHT,
                MysteryBoxRewardDisplayData.WORD_RADAR,
                MysteryBoxRewardDisplayData.SWAP_PLUS,
                MysteryBoxRewardDisplayData.WORD_FINDER
        );
    }

    /**
     * Coin counterpart of updateQuantity: it animates from the shown coin count to the latest
     * recorded balance, and does nothing visible before a balance has arrived.
     */
    @Override
    public void updateCoinBalance() {
        this.refreshQuantity(InventoryItemType.COIN, false);
    }
}

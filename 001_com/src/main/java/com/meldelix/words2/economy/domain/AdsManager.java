package com.meldelix.words2.economy.domain;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages the coordination of app-level behavior around Ads:
 * - decides whether ads should be shown for the current user
 * - postpones app behavior while an interstitial may be shown, and runs it once the interstitial or move is done
 */
@Singleton
public class AdsManager implements EventBus.IEventHandler
{
    /**
     * Application state is read on every call to decide between running now and queueing, so each
     * call reflects the current gameboard and interstitial state.
     */
    private final Words2Application application;

    /**
     * Touched only from synchronized methods; actions run in insertion order and each is removed
     * only after it returns.
     */
    private final List<Runnable> pendingActions;

    // Used to skip ads for temporary users
    private final Words2UserCenter userCenter;
    private final InventoryManager inventoryManager;

    @Inject
    public AdsManager(InventoryManager inventoryManager, EventBus eventBus, Words2Application application, Words2UserCenter userCenter)
    {
        this.inventoryManager = inventoryManager;
        this.application = application;
        this.pendingActions = new ArrayList<>();
        this.userCenter = userCenter;

        // Registers for both the interstitial-shown and move-played events, since for ad users the
        // interstitial is the completion signal and for non-ad users the move is.
        eventBus.registerEvent(new Event.Type[]{
                Event.Type.AFTER_PVP_INTERSTITIAL_SHOWN,
                Event.Type.AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN,
                Event.Type.AFTER_PVP_MOVE_PLAYED,
                Event.Type.AFTER_SOLO_CHALLENGE_MOVE_PLAYED
        }, this);
    }

    /**
     * Check if we should show ads for the current user or not
     *
     * @return true if the user is not a temp user and owns no ad-removing item
     */
    public boolean shouldShowAds()
    {
        // A temp user, any paid ad-removing item or the temporary no-ads item each turns ads off.
        return !userCenter.isCurrentUserTempUser()
                && !hasPaidSKU()
                && !isNoAdsTempEnabled();
    }

    public boolean isNoAdsTempEnabled()
    {
        return this.inventoryManager.hasItem(InventoryItemType.NO_ADS_TEMP);
    }

    public boolean hasPaidSKU()
    {
        // Any one of these inventory items is enough to count as paid.
        return this.inventoryManager.hasItem(InventoryItemType.NO_THIRD_PARTY_ADS_GOOD_CODE)
                || this.inventoryManager.hasItem(InventoryItemType.NO_ADS)
                || this.inventoryManager.hasItem(InventoryItemType.NO_ADS_ANDROID)
                || this.inventoryManager.hasItem(InventoryItemType.ULTIMATE_POWER_PACK);
    }

    /**
     * Runs the runnable on the UI thread right away, or queues it if an interstitial is showing or may be shown on the gameboard.
     * Queued actions are run after the interstitial is shown or the move is played.
     * @param runnable code to execute on UIThread when we want
     */
    public void performActionAfterAdFinishesIfNeeded(Runnable runnable)
    {
        // Queues while an interstitial is up regardless of ad status, or while on the gameboard
        // for users who see ads.
        if ((shouldShowAds() && this.application.isOnGameboard()) || this.application.isShowingInterstitial())
        {
            queueAction(runnable);
            // check if we are ready to run pending actions in 10 seconds.
            // If not, we don't care and abandon this logic afterwards. The pendingActions should be run whenever its appropriate (at end of pvp match, etc)
            UIUtils.runOnUIThreadDelayed(this::runPendingActionsIfReady, 10000L);
        }
        else
        {
            UIUtils.runOnUIThread(runnable);
        }
    }

    private void runPendingActionsIfReady()
    {
        // Skips when nothing is queued, so a stale delayed check from an earlier call does no
        // work.
        if(!this.application.isShowingInterstitial() && this.pendingActions.size() > 0){
            this.runPendingActions();
        }
    }

    @Override
    public void onEventDispatched(Event event)
    {
        switch(event.getEventType())
        {
            case AFTER_PVP_INTERSTITIAL_SHOWN:
            case AFTER_SOLO_CHALLENGE_INTERSTITIAL_SHOWN:
                // Only users who see ads get an interstitial, so only they flush on the
                // interstitial event.
                if(this.shouldShowAds())
                {
                    UIUtils.runOnUIThread(this::runPendingActions);
                }
                break;
            case AFTER_PVP_MOVE_PLAYED:
            case AFTER_SOLO_CHALLENGE_MOVE_PLAYED:
                // Users without ads never get the interstitial event, so their queue is flushed
                // once the move is played.
                if(!this.shouldShowAds())
                {
                    UIUtils.runOnUIThread(this::runPendingActions);
                }
                break;
            default:
                break;
        }
    }

    private synchronized void queueAction(@NonNull Runnable runnable)
    {
        pendingActions.add(runnable);
    }

    @UiThread
    private synchronized void runPendingActions()
    {
        // Removal through the iterator after run keeps the list consistent; an action that throws
        // stays queued along with everything after it.
        Iterator<Runnable> iter = pendingActions.iterator();
        while (iter.hasNext()) {
            Runnable r = iter.next();
            r.run();
            iter.remove();
        }
    }

    /**
     * Clear all pending actions during logout
     */
    public synchronized void logout()
    {
        // Drops queued actions so nothing from the previous user runs after logout.
        this.pendingActions.clear();
    }
}

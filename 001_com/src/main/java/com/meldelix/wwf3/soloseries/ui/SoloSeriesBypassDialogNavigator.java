/*
 * Decides what happens when the player picks a solo-series level. When offline it shows the
 * offline dialog; a level that can be played now starts a bot game; a level still waiting for its
 * next attempt offers to skip the wait for coins, or shows a dialog leading to the coin store when
 * the balance is too low. Confirming the skip asks SoloSeriesStateManager to bypass the cooldown,
 * then updates the coin balance, cancels the bot-unlocked alarm, sends an rnHelper event and
 * starts the game while a loading view shows. execute stores the Data and the level in fields that
 * the later dialog callbacks read, so one navigator serves one request at a time.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogPresenterData;
import com.meldelix.wwf3.common.dialogs.loading.LoadingDialogView;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigator;
import com.meldelix.wwf3.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.economy.domain.StoreTabEnum;
import com.meldelix.words2.inventory.domain.InventoryManager;
import com.meldelix.words2.offlinedialog.ui.OfflineDialogNavigatorFactory;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.words2.store.ui.PurchaseFlowFragment;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.store.ui.StoreNavigatorFactory;
import com.meldelix.words2.store.ui.StoreView;
import com.meldelix.wwf2.free.AutoValue_SoloSeriesBypassDialogNavigator_Data;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3CreateBotGameNavigatorFactory;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesLevelController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

@AutoFactory
public class SoloSeriesBypassDialogNavigator extends BaseNavigator<SoloSeriesBypassDialogNavigator.Data> {
    /**
     * Input for execute: the index of the level to look up, plus an optional callback and cancel
     * listener. The callback receives the bypass dialog's answer, and the cancel listener is
     * handed to that dialog.
     */
    @AutoValue
    public static abstract class Data {
        public static Builder builder() {
            return new AutoValue_SoloSeriesBypassDialogNavigator_Data.Builder();
        }

        public abstract Integer levelIndex();

        @Nullable
        public abstract DialogMvpPresenter.DialogResultCallback<Boolean> callback();

        @Nullable
        public abstract DialogInterface.OnCancelListener onCancelListener();

        public static abstract class Builder {
            public abstract Builder levelIndex(Integer levelIndex);

            public abstract Builder callback(DialogMvpPresenter.DialogResultCallback<Boolean> callback);

            public abstract Builder onCancelListener(DialogInterface.OnCancelListener onCancelListener);

            public abstract Data build();
        }
    }

    /**
     * Set by execute and read by onBypassConfirmed when the dialog answers, after execute has
     * returned.
     */
    private Data mData;

    private InventoryManager inventoryManager;
    private TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory;
    private W3CreateBotGameNavigatorFactory createBotGameNavigatorFactory;
    private StoreNavigatorFactory storeNavigatorFactory;

    private SoloSeriesStateManager soloSeriesStateManager;
    private EventBus eventBus;
    private RNHelper rnHelper;
    private Words2ConnectivityManager connectivityManager;
    private OfflineDialogNavigatorFactory offlineDialogNavigatorFactory;
    private SoloSeriesBotUnlockedAlarm botUnlockedAlarm;

    /**
     * Level looked up from data.levelIndex() in execute; the bypass callbacks use it for the cost,
     * the waiting check and the index of the game to start.
     */
    private W3SoloSeriesLevelController mLevel;

    @Inject
    public SoloSeriesBypassDialogNavigator(Words2UXBaseActivity activity,
                                           @Provided InventoryManager inventoryManager,
                                           @Provided TwoButtonDialogNavigatorFactory twoButtonDialogNavigatorFactory,
                                           @Provided W3CreateBotGameNavigatorFactory createBotGameNavigatorFactory,
                                           @Provided StoreNavigatorFactory storeNavigatorFactory,
                                           @Provided SoloSeriesStateManager soloSeriesStateManager,
                                           @Provided EventBus eventBus,
                                           @Provided RNHelper rnHelper,
                                           @Provided Words2ConnectivityManager connectivityManager,
                                           @Provided OfflineDialogNavigatorFactory offlineDialogNavigatorFactory,
                                           @Provided SoloSeriesBotUnlockedAlarm botUnlockedAlarm)
    {
        super(activity);
        this.inventoryManager = inventoryManager;
        this.twoButtonDialogNavigatorFactory = twoButtonDialogNavigatorFactory;
        this.createBotGameNavigatorFactory = createBotGameNavigatorFactory;
        this.storeNavigatorFactory = storeNavigatorFactory;

        this.soloSeriesStateManager = soloSeriesStateManager;
        this.eventBus = eventBus;
        this.rnHelper = rnHelper;
        this.connectivityManager = connectivityManager;
        this.offlineDialogNavigatorFactory = offlineDialogNavigatorFactory;
        this.botUnlockedAlarm = botUnlockedAlarm;
    }

    @Override
    public void execute(Data data)
    {
        // The offline check runs before the fields are set, so mData and mLevel keep their
        // previous values when there is no connection.
        if (!connectivityManager.isConnected()) {
            offlineDialogNavigatorFactory.create(getActivity()).execute(null);
            return;
        }

        mData = data;

        // Get the level we are interested in, for passing down to the game
        mLevel = soloSeriesStateManager.getLevelAtIndex(data.levelIndex());

        // An index with no level ends the call with no dialog, no game and no Data callback.
        if (mLevel == null) {
            return;
        }

        if (mLevel.isWaitingForNextAttempt()) {
            // The level is still on cooldown: offer to bypass the wait for coins
            if (canAffordBypass()) {
                final Words2UXBaseActivity activity = getActivity();

                // Checked before any resources are read, because the string, drawable, fragment
                // and dialog below all need a live activity.
                if (activity == null || activity.isFinishing()) {
                    Log.w("soloseries", "Cannot show solo series bypass dialog navigator because Activity is null or is finishing.");
                    return;
                }

                // The literal "[icon]" is passed as a format argument, so the coin image can later
                // be placed wherever the string resource puts that argument.
                String ss_coins_cost = activity.getString(R.string.ss_bypass_positive, "[icon]",
                        mLevel.getBypassWaitCoinCost());

                SpannableString ssb = new SpannableString(ss_coins_cost);

                // find the index of the icon in the string and replace with the icon
                final Drawable icon = activity.getResources().getDrawable(R.drawable.icon_coin_small);
                // ImageSpan draws the drawable within its bounds, so the bounds are set to the
                // drawable's own size first.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(icon, ImageSpan.ALIGN_BASELINE);
                int start = TextUtils.indexOf(ssb, "[icon]");
                // 6 is the length of "[icon]": a marker found at index 4 gives the span 4 to 10,
                // and the image covers exactly those characters.
                int end = start + 6;
                ssb.setSpan(span, start, end, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                String negativeTitle = activity.getString(R.string.ss_bypass_negative);

                // Rematches and next-level attempts use different dialog copy
                String title;
                String subtitle;
                if (mLevel.isRetrying()) {
                    title = activity.getString(R.string.ss_bypass_rematch_title);
                    // Only the rematch body is formatted with the bot's name.
                    subtitle = activity.getString(R.string.ss_bypass_rematch_body, mLevel.getBotName());
                } else {
                    title = activity.getString(R.string.ss_bypass_next_title);
                    subtitle = activity.getString(R.string.ss_bypass_next_body);
                }

                if (activity != null && !activity.isFinishing()) {
                    // Adds a PurchaseFlowFragment into the main activity layout behind the dialog;
                    // closePurchaseFlow later dispatches CLOSE_PURCHASE_FLOW_BACKGROUND.
                    // commitAllowingStateLoss lets the add proceed even after the activity state
                    // is saved, in which case the add is not kept on restore.
                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.add(R.id.relativelayout_mainactivity, new PurchaseFlowFragment());
                    fragmentTransaction.commitAllowingStateLoss();
                }

                // The answer goes to onBypassConfirmed with the activity captured above, and the
                // cancel listener from Data is passed on unchanged.
                twoButtonDialogNavigatorFactory.create(activity).execute(
                        TwoButtonDialogNavigator.Data.builder()
                                .setTheme(R.style.Theme_PurchaseConfirmationDialog)
                                .setTitle(title)
                                .setSubtitle(subtitle)
                                .setPositiveTitle(ssb)
                                .setNegativeTitle(negativeTitle)
                                .setOnCancelListener(mData.onCancelListener())
                                .setCallback(bool -> onBypassConfirmed(activity, bool))
                                .build()
                );
            } else {
                // Not enough coins for the bypass
                showInsufficientCoinsDialog();
            }
        } else {
            // A level that is not waiting starts the bot game at once, with no dialog and no Data
            // callback.
            createBotGameNavigatorFactory
                    .create(getActivity())
                    .execute(mLevel.getIndex());
        }
    }

    /**
     * The bypass is affordable when its cost is at most the balance: a cost of 50 passes with 50
     * coins and fails with 49. onBypassConfirmed calls this again because the dialog answer comes
     * later.
     */
    private boolean canAffordBypass() {
        return mLevel.getBypassWaitCoinCost() <= inventoryManager.getCoinBalance();
    }

    /**
     * Handles the bypass dialog answer. It rechecks affordability and the waiting state at answer
     * time. The Data callback and the delayed close of the purchase background run for both
     * answers and do not depend on how the bypass request turns out.
     */
    private void onBypassConfirmed(final Words2UXBaseActivity activity, Boolean confirmed)
    {
        if (confirmed) {
            if (canAffordBypass()) {
                if (mLevel.isWaitingForNextAttempt()) {
                    // The loading view stays up until the game navigation completes, or until a
                    // request error or parse failure dismisses it.
                    final LoadingDialogView loadingView = LoadingDialogView.create(activity, LoadingDialogPresenterData.create());
                    loadingView.show();

                    // Sends the bypass for this level index; only onError and onComplete act on
                    // the result, and onPostExecute does nothing.
                    soloSeriesStateManager.bypassAttemptWaitCooldown(new RemoteServiceCallback<JSONObject>() {
                        @Override
                        public void onError(int requestId, RemoteServiceErrorCode errorCode, String message) {
                            Log.w("ssbypass", "error occurred when attempting bypass. code: " + errorCode + ", message: " + message);
                            loadingView.dismiss();
                        }

                        @Override
                        public void onPostExecute(int requestId, int httpCode, int connectionError, boolean requestSuccess, boolean responseSuccess, JSONObject responseObject) {
                        }

                        @Override
                        public void onComplete(int requestId, JSONObject responseObject) {
                            try {
                                // The response must hold an int named coin_balance. Without it
                                // getInt throws JSONException, and the catch below dismisses the
                                // loading view without starting the game.
                                int newCoinBalance = responseObject.getInt("coin_balance");
                                inventoryManager.updateCoinBalanceFromSync(newCoinBalance);

                                // With the wait skipped, the scheduled bot-unlocked notification
                                // is cancelled so it does not fire for a level already unlocked.
                                botUnlockedAlarm.descheduleBotUnlockedAlarm();
                                rnHelper.sendEvent("soloChallengeBypassTimeRemainingForGoal", null);

                                // Dismissing the loading view is left to the navigation-complete
                                // runnable, which hands it to UIUtils.runOnUIThreadImmediate.
                                createBotGameNavigatorFactory
                                        .create(getActivity())
                                        .setOnNavigationCompleteRunnable(() -> dismissLoadingView(loadingView))
                                        .execute(mLevel.getIndex());
                            } catch (JSONException e) {
                                loadingView.dismiss();
                                Log.w("ssbypass", "Problem parsing result of SS bypass attempt: " + e.getMessage() + " from result: " + responseObject.toString());
                            }
                        }

                        private void dismissLoadingView(final LoadingDialogView loadingView) {
                            UIUtils.runOnUIThreadImmediate(loadingView::dismiss);
                        }
                    }, mLevel.getIndex());
                } else {
                    // The level is no longer waiting, so start the game directly
                    createBotGameNavigatorFactory
                            .create(getActivity())
                            .execute(mLevel.getIndex());
                }
            } else {
                // Not enough coins for the bypass; offer the store instead
                showInsufficientCoinsDialog();
            }
        }

        // Reports the raw answer, so true is passed even when the balance was too low or the
        // bypass request later fails.
        if (mData.callback() != null) {
            mData.callback().onComplete(confirmed);
        }

        // Close the purchase flow background after a short delay
        new Handler().postDelayed(() -> closePurchaseFlow(), 250);
    }

    /**
     * Its one caller is the delayed step in onBypassConfirmed.
     */
    private void closePurchaseFlow() {
        eventBus.dispatchEvent(new Event(Event.Type.CLOSE_PURCHASE_FLOW_BACKGROUND));
    }

    /**
     * Shown from execute when a waiting level is not affordable, and from onBypassConfirmed when
     * the balance is below the cost at answer time. A positive answer opens the coin store.
     */
    private void showInsufficientCoinsDialog() {
        twoButtonDialogNavigatorFactory.create(getActivity()).execute(
                TwoButtonDialogNavigator.Data.builder()
                        .setTitle(R.string.store_error_insufficient_title)
                        .setSubtitle(R.string.store_error_insufficient_iap_body)
                        .setPositiveTitle(R.string.store_error_insufficient_iap_cta)
                        .setNegativeTitle(R.string.store_error_insufficient_iap_not_now)
                        .setCallback(withMoney -> showStoreForCoins(withMoney))
                        .build()
        );
    }

    /**
     * Opens the store on its coins tab in the get-coins context only for a positive answer; a
     * negative answer does nothing.
     */
    private void showStoreForCoins(Boolean withMoney) {
        if (withMoney) {
            StoreNavigator storeNavigator = storeNavigatorFactory.create(getActivity());
            storeNavigator.setStoreTabContext(StoreTabEnum.COINS);
            storeNavigator.execute(StoreView.StoreViewContext.GET_COINS);
        }
    }
}

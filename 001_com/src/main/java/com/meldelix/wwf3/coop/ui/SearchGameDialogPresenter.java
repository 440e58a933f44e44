/*
 * Runs a co-op party search behind the rejoin dialog. onShow subscribes to the search use case
 * with a team size fixed at construction. handleGameJoin stores the returned party and, from its
 * game state, either shows the dialog so the player can choose or starts the game at once. A
 * search error closes the dialog, is logged, and opens an error dialog if an activity is still
 * present. onClose releases the subscription. Because the view is used inside handleGameJoin, the
 * search results must arrive after buildDialogView has set mDialogView.
 */
package com.meldelix.wwf3.coop.ui;

import android.app.Activity;
import android.view.View;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.data.CoopExceptionMessage;
import com.meldelix.wwf3.coop.data.CoopGameType;
import com.meldelix.wwf3.coop.data.CoopParty;
import com.meldelix.wwf3.coop.data.CoopPartyMessage;
import com.meldelix.wwf3.coop.data.CoopUtils;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.domain.SearchCoopGameUseCase;

import javax.inject.Inject;

import rx.Subscription;

@AutoFactory
public class SearchGameDialogPresenter extends CoopRejoinGameDialogPresenter {
    private final CoopGameNavigatorFactory mJoinCoopGameNavigatorFactory;

    private final CoopErrorDialogNavigatorFactory mCoopErrorDialogNavigatorFactory;
    private final CoopFeatureDisabledDialogNavigatorFactory mCoopFeatureDisabledDialogNavigatorFactory;

    private final SearchCoopGameUseCase mSearchCoopGameUseCase;
    private final ExceptionLogger mExceptionLogger;
    private final CoopUtils mCoopUtils;
    /**
     * Set by onShow and read only by onClose.
     */
    private Subscription mSearchGamePartySubscription;
    /**
     * Taken from CoopManager once, in the constructor, for the game type this presenter was built
     * with.
     */
    private final int mPartySize;
    /**
     * Null until the first search result; startCoopGame passes whatever is stored here.
     */
    private CoopParty mCoopParty;

    @Inject
    public SearchGameDialogPresenter(@Provided CoopTaxonomyHelper coopTaxonomyHelper,
                                     @Provided CoopGameNavigatorFactory joinCoopGameNavigatorFactory,
                                     @Provided CoopErrorDialogNavigatorFactory coopErrorDialogNavigatorFactory,
                                     @Provided CoopFeatureDisabledDialogNavigatorFactory coopFeatureDisabledDialogNavigatorFactory,
                                     @Provided SearchCoopGameUseCase searchCoopGameUseCase,
                                     @Provided ExceptionLogger exceptionLogger,
                                     @Provided CoopEOSConfig coopEOSConfig,
                                     @Provided CoopUtils coopUtils,
                                     @Provided CoopManager coopManager,
                                     CoopGameType coopGameType) {
        super(coopTaxonomyHelper, coopEOSConfig, coopGameType);
        // Asks the base class to dismiss this dialog on its own when the device goes offline.
        setAutoDismissWhenOffline(true);
        mJoinCoopGameNavigatorFactory = joinCoopGameNavigatorFactory;
        mCoopErrorDialogNavigatorFactory = coopErrorDialogNavigatorFactory;
        mCoopFeatureDisabledDialogNavigatorFactory = coopFeatureDisabledDialogNavigatorFactory;
        mSearchCoopGameUseCase = searchCoopGameUseCase;
        mExceptionLogger = exceptionLogger;
        mCoopUtils = coopUtils;
        mPartySize = coopManager.getTeamSizeForGameType(coopGameType);
    }

    @Override
    public void onShow() {
        // Results are cast to CoopPartyMessage, so any other message type throws. Every error from
        // this search is wrapped as UNABLE_TO_JOIN_MATCH.
        mSearchGamePartySubscription = mSearchCoopGameUseCase.execute(mPartySize,
                message -> handleGameJoin(((CoopPartyMessage) message).party()),
                exception -> handleGameJoinFailure(new CoopExceptionMessage(CoopExceptionMessage.ErrorType.UNABLE_TO_JOIN_MATCH, exception)));
    }

    @Override
    public void onClose() {
        // Guards against onClose running before onShow, which leaves the field null, and against
        // unsubscribing twice.
        if (mSearchGamePartySubscription != null && !mSearchGamePartySubscription.isUnsubscribed()) {
            mSearchGamePartySubscription.unsubscribe();
        }
    }

    @Override
    protected void onPositiveButtonClicked() {
        // The base method records "rejoin" and closes. The game then starts with the party stored
        // by handleGameJoin.
        super.onPositiveButtonClicked();
        startCoopGame();
    }

    /**
     * Example: an IN_PROGRESS party whose team scores are all zero falls through and starts the
     * game directly, while one with any nonzero score shows the dialog instead. A COMPLETE party
     * always shows the dialog, and SEARCHING_FOR_PLAYERS always starts the game. Any other state
     * does nothing.
     */
    void handleGameJoin(CoopParty coopParty) {
        mCoopParty = coopParty;
        switch (coopParty.gameState()) {
            case COMPLETE:
                mDialogView.setDialogVisibility(View.VISIBLE);
                break;
            case IN_PROGRESS:
                if (!mCoopUtils.areTeamScoresZero(coopParty)) {
                    mDialogView.setDialogVisibility(View.VISIBLE);
                    break;
                }
                // Fall through
            case SEARCHING_FOR_PLAYERS:
                startCoopGame();
                break;
        }
    }

    void startCoopGame() {
        // With no activity, for example after the screen is gone, nothing is navigated.
        if (getActivity() != null) {
            mJoinCoopGameNavigatorFactory.create((Words2UXBaseActivity) getActivity()).execute(mCoopParty);
        }
    }
    void handleGameJoinFailure(CoopExceptionMessage coopExceptionMessage) {
        // The activity is read before close(), and the exception is logged even when no activity
        // remains to show an error.
        Activity activity = getActivity();
        close();
        mExceptionLogger.caughtException(coopExceptionMessage.getCause());
        if (activity == null) {
            return;
        }
        // Error types other than these two only close the dialog and log the exception.
        switch (coopExceptionMessage.getErrorType()) {
            case SERVICE_UNAVAILABLE:
                mCoopFeatureDisabledDialogNavigatorFactory.create((Words2UXBaseActivity) activity).execute(null);
                break;
            case UNABLE_TO_JOIN_MATCH:
                mCoopErrorDialogNavigatorFactory.create((Words2UXBaseActivity) activity)
                        .execute(CoopErrorDialogNavigator.CoopErrorDialogNavigatorData.builder()
                                .errorMessage(coopExceptionMessage.getMessage())
                                .coopGameType(mCoopGameType)
                                .build());
                break;
        }
    }
}

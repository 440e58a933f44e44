/*
 * Decides when the terms-of-service dialog must appear, shows it, and sends the user's acceptance
 * to the server. It registers with the popup manager under "TOS" and answers its queries in
 * onQuery from the stored EULA ids, a forced-show config flag, the remote switch in TosEOSConfig
 * and connectivity; a background user-data refresh fills cachedQueryState, which later queries
 * return as is. App lifecycle events force the popup while the current EULA is unaccepted, waiting
 * for a reconnect if offline. Acceptance goes through acceptEula, and a connection failure there
 * opens a retry prompt that loops through checkConnectivity until a network is present.
 */
package com.meldelix.words2.termsofservice.domain;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.connectivity.domain.Words2ConnectivityManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.termsofservice.ui.TosDialog;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userdata.data.UserData;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TosManager implements EventBus.IEventHandler, PopupManager.IPopupReceiver {
    /**
     * Built from the hash code of the class's simple name, so it is the same on every run.
     */
    public static final int prestitialQueryId = TosManager.class.getSimpleName().hashCode();
    private static final String LOG_TAG = "TosManager";

    /**
     * Wall-clock time of the last eligibility check in onQuery; 0 makes the next eligible query
     * start a refresh at once.
     */
    private long lastTosCheckTimeMillis = 0;
    /**
     * Keeps showTosDialog from opening a second dialog; only the accept click clears it.
     */
    private boolean dialogShowing = false;
    /**
     * Stops retry prompts from stacking; it is cleared when Retry is clicked.
     */
    private boolean noNetworkPromptShowing = false;
    /**
     * Once non-null, onQuery returns it without checking anything else. Nothing in this class sets
     * it back to null.
     */
    private PopupManager.QueryState cachedQueryState = null;
    private final EventBus eventBus;
    private TosEOSConfig tosEOSConfig;
    private Words2UserCenter userCenter;
    private PopupManager popupManager;

    private TosTaxonomyHelper taxonomyHelper;
    private Words2ConnectivityManager connectivityManager;

    /**
     * Set when the app comes to the foreground offline, so that the next APP_CONNECTED event
     * forces the popup; backgrounding clears it.
     */
    private boolean pendingConnectPopup = false;

    @Inject
    public TosManager(final EventBus eventBus,
                      final TosEOSConfig tosEOSConfig,
                      final Words2UserCenter userCenter,
                      final PopupManager popupManager,
                      final TosTaxonomyHelper taxonomyHelper,
                      final Words2ConnectivityManager connectivityManager) {

        this.eventBus = eventBus;
        this.tosEOSConfig = tosEOSConfig;
        this.userCenter = userCenter;
        this.popupManager = popupManager;
        this.taxonomyHelper = taxonomyHelper;
        this.connectivityManager = connectivityManager;

        // The same "TOS" name is later passed to popupDismissed and forcePopup, so all three must
        // match.
        this.popupManager.registerPopupQuery("TOS", this);

        // Only these three event types reach onEventDispatched.
        this.eventBus.registerEvent(new Event.Type[]{
                Event.Type.APP_FOREGROUNDED,
                Event.Type.APP_BACKGROUNDED,
                Event.Type.APP_CONNECTED
        }, this);
    }

    @Override
    public boolean isPopupImmediate() {
        return true;
    }

    @Override
    public PopupManager.QueryState onQuery(final String popupName) {
        // A state cached by a finished refresh or by an accept click overrides all the checks
        // below.
        if (cachedQueryState != null) {
            return cachedQueryState;
        }
        // An unaccepted EULA, or a pending forced showing, falls through to the final branch and
        // asks to be shown at once.
        if (hasAcceptedCurrentEula() && !needsForcedTosDialog()) {
            if (!tosEOSConfig.isTosAcceptEnabled() || !Words2Application.getInstance().getConnectivityManager().isConnected()) {
                return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            }
            // check to see if we have checked before and the ten minutes have expired
            if (System.currentTimeMillis() > lastTosCheckTimeMillis + 600000L) {
                // The time is stamped before the async call, so queries made while the refresh
                // runs take the else branch instead of starting a second refresh.
                lastTosCheckTimeMillis = System.currentTimeMillis();
                // allow a query to the server to see what tos is on their side.
                userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
                    @Override
                    public void onError(final AppModelErrorCode appModelErrorCode, final String message) {
                        // A failed refresh caches "don't show", so later queries stop asking.
                        cachedQueryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
                    }

                    @Override
                    public void onComplete(final UserData value) {
                        // check to see if we must show the tos dialog (after refreshing userdata)
                        if (hasAcceptedCurrentEula() && !needsForcedTosDialog()) {
                            cachedQueryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
                            // unset the force-show
                            if (userCenter.getUserPreferences().hasSeenForcedTosDialog() && !Words2Config.getTosAcceptForce()) {
                                userCenter.getUserPreferences().setSeenForcedTosDialog(false);
                            }
                        } else {
                            // show the dialog once the other popups are done
                            popupManager.presentAfterPopups(new PopupManager.PresentAfterPopupsContainer() {
                                @Override
                                public void onShow() {
                                    showTosDialog(Words2Application.getInstance().getCurrentActivity());
                                }

                                @Override
                                public boolean canShowOnGameboard() {
                                    return false;
                                }

                                @Override
                                public String getDebugName() {
                                    return "TOS Dialog";
                                }
                            });
                            cachedQueryState = PopupManager.QueryState.WANT_TO_SHOW;
                        }
                    }
                });
                // While the refresh is pending the answer is UNSET; the real answer reaches later
                // queries through cachedQueryState.
                return PopupManager.QueryState.UNSET;
            } else {
                // The time is also restamped here, so queries arriving more often than every ten
                // minutes keep pushing the next refresh further away.
                lastTosCheckTimeMillis = System.currentTimeMillis();
                return PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
            }
        } else {
            return PopupManager.QueryState.WANT_TO_SHOW;
        }
    }

    public void resetLastTimeTosCheckForDebug() {
        this.lastTosCheckTimeMillis = 0;
    }

    /**
     * Returns true when no current EULA id is stored, and false when the user has no accepted
     * value. Otherwise the id is parsed as a double and cut to a long, and the accepted string
     * must contain that number, for example "12.0" becomes "12", which is found in "5,12". Any
     * exception, such as a missing user or a non-numeric id, is reported and counts as not
     * accepted.
     */
    private boolean hasAcceptedCurrentEula() {
        try {
            String currentEulaId = userCenter.getUserDataObject("current_eula_id");
            String acceptedEula = userCenter.getUserDataObject("accepted_eula");

            if (TextUtils.isEmpty(currentEulaId)) {
                return true;
            }

            if (TextUtils.isEmpty(acceptedEula)) {
                return false;
            }

            return acceptedEula.contains(String.valueOf(Double.valueOf(currentEulaId).longValue()));

        } catch (Exception e) {
            Words2Application.getInstance().caughtException(e);
            return false;
        }
    }

    /**
     * True only while the config forces the dialog and the user has not yet seen a forced showing.
     */
    private boolean needsForcedTosDialog() {
        return Words2Config.getTosAcceptForce() && !userCenter.getUserPreferences().hasSeenForcedTosDialog();
    }

    private void acceptEula(final Context context) {
        if (context != null) {
            // A forced showing is marked seen; acceptance is sent to the server only when the
            // current EULA is not yet accepted.
            if (needsForcedTosDialog()) {
                userCenter.getUserPreferences().setSeenForcedTosDialog(true);
                if (hasAcceptedCurrentEula()) {
                    return;
                }
            }
            // On success the callback logs the EULA id to analytics, marks the forced dialog as
            // seen and refreshes the user data so that accepted_eula holds the new acceptance. On
            // failure only NoConnection and Timeout open the retry prompt; other errors are
            // dropped.
            SimpleRemoteServiceCallback<Void, Void> acceptCallback = new SimpleRemoteServiceCallback<Void, Void>(context, null) {
                @Override
                public void onPostExecute(final int seq, final Void result) {

                }

                @Override
                public void onComplete(final int seq, final Void t) {
                    // associate this version of the TOS to the user
                    try {
                        Words2ZTrackHelper.getInstance().ztAssociateUpdatedTOS(userCenter.getUserDataObject("current_eula_id"));
                    } catch (UserNotFoundException e) {
                        Words2Application.getInstance().caughtException(e);
                    }

                    userCenter.getUserPreferences().setSeenForcedTosDialog(true);
                    // Fetch updated user object
                    userCenter.getCurrentUserData(new AppModelCallback<UserData>() {
                        @Override
                        public void onComplete(final UserData currentUserData) {

                        }

                        @Override
                        public void onError(final AppModelErrorCode appModelErrorCode, final String message) {

                        }
                    });
                }

                @Override
                public void onError(final int seq, final RemoteServiceErrorCode code, final String message) {
                    if (code == RemoteServiceErrorCode.NoConnection || code == RemoteServiceErrorCode.Timeout) {
                        showNoNetworkPromptDialog(context);
                    }
                }
            };
            // A null context skips everything above, so nothing is sent.
            userCenter.acceptCurrentEula(acceptCallback);
        }
    }

    @Override
    public void onShowPopup(final String s, final Context context) {
        showTosDialog(context);
    }

    private void showTosDialog(final Context context) {
        if (!dialogShowing) {
            // An analytics view event is logged for each dialog actually opened.
            taxonomyHelper.onTosDialogShown();
            TosDialog tosDialog = new TosDialog();
            tosDialog.onTosShow(context, new ConfirmationDialogBuilder.FragmentDialogOnClickListener() {
                @Override
                public void onPositiveClicked() {
                    taxonomyHelper.onTosDialogAcceptClicked();
                    acceptEula(context);
                    // Caching "don't show" keeps later queries from asking for the dialog again,
                    // without waiting for the server.
                    cachedQueryState = PopupManager.QueryState.DOESNT_WANT_TO_SHOW;
                    dialogShowing = false;
                    // Tells the popup manager that the "TOS" popup is gone, so other popups can
                    // follow.
                    popupManager.popupDismissed("TOS");
                }

                @Override
                public void onNeutralClicked() {
                }

                @Override
                public void onNegativeClicked() {
                }
            });
            // Set after onTosShow returns; only the accept click resets it.
            dialogShowing = true;
        }
    }

    @Override
    public boolean isShowingPopup() {
        return dialogShowing;
    }

    /**
     * User has no network now, prompt to retry
     */
    public void showNoNetworkPromptDialog(final Context context) {
        if (noNetworkPromptShowing) {
            return;
        }

        noNetworkPromptShowing = true;
        // Uses the connection-check title and message with a single Retry button.
        BasicConfirmationDialogData data = new BasicConfirmationDialogData(context,
                context.getResources().getString(R.string.error_message_internet_connection_check_title),
                null,
                0,
                context.getResources().getString(R.string.error_message_internet_connection_check_message),
                context.getResources().getString(R.string.auth_retry),
                null);

        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(data);
        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(final View v) {
                getDialog().dismiss();
                // Cleared before the connectivity check, so a still-offline device can show the
                // prompt again.
                noNetworkPromptShowing = false;
                checkConnectivity(context);
            }
        });

        Dialog dialog = builder.getResult();
        // The dialog can't be cancelled by Back or an outside touch, so Retry is the only way out,
        // and it leads to checkConnectivity.
        dialog.setCancelable(false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Try resubmitting the request to see if we have network
     *
     * @param context context used for the dialog and the request
     */
    public void checkConnectivity(final Context context) {
        // If still not connected, show the dialog again
        if (!CurrentDevice.hasActiveNetwork(context)) {
            showNoNetworkPromptDialog(context);
        } else {
            // Retrying goes back through acceptEula, so the forced-show check runs again before
            // the request is re-sent.
            acceptEula(context);
        }
    }

    @Override
    public void onEventDispatched(final Event event) {
        // Events are ignored without a user, or when the current EULA is already accepted; the
        // forced-show flag is not checked here.
        if (userCenter.hasUser()) {
            if (!hasAcceptedCurrentEula()) {
                Event.Type eventType = event.getEventType();
                switch (eventType) {
                    case APP_BACKGROUNDED:
                        pendingConnectPopup = false;
                        break;
                    case APP_CONNECTED:
                        // Only a foregrounding that happened while offline makes a reconnect force
                        // the popup.
                        if (pendingConnectPopup) {
                            popupManager.forcePopup("TOS", this);
                        }
                        break;
                    case APP_FOREGROUNDED:
                        // If online, the popup is forced now; otherwise it waits for APP_CONNECTED
                        // through pendingConnectPopup.
                        if (connectivityManager.isConnected()) {
                            popupManager.forcePopup("TOS", this);
                        } else {
                            pendingConnectPopup = true;
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}

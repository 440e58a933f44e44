/*
 * A Facebook connect button: a styled text view whose label and visibility follow the Facebook
 * session and permission state, and whose click does one of three things. It logs in and attaches
 * Facebook to the current user, asks for the user_friends permission and refreshes friend data, or
 * logs out. The host supplies a FacebookButtonListener through setOnFinishListener, and nearly
 * every path calls into it; the listener hears click, attach, disconnect, cancel and
 * friends-updated events and answers whether import and disconnect should be offered. A login
 * reports to facebookLoginListener, whose success hands the access token to the user center, and
 * attachCallback then refreshes the button or shows an error dialog chosen by error code. Every
 * error dialog routes cancellation to cancelListener, and retry buttons restart login with a
 * cleared session, while host-set tracking flags decide which event family each click and dialog
 * is counted under.
 */
package com.meldelix.words2.auth.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.common.widget.TextView_Museo_900;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.facebook.domain.FacebookUserListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.List;

import javax.inject.Inject;

/**
 * Registers itself as its own click listener in init, so every constructor path routes clicks to
 * onClick below.
 */
public class AuthWidgetFacebookAttachButton extends TextView_Museo_900
                                            implements View.OnClickListener {

    private static final String TAG = "AuthWidgetFacebookAttachButton";

    /**
     * Host contract. The button asks offerImportFriends and offerFBDisconnect both when choosing
     * its label and again when a click arrives, so answers that change between those two moments
     * change what the click does.
     */
    public interface FacebookButtonListener {
        /**
         * Called once per click after the action has been started: (true, true) for the friend
         * import path, (true, false) for disconnect and (false, false) for login. When the session
         * is valid but neither import nor disconnect applies, a click calls nothing.
         */
        void onFacebookClick(boolean hasSession, boolean importFriends);
        /**
         * Fired when the login listener reports an initial connect, just before the label switches
         * to the attaching text.
         */
        void onFacebookInitialConnect();
        /**
         * Fired only after the user center attach succeeds and the Activity is still valid.
         */
        void onFacebookAttached();
        /**
         * Fired only when a Facebook logout completes without error, including the logout that
         * follows a login failure while the network is up.
         */
        void onFacebookDisconnected();
        /**
         * Fired on login cancel, on a missing user in server-token mode, on auto-cancel after a
         * login failure, and whenever any error dialog is cancelled by a button or the back key.
         */
        void onFacebookCancel();
        /**
         * Fired after the inviteable friends list has been fetched on the import path, together
         * with a label refresh.
         */
        void onFacebookFriendsUpdated();
        boolean offerFBDisconnect();
        boolean offerImportFriends();
        /**
         * Used for every FacebookManager call that needs an Activity and as the fallback in
         * isActivityContextValid.
         */
        Activity getActivity();
    }

    /**
     * Filled by the injection call in init; both constructors run init, so it is set before any
     * other method here can be reached.
     */
    @Inject FacebookManager facebookManager;
    /**
     * Null until setOnFinishListener; onClick, the login callbacks and the dialog listeners call
     * it without checks, so the host must set it before the button can be clicked or a login can
     * report back.
     */
    FacebookButtonListener listener;

    /**
     * Read only in onClick's login branch; while false, every login goes straight through
     * connectFacebook.
     */
    private boolean useServerFBToken = false;

    private boolean autoCancelOnFailure = false;//on a facebook login failure, cancel instead of offering a retry dialog.

    /**
     * Switches tracking between two event families. True counts dialog events with
     * countFlowsAuthAndFtue and skips the button-level click counts; false counts everything with
     * countFlowsConnectFacebook tagged with zTrackScreen.
     */
    boolean zTrackAuth = false;
    /**
     * Passed as the last argument of every countFlowsConnectFacebook call; the empty default is
     * sent as is when the host never sets it.
     */
    String zTrackScreen = "";

    /**
     * When null, the import-friends shown, grant and deny counts are skipped; the other tracking
     * does not depend on it.
     */
    private String zTrackType = null;

    /**
     * Both constructors funnel into init, so code-created and layout-inflated buttons get the same
     * injection, click wiring and typeface handling.
     */
    public AuthWidgetFacebookAttachButton(Context context) {
        super(context);
        init(context, null);
    }

    public AuthWidgetFacebookAttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Injection runs first because onClick and the label logic depend on facebookManager; the
     * click listener is registered here so the host never has to wire it.
     */
    private void init(Context context, AttributeSet attrs) {
        W2ComponentProvider.get().inject(this);

        setOnClickListener(this);

        String defaultTypeface = context.getResources().getString(R.string.facebook_auth_typeface);
        String typeface = null;
        // The styled array is recycled in finally, so it is released even if reading the attribute
        // throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Typeface, 0, 0);
        try {
            typeface = ta.getString(R.styleable.Typeface_typeface);
        } finally {
            ta.recycle();
        }

        // Only an explicit typeface attribute replaces the base class typeface; the value is
        // resolved through TypefaceCache with this view's context.
        if(typeface != null) {
            setTypeface(TypefaceCache.get(getContext(), typeface));
        }
    }

    /**
     * A non-null listener triggers an immediate label refresh, because updateFacebookConnectButton
     * needs the listener's answers; passing null only clears the reference and leaves the label as
     * it was.
     */
    public void setOnFinishListener(FacebookButtonListener fbListener) {
        this.listener = fbListener;

        if(this.listener != null) {
            this.updateFacebookConnectButton();
        }
    }

    //when true and the user already has a facebook id, log in with a token fetched from our server instead of the normal facebook login.
    public void setUseServerFBToken(boolean state) {
        this.useServerFBToken = state;
    }

    public void setAutoCancelOnFailure(boolean state) {
        this.autoCancelOnFailure = state;
    }

    /**
     * These setters only store values; they take effect on the next click, label refresh or
     * dialog, not on anything already showing.
     */
    public void setZTrackAuth(boolean state) {
        this.zTrackAuth = state;
    }

    public void setZTrackScreen(String screen) {
        this.zTrackScreen = screen;
    }

    public void setZTrackType(String type) {
        this.zTrackType = type;
    }

    /**
     * Picks friend import, disconnect or login from the Facebook session state. The import and
     * disconnect branches depend on the label that updateFacebookConnectButton last set, so that
     * method and this one must stay in step.
     */
    @Override
    public void onClick(@Nullable View v) {
        if(isFacebookSessionValid()) {
            // The label check keeps the import path from running while the button reads
            // disconnect. Example: permission already granted and both offers true gives the
            // disconnect label, so a click skips import and, because offerFBDisconnect is true,
            // logs out.
            if(listener.offerImportFriends()
                    && !TextUtils.equals(getText(), getContext().getString(R.string.settings_disconnect_facebook))) {
                // The permission state arrives through callbacks: if user_friends is already
                // granted the friend data is refreshed directly, otherwise the permission is
                // requested first and the same refresh follows a grant. An error from either check
                // does nothing.
                facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
                    @Override
                    public void onError(String description) {

                    }

                    @Override
                    public void onPermissionGranted() {

                        // User info is refreshed first and app friend ids are read only after it
                        // succeeds; a failure ends the chain without telling the host.
                        facebookManager.refreshCurrentUserInfo(listener.getActivity(), new FacebookListener() {
                            @Override
                            public void onSuccess() {
                                List<Long> facebookIds = Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds();
                                // With no app friends only the inviteable list is fetched;
                                // otherwise the matching users are first loaded by their Facebook
                                // ids and the inviteable list is fetched once that load completes.
                                // Both ways end with a label refresh and onFacebookFriendsUpdated,
                                // and any error along the way stops silently.
                                if(ListUtils.isEmpty(facebookIds)) {

                                    facebookManager.getInviteableFriends(new FacebookListener() {
                                        @Override
                                        public void onSuccess() {
                                            updateFacebookConnectButton();
                                            listener.onFacebookFriendsUpdated();
                                        }

                                        @Override
                                        public void onFailure() {

                                        }
                                    });
                                }
                                else {

                                    Words2Application.getInstance().getUserCenter().getFacebookUsers(facebookIds, new AppModelCallback<List<User>>() {
                                        @Override
                                        public void onError(AppModelErrorCode errorCode, String errorMessage) {}

                                        @Override
                                        public void onComplete(List<User> users) {

                                            facebookManager.getInviteableFriends(new FacebookListener() {
                                                @Override
                                                public void onSuccess() {
                                                    updateFacebookConnectButton();
                                                    listener.onFacebookFriendsUpdated();
                                                }

                                                @Override
                                                public void onFailure() {

                                                }
                                            });
                                        }
                                    }, false);
                                }
                            }

                            @Override
                            public void onFailure() {
                            }
                        });
                    }

                    @Override
                    public void onPermissionRefused() {

                        // Shows the permission request through the host's Activity; a grant runs
                        // the same refresh chain as the already-granted case, and grant or denial
                        // is counted only when zTrackType is set.
                        facebookManager.requestPermission(
                                listener.getActivity(),
                                "user_friends",
                                new FacebookPermissionListener() {

                                    @Override
                                    public void onError(String description) {

                                    }

                                    @Override
                                    public void onPermissionGranted() {
                                        if(zTrackType != null) {
                                            Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(zTrackType, "grant");
                                        }

                                        // Repeats the granted-branch chain step for step, so a
                                        // change to one path has to be made in the other as well.
                                        facebookManager.refreshCurrentUserInfo(listener.getActivity(), new FacebookListener() {
                                            @Override
                                            public void onSuccess() {
                                                List<Long> facebookIds = Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds();
                                                if (ListUtils.isEmpty(facebookIds)) {

                                                    facebookManager.getInviteableFriends(new FacebookListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            updateFacebookConnectButton();
                                                            listener.onFacebookFriendsUpdated();
                                                        }

                                                        @Override
                                                        public void onFailure() {

                                                        }
                                                    });
                                                } else {

                                                    Words2Application.getInstance().getUserCenter().getFacebookUsers(facebookIds, new AppModelCallback<List<User>>() {
                                                        @Override
                                                        public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                                        }

                                                        @Override
                                                        public void onComplete(List<User> users) {

                                                            facebookManager.getInviteableFriends(new FacebookListener() {
                                                                @Override
                                                                public void onSuccess() {
                                                                    updateFacebookConnectButton();
                                                                    listener.onFacebookFriendsUpdated();
                                                                }

                                                                @Override
                                                                public void onFailure() {

                                                                }
                                                            });
                                                        }
                                                    }, false);
                                                }
                                            }

                                            @Override
                                            public void onFailure() {}
                                        });
                                    }

                                    @Override
                                    public void onPermissionRefused() {
                                        // A denial changes nothing else: no refresh runs, the
                                        // label keeps its import text, and a later click enters
                                        // this import path again.
                                        if(zTrackType != null) {
                                            Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(zTrackType, "deny");
                                        }
                                    }
                                });
                    }
                });

                // Reported right after the permission check is started, not after it finishes, so
                // the host hears of the click even when the import chain later stops or fails.
                listener.onFacebookClick(true, true);

            }
            else if(listener.offerFBDisconnect()) {
                //facebook logout
                Words2Application.getInstance().getUserCenter().logoutFacebookUser(logoutCallback);
                // The host is told of the disconnect click at once; onFacebookDisconnected follows
                // later only if logoutCallback completes.
                listener.onFacebookClick(true, false);

                // Button-level clicks are counted only outside the auth flow; with zTrackAuth set,
                // only dialog events are counted.
                if (!zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_disconnect", null, zTrackScreen);
                }
            }
        }
        else {
            //facebook login
            if(useServerFBToken) {

                // Server-token mode: a user whose Facebook id is above zero is logged in with a
                // token fetched from the server. An id of zero or less, a fetch error, or a null
                // or empty token all fall back to the normal login.
                try {
                    final User user = Words2Application.getInstance().getUserCenter().getUser();
                    if(user.getFacebookId() > 0) {
                        Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AppModelCallback<String>() {
                            @Override
                            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                                connectFacebook(false, false);
                            }

                            @Override
                            public void onComplete(String token) {
                                if(token == null || token.length() == 0) {

                                    connectFacebook(false, false);
                                }
                                else {
                                    // Uses the application context and the same
                                    // facebookLoginListener as the normal login, so success,
                                    // failure and cancel are handled the same way.
                                    facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), user.getFacebookId(), token, facebookLoginListener);
                                }
                            }
                        });
                    }
                    else {
                        connectFacebook(false, false);
                    }
                } catch (UserNotFoundException e) {
                    //if we couldn't get a user from user center, something went wrong... cancel it all.
                    listener.onFacebookCancel();
                }
            }
            else {
                connectFacebook(false, false);
            }

            // Runs for every login path, including after onFacebookCancel in the missing-user
            // case, so the host then sees a cancel followed by a click report.
            listener.onFacebookClick(false, false);

            if (!zTrackAuth) {
                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_connect", null, zTrackScreen);
            }
        }
    }

    /**
     * Each branch here and in updateFacebookConnectButton asks the manager afresh, so the session
     * state is never held in this view.
     */
    private boolean isFacebookSessionValid() {
        return facebookManager.isSessionValid();
    }

    /**
     * With no valid session it always shows connect. With a valid session the label comes from a
     * permission check that reports through a callback, so the label may change after this
     * returns, and a check error leaves label and visibility as they were.
     */
    public void updateFacebookConnectButton() {
        if(isFacebookSessionValid()) {
            facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
                @Override
                public void onError(String description) {
                }

                @Override
                public void onPermissionGranted() {
                    // Friends permission already granted: there is nothing to import, so the
                    // button offers disconnect or hides itself.
                    if (listener.offerFBDisconnect()) {
                        setText(R.string.settings_disconnect_facebook);
                        setVisibility(View.VISIBLE);
                    } else {
                        setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPermissionRefused() {
                    // Permission missing: import takes priority over disconnect, and each time the
                    // import label is set it is counted when zTrackType is set.
                    if(listener.offerImportFriends()) {
                        setText(R.string.settings_import_friends_facebook);
                        setVisibility(View.VISIBLE);

                        if(zTrackType != null){
                            Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown(zTrackType);
                        }
                    }
                    else if(listener.offerFBDisconnect()) {
                        setText(R.string.settings_disconnect_facebook);
                        setVisibility(View.VISIBLE);
                    } else {
                        setVisibility(View.GONE);
                    }

                }
            });
        } else {
            setText(R.string.settings_connect_facebook);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the interactive Facebook login through the host's Activity, with the result going to
     * facebookLoginListener. The first argument decides the mode: true sets the manager's
     * ignore-SSO flag and clears the old session, which the retry buttons use to force a fresh
     * login; false clears that flag for a normal attempt.
     */
    private void connectFacebook(boolean needsClearing, boolean ignoreSso) {
        if (needsClearing) {
            // Clear the current session before logging in again
            facebookManager.setIgnoreSSO(true);
            facebookManager.clearSession(listener.getActivity());
        } else {
            // Each connectFacebook call with false resets the flag, so a retry's setting does not
            // carry over to the next plain click.
            facebookManager.setIgnoreSSO(false);
        }

        facebookManager.login(listener.getActivity(), facebookLoginListener, "fb_connect");
    }

    /**
     * Shared by the disconnect click and the logout after a login failure. Only a completed logout
     * clears the crash-report key and calls onFacebookDisconnected; an error does neither.
     */
    private final AppModelCallback<Void> logoutCallback = new AppModelCallback<Void>() {

        @Override
        public final void onError(final AppModelErrorCode errorCode, final String errorMessage) {
            //something failed... let's update the button anyway in case it did something in here.
            updateFacebookConnectButton();
        }

        @Override
        public final void onComplete(final Void result) {
            updateFacebookConnectButton();
            // Crashlytics custom key attached to later crash reports; attachCallback sets it back
            // to true on a successful attach.
            Crashlytics.setBool("FB_CONNECTED", false);
            listener.onFacebookDisconnected();
        }
    };

    /**
     * Receives the results of both login paths in onClick and of every retry. Success does not
     * finish the flow: the token still has to be attached to the user account by the user center.
     */
    final FacebookLoginListener facebookLoginListener = new FacebookLoginListener() {
        @Override
        public void onSuccess() {
            // The manager's current access token is handed to the user center, and the attach
            // result goes to attachCallback.
            Words2Application.getInstance().getUserCenter().attachFacebookUser(facebookManager.getAccessToken(), attachCallback);
        }

        @Override
        public void onFailure() {

            // Without a live Activity no dialog can be shown, so the failure is dropped entirely,
            // including the logout done in the network branch.
            if (!isActivityContextValid()) {
                return;
            }

            // With network access the failure is treated as retryable; without it the user gets a
            // single OK dialog and no Facebook logout runs.
            if (CurrentDevice.hasActiveNetwork(getContext())) {
                if (autoCancelOnFailure) {
                    //just cancel the process instead of offering a retry.
                    listener.onFacebookCancel();
                } else {
                    String errorTitle = getContext().getString(R.string.dialog_error);
                    String message = getContext().getString(R.string.auth_error_facebook_attach_failed);
                    String posButton = getContext().getString(R.string.auth_retry);
                    String negButton = getContext().getString(R.string.dialog_cancel);
                    BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getContext(), errorTitle, null, 0, message, posButton, negButton);

                    ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
                    ConfirmationDialogBuilder.DialogClickListener onPositiveClick = new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Retry clears the session and logs in again with single sign-on
                            // ignored. The dialog is dismissed rather than cancelled so
                            // cancelListener does not fire and the host is not told of a cancel
                            // while the retry runs.
                            connectFacebook(true, true);

                            getDialog().dismiss();

                            if (zTrackAuth) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_retry", "retry");
                            } else {
                                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "click_yes", zTrackScreen);
                            }
                        }
                    };
                    ConfirmationDialogBuilder.DialogClickListener onNegativeClick = new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Cancelling, unlike dismissing, fires cancelListener, so the host
                            // receives onFacebookCancel.
                            getDialog().cancel();

                            if (zTrackAuth) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "retry");
                            } else {
                                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "cancel", zTrackScreen);
                            }
                        }
                    };

                    dialogBuilder.setBasicData(dialogData);
                    dialogBuilder.setPositiveListener(onPositiveClick);
                    dialogBuilder.setNegativeListener(onNegativeClick);

                    Dialog d = dialogBuilder.getResult();
                    // Every dialog in this class attaches cancelListener, so any cancel, from a
                    // button handler or the back key, reaches the host as onFacebookCancel.
                    d.setOnCancelListener(cancelListener);
                    d.setCancelable(true); //allow back button to cancel
                    d.show();

                    if (zTrackAuth) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "retry", "e");
                    } else {
                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "viewed", zTrackScreen);
                    }
                }

                //log out of facebook; the logout callback updates the button.
                Words2Application.getInstance().getUserCenter().logoutFacebookUser(logoutCallback);
            }
            else {
                // No network: the single OK button cancels the dialog, so this path always ends
                // with onFacebookCancel once the user closes it.
                String message = getContext().getString(R.string.error_message_internet_connection_required_title);
                BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getContext(),
                        getContext().getString(R.string.dialog_error),
                        null,
                        0,
                        message,
                        getContext().getString(R.string.common_dialog_ok),
                        null);

                ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
                ConfirmationDialogBuilder.DialogClickListener onPositiveClick = new ConfirmationDialogBuilder.DialogClickListener() {
                    @Override
                    public void onClick(View view) {
                        getDialog().cancel();

                        if (zTrackAuth) {
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "other");
                        } else {
                            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "cancel", zTrackScreen);
                        }
                    }
                };

                dialogBuilder.setBasicData(dialogData);
                dialogBuilder.setPositiveListener(onPositiveClick);

                Dialog d = dialogBuilder.getResult();
                d.setOnCancelListener(cancelListener);
                d.setCancelable(true); //allow back button to cancel
                d.show();

                if (zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "other", "e");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "viewed", zTrackScreen);
                }
            }

        }

        // The host is notified before the label changes to the attaching text, which stays until a
        // later refresh replaces it.
        @Override
        public void onInitialConnect() {
            listener.onFacebookInitialConnect();
            setText(R.string.auth_attaching);
        }

        @Override
        public void onCancel() {
            listener.onFacebookCancel();
        }
    };

    /**
     * Handles the user center's answer to the attach request. An error that passes the Activity
     * check shows one dialog chosen by error code and then refreshes the label, even when the
     * mismatch dialog appears later from a name lookup.
     */
    private final AppModelCallback<User> attachCallback = new AppModelCallback<User>() {
        @Override
        public void onError(AppModelErrorCode errorCode, String errorMessage) {
            if (!isActivityContextValid()) {
                return;
            }

            // NoConnection gets an OK dialog, FacebookAlreadyAttached offers a full app logout,
            // FacebookMismatch names the linked Facebook account, and every other code gets the
            // same retry dialog as a login failure.
            switch (errorCode) {
                case NoConnection:
                    final String errorTitle = getContext().getString(R.string.error_message_internet_connection_required_title);
                    final BasicConfirmationDialogData confirmationDialogData = new BasicConfirmationDialogData(getContext(),
                            getContext().getString(R.string.dialog_error),
                            null,
                            0,
                            errorTitle,
                            getContext().getString(R.string.common_dialog_ok),
                            null);

                    final ConfirmationDialogBuilder noConnectionDialogBuilder = new ConfirmationDialogBuilder();

                    final ConfirmationDialogBuilder.DialogClickListener onNoInternetPositiveClick = new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(final View view) {
                            getDialog().cancel();

                            if (zTrackAuth) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "other");
                            } else {
                                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "cancel", zTrackScreen);
                            }
                        }
                    };

                    noConnectionDialogBuilder.setBasicData(confirmationDialogData);
                    noConnectionDialogBuilder.setPositiveListener(onNoInternetPositiveClick);

                    final Dialog errorDialog = noConnectionDialogBuilder.getResult();
                    errorDialog.setOnCancelListener(cancelListener);
                    errorDialog.setCancelable(true);

                    errorDialog.show();

                    if (zTrackAuth) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "other", "e");
                    } else {
                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "viewed", zTrackScreen);
                    }

                    break;
                case FacebookAlreadyAttached:
                    String message2 = getContext().getString(R.string.auth_error_facebook_already_attached);
                    final String errorTitle2 = getContext().getString(R.string.auth_error_facebook_already_attached_title);
                    String posButton2 = getContext().getString(R.string.auth_logout);
                    String negButton2 = getContext().getString(R.string.dialog_no_thanks);
                    BasicConfirmationDialogData dialogData2 = new BasicConfirmationDialogData(getContext(), errorTitle2, null, 0, message2, posButton2, negButton2);

                    ConfirmationDialogBuilder dialogBuilder2 = new ConfirmationDialogBuilder();

                    ConfirmationDialogBuilder.DialogClickListener onPositiveClick2 = new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Logs the whole app out, not just Facebook, and then cancels the
                            // dialog, which also sends onFacebookCancel to the host.
                            Words2Application.getInstance().logout();

                            getDialog().cancel();

                            if (zTrackAuth) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_logout", "already_attached");
                            } else {
                                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "click_yes", zTrackScreen);
                            }
                        }
                    };

                    ConfirmationDialogBuilder.DialogClickListener onNegativeClick2 = new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDialog().cancel();

                            if (zTrackAuth) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "already_attached");
                            } else {
                                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "cancel", zTrackScreen);
                            }
                        }
                    };

                    dialogBuilder2.setBasicData(dialogData2);
                    dialogBuilder2.setPositiveListener(onPositiveClick2);
                    dialogBuilder2.setNegativeListener(onNegativeClick2);

                    Dialog d2 = dialogBuilder2.getResult();
                    d2.setOnCancelListener(cancelListener);
                    d2.setCancelable(true); //allow back button to cancel
                    d2.show();

                    if (zTrackAuth) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "already_attached", "e");
                    } else {
                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "viewed", zTrackScreen);
                    }
                    break;
                case FacebookMismatch:
                    if (!isActivityContextValid()) {
                        break;
                    }

                    // The mismatch message needs the name of the Facebook account already linked
                    // to this user. It is the stored name if non-empty, else a lookup by stored id
                    // when that id is above zero, else empty; a missing user or a failed lookup
                    // also gives an empty name, which selects the generic message.
                    try {
                        User currentUser = Words2Application.getInstance().getUserCenter().getUser();
                        final String myFacebookName = currentUser.getFacebookName();
                        if(myFacebookName != null && myFacebookName.length() > 0) {
                            showMismatchDialog(myFacebookName);
                        }
                        else if(currentUser.getFacebookId() > 0) {
                            facebookManager.getPublicFacebookUser(currentUser.getFacebookId(), new FacebookUserListener() {
                                @Override
                                public void onFailure(long fbId) {
                                    // The lookup reports later, so the Activity is checked again
                                    // before a dialog is shown.
                                    if (!isActivityContextValid()) {
                                        return;
                                    }

                                    showMismatchDialog("");
                                }

                                @Override
                                public void onSuccess(FacebookUser facebookUser) {
                                    if (!isActivityContextValid()) {
                                        return;
                                    }

                                    showMismatchDialog(facebookUser.getDisplayName());
                                }
                            });
                        }
                        else {
                            showMismatchDialog("");
                        }
                    } catch (UserNotFoundException e) {
                        showMismatchDialog("");
                    }

                    break;
                // Any other code gets the generic retry dialog, whose retry restarts login with a
                // cleared session just as in facebookLoginListener.
                default:
                    String message3 = getContext().getString(R.string.auth_error_facebook_attach_failed);
                    String errorTitle3 = getContext().getString(R.string.dialog_error);
                    String posButton3 = getContext().getString(R.string.auth_retry);
                    String negButton3 = getContext().getString(R.string.dialog_cancel);
                    BasicConfirmationDialogData dialogData3 = new BasicConfirmationDialogData(getContext(), errorTitle3, null, 0, message3, posButton3, negButton3);

                    ConfirmationDialogBuilder dialogBuilder3 = new ConfirmationDialogBuilder();
                    ConfirmationDialogBuilder.DialogClickListener onPositiveClick3 = new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            connectFacebook(true, true);

                            getDialog().dismiss();

                            if (zTrackAuth) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_retry", "retry");
                            } else {
                                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "click_yes", zTrackScreen);
                            }
                        }
                    };
                    ConfirmationDialogBuilder.DialogClickListener onNegativeClick3 = new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            getDialog().cancel();

                            if (zTrackAuth) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "retry");
                            } else {
                                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "cancel", zTrackScreen);
                            }
                        }
                    };

                    dialogBuilder3.setBasicData(dialogData3);
                    dialogBuilder3.setPositiveListener(onPositiveClick3);
                    dialogBuilder3.setNegativeListener(onNegativeClick3);

                    Dialog d3 = dialogBuilder3.getResult();
                    d3.setOnCancelListener(cancelListener);
                    d3.setCancelable(true); //allow back button to cancel
                    d3.show();

                    if (zTrackAuth) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "retry", "e");
                    } else {
                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "viewed", zTrackScreen);
                    }
                    break;
            }

            //something failed... let's update the button anyway in case it did something in here.
            updateFacebookConnectButton();
        }

        // The tracking mapping is recorded before the Activity check, so it happens even if the
        // screen is gone; the label refresh, crash-report key and host notification happen only
        // while the Activity is valid.
        @Override
        public void onComplete(User result) {
            Words2ZTrackHelper.getInstance().ztAssociateMapping(result);

            if (!isActivityContextValid()) {
                return;
            }

            updateFacebookConnectButton();
            Crashlytics.setBool("FB_CONNECTED", true);
            listener.onFacebookAttached();
        }
    };

    /**
     * Fires on Dialog.cancel, whether from a button handler or the back key, but not on dismiss,
     * which the retry buttons use so that a retry is not reported as a cancel.
     */
    private final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            listener.onFacebookCancel();
        }
    };

    /**
     * Whether the host Activity (this view's context, else the listener's Activity)
     * is still valid for showing dialogs.
     */
    final boolean isActivityContextValid() {
        // The listener is consulted only when the view's context is not an Activity, so a view
        // inflated in an Activity passes this check without a listener.
        Activity activity = (getContext() instanceof Activity) ? ((Activity) getContext()) : listener.getActivity();
        return Utils.isActivityContextValid(activity, true);
    }

    /**
     * Builds the mismatch dialog from a possibly empty name: null or empty selects the no-user
     * message, otherwise the name is formatted into the mismatch string. Called directly from
     * attachCallback or from its account lookup.
     */
    final void showMismatchDialog(final String facebookName) {
        String message;
        if(TextUtils.isEmpty(facebookName)) {
            message = getContext().getString(R.string.auth_error_facebook_mismatch_no_user);
        }
        else {
            message = String.format(getContext().getString(R.string.auth_error_facebook_mismatch), facebookName);
        }

        final String errorTitle = getContext().getString(R.string.auth_error_facebook_mismatch_title);
        final String posButton = getContext().getString(R.string.auth_retry);
        final String negButton = getContext().getString(R.string.dialog_cancel);
        final BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(getContext(), errorTitle, null, 0, message, posButton, negButton);

        final ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();

        final ConfirmationDialogBuilder.DialogClickListener onPositiveClick = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the current session and starts a fresh login without single sign-on;
                // counted as a switch in the auth flow and as a yes in the connect flow.
                connectFacebook(true, true);

                getDialog().dismiss();

                if (zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_switch", "mismatch");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "click_yes", zTrackScreen);
                }
            }
        };

        final ConfirmationDialogBuilder.DialogClickListener onNegativeClick = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel goes through cancelListener, so the host gets onFacebookCancel.
                getDialog().cancel();

                if (zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "mismatch");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "cancel", zTrackScreen);
                }
            }
        };

        dialogBuilder.setBasicData(dialogData);
        dialogBuilder.setPositiveListener(onPositiveClick);
        dialogBuilder.setNegativeListener(onNegativeClick);

        final Dialog d = dialogBuilder.getResult();
        d.setOnCancelListener(cancelListener);
        d.setCancelable(true); //allow back button to cancel
        d.show();

        if (zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "mismatch", "e");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "viewed", zTrackScreen);
        }
    }
}

/*
 * A text button that links the signed-in game user to a Facebook account, imports Facebook
 * friends, or disconnects, depending on session and permission state. A click without a session
 * starts a Facebook login through the injected FacebookManager, whose loginListener hands the
 * access token to the user center with attachCallback. A click with a valid session either
 * refreshes friend data or logs out through logoutCallback. Result paths end in
 * updateFacebookConnectButton, which checks the user_friends permission and lets
 * refreshButtonState pick the label and visibility. The host must call setOnFinishListener before
 * any click or callback, since nearly every path calls the FacebookButtonListener.
 */
package com.meldelix.wwf3.auth.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.impl.FacebookConnectErrorOkListener;
import com.chartboost.heliumsdk.impl.FacebookRetryClickListener;
import com.chartboost.heliumsdk.impl.FacebookAttachRetryClickListener;
import com.chartboost.heliumsdk.impl.FacebookAttachListener;
import com.chartboost.heliumsdk.impl.FacebookLogoutClickListener;
import com.chartboost.heliumsdk.impl.FacebookAttachCancelListener;
import com.chartboost.heliumsdk.impl.FacebookFriendsRefreshListener;
import com.chartboost.heliumsdk.impl.AttachButtonFbTokenCallback;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.ui.common.widget.TextView_Museo_900;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

import javax.inject.Inject;

public class AuthWidgetFacebookAttachButton extends TextView_Museo_900 implements View.OnClickListener {
    /**
     * Host callback set through setOnFinishListener; it also supplies the Activity used for login
     * and permission requests.
     */
    public FacebookButtonListener facebookListener;

    /**
     * Filled by the members injector at the start of initView, so it is set before any click or
     * label update can use it.
     */
    @Inject public FacebookManager facebookManager;

    /**
     * When true, a click without a valid session, for a user whose Facebook id is positive,
     * fetches a token from the server instead of starting a fresh login.
     */
    public boolean useServerFBToken = false;
    /**
     * When true, a login failure with a network present reports a cancel to the host instead of
     * showing the retry dialog.
     */
    public boolean autoCancelOnFailure = false;
    /**
     * Selects the analytics counter that dialogs and clicks report to: the auth-and-FTUE flow when
     * true, otherwise the connect-Facebook flow tagged with zTrackScreen.
     */
    public boolean zTrackAuth = false;
    public String zTrackScreen = "";
    /**
     * Import-friends analytics fire only when this is non-null.
     */
    public String zTrackType = null;

    public static final int DEFAULT_STATE = 0;
    
    /**
     * The two offer methods decide which label is shown and what a click does; getActivity
     * supplies the Activity for login, and the remaining methods report outcomes.
     */
    public interface FacebookButtonListener {
        boolean offerFBDisconnect();
        boolean offerImportFriends();
        Activity getActivity();
        void onFacebookAttached();
        void onFacebookFriendsUpdated();
        void onFacebookCancel();
        void onFacebookDisconnected();
        void onFacebookInitialConnect();
        void onFacebookClick(boolean sessionValid, boolean isImportFriends);
    }

    public AuthWidgetFacebookAttachButton(Context context) {
        super(context);
        initView(context, null);
    }

    public AuthWidgetFacebookAttachButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    /**
     * Injection runs first so facebookManager is ready, then this view registers as its own click
     * handler.
     */
    public final void initView(Context context, AttributeSet attrs) {
        W2ComponentProvider.get().inject(this);

        setOnClickListener(this);

        context.getResources().getString(R.string.facebook_auth_typeface);

        // attrs is null when the one-argument constructor is used; the array is recycled in
        // finally even if reading it throws.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Typeface, 0, 0);
        String fontTypefaceAttrValue;
        try {
            fontTypefaceAttrValue = ta.getString(0);
        } finally {
            ta.recycle();
        }

        // Without the attribute the inherited typeface is kept.
        if(fontTypefaceAttrValue != null) {
            setTypeface(TypefaceCache.get(getContext(), fontTypefaceAttrValue));
        }
    }

    /**
     * Uses the view's own context when it is an Activity, otherwise the host's Activity, so
     * callbacks arriving after the screen has closed can stop before showing dialogs.
     */
    public final boolean isActivityValid() {
        return Utils.isActivityContextValid(getContext() instanceof Activity ? (Activity) getContext() : this.facebookListener.getActivity(), true);
    }

    /**
     * Either outcome recomputes the label; only a successful logout tells the host it was
     * disconnected.
     */
    public final AppModelCallback<Void> logoutCallback = new AppModelCallback<Void>() {

        @Override
        public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
            updateFacebookConnectButton();
        }

        @Override
        public void onComplete(Void param) {
            updateFacebookConnectButton();
            facebookListener.onFacebookDisconnected();
        }
    };

    /**
     * Receives the result of handing the Facebook token to the user center; each error code picks
     * a dialog, and both paths return early if the Activity is no longer valid.
     */
    public final AppModelCallback<User> attachCallback = new AppModelCallback<User>() {
        @Override
        public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
            if (!isActivityValid())
                return;

            // error codes are matched by their position in AppModelErrorCode
            switch (appModelErrorCode.ordinal()) {
                // This ordinal shows the internet-connection-required dialog.
                case 3:
                    showErrorDialog(AuthWidgetFacebookAttachButton.this, R.string.error_message_internet_connection_required_title);
                    break;
                // For this ordinal the mismatch dialog names the stored Facebook name; with no
                // name but a positive Facebook id, FacebookAttachListener looks the public user up
                // first; with neither, or no user at all, the empty name selects the generic
                // mismatch text.
                case 31:
                    if (isActivityValid()) {
                        String fbName = "";
                        User currentUser;
                        try {
                            currentUser = Words2Application.getInstance().getUserCenter().getUser();
                            fbName = currentUser.getFacebookName();
                            if (fbName != null && fbName.length() > 0) {
                                showMismatchDialog(fbName);
                            } else {
                                long facebookId = currentUser.getFacebookId();
                                if (facebookId > 0) {
                                    facebookManager.getPublicFacebookUser(facebookId, new FacebookAttachListener(AuthWidgetFacebookAttachButton.this));
                                } else {
                                    showMismatchDialog(fbName);
                                }
                            }
                        } catch (UserNotFoundException e) {
                            showMismatchDialog(fbName);
                        }
                    }
                    break;
                case 30:
                    // The Facebook account is already attached to another user; offer to log out.
                    BasicConfirmationDialogData data = new BasicConfirmationDialogData(getContext(), getContext().getString(R.string.auth_error_facebook_already_attached_title),
                            null, 0, getContext().getString(R.string.auth_error_facebook_already_attached),
                            getContext().getString(R.string.auth_logout), getContext().getString(R.string.dialog_no_thanks));
                    ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
                    confirmationDialogBuilder.setBasicData(data);
                    confirmationDialogBuilder.setPositiveListener(new FacebookLogoutClickListener(AuthWidgetFacebookAttachButton.this));
                    confirmationDialogBuilder.setNegativeListener(new FacebookAttachCancelListener(AuthWidgetFacebookAttachButton.this));
                    Dialog dialog = confirmationDialogBuilder.getResult();
                    // Cancelling the dialog reports onFacebookCancel to the host through the
                    // shared listener.
                    dialog.setOnCancelListener(cancelListener);
                    dialog.setCancelable(true);
                    dialog.show();

                    // Counts the dialog view as already_attached in whichever analytics flow
                    // zTrackAuth selects.
                    if (zTrackAuth) {
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error",
                                "viewed", "already_attached", "e");
                    } else {
                        Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "viewed", zTrackScreen);
                    }
                    break;
                default:
                    showAttachFailedDialog(AuthWidgetFacebookAttachButton.this);
                    break;
            }

            // Runs after whichever dialog was shown, so the label is recomputed from the current
            // session state.
            updateFacebookConnectButton();
        }

        @Override
        public void onComplete(User data) {
            // The mapping is recorded before the Activity check, so it happens even when the
            // screen has already closed.
            Words2ZTrackHelper.getInstance().ztAssociateMapping(data);
            if (!isActivityValid())
                return;

            updateFacebookConnectButton();
            AuthWidgetFacebookAttachButton.this.facebookListener.onFacebookAttached();
        }
    };

    /**
     * With logout true, the cached session is cleared and single sign-on is skipped so a different
     * account can be chosen; every outcome arrives in loginListener.
     */
    public final void loginWithFacebook(boolean logout, boolean importFriends) {
        if (logout) {
            facebookManager.setIgnoreSSO(true);
            facebookManager.clearSession(facebookListener.getActivity());
        } else {
            facebookManager.setIgnoreSSO(false);
        }

        facebookManager.login(facebookListener.getActivity(), loginListener, "fb_connect");
    }



    /**
     * Drives the login flow: onInitialConnect shows the attaching label, onSuccess forwards the
     * new access token to the user center, and onFailure depends on connectivity.
     */
    public final FacebookLoginListener loginListener = new FacebookLoginListener() {

        @Override
        public void onInitialConnect() {
            facebookListener.onFacebookInitialConnect();
            setText(R.string.auth_attaching);
        }

        @Override
        public void onSuccess() {            
            Words2Application.getInstance().getUserCenter().attachFacebookUser(facebookManager.getAccessToken(), attachCallback);
        }

        @Override
        public void onCancel() {
            facebookListener.onFacebookCancel();
        }

        @Override
        public void onFailure() {
            if (!isActivityValid()) {
                return;
            }

            // With a network, the failure is treated as an attach failure and logoutFacebookUser
            // undoes the link; without one, only the connectivity dialog appears and no logout is
            // sent.
            if(CurrentDevice.hasActiveNetwork(getContext())) {
                if (autoCancelOnFailure) {
                    facebookListener.onFacebookCancel();
                } else {
                    showAttachFailedDialog(AuthWidgetFacebookAttachButton.this);
                }

                Words2Application.getInstance().getUserCenter().logoutFacebookUser(logoutCallback);
            } else {
                showErrorDialog(AuthWidgetFacebookAttachButton.this, R.string.error_message_internet_connection_required_title);
            }
        }

    };

    /**
     * Static so the retry listeners can reuse it; Retry and Cancel buttons go to those listeners,
     * and the view is counted as retry in the analytics flow zTrackAuth selects.
     */
    public static void showAttachFailedDialog(AuthWidgetFacebookAttachButton button) {
        String message = button.getContext().getString(R.string.dialog_error);
        String errorMessage = button.getContext().getString(R.string.auth_error_facebook_attach_failed);

        BasicConfirmationDialogData data = new BasicConfirmationDialogData(button.getContext(), message, null, 0, errorMessage,
                button.getContext().getString(R.string.auth_retry),
                button.getContext().getString(R.string.dialog_cancel));
        ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();
        dialogBuilder.setBasicData(data);
        dialogBuilder.setPositiveListener(new FacebookRetryClickListener(button));
        dialogBuilder.setNegativeListener(new FacebookAttachRetryClickListener(button));
        Dialog dialog = dialogBuilder.getResult();
        dialog.setOnCancelListener(button.cancelListener);
        dialog.setCancelable(true);
        dialog.show();

        if (button.zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error",
                    "viewed", "retry", "e");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "viewed", button.zTrackScreen);
        }
    }

    /**
     * Shows a single OK button, since the negative text is null; the view is counted as other.
     */
    public static void showErrorDialog(AuthWidgetFacebookAttachButton button, int errorMessageStringId) {
        String message = button.getContext().getString(R.string.dialog_error);
        String errorMessage = button.getContext().getString(errorMessageStringId);

        BasicConfirmationDialogData data = new BasicConfirmationDialogData(button.getContext(), message, null, 0, errorMessage,
                button.getContext().getString(R.string.common_dialog_ok), null);
        ConfirmationDialogBuilder dialogBuilder = new ConfirmationDialogBuilder();

        dialogBuilder.setBasicData(data);
        dialogBuilder.setPositiveListener(new FacebookConnectErrorOkListener(button));
        Dialog dialog = dialogBuilder.getResult();
        dialog.setOnCancelListener(button.cancelListener);
        dialog.setCancelable(true);
        dialog.show();

        if (button.zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed",
                    "other", "e");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "viewed", button.zTrackScreen);
        }
    }

    /**
     * Shared by every dialog here, so cancelling any of them ends the flow with onFacebookCancel.
     */
    public final DialogInterface.OnCancelListener cancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            facebookListener.onFacebookCancel();
        }
    };

    @Override
    public void onClick(@Nullable View v) {
        // With a valid session the click either imports friends or disconnects; without one it
        // starts a connect. The listener decides which is offered, with import friends taking
        // precedence unless the button currently shows disconnect.
        if(facebookManager.isSessionValid()) {
            // The text check skips import when the label shows disconnect, which with import
            // offered happens only after refreshButtonState saw the permission granted.
            if(facebookListener.offerImportFriends()
                    && !TextUtils.equals(getText(), getContext().getString(R.string.settings_disconnect_facebook))) {
                // If user_friends is already granted the friend list is refreshed at once; if
                // refused, it is requested and refreshed only on grant; errors are dropped.
                facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        facebookManager.refreshCurrentUserInfo(facebookListener.getActivity(), new FacebookFriendsRefreshListener(AuthWidgetFacebookAttachButton.this));
                    }

                    @Override
                    public void onPermissionRefused() {
                        facebookManager.requestPermission(facebookListener.getActivity(), "user_friends", new FacebookPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                if(zTrackType != null) {
                                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(zTrackType, "grant");
                                }

                                facebookManager.refreshCurrentUserInfo(facebookListener.getActivity(), new FacebookFriendsRefreshListener(AuthWidgetFacebookAttachButton.this));
                            }

                            @Override
                            public void onPermissionRefused() {
                                if(zTrackType != null) {
                                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(zTrackType, "deny");
                                }
                            }

                            @Override
                            public void onError(String message) {
                                // ignore
                            }
                        });
                    }

                    @Override
                    public void onError(String message) {
                        // ignore
                    }
                });

                // Reported immediately, before any permission result arrives.
                facebookListener.onFacebookClick(true, true);
            } else if(facebookListener.offerFBDisconnect()) {
                // The result arrives in logoutCallback, which recomputes the label and notifies
                // the host.
                Words2Application.getInstance().getUserCenter().logoutFacebookUser(logoutCallback);

                facebookListener.onFacebookClick(true, false);
                if (!zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_disconnect", null, zTrackScreen);
                }
            }
        } else {
            // Example: with this flag set and a user whose Facebook id is 12345, the token comes
            // from the server through AttachButtonFbTokenCallback; an id of 0 falls back to a
            // normal login, and a missing user cancels.
            if (useServerFBToken) {
                try {
                    User user = Words2Application.getInstance().getUserCenter().getUser();
                    if (user.getFacebookId() > 0) {
                        Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AttachButtonFbTokenCallback(this, user));
                    } else {
                        loginWithFacebook(false, false);
                    }
                } catch (UserNotFoundException e) {
                    facebookListener.onFacebookCancel();
                }

            } else {
                loginWithFacebook(false, false);
            }

            // Reported for every click without a session, even when a missing user has already
            // triggered a cancel.
            facebookListener.onFacebookClick(false, false);
            if (!zTrackAuth) {
                Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_connect", null, zTrackScreen);
            }
        }
    }

    /**
     * Sets Facebook connection button click listener.
     *
     * @param listener listener
     */
    public void setOnFinishListener(FacebookButtonListener listener) {
        facebookListener = listener;

        // The label is computed only once a listener exists, because refreshButtonState calls its
        // offer methods.
        if (listener != null) {
            updateFacebookConnectButton();
        }
    }

    public final void showMismatchDialog(String fbUserName) {
        String message;
        // A null or empty name selects the generic message; otherwise the name is formatted into
        // the template.
        if (TextUtils.isEmpty(fbUserName)) {
            message = getContext().getString(R.string.auth_error_facebook_mismatch_no_user);
        } else {
            message = String.format(getContext().getString(R.string.auth_error_facebook_mismatch), fbUserName);
        }

        BasicConfirmationDialogData data = new BasicConfirmationDialogData(getContext(), getContext().getString(R.string.auth_error_facebook_mismatch_title),
                null, 0, message,
                getContext().getString(R.string.auth_retry),
                getContext().getString(R.string.dialog_cancel));
        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
        builder.setBasicData(data);
        ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                // Retry clears the cached session and skips single sign-on so a different account
                // can be picked.
                loginWithFacebook(true, true);

                // dismiss rather than cancel, so the host is not told the flow was cancelled while
                // the new login runs.
                getDialog().dismiss();
                if (zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error",
                            "clicked_switch", "mismatch");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "click_yes", zTrackScreen);
                }
            }
        };

        ConfirmationDialogBuilder.DialogClickListener cancel = new ConfirmationDialogBuilder.DialogClickListener() {
            @Override
            public void onClick(View v) {
                // cancel rather than dismiss, so cancelListener fires and the host hears
                // onFacebookCancel.
                getDialog().cancel();
                if (zTrackAuth) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error",
                            "clicked_cancel", "mismatch");
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "cancel", zTrackScreen);
                }
            }
        };

        builder.setPositiveListener(positiveListener);
        builder.setNegativeListener(cancel);
        Dialog dialog = builder.getResult();
        dialog.setOnCancelListener(cancelListener);
        dialog.setCancelable(true);
        dialog.show();

        if (zTrackAuth) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error",
                    "viewed", "mismatch", "e");
        } else {
            Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "viewed", zTrackScreen);
        }
    }

    public void setUseServerFBToken(boolean useServerFBToken) {
        this.useServerFBToken = useServerFBToken;
    }

    public void setZTrackType(String zTrackType) {
        this.zTrackType = zTrackType;
    }

    public void setAutoCancelOnFailure(boolean bool) {
        autoCancelOnFailure = bool;
    }

    public void setZTrackScreen(String zTrackScreen) {
        this.zTrackScreen = zTrackScreen;
    }

    public void setZTrackAuth(boolean zTrackAuth) {
        this.zTrackAuth = zTrackAuth;
    }

    /**
     * Updates the login button to show 'Connect With Facebook' or 'Import Friends'
     * depending on if the user has authorized the app.
     */
    public void updateFacebookConnectButton() {
        // Without a valid session the button offers connect; with one, the label waits for the
        // asynchronous permission check, and an error there leaves the label unchanged.
        if (facebookManager.isSessionValid()) {
            facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    refreshButtonState(AuthWidgetFacebookAttachButton.this, true);
                }

                @Override
                public void onPermissionRefused() {
                    refreshButtonState(AuthWidgetFacebookAttachButton.this, false);
                }

                @Override
                public void onError(String message) {
                    // ignore
                }
            });
        } else {
            setText(R.string.settings_connect_facebook);
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * connectedToFacebook is true when user_friends is granted. Example: granted with
     * offerFBDisconnect false hides the button; refused with offerImportFriends true shows import
     * friends and counts an impression if zTrackType is set.
     */
    public static void refreshButtonState(AuthWidgetFacebookAttachButton button, boolean connectedToFacebook) {
        if(connectedToFacebook) {
            if(button.facebookListener.offerFBDisconnect()) {
                button.setText(R.string.settings_disconnect_facebook);
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
        } else {
            if(button.facebookListener.offerImportFriends()) {
                button.setText(R.string.settings_import_friends_facebook);
                button.setVisibility(View.VISIBLE);

                if(button.zTrackType != null) {
                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown(button.zTrackType);
                }
            } else if(button.facebookListener.offerFBDisconnect()) {
                button.setText(R.string.settings_disconnect_facebook);
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }
}

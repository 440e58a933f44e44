/*
 * Runs the sign-in screen. One layout is switched between configurations: splash, the welcome
 * option list, email entry, password entry, the remembered-account prompts, loading and finish.
 * From these screens it starts email, Facebook, phone and temporary-user logins through the user
 * center. Most network calls are gated by tryBeginAuth, which sets authInProgress under authLock
 * and shows the progress bar; their callbacks clear the flag and hide the bar before acting on the
 * result. Successful paths end in finishAuthentication, which hands control to the host listener,
 * while failures show a message, change screen, or return to the options through flowOptions.
 * screenId holds the current analytics screen and is rewritten as the user moves between steps.
 */
package com.meldelix.words2.auth.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.firebase.ui.auth.FirebaseUiException;
import com.firebase.ui.auth.IdpResponse;
import com.meldelix.words2.Constants;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2InstallTracker;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.auth.data.CaptchaConfig;
import com.meldelix.words2.auth.domain.FirebaseAuthManager;
import com.meldelix.words2.auth.domain.LoginEOSConfig;
import com.meldelix.words2.auth.domain.PhoneAuthEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.words2.common.utils.CryptoUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.words2.common.utils.ValidationUtils;
import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.facebook.domain.FacebookUser;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.RecentFromDeviceId;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf2.free.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.EnumSet;

import javax.inject.Inject;

/**
 * Fragment behind the sign-in screen, and the View.OnClickListener for its buttons and links. It
 * reports to the host through Words2AuthFragmentListener and gets its collaborators injected in
 * onCreate. Both the onClick switch and the dialog callbacks lead into the flow methods below.
 * Host results (Facebook, captcha, phone auth, account support) come back through the public
 * on...Result methods.
 */
@SuppressWarnings("ConstantConditions")
public class Words2AuthFragment extends Words2UXBaseFragment implements View.OnClickListener {

    /**
     * Log tag used both for the Log.e call and for the messages sent to the exception logger.
     */
    private static String TAG = "Words2AuthFragment";
    @Inject
    Words2InstallTracker installTracker;
    @Inject
    CaptchaConfig captchaConfig;
    @Inject
    FirebaseAuthManager firebaseAuthManager;
    @Inject
    LoginEOSConfig loginEosConfig;
    @Inject
    PhoneAuthEOSConfig phoneAuthConfig;
    @Inject
    CaptchaTaxonomyHelper captchaTaxonomyHelper;
    @Inject
    CaptchaWebViewNavigatorFactory captchaNavigatorFactory;
    @Inject
    FirebasePhoneAuthNavigatorFactory phoneAuthNavigatorFactory;
    @Inject
    protected ConfigManager configManager;
    @Inject
    FacebookManager facebookManager;
    @Inject
    OnboardingV2EOSConfig onboardingConfig;
    @Inject
    Words2UserCenter userCenter;
    @Inject
    VibrationManager vibrationManager;

    /**
     * Registration task held back while the captcha is shown; it runs once the captcha is solved.
     */
    Runnable pendingCaptchaAction;
    /**
     * Visible set last built by configureUI and handed to setupAuthViews; it is rebuilt on every
     * configureUI call, so changes to it outside configureUI last only until the next
     * configuration.
     */
    protected EnumSet<AuthView> authViews;
    private LinearLayout troubleshootingLayout;
    protected View logoView;
    protected AuthWidgetLoginForm loginForm;
    protected TextView headlineView;
    /**
     * Flow read from the "EXECUTE_AUTH_FLOW" argument. When it is non-null, flowOptions jumps
     * straight into email, Facebook or phone login instead of showing the option list, and
     * canUseScriptedPlay may allow the temporary-user path.
     */
    protected Words2AuthActivity.AuthFlow authFlow;
    View progressBar;
    /**
     * Analytics screen id, passed to most tracking calls. It starts null and is set by the show...
     * methods, the validators and the error handlers. Several comparisons call screenId.equals, so
     * those paths expect a screen to have been shown first.
     */
    String screenId;
    /**
     * The Facebook result is only stored here; onResume replays it to facebookManager and then
     * clears hasPendingFacebookResult, so each stored result is delivered at most once.
     */
    private int facebookResultCode;
    /**
     * The single confirmation dialog this fragment owns. Each builder first checks whether it is
     * still showing, so a second error does not stack a new dialog on top of a visible one.
     */
    private Dialog dialog;
    private Intent facebookResultData;
    private ViewGroup primaryLayout;
    private Button nextButton;
    private TextView messageView;
    private View facebookButton;
    private View facebookDivider;
    private TextView forgotPasswordView;
    private View greyBackground;
    private TextView backCtaText;
    private ViewGroup backCtaContainer;
    private TextView legalInfoView;
    private TextView troubleshootingMessage;
    private TextView troubleshootingCta;
    private ViewGroup header;
    /**
     * Set by onFacebookResult and cleared in onResume after the replay, even when the fragment is
     * not attached and the result is dropped.
     */
    private boolean hasPendingFacebookResult;
    private int facebookRequestCode;
    /**
     * Read from the "USER_DEAUTHORIZED" argument. flowOptions shows the deauthorized headline once
     * and then resets this flag to false, so later returns to the options show the standard
     * screen.
     */
    private boolean userDeauthorized;
    /**
     * Set 500 ms after a login form is shown. The next configureUI call to any non-login
     * configuration is then deferred by another 500 ms while the keyboard is hidden, and the flag
     * is cleared.
     */
    private boolean pendingDelayedConfigure = false;
    /**
     * True while the password screen was opened for a reset. It only decides whether a tap on the
     * forgot-password link is tracked as a resend or as a forgot-password click. setDefaultText
     * resets it.
     */
    private boolean resetPasswordMode = false;
    /**
     * When true, register results also send a guest_connect completion event next to the email
     * one.
     */
    private boolean guestAccount = false;
    private View phoneButton;
    private View accountButton;
    private View topGlow;
    private View bottomGlow;
    /**
     * Read from the R.bool.auth_show_finish resource in onCreateView. When true,
     * finishAuthentication switches to the Finish configuration before handing off to the
     * listener.
     */
    private boolean showFinishScreen;
    /**
     * Set by configureUI for the default (welcome) and GooglePlusSecondary configurations.
     * onBackPressed then returns false instead of handling the press itself.
     */
    private boolean consumeBackPress;
    /**
     * True between a successful tryBeginAuth and the callback that releases it. Reads and writes
     * happen inside synchronized(authLock), so only one gated auth request runs at a time.
     */
    boolean authInProgress;
    /**
     * Monitor guarding authInProgress and the progress bar toggles that go with it.
     */
    final Object authLock = new Object();
    /**
     * Maps each AuthView to its inflated view. It is filled by initViewMap after onCreateView has
     * found the views, and setupAuthViews reads it to show or hide them.
     */
    private final EnumMap<AuthView, View> viewMap = new EnumMap<>(AuthView.class);
    /**
     * Listener for the remembered-token Facebook login started from loadRecentFromDevice. Initial
     * connect and success are forwarded to facebookLoginListener, so the normal Facebook path
     * takes over. Cancel and failure go straight to finishAuthentication instead of back to the
     * options.
     */
    final FacebookLoginListener cachedTokenListener = new FacebookLoginListener() {
        @Override
        public void onInitialConnect() {
            facebookLoginListener.onInitialConnect();
        }

        @Override
        public void onCancel() {
            finishAuthentication(null, false);
        }

        @Override
        public void onFailure() {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, screenId, "gwf_cached_fb_token_failed", null);
            finishAuthentication(null, false);
        }

        @Override
        public void onSuccess() {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, screenId, "gwf_cached_fb_token_success", null);
            facebookLoginListener.onSuccess();
        }
    };
    /**
     * Handles the result of registerUser, from either register path in the create-account dialogs.
     * Success tracks the email (and guest) completion and the install event, then finishes
     * authentication. Failure shows a message or starts a password reset.
     */
    final AppModelCallback<User> registerCallback = new AppModelCallback<User>() {
        @Override
        public void onComplete(User result) {
            // Releases the slot taken by tryBeginAuth. A callback that arrives with no slot taken
            // is only reported through caughtException and still goes on. isAdded keeps the
            // progress bar untouched once the fragment is detached.
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // user registered
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(result.getUserId()));
            if (guestAccount) {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "success", null, "Us", "22", String.valueOf(result.getUserId()));
            }
            installTracker.trackCreateAccountEmail();
            finishAuthentication(null, false);
        }

        @Override
        public void onError(AppModelErrorCode error, String t) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            if (guestAccount) {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "failed", null, "Uf");
            }
            // switch on the ordinal of the error code
            switch (error.ordinal()) {
                case 3:
                    showErrorMessage(R.string.error_message_internet_connection_check_message);
                    break;
                case 15:
                    showFieldError(R.string.auth_error_email_taken, ErrorDisplayTarget.Email);
                    break;
                case 12:
                    showErrorMessage(R.string.auth_error_username_taken);
                    break;
                case 29:
                    sendPasswordReset(ResetPasswordReason.NoCustomPasswordSet);
                    break;
                default:
                    showErrorMessage(R.string.auth_error_register_failed);
                    break;
            }
        }
    };
    // Result of logging in with email and password, or with a remembered login
    final AppModelCallback<User> emailLoginCallback = new AppModelCallback<User>() {
        // A null user is not treated as success: SSO is switched off and the call is routed
        // through onError with UnexpectedFailure, which lands in the default branch and shows
        // auth_error_default.
        @Override
        public void onComplete(User user) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            if (user == null) {
                facebookManager.setIgnoreSSO(true);
                onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string.error_message_remote_service_command_unknown_error));
            } else {
                // Logged in
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
                finishAuthentication(null, false);
            }
        }

        @Override
        public void onError(AppModelErrorCode error, String t) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // Restores the submit label that submitPasswordLogin changed to the logging-in text,
            // whatever the error turns out to be.
            loginForm.setButtonText(R.string.auth_start_playing);

            switch (error) {
                case NoConnection:
                    showErrorMessage(R.string.error_message_internet_connection_check_message);
                    break;

                case PasswordNotSet:
                    sendPasswordReset(ResetPasswordReason.NoCustomPasswordSet);
                    break;

                // The entered address has no account, so the user is offered to register with the
                // email and password already typed. emailHash is derived from the lower-cased
                // email by computeSoftwareHash and sent with the registration.
                case UserNotFound: {
                    // Email not registered. Show dialog to ask about starting an account registration process
                    final String userEmail = loginForm.getUserEmail();
                    final String userPassword = loginForm.getUserPassword();
                    final String emailHash = computeSoftwareHash(userEmail);

                    // A blank password only marks the field and moves screenId to the
                    // invalid-password screen; the create-account dialog below is still offered.
                    if (!validatePassword(userPassword)) {
                        showFieldError(R.string.auth_error_invalid_password, ErrorDisplayTarget.Password);
                    }

                    // Only one dialog at a time: if the previous dialog field is still on screen,
                    // nothing new is built.
                    if (dialog == null || !dialog.isShowing()) {
                        BasicConfirmationDialogData basicDialogData = new BasicConfirmationDialogData(
                                getActivity(),
                                getString(R.string.auth_message_create_account_title),
                                null,
                                0,
                                String.format(getString(R.string.auth_message_create_account_explanation), userEmail),
                                getString(R.string.dialog_yes),
                                getString(R.string.dialog_no));

                        ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);

                                // Registration is wrapped so it can wait for the captcha. When
                                // captcha is enabled, the runnable is parked in
                                // pendingCaptchaAction and run by onCaptchaResult after a solved
                                // result; otherwise it runs at once.
                                Runnable r = () -> registerAccount(userEmail, userPassword, emailHash);
                                if (captchaConfig.isCaptchaEnabled()) {
                                    pendingCaptchaAction = r;
                                    captchaNavigatorFactory.create((Words2UXBaseActivity) getActivity())
                                                           .execute(CaptchaWebViewNavigatorData.builder()
                                                                                               .email(loginForm.getUserEmail())
                                                                                               .locale(LocalizationManager.getDeviceUIGameLanguageCode())
                                                                                               .build());
                                } else {
                                    r.run();
                                }

                                // The dialog is dismissed right after registration starts or the
                                // captcha opens, so the dialog is gone by the time any result
                                // arrives.
                                getDialog().dismiss();
                            }

                            // Takes the auth slot before calling registerUser. If another request
                            // is in flight, the registration is dropped silently and no callback
                            // runs.
                            private void registerAccount(String email, String password, String emailHash) {
                                if (tryBeginAuth()) {
                                    Words2Application.getInstance().getUserCenter().registerUser(email, "", password, emailHash, registerCallback, true);
                                }
                            }
                        };

                        ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_no", null);
                                getDialog().cancel();
                            }
                        };

                        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                        builder.setBasicData(basicDialogData);
                        builder.setPositiveListener(positiveListener);
                        builder.setNegativeListener(negativeListener);
                        // The built dialog is stored in the dialog field so the isShowing guards
                        // here and in emailCheckCallback and onFirebaseAuthResult see it.
                        dialog = builder.getResult();
                        dialog.setCancelable(true);
                        // Cancelling by back press, by touch outside, or through the No button's
                        // cancel() records a view of the current screen, tagged with the auth
                        // manager's last location.
                        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(final DialogInterface dialog) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, Words2Application.getInstance().getAuthManager().getLastLocation());
                            }
                        });
                        dialog.show();
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
                    }
                }
                break;

                // Moves analytics to the invalid-password screen and marks the password field; the
                // user stays on the password form to retry.
                case IncorrectPassword: {
                    screenId = "k_sc_email_invalid_pw";
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "k");
                    showFieldError(R.string.auth_error_incorrect_password, ErrorDisplayTarget.Password);
                    break;
                }

                case UnactivatedAccount:
                    showErrorMessage(R.string.auth_error_unactivated_account);
                    break;

                default:
                    showErrorMessage(R.string.auth_error_default);
                    break;
            }
        }
    };
    /**
     * Drives the interactive Facebook login that the host starts from launchFacebookAuth.
     * Connecting switches to the loading screen, cancel and failure return to the options, and
     * success maps the Facebook account to a game user.
     */
    private final FacebookLoginListener facebookLoginListener = new FacebookLoginListener() {
        @Override
        public void onInitialConnect() {
            showLoading();
        }

        @Override
        public void onCancel() {
            // Passing true lets flowOptions fall back to a temporary-user login when scripted play
            // is allowed.
            flowOptions(true);
        }

        @Override
        public void onSuccess() {
            // The account is marked as attached to Facebook before the session check, so this
            // happens even when the session turns out to be invalid and logoutFacebook follows.
            facebookManager.setFacebookAttached(true);
            if (facebookManager.isSessionValid()) {
                FacebookUser user = facebookManager.getCurrentFacebookUser();
                // Looks the Facebook id up first. Whether or not a game user exists, a valid
                // session ends in loginFacebookUser with the access token, which reports to
                // facebookLoginCallback.
                if (tryBeginAuth()) {
                    Words2Application.getInstance().getUserCenter().getFacebookUser(user.getId(), new AppModelCallback<User>() {
                        @Override
                        public void onComplete(User result) {
                            synchronized (authLock) {
                                if (!authInProgress) {
                                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                }
                                authInProgress = false;
                                if (isAdded()) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                            // The lookup's slot was released just above, so the follow-up login
                            // takes a fresh one. If another request grabbed the slot in between,
                            // the login is skipped.
                            if (tryBeginAuth()) {
                                Words2Application.getInstance().getUserCenter().loginFacebookUser(facebookManager.getAccessToken(), facebookLoginCallback);
                            }
                        }

                        @Override
                        public void onError(AppModelErrorCode error, String t) {
                            synchronized (authLock) {
                                if (!authInProgress) {
                                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                }
                                authInProgress = false;
                                if (isAdded()) {
                                    progressBar.setVisibility(View.GONE);
                                }
                            }
                            switch (error) {
                                case NoConnection:
                                    showErrorMessage(R.string.error_message_internet_connection_check_message);
                                    break;

                                case FacebookUserNotFound:
                                    // if there is a valid token, implicitly register the user
                                    if (facebookManager.isSessionValid()) {
                                        // Same login call as in onComplete. The slot was released
                                        // earlier in this callback, so it is taken again.
                                        if (tryBeginAuth()) {
                                            Words2Application.getInstance().getUserCenter().loginFacebookUser(facebookManager.getAccessToken(), facebookLoginCallback);
                                        }
                                    } else {
                                        logoutFacebook();
                                    }
                                    break;

                                default:
                                    logoutFacebook();
                                    break;
                            }
                        }
                    });
                }
            } else {
                logoutFacebook();
            }
            // The user_friends permission check runs after every success, whatever the session
            // check above decided. Only grant and deny are tracked; errors are ignored.
            Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown("permissionprompt");
            facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "grant");
                }

                @Override
                public void onPermissionRefused() {
                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "deny");
                }

                @Override
                public void onError(String message) {
                }
            });
        }

        @Override
        public void onFailure() {
            // The options screen is shown first. If the device has a network, the Facebook session
            // is then logged out; without one, the connection message is shown on top of the
            // options.
            flowOptions(true);
            if (CurrentDevice.hasActiveNetwork(Words2Application.getInstance().getApplicationContext())) {
                logoutFacebook();
            } else {
                showErrorMessage(R.string.error_message_internet_connection_check_message);
            }

        }
    };
    // Result of logging in with the Facebook access token
    final AppModelCallback<User> facebookLoginCallback = new AppModelCallback<User>() {
        @Override
        public void onComplete(User user) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "success", null, "Fs", "22", String.valueOf(user.getUserId()));
            installTracker.trackCreateAccountFacebook();
            finishAuthentication(null, false);
        }

        // Every failure is tracked as fb_connect failed. Only NoConnection gets its own message;
        // everything else shows the generic Facebook login failure.
        @Override
        public void onError(AppModelErrorCode error, String t) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "failed", null, "Ff");
            switch (error) {
                case NoConnection:
                    showErrorMessage(R.string.error_message_internet_connection_check_message);
                    break;

                default:
                    showErrorMessage(R.string.auth_error_gwf_fb_login_failed);
                    break;
            }
        }
    };
    // Result of checking the entered email with the server
    private final AppModelCallback<User> emailCheckCallback = new AppModelCallback<User>() {
        // Reached from submitEmailLogin, which calls loginUser with the email alone. A non-null
        // user finishes sign-in right here without a password; a null user is routed to onError as
        // UnexpectedFailure.
        @Override
        public void onComplete(User user) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            if (user == null) {
                facebookManager.setIgnoreSSO(true);
                onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string.error_message_remote_service_command_unknown_error));
            } else {
                // Logged in
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(user.getUserId()));
                finishAuthentication(null, false);
            }
        }

        // The error code decides the next screen. IncorrectPassword means the address has an
        // account that needs a password, so the password form is shown. UserNotFound offers
        // registration, and PasswordNotSet sends a reset email.
        @Override
        public void onError(AppModelErrorCode error, String t) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            switch (error) {
                case NoConnection:
                    showErrorMessage(R.string.error_message_internet_connection_check_message);
                    break;

                case PasswordNotSet:
                    sendPasswordReset(ResetPasswordReason.NoCustomPasswordSet);
                    break;

                case IncorrectPassword: {
                    // show password ui
                    startPasswordLogin(false);
                    break;
                }

                case UserNotFound: {
                    // Email not registered. Show dialog to ask about starting an account registration process
                    if (getActivity() == null || !isAdded()) {
                        break;
                    }

                    final String userEmail = loginForm.getUserEmail();
                    final String emailHash = computeSoftwareHash(userEmail);

                    if (dialog == null || !dialog.isShowing()) {
                        BasicConfirmationDialogData basicDialogData = new BasicConfirmationDialogData(
                                getActivity(),
                                getString(R.string.auth_message_create_account_title),
                                null,
                                0,
                                String.format(getString(R.string.auth_message_create_account_explanation), userEmail),
                                getString(R.string.dialog_yes),
                                getString(R.string.dialog_no));

                        ConfirmationDialogBuilder.DialogClickListener positiveListener = new ConfirmationDialogBuilder.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);

                                // Unlike the password path, this registration sends no password:
                                // the five-argument registerUser gets only email, an empty string,
                                // the hash, the callback and true. It is deferred behind the
                                // captcha in the same way.
                                Runnable r = () -> registerAccount(userEmail, emailHash);
                                if (captchaConfig.isCaptchaEnabled()) {
                                    pendingCaptchaAction = r;
                                    captchaNavigatorFactory.create((Words2UXBaseActivity) getActivity())
                                                           .execute(CaptchaWebViewNavigatorData.builder()
                                                                                               .email(loginForm.getUserEmail())
                                                                                               .locale(LocalizationManager.getDeviceUIGameLanguageCode())
                                                                                               .build());
                                } else {
                                    r.run();
                                }

                                getDialog().dismiss();
                            }

                            // Takes the auth slot before registering; if the slot is busy the
                            // registration is skipped without feedback.
                            private void registerAccount(String email, String emailHash) {
                                if (tryBeginAuth()) {
                                    Words2Application.getInstance().getUserCenter().registerUser(email, "", emailHash, registerCallback, true);
                                }
                            }
                        };

                        ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_no", null);
                                getDialog().cancel();
                            }
                        };

                        ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                        builder.setBasicData(basicDialogData);
                        builder.setPositiveListener(positiveListener);
                        builder.setNegativeListener(negativeListener);
                        dialog = builder.getResult();
                        dialog.setCancelable(true);
                        // Cancellation is tracked through trackDialogCancel, which records the
                        // same event as the inline listener in emailLoginCallback.
                        dialog.setOnCancelListener((final DialogInterface di) -> { trackDialogCancel(di); });
                        dialog.show();
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
                    }
                }
                break;

                case UnactivatedAccount:
                    showErrorMessage(R.string.auth_error_unactivated_account);
                    break;

                default:
                    showErrorMessage(R.string.auth_error_default);
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Takes the single auth slot. It returns true only when no request was in progress, and then
     * shows the progress bar. Every caller must let a callback release the slot, or every later
     * gated request returns false.
     */
    final boolean tryBeginAuth() {
        synchronized (authLock) {
            if (!authInProgress) {
                authInProgress = true;
                if (isAdded()) {
                    progressBar.setVisibility(View.VISIBLE);
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Tablets get a separate layout. Both layouts must contain the ids looked up in onCreateView,
     * since those lookups are dereferenced without null checks.
     */
    public int getLayoutId() {
        if (Words2Application.getInstance().isTablet()) {
            return R.layout.auth_fragment_tablet;
        }
        return R.layout.auth_fragment;
    }

    /**
     * Must run after the views are found, since the map stores the references. The header and grey
     * background may be null in a layout, and setupAuthViews skips null entries.
     */
    protected void initViewMap() {
        viewMap.put(AuthView.PrimaryLayout, primaryLayout);
        viewMap.put(AuthView.Logo, logoView);
        viewMap.put(AuthView.ProgressBar, progressBar);
        viewMap.put(AuthView.Headline, headlineView);
        viewMap.put(AuthView.ButtonFacebook, facebookButton);
        viewMap.put(AuthView.ButtonFacebookDivider, facebookDivider);
        viewMap.put(AuthView.ButtonPhoneAuth, phoneButton);
        viewMap.put(AuthView.ButtonAccount, accountButton);
        viewMap.put(AuthView.ButtonNext, nextButton);
        viewMap.put(AuthView.LoginForm, loginForm);
        viewMap.put(AuthView.ForgotPassword, forgotPasswordView);
        viewMap.put(AuthView.BackCTA, backCtaContainer);
        viewMap.put(AuthView.LegalInfo, legalInfoView);
        viewMap.put(AuthView.Troubleshooting, troubleshootingLayout);
        viewMap.put(AuthView.Header, header);
        viewMap.put(AuthView.GreyBackground, greyBackground);
        viewMap.put(AuthView.AccountOptionsTopGlow, topGlow);
        viewMap.put(AuthView.AccountOptionsBottomGlow, bottomGlow);
    }

    /**
     * Hides the complement first, then shows the requested views. For example, Splash asks for
     * {PrimaryLayout, Logo, Headline}, so every other mapped view, such as LoginForm and
     * ButtonFacebook, becomes GONE. AuthView values with no registered view, such as ButtonGoogle,
     * are skipped.
     */
    protected void setupAuthViews(final EnumSet<AuthView> authViews) {
        final EnumSet<AuthView> hiddenViews = EnumSet.complementOf(authViews);
        for (AuthView hiddenView : hiddenViews) {
            View view = viewMap.get(hiddenView);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        for (AuthView visibleView : authViews) {
            View view;
            view = viewMap.get(visibleView);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies a Configuration by building the visible AuthView set, setting the headline colour
     * and showing or hiding views. Login forms get keyboard focus after a delay, and the next
     * non-login configuration after a form may be delayed too.
     */
    protected void configureUI(Configuration configuration) {
        consumeBackPress = false;
        // Example: after LoginWithoutPassword, the delayed task sets the flag. A later
        // configureUI(Welcome) hides the keyboard, clears the flag and reposts itself 500 ms
        // later; when it runs again the flag is false, so Welcome is applied normally.
        if (pendingDelayedConfigure && configuration != Configuration.LoginWithoutPassword && configuration != Configuration.LoginWithPassword) {
            final Words2AuthFragment self = this;
            // configureUIIfAdded drops the deferred call if the fragment has been detached in the
            // meantime.
            primaryLayout.postDelayed(() -> self.configureUIIfAdded(configuration), 500);
            hideSoftKeyboard();
            pendingDelayedConfigure = false;
            return;
        }

        // Reskin text color mods
        int headlineColorRes = R.color.auth_headline_text;

        switch (configuration) {
            case Splash:
                authViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.Headline);
                break;

            // The logo is kept on tablets only. The headline is added after the EnumSet is built,
            // so the email-entry screen shows its title.
            case LoginWithoutPassword:
                authViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.LoginForm, AuthView.Header, AuthView.LegalInfo);
                loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.Email);
                if (!Words2Application.getInstance().isTablet()) {
                    authViews.remove(AuthView.Logo);
                }
                if (greyBackground != null) {
                    headlineColorRes = R.color.white;
                }
                authViews.add(AuthView.Headline);
                break;

            case LoginWithPassword:
                authViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.LoginForm, AuthView.ForgotPassword, AuthView.Header, AuthView.LegalInfo);
                loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);
                if (!Words2Application.getInstance().isTablet()) {
                    authViews.remove(AuthView.Logo);
                }
                if (greyBackground != null) {
                    headlineColorRes = R.color.white;
                }
                break;

            case LoginZPIDFB:
                authViews = EnumSet.of(AuthView.PrimaryLayout,
                                       AuthView.Logo,
                                       AuthView.Headline,
                                       AuthView.ButtonFacebook,
                                       AuthView.BackCTA,
                                       AuthView.LegalInfo,
                                       AuthView.AccountOptionsTopGlow,
                                       AuthView.AccountOptionsBottomGlow);
                break;

            case LoginZPIDGWF:
                authViews = EnumSet.of(AuthView.PrimaryLayout,
                                       AuthView.Logo,
                                       AuthView.Headline,
                                       AuthView.ButtonNext,
                                       AuthView.BackCTA,
                                       AuthView.LegalInfo,
                                       AuthView.AccountOptionsTopGlow,
                                       AuthView.AccountOptionsBottomGlow);
                break;

            // SecondaryLayout has no entry in viewMap, so this configuration hides every mapped
            // view and shows nothing from the map.
            case GooglePlusSecondary:
                authViews = EnumSet.of(AuthView.SecondaryLayout);
                consumeBackPress = true;
                break;

            case Loading:
                authViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.Headline, AuthView.ProgressBar);
                break;

            case Finish:
                authViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo);
                break;

            // Welcome, or any configuration not listed above. Google availability picks either the
            // Google button or the Facebook divider, the phone button appears only when
            // phoneAuthConfig is enabled, and back presses are not handled here.
            default:
                authViews = EnumSet.noneOf(AuthView.class);
                authViews.add(AuthView.PrimaryLayout);
                authViews.add(AuthView.Logo);
                authViews.add(AuthView.LegalInfo);
                authViews.add(AuthView.AccountOptionsTopGlow);
                authViews.add(AuthView.AccountOptionsBottomGlow);
                authViews.add(AuthView.ButtonFacebook);
                authViews.add(AuthView.ButtonAccount);
                if (Words2Application.getInstance().getUserCenter().getUserPreferences().isGoogleAvailable()) {
                    authViews.add(AuthView.ButtonGoogle);
                } else {
                    authViews.add(AuthView.ButtonFacebookDivider);
                }
                if (phoneAuthConfig.isEnabled()) {
                    authViews.add(AuthView.ButtonPhoneAuth);
                }
                consumeBackPress = true;
                break;
        }

        // The grey background is behind every configuration except the two login forms, which
        // instead switch the headline to white.
        if (greyBackground != null && configuration != Configuration.LoginWithoutPassword && configuration != Configuration.LoginWithPassword) {
            authViews.add(AuthView.GreyBackground);
        }

        // The colour is resolved through the application's resources, not the fragment's context,
        // so this works even while the fragment is detached.
        headlineView.setTextColor(Words2Application.getInstance().getResources().getColor(headlineColorRes));

        setupAuthViews(authViews);

        // The login form gets focus and the keyboard after 500 ms. If the fragment has been
        // removed by then, nothing happens and the deferred-configure flag stays as it was.
        if (configuration == Configuration.LoginWithoutPassword || configuration == Configuration.LoginWithPassword) {
            primaryLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    loginForm.focus();
                    showSoftKeyboard(loginForm);
                    // Arms the next non-login configureUI call to be deferred, giving the keyboard
                    // time to close before the layout changes.
                    pendingDelayedConfigure = true;
                }
            }, 500);
        }
    }

    /**
     * Entry point for delayed calls posted on primaryLayout, which can run after the fragment has
     * been detached.
     */
    private void configureUIIfAdded(Configuration configuration) {
        if (!isAdded()) {
            return;
        }
        configureUI(configuration);
    }

    /**
     * Resets shared text and state before each screen. It clears the message and field errors,
     * empties the password and leaves reset mode. It also sets the back CTA tag to FALSE, which
     * onBackPressed casts to Boolean.
     */
    protected void setDefaultText() {
        headlineView.setText(R.string.auth_headline_welcome);

        showErrorMessage("");
        loginForm.setUserPassword("");
        nextButton.setText(R.string.auth_button_next);
        resetPasswordMode = false;
        forgotPasswordView.setText(R.string.auth_message_forgot_password);
        backCtaText.setText(R.string.auth_message_back);
        backCtaText.setTag(Boolean.FALSE);
    }

    /**
     * An empty or null message clears the text and makes the view INVISIBLE, so the space it takes
     * stays in the layout. A non-empty one is shown with the rise_from_center_full animation.
     */
    protected void setMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            messageView.setText("");
            messageView.setVisibility(View.INVISIBLE);
        } else {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
            Animation fadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.rise_from_center_full);
            messageView.setAnimation(fadeIn);
        }
    }

    /**
     * Null or empty clears both field errors along with the message; anything else also vibrates.
     * Each show... method resets the message through setDefaultText, so a message must be set
     * after the screen change to stay visible.
     */
    private void showErrorMessage(String message) {
        setMessage(message);
        if (TextUtils.isEmpty(message)) {
            loginForm.clearEmailError();
            loginForm.clearPasswordError();
        } else {
            vibrationManager.vibrate();
            // track on first login attempt
            if ("a_sc_standard_login".equals(screenId) || "b_sc_new_login".equals(screenId) || "u_sc_logout_screen".equals(screenId)) {
                // screenId changes here, so a second error on the same attempt is not tracked
                // again as a first-login error.
                screenId = "c_sc_first_login_error";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "c");
            }
        }
    }

    private void showErrorMessage(int resId) {
        showErrorMessage(getContext().getString(resId));
    }

    /**
     * The field gets an empty error string, which marks the field; the readable text appears in
     * the shared message view through showErrorMessage.
     */
    private void showFieldError(int resId, ErrorDisplayTarget target) {
        switch (target) {
            case Email:
                loginForm.setEmailError("");
                break;

            case Password:
                loginForm.setPasswordError("");
                break;
        }
        showErrorMessage(resId);
    }

    /**
     * Clears texts and shows only the logo and headline. flowOptions uses it as the backdrop
     * before starting Facebook or phone login.
     */
    protected void showSplash() {
        setDefaultText();
        configureUI(Configuration.Splash);
    }

    /**
     * The headline text is set before configureUI so the Loading screen appears with the loading
     * text in place.
     */
    private void showLoading() {
        headlineView.setText(R.string.auth_loading);
        configureUI(Configuration.Loading);
    }

    /**
     * setDefaultText runs first because it would otherwise reset the headline and button text set
     * here. The listener passed in decides what the Next button submits.
     */
    private void showEmailEntry(View.OnClickListener nextClickListener) {
        setDefaultText();

        headlineView.setText(R.string.tos_dialog_title);
        loginForm.setButtonText(R.string.auth_button_next);
        loginForm.setOnClickListener(nextClickListener);
        configureUI(Configuration.LoginWithoutPassword);
        screenId = "h_sc_email_enter";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "h");
    }

    /**
     * When isResetPassword is true, the link text changes to "resend" and no screen view is
     * tracked here; sendPasswordReset's callback tracks the reset screen instead. Otherwise the
     * screen id depends on whether the user came from a second-auth screen.
     */
    private void showPasswordLogin(boolean isResetPassword, View.OnClickListener nextClickListener) {
        setDefaultText();

        loginForm.setButtonText(R.string.auth_start_playing);
        loginForm.setOnClickListener(nextClickListener);
        if (isResetPassword) {
            resetPasswordMode = true;
            forgotPasswordView.setText(R.string.auth_message_resend_reset_password_email);
        }
        configureUI(Configuration.LoginWithPassword);

        // Example: with screenId "q_sc_2nd_auth" or "s_sc_2nd_auth_email_invalid", the next id is
        // "t_sc_2nd_auth_email_exists"; any other id moves to "j_sc_email_enter_pw". A null
        // screenId would fail the equals call.
        if (!isResetPassword) {
            if (screenId.equals("q_sc_2nd_auth") || screenId.equals("s_sc_2nd_auth_email_invalid")) {
                screenId = "t_sc_2nd_auth_email_exists";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "t");
            } else {
                screenId = "j_sc_email_enter_pw";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "j");
            }
        }
    }

    /**
     * Offers the remembered Facebook account. showOptions is stored as the back CTA tag, and the
     * SSO status is set to ZPIDFB.
     */
    protected void showLoginZPIDFB(boolean showOptions) {
        setDefaultText();

        headlineView.setText(R.string.auth_headline_zpid_fb);
        backCtaText.setText(R.string.auth_message_other_options);
        // The tag must be a Boolean, because onBackPressed casts it without a type check.
        backCtaText.setTag(showOptions);

        configureUI(Configuration.LoginZPIDFB);
        Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDFB);
        screenId = "f_sc_zpid_fb";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "f");
    }

    /**
     * Greets the remembered email account by name. The Next button's listener performs the login,
     * and the SSO status is set to ZPIDGWF.
     */
    protected void showLoginZPIDGWF(String userName, boolean showOptions, View.OnClickListener nextClickListener) {
        setDefaultText();

        headlineView.setText(String.format(getContext().getString(R.string.auth_headline_zpid_gwf), userName));
        backCtaText.setText(R.string.auth_message_not_you);
        backCtaText.setTag(showOptions);
        nextButton.setOnClickListener(nextClickListener);

        configureUI(Configuration.LoginZPIDGWF);
        Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDGWF);
        screenId = "g_sc_zpid_gwf";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "g");
    }

    /**
     * Results can arrive before the fragment is resumed, so they are only stored here and replayed
     * in onResume. A second result before resuming overwrites the first.
     */
    public void onFacebookResult(int requestCode, int resultCode, Intent data) {
        hasPendingFacebookResult = true;
        facebookResultCode = resultCode;
        facebookRequestCode = requestCode;
        facebookResultData = data;
    }

    @Override
    protected Words2AuthFragmentListener getFragmentListener() {
        return (Words2AuthFragmentListener) super.getFragmentListener();
    }

    /**
     * Inflates the layout, finds and wires every view, and reads the arguments. It ends with
     * initViewMap, so the map holds the views that were just found.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        // Read once per view creation, from the resource bool, and used later by
        // finishAuthentication.
        showFinishScreen = view.getContext().getResources().getBoolean(R.bool.auth_show_finish);

        primaryLayout = view.findViewById(R.id.auth_primary);
        // Animates visibility changes of the primary layout's children, so the jumps between
        // configurations are animated.
        final LayoutTransition transition = new LayoutTransition();
        primaryLayout.setLayoutTransition(transition);

        logoView = view.findViewById(R.id.auth_fragment_imageview_header_logo);
        logoView.setOnClickListener(this);
        progressBar = view.findViewById(R.id.auth_fragment_progress_bar);
        headlineView = view.findViewById(R.id.auth_fragment_textview_headline);
        messageView = view.findViewById(R.id.auth_fragment_textview_messaging);
        facebookButton = view.findViewById(R.id.auth_fragment_button_facebook);
        facebookButton.setOnClickListener(this);
        facebookDivider = view.findViewById(R.id.facebook_button_divider);
        phoneButton = view.findViewById(R.id.auth_fragment_button_phone);
        phoneButton.setOnClickListener(this);
        accountButton = view.findViewById(R.id.auth_fragment_button_account);
        accountButton.setOnClickListener(this);
        topGlow = view.findViewById(R.id.auth_account_options_top_glow);
        bottomGlow = view.findViewById(R.id.auth_account_options_bottom_glow);
        nextButton = view.findViewById(R.id.auth_fragment_button_next);
        loginForm = view.findViewById(R.id.auth_fragment_login_form);
        forgotPasswordView = view.findViewById(R.id.auth_fragment_textview_forgot_password);
        forgotPasswordView.setOnClickListener(this);
        backCtaContainer = view.findViewById(R.id.auth_fragment_viewgroup_back_cta);
        backCtaText = view.findViewById(R.id.auth_fragment_textview_back_cta);
        backCtaText.setOnClickListener(this);
        troubleshootingLayout = view.findViewById(R.id.auth_fragment_layout_troubleshooting);
        troubleshootingMessage = view.findViewById(R.id.auth_widget_troubleshooting_message);
        troubleshootingCta = view.findViewById(R.id.auth_widget_troubleshooting_cta);
        troubleshootingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_email", null);
                startEmailEntry();
            }
        });

        // Both arguments are optional. Without arguments, userDeauthorized stays false and
        // authFlow stays null, which leads flowOptions to the standard welcome screen.
        if (getArguments() != null) {
            userDeauthorized = getArguments().getBoolean("USER_DEAUTHORIZED", false);
            authFlow = (Words2AuthActivity.AuthFlow) getArguments().getSerializable("EXECUTE_AUTH_FLOW");
        }

        legalInfoView = view.findViewById(R.id.auth_fragment_textview_legal_info);
        header = view.findViewById(R.id.auth_fragment_header);
        greyBackground = view.findViewById(R.id.login_grey_background);

        // The terms and privacy URLs are formatted into the HTML string. On tablets the "<br/>"
        // breaks are replaced by spaces, so the text runs as one line.
        String legalInfo = Words2Application.getInstance().getResources().getString(R.string.auth_legal_info_reskin, Config.getTermsOfServiceURL(), Config.getPrivacyPolicyURL());
        if (Words2Application.getInstance().isTablet()) {
            legalInfo = legalInfo.replace("<br/>", " ");
        }

        // fromHtml turns the markup into links, LinkMovementMethod makes them clickable, and
        // replaceURLWithCustom then restyles them with the bundled font.
        legalInfoView.setText(Html.fromHtml(legalInfo));
        legalInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        StringUtils.replaceURLWithCustom(legalInfoView, false, TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));

        header.findViewById(R.id.auth_fragment_header_back_icon).setOnClickListener(this);

        troubleshootingMessage.setText(R.string.auth_trouble_shooting_one);
        troubleshootingCta.setText(R.string.auth_trouble_shooting_two);

        // Called last so that every view field referenced by the map has been assigned.
        initViewMap();

        return view;
    }

    /**
     * Replays a stored Facebook result only while the fragment is attached to an activity.
     * Otherwise the result is discarded, because the flag is cleared either way.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasPendingFacebookResult) {
            if (getActivity() != null && isAdded()) {
                facebookManager.onActivityResult(
                        facebookRequestCode,
                        facebookResultCode,
                        facebookResultData);
            }
            hasPendingFacebookResult = false;
        }
    }

    /**
     * Routes clicks on the account, Facebook and phone buttons, the back controls and the
     * forgot-password link; each one except the back controls is tracked against the current
     * screenId first.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.auth_fragment_button_facebook:
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_fb", null);
                launchFacebookAuth(false, false);
                break;

            case R.id.auth_fragment_button_phone:
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_phone", null);
                Words2ZTrackHelper.getInstance().countFlowsAuth(true, "auth", "login", "clicked", "phone");
                flowPhoneAuthenticate();
                break;

            case R.id.auth_fragment_button_account:
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_email", null);
                flowCreateEmailAccount();
                break;

            // Both back controls go through the activity's back handling, which in turn may reach
            // onBackPressed below.
            case R.id.auth_fragment_textview_back_cta:
            case R.id.auth_fragment_header_back_icon:
                if (getActivity() != null && isAdded()) {
                    getActivity().onBackPressed();
                }
                break;

            // The click is tracked as a resend or as a forgot-password click, depending on reset
            // mode. Both send the reset email for whatever address is in the form.
            case R.id.auth_fragment_textview_forgot_password:
                if (resetPasswordMode) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_resend_email", null);
                } else {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_forgot_pw", null);
                }
                sendPasswordReset(ResetPasswordReason.ForgotPassword);
                break;

            default:
                break;
        }
    }

    /**
     * Dialog results are matched by DialogId ordinal, as button ids. Yes on the Facebook method
     * dialog keeps SSO, ZPID loads the remembered login ignoring SSO, and previously-logged-out
     * shows the options. Onboarding forces scripted play and logs in a temporary user.
     */
    @Override
    public void onPositiveButtonClicked(int buttonId, String tag) {
        if (buttonId == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
            launchFacebookAuth(false, true);
        } else if (buttonId == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
            loadRecentFromDevice(true);
        } else if (buttonId == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
            flowEntry(true, true);
        } else if (buttonId == Constants.DialogId.UserLoginFragment_Onboarding.ordinal()) {
            onboardingConfig.setForceScriptedPlay(true);
            loginTemporaryUser("Welcome");
        }
    }

    /**
     * No on the Facebook method dialog forces a fresh Facebook login without SSO. ZPID goes to the
     * options, and previously-logged-out looks up the remembered account. Onboarding turns off
     * forced scripted play and looks up the remembered account.
     */
    @Override
    public void onNegativeButtonClicked(int buttonId, String tag) {
        if (buttonId == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
            launchFacebookAuth(true, true);
        } else if (buttonId == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
            flowOptions();
        } else if (buttonId == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
            flowEntry(false, true);
        } else if (buttonId == Constants.DialogId.UserLoginFragment_Onboarding.ordinal()) {
            onboardingConfig.setForceScriptedPlay(false);
            loadRecentFromDevice(false);
        }
    }

    /**
     * The press is tracked, then handled in this order. A screen that asked not to handle back
     * returns false. When scripted play is allowed, a temporary user is logged in with "Login" as
     * the screen to launch. Otherwise the option list is shown, and true is returned.
     */
    @Override
    public boolean onBackPressed() {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_back", null);
        if (consumeBackPress){
            return false;
        } else if (canUseScriptedPlay()) {
          loginTemporaryUser("Login");
          return true;
        } else if (this.backCtaText != null && (Boolean)this.backCtaText.getTag()){
            flowOptions();
        } else {
            flowOptions();
        }
        return true;
    }

    /**
     * showOptions chooses between the option list and a lookup of the account last used on this
     * device.
     */
    protected void flowEntry(boolean showOptions, boolean userTouch) {
        if (showOptions) {
            flowOptions();
        } else {
            loadRecentFromDevice(false);
        }
    }

    /**
     * Scripted play is possible only when an auth flow was passed in and the onboarding config
     * allows it.
     */
    private boolean canUseScriptedPlay() {
        return this.authFlow != null && this.onboardingConfig.allowScriptedPlay();
    }

    protected void flowOptions() {
        flowOptions(false);
    }

    // executeFlowAndFlowOptions set to true when a auth for connecting has failed
    protected void flowOptions(boolean executeFlowAndFlowOptions) {
      // Only a failed connect (true) may fall back to a temporary user. A plain call to
      // flowOptions() never does.
      if (executeFlowAndFlowOptions && canUseScriptedPlay()) {
        loginTemporaryUser("Login");
        return;
      }
        // A requested flow skips the option list entirely. For example, PHONE shows the splash and
        // immediately opens phone authentication.
        if (this.authFlow != null) {
            switch (this.authFlow) {
                case EMAIL:
                    flowCreateEmailAccount();
                    return;

                case FACEBOOK:
                    showSplash();
                    launchFacebookAuth(false, false);
                    return;

                case PHONE:
                    showSplash();
                    flowPhoneAuthenticate();
                    return;
            }
        }

        // A null message clears any previous error and field errors through showErrorMessage. The
        // deauthorized flag is copied so the field can be reset at the end.
        final String deauthMessage = null;
        final boolean userDeauthorized = this.userDeauthorized;
        showErrorMessage(deauthMessage);
        if (userDeauthorized) {
            headlineView.setText(R.string.auth_message_deauthorized);
            Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.LoggedOut);
            screenId = "u_sc_logout_screen";
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "u");
        } else {
            screenId = "a_sc_standard_login";
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "a");
        }
        configureUI(Configuration.Welcome);
        // The deauthorized headline is shown once; later calls fall through to the standard login
        // screen.
        this.userDeauthorized = false;
    }

    /**
     * Sends a reset email to the address in the form and switches to the password screen in reset
     * mode. The callback then shows the message for the reason and sets the matching screenId.
     */
    private void sendPasswordReset(final ResetPasswordReason reason) {
        final String userEmail = loginForm.getUserEmail();

        AppModelCallback<Void> callback = new AppModelCallback<Void>() {
            @Override
            public void onComplete(Void result) {
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                // The message is shown by the callback, after startPasswordLogin has already reset
                // the screen, so it is not wiped by setDefaultText. A reason not listed falls back
                // to the verify-email text.
                switch (reason) {
                    case ForgotPassword:
                        screenId = "m_sc_email_forgot_pw";
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "m");
                        showErrorMessage(getContext().getString(R.string.auth_reset_password_forgot_password));
                        break;

                    case NoCustomPasswordSet:
                        screenId = "l_sc_email_no_pw_set";
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "l");
                        showErrorMessage(getContext().getString(R.string.auth_reset_password_no_custom_password_set));
                        break;

                    default:
                        showErrorMessage(getContext().getString(R.string.auth_reset_password_verify_email));
                        break;
                }
            }

            @Override
            public void onError(AppModelErrorCode error, String t) {
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                switch (error) {
                    case NoConnection:
                        showErrorMessage(R.string.error_message_internet_connection_check_message);
                        break;
                    case UserNotFound:
                        //For this case, we just show the failure message
                        showErrorMessage(R.string.auth_error_user_not_found);
                        break;
                    default:
                        showErrorMessage(R.string.auth_error_send_reset_password_email_failed);
                        break;
                }
            }
        };

        // An invalid address only marks the email field. A valid one switches to the reset screen
        // even when tryBeginAuth fails and no email is sent.
        if (validateEmail(userEmail)) {
            if (tryBeginAuth()) {
                Words2Application.getInstance().getUserCenter().sendResetPasswordEmail(userEmail, callback);
            }
            startPasswordLogin(true);
        } else {
            showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.Email);
        }
    }

    /**
     * Asks the user center which account last signed in on this device and picks the next screen
     * from it. Choices are a temporary user, a remembered-Facebook login, the remembered-email
     * prompt, or the option list. ignoreSso is not used in the body.
     */
    private void loadRecentFromDevice(boolean ignoreSso) {
        final AppModelCallback<RecentFromDeviceId> callback = new AppModelCallback<RecentFromDeviceId>() {
            @Override
            public void onComplete(RecentFromDeviceId recentFromDeviceId) {
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                // A null answer is handled as UserNotFound, which like any error leads to the
                // option list.
                if (recentFromDeviceId == null) {
                    onError(AppModelErrorCode.UserNotFound, "RecentFromDeviceId was null.");
                } else if (onboardingConfig.allowScriptedPlay() && !recentFromDeviceId.hasValidLogin()) {
                  loginTemporaryUser("Welcome");
                } else {
                    if (recentFromDeviceId.isFacebookUser()) {
                        // The cached-token path is used only when the config enables it and the
                        // stored record is of the isPasswordUDID kind. Every other Facebook case
                        // shows the remembered-Facebook prompt with options.
                        if (loginEosConfig.shouldUseCachedFBTokenLogin() && recentFromDeviceId.isPasswordUDID()) {
                            String login = null;
                            try {
                                // A decode failure leaves login null, which the isEmpty check
                                // below sends to the remembered-Facebook prompt.
                                login = new String(Base64.decode(recentFromDeviceId.getLogin()));
                            } catch (IOException e) {
                            }
                            if (!TextUtils.isEmpty(login)) {
                                Words2Application.getInstance().getUserCenter().loginUser(login, new AppModelCallback<User>() {
                                    @Override
                                    public void onComplete(User user) {
                                        synchronized (authLock) {
                                            if (!authInProgress) {
                                                Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                            }
                                            authInProgress = false;
                                            if (isAdded()) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                        Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AppModelCallback<String>() {
                                            @Override
                                            public void onComplete(String token) {
                                                synchronized (authLock) {
                                                    if (!authInProgress) {
                                                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                                    }
                                                    authInProgress = false;
                                                    if (isAdded()) {
                                                        progressBar.setVisibility(View.GONE);
                                                    }
                                                }
                                                // A token from the server logs in to Facebook with
                                                // the user's Facebook id, reporting to
                                                // cachedTokenListener. A missing token or an error
                                                // is tracked and authentication finishes without
                                                // Facebook.
                                                if (!TextUtils.isEmpty(token)) {
                                                    facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), user.getFacebookId(), token, cachedTokenListener);
                                                } else {
                                                    Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, screenId, "gwf_cached_fb_token_not_found", null);
                                                    finishAuthentication(null, false);
                                                }
                                            }

                                            @Override
                                            public void onError(AppModelErrorCode error, String t) {
                                                synchronized (authLock) {
                                                    if (!authInProgress) {
                                                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                                    }
                                                    authInProgress = false;
                                                    if (isAdded()) {
                                                        progressBar.setVisibility(View.GONE);
                                                    }
                                                }
                                                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, screenId, "gwf_cached_fb_token_not_found", null);
                                                finishAuthentication(null, false);
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(AppModelErrorCode error, String t) {
                                        synchronized (authLock) {
                                            if (!authInProgress) {
                                                Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                            }
                                            authInProgress = false;
                                            if (isAdded()) {
                                                progressBar.setVisibility(View.GONE);
                                            }
                                        }
                                        showLoginZPIDFB(true);
                                    }
                                }, true);
                            } else {
                                showLoginZPIDFB(true);
                            }
                        } else {
                            showLoginZPIDFB(true);
                        }
                    } else {
                        // Only isPasswordUDID records can be continued in one tap. The decoded
                        // login is captured by the Continue listener and sent to loginUser with
                        // emailLoginCallback.
                        if (recentFromDeviceId.isPasswordUDID()) {
                            try {
                                final String login = new String(Base64.decode(recentFromDeviceId.getLogin()));
                                showLoginZPIDGWF(recentFromDeviceId.getName(), true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_continue", null);
                                        if (tryBeginAuth()) {
                                            Words2Application.getInstance().getUserCenter().loginUser(login, emailLoginCallback, true);
                                        }
                                    }
                                });
                                // Returns so the option list below is not shown over the
                                // remembered-account prompt.
                                return;
                            } catch (IOException e) {
                                Log.e(TAG, "Cannot decode login. Will skip ZPID flow.");
                            }
                        }
                        // Reached for non-password records and for logins that fail to decode.
                        flowOptions();
                    }
                }
            }

            @Override
            public void onError(AppModelErrorCode error, String t) {
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
                // Any lookup failure, including a null result, falls back to the option list.
                flowOptions();
            }
        };

        // If another request holds the slot, no lookup happens and the screen stays as it is.
        if (tryBeginAuth()) {
            Words2Application.getInstance().getUserCenter().getRecentFromDeviceId(callback);
        }
    }

    /**
     * Not gated by tryBeginAuth, and only completion is handled. The screenId parameter hides the
     * field; it is passed to finishAuthentication with isEntryFlow true, so the FTUE check is
     * skipped and launchApp gets that name, for example "Welcome".
     */
    private void loginTemporaryUser(@Nullable String screenId) {
        this.userCenter.loginTempUser(new SimpleAppModelCallback<User>(){
            @Override
            public void onComplete(User result) {
              finishAuthentication(screenId, true);
            }
        });
    }

    /**
     * ignoreSso turns SSO off and clears the stored session, forcing a fresh login; otherwise SSO
     * is allowed. The host starts the login, with facebookLoginListener as the callback.
     */
    private void launchFacebookAuth(boolean ignoreSso, boolean isNavigatingFromDialog) {
        if (ignoreSso) {
            facebookManager.setIgnoreSSO(true);
            facebookManager.clearSession(getActivity());
        } else {
            facebookManager.setIgnoreSSO(false);
        }

        if (getFragmentListener() != null) {
            getFragmentListener().launchFacebookLogin(facebookLoginListener);
        }
    }

    // Launch Firebase Auth UI
    protected void flowPhoneAuthenticate() {
        // A finishing or missing activity cannot start the phone-auth UI, so nothing is shown or
        // tracked.
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Opens the phone-auth navigator. onFirebaseAuthResult handles the outcome; the view
        // events below are sent as soon as it opens.
        phoneAuthNavigatorFactory.create((Words2UXBaseActivity) activity).execute(null);
        screenId = "v_sc_phone_enter";
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "v");
        Words2ZTrackHelper.getInstance().countFlowsAuth(true, "auth", "login", "viewed", "phone");
        phoneAuthConfig.sendViewEvent();
    }

    /**
     * Creating an email account begins with the same email-entry screen; whether the address
     * exists is decided after Next.
     */
    protected void flowCreateEmailAccount() {
        startEmailEntry();
    }

    /**
     * The Next button on the email screen submits the email alone, through submitEmailLogin.
     */
    private void startEmailEntry() {
        final Words2AuthFragment self = this;
        showEmailEntry((v) -> { self.submitEmailLogin(v); });
    }

    /**
     * Validates the typed email, then asks the user center to log in with it alone.
     * emailCheckCallback decides between direct sign-in, the password form, registration or a
     * reset.
     */
    private void submitEmailLogin(View v) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_next", null);
        final String userEmail = loginForm.getUserEmail();
        if (validateEmail(userEmail)) {
            if (tryBeginAuth()) {
                Words2Application.getInstance().getUserCenter().loginUser(userEmail, emailCheckCallback, true);
            }
        } else {
            showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.Email);
        }
    }

    /**
     * The Next button on the password screen submits email and password, through
     * submitPasswordLogin.
     */
    private void startPasswordLogin(boolean resetPassword) {
        final Words2AuthFragment self = this;
        showPasswordLogin(resetPassword, (v) -> { self.submitPasswordLogin(v); });
    }

    /**
     * The email is checked before the password, so only the first invalid field gets marked. Both
     * must pass before the slot is taken.
     */
    private void submitPasswordLogin(View v) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "clicked_next", null);
        final String userEmail = loginForm.getUserEmail();
        final String userPwd = loginForm.getUserPassword();
        if (!validateEmail(userEmail)) {
            showFieldError(R.string.auth_error_invalid_email, ErrorDisplayTarget.Email);
        } else if (!validatePassword(userPwd)) {
            showFieldError(R.string.auth_error_invalid_password, ErrorDisplayTarget.Password);
        } else {
            if (tryBeginAuth()) {
                // The button shows the logging-in text until emailLoginCallback's onError restores
                // it; success leaves the screen.
                loginForm.setButtonText(R.string.auth_logging_in);
                Words2Application.getInstance().getUserCenter().loginUser(userEmail, userPwd, emailLoginCallback, true);
            }
        }
    }

    private String computeSoftwareHash(String userName) {
        final StringBuilder softwareHashBuilder = new StringBuilder();
        softwareHashBuilder.append(configManager.getSoftwareName() + Words2Application.getInstance().getAppSku().getAppSkuQualifierString());
        softwareHashBuilder.append(", ");
        softwareHashBuilder.append(configManager.getSoftwareCode());
        if (!TextUtils.isEmpty(userName)) {
            softwareHashBuilder.append(", ");
            softwareHashBuilder.append(userName.toLowerCase());
        }

        // If hashing throws, the empty string is returned and the registration is sent with an
        // empty hash.
        String softwareHash = "";
        try {
            softwareHash = CryptoUtils.sha1HexHash(softwareHashBuilder.toString());
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }
        return softwareHash;
    }

    /**
     * Records a view of the current screen with the last location when the create-account dialog
     * is cancelled; the dialog argument is not used.
     */
    private void trackDialogCancel(final DialogInterface di1) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, Words2Application.getInstance().getAuthManager().getLastLocation());
    }

    /**
     * Besides returning validity, an invalid address moves screenId. The second-auth screens go to
     * "s_sc_2nd_auth_email_invalid" and everything else to "i_sc_email_invalid_format", each
     * tracked once per failed check.
     */
    private boolean validateEmail(String email) {
        // check if the email is valid
        boolean isEmailValid = ValidationUtils.isValidEmailAddress(email);
        if (!isEmailValid) {
            if (screenId.equals("q_sc_2nd_auth") || screenId.equals("s_sc_2nd_auth_email_invalid")) {
                screenId = "s_sc_2nd_auth_email_invalid";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "s");
            } else {
                screenId = "i_sc_email_invalid_format";
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "i");
            }
        }

        return isEmailValid;
    }

    /**
     * Null, empty or whitespace-only passwords fail, and screenId moves to the invalid-password
     * screen. Any other content passes, since no length or character rule is checked.
     */
    private boolean validatePassword(String password) {
        if (password == null || password.trim().length() == 0) {
            screenId = "k_sc_email_invalid_pw";
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, "k");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Logs out of Facebook behind the auth slot. If the slot is busy, no logout happens.
     */
    final void logoutFacebook() {
        if (tryBeginAuth()) {
            Words2Application.getInstance().getUserCenter().logoutFacebookUser(new AppModelCallback<Void>() {
                @Override
                public void onError(AppModelErrorCode code, String t) {
                    switch (code) {
                        case NoConnection:
                            showErrorMessage(R.string.error_message_internet_connection_check_message);
                            break;
                        default:
                            showErrorMessage(R.string.auth_error_facebook_generic);
                            break;
                    }
                    // The error message is shown before the slot is released, so the progress bar
                    // hides after the message appears.
                    finishAttempt();
                }

                @Override
                public void onComplete(Void result) {
                    finishAttempt();
                }

                private void finishAttempt() {
                    synchronized (authLock) {
                        if (!authInProgress) {
                            Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                        }
                        authInProgress = false;
                        if (isAdded()) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                }
            });
        }
    }

    /**
     * Finishes a successful sign-in. It may show the Finish screen, updates the daily
     * first-session time, then asks the listener either to check active games for the v3 FTUE or
     * to launch the app with screenId.
     */
    private void finishAuthentication(String screenId, boolean isEntryFlow) {
        // When showFinishScreen is true, only the logo stays on screen while the listener takes
        // over.
        if (showFinishScreen) {
            configureUI(Configuration.Finish);
        }
        Words2Application.getInstance().getUserCenter().updateDailyFirstSessionTimestampForUser();
        // The FTUE check runs only when all hold: the referral dialog does not want to show, FTUE
        // v3 has not been seen, this is not an entry flow, and a listener exists. Otherwise the
        // app is launched, also only with a listener present.
        if (!W2ComponentProvider.get().provideReferralsManager().checkRecipientDialogMayWantToShow()
                && !Words2Application.getInstance().seenFTUESinceV3() && !isEntryFlow && getFragmentListener() != null) {
            getFragmentListener().checkActiveGamesForFTUEv3();
        } else {
            if (getFragmentListener() != null) {
                getFragmentListener().launchApp(screenId);
            }
        }
    }

    /**
     * Only RESULT_OK is tracked, as a view of the current screen with the last location; other
     * results are ignored.
     */
    public void onUserAccountSupportResult(int resultCode){
        if (resultCode == Activity.RESULT_OK) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, screenId, "viewed", null, Words2Application.getInstance().getAuthManager().getLastLocation());
        }
    }

    public void onCaptchaResult(int requestCode, int resultCode) {
        // 801: captcha request, 102: captcha solved
        if (requestCode == 801) {
            // Only a solved result runs the parked registration, and it runs once because the
            // field is cleared. An unsolved result keeps the action parked until a later solve or
            // onDestroy.
            final boolean solved = resultCode == 102;
            if (solved) {
                if (pendingCaptchaAction != null) {
                    pendingCaptchaAction.run();
                    pendingCaptchaAction = null;
                }
            }
            // Dismissal is tracked for every captcha result, solved or not.
            captchaTaxonomyHelper.trackCaptchaDismissed(solved);
        }
    }

    /**
     * RESULT_OK fetches the auth token behind the auth slot while showing the loading screen. Any
     * other result code logs a FirebaseUI error if one is present; a cancel goes back to the
     * options.
     */
    public void onFirebaseAuthResult(int requestCode, int resultCode, Intent resultData) {
        if (resultCode == Activity.RESULT_OK) {
            if (!tryBeginAuth()) {
                return;
            }
            showLoading();
            firebaseAuthManager.fetchAuthToken(false, new AppModelCallback<User>() {
                @Override
                public void onComplete(User user) {
                    // A null user skips the release here and goes through onError, which releases
                    // the slot, signs out and shows the error dialog.
                    if (user == null) {
                        facebookManager.setIgnoreSSO(true);
                        onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string.error_message_remote_service_command_unknown_error));
                    } else {
                        synchronized (authLock) {
                            if (!authInProgress) {
                                Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                            }
                            authInProgress = false;
                            if (isAdded()) {
                                progressBar.setVisibility(View.GONE);
                            }
                        }

                        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "phone_auth", "success", null, "Ps", "22", String.valueOf(user.getUserId()));
                        finishAuthentication(null, false);
                        phoneAuthConfig.sendResultEvent();
                        installTracker.trackCreateAccountSms();
                    }
                }

                @Override
                public void onError(AppModelErrorCode error, String t) {
                    synchronized (authLock) {
                        if (!authInProgress) {
                            Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                        }
                        authInProgress = false;
                        if (isAdded()) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                    // A failed token fetch signs Firebase out, logs and tracks the failure, then
                    // returns to the options, falling back to a temporary user when scripted play
                    // is allowed.
                    firebaseAuthManager.signOut();
                    W2ComponentProvider.get().provideExceptionLogger().log(TAG, "Failed to fetch Firebase Auth Token: code=" + error + " msg=" + t);
                    Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "phone_auth", "failed", null, "Pf", "22", null);
                    flowOptions(true);

                    // The error dialog is shown over the options only if no other dialog is up and
                    // the activity is still usable.
                    if (dialog == null || !dialog.isShowing()) {
                        final Activity activity = getActivity();
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        final BasicConfirmationDialogData data = new BasicConfirmationDialogData(activity,
                                                                                                 null,
                                                                                                 null,
                                                                                                 0,
                                                                                                 activity.getString(R.string.error_message_remote_service_command_unknown_error),
                                                                                                 getString(R.string.dialog_ok),
                                                                                                 null);

                        final ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                        builder.setBasicData(data);
                        builder.setPositiveListener(new ConfirmationDialogBuilder.DialogClickListener() {
                            @Override
                            public void onClick(View view) {
                                getDialog().dismiss();
                            }
                        });

                        dialog = builder.getResult();
                        dialog.setCancelable(true);
                        dialog.show();
                    }
                }
            });
        } else {
            // An error in the result intent is only logged. The screen changes only for
            // RESULT_CANCELED; any other code leaves the current screen as it is.
            IdpResponse response = IdpResponse.fromResultIntent(resultData);

            // Firebase auth failed internally. Note this is not the same as canceled.
            if (response != null) {
                FirebaseUiException exception = response.getError();
                if (exception != null) {
                    int errorCode = exception.getErrorCode();
                    String errorMessage = exception.getMessage();
                    W2ComponentProvider.get().provideExceptionLogger().log(TAG, "Firebase login exception: code=" + errorCode + " msg=" + errorMessage);
                }
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                flowOptions(true);
            }
        }
    }

    /**
     * Drops any registration still waiting on the captcha, so a later onCaptchaResult cannot start
     * it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        pendingCaptchaAction = null;
    }

    /**
     * Screens configureUI can build. Welcome has no case of its own and takes the default branch,
     * the option list.
     */
    public enum Configuration {
        Splash,
        Welcome,
        LoginWithoutPassword,
        LoginWithPassword,
        LoginZPIDFB,
        LoginZPIDGWF,
        GooglePlusSecondary,
        Loading,
        Finish
    }

    /**
     * Keys for the views configureUI can show. SecondaryLayout, CaptionFacebook and ButtonGoogle
     * have no view registered in initViewMap, so putting them in a set changes nothing on screen.
     */
    public enum AuthView {
        PrimaryLayout,
        SecondaryLayout,
        Logo,
        ProgressBar,
        Headline,
        CaptionFacebook,
        ButtonFacebook,
        ButtonFacebookDivider,
        ButtonGoogle,
        ButtonPhoneAuth,
        ButtonAccount,
        ButtonNext,
        LoginForm,
        ForgotPassword,
        BackCTA,
        LegalInfo,
        Troubleshooting,
        Header,
        GreyBackground,
        AccountOptionsTopGlow,
        AccountOptionsBottomGlow,
    }

    /**
     * Which login-form field showFieldError marks as invalid.
     */
    enum ErrorDisplayTarget {
        Email,
        Password
    }

    /**
     * Why a reset email is sent; it picks the message and screenId shown after a successful send.
     */
    enum ResetPasswordReason {
        ForgotPassword,
        NoCustomPasswordSet,
    }

    /**
     * Host callbacks. checkActiveGamesForFTUEv3 and launchApp end sign-in, launchApp getting the
     * screen to open or null, and launchFacebookLogin starts the Facebook UI with the fragment's
     * listener.
     */
    public interface Words2AuthFragmentListener extends IFragmentListener {
        void checkActiveGamesForFTUEv3();

        void launchApp(String screenId);

        void launchFacebookLogin(FacebookLoginListener facebookLoginListener);
    }
}

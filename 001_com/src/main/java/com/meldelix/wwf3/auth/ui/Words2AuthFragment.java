/*
 * Runs the sign-in screen. Each screen is a Configuration value; configureUI turns it into a set
 * of AuthView keys, and setupAuthViews shows the views mapped to those keys in viewMap and hides
 * all the others. The show* and flow* methods set texts, click listeners and the trackingState
 * step label, then call configureUI, and the server callbacks move the user from one screen to the
 * next. A server request starts only after beginLoading claims the loadingActive flag under
 * loadingLock, and the matching callback releases it with endLoading. Successful logins and
 * registrations end in finishLogin, which passes control to the host through
 * Words2AuthFragmentListener.
 */
package com.meldelix.wwf3.auth.ui;
import com.meldelix.words2.auth.ui.AuthWidgetLoginForm;
import com.meldelix.words2.auth.ui.Words2AuthActivity;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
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

import com.chartboost.heliumsdk.impl.IntEnumOrdinal;
import com.chartboost.heliumsdk.impl.FacebookLoginCallback;
import com.chartboost.heliumsdk.impl.CreateAccountClickListener;
import com.chartboost.heliumsdk.impl.CreateAccountNoClickListener;
import com.chartboost.heliumsdk.impl.CreateAccountNoClickListener2;
import com.chartboost.heliumsdk.impl.CreateAccountDialogCancelListener;
import com.chartboost.heliumsdk.impl.AuthContinueClickListener;
import com.chartboost.heliumsdk.impl.FbLoginCallback;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.data.CaptchaConfig;
import com.meldelix.wwf3.auth.domain.LoginEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.common.Words2UXBaseFragment;
import com.meldelix.wwf3.common.typeface.TypefaceCache;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.words2.common.utils.CryptoUtils;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.common.utils.StringUtils;
import com.meldelix.toybox.utils.ValidationUtils;
import com.meldelix.wwf3.common.widget.IFragmentListener;
import com.meldelix.words2.config.domain.Config;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.wwf3.confirmationdialog.ui.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf3.facebook.domain.FacebookLoginListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookPermissionListener;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.domain.RecentFromDeviceId;
import com.meldelix.words2.vibration.domain.VibrationManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.EnumMap;
import java.util.EnumSet;

import javax.inject.Inject;

/**
 * The fragment is itself the click listener for the logo, the Facebook and account buttons, the
 * forgot-password text, the back call-to-action and the header back icon, and onClick tells them
 * apart by view id.
 */
public class Words2AuthFragment extends Words2UXBaseFragment
                               implements View.OnClickListener

{
    /**
     * In this class the tag is used only for the log line written when a stored login cannot be
     * decoded in resumeRecentLogin.
     */
    public static String TAG = Words2AuthFragment.class.getSimpleName();

    /**
     * The injected fields below stay null until onCreate runs the component injection, so no code
     * that reads them may run before onCreate.
     */
    @Inject
    public CaptchaConfig captchaConfig;
    @Inject
    public CaptchaWebViewNavigatorFactory captchaNavigatorFactory;
    @Inject
    public CaptchaTaxonomyHelper captchaTaxonomyHelper;
    @Inject
    public ConfigManager configManager;
    @Inject
    public FacebookManager facebookManager;
    @Inject
    public LoginEOSConfig loginEOSConfig;
    @Inject
    public VibrationManager vibrationManager;

    /**
     * The lock guards loadingActive, so beginLoading and endLoading test and change the flag as
     * one step each.
     */
    public final Object loadingLock = new Object();
    /**
     * True from a successful beginLoading until the next endLoading. While it is set, beginLoading
     * returns false, so a second tap cannot start a second request while one is in flight.
     */
    public boolean loadingActive;
    /**
     * Filled by initViewMap at the end of onCreateView. SecondaryLayout, CaptionFacebook and
     * ButtonGoogle get no entry, so setupAuthViews skips those keys through its null check.
     */
    public final EnumMap<AuthView, View> viewMap = new EnumMap<>(AuthView.class);
    /**
     * The key set chosen by the last configureUI call that got past the keyboard deferral; only
     * the key sets for the Welcome and login-form screens are changed after creation.
     */
    public EnumSet<AuthView> visibleViews;
    /**
     * Reset to false at the start of every configureUI call and set to true only for Welcome and
     * GooglePlusSecondary. While it is true, onBackPressed returns false and the host handles the
     * back press.
     */
    public boolean hideBackNavigation;

    /**
     * The create-account dialog from the last UserNotFound error. It is checked before a new
     * dialog is built, so repeated errors open no second copy while one is showing.
     */
    public Dialog authDialog;
    /**
     * Read from a boolean resource in onCreateView. finishLogin switches to the Finish screen only
     * when it is true.
     */
    public boolean showFinishScreen;
    /**
     * Set 500 ms after a login form is shown, once the keyboard has been requested. The next
     * configureUI call to a screen without a form hides the keyboard first and delays itself.
     */
    public boolean awaitingKeyboard = false;
    /**
     * Set only by showLoginWithPassword(true) and cleared by setDefaultText. On a forgot-password
     * click it picks between the resend event and the forgot event.
     */
    public boolean resetEmailSent = false;
    /**
     * Read from the fragment arguments and possibly null. flowOptions checks its ordinal before it
     * shows the welcome screen.
     */
    public Words2AuthActivity.AuthFlow authFlow;
    public ViewGroup primaryLayout;
    public View logoView;
    public TextView headlineText;
    public TextView messageText;
    public View facebookButton;
    public View facebookDivider;
    public View accountButton;
    public View accountTopGlow;
    public View accountBottomGlow;
    public View progressBar;
    public Button nextButton;
    public AuthWidgetLoginForm loginForm;
    public TextView forgotPasswordText;
    public ViewGroup backCtaContainer;
    public TextView backCtaText;
    public LinearLayout troubleshootingLayout;
    public TextView troubleshootingMessageText;
    public TextView troubleshootingCtaText;
    public TextView legalInfoText;
    /**
     * Read from the arguments. flowOptions shows the deauthorized headline once and then clears
     * the flag.
     */
    public boolean deauthorized;
    /**
     * The current step label passed to the tracking calls. Several methods move it on only from
     * certain earlier labels, so the order of screens decides which label is recorded.
     */
    public String trackingState;
    /**
     * Set by onFacebookResult and cleared by onResume. The three fields that follow hold the
     * stored result until onResume hands it to facebookManager.
     */
    public boolean facebookResultPending;
    public int facebookRequestCode;
    public int facebookResultCode;
    public ViewGroup headerContainer;
    public View greyBackground;
    public Intent facebookResultData;
    /**
     * The registration waiting for a solved captcha. onCaptchaResult runs it once on success, and
     * onDestroy drops it.
     */
    public Runnable pendingCaptchaAction;

    /**
     * Picks the visible key set and the headline colour for one screen, then applies both. Login
     * forms also get focus and the soft keyboard after 500 ms.
     */
    public void configureUI(Configuration configuration)
    {
        final AuthView primary = AuthView.PrimaryLayout;
        final AuthView logo = AuthView.Logo;
        final AuthView headline = AuthView.Headline;
        final AuthView login = AuthView.LoginForm;
        final AuthView button_fb = AuthView.ButtonFacebook;
        final AuthView option_top = AuthView.AccountOptionsTopGlow;
        final AuthView option_bottom = AuthView.AccountOptionsBottomGlow;
        final AuthView legal = AuthView.LegalInfo;
        final AuthView cta_back = AuthView.BackCTA;
        int headline_text_color = R.color.auth_headline_text;

        hideBackNavigation = false;

        // Delay state change until any pending keyboard dismissible has been finished.
        if (awaitingKeyboard && configuration != Configuration.LoginWithoutPassword && configuration
                != Configuration.LoginWithPassword) {
            // The call repeats itself after the keyboard has had 500 ms to close, and only if the
            // fragment is still attached, because its views may be gone after that.
            primaryLayout.postDelayed(() -> {
                if (isAdded()) {
                    configureUI(configuration);
                }
            }, 500);
            hideSoftKeyboard();
            // Cleared before the delayed call runs, so that call goes on to the switch and does
            // not defer again.
            awaitingKeyboard = false;
            return;
        }

        switch (configuration) {
        case Splash:
            // Splash shows only the layout, logo and headline, so all buttons and forms are
            // hidden.
            visibleViews = EnumSet.of(primary, logo, headline);
            break;
        case Welcome:
            hideBackNavigation = true;
            visibleViews = EnumSet.noneOf(AuthView.class);
            visibleViews.add(primary);
            visibleViews.add(logo);
            visibleViews.add(legal);
            visibleViews.add(option_top);
            visibleViews.add(option_bottom);
            visibleViews.add(button_fb);
            visibleViews.add(AuthView.ButtonAccount);
            // Exactly one of ButtonGoogle and ButtonFacebookDivider is added, depending on the
            // stored Google availability preference.
            boolean isGoogleAvailable = Words2Application.getInstance().getUserCenter().getUserPreferences().isGoogleAvailable();
            if (isGoogleAvailable) {
                visibleViews.add(AuthView.ButtonGoogle);
            }
            if (!isGoogleAvailable) {
                visibleViews.add(AuthView.ButtonFacebookDivider);
            }
            break;
        case LoginWithoutPassword:
            // The email-only form configures the login widget for the email field alone. On phones
            // the logo is removed to leave room for the form.
            visibleViews = EnumSet.of(primary, logo, login, AuthView.Header, legal);
            loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.Email);
            if (!Words2Application.getInstance().isTablet()) {
                visibleViews.remove(logo);
            }
            // With a grey background the headline turns white on the form screens. On every other
            // screen it keeps the default colour.
            if (greyBackground != null) {
                headline_text_color = R.color.white;
            }
            visibleViews.add(headline);
            break;
        case LoginWithPassword:
            if (greyBackground != null) {
                headline_text_color = R.color.white;
            }
            // Same as the email-only form, plus the forgot-password text, and the widget is set to
            // take both email and password.
            visibleViews = EnumSet.of(primary, logo, login, AuthView.ForgotPassword, AuthView.Header, legal);
            loginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);
            if (!Words2Application.getInstance().isTablet()) {
                visibleViews.remove(logo);
            }
            break;
        case LoginZPIDFB:
            // The back call-to-action is shown here and in LoginZPIDGWF. Its tag, set by the show
            // method, decides what a back press does.
            visibleViews = EnumSet.of(primary, logo, headline, button_fb, cta_back, legal, option_top, option_bottom);
            break;
        case LoginZPIDGWF:
            visibleViews = EnumSet.of(primary, logo, headline, AuthView.ButtonNext, cta_back, legal, option_top,
                    option_bottom);
            break;
        case Loading:
            // The only screen that lists the progress bar. beginLoading and endLoading also show
            // and hide it on their own.
            visibleViews = EnumSet.of(primary, logo, headline, AuthView.ProgressBar);
            break;
        case Finish:
            visibleViews = EnumSet.of(primary, logo);
            break;
        case GooglePlusSecondary:
            hideBackNavigation = true;
            // SecondaryLayout has no viewMap entry, so this screen sets every mapped view to GONE
            // and shows nothing that this class keeps track of.
            visibleViews = EnumSet.of(AuthView.SecondaryLayout);
            break;
        default:
            break;
        }

        // Show the grey background whenever the layout has one, except on the login forms.
        if (greyBackground != null && configuration != Configuration.LoginWithoutPassword && configuration
                != Configuration.LoginWithPassword) {
            // Added after the switch so it applies to every screen except the two forms, which is
            // why those forms use the white headline only when this view exists.
            visibleViews.add(AuthView.GreyBackground);
        }

        // The colour is applied on every call, so a later screen goes back from white to the
        // default colour.
        headlineText.setTextColor(Words2Application.getInstance().getResources().getColor(headline_text_color));
        // The key set has to be final before this call, since setupAuthViews hides every key that
        // is not in it.
        setupAuthViews(visibleViews);

        // Focus the form and show the keyboard shortly after switching to it.
        if (configuration == Configuration.LoginWithoutPassword || configuration == Configuration.LoginWithPassword) {
            primaryLayout.postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    if (!isAdded()) {
                        return;
                    }
                    loginForm.focus();
                    showSoftKeyboard(loginForm);
                    // Marks the keyboard as shown, so the next change to a screen without a form
                    // hides it first.
                    awaitingKeyboard = true;
                }
            }, 500);
        }
    }

    /**
     * Configure UI to show the Splash screen.
     */
    public void showSplash()
    {
        // Text is reset before the switch, so a headline or error left by an earlier screen does
        // not show on the splash.
        setDefaultText();
        configureUI(Configuration.Splash);
    }

    /**
     * Configure UI with Facebook or Account options.
     */
    public void flowOptions()
    {
        // Delegates with false.
        flowOptions(false);
    }

    public void flowCreateEmailAccount()
    {
        showCreateEmailAccount();
    }

    /**
     * The default entry point for the Words2AuthFragment.
     *
     * @param authDidComplete  When true the account options are shown, otherwise the most recent login of this device is resumed.
     * @param authWasCancelled Not used.
     */
    public void flowEntry(boolean authDidComplete, boolean authWasCancelled)
    {
        if (authDidComplete) {
            flowOptions();
        } else {
            resumeRecentLogin(false);
        }
    }

    /**
     * A forced login turns off single sign-on and clears the stored session before it launches.
     * Otherwise single sign-on is allowed again. Results arrive in facebookConnectListener, and
     * nothing is launched when no listener is attached.
     */
    public final void startFacebookLogin(boolean forceLogin, boolean showLoadingState)
    {
        if (forceLogin) {
            facebookManager.setIgnoreSSO(true);
            facebookManager.clearSession(getActivity());
        } else {
            facebookManager.setIgnoreSSO(false);
        }
        if (getFragmentListener() != null) {
            getFragmentListener().launchFacebookLogin(facebookConnectListener);
        }
    }

    /**
     * Both layouts must hold every id that onCreateView looks up, since most lookups there are
     * used without a null check.
     */
    public int getLayoutId()
    {
        return Words2Application.getInstance().isTablet() ? R.layout.auth_fragment_tablet : R.layout.auth_fragment;
    }

    /**
     * Shows the email-and-password form. The next-button handler checks the email first and then
     * the password, stops at the first failure with a field error, and otherwise starts the
     * password login. passwordLoginCallback restores the button text that the handler changes.
     */
    public final void showLoginWithPassword(boolean didResendReset)
    {
        final View.OnClickListener nextClickListener = v -> {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingState, "clicked_next", null);
            final String userEmail = loginForm.getUserEmail();
            final String userPassword = loginForm.getUserPassword();
            if (!validateEmail(userEmail)) {
                showFieldError(R.string.auth_error_invalid_email, 1);
            } else if (!validatePassword(userPassword)) {
                showFieldError(R.string.auth_error_invalid_password, 2);
            } else if (beginLoading()) {
                loginForm.setButtonText(R.string.auth_logging_in);
                Words2Application.getInstance().getUserCenter().loginUser(userEmail, userPassword, passwordLoginCallback, true);
            }
        };

        setDefaultText();

        // Comes after setDefaultText because that method resets both the flag and the
        // forgot-password text; doing it earlier would undo this branch.
        if (didResendReset) {
            resetEmailSent = true;
            forgotPasswordText.setText(R.string.auth_message_resend_reset_password_email);
        }

        loginForm.setButtonText(R.string.auth_start_playing);
        loginForm.setOnClickListener(nextClickListener);
        configureUI(Configuration.LoginWithPassword);

        // The screen view is counted only on a normal entry, not on a return from a reset request.
        // The second-auth labels q and s move to t; any other label moves to j.
        if (!didResendReset) {
            if (trackingState.equals("q_sc_2nd_auth") || trackingState.equals("s_sc_2nd_auth_email_invalid")) {
                trackingState = "t_sc_2nd_auth_email_exists";
                Words2ZTrackHelper.getInstance()
                                  .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "t");
            } else {
                trackingState = "j_sc_email_enter_pw";
                Words2ZTrackHelper.getInstance()
                                  .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "j");
            }
        }
    }

    /**
     * Shows the email-only form. The login call sends no password, and emailLoginCallback then
     * picks the next screen: IncorrectPassword leads to the password form, and UserNotFound leads
     * to the create-account dialog.
     */
    public final void showCreateEmailAccount()
    {
        final View.OnClickListener nextClickListener = v -> {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, trackingState, "clicked_next", null);
            final String userEmail = loginForm.getUserEmail();
            if (!validateEmail(userEmail)) {
                showFieldError(R.string.auth_error_invalid_email, 1);
            } else if (beginLoading()) {
                Words2Application.getInstance().getUserCenter().loginUser(userEmail, emailLoginCallback, true);
            }
        };

        setDefaultText();

        // The headline has to be set after setDefaultText, which puts back the welcome headline.
        headlineText.setText(R.string.tos_dialog_title);
        loginForm.setButtonText(R.string.auth_button_next);
        loginForm.setOnClickListener(nextClickListener);
        configureUI(Configuration.LoginWithoutPassword);

        trackingState = "h_sc_email_enter";
        Words2ZTrackHelper.getInstance()
                          .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "h");
    }

    /**
     * Shows the login screen for a returning Facebook account.
     */
    public void showLoginZPIDFB(boolean hasOtherOptions)
    {
        setDefaultText();
        headlineText.setText(R.string.auth_headline_zpid_fb);
        backCtaText.setText(R.string.auth_message_other_options);
        // The tag holds a Boolean that onBackPressed unboxes. setDefaultText always puts back
        // false, so the tag is never null once text has been set.
        backCtaText.setTag(hasOtherOptions);
        configureUI(Configuration.LoginZPIDFB);
        Words2Application.getInstance()
                         .getAuthManager()
                         .setSSOStatus(AuthSessionManager.SSOStatus.ZPIDFB);

        trackingState = "f_sc_zpid_fb";
        Words2ZTrackHelper.getInstance()
                          .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "f");
    }

    /**
     * Shows the login screen for a returning account greeted by its display name.
     */
    public void showLoginZPIDGWF(String userDisplayName, boolean hasOtherOptions, View.OnClickListener onNextClickListener)
    {
        setDefaultText();
        // The display name is put into the localized headline through String.format, so the string
        // resource needs a matching format specifier.
        headlineText.setText(String.format(getContext().getString(R.string.auth_headline_zpid_gwf), userDisplayName));
        backCtaText.setText(R.string.auth_message_not_you);
        backCtaText.setTag(hasOtherOptions);
        // The caller supplies the next action. resumeRecentLogin passes an
        // AuthContinueClickListener built with the decoded login.
        nextButton.setOnClickListener(onNextClickListener);
        configureUI(Configuration.LoginZPIDGWF);
        Words2Application.getInstance()
                         .getAuthManager()
                         .setSSOStatus(AuthSessionManager.SSOStatus.ZPIDGWF);

        trackingState = "g_sc_zpid_gwf";
        Words2ZTrackHelper.getInstance()
                          .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "g");
    }

    /**
     * Must run after every view field has been assigned in onCreateView. A field that is still
     * null here makes setupAuthViews skip that key.
     */
    public void initViewMap()
    {
        viewMap.put(AuthView.PrimaryLayout, primaryLayout);
        viewMap.put(AuthView.Logo, logoView);
        viewMap.put(AuthView.ProgressBar, progressBar);
        viewMap.put(AuthView.Headline, headlineText);
        viewMap.put(AuthView.ButtonFacebook, facebookButton);
        viewMap.put(AuthView.ButtonFacebookDivider, facebookDivider);
        viewMap.put(AuthView.ButtonAccount, accountButton);
        viewMap.put(AuthView.ButtonNext, nextButton);
        viewMap.put(AuthView.LoginForm, loginForm);
        viewMap.put(AuthView.ForgotPassword, forgotPasswordText);
        viewMap.put(AuthView.BackCTA, backCtaContainer);
        viewMap.put(AuthView.LegalInfo, legalInfoText);
        viewMap.put(AuthView.Troubleshooting, troubleshootingLayout);
        viewMap.put(AuthView.Header, headerContainer);
        viewMap.put(AuthView.GreyBackground, greyBackground);
        viewMap.put(AuthView.AccountOptionsTopGlow, accountTopGlow);
        viewMap.put(AuthView.AccountOptionsBottomGlow, accountBottomGlow);
    }

    /**
     * The common reset that every show method runs before setting its own text. The empty message
     * also clears both field errors, and the back tag goes back to false.
     */
    public void setDefaultText()
    {
        headlineText.setText(R.string.auth_headline_welcome);
        // An empty message hides the message line and clears the field errors, but because the
        // string is empty it does not vibrate or change trackingState.
        showErrorMessage("");
        loginForm.setUserPassword("");
        nextButton.setText(R.string.auth_button_next);
        resetEmailSent = false;
        forgotPasswordText.setText(R.string.auth_message_forgot_password);
        backCtaText.setText(R.string.auth_message_back);
        backCtaText.setTag(false);
    }

    /**
     * The check also records tracking: after the second-auth labels q or s, an invalid email moves
     * to s, and otherwise it moves to i.
     */
    public final boolean validateEmail(String email)
    {
        boolean isValidEmail = ValidationUtils.isValidEmailAddress(email);
        if (!isValidEmail) {
            if (trackingState.equals("q_sc_2nd_auth") || trackingState.equals("s_sc_2nd_auth_email_invalid")) {
                trackingState = "s_sc_2nd_auth_email_invalid";
                Words2ZTrackHelper.getInstance()
                                  .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "s");

            } else {
                trackingState = "i_sc_email_invalid_format";
                Words2ZTrackHelper.getInstance()
                                  .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "i");
            }
        }
        return isValidEmail;
    }

    public final boolean validatePassword(String password)
    {
        // A null password or one made only of whitespace fails. For example "   " trims to length
        // 0 and is rejected, while " a " passes.
        boolean isValidPassword = (password != null && password.trim().length() != 0);
        if (!isValidPassword) {
            trackingState = "k_sc_email_invalid_pw";
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "k");
        }
        return isValidPassword;
    }

    /**
     * Sends a password-reset email for the entered email. target is passed through IntEnumOrdinal.ordinal, and the
     * result picks the message shown on success. An invalid email shows a field error and sends
     * nothing.
     */
    public final void requestPasswordReset(final int target)
    {
        String email = getEnteredEmail();

        final AppModelCallback<Void> resetCallback = new AppModelCallback<Void>() {
            @Override
            public void onError(final AppModelErrorCode appModelErrorCode, final String reason)
            {
                // Loading is released before the message is chosen. Ordinal 7 shows the
                // user-not-found text, ordinal 3 the connection text, and any other code the
                // generic send-failed text.
                endLoading(Words2AuthFragment.this);
                switch (appModelErrorCode.ordinal()) {
                case 7:
                    showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_user_not_found);
                    break;
                case 3:
                    showErrorResource(R.string.error_message_internet_connection_check_message);
                    break;
                default:
                    showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_send_reset_password_email_failed);
                    break;
                }
            }

            @Override
            public void onComplete(final Void result)
            {
                endLoading(Words2AuthFragment.this);
                // The callers pass 1 from the forgot-password click and 2 from PasswordNotSet
                // errors. The mapped value picks between the forgot-password, no-password-set and
                // verify-email messages.
                switch (IntEnumOrdinal.ordinal(target)) {
                case 0:
                    trackingState = "m_sc_email_forgot_pw";
                    Words2ZTrackHelper.getInstance()
                                      .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "m");
                    showErrorMessage(getContext().getString(R.string.auth_reset_password_forgot_password));
                    break;
                case 1:
                    trackingState = "l_sc_email_no_pw_set";
                    Words2ZTrackHelper.getInstance()
                                      .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "l");
                    showErrorMessage(getContext().getString(R.string.auth_reset_password_no_custom_password_set));
                    break;
                default:
                    showErrorMessage(getContext().getString(R.string.auth_reset_password_verify_email));
                    break;
                }
            }
        };

        // The screen changes to the password form at once. That change clears the message line,
        // and the reset callback writes its result there later.
        if (validateEmail(email)) {
            if (beginLoading()) {
                Words2Application.getInstance()
                                 .getUserCenter()
                                 .sendResetPasswordEmail(email, resetCallback);
            }
            showLoginWithPassword(true);
        } else {
            showFieldError(R.string.auth_error_invalid_email, 1);
        }
    }

    /**
     * Asks the server for the last login recorded for this device, then moves to the Facebook
     * returning-user screen, the named returning-user screen or the account options. Every error
     * ends at the options.
     */
    public final void resumeRecentLogin(final boolean backButtonEnabled)
    {
        final AppModelCallback<RecentFromDeviceId> getRecentFromDeviceIdCallback = new AppModelCallback<RecentFromDeviceId>() {
            @Override
            public void onError(final AppModelErrorCode appModelErrorCode, final String reason)
            {
                endLoading(Words2AuthFragment.this);
                flowOptions();
            }

            @Override
            public void onComplete(final RecentFromDeviceId recentFromDeviceId)
            {
                endLoading(Words2AuthFragment.this);

                // No recent login on this device is treated like a missing user.
                if (recentFromDeviceId == null) {
                    onError(AppModelErrorCode.UserNotFound, "RecentFromDeviceId was null.");
                    return;
                }

                // An empty login is tracked as a new user.
                if (TextUtils.isEmpty(recentFromDeviceId.getLogin())) {
                    Words2ZTrackHelper.getInstance()
                                      .countPreAuth("new_user", null, null, CurrentDevice.getDeviceIdCompat(getContext()), null);
                }

                // Facebook accounts log in again with the cached token only when the config allows
                // it and the record is marked as a password UDID; otherwise they get the returning
                // Facebook screen.
                if (recentFromDeviceId.isFacebookUser()) {
                    // Log in again with the cached Facebook token when that is enabled.
                    if (loginEOSConfig.shouldUseCachedFBTokenLogin() && recentFromDeviceId.isPasswordUDID()) {
                        String zPID = null;
                        try {
                            // The stored login is Base64-decoded. If decoding fails, zPID stays
                            // null and the empty check below falls back to the returning Facebook
                            // screen.
                            zPID = new String(Base64.decode(recentFromDeviceId.getLogin()));
                        } catch (IOException e) {
                            // noop
                        }
                        if (TextUtils.isEmpty(zPID)) {
                            showLoginZPIDFB(true);
                        } else {
                            // The stored login has been decoded, so the login call gets it without
                            // showing any screen first.
                            Words2Application.getInstance()
                                             .getUserCenter()
                                             .loginUser(zPID, new FbLoginCallback(Words2AuthFragment.this), true);
                        }
                    } else {
                        showLoginZPIDFB(true);
                    }
                } else {
                    // Non-Facebook accounts get the named returning screen only for password UDID
                    // records. Any other record goes to the account options.
                    if (recentFromDeviceId.isPasswordUDID()) {
                        String zPID = null;

                        try {
                            zPID = new String(Base64.decode(recentFromDeviceId.getLogin()));
                            // The listener and the screen are set up only after a successful
                            // decode. A decode failure is logged and leads to the account options.
                            View.OnClickListener listener = new AuthContinueClickListener(Words2AuthFragment.this, zPID);
                            showLoginZPIDGWF(recentFromDeviceId.getName(), true, listener);
                        } catch (IOException e) {
                            Log.e(TAG, "Cannot decode login. Will skip ZPID flow.");
                            flowOptions();
                        }
                    } else {
                        flowOptions();
                    }
                }
            }
        };

        // If a request is already running, the lookup is skipped and the screen stays as it is.
        if (beginLoading()) {
            Words2Application.getInstance()
                             .getUserCenter()
                             .getRecentFromDeviceId(getRecentFromDeviceIdCallback);
        }
    }

    /**
     * Builds "name+qualifier, code" and adds ", " and the lowercased email when the email is not
     * null or empty, then returns its SHA-1 hex digest. With name "Game", qualifier "HD" and code
     * 42, the input starts "GameHD, 42". If hashing throws, the empty string is returned.
     */
    public final String computeLoginHash(String userEmail)
    {
        StringBuilder hashValues = new StringBuilder();
        String hash = "";
        String gameVersion = configManager.getSoftwareName() + Words2Application.getInstance().getAppSku().getAppSkuQualifierString();
        int gameVersionCode = configManager.getSoftwareCode();
        hashValues.append(gameVersion);
        hashValues.append(", ");
        hashValues.append(gameVersionCode);

        if (!TextUtils.isEmpty(userEmail)) {
            hashValues.append(", ");
            hashValues.append(userEmail.toLowerCase());
        }

        try {
            hash = CryptoUtils.sha1HexHash(hashValues.toString());
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ignored) {
            // noop
        }

        return hash;
    }

    public final String getEnteredEmail()
    {
        return loginForm.getUserEmail();
    }

    /**
     * The host activity must be a Words2UXBaseActivity, or the cast throws. The navigator gets the
     * entered email and the device UI language code, and onCaptchaResult runs the pending action
     * when a matching result arrives.
     */
    public static void launchCaptcha(final Words2AuthFragment fragment)
    {
        fragment.captchaNavigatorFactory.create((Words2UXBaseActivity) fragment.getActivity())
                .execute(CaptchaWebViewNavigatorData.builder().email(fragment.getEnteredEmail())
                        .locale(LocalizationManager.getDeviceUIGameLanguageCode()).build());
    }

    /**
     * Returns early when detached, because getContext can be null then and the string lookup would
     * fail.
     */
    public final void showErrorResource(int stringResId)
    {
        if (!isAdded()) {
            return;
        }
        String message = getContext().getString(stringResId);
        showErrorMessage(message);
    }

    /**
     * The same lookup as showErrorResource, in static form for callers that hold a fragment
     * reference.
     */
    public static void showErrorResourceFor(final Words2AuthFragment fragment, final int resId)
    {
        if (!fragment.isAdded()) {
            return;
        }
        fragment.showErrorMessage(fragment.getContext().getString(resId));
    }

    /**
     * Sets the message line. An empty message clears both field errors. A non-empty message
     * vibrates, and after the a, b or u labels it moves trackingState to c, so only the first
     * error after those screens is counted.
     */
    public final void showErrorMessage(String message)
    {
        setMessage(message);
        if (TextUtils.isEmpty(message)) {
            loginForm.clearEmailError();
            loginForm.clearPasswordError();
        } else {
            vibrationManager.vibrate();

            if ("a_sc_standard_login".equals(trackingState) || "b_sc_new_login".equals(trackingState)
                    || "u_sc_logout_screen".equals(trackingState)) {
                trackingState = "c_sc_first_login_error";
                Words2ZTrackHelper.getInstance()
                                  .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "c");
            }
        }
    }

    /**
     * Marks one field as in error with an empty field message and shows the text in the shared
     * message line. target is mapped through IntEnumOrdinal.ordinal. A result of 0 marks the email field, 1 marks
     * the password field, and anything else marks neither.
     */
    public final void showFieldError(int messageResId, int target)
    {
        switch (IntEnumOrdinal.ordinal(target)) {
        case 0:
            // An empty error marks the field without text of its own, because the text goes to the
            // shared message line below.
            loginForm.setEmailError("");
            break;
        case 1:
            loginForm.setPasswordError("");
            break;
        default:
            break;
        }
        // The field is marked even when detached, but the message needs a context, so it is shown
        // only while attached.
        if (!isAdded()) {
            return;
        }
        showErrorMessage(getContext().getString(messageResId));
    }

    /**
     * INVISIBLE rather than GONE keeps the line's space in the layout when it is empty. Each
     * non-empty message replays the rise animation.
     */
    public void setMessage(String message)
    {
        if (TextUtils.isEmpty(message)) {
            messageText.setText("");
            messageText.setVisibility(View.INVISIBLE);
        } else {
            messageText.setText(message);
            messageText.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rise_from_center_full);
            messageText.setAnimation(animation);
        }
    }

    /**
     * Hides the complement of the shown set first, then shows the set, so every mapped view ends
     * with exactly one state. For Splash, PrimaryLayout, Logo and Headline become VISIBLE and all
     * the other mapped views become GONE.
     */
    public void setupAuthViews(EnumSet<AuthView> shownViews)
    {
        EnumSet<AuthView> hiddenViews = EnumSet.complementOf(shownViews);
        for (final AuthView viewType : hiddenViews) {
            View view = viewMap.get(viewType);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        for (final AuthView viewType : shownViews) {
            View view = viewMap.get(viewType);
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Logs the Facebook user out on the server side while holding the loading flag. If a request
     * is already running it does nothing. Ordinal 3 shows the connection message, and any other
     * error shows the generic Facebook error.
     */
    public final void logoutFacebookUser2()
    {
        if (beginLoading()) {
            Words2Application.getInstance()
                             .getUserCenter()
                             .logoutFacebookUser(new AppModelCallback<Void>() {
                @Override
                public void onError(final AppModelErrorCode appModelErrorCode, final String reason)
                {
                    switch (appModelErrorCode.ordinal()) {
                    case 3:
                        Words2AuthFragment.this.showErrorResource(R.string.error_message_internet_connection_check_message);
                        break;
                    default:
                        showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_facebook_generic);
                        break;
                    }
                    // Here loading is released after the message, while the other callbacks
                    // release it first.
                    endLoading(Words2AuthFragment.this);
                }

                @Override
                public void onComplete(final Void value)
                {
                    endLoading(Words2AuthFragment.this);
                }
            });
        }
    }

    /**
     * Returns true only to the caller that set the flag. Each true result must be matched by one
     * endLoading in that request's callback, or every later request is refused.
     */
    public final boolean beginLoading()
    {
        synchronized (loadingLock) {
            if (loadingActive) {
                return false;
            }
            loadingActive = true;

            // The progress bar is touched only while attached, but the flag is claimed either way.
            if (isAdded()) {
                progressBar.setVisibility(View.VISIBLE);
            }

            return true;
        }
    }

    /**
     * Clears the flag and hides the progress bar when attached. A call while no load is active is
     * reported through caughtException, not thrown, and the flag is cleared anyway.
     */
    public static void endLoading(final Words2AuthFragment fragment)
    {
        synchronized (fragment.loadingLock) {
            if (!fragment.loadingActive) {
                Words2Application.getInstance()
                                 .caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
            }
            fragment.loadingActive = false;

            if (fragment.isAdded()) {
                fragment.progressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Handles Back button clicks.
     */
    @Override
    public boolean onBackPressed()
    {
        // The back click is counted before the check, so it is recorded even on screens that let
        // the host handle it.
        Words2ZTrackHelper.getInstance()
                          .countFlowsAuthAndFtue(true, trackingState, "clicked_back", null);

        // Returning false lets the host handle the back press on the welcome and secondary
        // screens.
        if (hideBackNavigation) {
            return false;
        }

        // The tag must be a Boolean, which setDefaultText makes sure of. Any other screen goes to
        // the account options and consumes the press.
        if (backCtaText != null && (boolean) backCtaText.getTag()) {
            flowOptions();
        } else {
            flowOptions();
        }

        return true;
    }

    public void onCaptchaResult(final int requestCode, final int resultCode)
    {
        // Only request code 801 is handled here, and result code 102 counts as authenticated.
        if (requestCode == 801) {

            final boolean authenticated = resultCode == 102;

            if (authenticated && pendingCaptchaAction != null) {
                // On any other result the action stays pending until a later authenticated result
                // or until onDestroy.
                pendingCaptchaAction.run();

                // Only run once.
                pendingCaptchaAction = null;
            }

            // The dismissal is tracked for every result of this request code, whether it succeeded
            // or not.
            captchaTaxonomyHelper.trackCaptchaDismissed(authenticated);
        }
    }

    @Override
    public void onClick(View view)
    {
        int vid = view.getId();

        switch (vid) {
        // Clicks on the logo are received but do nothing.
        case R.id.auth_fragment_imageview_header_logo:
            // noop;
            break;
        case R.id.auth_fragment_button_facebook:
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthAndFtue(true, trackingState, "clicked_fb", null);
            // Taps on the button start a login that may use single sign-on.
            startFacebookLogin(false, false);
            break;
        case R.id.auth_fragment_button_account:
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthAndFtue(true, trackingState, "clicked_email", null);
            flowCreateEmailAccount();
            break;
        case R.id.auth_fragment_header_back_icon:
        case R.id.auth_fragment_textview_back_cta:
            // The back icon and the call-to-action hand the press to the activity, and only while
            // attached.
            if (getActivity() == null || !isAdded()) {
                return;
            }
            getActivity().onBackPressed();
            break;
        case R.id.auth_fragment_textview_forgot_password:
            // The event name depends on whether a reset email was already sent on this screen;
            // both paths then send the reset with target 1.
            if (resetEmailSent) {
                Words2ZTrackHelper.getInstance()
                                  .countFlowsAuthAndFtue(true, trackingState, "clicked_resend_email", null);
            } else {
                Words2ZTrackHelper.getInstance()
                                  .countFlowsAuthAndFtue(true, trackingState, "clicked_forgot_pw", null);
            }

            requestPasswordReset(1);
            break;
        default:
            break;
        }
    }

    /**
     * Called to do initial creation of a fragment. This is called after {@link #onAttach(Activity)} and before
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}.
     *
     * @param savedInstanceState If the fragment is being re-created from a previous saved state, this is the state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Injection follows super.onCreate, so the injected fields are set before onCreateView
        // runs.
        super.onCreate(savedInstanceState);

        W2ComponentProvider.get().inject(Words2AuthFragment.this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflated without attaching to the container; the fragment framework adds the view
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);

        Resources res = view.getContext().getResources();
        showFinishScreen = res.getBoolean(R.bool.auth_show_finish);

        primaryLayout = (ViewGroup) view.findViewById(R.id.auth_primary);
        // The transition animates the visibility changes that setupAuthViews makes to the layout's
        // children.
        primaryLayout.setLayoutTransition(new LayoutTransition());

        logoView = view.findViewById(R.id.auth_fragment_imageview_header_logo);
        logoView.setOnClickListener(this);
        progressBar = view.findViewById(R.id.auth_fragment_progress_bar);

        headlineText = (TextView) view.findViewById(R.id.auth_fragment_textview_headline);
        messageText = (TextView) view.findViewById(R.id.auth_fragment_textview_messaging);

        facebookButton = view.findViewById(R.id.auth_fragment_button_facebook);
        facebookButton.setOnClickListener(this);
        facebookDivider = view.findViewById(R.id.facebook_button_divider);
        accountButton = view.findViewById(R.id.auth_fragment_button_account);
        accountButton.setOnClickListener(this);
        accountTopGlow = view.findViewById(R.id.auth_account_options_top_glow);
        accountBottomGlow = view.findViewById(R.id.auth_account_options_bottom_glow);

        nextButton = (Button) view.findViewById(R.id.auth_fragment_button_next);

        loginForm = (AuthWidgetLoginForm) view.findViewById(R.id.auth_fragment_login_form);

        forgotPasswordText = (TextView) view.findViewById(R.id.auth_fragment_textview_forgot_password);
        forgotPasswordText.setOnClickListener(this);

        backCtaContainer = (ViewGroup) view.findViewById(R.id.auth_fragment_viewgroup_back_cta);
        backCtaText = (TextView) view.findViewById(R.id.auth_fragment_textview_back_cta);
        backCtaText.setOnClickListener(this);

        troubleshootingLayout = (LinearLayout) view.findViewById(R.id.auth_fragment_layout_troubleshooting);
        troubleshootingMessageText = (TextView) view.findViewById(R.id.auth_widget_troubleshooting_message);
        troubleshootingCtaText = (TextView) view.findViewById(R.id.auth_widget_troubleshooting_cta);
        troubleshootingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Words2ZTrackHelper.getInstance()
                                  .countFlowsAuthAndFtue(true, trackingState, "clicked_email", null);
                showCreateEmailAccount();
            }
        });

        // Without arguments, deauthorized stays false and authFlow stays null, so flowOptions
        // shows the standard welcome screen.
        if (getArguments() != null) {
            Bundle args = getArguments();
            deauthorized = args.getBoolean("USER_DEAUTHORIZED", false);
            authFlow = (Words2AuthActivity.AuthFlow) args.getSerializable("EXECUTE_AUTH_FLOW");
        }

        // Make the links in the legal info clickable.
        legalInfoText = (TextView) view.findViewById(R.id.auth_fragment_textview_legal_info);
        headerContainer = (ViewGroup) view.findViewById(R.id.auth_fragment_header);
        greyBackground = view.findViewById(R.id.login_grey_background);

        // The terms and privacy URLs are put into the HTML legal string before it is parsed.
        String legalInfoTextString = Words2Application.getInstance().getResources().getString(R.string
                .auth_legal_info_reskin, Config.getTermsOfServiceURL(), Config.getPrivacyPolicyURL());
        if (Words2Application.getInstance().isTablet()) {
            // On tablets the line breaks of the legal text become spaces.
            legalInfoTextString = legalInfoTextString.replace("<br/>", " ");
        }
        legalInfoText.setText(Html.fromHtml(legalInfoTextString));

        // Make them links clickable.
        legalInfoText.setMovementMethod(LinkMovementMethod.getInstance());
        // Configure styling of the links.
        final TextView link = legalInfoText;
        // Styles the links in the parsed legal text with the bold rounded font from the typeface
        // cache.
        StringUtils.replaceURLWithCustom(link, false, TypefaceCache.get(getContext(), "fonts/MuseoSansRounded-700.otf"));

        // The back icon is looked up inside the header container, not the root view.
        View backView = headerContainer.findViewById(R.id.auth_fragment_header_back_icon);
        backView.setOnClickListener(this);

        troubleshootingMessageText.setText(R.string.auth_trouble_shooting_one);
        troubleshootingCtaText.setText(R.string.auth_trouble_shooting_two);

        // Runs last, after every field it reads has been assigned above.
        initViewMap();

        return view;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops a deferred registration so it cannot run after the fragment is destroyed.
        pendingCaptchaAction = null;
    }

    /**
     * Only stores the result; onResume passes it on. Only the most recent result is kept.
     */
    public void onFacebookResult(final int resultCode, final int requestCode, final Intent data)
    {
        facebookResultPending = true;
        facebookRequestCode = requestCode;
        facebookResultCode = resultCode;
        facebookResultData = data;
    }

    /**
     * Notify the listener of a dialog button click.
     *
     * @param requestCode The request code of the calling dialog.
     * @param debugTag The tag of the calling dialog.
     */
    @Override
    public void onNegativeButtonClicked(final int requestCode, final String debugTag)
    {
        switch (requestCode) {
        case 4:
            startFacebookLogin(true, true);
            break;
        case 6:
            flowOptions();
            break;
        case 5:
            flowEntry(false, true);
            break;
        case 7:
            resumeRecentLogin(false);
            break;
        default:
            break;
        }
    }

    /**
     * Notify the listener of a dialog button click.
     *
     * @param requestCode The request code of the calling dialog.
     * @param debugTag The tag of the calling dialog.
     */
    @Override
    public void onPositiveButtonClicked(final int requestCode, final String debugTag)
    {
        // Request code 4 starts a non-forced Facebook login, 6 resumes the recent login with back
        // enabled, and 5 calls flowEntry(true, true), which shows the options. Other codes are
        // ignored.
        switch (requestCode) {
        case 4:
            startFacebookLogin(false, true);
            break;
        case 6:
            resumeRecentLogin(true);
            break;
        case 5:
            flowEntry(true, true);
            break;
        default:
            break;
        }
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to {@link Activity#onResume() Activity.onResume} of the containing
     * Activity's lifecycle.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        // The stored result is passed on once and only while attached. The flag is cleared either
        // way, so a result that arrives while detached is dropped.
        if (facebookResultPending) {
            if (getActivity() != null && isAdded()) {
                facebookManager.onActivityResult(facebookResultCode, facebookRequestCode, facebookResultData);
            }
            facebookResultPending = false;
        }
    }

    public void onUserAccountSupportResult(int resultCode)
    {
        // Only RESULT_OK is tracked, with the auth manager's last location as the final argument.
        if (resultCode == Activity.RESULT_OK) {
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthAndFtue(true, trackingState, "viewed", null, Words2Application.getInstance()
                                                                                                           .getAuthManager()
                                                                                                           .getLastLocation());
        }
    }

    // Account registration callback
    public final AppModelCallback<User> userCallback = new AppModelCallback<User>() {
        @Override
        public void onError(final AppModelErrorCode appModelErrorCode, final String reason)
        {
            // Loading is released first, so the user can retry from any error screen.
            endLoading(Words2AuthFragment.this);
            // The email-taken error marks the password field, because showFieldError maps 1
            // through IntEnumOrdinal.ordinal.
            switch (appModelErrorCode) {
            case NoConnection:
                Words2AuthFragment.this.showErrorResource(R.string.error_message_internet_connection_check_message);
                break;
            case UserEmailAlreadyExists:
                showFieldError(R.string.auth_error_email_taken, 1);
                break;
            case UsernameAlreadyExists:
                showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_username_taken);
                break;
            case PasswordNotSet:
                // A registration that finds no password set sends a reset email with target 2,
                // like the login callbacks.
                requestPasswordReset(2);
                break;
            default:
                showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_register_failed);
                break;
            }
        }

        @Override
        public void onComplete(final User value)
        {
            endLoading(Words2AuthFragment.this);
            // Success is tracked with the new user's id before control passes to the host.
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthCompletion(true, "email_connect",
                                                        "success", null, "Es", "22", String.valueOf(
                                                                value.getUserId()));
            finishLogin();
        }
    };

    /**
     * Passed to the host by startFacebookLogin. Cancel and failure go back to the options, and
     * success looks up the app user for the Facebook id.
     */
    public final FacebookLoginListener facebookConnectListener = new FacebookLoginListener() {
        @Override
        public void onCancel()
        {
            // do not advance logic, stay at flowOptions
            flowOptions(true);
        }

        @Override
        public void onFailure()
        {
            // The options screen comes first, so the user has a way forward whichever branch
            // follows.
            flowOptions(true); // return to top of flow (Facebook/Account flow)
            // first, check for network
            if (CurrentDevice.hasActiveNetwork(Words2Application.getInstance().getApplicationContext())) {
                // With a network, the server-side Facebook link is logged out. Without one, only
                // the connection message is shown.
                logoutFacebookUser2();
            } else {
                showErrorResource(R.string.error_message_internet_connection_check_message);
            }
        }

        @Override
        public void onInitialConnect()
        {
            // Shows the loading screen while the Facebook connection is made.
            headlineText.setText(R.string.auth_loading);
            configureUI(Configuration.Loading);
        }

        @Override
        public void onSuccess()
        {
            // The account is marked as attached before the session check, so it stays set even
            // when the session turns out to be invalid.
            facebookManager.setFacebookAttached(true);

            if (facebookManager.isSessionValid()) {
                FacebookUser facebookUser = facebookManager.getCurrentFacebookUser();
                // FacebookLoginCallback receives the app user for this Facebook id. If a request
                // is already running, no lookup starts.
                if (beginLoading()) {
                    Words2Application.getInstance()
                                     .getUserCenter()
                                     .getFacebookUser(facebookUser.getId(), new FacebookLoginCallback(
                            Words2AuthFragment.this));
                }
            } else {
                logoutFacebookUser2();
            }
            // Track the friends permission prompt and check the permission.
            Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown("permissionprompt");
            // The friends permission check runs after both branches above. Its errors are ignored,
            // and only grant and deny are tracked.
            facebookManager.hasPermission("user_friends",
                    new FacebookPermissionListener() {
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
    };

    // Facebook login with a cached token; falls back to the app when it does not complete.
    public final FacebookLoginListener cachedTokenLoginListener = new FacebookLoginListener() {
        @Override
        public void onCancel()
        {
            // A cancelled cached-token login still ends the login and opens the app.
            finishLogin();
        }

        @Override
        public void onFailure()
        {
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthCompletion(false, trackingState, "gwf_cached_fb_token_failed", null);
            // A failure is tracked and then also ends the login.
            finishLogin();
        }

        @Override
        public void onInitialConnect()
        {
            // Delegates to the main listener so both paths show the same loading screen.
            facebookConnectListener.onInitialConnect();
        }

        @Override
        public void onSuccess()
        {
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthCompletion(false, trackingState, "gwf_cached_fb_token_success", null);
            // On success the main listener's path runs, including the app-user lookup.
            facebookConnectListener.onSuccess();
        }
    };

    // FacebookConnectCallback
    public final AppModelCallback<User> facebookConnectCallback = new AppModelCallback<User>() {
        @Override
        public void onError(final AppModelErrorCode appModelErrorCode, final String reason)
        {
            // Loading is released, and the failure is tracked before the message is chosen:
            // ordinal 3 shows the connection text, and any other code the Facebook login failure
            // text.
            endLoading(Words2AuthFragment.this);
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthCompletion(true, "fb_connect",
                                                        "failed", null, "Ff");
            switch (appModelErrorCode.ordinal()) {
            case 3:
                showErrorResource(R.string.error_message_internet_connection_check_message);
                break;
            default:
                showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_gwf_fb_login_failed);
                break;
            }
        }

        @Override
        public void onComplete(final User value)
        {
            endLoading(Words2AuthFragment.this);
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthCompletion(true, "fb_connect",
                                                        "success", null, "Fs",
                                                        "22", String.valueOf(value.getUserId()));
            finishLogin();
        }
    };

    // LoginCallback
    public final AppModelCallback<User> passwordLoginCallback = new AppModelCallback<User>() {
        @Override
        public void onError(final AppModelErrorCode appModelErrorCode, final String reason)
        {
            endLoading(Words2AuthFragment.this);
            // Puts back the button text that the next handler changed to the logging-in text.
            loginForm.setButtonText(R.string.auth_start_playing);
            switch (appModelErrorCode) {
            case IncorrectPassword:
                // A wrong password moves trackingState to k and marks the password field.
                trackingState = "k_sc_email_invalid_pw";
                Words2ZTrackHelper.getInstance()
                                  .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "k");
                showFieldError(R.string.auth_error_incorrect_password, 2);
                break;
            case NoConnection:
                showErrorResource(R.string.error_message_internet_connection_check_message);
                break;
            case UserNotFound:
                // Ask the user whether to create an account for this email.
                final String email = getEnteredEmail();
                final String enteredPassword = loginForm.getUserPassword();
                // The hash and the entered values are captured now, so a registration deferred
                // behind the captcha uses what was typed when the error arrived.
                final String loginHash = computeLoginHash(email);
                // A blank password shows the password error, and validatePassword also moves
                // trackingState to k.
                if (!validatePassword(enteredPassword)) {
                    showFieldError(R.string.auth_error_invalid_password, 2);
                }
                // Only show the dialog while attached to an activity
                if (getActivity() == null || !isAdded()) {
                    break;
                }
                // A new dialog is built only when none is showing, so repeated errors do not stack
                // dialogs.
                if (authDialog == null || !authDialog.isShowing()) {

                    BasicConfirmationDialogData confirmationDialogData = new BasicConfirmationDialogData(getActivity(), getString(R.string
                            .auth_message_create_account_title), null, 0, String.format(getString(R.string
                            .auth_message_create_account_explanation), email), getString(R.string.dialog_yes), getString(R.string.dialog_no));

                    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                    // Registration runs now, or waits in pendingCaptchaAction until the captcha is solved.
                    ConfirmationDialogBuilder.DialogClickListener positiveDialogListener = new ConfirmationDialogBuilder.DialogClickListener() {
                        @Override
                        public void onClick(View view) {
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "p_dial_create_account_q", "clicked_yes", null);
                            Runnable register = () -> {
                                // The check happens when the registration runs, which may be later
                                // in onCaptchaResult, so a request started in between makes this
                                // registration do nothing.
                                if (beginLoading()) {
                                    Words2Application.getInstance().getUserCenter().registerUser(email, "", enteredPassword, loginHash, userCallback, true);
                                }
                            };
                            // With captcha enabled, the registration waits in pendingCaptchaAction
                            // until a successful captcha result runs it. Otherwise it runs at
                            // once.
                            if (captchaConfig.isCaptchaEnabled()) {
                                pendingCaptchaAction = register;
                                launchCaptcha(Words2AuthFragment.this);
                            } else {
                                register.run();
                            }
                            getDialog().dismiss();
                        }
                    };
                    CreateAccountNoClickListener2 negativeDialogListener = new CreateAccountNoClickListener2(Words2AuthFragment.this);

                    builder.setBasicData(confirmationDialogData);
                    builder.setPositiveListener(positiveDialogListener);
                    builder.setNegativeListener(negativeDialogListener);

                    authDialog = builder.getResult();

                    // Set up cancellable options.
                    CreateAccountDialogCancelListener cancelListener = new CreateAccountDialogCancelListener(Words2AuthFragment.this);
                    // The dialog can be cancelled with back or an outside tap, and the cancel
                    // listener receives that event.
                    authDialog.setCancelable(true);
                    authDialog.setOnCancelListener(cancelListener);
                    authDialog.show();
                    Words2ZTrackHelper.getInstance()
                                      .countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
                }
                break;
            case PasswordNotSet:
                requestPasswordReset(2);
                break;
            case UnactivatedAccount:
                showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_unactivated_account);
                break;
            default:
                showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_default);
                break;
            }
        }

        @Override
        public void onComplete(final User value)
        {
            endLoading(Words2AuthFragment.this);
            // A null user turns off single sign-on and is handled as UnexpectedFailure, which
            // matches no case above and so shows the default auth error.
            if (value == null) {
                facebookManager.setIgnoreSSO(true);
                this.onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string
                        .error_message_remote_service_command_unknown_error));
                return;
            }
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthCompletion(true, "email_connect",
                                                        "success", null, "Es", "22", String.valueOf(
                                                                value.getUserId()));
            finishLogin();
        }
    };

    // LoginCallback alternate
    public final AppModelCallback<User> emailLoginCallback = new AppModelCallback<User>() {
        @Override
        public void onError(final AppModelErrorCode appModelErrorCode, final String reason)
        {
            endLoading(Words2AuthFragment.this);
            switch (appModelErrorCode) {
            case NoConnection:
                showErrorResource(R.string.error_message_internet_connection_check_message);
                break;
            case PasswordNotSet:
                requestPasswordReset(2);
                break;
            case UnactivatedAccount:
                showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_unactivated_account);
                break;
            case IncorrectPassword:
                // The email belongs to an account with a password, so the password form is shown
                // and no error is shown.
                showLoginWithPassword(false);
                break;
            case UserNotFound:
                // Ask the user whether to create an account for this email.
                if (getActivity() == null || !isAdded()) {
                    // A detached fragment cannot show a dialog, so the error is dropped.
                    return;
                }

                final String email = getEnteredEmail();
                final String loginHash = computeLoginHash(email);
                if (authDialog == null || !authDialog.isShowing()) {

                    BasicConfirmationDialogData confirmationDialogData = new BasicConfirmationDialogData(
                            getActivity(), getString(R.string.auth_message_create_account_title),
                            null, 0, String.format(getString(R.string
                            .auth_message_create_account_explanation), email), getString(R.string
                            .dialog_yes), getString(R.string.dialog_no));

                    ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();

                    // The positive listener gets the email and hash, since this form collected no
                    // password.
                    CreateAccountClickListener positiveDialogListener = new CreateAccountClickListener(
                            Words2AuthFragment.this, email, loginHash);
                    CreateAccountNoClickListener negativeDialogListener = new CreateAccountNoClickListener(
                            Words2AuthFragment.this);

                    builder.setBasicData(confirmationDialogData);
                    builder.setPositiveListener(positiveDialogListener);
                    builder.setNegativeListener(negativeDialogListener);

                    authDialog = builder.getResult();

                    // Set up cancellable options.
                    CreateAccountDialogCancelListener cancelListener = new CreateAccountDialogCancelListener(Words2AuthFragment.this);
                    authDialog.setCancelable(true);
                    authDialog.setOnCancelListener(cancelListener);
                    authDialog.show();
                    Words2ZTrackHelper.getInstance()
                                      .countFlowsAuthAndFtue(true, "p_dial_create_account_q", "viewed", null, "p");
                }
                break;
            default:
                showErrorResourceFor(Words2AuthFragment.this, R.string.auth_error_default);
                break;
            }
        }

        @Override
        public void onComplete(final User value)
        {
            endLoading(Words2AuthFragment.this);
            // As in the password callback, a null user turns off single sign-on and ends in the
            // default auth error.
            if (value == null) {
                facebookManager.setIgnoreSSO(true);
                this.onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string
                        .error_message_remote_service_command_unknown_error));
                return;
            }
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthCompletion(true, "email_connect",
                                                        "success", null, "Es", "22", String.valueOf(
                                                                value.getUserId()));
            finishLogin();
        }
    };

    /**
     * Runs the requested auth flow if one was passed in, otherwise shows the account options.
     */
    public void flowOptions(boolean cleanServer)
    {
        if (authFlow != null) {
            // Ordinal 0 shows the splash and starts a non-forced Facebook login, and ordinal 1
            // opens the email form. authFlow is not cleared here, so each call repeats the flow it
            // selects.
            switch (authFlow.ordinal()) {
            case 0:
                showSplash();
                startFacebookLogin(false, false);
                return;
            case 1:
                flowCreateEmailAccount();
                return;
            default:
                break;
            }
        }

        // The flag is copied, then cleared after the welcome screen is set up, so only the first
        // options screen shows the deauthorized headline and logout tracking.
        boolean wasDeAuthorized = deauthorized;

        // Clears any message and field errors left by the earlier screen.
        showErrorMessage("");

        if (wasDeAuthorized) {
            headlineText.setText(R.string.auth_message_deauthorized);
            Words2Application.getInstance()
                             .getAuthManager()
                             .setSSOStatus(AuthSessionManager.SSOStatus.LoggedOut);
            trackingState = "u_sc_logout_screen";
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "u");
        } else {
            trackingState = "a_sc_standard_login";
            Words2ZTrackHelper.getInstance()
                              .countFlowsAuthAndFtue(true, trackingState, "viewed", null, "a");
        }

        configureUI(Configuration.Welcome);
        deauthorized = false;   // reset
    }

    public final void finishLogin()
    {
        // The Finish screen is shown only when the resource flag allows it. The daily timestamp is
        // updated before the host launches the app.
        if (showFinishScreen) {
            configureUI(Configuration.Finish);
        }
        Words2Application.getInstance()
                         .getUserCenter()
                         .updateDailyFirstSessionTimestampForUser();

        if (getFragmentListener() != null) {
            getFragmentListener().launchApp(null);
        }
    }

    /**
     * Get the fragment listener.
     *
     * @return The {@link Words2AuthFragmentListener}
     */
    @Override
    public Words2AuthFragmentListener getFragmentListener()
    {
        return (Words2AuthFragmentListener) super.getFragmentListener();
    }

    // The current configuration of buttons.
    public enum Configuration
    {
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
     * Keys for viewMap and for the key sets in configureUI. Keys with no mapped view are skipped
     * by setupAuthViews.
     */
    public enum AuthView
    {
        PrimaryLayout,
        SecondaryLayout,
        Logo,
        ProgressBar,
        Headline,
        CaptionFacebook,
        ButtonFacebook,
        ButtonFacebookDivider,
        ButtonGoogle,
        ButtonAccount,
        ButtonNext,
        LoginForm,
        ForgotPassword,
        BackCTA,
        LegalInfo,
        Troubleshooting,
        Header,
        GreyBackground, // grey background view
        AccountOptionsTopGlow, //top glow for account options
        AccountOptionsBottomGlow //bottom glow for account options
    }

    /**
     * Implemented by the host. finishLogin calls launchApp, and startFacebookLogin calls
     * launchFacebookLogin with facebookConnectListener.
     */
    public interface Words2AuthFragmentListener extends IFragmentListener
    {
        /**
         * Launches the RN login view.
         */
        void launchRNLogin();

        /**
         * Launches the main application.
         *
         * @param launchAction A calling action extra.
         */
        void launchApp(final String launchAction);

        /**
         * Launches the Facebook Login.
         */
        void launchFacebookLogin(FacebookLoginListener connectListener);
    }
}

/*
 * Drives the sign-in screen as one fragment. It swaps which views are visible through named
 * configurations, collects an email and an optional password, and runs account lookup, login,
 * registration, password reset, recent-device and Facebook requests through the app's user center.
 * Each user-center request starts with tryBeginAuth, which sets authInProgress under authLock and
 * shows the progress bar; each of their callbacks clears that flag under the same lock, so only
 * one request runs at a time. The screen being shown is kept in currentTrackingScreen, which the
 * screen and error paths update and report through Words2ZTrackHelper. On success, control passes
 * to the hosting listener, which either checks active games or launches the app.
 */
package com.meldelix.words2.ui.auth;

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

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.words2.common.utils.Base64;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.ValidationUtils;
import com.meldelix.toybox.vibration.VibrationManager;
import com.meldelix.wfframework.Constants;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.RecentFromDeviceId;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.IFragmentListener;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.AuthField;
import com.meldelix.wwf2.free.PasswordResetType;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;

import javax.inject.Inject;

/**
 * Hosts every sign-in screen in one layout rather than one fragment per step; the Configuration
 * passed to configureUI decides what is on screen, and the fields below carry state between
 * screens and async callbacks.
 */
public class Words2AuthFragment extends Words2UXBaseFragment implements View.OnClickListener {

    // Tracking values
    // A - Standard login screen
    private static final String TRACKING_STANDARD_LOGIN_SCREEN = "a_sc_standard_login";
    // B
    private static final String TRACKING_NEW_LOGIN_SCREEN = "b_sc_new_login";
    // C - First login error
    private static final String TRACKING_FIRST_LOGIN_ERROR_SCREEN = "c_sc_first_login_error";
    // F - ZPID Facebook
    private static final String TRACKING_ZPID_FB_SCREEN = "f_sc_zpid_fb";
    // G - ZPID GWF
    private static final String TRACKING_ZPID_GWF_SCREEN = "g_sc_zpid_gwf";

    // H - Email entry
    private static final String TRACKING_EMAIL_SCREEN = "h_sc_email_enter"; // email
    private static final String TRACKING_EMAIL_SCREEN_INVALID = "i_sc_email_invalid_format"; // email_invalid
    private static final String TRACKING_EMAIL_PW_SCREEN = "j_sc_email_enter_pw"; // email no pw login
    private static final String TRACKING_EMAIL_PW_SCREEN_INVALID = "k_sc_email_invalid_pw";
    private static final String TRACKING_EMAIL_NO_PW_SCREEN = "l_sc_email_no_pw_set"; // email no pw set

    // M - Email Forgot Password CTA
    private static final String TRACKING_EMAIL_FORGOT_PW_SCREEN = "m_sc_email_forgot_pw"; // email reset pw

    // P - Create account dialog
    private static final String TRACKING_CREATE_ACCOUNT_DIALOG = "p_dial_create_account_q";

    // Q - Secondary auth prompt
    private static final String TRACKING_SECONDARY_AUTH_SCREEN = "q_sc_2nd_auth"; // 2nd_auth

    // S - Secondary auth prompt, invalid email
    private static final String TRACKING_SECONDARY_AUTH_SCREEN_INVALID = "s_sc_2nd_auth_email_invalid"; // 2nd_auth_email_invalid

    // T - Secondary auth prompt, email exists
    private static final String TRACKING_SECONDARY_AUTH_EXISTS_SCREEN = "t_sc_2nd_auth_email_exists"; // 2nd auth exists

    // U
    private static final String TRACKING_LOGOUT_SCREEN = "u_sc_logout_screen";

    /**
     * Log tag, used when the recent-device login string cannot be decoded.
     */
    static String TAG = Words2AuthFragment.class.getSimpleName();
    /**
     * Set by the delayed focus task after a login form is shown; the next configureUI call for any
     * other screen sees it, hides the keyboard and re-runs itself 500 ms later, then clears it.
     */
    boolean deferConfigure = false;

    /**
     * The set last passed to setupAuthViews; configureUI builds a new set for each configuration
     * and then may add Headline or GreyBackground to it.
     */
    protected EnumSet<AuthView> mVisibleViews;
    private ViewGroup mPrimaryLayout;
    View mProgressBar;
    protected TextView mHeadlineView;
    private TextView mMessageView;
    private View mFacebookButton;
    private View mAccountButton;
    private Button mNextButton;
    private View facebookButtonDivider;
    protected AuthWidgetLoginForm mLoginForm;
    private TextView mForgotPasswordView;
    private ViewGroup mBackCtaView;
    private TextView mBackCtaTextView;
    private LinearLayout mTroubleshootingLayout;
    private TextView troubleshootingMessageView;
    private TextView troubleshootingCtaView;
    /**
     * Read once from the USER_DEAUTHORIZED argument; showWelcome uses it to show the deauthorized
     * headline and then clears it, so only the first welcome screen after creation shows that
     * text.
     */
    private boolean userDeauthorized;
    /**
     * True for the Welcome, default and GooglePlusSecondary configurations; onBackPressed then
     * returns false so the host handles back instead of this fragment.
     */
    private boolean secondaryLayoutShown;
    private TextView legalInfoView;
    /**
     * Set when the password screen is reached from a reset request; it only changes which click
     * label the forgot-password link reports, since both paths send a ForgotPassword reset.
     */
    private boolean resendEmailMode = false;
    /**
     * When true, the register callback also reports guest_connect success or failure alongside the
     * email result.
     */
    boolean guestMode = false;
    private ViewGroup headerLayout;
    private View greyBackground;
    private View accountOptionsTopGlow;
    private View accountOptionsBottomGlow;
    protected View logoView;

    /**
     * Field-injected in onCreate; onCreateView reads configManager and the callbacks use the other
     * two, so injection must happen before the view is built.
     */
    @Inject ConfigManager configManager;
    @Inject VibrationManager vibrationManager;
    @Inject FacebookManager facebookManager;

    /**
     * Holds the last create-account dialog so that a second UserNotFound error while it is still
     * showing does not open another one.
     */
    Dialog confirmationDialog;
    /**
     * Tracking name of the screen now shown. It starts null, so showError, showPasswordLogin and
     * isValidEmail compare it only after a screen has set it; onCreateView always sets it through
     * showWelcome or a recent-device screen.
     */
    String currentTrackingScreen;

    // Guards against starting two authentication attempts at once
    boolean authInProgress;
    /**
     * Guards authInProgress. tryBeginAuth sets the flag, and the callbacks clear it, on whatever
     * thread the user center calls back on.
     */
    final Object authLock = new Object();

    /**
     * Keys for the viewMap. SecondaryLayout, CaptionFacebook and ButtonGoogle have no view in the
     * map, so putting them in a visible set has no effect on what is shown.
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
        AccountOptionsBottomGlow
    }

    /**
     * Screen states that configureUI maps to a set of visible views; LoginWithoutPassword and
     * LoginWithPassword also configure the login form and schedule focus and the keyboard.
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
     * The host must implement this. getFragmentListener casts to it, and every call site checks
     * for null before using it.
     */
    public interface Words2AuthFragmentListener extends IFragmentListener {

        /**
         * Hands the host the fragment's facebookLoginListener, so the Facebook result comes back
         * through onSuccess, onFailure, onInitialConnect or onCancel.
         */
        void launchFacebookLogin(FacebookLoginListener facebookLoginListener);
        /**
         * Called after a successful login when no referral recipient dialog may show and the
         * FTUEv3 has not been seen yet.
         */
        void checkActiveGamesForFTUEv3();
        /**
         * Called after a successful login in every other case where a listener is present.
         */
        void launchApp();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Injects the @Inject fields before onCreateView reads configManager.
        W2ComponentProvider.get().inject(this);
    }

    /**
     * Chooses the tablet or phone layout. Both must provide the ids looked up in onCreateView;
     * optional views such as the grey background may be missing and are then null.
     */
    public int getLayoutId() {
        return Words2Application.getInstance().isTablet() ? R.layout.auth_fragment_tablet : R.layout.auth_fragment;
    }

    /**
     * Maps each AuthView key to its inflated view. Filled once by initViewMap after the views are
     * found; entries can be null when the current layout lacks that view.
     */
    private final EnumMap<AuthView, View> viewMap = new EnumMap<AuthView, View>(AuthView.class);

    /**
     * Must run after every view field is assigned in onCreateView and before the first
     * configureUI, otherwise the map would hold nulls and setupAuthViews would skip those views.
     */
    protected void initViewMap() {
        viewMap.put(AuthView.PrimaryLayout, mPrimaryLayout);
        viewMap.put(AuthView.Logo, logoView);
        viewMap.put(AuthView.ProgressBar, mProgressBar);
        viewMap.put(AuthView.Headline, mHeadlineView);
        viewMap.put(AuthView.ButtonFacebook, mFacebookButton);
        viewMap.put(AuthView.ButtonFacebookDivider, facebookButtonDivider);
        viewMap.put(AuthView.ButtonAccount, mAccountButton);
        viewMap.put(AuthView.ButtonNext, mNextButton);
        viewMap.put(AuthView.LoginForm, mLoginForm);
        viewMap.put(AuthView.ForgotPassword, mForgotPasswordView);
        viewMap.put(AuthView.BackCTA, mBackCtaView);
        viewMap.put(AuthView.LegalInfo, legalInfoView);
        viewMap.put(AuthView.Troubleshooting, mTroubleshootingLayout);
        viewMap.put(AuthView.Header, headerLayout);
        viewMap.put(AuthView.GreyBackground, greyBackground);
        viewMap.put(AuthView.AccountOptionsTopGlow, accountOptionsTopGlow);
        viewMap.put(AuthView.AccountOptionsBottomGlow, accountOptionsBottomGlow);
    }

    /**
     * Hides every mapped view not in the set, then shows those in it. Keys with no view, or a null
     * view, are skipped. For example, GooglePlusSecondary passes only SecondaryLayout, which has
     * no entry, so every mapped view ends up GONE.
     */
    protected void setupAuthViews(EnumSet<AuthView> visibleViews) {
        // The complement covers every AuthView not listed, so a view left visible by the previous
        // screen is hidden without having to name it.
        final EnumSet<AuthView> invisibleViews = EnumSet.complementOf(visibleViews);
        for (AuthView view : invisibleViews) {
            View v = viewMap.get(view);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
        // Runs after the hide pass, so a view in both passes cannot end up hidden; the
        // LayoutTransition on the primary layout animates these changes.
        for (AuthView view : visibleViews) {
            View v = viewMap.get(view);
            if (v != null) {
                v.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Applies a Configuration to the screen, with a 500 ms defer step around the login forms.
     * Trace: showEmailEntry calls with LoginWithoutPassword, the views switch at once and a
     * delayed task focuses the form, opens the keyboard and sets deferConfigure. A later call with
     * Welcome then takes the first branch, hides the keyboard, clears the flag and posts itself,
     * so the switch happens 500 ms later. A call with a login configuration never defers.
     */
    protected void configureUI(final Configuration configuration) {
        // By default, do not show the secondary layout
        secondaryLayoutShown = false;

        // Always defer the configure call when we need a delay for anything before focusing on email.
        if (deferConfigure && configuration != Configuration.LoginWithoutPassword && configuration != Configuration.LoginWithPassword) {
            // The posted task checks isAdded because the fragment may have been detached during
            // the 500 ms; the re-entered call takes the else branch since deferConfigure is
            // cleared synchronously below.
            mPrimaryLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        configureUI(configuration);
                    }
                }
            }, 500);

            // Close the keyboard
            hideSoftKeyboard();

            // Always reset after delaying the configure.
            deferConfigure = false;
        } else {

            // Default headline color
            int headlineResource = R.color.auth_headline_text;

            // Each case replaces mVisibleViews with a fresh EnumSet. The login cases change that
            // set afterwards, so it must not be shared between calls.
            switch(configuration) {

                case Splash:
                    mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.Headline);
                    break;

                // The two branches differ only in ButtonGoogle versus ButtonFacebookDivider.
                // ButtonGoogle has no mapped view, so with the Google option on, the divider is
                // simply hidden.
                case Welcome:
                    if (Words2Application.getInstance().getUserCenter().getUserPreferences().isGoogleAvailable()) {
                        mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.ButtonFacebook,
                                AuthView.ButtonGoogle, AuthView.ButtonAccount, AuthView.LegalInfo,
                                AuthView.Troubleshooting, AuthView.AccountOptionsTopGlow, AuthView.AccountOptionsBottomGlow);
                        secondaryLayoutShown = true;
                    } else {
                        mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.ButtonFacebook,
                                AuthView.ButtonAccount, AuthView.LegalInfo, AuthView.Troubleshooting,
                                AuthView.AccountOptionsTopGlow, AuthView.AccountOptionsBottomGlow, AuthView.ButtonFacebookDivider);
                        secondaryLayoutShown = true;
                    }
                    break;

                // On phones the logo is removed to make room for the form, and the headline is
                // always added; when the layout has a grey background the headline turns white.
                case LoginWithoutPassword:
                    mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.LoginForm, AuthView.Header, AuthView.LegalInfo);
                    mLoginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.Email);
                    // The logo stays only on tablets.
                    if (!Words2Application.getInstance().isTablet()) {
                        mVisibleViews.remove(AuthView.Logo);
                    }
                    if (greyBackground != null) {
                        headlineResource = R.color.white;
                    }
                    // Always show headline on this screen.
                    mVisibleViews.add(AuthView.Headline);

                    break;

                // Same as the email-only form, with the password field and forgot-password link,
                // but the headline is not forced on.
                case LoginWithPassword:
                    mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.LoginForm, AuthView.ForgotPassword, AuthView.Header, AuthView.LegalInfo);
                    mLoginForm.configure(AuthWidgetLoginForm.AuthWidgetLoginFormConfigurations.EmailAndPassword);
                    if (!Words2Application.getInstance().isTablet()) {
                        mVisibleViews.remove(AuthView.Logo);
                    }
                    if (greyBackground != null) {
                        headlineResource = R.color.white;
                    }
                    break;

                case LoginZPIDFB:
                    mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.Headline,
                            AuthView.ButtonFacebook, AuthView.BackCTA, AuthView.LegalInfo, AuthView.AccountOptionsTopGlow,
                            AuthView.AccountOptionsBottomGlow);
                    break;

                case LoginZPIDGWF:
                    mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.Headline,
                            AuthView.ButtonNext, AuthView.BackCTA, AuthView.LegalInfo, AuthView.AccountOptionsTopGlow,
                            AuthView.AccountOptionsBottomGlow);
                    break;

                // Only SecondaryLayout is listed and it has no mapped view, so this hides every
                // mapped view.
                case GooglePlusSecondary:
                    mVisibleViews = EnumSet.of(AuthView.SecondaryLayout);
                    secondaryLayoutShown = true;
                    break;

                // onInitialConnect uses this while Facebook connects; the headline carries the
                // loading text set just before.
                case Loading:
                    mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.Headline, AuthView.ProgressBar);
                    break;

                // Shown after a successful login only when the auth_show_finish resource is true.
                case Finish:
                    mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo);
                    break;
                // Unreachable for the listed values; it repeats the Welcome sets.
                default:
                    if (Words2Application.getInstance().getUserCenter().getUserPreferences().isGoogleAvailable()) {
                        mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.ButtonFacebook,
                                AuthView.ButtonGoogle, AuthView.ButtonAccount, AuthView.LegalInfo,
                                AuthView.Troubleshooting, AuthView.AccountOptionsTopGlow, AuthView.AccountOptionsBottomGlow);
                        secondaryLayoutShown = true;
                    } else {
                        mVisibleViews = EnumSet.of(AuthView.PrimaryLayout, AuthView.Logo, AuthView.ButtonFacebook,
                                AuthView.ButtonAccount, AuthView.LegalInfo, AuthView.Troubleshooting,
                                AuthView.AccountOptionsTopGlow, AuthView.AccountOptionsBottomGlow, AuthView.ButtonFacebookDivider);
                        secondaryLayoutShown = true;
                    }
                    break;
            }

            // The grey background is added for every screen but the two login forms, and only when
            // the layout has one.
            if (greyBackground != null && configuration != Configuration.LoginWithoutPassword && configuration != Configuration.LoginWithPassword) {
                mVisibleViews.add(AuthView.GreyBackground);
            }

            // Applies the color picked above: white for login forms over a grey background,
            // otherwise the default headline color.
            mHeadlineView.setTextColor(Words2Application.getInstance().getResources().getColor(headlineResource));

            // Visibility changes only after the set is final, so the Headline and GreyBackground
            // additions above take effect.
            setupAuthViews(mVisibleViews);


            // Keyboard and focus are posted 500 ms later so the layout transition can settle.
            // Setting deferConfigure here is what makes the next non-login configuration wait for
            // the keyboard to close.
            if (configuration == Configuration.LoginWithoutPassword || configuration == Configuration.LoginWithPassword) {
                mPrimaryLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The fragment may be gone after the delay; touching the form or keyboard
                        // then is skipped and deferConfigure stays unchanged.
                        if (isAdded()) {
                            mLoginForm.focus();
                            showSoftKeyboard(mLoginForm);
                            deferConfigure = true;
                        }
                    }
                }, 500);
            }
        }
    }

    /**
     * Resets every text the screen-specific methods change, so each show method starts from this
     * baseline and then overrides what it needs.
     */
    protected void setDefaultText() {
        mHeadlineView.setText(R.string.auth_headline_welcome);
        showError("");
        mLoginForm.setUserPassword("");
        mNextButton.setText(R.string.auth_button_next);
        resendEmailMode = false;
        mForgotPasswordView.setText(R.string.auth_message_forgot_password);
        mBackCtaTextView.setText(R.string.auth_message_back);
        // The tag must hold a Boolean because onBackPressed unboxes it; this sets false, and the
        // ZPID screens set their fromDeviceLogin flag.
        mBackCtaTextView.setTag(false);
    }

    /**
     * Shows or clears the shared message line. Empty or null text hides it with INVISIBLE rather
     * than GONE, so the layout keeps the line's space and does not jump.
     */
    protected void setMessage(final String message) {
        if (TextUtils.isEmpty(message)) {
            mMessageView.setText("");
            mMessageView.setVisibility(View.INVISIBLE);
        } else {
            mMessageView.setText(message);
            mMessageView.setVisibility(View.VISIBLE);
            // The rise animation runs each time a non-empty message is set.
            final Animation riseAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.rise_from_center_full);
            mMessageView.setAnimation(riseAnimation);
        }
    }

    /**
     * An empty message clears the message and both field errors. A non-empty one vibrates, and if
     * the user is on the standard, new or logout welcome screen it moves tracking to the
     * first-login-error screen. That move happens only once, because the error screen is not in
     * that list.
     */
    private void showError(final String errorMessage) {
        setMessage(errorMessage);
        if (TextUtils.isEmpty(errorMessage)) {
            mLoginForm.clearEmailError();
            mLoginForm.clearPasswordError();
        } else {

            // Vibration marks every non-empty error, including the reset-sent messages that
            // sendPasswordReset routes through here.
            vibrationManager.vibrate();

            // We showed the error in the first login flow
            if (currentTrackingScreen.equals(TRACKING_STANDARD_LOGIN_SCREEN) || currentTrackingScreen.equals(TRACKING_NEW_LOGIN_SCREEN) || currentTrackingScreen.equals(TRACKING_LOGOUT_SCREEN)) {
                currentTrackingScreen = TRACKING_FIRST_LOGIN_ERROR_SCREEN;
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "c");
            }
        }
    }

    /**
     * Returns early when detached, since getContext may then be null and callbacks can arrive
     * after the fragment is gone.
     */
    private void showErrorResource(final int messageId) {
        if (!isAdded()) {
            return;
        }
        showError(getContext().getString(messageId));
    }

    /**
     * Gives the matching form field an empty error, so only the shared message line carries the
     * text. Fields other than Email and Password only get the message.
     */
    private void showFieldError(final int messageId, final AuthField field) {
        switch(field) {
            case Email:
                mLoginForm.setEmailError("");
                break;

            case Password:
                mLoginForm.setPasswordError("");
                break;

            default:
                break;
        }
        showErrorResource(messageId);

    }

    /**
     * Shown when the recent-device lookup reports a Facebook user. fromDeviceLogin is stored in
     * the back CTA tag, the SSO status is set to ZPIDFB, and the screen is tracked.
     */
    protected void showLoginZPIDFB(boolean fromDeviceLogin) {
        setDefaultText();
        mHeadlineView.setText(R.string.auth_headline_zpid_fb);
        mBackCtaTextView.setText(R.string.auth_message_other_options);
        // Overwrites the false tag that setDefaultText just set.
        mBackCtaTextView.setTag(fromDeviceLogin);
        configureUI(Configuration.LoginZPIDFB);

        // Recorded after configureUI. If the call was deferred, the status and tracking change 500
        // ms before the views do.
        Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDFB);
        currentTrackingScreen = TRACKING_ZPID_FB_SCREEN;
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "f");
    }

    /**
     * Shown for a password-UDID recent device. The headline formats the device's name into a
     * string resource, and the Next button runs the caller's listener, which logs in with the
     * stored credentials.
     */
    protected void showLoginZPIDGWF(String name, boolean fromDeviceLogin, final View.OnClickListener onClickListener) {
        setDefaultText();
        // Reads the context directly, so this must only run while attached; the recent-device
        // callback calls it without an isAdded check.
        mHeadlineView.setText(String.format(getContext().getString(R.string.auth_headline_zpid_gwf), name));
        mBackCtaTextView.setText(R.string.auth_message_not_you);
        mBackCtaTextView.setTag(fromDeviceLogin);
        // Replaces any earlier Next listener, so only the latest device's login runs.
        mNextButton.setOnClickListener(onClickListener);
        configureUI(Configuration.LoginZPIDGWF);

        Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.ZPIDGWF);
        currentTrackingScreen = TRACKING_ZPID_GWF_SCREEN;
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "g");
    }

    /**
     * A Facebook activity result is buffered here by onFacebookResult and replayed in onResume, so
     * facebookManager receives it only once the fragment is resumed and attached.
     */
    private boolean pendingFacebookResult;
    private int activityResultCode;
    private Intent activityResultData;
    private int activityRequestCode;

    /**
     * Stores the result and returns at once. A second result before onResume overwrites the first,
     * so only the last one is replayed.
     */
    public void onFacebookResult(int requestCode, int resultCode, Intent data) {
        pendingFacebookResult = true;
        activityResultCode = resultCode;
        activityRequestCode = requestCode;
        activityResultData = data;
    }


    /**
     * Casts the base listener to this fragment's interface. A host of another type fails at the
     * cast; a null listener passes through, and callers check for it.
     */
    @Override
    protected Words2AuthFragmentListener getFragmentListener() {
        return (Words2AuthFragmentListener)super.getFragmentListener();
    }

    /**
     * Builds the screen in a fixed order: find views and attach click handlers, read arguments,
     * fill the legal text, fill the viewMap, reset texts, show Splash, then decide between the
     * welcome screen and a recent-device check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);

        // Read from a resource, so layouts can turn the Finish screen on or off.
        finishEnabled = view.getContext().getResources().getBoolean(R.bool.auth_show_finish);

        // Get our primary layout
        mPrimaryLayout = (ViewGroup) view.findViewById(R.id.auth_primary);
        // Animates the visibility changes that setupAuthViews makes inside the primary layout.
        LayoutTransition transition = new LayoutTransition();
        mPrimaryLayout.setLayoutTransition(transition);

        logoView = view.findViewById(R.id.auth_fragment_imageview_header_logo);
        logoView.setOnClickListener(this);
        mProgressBar = view.findViewById(R.id.auth_fragment_progress_bar);
        mHeadlineView = (TextView) view.findViewById(R.id.auth_fragment_textview_headline);
        mMessageView = (TextView) view.findViewById(R.id.auth_fragment_textview_messaging);
        mFacebookButton = view.findViewById(R.id.auth_fragment_button_facebook);
        mFacebookButton.setOnClickListener(this);
        facebookButtonDivider = view.findViewById(R.id.facebook_button_divider);
        mAccountButton = view.findViewById(R.id.auth_fragment_button_account);
        mAccountButton.setOnClickListener(this);
        accountOptionsTopGlow = view.findViewById(R.id.auth_account_options_top_glow);
        accountOptionsBottomGlow = view.findViewById(R.id.auth_account_options_bottom_glow);
        mNextButton = (Button) view.findViewById(R.id.auth_fragment_button_next);
        mLoginForm = (AuthWidgetLoginForm) view.findViewById(R.id.auth_fragment_login_form);
        mForgotPasswordView = (TextView) view.findViewById(R.id.auth_fragment_textview_forgot_password);
        mForgotPasswordView.setOnClickListener(this);
        mBackCtaView = (ViewGroup) view.findViewById(R.id.auth_fragment_viewgroup_back_cta);
        mBackCtaTextView = (TextView) view.findViewById(R.id.auth_fragment_textview_back_cta);
        mBackCtaTextView.setOnClickListener(this);
        mTroubleshootingLayout = (LinearLayout) view.findViewById(R.id.auth_fragment_layout_troubleshooting);
        troubleshootingMessageView = (TextView) view.findViewById(R.id.auth_widget_troubleshooting_message);
        troubleshootingCtaView = (TextView) view.findViewById(R.id.auth_widget_troubleshooting_cta);
        mTroubleshootingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "clicked_email", null);
                showEmailEntry();
            }
        });
        // getArguments can be null when the fragment was created without a bundle; the flag then
        // keeps its default of false.
        if (getArguments() != null) {
            userDeauthorized = getArguments().getBoolean("USER_DEAUTHORIZED", false);
        }
        legalInfoView = (TextView) view.findViewById(R.id.auth_fragment_textview_legal_info);
        headerLayout = (ViewGroup) view.findViewById(R.id.auth_fragment_header);
        greyBackground = view.findViewById(R.id.login_grey_background);

        // The legal text is HTML. On tablets its line breaks become spaces so it fits on one line;
        // LinkMovementMethod makes its links clickable.
        String text = Words2Application.getInstance().getResources().getString(R.string.auth_legal_info_reskin);

        if (Words2Application.getInstance().isTablet()) {
            text = text.replace("<br/>", " ");
        }
        legalInfoView.setText(Html.fromHtml(text));
        legalInfoView.setMovementMethod(LinkMovementMethod.getInstance());
        headerLayout.findViewById(R.id.auth_fragment_header_back_icon).setOnClickListener(this);

        troubleshootingMessageView.setText(R.string.auth_trouble_shooting_one);
        troubleshootingCtaView.setText(R.string.auth_trouble_shooting_two);

        // These three calls must follow every findViewById above: the map needs the views, and the
        // default text and Splash configuration read the fields.
        initViewMap();
        setDefaultText();
        configureUI(Configuration.Splash);

        // Show the welcome screen if the logout flag is set, otherwise check the recent device login.
        onPreviouslyLoggedOutChoice(configManager.getBoolean("flag_logout", false), false);
        return view;
    }

    /**
     * Replays a buffered Facebook result only while attached; the pending flag is cleared either
     * way, so a result that arrives while detached is dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingFacebookResult) {
            if (getActivity() != null && isAdded()) {
                facebookManager.onActivityResult(activityRequestCode, activityResultCode, activityResultData);
            }
            pendingFacebookResult = false;
        }
    }

    /**
     * Handles the result of a registration started from the create-account dialog. Both methods
     * first release the auth lock, then report and route the user.
     */
    final AppModelCallback<User> registerCallback = new AppModelCallback<User>() {
        @Override
        public void onError(AppModelErrorCode errorCode, String message) {
            // Every callback opens with this block: a flag already false means no request was
            // open, which is reported through caughtException rather than thrown, and the progress
            // bar is hidden only when a view exists.
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    // Hide the progress bar that we had shown at the start of registration
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            // The guest failure event is sent in addition to the error message, and only when
            // guestMode is set.
            if (guestMode) {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "failed", null, "Uf");
            }

            // Maps the failure to a message: no connection, email taken, username taken, or a
            // generic registration failure. Only the email case also flags the form field.
            switch (errorCode) {
                case NoConnection:
                    showErrorResource(R.string.error_message_internet_connection_check_message);
                    break;

                case UserEmailAlreadyExists:
                    showFieldError(R.string.auth_error_email_taken, AuthField.Email);
                    break;

                case UsernameAlreadyExists:
                    showErrorResource(R.string.auth_error_username_taken);
                    break;

                default:
                    showErrorResource(R.string.auth_error_register_failed);
                    break;
            }
        }

        // Reports email_connect success with the new user id, shows Finish when enabled, then
        // hands control to the host. The user's id is read without a null check, so modelResult
        // must be non-null here.
        @Override
        public void onComplete(User modelResult) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    // Hide the progress bar that we had shown at the start of registration
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(modelResult.getUserId()));

            if (guestMode) {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "guest_connect", "success", null, "Us", "22", String.valueOf(modelResult.getUserId()));
            }

            if (finishEnabled) {
                configureUI(Configuration.Finish);
            }

            // Checks active games only when no referral recipient dialog may show and the FTUEv3
            // has not been seen; otherwise it launches the app. Nothing happens without a
            // listener.
            if (!W2ComponentProvider.get().provideReferralsManager().checkRecipientDialogMayWantToShow() && !Words2Application.getInstance().seenFTUESinceV3() && getFragmentListener() != null) {
                // Give the application a chance to check for active games
                getFragmentListener().checkActiveGamesForFTUEv3();
            }
            else if (getFragmentListener() != null) {
                // There was a recipient, or we have already seen the ftue since version 3
                getFragmentListener().launchApp();
            }
        }
    };

    /**
     * Handles email plus password logins and the single-string recent-device login. Errors reset
     * the form button, which showPasswordLogin had set to the logging-in text.
     */
    final AppModelCallback<User> loginCallback = new AppModelCallback<User>() {
        @Override
        public void onError(AppModelErrorCode errorCode, String message) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    // Hide the progress bar that we had shown at the start of login
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            // Restores the button text before any message so the form is usable again whatever the
            // error.
            mLoginForm.setButtonText(R.string.auth_start_playing);
            switch (errorCode) {
                case NoConnection:
                    showErrorResource(R.string.error_message_internet_connection_check_message);
                    break;

                // The account does not exist: after checking the password, it offers to create an
                // account with the typed email and password unless a dialog is already showing or
                // the fragment is detached.
                case UserNotFound:
                    final String userEmail = mLoginForm.getUserEmail();
                    final String userPassword = mLoginForm.getUserPassword();

                    // Inform the user if the password is invalid
                    if (!isPasswordValid(userPassword)) {
                        // The check is also made when the password is empty; the dialog is still
                        // offered afterwards, with that empty password.
                        showFieldError(R.string.auth_error_invalid_password, AuthField.Password);
                    }

                    // If the confirmation dialog is showing, stop here.
                    if (confirmationDialog != null && confirmationDialog.isShowing()) {
                        // Return
                        break;
                    }

                    // Only show the dialog while attached to an activity
                    if (getActivity() == null || !isAdded()) {
                        break;
                    }

                    // Offer to create an account for this email address and password
                    final BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                            getActivity(),
                            getString(R.string.auth_message_create_account_title),
                            null,
                            0,
                            String.format(getString(R.string.auth_message_create_account_explanation), userEmail),
                            getString(R.string.dialog_yes),
                            getString(R.string.dialog_no)
                    );

                    // Yes tracks the click and registers with the typed email, an empty second
                    // value and the typed password. The lock was released at the top of onError,
                    // so tryBeginAuth can start the request.
                    final ConfirmationDialogBuilder.DialogClickListener positiveListener =
                            new ConfirmationDialogBuilder.DialogClickListener() {

                                @Override
                                public void onClick(View view) {

                                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                                            TRACKING_CREATE_ACCOUNT_DIALOG,
                                            "clicked_yes",
                                            null);

                                    // If another request is running, no registration is sent, but
                                    // the dialog is still dismissed.
                                    if (tryBeginAuth()) {
                                        Words2Application.getInstance().getUserCenter()
                                                .registerUser(userEmail, "", userPassword, registerCallback, true);
                                    }
                                    // dismiss, unlike the cancel used by No, does not fire the
                                    // cancel listener, so choosing Yes does not report the
                                    // underlying screen again.
                                    getDialog().dismiss();
                                }
                            };

                    final ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {

                        @Override
                        public void onClick(View view) {
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                                    TRACKING_CREATE_ACCOUNT_DIALOG,
                                    "clicked_no",
                                    null);

                            getDialog().cancel();
                        }
                    };

                    // The builder returns the Dialog that is kept in confirmationDialog, so the
                    // next UserNotFound can test whether it is still showing.
                    final ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                    builder.setBasicData(dialogData);
                    builder.setPositiveListener(positiveListener);
                    builder.setNegativeListener(negativeListener);
                    // Cancelable, so back or an outside tap cancels it; the cancel listener below
                    // then reports the current screen with the last auth location.
                    confirmationDialog = builder.getResult();
                    confirmationDialog.setCancelable(true);

                    // Fires for No and for back or an outside tap, reporting that the user is
                    // again on the underlying screen.
                    confirmationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                                    currentTrackingScreen,
                                    "viewed",
                                    null,
                                    Words2Application.getInstance().getAuthManager().getLastLocation());
                        }
                    });

                    // The dialog view is tracked only after show returns.
                    confirmationDialog.show();
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                            TRACKING_CREATE_ACCOUNT_DIALOG,
                            "viewed",
                            null, "p");

                    break;

                // Moves tracking to the invalid-password screen before the field error. Because
                // showError only changes tracking from the welcome screens, this name is kept.
                case IncorrectPassword:
                    currentTrackingScreen = TRACKING_EMAIL_PW_SCREEN_INVALID;
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "k");
                    showFieldError(R.string.auth_error_incorrect_password, AuthField.Password);
                    break;

                case UnactivatedAccount:
                    showErrorResource(R.string.auth_error_unactivated_account);
                    break;

                // The account exists but has no password of its own, so a reset mail is sent. The
                // lock is already released, so that request can start.
                case PasswordNotSet:
                    // The user has no custom password yet, so send a password reset email
                    sendPasswordReset(PasswordResetType.NoCustomPasswordSet);
                    break;

                default:
                    showErrorResource(R.string.auth_error_default);
                    break;
            }
        }

        @Override
        public void onComplete(User modelResult) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    // Hide the progress bar that we had shown at the start of login
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            // A successful call with no user is handled as a failure: Facebook SSO is turned off
            // and the error path shows the default error message.
            if (modelResult == null) {
                // There was an unexpected failure.
                facebookManager.setIgnoreSSO(true);
                // UnexpectedFailure is not a listed case, so onError shows the default error after
                // restoring the button text.
                onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string.error_message_remote_service_command_unknown_error));
            } else {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(modelResult.getUserId()));

                if (finishEnabled) {
                    configureUI(Configuration.Finish);
                }


                if (!W2ComponentProvider.get().provideReferralsManager().checkRecipientDialogMayWantToShow() && !Words2Application.getInstance().seenFTUESinceV3() && getFragmentListener() != null) {
                    // Give the application a chance to check for active games
                    getFragmentListener().checkActiveGamesForFTUEv3();
                }
                else if (getFragmentListener() != null) {
                    // There was a recipient, or we have already seen the ftue since version 3
                    getFragmentListener().launchApp();
                }
            }
        }
    };

    /**
     * Handles the email-only lookup from showEmailEntry. Its error codes decide the next step: no
     * account offers registration, a wrong password means the account exists and moves to the
     * password form, and no password sends a reset mail.
     */
    final AppModelCallback<User> emailLoginCallback = new AppModelCallback<User>() {
        @Override
        public void onError(AppModelErrorCode errorCode, String message) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    // Hide the progress bar that we had shown at the start of login
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            switch (errorCode) {
                case NoConnection:
                    showErrorResource(R.string.error_message_internet_connection_check_message);
                    break;

                // Unlike loginCallback, there is no password to check. Registration on Yes uses
                // the email alone, through the registerUser overload without a password.
                case UserNotFound:
                    // Only show the dialog while attached to an activity
                    if (getActivity() == null || !isAdded()) {
                        // Return
                        break;
                    }

                    // The email is read only after the attach check; the dialog text and the
                    // registration both use it.
                    final String userEmail = mLoginForm.getUserEmail();

                    // If the confirmation dialog is showing, stop here.
                    if (confirmationDialog != null && confirmationDialog.isShowing()) {
                        // Return
                        break;
                    }

                    // Same dialog as in loginCallback: the text names the typed email, and Yes
                    // registers it.
                    final BasicConfirmationDialogData dialogData = new BasicConfirmationDialogData(
                            getActivity(),
                            getString(R.string.auth_message_create_account_title),
                            null,
                            0,
                            String.format(getString(R.string.auth_message_create_account_explanation), userEmail),
                            getString(R.string.dialog_yes),
                            getString(R.string.dialog_no)
                    );

                    final ConfirmationDialogBuilder.DialogClickListener positiveListener =
                            new ConfirmationDialogBuilder.DialogClickListener() {

                                @Override
                                public void onClick(View view) {

                                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                                            TRACKING_CREATE_ACCOUNT_DIALOG,
                                            "clicked_yes",
                                            null);

                                    // Registers with the email and an empty second value only; the
                                    // same registerCallback then handles the outcome.
                                    if (tryBeginAuth()) {
                                        Words2Application.getInstance().getUserCenter()
                                                .registerUser(userEmail, "", registerCallback, true);
                                    }
                                    getDialog().dismiss();
                                }
                            };

                    final ConfirmationDialogBuilder.DialogClickListener negativeListener = new ConfirmationDialogBuilder.DialogClickListener() {

                        @Override
                        public void onClick(View view) {
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                                    TRACKING_CREATE_ACCOUNT_DIALOG,
                                    "clicked_no",
                                    null);

                            getDialog().cancel();
                        }
                    };

                    final ConfirmationDialogBuilder builder = new ConfirmationDialogBuilder();
                    builder.setBasicData(dialogData);
                    builder.setPositiveListener(positiveListener);
                    builder.setNegativeListener(negativeListener);
                    confirmationDialog = builder.getResult();
                    confirmationDialog.setCancelable(true);

                    confirmationDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                                    currentTrackingScreen,
                                    "viewed",
                                    null,
                                    Words2Application.getInstance().getAuthManager().getLastLocation());
                        }
                    });

                    confirmationDialog.show();
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                            TRACKING_CREATE_ACCOUNT_DIALOG,
                            "viewed",
                            null, "p");
                    break;

                // IncorrectPassword here means the email has an account with a password, so the
                // form switches to email plus password with normal tracking.
                case IncorrectPassword:
                    showPasswordLogin(false);
                    break;

                case UnactivatedAccount:
                    showErrorResource(R.string.auth_error_unactivated_account);
                    break;

                case PasswordNotSet:
                    // The user has no custom password yet, so send a password reset email
                    sendPasswordReset(PasswordResetType.NoCustomPasswordSet);
                    break;

                default:
                    showErrorResource(R.string.auth_error_default);
                    break;
            }
        }

        @Override
        public void onComplete(User modelResult) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }
                authInProgress = false;
                if (isAdded()) {
                    // Hide the progress bar that we had shown at the start of login
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            // As in loginCallback, a missing user is routed to onError as an unexpected failure
            // after turning off Facebook SSO.
            if (modelResult == null) {
                // There was an unexpected failure.
                facebookManager.setIgnoreSSO(true);
                onError(AppModelErrorCode.UnexpectedFailure, getSafeString(R.string.error_message_remote_service_command_unknown_error));
            } else {
                Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "email_connect", "success", null, "Es", "22", String.valueOf(modelResult.getUserId()));

                if (finishEnabled) {
                    configureUI(Configuration.Finish);
                }

                if (!W2ComponentProvider.get().provideReferralsManager().checkRecipientDialogMayWantToShow() && !Words2Application.getInstance().seenFTUESinceV3() && getFragmentListener() != null) {
                    // Give the application a chance to check for active games
                    getFragmentListener().checkActiveGamesForFTUEv3();
                }
                else if (getFragmentListener() != null) {
                    // There was a recipient, or we have already seen the ftue since version 3
                    getFragmentListener().launchApp();
                }
            }
        }
    };


    /**
     * Handles the views that use the fragment as their click listener. Each branch reports the
     * click on the current screen before acting, except the logo and back, which report nothing
     * here.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The logo has a listener but no action.
        if (id == R.id.auth_fragment_imageview_header_logo) {
            // Nothing on this yet...
        }
        else if (id == R.id.auth_fragment_button_facebook) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "clicked_fb", null);
            launchFacebookFlow(false, false);
        } else if (id == R.id.auth_fragment_button_account) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "clicked_email", null);
            flowCreateEmailAccount();
        } else if (id == R.id.auth_fragment_textview_back_cta
                || id == R.id.auth_fragment_header_back_icon) {
            // Back CTA and the header back icon go through the activity's back handling and only
            // while attached.
            if (getActivity() != null && isAdded()) {
                getActivity().onBackPressed();
            }
        } else if (id == R.id.auth_fragment_textview_forgot_password) {
            // The same reset is sent in both modes; only the tracking label differs, depending on
            // whether this screen came from an earlier reset.
            if (resendEmailMode) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "clicked_resend_email", null);
            } else {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "clicked_forgot_pw", null);
            }
            sendPasswordReset(PasswordResetType.ForgotPassword);
        }
    }

    /**
     * True shows the welcome screen; false looks up the last account used on this device.
     * showToast is not read.
     */
    private void onPreviouslyLoggedOutChoice(boolean userChoseNo, boolean showToast) {
        if (userChoseNo) {
            showWelcome();
        } else {
            checkRecentDevice(false);
        }
    }

    /**
     * Routes the positive button of the fragment's dialogs by DialogId ordinal: Facebook method
     * launches Facebook keeping the session, ZPID re-runs the device lookup, and
     * previously-logged-out shows welcome.
     */
    @Override
    public void onPositiveButtonClicked(final int id, final String tag) {
        // If we took the user to the facebook dialog and they said 'yes', launch it
        if (id == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
            launchFacebookFlow(false, true);
        }
        else if (id == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
            checkRecentDevice(true);
        }
        else if (id == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
            onPreviouslyLoggedOutChoice(true, true);
        }

    }

    /**
     * Routes the negative button: Facebook method launches Facebook after clearing the session,
     * ZPID shows welcome, and previously-logged-out runs the device lookup.
     */
    @Override
    public void onNegativeButtonClicked(final int id, final String tag) {
        // If we took the user to the facebook dialog and they said 'no', launch it with a cleared session
        if (id == Constants.DialogId.UserLoginFragment_FacebookAuthMethod.ordinal()) {
            launchFacebookFlow(true, true);
        }
        else if (id == Constants.DialogId.UserLoginFragment_ZPID.ordinal()) {
            showWelcome();
        }
        else if (id == Constants.DialogId.UserLoginFragment_PreviouslyLoggedOut.ordinal()) {
            onPreviouslyLoggedOutChoice(false, true);
        }
    }

    /**
     * Always reports clicked_back. With the secondary layout shown it returns false so the host
     * handles back; on any other screen it returns to welcome and consumes the event.
     */
    @Override
    public boolean onBackPressed() {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "clicked_back", null);

        // If the secondary layout is showing, let the caller handle back;
        // otherwise return to the welcome screen.
        if (secondaryLayoutShown) {
            // Welcome and the Google secondary screen leave back to the host.
            return false;
        } else {
            // Unboxes the tag as a Boolean; setDefaultText and the ZPID screens always store one.
            // Either tag value leads back to the welcome screen.
            if (mBackCtaTextView != null && (Boolean)mBackCtaTextView.getTag()) {
                showWelcome();
            } else {
                showWelcome();
            }
            return true;
        }
    }

    // Whether to show the finish screen after a successful login
    boolean finishEnabled;

    /**
     * Clears any error, picks the logout or standard headline and tracking, shows the Welcome
     * configuration, then clears userDeauthorized so later calls use the standard path.
     */
    final void showWelcome() {
        final boolean showLogoutText = this.userDeauthorized;

        showError("");
        // The deauthorized case also sets the SSO status to LoggedOut; the standard case leaves
        // the status as it was.
        if (showLogoutText) {
            mHeadlineView.setText(R.string.auth_message_deauthorized);
            Words2Application.getInstance().getAuthManager().setSSOStatus(AuthSessionManager.SSOStatus.LoggedOut);
            currentTrackingScreen = TRACKING_LOGOUT_SCREEN;
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "u");

        }
        else {
            currentTrackingScreen = TRACKING_STANDARD_LOGIN_SCREEN;
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "a");
        }
        configureUI(Configuration.Welcome);
        // Cleared after use, so returning to welcome later in the session tracks the standard
        // screen.
        this.userDeauthorized = false;
    }

    // Password
    private void sendPasswordReset(final PasswordResetType resetType) {

        // Sends a reset mail for the email in the form. A valid email starts the request and
        // switches to the password form in resend mode at once, without waiting for the reply; the
        // reply then shows a message chosen by resetType. An invalid email only flags the field.
        final String userEmail = mLoginForm.getUserEmail();

        final AppModelCallback<Void> callback = new AppModelCallback<Void>() {
            @Override
            public void onError(final AppModelErrorCode errorCode, final String message) {
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        // Hide the progress bar that we had shown at the start of sending the password reset
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                switch (errorCode) {
                    case NoConnection:
                        showErrorResource(R.string.error_message_internet_connection_check_message);
                        break;

                    case UserNotFound:
                        showErrorResource(R.string.auth_error_user_not_found);
                        break;

                    default:
                        showErrorResource(R.string.auth_error_send_reset_password_email_failed);
                        break;
                }
            }

            @Override
            public void onComplete(Void modelResult) {
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        // Hide the progress bar that we had shown at the start of sending the password reset
                        mProgressBar.setVisibility(View.GONE);

                    }
                }

                // The message depends on why the reset was sent: no password of its own, the
                // forgot-password link, or any other type. Each goes through showError, so it also
                // vibrates.
                switch (resetType) {
                    case NoCustomPasswordSet:
                        // Set the screen variable.
                        currentTrackingScreen = TRACKING_EMAIL_NO_PW_SCREEN;
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "l");
                        showError(getContext().getString(R.string.auth_reset_password_no_custom_password_set));
                        break;


                    case ForgotPassword:
                        // The user hit 'forgot password' to trigger this reset.
                        currentTrackingScreen = TRACKING_EMAIL_FORGOT_PW_SCREEN;
                        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                                currentTrackingScreen,
                                "viewed",
                                null,
                                "m");

                        showError(getContext().getString(R.string.auth_reset_password_forgot_password));
                        break;

                    default:
                        showError(getContext().getString(R.string.auth_reset_password_verify_email));
                        break;
                }
            }
        };

        // isValidEmail also moves tracking to an invalid-email screen when it fails.
        if (isValidEmail(userEmail)) {
            // Kick off remote password reset
            if (tryBeginAuth()) {
                Words2Application.getInstance().getUserCenter().sendResetPasswordEmail(userEmail, callback);
            }
            // Runs even when tryBeginAuth refused the request, so the form still switches to
            // resend mode.
            showPasswordLogin(true);
        } else {
            showFieldError(R.string.auth_error_invalid_email, AuthField.Email);
        }

    }

    /**
     * Asks the user center which account last signed in on this device and picks the next screen:
     * Facebook accounts get the ZPID FB screen, password-UDID accounts the ZPID GWF screen with a
     * one-tap login, and anything else, a null reply or an error goes to welcome.
     */
    private void checkRecentDevice(final boolean fromDeviceLogin) {
        AppModelCallback<RecentFromDeviceId> callback = new AppModelCallback<RecentFromDeviceId>() {
            @Override
            public void onError(final AppModelErrorCode errorCode, final String message) {
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        // Hide the progress bar that we had shown at the start of checking the recent device
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                showWelcome();
            }

            @Override
            public void onComplete(final RecentFromDeviceId recentDevice) {
                synchronized (authLock) {
                    if (!authInProgress) {
                        Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                    }
                    authInProgress = false;
                    if (isAdded()) {
                        // Hide the progress bar that we had shown at the start of checking the recent device
                        mProgressBar.setVisibility(View.GONE);
                    }
                }

                // A null reply goes through onError, which releases the lock a second time and
                // then shows welcome.
                if (recentDevice == null) {
                    // Return early so we don't need indent everything else
                    onError(AppModelErrorCode.UserNotFound, "RecentFromDeviceId was null.");
                    return;
                }

                // Facebook is tested first, so a device flagged as both gets the Facebook screen.
                if (recentDevice.isFacebookUser()) {
                    showLoginZPIDFB(true);
                }
                else if (recentDevice.isPasswordUDID()) {
                    try {
                        // The device's login is Base64-decoded once here; the Next listener passes
                        // that string to loginUser, and loginCallback handles the reply.
                        final String password = new String(Base64.decode(recentDevice.getLogin()));
                        showLoginZPIDGWF(recentDevice.getName(), true, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                                        currentTrackingScreen,
                                        "clicked_continue",
                                        null);

                                // A tap while another request runs does nothing, but the continue
                                // click is still tracked.
                                if (tryBeginAuth()) {
                                    Words2Application.getInstance().getUserCenter().loginUser(
                                            password,
                                            loginCallback,
                                            true
                                    );
                                }
                            }
                        });
                        return;
                    } catch (IOException e) {
                        // A login that fails to decode falls through to the welcome screen below.
                        Log.e(TAG, "Cannot decode login. Will skip ZPID flow.");
                    }
                    // something went very wrong... we're going to skip this ZPID screen
                    showWelcome();
                }
                else {
                    // Unsupported device type
                    showWelcome();
                }
            }
        };

        // If another request is already running, no lookup starts and the screen stays on Splash.
        if (tryBeginAuth()) {
            Words2Application.getInstance().getUserCenter().getRecentFromDeviceId(callback);
        }
    }

    /**
     * With shouldClearSession, SSO is turned off and the stored session cleared, so the user signs
     * in fresh; otherwise SSO is allowed. canGoBack is not read.
     */
    private void launchFacebookFlow(boolean shouldClearSession, boolean canGoBack) {
        if (shouldClearSession) {
            facebookManager.setIgnoreSSO(true);
            facebookManager.clearSession(getActivity());
        }
        else {
            facebookManager.setIgnoreSSO(false);
        }
        // The host starts the Facebook UI; the outcome comes back through facebookLoginListener.
        if (getFragmentListener() != null) {
            getFragmentListener().launchFacebookLogin(facebookLoginListener);
        }
    }

    /**
     * Account button entry point; protected so subclasses can replace the flow.
     */
    protected void flowCreateEmailAccount() {
        showEmailEntry();
    }

    /**
     * Shows the email-only form with a Next listener that validates the email and looks it up
     * through emailLoginCallback. The troubleshooting row and the account button both lead here.
     */
    final void showEmailEntry() {
        final View.OnClickListener userEntryListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "clicked_next", null);

                final String email = mLoginForm.getUserEmail();
                // An invalid email never reaches the server; the field is flagged and tracking
                // moves to an invalid-email screen.
                if (isValidEmail(email)) {
                    // Then check to see if we already have an account
                    if (tryBeginAuth()) {
                        Words2Application.getInstance().getUserCenter().loginUser(email, emailLoginCallback, true);
                    }
                } else {
                    showFieldError(R.string.auth_error_invalid_email, AuthField.Email);
                }
            }
        };

        // setDefaultText runs first, so the headline and button set after it are not reset.
        setDefaultText();
        mHeadlineView.setText(R.string.tos_dialog_title);
        mLoginForm.setButtonText(R.string.auth_button_next);
        // The form holds one listener, so this replaces any password-login listener set before.
        mLoginForm.setOnClickListener(userEntryListener);
        configureUI(Configuration.LoginWithoutPassword);

        currentTrackingScreen = TRACKING_EMAIL_SCREEN;
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "h");
    }

    /**
     * Shows the email plus password form. Next checks the email, then the password, and only then
     * logs in through loginCallback. isResetPassMode switches the forgot link to resend mode and
     * leaves tracking to the reset reply.
     */
    private void showPasswordLogin(boolean isResetPassMode) {
        final View.OnClickListener loginListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "clicked_next", null);

                final String email = mLoginForm.getUserEmail();
                final String password = mLoginForm.getUserPassword();
                // Email is checked first; with both fields bad, only the email error shows.
                if (!isValidEmail(email)) {
                    showFieldError(R.string.auth_error_invalid_email, AuthField.Email);
                } else if (!isPasswordValid(password)) {
                    showFieldError(R.string.auth_error_invalid_password, AuthField.Password);
                } else {
                    if (tryBeginAuth()) {
                        // The button shows the logging-in text until loginCallback's error path
                        // restores it.
                        mLoginForm.setButtonText(R.string.auth_logging_in);
                        Words2Application.getInstance().getUserCenter().loginUser(email, password, loginCallback, true);
                    }

                }
            }
        };
        setDefaultText();
        mLoginForm.setButtonText(R.string.auth_start_playing);
        mLoginForm.setOnClickListener(loginListener);
        // Set after setDefaultText, which clears resendEmailMode and resets the link text.
        if (isResetPassMode) {
            resendEmailMode = true;
            mForgotPasswordView.setText(R.string.auth_message_resend_reset_password_email);
        }
        configureUI(Configuration.LoginWithPassword);


        // In reset mode the screen is not tracked here; the reset reply sets the no-password or
        // forgot-password screen instead.
        if (!isResetPassMode) {

            // Coming from either secondary auth screen means the email already had an account, so
            // the exists screen is tracked; otherwise the normal password screen.
            if (currentTrackingScreen.equals(TRACKING_SECONDARY_AUTH_SCREEN) || currentTrackingScreen.equals(TRACKING_SECONDARY_AUTH_SCREEN_INVALID)) {
                currentTrackingScreen = TRACKING_SECONDARY_AUTH_EXISTS_SCREEN;
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "t");
            } else {
                currentTrackingScreen = TRACKING_EMAIL_PW_SCREEN;
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "j");
            }
        }

    }

    /**
     * Returns the result of ValidationUtils and, on failure, reports an invalid-email screen. It
     * stays on the secondary-auth invalid screen when coming from a secondary auth screen,
     * otherwise the email invalid screen. Callers rely on this tracking change.
     */
    final boolean isValidEmail(String email) {
        boolean isValid = ValidationUtils.isValidEmailAddress(email);

        // Valid emails leave the tracking screen unchanged.
        if (!isValid) {
            if (currentTrackingScreen.equals(TRACKING_SECONDARY_AUTH_SCREEN) || currentTrackingScreen.equals(TRACKING_SECONDARY_AUTH_SCREEN_INVALID)) {
                currentTrackingScreen = TRACKING_SECONDARY_AUTH_SCREEN_INVALID;
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "s");
            } else {
                currentTrackingScreen = TRACKING_EMAIL_SCREEN_INVALID;
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "i");
            }
        }

        return isValid;
    }

    /**
     * A password is valid unless it is null or only whitespace. For example, three spaces trim to
     * length 0, so it is rejected and tracking moves to the invalid-password screen.
     */
    private boolean isPasswordValid(String password) {
        boolean isValid = true;
        if (password == null || password.trim().length() == 0) {
            isValid = false;
            currentTrackingScreen = TRACKING_EMAIL_PW_SCREEN_INVALID;
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, "k");
        }
        return isValid;
    }

    /**
     * Receives the Facebook outcome from the host. Success checks the session, looks up the app
     * user for the Facebook id and then logs in with the access token; failure, cancel and connect
     * each adjust the screen.
     */
    private final FacebookLoginListener facebookLoginListener = new FacebookLoginListener() {
        @Override
        public void onSuccess() {
            // Marks Facebook as attached before the session check, so this happens even when the
            // session turns out invalid.
            W2ComponentProvider.get().provideRemoteService().setFacebookAttached(true);

            // Check facebook for the user, then log in with the facebook access token.
            final boolean sessionValid = facebookManager.isSessionValid();
            // An invalid session logs out of Facebook and no login request is made.
            if (!sessionValid) {
                // Start anew
                logoutFacebook();
            } else {
                // Check and see if this fb user exists.
                final FacebookUser facebookUser = facebookManager.getCurrentFacebookUser();
                // If another request is running, the lookup is skipped, but the permission check
                // below still runs.
                if (tryBeginAuth()) {
                    Words2Application.getInstance().getUserCenter().getFacebookUser(facebookUser.getId(),
                            new AppModelCallback<User>() {
                                @Override
                                public void onComplete(final User user) {
                                    synchronized (authLock) {
                                        if (!authInProgress) {
                                            Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                        }
                                        authInProgress = false;
                                        if (isAdded()) {
                                            // Hide the progress bar that we had shown at the start of login
                                            mProgressBar.setVisibility(View.GONE);
                                        }
                                    }

                                    // other user exists
                                    if (tryBeginAuth()) {
                                        // The lookup's lock is released just above, so this second
                                        // request can start; both outcomes log in with the current
                                        // access token.
                                        Words2Application.getInstance().getUserCenter().loginFacebookUser(
                                                facebookManager.getAccessToken(),
                                                facebookLoginCallback);
                                    }
                                }

                                @Override
                                public void onError(final AppModelErrorCode errorCode, final String errorMessage) {
                                    synchronized (authLock) {
                                        if (!authInProgress) {
                                            Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                                        }
                                        authInProgress = false;
                                        if (isAdded()) {
                                            // Hide the progress bar that we had shown at the start of login
                                            mProgressBar.setVisibility(View.GONE);
                                        }
                                    }

                                    // A missing app user still logs in with the token if the
                                    // session is valid; other failures log out of Facebook.
                                    switch (errorCode) {
                                        case NoConnection:
                                            showErrorResource(R.string.error_message_internet_connection_check_message);
                                            break;

                                        // No user with given FB uid found
                                        case FacebookUserNotFound:
                                            // The session is checked again, since it may have
                                            // lapsed during the lookup.
                                            final boolean sessionValid = facebookManager.isSessionValid();
                                            if (!sessionValid) {
                                                // Start anew
                                                logoutFacebook();
                                            } else {
                                                // Log in with the facebook access token
                                                if (tryBeginAuth()) {
                                                    Words2Application.getInstance().getUserCenter().loginFacebookUser(
                                                            facebookManager.getAccessToken(),
                                                            facebookLoginCallback);
                                                }
                                            }
                                            break;

                                        // UnexpectedFailure and every unlisted code end the
                                        // Facebook session.
                                        case UnexpectedFailure:
                                        default:
                                            logoutFacebook();
                                            break;
                                    }
                                }
                            });
                }
            }

            // Track the social graph check intro
            Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown("permissionprompt");
            // Runs after the branch above whatever the session state, reporting whether the
            // friends permission is held; errors are ignored.
            facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
                @Override
                public void onError(String message) {
                }

                @Override
                public void onPermissionGranted() {
                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "grant");
                }

                @Override
                public void onPermissionRefused() {
                    Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked("permissionprompt", "deny");
                }
            });
        }

        // Returns to welcome first, then logs out of Facebook when a network is active, or shows
        // the connection error when it is not.
        @Override
        public void onFailure() {
            showWelcome();
            // Checks the app context's network state, so this works even if the fragment is
            // detached.
            if (CurrentDevice.hasActiveNetwork(Words2Application.getInstance().getApplicationContext())) {
                logoutFacebook();
            } else {
                showErrorResource(R.string.error_message_internet_connection_check_message);
            }
        }

        // Shows the Loading configuration with the loading headline while the first Facebook
        // connection is made.
        @Override
        public void onInitialConnect() {
            // On Initial Facebook Connect, display loading screen
            mHeadlineView.setText(R.string.auth_loading);
            configureUI(Configuration.Loading);
        }

        // A cancelled Facebook flow goes back to the welcome screen without any logout.
        @Override
        public void onCancel() {
            showWelcome();
        }
    };

    /**
     * Handles the token login started from facebookLoginListener. Success reports fb_connect and
     * hands off to the host like the email callbacks; failure shows either a connection error or a
     * Facebook-login error.
     */
    final AppModelCallback<User> facebookLoginCallback = new AppModelCallback<User>() {

        @Override
        public void onComplete(User modelResult) {

            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }

                authInProgress = false;
                if (isAdded()) {
                    // Hide the progress bar that we had shown at the start of login
                    mProgressBar.setVisibility(View.GONE);
                }
            }

            // The user's id is read without a null check, so the user center must return a user on
            // success.
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "success", null, "Fs", "22", String.valueOf(modelResult.getUserId()));

            if (finishEnabled) {
                configureUI(Configuration.Finish);
            }

            if (!W2ComponentProvider.get().provideReferralsManager().checkRecipientDialogMayWantToShow() && !Words2Application.getInstance().seenFTUESinceV3() && getFragmentListener() != null) {
                // Give the application a chance to check for active games
                getFragmentListener().checkActiveGamesForFTUEv3();
            }
            else if (getFragmentListener() != null) {
                // There was a recipient, or we have already seen the ftue since version 3
                getFragmentListener().launchApp();
            }
        }

        @Override
        public void onError(AppModelErrorCode errorCode, String message) {
            synchronized (authLock) {
                if (!authInProgress) {
                    Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                }

                authInProgress = false;
                if (isAdded()) {
                    // Hide the progress bar that we had shown at the start of login
                    mProgressBar.setVisibility(View.GONE);
                }

            }

           // The failure event is sent for every error code before the message is chosen.
           Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(true, "fb_connect", "failed", null, "Ff");
            switch(errorCode) {
                case NoConnection:
                    showErrorResource(R.string.error_message_internet_connection_check_message);
                    break;
                default:
                    showErrorResource(R.string.auth_error_gwf_fb_login_failed);
                    break;
            }
        }
    };

    /**
     * Begins a request only when none is open: under authLock it sets authInProgress and shows the
     * progress bar if attached. It returns false otherwise, and callers then skip their request
     * without telling the user.
     */
    final boolean tryBeginAuth() {
        boolean beganAuth = false;
        synchronized(authLock) {
            // Checking and setting under one lock keeps two quick taps from both starting
            // requests.
            if (!authInProgress) {
                authInProgress = true;
                // Show the progress bar while we login
                if (isAdded()) {
                    mProgressBar.setVisibility(View.VISIBLE);
                }
                beganAuth = true;
            }
        }
        return beganAuth;
    }

    /**
     * Asks the user center to log out the Facebook user, showing an error on failure. The lock is
     * released after the message, unlike the other callbacks, which release it first.
     */
    final void logoutFacebook() {
        if (tryBeginAuth()) {
            Words2Application.getInstance().getUserCenter().logoutFacebookUser(new AppModelCallback<Void>() {
                @Override
                public void onComplete(Void modelResult) {
                    onAuthFinished();
                }

                @Override
                public void onError(AppModelErrorCode errorCode, String message) {
                    // The error message is shown before the lock is released by onAuthFinished
                    // below.
                    switch (errorCode) {
                        case NoConnection:
                            showErrorResource(R.string.error_message_internet_connection_check_message);
                            break;
                        default:
                            showErrorResource(R.string.auth_error_facebook_generic);
                            break;
                    }
                    onAuthFinished();
                }

                // The same release as in the other callbacks; both outcomes end here.
                private void onAuthFinished() {
                    synchronized (authLock) {
                        if (!authInProgress) {
                            Words2Application.getInstance().caughtException(new IllegalStateException("AUTH_CALLBACK_FINALIZE_NOT_INITIALIZED"));
                        }
                        authInProgress = false;
                        if (isAdded()) {
                            // Hide the progress bar that we had shown at the start of login
                            mProgressBar.setVisibility(View.GONE);
                        }
                    }
                }
            });


        }
    }

    /**
     * When account support returns RESULT_OK, the current screen is reported again with the last
     * auth location; other results are ignored.
     */
    public void onUserAccountSupportResult(int resultCode) {

        if (resultCode == Activity.RESULT_OK) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, currentTrackingScreen, "viewed", null, Words2Application.getInstance().getAuthManager().getLastLocation());
        }
    }
}

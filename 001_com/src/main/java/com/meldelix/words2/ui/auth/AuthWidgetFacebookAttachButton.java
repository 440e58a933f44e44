/*
 * A text button that connects the user's Facebook account, starts a friend import, or disconnects,
 * depending on session and permission state. onClick picks the action. Login goes through
 * facebookLoginListener, whose success attaches the account through attachCallback, and disconnect
 * goes through logoutCallback. Each outcome calls updateFacebookConnectButton, and the label it
 * sets also routes the next click. The host listener must be set with setOnFinishListener before
 * any click.
 */
package com.meldelix.words2.ui.auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$DialogClickListener;
import com.meldelix.words2.ui.common.widget.TextView_Museo_900;
import com.meldelix.words2.utils.TypefaceCache;
import com.meldelix.words2.utils.Utils;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class AuthWidgetFacebookAttachButton extends TextView_Museo_900 implements View.OnClickListener
{
	private static final String tag;
	/**
	 * Filled by the injection in init; every session, permission and login call of the button and
	 * its handlers goes through it.
	 */
	@Inject
	FacebookManager facebookManager;
	/**
	 * Null until setOnFinishListener is called; onClick and login dereference it without a check.
	 */
	AuthWidgetFacebookAttachButton$FacebookButtonListener buttonListener;
	/**
	 * When true, a user who already has a Facebook id first asks the server for a stored token
	 * instead of logging in interactively.
	 */
	private boolean useServerFbToken;
	/**
	 * Selects the analytics family: true uses countFlowsAuthAndFtue, and false uses
	 * countFlowsConnectFacebook tagged with trackScreen; only false counts the button clicks in
	 * onClick.
	 */
	boolean trackAuth;
	String trackScreen;
	/**
	 * A non-null value enables the import-friends shown, grant and deny counts, which carry this
	 * value.
	 */
	String trackType;
	final AppModelCallback<Void> logoutCallback;
	final FacebookLoginListener facebookLoginListener;
	final AppModelCallback<User> attachCallback;
	final DialogInterface.OnCancelListener cancelListener;
	
	static {
		tag = AuthWidgetFacebookAttachButton.class.getSimpleName();
	}
	
	public AuthWidgetFacebookAttachButton(final Context context) {
		super(context);
		this.useServerFbToken = false;
		this.trackAuth = false;
		this.trackScreen = "";
		this.trackType = null;
		this.logoutCallback = new AuthWidgetFacebookAttachButton$16(this);
		this.facebookLoginListener = new AuthWidgetFacebookAttachButton$18(this);
		this.attachCallback = new AuthWidgetFacebookAttachButton$2(this);
		this.cancelListener = new AuthWidgetFacebookAttachButton$3(this);
		this.init(context, null);
	}
	
	public AuthWidgetFacebookAttachButton(final Context context, final AttributeSet set) {
		super(context, set);
		this.useServerFbToken = false;
		this.trackAuth = false;
		this.trackScreen = "";
		this.trackType = null;
		this.logoutCallback = new AuthWidgetFacebookAttachButton$16(this);
		this.facebookLoginListener = new AuthWidgetFacebookAttachButton$18(this);
		this.attachCallback = new AuthWidgetFacebookAttachButton$2(this);
		this.cancelListener = new AuthWidgetFacebookAttachButton$3(this);
		this.init(context, set);
	}
	
	private void init(final Context context, final AttributeSet set) {
		// Injection comes first because the session and permission calls need facebookManager.
		W2ComponentProvider.get().inject(this);
		this.setOnClickListener(this);
		// The looked-up value is not used
		context.getResources().getString(R.string.facebook_auth_typeface);
		// When the typeface attribute is absent the string is null and the inherited typeface
		// stays; the TypedArray is recycled in finally even if reading it throws.
		final TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(set, R.styleable.Typeface, 0, 0);
		final String string;
		try {
			string = obtainStyledAttributes.getString(R.styleable.Typeface_typeface);
		}
		finally {
			obtainStyledAttributes.recycle();
		}
		if (string != null) {
			this.setTypeface(TypefaceCache.get(this.getContext(), string));
		}
	}
	
	/**
	 * A non-null listener refreshes the label at once, and the label may be set later through the
	 * permission callback; null only clears the listener.
	 */
	public void setOnFinishListener(final AuthWidgetFacebookAttachButton$FacebookButtonListener buttonListener) {
		if ((this.buttonListener = buttonListener) != null) {
			this.updateFacebookConnectButton();
		}
	}
	
	public void setUseServerFBToken(final boolean useServerFbToken) {
		this.useServerFbToken = useServerFbToken;
	}
	
	public void setZTrackAuth(final boolean trackAuth) {
		this.trackAuth = trackAuth;
	}
	
	public void setZTrackScreen(final String trackScreen) {
		this.trackScreen = trackScreen;
	}
	
	public void setZTrackType(final String trackType) {
		this.trackType = trackType;
	}
	
	@Override
	public void onClick(@Nullable final View view) {
		if (this.isFacebookSessionValid()) {
			if (this.buttonListener.offerImportFriends()
					&& !TextUtils.equals(this.getText(), this.getContext().getString(R.string.settings_disconnect_facebook))) {
				this.facebookManager.hasPermission("user_friends", new AuthWidgetFacebookAttachButton$1(this));
				this.buttonListener.onFacebookClick(true, true);
			}
			else if (this.buttonListener.offerFBDisconnect()) {
				Words2Application.getInstance().getUserCenter().logoutFacebookUser(this.logoutCallback);
				this.buttonListener.onFacebookClick(true, false);
				if (!this.trackAuth) {
					Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_disconnect", null, this.trackScreen);
				}
			}
		}
		else {
			if (this.useServerFbToken) {
				try {
					final User user = Words2Application.getInstance().getUserCenter().getUser();
					if (user.getFacebookId() > 0L) {
						Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new AuthWidgetFacebookAttachButton$17(this, user));
					}
					else {
						this.login(false, false);
					}
				}
				catch (UserNotFoundException ex) {
					// A missing user reports onFacebookCancel, and onFacebookClick(false, false)
					// below still follows.
					this.buttonListener.onFacebookCancel();
				}
			}
			else {
				this.login(false, false);
			}
			this.buttonListener.onFacebookClick(false, false);
			if (!this.trackAuth) {
				Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("button", "click_connect", null, this.trackScreen);
			}
		}
	}
	
	private boolean isFacebookSessionValid() {
		return this.facebookManager.isSessionValid();
	}
	
	/**
	 * Without a session the label always offers connect; with one,
	 * AuthWidgetFacebookAttachButton$15 sets the label from the user_friends permission.
	 */
	public void updateFacebookConnectButton() {
		if (this.isFacebookSessionValid()) {
			this.facebookManager.hasPermission("user_friends", new AuthWidgetFacebookAttachButton$15(this));
		}
		else {
			this.setText(R.string.settings_connect_facebook);
			this.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * With ignoreSSO true, as passed by the retry buttons, SSO is disabled and the session is
	 * cleared on the host activity first; with false, SSO is only re-enabled. Either way the
	 * result goes to facebookLoginListener.
	 */
	void login(final boolean ignoreSSO, final boolean isRetry) {
		if (ignoreSSO) {
			this.facebookManager.setIgnoreSSO(true);
			this.facebookManager.clearSession(this.buttonListener.getActivity());
		}
		else {
			this.facebookManager.setIgnoreSSO(false);
		}
		this.facebookManager.login(this.buttonListener.getActivity(), this.facebookLoginListener);
	}
	
	/**
	 * Uses the button's own context when it is an activity, otherwise the host's activity; the
	 * callbacks check this before showing dialogs.
	 */
	final boolean isActivityValid() {
		Activity activity;
		if (this.getContext() instanceof Activity) {
			activity = (Activity)this.getContext();
		}
		else {
			activity = this.buttonListener.getActivity();
		}
		return Utils.isActivityContextValid(activity, true);
	}
	
	/**
	 * s fills the mismatch message's format argument, and callers pass an empty string when no
	 * name is known. Retry (AuthWidgetFacebookAttachButton$8) logs in again without SSO, and
	 * Cancel ($9) closes the dialog.
	 */
	final void showMismatchDialog(final String s) {
		final String format = String.format(this.getContext().getString(R.string.auth_error_facebook_mismatch), new Object[] { s });
		final BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(this.getContext(), this.getContext().getString(R.string.auth_error_facebook_mismatch_title), null, 0, format, this.getContext().getString(R.string.auth_retry), this.getContext().getString(R.string.dialog_cancel));
		final ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
		final ConfirmationDialogBuilder$DialogClickListener confirmationDialogBuilder$DialogClickListener = new AuthWidgetFacebookAttachButton$8(this);
		final ConfirmationDialogBuilder$DialogClickListener confirmationDialogBuilder$DialogClickListener2 = new AuthWidgetFacebookAttachButton$9(this);
		confirmationDialogBuilder.setBasicData(basicConfirmationDialogData);
		confirmationDialogBuilder.setPositiveListener(confirmationDialogBuilder$DialogClickListener);
		confirmationDialogBuilder.setNegativeListener(confirmationDialogBuilder$DialogClickListener2);
		final Dialog result = confirmationDialogBuilder.getResult();
		result.setOnCancelListener(this.cancelListener);
		result.setCancelable(true);
		result.show();
		if (this.trackAuth) {
			Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "mismatch", "e");
		}
		else {
			Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "viewed", this.trackScreen);
		}
	}
}

/*
 * Sends referral invites. A localized message is built from the cached username and a link, then
 * sent by SMS, email, the system share chooser or Messenger. The username is read once, when
 * USER_DATA_FETCH_COMPLETED arrives, after which the handler deregisters itself. logout clears
 * stored prefs, resets the referral config's initialized flag and registers for the next fetch.
 * Until that event has been handled, invites format a null username.
 */
package com.meldelix.wwf3.referrals.domain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W2ReferralsManager implements EventBus.IEventHandler {
    public Words2UserCenter userCenter;
    public Words2Application application;
    /**
     * A private prefs file named "W2ReferralsManager"; in this code it is only cleared, on logout.
     */
    public SharedPreferences preferences;
    public EventBus eventBus;
    /**
     * Null until the first USER_DATA_FETCH_COMPLETED is handled successfully; it keeps its
     * previous value if reading the user fails.
     */
    public String username;

    public ReferralsEOSConfig eosConfig;
    public SmsInviteManager smsInviteManager;

    @Inject
    public W2ReferralsManager(SmsInviteManager smsInviteManager, Words2UserCenter userCenter, Words2Application application,
                              EventBus eventBus, ReferralsEOSConfig eosConfig, @Named("user_agent") String userAgent,
                              ExceptionLogger exceptionLogger) {
        this.smsInviteManager = smsInviteManager;
        this.userCenter = userCenter;
        this.application = application;
        this.eventBus = eventBus;
        this.eosConfig = eosConfig;
        preferences = application.getSharedPreferences("W2ReferralsManager", Context.MODE_PRIVATE);
        // Registered once here; the handler removes itself after the first event, so later fetches
        // are ignored until logout.
        this.eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    public String getReferralsLink() {
        String share_url = null;

        if (TextUtils.isEmpty(share_url)) {
            share_url = "no link created";
        }

        return share_url;
    }

    public void logout() {
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.clear();
        preferencesEditor.apply();

        // Lets ReferralsEOSConfig dispatch REFERRALS_CONFIG_INITIALIZED again on its next complete
        // refresh.
        eosConfig.initialized.set(false);
        // Re-registers so the next user's name is captured.
        eventBus.registerEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
    }

    @Override
    public void onEventDispatched(Event event) {
        switch (event.getEventType()) {
            case USER_DATA_FETCH_COMPLETED:
                // Any exception while reading the user is swallowed, leaving username unchanged.
                try {
                    User user = userCenter.getUser();
                    String userId = user.getUserId();
                    username = user.getUsername();
                    String displayName = user.getDisplayName();
                } catch (Exception e) {
                }
                // Sits outside the try, so the handler deregisters after one event even when
                // reading the user failed.
                eventBus.deregisterEvent(Event.Type.USER_DATA_FETCH_COMPLETED, this);
                break;
        }
    }

    public void showSmsInviteFlow(String url) {
        // With no current activity, nothing is sent and no error is raised.
        Activity currentActivity = application.getCurrentActivity();
        if(currentActivity != null) {
            // The template takes the username first, then the link; a null url falls back to
            // getReferralsLink().
            smsInviteManager.sendSmsMessages(currentActivity, currentActivity.getString(R.string.referrals_message, username,
                    (url == null) ? getReferralsLink() : url));
        }
    }

    public void showEmailInviteFlow(String url) {
        Activity currentActivity = application.getCurrentActivity();
        if(currentActivity != null) {
            smsInviteManager.sendEmailMessages(currentActivity, currentActivity.getString(R.string.referrals_message,
                    username, (url == null) ? getReferralsLink() : url));
        }
    }

    public void showSocialShareFlow(String url) {
        Activity currentActivity = application.getCurrentActivity();
        if(currentActivity != null) {
            String message = currentActivity.getString(R.string.referrals_message, username,
                    (url == null) ? getReferralsLink() : url);

            // A plain-text ACTION_SEND shown through a chooser lets the user pick any app that
            // accepts text.
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
            currentActivity.startActivity(Intent.createChooser(shareIntent,
                    currentActivity.getString(R.string.referrals_share)));
        }
    }

    public void showMessengerInviteFlow(String url) {
        // Uses the application context, so no current activity is needed. getReferralsLink() is
        // always passed as the separate link argument, while the message text uses url when one is
        // given.
        SharingUtils.shareWithFBMessenger(application,
            getReferralsLink(),
            application.getString(R.string.referrals_message, username, 
            (url == null) ? getReferralsLink() : url));
    }
}

/*
 * Decides whether SMS invites can be offered, opens the platform's SMS or email composer with an
 * invite message, and reports each referrer's invite-cell view to analytics at most once per
 * session. The constructor caches the approved country codes from the config and registers for
 * config-refresh and app-backgrounded events. onEventDispatched re-reads the codes on refresh and
 * clears the tracked referrers on backgrounding. canSendSmsInvite combines an installed-app check
 * with a check of the SIM's country code against that cached set.
 */
package com.meldelix.wwf3.smsinvite.domain;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.config.domain.Words2Config;
import com.meldelix.wwf3.user.domain.Words2UserCenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class SmsInviteManager implements EventBus.IEventHandler {
  /**
   * Screens the invite cell can be shown from; toString yields the lowercase label passed to
   * analytics.
   */
  public enum ActivityReferrer {
    Gamelist("gamelist"),
    CreateGame("create_game"),
    ReferralsSMS("referrals_sms"),
    ReferralsEmail("referrals_email");

    private String mName;
    ActivityReferrer(@NonNull String pName) {
      mName = pName;
    }

    @Override
    public String toString() {
      return mName;
    }
  }

  /**
   * When this is true, isSmsInviteEnabled always returns false.
   */
  public final boolean isTablet;
  public EventBus eventBus;
  public Context appContext;
  /**
   * Mobile country codes allowed to send SMS, cached at construction and replaced on each
   * CONFIG_REFRESHED event.
   */
  public Set<Integer> smsApprovedCountryCodes;
  /**
   * Referrers already reported this session. The map is used as a set, its values are always true,
   * and it is cleared on APP_BACKGROUNDED.
   */
  public Map<ActivityReferrer, Boolean> referrersTracked;
  public Words2ZTrackHelper trackHelper;

  @Inject
  public SmsInviteManager(final EventBus pEventBus,
                          Words2UserCenter userCenter,
                          @Named("is_tablet") final boolean pIsTablet,
                          @Named("application_context") final Context pAppContext,
                          final Words2ZTrackHelper pTrackHelper) {
    super();

    eventBus = pEventBus;
    isTablet = pIsTablet;
    appContext = pAppContext;
    trackHelper = pTrackHelper;

    // cache the country codes associated with Android manufacturers which can send SMS
    smsApprovedCountryCodes = Words2Config.getSmsApprovedManufactorerCountryCodes();
    Words2Config.getSmsApprovedAreaCodes();
    referrersTracked = new HashMap<>();

    // Subscribes to the two event types handled in onEventDispatched; any other type reaches the
    // default branch and is ignored.
    eventBus.registerEvent(new Event.Type[] { Event.Type.CONFIG_REFRESHED, Event.Type.APP_BACKGROUNDED },
                           this);
  }

  public boolean canSendSmsInvite() {
    // first ensure we can send an SMS by attempting to find an Activity which can do it
    Context appContext = this.appContext;
    // This is the same smsto: intent that sendSmsMessages starts, so a non-empty result means that
    // call will find a handler.
    Uri uri = Uri.parse("smsto:");
    Intent checkIntent = new Intent(Intent.ACTION_SENDTO, uri);
    checkIntent.putExtra("sms_body", "test message body");
    List<ResolveInfo> activities = appContext.getPackageManager().queryIntentActivities(checkIntent, 0);
    if (ListUtils.isEmpty(activities)) {
      return false; // there is no SMS application so we cannot send SMS
    }

    // then we check if we can send SMS based on device manufacturer, which we associate with mobile country code
    TelephonyManager telephonyManager =
        (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
    // The SIM operator string is the MCC followed by the MNC, so its first three digits are the
    // mobile country code; e.g. "310260" gives 310, which passes only if the cached set contains
    // it.
    String simOperator = telephonyManager.getSimOperator();
    // A null or too-short operator string, such as an empty one, returns false.
    if (simOperator != null && simOperator.length() >= 3) {
      String mcc = simOperator.substring(0,3);
      try {
        int iMcc = Integer.parseInt(mcc);
        return smsApprovedCountryCodes.contains(iMcc);
      } catch (NumberFormatException e) {
        return false; // this should never happen - it means the device has a bad mobile country code
      }
    }
    return false;
  }

  public boolean isSmsInviteEnabled() {
    // The non-short-circuit & still runs canSendSmsInvite on tablets, but the result there is
    // false either way.
    return !isTablet & canSendSmsInvite();
  }

  @Override
  public void onEventDispatched(Event pEvent) {
    switch(pEvent.getEventType()) {
      case CONFIG_REFRESHED:
        smsApprovedCountryCodes = Words2Config.getSmsApprovedManufactorerCountryCodes(); // cache list of country codes
        Words2Config.getSmsApprovedAreaCodes();
        break;
      case APP_BACKGROUNDED:
        referrersTracked.clear(); // re-enable tracking of referrers so we see cell actions in the next session
        break;
      default:
        break;
    }
  }

  /**
   * Opens the SMS composer with no recipient, so the user picks one. startActivity throws
   * ActivityNotFoundException if nothing handles smsto:, which is the case canSendSmsInvite checks
   * for.
   */
  public void sendSmsMessages(final Context pContext, final String pMessage) {
    Uri uri = Uri.parse("smsto:");
    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
    sendIntent.putExtra("sms_body", pMessage);
    pContext.startActivity(sendIntent);
  }

  public void sendEmailMessages(final Context pContext, final String pMessage) {
    // An empty mailto address leaves the recipient for the user to fill in; the subject comes from
    // a string resource and the body is pMessage.
    Uri uri = Uri.fromParts("mailto", "", null);
    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, uri);
    sendIntent.putExtra(Intent.EXTRA_SUBJECT, pContext.getString(R.string.referrals_email_title));
    sendIntent.putExtra(Intent.EXTRA_TEXT, pMessage);
    pContext.startActivity(sendIntent);
  }

  /**
   * Reports a cell view once per referrer until the next APP_BACKGROUNDED clears the map; e.g. two
   * Gamelist views in one session send one event.
   */
  public void trackCellView(ActivityReferrer pActivityReferrer) {
    if (!referrersTracked.containsKey(pActivityReferrer)) {
      referrersTracked.put(pActivityReferrer, true);
      trackHelper.countFlowsSmsInviteCellViewed(pActivityReferrer.toString());
    }
  }
}

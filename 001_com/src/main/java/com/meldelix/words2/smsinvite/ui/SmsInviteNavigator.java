package com.meldelix.words2.smsinvite.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;

/**
 * This Navigator is responsible for providing the UI for SMS Invites and Referrals
 */
public class SmsInviteNavigator extends BaseNavigator<SmsInviteManager.ActivityReferrer> {

  private Words2UserPreferences userPreferences;

  @Inject
  public SmsInviteNavigator(Words2UXBaseActivity activity,
      Words2UserPreferences userPreferences) {
    super(activity);
    this.userPreferences = userPreferences;
  }

  /**
   * Start the SMS Invite Activity and mark the SMS invite as seen.
   *
   * @param activityReferrer The referrer associated with where this was initiated from.
   */
  @Override
  public void execute(SmsInviteManager.ActivityReferrer activityReferrer) {
    // Nothing starts and the invite is not marked seen when the activity is unavailable.
    Activity activity = getActivity();
    if (activity != null) {
      final Intent intent = new Intent(activity, SmsInviteActivity.class);
      // The referrer's toString() becomes the tracking phylum extra read by the invite screen.
      intent.putExtra("trackingPhylum", activityReferrer.toString());
      activity.startActivity(intent);
      // Marked seen only after the activity start has been requested.
      userPreferences.setHasSeenSmsInvite();
    }
  }
}

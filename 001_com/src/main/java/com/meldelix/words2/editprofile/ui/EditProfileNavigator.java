/*
 * Opens the profile editing activity for the signed-in user. execute ignores its argument, reads
 * the user's account id and starts NewEditProfileFragmentActivity with that id and fixed extras.
 * The AutoFactory and Provided annotations let callers supply the activity while the user center
 * and logger come from injection.
 */
package com.meldelix.words2.editprofile.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

@AutoFactory
public class EditProfileNavigator extends BaseNavigator<Void> {

  ExceptionLogger exceptionLogger;
  Words2UserCenter userCenter;

  @Inject
  public EditProfileNavigator(
      Words2UXBaseActivity activity,
      @Provided Words2UserCenter userCenter,
      @Provided ExceptionLogger exceptionLogger) {
    super(activity);
    this.userCenter = userCenter;
    this.exceptionLogger = exceptionLogger;
  }

  @Override
  public void execute(Void data) {
    Activity activity = getActivity();

    // Without an activity nothing is started and no id lookup happens.
    if (activity != null) {
      // get current user's meldelix account id
      String currentUserZid = null;
      // Any failure while reading the account id is logged, and the screen still opens with a null
      // ZID extra.
      try {
        currentUserZid = Long.toString(userCenter.getUser().getMeldelixAccountId());
      } catch (Throwable e) {
        exceptionLogger.caughtException(e);
      }

      Bundle extras = new Bundle();
      extras.putInt("FROM_ACTIVITY", 1);

      Intent intent = new Intent(activity, NewEditProfileFragmentActivity.class);
      intent.putExtras(extras);
      intent.putExtra("ZID", currentUserZid);
      intent.putExtra("SNID", SocialUtil.SNID.GamesWithFriends.toString());
      // FORCE_REFRESH and FROM_ACTIVITY carry the same fixed values on every launch from this
      // navigator.
      intent.putExtra("FORCE_REFRESH", true);
      activity.startActivity(intent);
    }
  }
}

/*
 * Counts the player's social network on a background thread and reports it to analytics.
 * doInBackground fills the count fields and returns whether counting could finish. onPostExecute
 * then either reports the counts or schedules another countASN run with a higher attempt number.
 */
package com.meldelix.words2.ui.main;

import android.os.AsyncTask;
import android.os.Handler;

import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;

import java.util.HashSet;
import java.util.List;

final class Words2UXActivity$2 extends AsyncTask<Void, Void, Boolean> {
    int facebookFriendCount;
    int recentOpponentCount;
    int recentFacebookOpponentCount;
    final int attempt;
    int appFriendCount;
    boolean facebookConnected;
    final Words2UXActivity activity;

    Words2UXActivity$2(Words2UXActivity words2UXActivity, int i) {
        this.activity = words2UXActivity;
        this.attempt = i;
    }

    @Override
    protected final Boolean doInBackground(Void... voids) {
        Thread.currentThread().setName("Words2UXActivity_COUNT_ASN");
        FacebookManager fb = this.activity.facebookManager;
        // Without a valid Facebook session, counting counts as finished: facebookConnected is
        // false and every count stays zero.
        if (!fb.isSessionValid()) {
            this.facebookConnected = false;
            return Boolean.valueOf(true);
        }
        FacebookUser currentFacebookUser = fb.getCurrentFacebookUser();
        // If either friend list is not loaded yet, it returns false, which leads to a retry
        // instead of reporting partial numbers.
        if (currentFacebookUser == null || !currentFacebookUser.areAppFriendsLoaded() || !currentFacebookUser.areFacebookFriendsLoaded()) {
            return Boolean.valueOf(false);
        }
        this.facebookConnected = true;
        // The friend ids go into a HashSet, so duplicate ids are counted once and each opponent
        // check is a set lookup.
        HashSet hashSet = new HashSet(currentFacebookUser.getFbFriendIds());
        this.facebookFriendCount = hashSet.size();
        this.appFriendCount = currentFacebookUser.getAppFriends().size();
        Words2UserCenter userCenter = Words2Application.getInstance().getUserCenter();
        List<Long> recentOpponents = Words2Application.getInstance().getUserCenter().getRecentOpponents();
        this.recentOpponentCount = recentOpponents.size();
        for (int i = 0; i < this.recentOpponentCount; i++) {
            try {
                // An opponent counts as a Facebook opponent when their Facebook id is among the
                // friend ids. For example, 4 recent opponents with 1 matching id give
                // recentOpponentCount 4 and recentFacebookOpponentCount 1. Opponents the user
                // center cannot find are skipped.
                if (hashSet.contains(userCenter.getUser(recentOpponents.get(i).longValue()).getFacebookId())) {
                    this.recentFacebookOpponentCount++;
                }
            } catch (UserNotFoundException e) {
            }
        }
        return Boolean.valueOf(true);
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        if (!result.booleanValue()) {
            // Friend lists are not loaded yet; retry a limited number of times.
            if (this.attempt < 5) {
                // Each retry is posted 1000 ms later while attempt is below 5. Once attempt
                // reaches 5, the counts are dropped without being reported.
                new Handler().postDelayed(new Words2UXActivity$2$1(this), 1000);
            }
        } else {
            Words2ZTrackHelper.getInstance().countFacebookASN(this.facebookConnected, this.facebookFriendCount, this.appFriendCount, this.recentFacebookOpponentCount, this.recentOpponentCount);
        }
    }
}

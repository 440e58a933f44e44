/*
 * Offers a share dialog for the user's leaderboard standing, using the data from
 * PublishLeaderboardDialogData. The title and description are built from string resources: the
 * user name fills the title, and the rank fills one of two description templates. When sharing
 * finishes, the listener passes the rank, score, leaderboard, post id and exception to
 * LeaderboardTaxonomyHelper. Nothing happens when the activity is gone or the FacebookManager
 * session is not valid.
 */
package com.meldelix.words2.navigators;

import android.app.Activity;

import com.facebook.FacebookException;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.facebook.listeners.FacebookShareListener;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.main.leaderboard.LeaderboardTaxonomyHelper;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class PublishLeaderboardDialogNavigator extends BaseNavigator<PublishLeaderboardDialogData>
{
    LeaderboardTaxonomyHelper leaderboardTaxonomyHelper;
    private FacebookManager facebookManager;

    @Inject
    public PublishLeaderboardDialogNavigator(Words2UXBaseActivity activity, LeaderboardTaxonomyHelper leaderboardTaxonomyHelper, FacebookManager facebookManager)
    {
        super(activity);
        this.leaderboardTaxonomyHelper = leaderboardTaxonomyHelper;
        this.facebookManager = facebookManager;
    }

    @Override
    public void execute(final PublishLeaderboardDialogData data)
    {
        Activity activity = getActivity();
        // With no valid session the method returns quietly, so the user is not asked to log in and
        // nothing is recorded.
        if (activity != null && facebookManager.isSessionValid())
        {
            // The user name is the format argument of the share title.
            String linkName = activity.getString(R.string.leaderboard_share_title, data.userName());
            // isAverage chooses between two templates, both formatted with the rank. For example,
            // rank 3 with isAverage true uses leaderboard_share_content_average filled with 3.
            String linkDesc = activity.getString(data.isAverage() ? R.string.leaderboard_share_content_average : R.string.leaderboard_share_content_total, data.rank());

            // The link comes from the application's configured page, and the image is a fixed URL.
            facebookManager.showShareDialog(
                    getActivity(),
                    linkName,
                    linkDesc,
                    Words2Application.getInstance().getFacebookUrl(),
                    "http://static.cdn.example/cdn-cache/bda/03833079.login_icon@2x.png",
                    new FacebookShareListener()
                    {
                        @Override
                        public void onComplete(String postId, FacebookException fException)
                        {
                            // The first argument is always true here; the post id and the
                            // exception come straight from the share result.
                            leaderboardTaxonomyHelper.publishFeedDialogComplete(true, data.rank(), data.score(), data.leaderboard(), postId, fException);
                        }
                    }
            );
        }
    }
}

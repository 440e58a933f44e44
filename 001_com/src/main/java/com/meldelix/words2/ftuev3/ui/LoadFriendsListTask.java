/*
 * Builds the friend lists for the first-run picker off the UI thread and hands them to one
 * fragment. doInBackground gathers Facebook friends, Facebook friends who play, recent opponents,
 * and actively playing, badged and online friends. It filters them by coach ID, blocking and the
 * local user's default language, sorts them and checks isCancelled between stages. onPostExecute,
 * on the UI thread, copies the results into the fragment's friendsList, facebookContacts and
 * allContacts, sends view and bucket analytics, and calls showSearchResults if the fragment is
 * still attached.
 */
package com.meldelix.words2.ftuev3.ui;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.LongSparseArray;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.analytics.Words2AnalyticsConstants;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.SuggestedFriendData;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

final class LoadFriendsListTask extends AsyncTask<Void, Void, Void> {
    /**
     * Every Facebook friend of the session user, unfiltered, for the invite page.
     */
    ArrayList<Words2Contact> facebookContacts = new ArrayList();
    /**
     * Qualifying Facebook app friends and recent opponents; becomes the fragment's friendsList.
     */
    ArrayList<Words2Contact> pastOpponentContacts = new ArrayList();
    /**
     * User IDs already added from Facebook app friends, so a recent opponent with the same ID is
     * not added twice.
     */
    LongSparseArray<Boolean> facebookUserIds = new LongSparseArray();
    ArrayList<Words2Contact> pendingContacts = new ArrayList();
    /**
     * Actively playing friends the user center wants badged; each gets its trait when
     * suggested-friend data has one.
     */
    ArrayList<Words2Contact> badgedContacts = new ArrayList();
    ArrayList<Words2Contact> activePlayingContacts = new ArrayList();
    ArrayList<Words2Contact> onlineContacts = new ArrayList();
    /**
     * These two flags build the source label of the view analytics.
     */
    boolean hasFacebookContacts = false;
    boolean hasPastOpponents = false;
    /**
     * Fragment whose fields this task reads and writes directly.
     */
    final FTUEV3FriendsListFragment fragment;

    LoadFriendsListTask(FTUEV3FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    protected Void doInBackground(Void... params) {
        Thread.currentThread().setName("FriendsListFragment_buildSortAndDisplayLists");
        // A task cancelled before it starts does no work.
        if (isCancelled()) {
            return null;
        }
        // Reset before scanning; any qualifying Facebook app friend or recent opponent sets it
        // back to true.
        this.fragment.hasSuggestedFriends = false;
        List<Long> badgedUserIds = Words2Application.getInstance().getUserCenter().getUserIdsToBadge(false);
        // Facebook data is read only with a valid session.
        if (this.fragment.facebookManager.isSessionValid()) {
            List<FacebookFriend> appFriends = this.fragment.facebookManager.getCurrentFacebookUser().getAppFriends();
            List<FacebookFriend> facebookFriends = this.fragment.facebookManager.getCurrentFacebookUser().getFacebookFriends();
            if (facebookFriends != null) {
                for (FacebookFriend friend : facebookFriends) {
                    this.facebookContacts.add(new Words2Contact(friend, false));
                }
            }
            if (appFriends != null) {
                for (FacebookFriend appFriend : appFriends) {
                    try {
                        // Maps the Facebook ID to a user ID from the cache; a friend that can't be
                        // resolved throws UserNotFoundException and is skipped without reporting.
                        long userId = Words2Application.getInstance().getUserCenter().getCachedFacebookUserUserId(appFriend.getFacebookId());
                        boolean isAvailable = false;
                        Words2Contact highlightedContact = this.fragment.getContactForUser(userId);
                        // A friend qualifies when getContactForUser gives a row (not a coach, not
                        // blocked, known) and their enabled languages include the local user's
                        // default language.
                        if (!(highlightedContact == null || !LocalizationManager.getSupportedEnabledLanguagesForUser(highlightedContact.getGWFUser()).contains(LocalizationManager.getDefaultLanguageForLocalUser()))) {
                            isAvailable = true;
                        }
                        if (isAvailable) {
                            this.fragment.hasSuggestedFriends = true;
                            this.facebookUserIds.put(userId, Boolean.TRUE);
                            this.pastOpponentContacts.add(highlightedContact);
                            this.hasFacebookContacts = true;
                        }
                    } catch (UserNotFoundException e) {
                    }
                }
            }
        }
        if (isCancelled()) {
            return null;
        }
        // Recent opponents join the same list unless they are coach IDs, practice partners,
        // blocked, or already added through Facebook, and again only with a shared language.
        Iterator it = Words2Application.getInstance().getUserCenter().getRecentOpponents().iterator();
        while (it.hasNext()) {
            long opponentId = ((Long) it.next()).longValue();
            if (!(Words2Config.isWordsCoachId(opponentId) || Words2Application.getInstance().getUserCenter().isPracticePartner(opponentId) || Words2Application.getInstance().getUserCenter().isBlockingOrBlockedByUser(opponentId))) {
                try {
                    User opponent = Words2Application.getInstance().getUserCenter().getUser(opponentId);
                    // A missing ID defaults to FALSE, so the opponent is added unless it came from
                    // Facebook.
                    if (!this.facebookUserIds.get(opponentId, Boolean.FALSE).booleanValue()) {
                        Words2Contact opponentContact = new Words2Contact(opponent, true);
                        opponentContact.setUserId(opponentId);
                        if (LocalizationManager.getSupportedEnabledLanguagesForUser(opponent).contains(LocalizationManager.getDefaultLanguageForLocalUser())) {
                            this.fragment.hasSuggestedFriends = true;
                            this.pastOpponentContacts.add(opponentContact);
                            this.hasPastOpponents = true;
                        }
                    }
                } catch (UserNotFoundException unfe) {
                    Words2Application.getInstance().caughtException(unfe);
                }
            }
        }
        // Ascending by last played days, with ties keeping their order because Collections.sort is
        // stable; e.g. days 5, 0, 2 become 0, 2, 5, and -1 would come before 0.
        Collections.sort(this.pastOpponentContacts, new Comparator<Words2Contact>() {
            public int compare(Words2Contact first, Words2Contact second) {
                int lastPlayedDays1 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(first.getUserId());
                int lastPlayedDays2 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(second.getUserId());
                if (lastPlayedDays1 < lastPlayedDays2) {
                    return -1;
                }
                if (lastPlayedDays1 > lastPlayedDays2) {
                    return 1;
                }
                return 0;
            }
        });
        if (isCancelled()) {
            return null;
        }
        // Actively playing friends are split into badged and plain lists by whether the user
        // center lists them for a badge.
        for (Long activeFriendId : Words2Application.getInstance().getUserCenter().getActivelyPlayingFriends(false)) {
            long userId = activeFriendId.longValue();
            Words2Contact activePlayingContact = this.fragment.getContactForUser(userId);
            if (activePlayingContact != null) {
                if (badgedUserIds.contains(userId)) {
                    activePlayingContact.setBadged(badgedUserIds.contains(userId));
                    this.badgedContacts.add(activePlayingContact);
                } else {
                    this.activePlayingContacts.add(activePlayingContact);
                }
            }
        }
        Iterator badgedIterator = this.badgedContacts.iterator();
        while (badgedIterator.hasNext()) {
            Words2Contact badgedContact = (Words2Contact) badgedIterator.next();
            SuggestedFriendData friendData = Words2Application.getInstance().getUserCenter().getSuggestedFriendData(badgedContact.getUserId());
            if (!(friendData == null || TextUtils.isEmpty(friendData.getTrait()))) {
                badgedContact.setTrait(friendData.getTrait());
            }
        }
        // Online friends are collected separately and then taken out of the other lists.
        it = Words2Application.getInstance().getUserCenter().getOnlineFriends().iterator();
        while (it.hasNext()) {
            Words2Contact onlineContact = this.fragment.getContactForUser(((User) it.next()).getUserId());
            if (onlineContact != null) {
                this.onlineContacts.add(onlineContact);
            }
        }
        // Removal relies on contact equality between rows built by separate getContactForUser
        // calls.
        this.activePlayingContacts.removeAll(this.onlineContacts);
        this.badgedContacts.removeAll(this.onlineContacts);
        this.pendingContacts.removeAll(this.onlineContacts);
        // Friends without an active game come first, then badged ones, then locale collation of
        // the lowercase display names; e.g. among two without a game, a badged 'zoe' precedes an
        // unbadged 'amy'.
        Collections.sort(this.activePlayingContacts, new Comparator<Words2Contact>() {
            public int compare(Words2Contact first, Words2Contact second) {
                String firstName = first.getDisplayNameLowercase();
                String secondName = second.getDisplayNameLowercase();
                Collator collator = Collator.getInstance();
                boolean hasFirst = Words2Application.getInstance().getUserCenter().hasActiveGameAgainst(first.getUserId());
                if (hasFirst != Words2Application.getInstance().getUserCenter().hasActiveGameAgainst(second.getUserId())) {
                    return hasFirst ? 1 : -1;
                } else {
                    if (first.getBadged() && !second.getBadged()) {
                        return -1;
                    }
                    if (!first.getBadged() && second.getBadged()) {
                        return 1;
                    }
                    return collator.compare(firstName, secondName);
                }
            }
        });
        Collections.sort(this.badgedContacts, new Comparator<Words2Contact>() {
            public int compare(Words2Contact first, Words2Contact second) {
                int lastPlayedDays1 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(first.getUserId());
                int lastPlayedDays2 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(second.getUserId());
                if (lastPlayedDays1 < lastPlayedDays2) {
                    return -1;
                }
                if (lastPlayedDays1 > lastPlayedDays2) {
                    return 1;
                }
                return 0;
            }
        });
        // Marks the badges as seen only after a run that got this far without being cancelled.
        Words2Application.getInstance().getUserCenter().markBadgedUsersAsSeen();
        return null;
    }

    /**
     * Runs on the UI thread and only for a task that was not cancelled. It replaces, rather than
     * appends to, the fragment's three lists.
     */
    protected void onPostExecute(Void res) {
        this.fragment.friendsList.clear();
        this.fragment.friendsList.addAll(this.pastOpponentContacts);
        this.fragment.facebookContacts.clear();
        this.fragment.facebookContacts.addAll(this.facebookContacts);
        this.fragment.allContacts.clear();
        this.fragment.allContacts.addAll(this.pastOpponentContacts);
        // allContacts is past opponents plus every Facebook contact, sorted below by last played
        // days.
        this.fragment.allContacts.addAll(this.fragment.facebookContacts);
        Collections.sort(this.fragment.facebookContacts, new Comparator<Words2Contact>() {
            public int compare(Words2Contact first, Words2Contact second) {
                int lastPlayedDays1 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(first.getUserId());
                int lastPlayedDays2 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(second.getUserId());
                if (lastPlayedDays1 < lastPlayedDays2) {
                    return -1;
                }
                if (lastPlayedDays1 > lastPlayedDays2) {
                    return 1;
                }
                return 0;
            }
        });
        Collections.sort(this.fragment.allContacts, new Comparator<Words2Contact>() {
            public int compare(Words2Contact first, Words2Contact second) {
                int lastPlayedDays1 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(first.getUserId());
                int lastPlayedDays2 = Words2Application.getInstance().getUserCenter().getLastPlayedDays(second.getUserId());
                if (lastPlayedDays1 < lastPlayedDays2) {
                    return -1;
                }
                if (lastPlayedDays1 > lastPlayedDays2) {
                    return 1;
                }
                return 0;
            }
        });
        // Source label is 'facebook', 'past_opponents', 'facebook|past_opponents' or empty.
        StringBuilder builder = new StringBuilder();
        if (this.hasFacebookContacts) {
            builder.append("facebook");
            if (this.hasPastOpponents) {
                builder.append("|");
            }
        }
        if (this.hasPastOpponents) {
            builder.append("past_opponents");
        }
        // Reports the friendsList size before showSearchResults adds its two extra rows.
        Words2ZTrackHelper.getInstance().countFTUEv3("viewed", String.valueOf(this.fragment.friendsList.size()), builder.toString(), null, null, null);
        // The bucket report is skipped for an empty list or while another report is running.
        if (!(this.fragment.friendsList == null || this.fragment.friendsList.size() == 0 || this.fragment.bucketReportInProgress)) {
            this.fragment.bucketReportInProgress = true;
            int[] buckets = new int[]{0, 0, 0, 0, 0};
            Iterator it = this.fragment.friendsList.iterator();
            while (it.hasNext()) {
                int daysAgo = Words2Application.getInstance().getUserCenter().getLastPlayedDays(((Words2Contact) it.next()).getUserId());
                // Buckets by days since last play: -1 goes to 0, 0 to 1, 1 to 2, other values
                // under 7 to 3, the rest to 4; e.g. 3 days lands in bucket 3 and 10 days in bucket
                // 4.
                if (daysAgo == -1) {
                    buckets[0]++;
                } else if (daysAgo == 0) {
                    buckets[1]++;
                } else if (daysAgo == 1) {
                    buckets[2]++;
                } else if (daysAgo < 7) {
                    buckets[3]++;
                } else {
                    buckets[4]++;
                }
            }
            for (int i = 0; i < 5; i++) {
                // Each count is sent with the label at the same index of LAST_PLAYED_BUCKETS.
                Words2ZTrackHelper.getInstance().countFTUEv3("bucket_sizes", Words2AnalyticsConstants.LAST_PLAYED_BUCKETS[i], String.valueOf(buckets[i]), null, null, null);
            }
            this.fragment.bucketReportInProgress = false;
        }
        // The lists are updated even for a detached fragment; only the view work needs it
        // attached.
        if (this.fragment.isAdded()) {
            this.fragment.showSearchResults();
            this.fragment.progressBar.setVisibility(View.GONE);
        }
    }
}

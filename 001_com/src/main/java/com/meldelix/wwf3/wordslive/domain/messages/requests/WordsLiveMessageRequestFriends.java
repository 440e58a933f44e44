/*
 * Handles a FriendsRequest by gathering app friends, discover users and the match-of-the-day user,
 * filtered by the payload's types and optional zids, and returning a page of person objects. App
 * friends are collected directly; discover data arrives through a callback while the calling
 * thread waits up to six seconds on a one-shot latch. Because the callback also adds to friends
 * and seenMeldelixAccountIds, addFriend and the paging block both lock this instance. Friends are
 * deduplicated by account id, sorted by it, then cut by offset and count.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import androidx.annotation.NonNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.discover.domain.DiscoverData;
import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.WordsLiveFriend;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class WordsLiveMessageRequestFriends extends WordsLiveMessageRequest
{
    private final static String TAG = WordsLiveMessageRequestFriends.class.getSimpleName();

    // MEMBERS
    private List<WordsLiveFriend> friends;
    /**
     * Account ids already added, so each account keeps its first entry. App friends are added
     * first, so an app friend who is also a discover user stays typed friend.
     */
    private Set<String> seenMeldelixAccountIds;

    /**
     * Orders friends by ascending account id before paging.
     */
    private Comparator<WordsLiveFriend> friendComparator = (friend1, friend2) -> 
            compareFriends(friend1, friend2);

    /**
     * Counted down once, by either callback path; the request thread waits on it after starting
     * discovery.
     */
    final CountDownLatch discoveryLatch = new CountDownLatch(1);

    /**
     * Set only from the payload. Null means no zid filter, while an empty array means nobody
     * matches.
     */
    private JsonArray requestedZids = null;
    JsonArray requestedTypes = null;

    // METHODS

    public WordsLiveMessageRequestFriends(String messageId, JsonElement payload)
    {
        super(messageId, payload, "FriendsRequest");
    }
    
    /**
     * Compares the friends by their Meldelix account ids
     */
    private static int compareFriends(WordsLiveFriend friend1, WordsLiveFriend friend2)
    {
        // Explicit comparisons keep the result at -1, 0 or 1 for any pair of long ids.
        if (friend1.user().getMeldelixAccountId() == friend2.user().getMeldelixAccountId()) {
            return 0;
        } else if (friend1.user().getMeldelixAccountId() > friend2.user().getMeldelixAccountId()) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public final WordsLiveMessage processAndBuildResponseMessage(String wordsLiveVersion) throws JsonParseException
    {
        // The defaults take every friend from index 0 unless the payload gives count or offset.
        Integer count = Integer.MAX_VALUE;
        Integer offset = 0;
        
        JsonObject jsonPayloadObject = JsonUtils.getAsJsonObject(this.payload);
        if (jsonPayloadObject == null) {
            return new WordsLiveMessageResponseError(wordsLiveVersion, this.messageId, null, "payload is not a JsonObject", null);
        }

        Integer tempCount = JsonUtils.getAsInteger(jsonPayloadObject, "count");
        if (tempCount != null) count = tempCount;
        
        Integer tempOffset = JsonUtils.getAsInteger(jsonPayloadObject, "offset");
        if (tempOffset != null) offset = tempOffset;

        JsonArray tempZids = JsonUtils.getAsJsonArray(jsonPayloadObject, "zids");
        if (tempZids != null) {
            this.requestedZids = tempZids;
        }

        JsonArray tempTypes = JsonUtils.getAsJsonArray(jsonPayloadObject, "types");
        if (tempTypes != null) {
            this.requestedTypes = tempTypes;
        }

        // types is required; zids is not.
        if (this.requestedTypes == null) {
            return new WordsLiveMessageResponseError(wordsLiveVersion, this.messageId, null, "\"types\" key is missing in payload", null);
        }

        JsonArray friendJsons = new JsonArray();

        // If the consumer wanted no results, return an empty list
        // If we requested specific friends and got none, return an empty list rather than everyone
        if (count == 0 || ((this.requestedZids != null) && (this.requestedZids.size() == 0))
                || (this.requestedTypes.size() == 0)) {
            // An empty types array also returns an empty list, since no source can match.
            return new WordsLiveMessageResponse(wordsLiveVersion, friendJsons, this.messageId, "FriendsResponse");
        }

        // The collections are created after the early returns but before discovery starts, so the
        // callback always finds them non-null.
        this.friends = new ArrayList<>();
        this.seenMeldelixAccountIds = new HashSet<>();

        // Process app friends, if requested
        JsonPrimitive friendTypeJson = new JsonPrimitive("friend");
        // contains compares JsonPrimitive values, so only the exact string "friend" matches.
        if (this.requestedTypes.contains(friendTypeJson)) {
            Words2UserCenter userCenter = W3ComponentProvider.get().provideUserCenter();
            // Copying into a set drops duplicate ids returned by getAllAppFriends.
            Set<Long> fbFriends = new HashSet<>(userCenter.getAllAppFriends());
            if (!fbFriends.isEmpty()) {
                long fbFriend;
                User curUser;

                for (Long tempFbFriend: fbFriends) {
                    fbFriend = tempFbFriend;
                    try {
                        curUser = userCenter.getUserAndProfile(fbFriend);
                        addFriend(curUser, "friend");
                    } catch (UserNotFoundException e) { 
                        // Skip friends whose profile cannot be loaded
                        continue;
                    }
                }
            }
        }

        // Process discover and match-of-the-day friends
        DiscoverManager discoverManager = W3ComponentProvider.get().provideDiscoverManager();

        // When discover is disabled the latch is never awaited, and only app friends can appear.
        if (discoverManager.isDiscoverEnabled()) {
            discoverManager.requestDiscoverUsers(LocalizationManager.getDefaultLanguageForLocalUser().toLanguageCode(),
                    new AppModelCallback<DiscoverData>() {
                        @Override
                        public final void onError(AppModelErrorCode errorCode, String details) {
                            // If the request fails, finish processing normal requests
                            discoveryLatch.countDown();
                        }

                        @Override
                        public final void onComplete(DiscoverData discoverData) {
                            // If the consumer requested discovery users, add them to the list
                            JsonPrimitive friendTypeJson = new JsonPrimitive("discovery");
                            // Discover is fetched whenever it is enabled, even if neither
                            // discovery nor motd was requested; the types are checked only here.
                            if (WordsLiveMessageRequestFriends.this.requestedTypes.contains(friendTypeJson)) {
                                List<DiscoverUser> discoverUsers = discoverData.getDiscoverUsers();
                                if (!ListUtils.isEmpty(discoverUsers)) {
                                    for (DiscoverUser user : discoverUsers)
                                        addFriend(user.getUser(), "discovery");
                                }
                            }

                            // If the consumer requested the match of the day, add them to the list
                            friendTypeJson = new JsonPrimitive("motd");
                            if (WordsLiveMessageRequestFriends.this.requestedTypes.contains(friendTypeJson)) {
                                DiscoverUser matchOfTheDayUser = discoverData.getMatchOfTheDayUser();
                                if (matchOfTheDayUser != null)
                                    addFriend(matchOfTheDayUser.getUser(), "motd");
                            }

                            // Finish processing normal requests
                            discoveryLatch.countDown();
                        }
                    }
            );

            try {
                // The boolean from await is ignored: after six seconds, or on interrupt, which is
                // logged, the response is built from whatever has been added by then.
                this.discoveryLatch.await(6L, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                W3ComponentProvider.get().provideExceptionLogger().caughtException(TAG, e);
            }
        }

        synchronized (this) {
        // An offset at or beyond the list size gives an empty array. Example: with 5 friends,
        // offset 3 and the default count, the end is min(3 + 2147483647, 5) = 5, so indices 3 and
        // 4 are returned.
        if (!ListUtils.isEmpty(this.friends) && offset < this.friends.size()) {
            Collections.sort(this.friends, this.friendComparator);
            // Sum as long so the default count does not overflow
            this.friends = this.friends.subList(offset, (int) Math.min((long) offset + count, this.friends.size()));

            for (WordsLiveFriend friend : this.friends) {
                // Each person object gets an extra type key naming its source: friend, discovery
                // or motd.
                JsonObject curFriendJson = WordsLiveMessageUtils.getPersonJsonObject(friend.user());
                curFriendJson.addProperty("type", friend.type());
                friendJsons.add(curFriendJson);
            }
        }
        }

        return new WordsLiveMessageResponse(wordsLiveVersion, friendJsons, this.messageId, "FriendsResponse");
    }

    private synchronized void addFriend(@NonNull User user, String type)
    {
        // Users without an account id are dropped, since the zid is both the filter key and the
        // dedup key.
        if (!user.hasMeldelixAccountId()) {
            return;
        }

        final String zid = Long.toString(user.getMeldelixAccountId());

        // Consumer has requested a specific list of meldelix account ids and this isn't one of them
        if ((this.requestedZids != null) && !this.requestedZids.contains(new JsonPrimitive(zid))) {
            return;
        }

        // If we've already added this person, skip them
        if (this.seenMeldelixAccountIds.contains(zid)) {
            return;
        }

        // The zid is recorded after the add, so later calls for the same account are skipped and
        // the first type seen is kept.
        this.friends.add(WordsLiveFriend.create(type, user));
        this.seenMeldelixAccountIds.add(zid);
    }
}

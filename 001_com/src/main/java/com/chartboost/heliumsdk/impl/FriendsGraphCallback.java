/*
 * Handles one page of a paged Graph API friends response at a time. On an error or a missing JSON
 * body it reports failure and stops paging. Otherwise it parses the page's friends into the shared
 * list and then asks for the next page with itself as the callback. When no next page exists, it
 * stores the whole list on the manager's current user and reports success.
 */
package com.chartboost.heliumsdk.impl;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.meldelix.wwf3.facebook.domain.DefaultFacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.wwf3.facebook.domain.FacebookUser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

// This is a class that aggregates all the friends; and uses Graph API to fetch all
// friends in pages.
public class FriendsGraphCallback implements GraphRequest.Callback {

    public final FacebookListener listener;
    public final List friends;
    public final DefaultFacebookManager manager;

    public FriendsGraphCallback(DefaultFacebookManager defaultFacebookManager, FacebookListener facebookListener, List facebookFriends) {
        manager = defaultFacebookManager;
        listener = facebookListener;
        friends = facebookFriends;
    }

    @Override
    public void onCompleted(GraphResponse graphResponse) {
        // Failure ends the whole chain, but friends already added from earlier pages stay in the
        // shared list.
        if (graphResponse.getError() != null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }
        JSONObject graphObject = graphResponse.getJSONObject();
        if (graphObject == null) {
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        ArrayList<FacebookFriend> page = null;
        try {
            JSONArray data = graphObject.getJSONArray("data");
            int length = data.length();
            page = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                JSONObject friendObject = data.getJSONObject(i);
                String name = friendObject.getString("name");
                String id = friendObject.getString("id");
                // Each entry must hold a nested picture.data.url string. Without it an exception
                // is thrown and the rest of the page is skipped.
                String pictureUrl = friendObject.getJSONObject("picture").getJSONObject("data").getString("url");
                page.add(new FacebookFriend(name, id, pictureUrl));
            }
        } catch (Exception e) {
            // Parsing errors are only logged. Entries parsed before the bad one are still added,
            // and paging goes on.
            Log.e("DefaultFacebookManager", "Error when parsing non app friends information", e);
        }
        // the page is missing when its "data" array could not be read
        if (page != null) {
            friends.addAll(page);
        }
        GraphRequest nextRequest = graphResponse.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
        if (nextRequest == null) {
            // this means friends have been all fetched.
            FacebookUser user = manager.mFacebookUser;
            // With no current user the list is not stored, yet success is still reported.
            if (user != null) {
                user.setFacebookFriends(friends);
            }
            if (listener != null) {
                listener.onSuccess();
            }
        } else {
            // Reusing this callback keeps the same listener, manager and list, so each page adds
            // to one list.
            nextRequest.setCallback(this);
            nextRequest.executeAsync();
        }
    }
}

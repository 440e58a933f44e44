/*
 * Decides whether and how to put the multi-friend selector in front of the user, and keeps the
 * per-user state behind it: a seen counter and a list of excluded friend IDs that expire after a
 * configured cooldown. checkForPermissionsForMFSPrestitialAndDisplay asks the Facebook layer for
 * the user_friends permission. It then either fetches inviteable friends, passing the active
 * excluded IDs, and notifies the registered listener, or reports that permission is needed. The
 * listener is held weakly, so whoever registers it must keep its own reference alive.
 * requestDirectLaunch opens the dialog, guarded by the dialogShowing flag that the dialog's
 * dismiss callback resets, so a request while one is up does nothing.
 */
package com.meldelix.words2.multifriendselector.domain;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.BitmapFactory;

import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.facebook.domain.FacebookFriend;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.wwf3.facebook.domain.FacebookPermissionListener;
import com.meldelix.words2.multifriendselector.ui.MultiFriendSelectorDialog;
import com.meldelix.words2.socialsharing.SharingUtils;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Singleton
public class MultiFriendSelectorManager {
    /**
     * True from the moment requestDirectLaunch shows a dialog until that dialog's dismiss listener
     * runs.
     */
    private boolean dialogShowing = false;
    ExceptionLogger exceptionLogger;
    FacebookManager facebookManager;
    /**
     * Weak so that registering a listener does not keep it alive; getRequestListener returns null
     * once it has been collected.
     */
    private WeakReference<IMultiFriendSelectorRequestListener> requestListener;
    Words2UserCenter userCenter;

    /**
     * Told whether the prestitial needs a permission request first; source is passed through
     * unchanged from the caller.
     */
    public interface IMultiFriendSelectorRequestListener {
        void onRequestingMFSPrestitial(boolean needsPermission, int source);
    }

    @Inject
    public MultiFriendSelectorManager(Words2UserCenter words2UserCenter, ExceptionLogger exceptionLogger, FacebookManager facebookManager) {
        this.userCenter = words2UserCenter;
        this.exceptionLogger = exceptionLogger;
        this.facebookManager = facebookManager;
    }

    /**
     * Stored in user preferences; the dialog increments it each time it loads its list and
     * decrements it when an invite send fails.
     */
    public void incrementMFSSeenCount() {
        this.userCenter.getUserPreferences().incrementMFSSeenCount();
    }

    public void decrementMFSSeenCount() {
        this.userCenter.getUserPreferences().decrementMFSSeenCount();
    }

    // Collects the IDs of all entries that have not expired yet and drops the expired entries from the preferences.
    public List<String> getExcludedIDs() {
        // Each stored entry is an object with an expiry time in epoch milliseconds and an ids
        // array, as written by addExcludedIDsToList.
        JSONArray mFSExcludedIDs = this.userCenter.getUserPreferences().getMFSExcludedIDs();
        JSONArray keptEntries = new JSONArray();
        List<String> excludedIds = new ArrayList<>();
        Long now = Long.valueOf(System.currentTimeMillis());
        for (int i = 0; i < mFSExcludedIDs.length(); i++) {
            try {
                JSONObject entry = mFSExcludedIDs.getJSONObject(i);
                Long expiry = Long.valueOf(entry.getLong("expiry"));
                // An entry whose expiry equals now still counts as active: expiry 1000 with now
                // 1000 is kept, with now 1001 it is dropped.
                if (expiry.longValue() >= now.longValue()) {
                    keptEntries.put(entry);
                    JSONArray idsArray = entry.getJSONArray("ids");
                    for (int j = 0; j < idsArray.length(); j++) {
                        String id = idsArray.getString(j);
                        // The same ID can sit in several entries; the contains check keeps the
                        // result free of duplicates, at a linear cost per ID.
                        if (!excludedIds.contains(id)) {
                            excludedIds.add(id);
                        }
                    }
                }
            } catch (JSONException e) {
                this.exceptionLogger.caughtException(e);
                // One malformed entry aborts the whole pass and returns an empty list without
                // saving, so the stored array stays as it was.
                return new ArrayList<>();
            }
        }
        // Writes back only the active entries, so this read also prunes expired ones.
        this.userCenter.getUserPreferences().saveMFSExcludedIDs(keptEntries);
        return excludedIds;
    }

    public void addExcludedIDsToList(List<String> list) {
        JSONObject entry = new JSONObject();
        try {
            // Example: a cooldown of 3 days gives now + 3 × 86,400,000 = now + 259,200,000 ms; the
            // long literal makes the product a long.
            entry.put("expiry", System.currentTimeMillis() + (Words2Config.getMFSExcludedIdsCooldownDays() * 86400000L));
            // Each call appends a new entry rather than merging with older ones; getExcludedIDs
            // merges and deduplicates on read.
            entry.put("ids", new JSONArray(list));
            JSONArray mFSExcludedIDs = this.userCenter.getUserPreferences().getMFSExcludedIDs();
            mFSExcludedIDs.put(entry);
            this.userCenter.getUserPreferences().saveMFSExcludedIDs(mFSExcludedIDs);
        } catch (JSONException e) {
            // On failure nothing is saved.
            this.exceptionLogger.caughtException(e);
        }
    }

    /**
     * Replaces any earlier listener; passing null just clears it.
     */
    public void setPrestitialRequestListener(IMultiFriendSelectorRequestListener listener) {
        if (this.requestListener != null) {
            this.requestListener.clear();
            this.requestListener = null;
        }
        if (listener != null) {
            this.requestListener = new WeakReference<>(listener);
        }
    }

    IMultiFriendSelectorRequestListener getRequestListener() {
        WeakReference<IMultiFriendSelectorRequestListener> weakReference = this.requestListener;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    /**
     * The outcome arrives asynchronously through the registered listener, not as a return value.
     */
    public void checkForPermissionsForMFSPrestitialAndDisplay(final Context context, final int source) {
        this.facebookManager.hasPermission("user_friends", new FacebookPermissionListener() {
            @Override
            public void onPermissionGranted() {
                // Passes the active excluded IDs from getExcludedIDs, which also prunes expired
                // entries from preferences as a side effect.
                MultiFriendSelectorManager.this.facebookManager.getInviteableFriends(new FacebookListener() {
                    @Override
                    public void onSuccess() {
                        // Reads the friends cached on the current Facebook user once the fetch
                        // reports success.
                        List<FacebookFriend> facebookFriends = MultiFriendSelectorManager.this.facebookManager.getCurrentFacebookUser().getFacebookFriends();
                        IMultiFriendSelectorRequestListener requestListener = MultiFriendSelectorManager.this.getRequestListener();
                        // With no listener registered nothing happens, not even the share
                        // fallback.
                        if (requestListener != null) {
                            if (facebookFriends.size() > 0) {
                                requestListener.onRequestingMFSPrestitial(false, source);
                            } else if (source != 0) {
                                try {
                                    Resources resources = context.getResources();
                                    SharingUtils.showSocialShareChooser(context, resources.getString(R.string.persistent_invite_share, MultiFriendSelectorManager.this.userCenter.getUser().getUsername(), Words2Config.getSocialShareUrl()), BitmapFactory.decodeResource(context.getResources(), R.drawable.icon), "friends_list", null, null, null);
                                } catch (UserNotFoundException e) {
                                    MultiFriendSelectorManager.this.exceptionLogger.caughtException(e);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                }, MultiFriendSelectorManager.this.getExcludedIDs());
            }

            @Override
            public void onPermissionRefused() {
                // A refused permission leads to the prestitial, with needsPermission true, only
                // while the Facebook session is still valid.
                if (MultiFriendSelectorManager.this.facebookManager.isSessionValid()) {
                    IMultiFriendSelectorRequestListener requestListener = MultiFriendSelectorManager.this.getRequestListener();
                    if (requestListener != null) {
                        requestListener.onRequestingMFSPrestitial(true, source);
                    }
                }
            }

            @Override
            public void onError(String message) {
                // Errors are only logged; the listener is not told.
                MultiFriendSelectorManager.this.exceptionLogger.caughtException(new Throwable(message));
            }
        });
    }

    public boolean isDialogShowing() {
        return this.dialogShowing;
    }

    public void requestDirectLaunch(Context context, boolean needsPermission, int source) {
        // Does nothing without a valid Facebook session or while a dialog from this manager is
        // already up.
        if (this.facebookManager.isSessionValid() && !this.dialogShowing) {
            this.dialogShowing = true;
            new MultiFriendSelectorDialog(context, needsPermission, source, new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    MultiFriendSelectorManager.this.dialogShowing = false;
                }
            }).show();
        }
    }
}

/*
 * Keeps player profiles in three layers and moves data between them: an in-memory map keyed by
 * zid, rows behind a content provider, and the remote profile service. Reads try memory, then the
 * database, then the network. Network results pass through onProfilesFetched, which caches copies,
 * bulk-inserts rows and stamps each zid's fetch time in shared preferences. Writes go to the
 * remote service through callback wrappers that forward every event to the caller and apply the
 * change locally via updateProfile. A per-zid timestamp with a six-hour lifetime decides when
 * stored data counts as stale and a fresh fetch is made.
 */
package com.meldelix.words2.zlmc.domain;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;
import com.meldelix.wwf3.zlmc.domain.ZLMC;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.words2.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.wwf3.zlmc.data.ThreadMode;
import com.meldelix.words2.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

public class ProfilesController extends ControllerBase {
    /**
     * Profiles keyed by zid; the get and put helpers below synchronize on this controller, and
     * getProfile hands out deepCopy results rather than these entries.
     */
    private HashMap<String, Profile> cachedProfiles = new HashMap<String, Profile>();
    /**
     * One-element field list used when only the image is written, paired with one-element value
     * arrays.
     */
    static final ProfileField[] imageFields = { ProfileField.Image };
    private static String logTag = "ProfilesController";

    /**
     * Process-wide instance; the no-argument getInstance returns null until one of the
     * context-taking methods has created it.
     */
    private static volatile ProfilesController instance;

    public ProfilesController(Context context) {
        super(context, new Uri[]{ProfilesDefs.ContentColumns.getContentUri()});
    }

    /**
     * Creates the instance on first call only; later calls ignore the context passed in.
     */
    public static ProfilesController getInstance(Context context) {
        if (instance == null) {
            instance = new ProfilesController(context);
        }
        return instance;
    }

    public static ProfilesController getInstance() {
        return instance;
    }

    public static void initializeInstance(Context context)
    {
        if (instance == null) {
            instance = new ProfilesController(context);
        }
    }

    //----------------- Models ------------------//

    public HashMap<String, Profile> getCachedProfiles() {
        // Returns the live map itself, not a copy, and without taking the lock used by the other
        // cache helpers.
        return cachedProfiles;
    }

    public synchronized Profile getCachedProfile(String zid) {
        return cachedProfiles.get(zid);
    }

    /**
     * Keys by the profile's own zid and returns whatever entry it replaced, or null.
     */
    public synchronized Profile putCachedProfile(Profile player) {
        return cachedProfiles.put(player.getZid(), player);
    }

    public synchronized Profile putCachedProfile(String playerId, Profile player) {
        return cachedProfiles.put(playerId, player);
    }

    /**
     * Builds one ContentValues per profile, in list order, holding every database field as a
     * string or null, so a two-profile list gives a two-element array. If the cache map is empty
     * the array comes back with every slot still null, and a null profile leaves an empty
     * ContentValues in its slot.
     */
    public ContentValues[] getCVForProfiles(List<Profile> profiles) {
        if (profiles == null) {
            return new ContentValues[0];
        }

        int profilesCount = profiles.size();
        ContentValues cvs[] = new ContentValues[profilesCount];

        HashMap<String, Profile> all = getCachedProfiles();
        if (all == null || all.size() <= 0) {
            return cvs;
        }

        ProfileField[] pfs = ProfileField.getDatabaseFields();

        int N = pfs.length;
        for (int i = 0; i < profilesCount; i++) {
            ContentValues values = cvs[i] = new ContentValues();
            Profile p = profiles.get(i);
            if (p == null) {
                continue;
            }
            for (int j = 0; j < N; j++) {
                ProfileField pf = pfs[j];
                values.put(pf.getKey(), p.getField(pf) == null ? null : p.getField(pf).toString());
            }
        }
        return cvs;
    }

    /**
     * pfs and values are parallel arrays where values[i] belongs to pfs[i], so values must be at
     * least as long as pfs. Fields not stored in the database are skipped, so the result can be
     * empty.
     */
    public ContentValues getContentValuesForFieldValues(ProfileField[] pfs, Object[] values) {
        ContentValues cv = new ContentValues();
        for (int i = 0, count = pfs.length; i < count; i++) {
            if (pfs[i].inDB()) {
                cv.put(pfs[i].getKey(), values[i] == null ? null : values[i].toString());
            }
        }
        return cv;
    }

    //----------------- Methods -----------------//

    // Get Profile Info
    public void getProfileInfo(SNID snid, String[] ids, ProfileField[] profileFields, final PBRRemoteServiceCallback<List<Profile>> callback, ThreadMode threadMode) {
        // A null or empty field list means all JSON fields are requested.
        ProfileField[] fields = (profileFields == null || profileFields.length == 0) ? ProfileField.getJSONFields() : profileFields;
        // Wraps the caller's callback so the controller sees results first; a null callback is
        // allowed and only the controller's own handling runs.
        PBRRemoteServiceCallback<List<Profile>> callbackWrapper = new PBRRemoteServiceCallback<List<Profile>>() {
            @Override
            public final void onError(int errorMessageId, String errorMessage) {
                ProfilesController.this.onError(errorMessageId, errorMessage);
                if (callback != null) {
                    callback.onError(errorMessageId, errorMessage);
                }
            }

            @Override
            public final void onCancelled() {
                if (callback != null) {
                    callback.onCancelled();
                }
            }

            @Override
            public final void onComplete(List<Profile> profiles) {
                // Caches and stores the fetched profiles before the caller is told, so the caller
                // can read them back from the controller.
                ProfilesController.this.onProfilesFetched(profiles);
                if (callback != null) {
                    callback.onComplete(profiles);
                }
            }

            @Override
            public final void onPostExecute(List<Profile> profiles) {
                if (callback != null) {
                    callback.onPostExecute(profiles);
                }
            }
        };

        ZLMCHttpRemoteService.getInstance().getProfileCommand(appContext, snid, callbackWrapper, ids, fields, threadMode);
    }

    // Get Profile Info
    public Observable<List<Profile>> getProfileInfoObservable(String[] ids, ProfileField[] profileFields) {
        // Same default as getProfileInfo: null or empty fields mean every JSON field.
        ProfileField[] fields = ((profileFields != null) && (profileFields.length != 0)) ? profileFields : ProfileField.getJSONFields();

        // Each emitted list is cached and written to the database as a side effect; errors pass
        // through untouched.
        return ZLMCHttpRemoteService.getInstance().getProfileObservableCommand(ids, fields)
        .doOnNext(profiles -> ProfilesController.this.onProfilesFetched(profiles));
    }

    // Set Profile Image
    public void setProfileImage(SNID snid, final String zid, JSONObject image, final PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode) {
        // Single value matching the single entry in imageFields.
        Object[] values = new Object[] { image };

        PBRRemoteServiceCallback<JSONObject> callbackWrapper = new PBRRemoteServiceCallback<JSONObject>() {
            @Override
            public final void onError(int errorMessageId, String errorMessage) {
                ProfilesController.this.onError(errorMessageId, errorMessage);
                if (callback != null) {
                    callback.onError(errorMessageId, errorMessage);
                }
            }

            @Override
            public final void onCancelled() {
                if (callback != null) {
                    callback.onCancelled();
                }
            }

            @Override
            public final void onComplete(JSONObject obj) {
                if (obj != null) {
                    // Reset the profile pic
                    try {
                        // A reply whose image value is the string false leaves local data alone;
                        // any other string becomes the stored image. A missing image key throws
                        // JSONException, which is swallowed, and the caller still gets onComplete.
                        if (!obj.getString(ProfileField.Image.getKey()).equals("false")) {
                            ProfilesController.this.updateProfile(zid, imageFields, new String[] { obj.getString(ProfileField.Image.getKey()) });
                        }
                    } catch (JSONException e) { }

                    if (callback != null) {
                        callback.onComplete(obj);
                    }
                } else if (callback != null) {
                    callback.onCancelled();
                }
            }

            @Override
            public final void onPostExecute(JSONObject obj) {
                if (callback != null) {
                    callback.onPostExecute(obj);
                }
            }
        };
        sendProfileUpdate(snid, zid, imageFields, values, callbackWrapper, threadMode);
    }

    // Set Profile Info
    public void setProfileInfo(SNID snid, final String zid, final ProfileField[] fields, final Object[] values,
                               boolean waitForCallback, final PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode) {
        // With waitForCallback the local row and cache change only after the server confirms.
        // Without it the caller's callback goes straight to the service and the local update is
        // applied at once, whatever the server later answers.
        if (waitForCallback) {
            PBRRemoteServiceCallback<JSONObject> callbackWrapper = new PBRRemoteServiceCallback<JSONObject>() {
                @Override
                public final void onError(int errorMessageId, String errorMessage) {
                    ProfilesController.this.onError(errorMessageId, errorMessage);
                    if (callback != null) {
                        callback.onError(errorMessageId, errorMessage);
                    }
                }

                @Override
                public final void onCancelled() {
                    if (callback != null) {
                        callback.onCancelled();
                    }
                }

                @Override
                public final void onComplete(JSONObject obj) {
                    ProfilesController.this.updateProfile(zid, fields, values);
                    if (callback != null) {
                        callback.onComplete(obj);
                    }
                }

                @Override
                public final void onPostExecute(JSONObject obj) {
                    if (callback != null) {
                        callback.onPostExecute(obj);
                    }
                }
            };
            sendProfileUpdate(snid, zid, fields, values, callbackWrapper, threadMode);
        } else {
            sendProfileUpdate(snid, zid, fields, values, callback, threadMode);
            updateProfile(zid, fields, values);
        }
    }

    /**
     * All remote writes go through here with the given callback, wrapped or not.
     */
    private void sendProfileUpdate(SNID snid, String zid, ProfileField[] fields, Object[] values, PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode) {
        ZLMCHttpRemoteService.getInstance().setProfileCommand(appContext, snid, callback, zid, fields, values, threadMode);
    }

    /**
     * Six hours: 6 * 60 * 60 * 1000 = 21,600,000 ms.
     */
    private static final long CACHE_EXPIRATION_TTL_MS = ( 6 /* 6 hrs */ * 60 /* min */ * 60 /* seconds */ * 1000 /* millis */ );
    /**
     * Shared-preferences key prefix; zid 42 is stored under profiles_last_update_42.
     */
    private static final String UPDATE_TIME_PREFIX = "profiles_last_update_";

    private static String lastUpdateKey(String zid) {
        return UPDATE_TIME_PREFIX + zid;
    }

    private long getLastUpdateTime(String zid) {
        SharedPreferences prefs = ZLMC.getInstance().getSharedPreferences();
        // -1 marks a zid never fetched, which isCacheExpired treats as expired.
        return prefs.getLong(lastUpdateKey(zid), -1);
    }

    private void markUpdated(String zid) {
        markAllUpdated(new String[] {zid});
    }

    /**
     * Stamps every zid with the same current time and applies the edits in one batch; apply
     * updates memory at once and writes to disk in the background.
     */
    private void markAllUpdated(String[] zids) {
        SharedPreferences.Editor prefs = ZLMC.getInstance().getSharedPreferences().edit();
        long now = System.currentTimeMillis();
        for (String id : zids) {
            prefs.putLong(lastUpdateKey(id), now);
        }
        prefs.apply();
    }

    /**
     * Get the observable to fetch zid profiles. Caches and updates in database on result of zid's profile
     * @return an Observable of requested zid's profile
     */
    public Observable<List<Profile>> fetchProfileObservable(String zid) {
        // Always goes to the network, skipping both the cache and the expiry check.
        return getProfileInfoObservable(new String[]{zid}, null);
    }

    /**
     * Retrieve the requested zid profile. If refresh or cache missed fetch from server and update database.
     * Otherwise if in database, update cache.
     * @param refresh Force refresh from server
     * @return  an observable of the requested zid's profile
     */
    public Observable<List<Profile>> getProfileObservable(String zid, boolean refresh) {
        Observable<List<Profile>> profileFetch;
        // A zid fetched two hours ago with refresh false is served from memory or the database;
        // after six hours, or with refresh true, it is fetched again.
        if (refresh || isCacheExpired(zid)) {
            // fetch from server and update cache
            profileFetch = getProfileInfoObservable(new String[]{zid}, null);
        } else {
            Profile profile = getProfile(zid);
            if (profile != null) {
                profileFetch = Observable.just(Arrays.asList(profile));
            } else {
                // Nothing is stored locally, so this falls back to the network even though the
                // timestamp is fresh.
                profileFetch = getProfileInfoObservable(new String[]{zid}, null);
            }
        }
        // Errors are logged and still delivered to the subscriber.
        return profileFetch.doOnError((e) -> ProfilesController.this.logError(e));
    }

    private static void logError(Throwable e) {
        Log.e(logTag, e.getMessage());
    }

    /**
     * Convenience method to fetch ZID profile from local db. Returns null if not available.
     * Recommended to use context based ProfileController, and if needed for a non-activity
     * or service context, the single instance of ProfileController.
     */
    public Profile getProfile(String zid) {
        // Memory is tried first, then the database; a database hit also fills the cache through
        // loadProfileFromDatabase.
        Profile profile = getCachedProfile(zid);
        if (profile != null) {
            // can edit provided instance so deliver copy of profile
            return profile.deepCopy();
        }

        Profile fromDB = loadProfileFromDatabase(zid);
        if (fromDB != null) {
            // return cached data rather than block waiting for update
            // consumer can decide whether to observe the profile for update or not
            // probably wouldn't want to act on a network update of a profile that has been open
            // for some time.
            if (isCacheExpired(zid)) {
                // Stale data is still returned at once while a background fetch refreshes the
                // cache and database; its errors go to onFetchError, which ignores them.
                fetchProfileObservable(zid)
                        .subscribeOn(W2Schedulers.executorScheduler())
                        .doOnNext(this::onProfilesFetched)
                        .subscribe(Actions.empty(), ProfilesController::onFetchError);
            }
            return fromDB.deepCopy();
        }
        return null;
    }

    private static void onFetchError(Throwable profile) {

    }

    /**
     * Reads all database columns for the zid and returns the first matching row as a Profile, also
     * putting it into the cache. Any failure yields null, and the cursor is closed in every case.
     */
    private Profile loadProfileFromDatabase(String zid) {
        ProfileField[] fields = ProfileField.getDatabaseFields();

        Cursor c = null;
        try {
            String columns[] = new String[fields.length];
            for (int i = 0; i < fields.length; i++) {
                columns[i] = fields[i].getKey();
            }

            String selection = null;
            String[] selectionArgs = null;
            StringBuffer where = new StringBuffer();
            // With a null or empty zid there is no where clause, so the first row of the whole
            // table is used.
            if (zid != null && zid.length() > 0) {
                where.append(ProfileField.Zid);
                where.append(" = ?");
                selectionArgs = new String[] { zid };
            }
            selection = (where.length() > 0) ? where.toString() : null;
            c = appContext.getContentResolver().query(ProfilesDefs.ContentColumns.getContentUri(),
                    columns, selection, selectionArgs, null);

            Profile value = null;
            if (c != null && c.moveToFirst()) {
                Profile profile = Profile.fromCursor(c, fields);
                if (profile != null) {
                    // Goes through getInstance rather than this, so it fills the singleton's
                    // cache.
                    ProfilesController.getInstance().putCachedProfile(profile);
                    value = profile;
                }
            }

            return value;
        } catch (Throwable t) {
            return null;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * A stamp counts as expired once six hours have passed. For example, a stamp at 1,000 ms
     * expires at 21,601,000 ms, and with no stamp -1 + 21,600,000 is long past.
     */
    private boolean isCacheExpired(String zid) {
        long lastUpdate = getLastUpdateTime(zid);
        long expiresAt = lastUpdate + CACHE_EXPIRATION_TTL_MS;
        long now = System.currentTimeMillis();
        return now >= expiresAt;
    }

    // Update Profile Info
    public void updateProfile(String zid, ProfileField[] fields, Object[] values) {
        // The row is chosen by zid; a null zid is passed as the string null.
        StringBuilder selBuffer = new StringBuilder();
        selBuffer.append(ProfileField.Zid);
        selBuffer.append(" = ?");

        try {
            ContentValues cv = getContentValuesForFieldValues(fields, values);
            // Nothing is written or stamped when none of the fields are stored in the database.
            if (cv != null && cv.size() > 0) {
                appContext.getContentResolver().update(ProfilesDefs.ContentColumns.getContentUri(), cv, selBuffer.toString(), new String[] { String.valueOf(zid) });
                markUpdated(zid);
                Profile current = getCachedProfile(zid);
                // A profile missing from the cache is loaded whole from the updated stored row.
                if (current == null) {
                    loadProfileFromDatabase(zid);
                    return;
                }
                // A cached profile is patched in place with the same parallel field and value
                // arrays.
                current.updateFields(fields, values);
            }
        } catch (Throwable t) {
        }
    }


    // Update Profile DB with Profile Info
    public void updateProfilesDB(List<Profile> profiles) {
        // profiles must not be null, because the zid loop below calls size() on it.
        ContentValues[] cvs = getCVForProfiles(profiles);

        if (cvs != null && cvs.length != 0) {
            try {
                // Insert failures are ignored, and the zids are stamped as updated anyway.
                appContext.getContentResolver().bulkInsert(ProfilesDefs.ContentColumns.getContentUri(), cvs);
            } catch (Throwable t) {
            }
        }
        int profileCount = profiles.size();
        String[] fetchedZids = new String[profileCount];
        for (int i=0;i<profileCount;i++) {
            fetchedZids[i] = profiles.get(i).getZid();
        }
        markAllUpdated(fetchedZids);
    }

    /**
     * The cache receives deepCopy results, not the list's own objects; the list itself is then
     * written to the database and its zids stamped.
     */
    public void onProfilesFetched(List<Profile> profiles) {
        for (int i = 0, count = profiles.size(); i < count; i++) {
            putCachedProfile(profiles.get(i).deepCopy());
        }

        updateProfilesDB(profiles);
    }

    /**
     * Hook called by every callback wrapper before the caller's onError; it does nothing here.
     */
    public void onError(int error, String desc) {

    }

    /**
     * Sends the change to the server only; unlike the zid overload, nothing local is updated.
     */
    public Observable<Void> updateProfile(final ProfileField[] pfields, final Object[] values) {
        return ZLMCHttpRemoteService.getInstance().setProfileObservableCommand(pfields, values);
    }
}

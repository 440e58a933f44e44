/*
 * Keeps user profiles in three places: an in-memory map keyed by zid, the profiles content
 * provider, and the remote service. This class moves data between them. Reads try the cache first
 * and then the provider. Server fetches through getProfileInfo pass through onSuccess, which
 * caches a copy of each profile, bulk-inserts them into the provider and stamps their last-update
 * time in shared preferences. setProfileInfo and setProfileImage send changes to the server and
 * write them to the provider and cache, either at once or after the server confirms. getProfile
 * reads those stamps to decide whether a local copy is fresh enough, using a five-minute window.
 */
package com.meldelix.sdk.zlmc.profiles;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCHttpRemoteService;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class ProfilesController extends ControllerBase
{
    /**
     * Single shared controller, created on the first call of getInstance(Context) or
     * initializeInstance. Later calls keep the first instance and ignore their context.
     */
    private static volatile ProfilesController instance = null;
    private static String tag = ProfilesController.class.getSimpleName();

    /**
     * One-element field list that setProfileImage uses for both the server request and the local
     * update.
     */
    public static final ProfileField[] imageFields = { ProfileField.Image };
    /**
     * Cached profiles are shared objects: getProfile hands out deep copies, while updateProfile
     * edits the cached object in place.
     */
    private HashMap<String, Profile> profileCache = new HashMap<String, Profile>(); // UID => Profile data

    public ProfilesController(Context context)
    {
        super(context, new Uri[] { ProfilesDefs.ContentColumns.getContentUri() });
    }

    public static ProfilesController getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ProfilesController(context);
        }

        return instance;
    }

    /**
     * Returns null until an instance has been created; getProfile(String) goes through it when
     * caching a row read from the provider.
     */
    public static ProfilesController getInstance()
    {
        return instance;
    }

    public static void initializeInstance(Context context)
    {
        if (null == instance)
        {
            instance = new ProfilesController(context);
        }
    }

    /**
     * Returns the live map, not a copy, so changes made through it change the cache.
     */
    public HashMap<String, Profile> getCachedProfiles()
    {
        return profileCache;
    }

    public Profile getCachedProfile(String zid)
    {
        return profileCache.get(zid);
    }

    /**
     * Returns the profile previously stored under the zid, or null if there was none, as
     * HashMap.put does.
     */
    public Profile putCachedProfile(String zid, Profile profile)
    {
        return profileCache.put(zid, profile);
    }

    /**
     * Keys the entry by the profile's own zid.
     */
    public Profile putCachedProfile(Profile profile)
    {
        return profileCache.put(profile.getZid(), profile);
    }

    /**
     * Builds one ContentValues per profile, in list order, holding each database field as its
     * string form, or null when the field is unset. A null list gives an empty array, and a null
     * profile gives an empty ContentValues in its slot.
     */
    public ContentValues[] getCVForProfiles(List<Profile> profilesToSave)
    {
        if (null == profilesToSave)
        {
            return new ContentValues[0];
        }

        int count = profilesToSave.size();
        ContentValues[] cvList = new ContentValues[count];

        HashMap<String, Profile> cachedProfiles = getCachedProfiles();

        // While the cache is empty the slots stay null. onSuccess caches every response profile
        // before calling updateProfilesDB, so on that path the cache is filled whenever the list
        // is.
        if (cachedProfiles == null || cachedProfiles.size() <= 0)
        {
            return cvList;
        }

        ProfileField[] fields = ProfileField.getDatabaseFields();
        int numFields = fields.length;

        for (int index = 0; index < count; index++)
        {
            cvList[index] = new ContentValues();
            Profile profile = profilesToSave.get(index);
            if (null == profile)
            {
                continue;
            }

            // go through the fields and add to the cv
            for (int fieldNumber = 0; fieldNumber < numFields; fieldNumber++)
            {
                ProfileField currentField = fields[fieldNumber];
                cvList[index].put(currentField.getKey(), (profile.getField(currentField) == null) ? null : profile.getField(currentField).toString());
            }
        }

        return cvList;
    }

    /**
     * fields and values are parallel arrays, and values needs at least as many entries as fields.
     * Fields not kept in the database are dropped, so {Image, Badge} with {"a", "b"} yields only
     * image="a", and only non-database fields yield an empty result.
     */
    public ContentValues getContentValuesForFieldValues(ProfileField[] fields, Object[] values)
    {
        ContentValues contentValues = new ContentValues();

        int numFields = fields.length;
        for (int i = 0; i < numFields; i ++)
        {
            if (fields[i].inDB())
            {
                contentValues.put(fields[i].getKey(), (values[i] == null) ? null : values[i].toString());
            }
        }

        return contentValues;
    }

    /**
     * With no fields given it asks for every JSON field. The wrapper runs the controller's hooks
     * before the caller's. On success, onSuccess caches and stores the profiles first, so the
     * caller's onComplete already finds them in the cache and provider. callback may be null.
     */
    public void getProfileInfo(SNID snid, String[] zids, ProfileField[] fields, final PBRRemoteServiceCallback<List<Profile>> callback, ThreadMode threadMode)
    {
        if ((null == fields) || (fields.length == 0))
        {
            fields = ProfileField.getJSONFields();
        }
        ZLMCHttpRemoteService
                .getInstance()
                .getProfileCommand(
                        appContext,
                        snid,
                        new PBRRemoteServiceCallback<List<Profile>>()
                        {
                            @Override
                            public final void onError(int sdkErrorCode, String errorMsg)
                            {
                                ProfilesController.this.onError(sdkErrorCode, errorMsg);
                                if (null != callback)
                                {
                                    callback.onError(sdkErrorCode, errorMsg);
                                }
                            }

                            @Override
                            public final void onCancelled()
                            {
                                if (null != callback)
                                {
                                    callback.onCancelled();
                                }
                            }

                            @Override
                            public final void onComplete(List<Profile> response)
                            {
                                ProfilesController.this.onSuccess(response);
                                if (null != callback)
                                {
                                    callback.onComplete(response);
                                }
                            }

                            @Override
                            public final void onPostExecute(List<Profile> response)
                            {
                                if (null != callback)
                                {
                                    callback.onPostExecute(response);
                                }
                            }
                        }, zids, fields, threadMode);
    }

    /**
     * Returns the service observable as is; unlike getProfileInfo, results obtained here pass
     * through neither the cache nor the provider.
     */
    public Observable<List<Profile>> getProfileInfoObservable(String[] zids, ProfileField[] fields)
    {
        if ((null == fields) || (0 == fields.length))
        {
            fields = ProfileField.getJSONFields();
        }

        return ZLMCHttpRemoteService.getInstance().getProfileObservableCommand(zids, fields);
    }

    /**
     * Sends only the Image field. On success the server's returned image value, not the sent JSON,
     * is written locally, unless it is the string "false".
     */
    public void setProfileImage(SNID snid, final String zid, JSONObject image, final PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode)
    {
        sendSetProfile(snid, zid, imageFields, new Object[] { image }, new PBRRemoteServiceCallback<JSONObject>()
        {
            @Override
            public final void onError(int sdkErrorCode, String errorMsg)
            {
                ProfilesController.this.onError(sdkErrorCode, errorMsg);
                if (null != callback)
                {
                    callback.onError(sdkErrorCode, errorMsg);
                }
            }

            @Override
            public final void onCancelled()
            {
                if (null != callback)
                {
                    callback.onCancelled();
                }
            }

            @Override
            public final void onComplete(JSONObject response)
            {
                if (null != response)
                {
                    // A missing image key ends in a swallowed JSONException, so nothing is stored
                    // locally, yet the caller still gets onComplete.
                    try
                    {
                        if (!response.getString(ProfileField.Image.getKey()).equals("false"))
                        {
                            updateProfile(zid, imageFields, new String[] { response.getString(ProfileField.Image.getKey()) });
                        }
                    }
                    catch (JSONException e)
                    {

                    }

                    if (null != callback)
                    {
                        callback.onComplete(response);
                    }
                }
                else
                {
                    // A null response reaches the caller as a cancellation rather than a
                    // completion.
                    if (null != callback)
                    {
                        callback.onCancelled();
                    }
                }
            }

            @Override
            public final void onPostExecute(JSONObject response)
            {
                if (null != callback)
                {
                    callback.onPostExecute(response);
                }
            }
        }, threadMode);

    }

    /**
     * setProfileInfo.
     * 
     * @param snid
     *            SNID to update to.
     * @param zid
     *            User's UID.
     * @param profileFields
     *            Array of ProfileField field keys that are being updated.
     * @param values
     *            Array of values that correspond with the ProfileField keys in profileFields.
     * @param updateAfterResponse
     *            If true, don't update DB before we get a response from the server.
     * @param callback
     *            Callback to be called when the request completes.
     */
    public void setProfileInfo(SNID snid, final String zid, final ProfileField[] profileFields, final Object[] values, boolean updateAfterResponse,
            final PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode)
    {
        // Waits for the server: the provider and cache change only in onComplete, so a failed or
        // cancelled request leaves them untouched.
        if (updateAfterResponse)
        {
            sendSetProfile(snid, zid, profileFields, values, new PBRRemoteServiceCallback<JSONObject>()
            {
                @Override
                public final void onError(int sdkErrorCode, String errorMsg)
                {
                    ProfilesController.this.onError(sdkErrorCode, errorMsg);
                    if (null != callback)
                    {
                        callback.onError(sdkErrorCode, errorMsg);
                    }
                }

                @Override
                public final void onCancelled()
                {
                    if (null != callback)
                    {
                        callback.onCancelled();
                    }
                }

                @Override
                public final void onComplete(JSONObject response)
                {
                    updateProfile(zid, profileFields, values);
                    if (null != callback)
                    {
                        callback.onComplete(response);
                    }
                }

                @Override
                public final void onPostExecute(JSONObject response)
                {
                    if (null != callback)
                    {
                        callback.onPostExecute(response);
                    }
                }
            }, threadMode);
        }
        else
        {
            // The caller's callback goes straight to the service here, since no local step waits
            // on the response.
            sendSetProfile(snid, zid, profileFields, values, callback, threadMode);
            // Assume that everything will be okay and update the DB without waiting for real verification.
            updateProfile(zid, profileFields, values);
        }
    }

    private void sendSetProfile(SNID snid, String zid, ProfileField[] fields, Object[] values, PBRRemoteServiceCallback<JSONObject> callback, ThreadMode threadMode)
    {
        ZLMCHttpRemoteService.getInstance().setProfileCommand(appContext, snid, callback, zid, fields, values, threadMode);
    }

    /**
     * Shared-preferences key for one zid; for example, "123" gives "profiles_last_update_123".
     */
    private static String lastUpdateKey(String zid)
    {
        return "profiles_last_update_" + zid;
    }

    private void markProfileUpdated(String zid)
    {
        saveLastUpdateTimes(new String[] { zid });
    }

    /**
     * Stores the current time under each zid's key through one editor; commit writes them
     * synchronously before returning.
     */
    private void saveLastUpdateTimes(String[] zids)
    {
        SharedPreferences.Editor e = ZLMC.getInstance().getSharedPreferences().edit();
        for (String zid : zids)
        {
            e.putLong(lastUpdateKey(zid), System.currentTimeMillis());
        }
        e.commit();
    }

    /**
     * Null fields make getProfileInfoObservable request every JSON field.
     */
    public Observable<List<Profile>> fetchProfileObservable(String userId)
    {
        String[] ids = { userId };

        return getProfileInfoObservable(ids, null);
    }

    /**
     * Only talks to the server: no zid is given, and neither the cache nor the provider is
     * touched.
     */
    public Observable<Void> updateProfile(ProfileField[] fields, Object[] values)
    {
        return ZLMCHttpRemoteService.getInstance().setProfileObservableCommand(fields, values);
    }

    /**
     * @param snid
     *            The SNID to get the profile for.
     * @param zid
     *            The zid of the user whose profile is requested.
     * @param force
     *            If true, always fetch the profile from the server.
     * @param callback
     *            Callback to call when complete.
     * @param threadMode
     *            Thread mode for the request.
     */
    public final void getProfile(SNID snid, String zid, boolean force, final PBRRemoteServiceCallback<List<Profile>> callback, ThreadMode threadMode)
    {
        if (snid == null)
        {
            throw new NullPointerException("snid should not be null");
        }
        if (zid == null)
        {
            throw new NullPointerException("zid should not be null");
        }

        // Stamps older than five minutes (300000 ms) count as stale. A zid never stamped reads -1
        // and so always refreshes. A stamp six minutes old is below timeout and triggers a fetch;
        // one four minutes old does not.
        long timeout = System.currentTimeMillis() - (1000L * 60L * 5L); // 5min old
        long lastUpdatedTime = ZLMC.getInstance().getSharedPreferences().getLong(lastUpdateKey(zid), -1);

        boolean refreshNeeded = (force || timeout > lastUpdatedTime);

        if (refreshNeeded)
        {
            getProfileInfo(snid, new String[] { zid }, null, callback, threadMode);
            return;
        }

        // The stamp is fresh, so read the cache or provider instead of the network.
        Profile cachedProfile = getProfile(zid);

        if (null != cachedProfile)
        {
            List<Profile> profiles = new ArrayList<Profile>();
            profiles.add(cachedProfile);

            // A local hit answers synchronously on the calling thread, with onComplete and then
            // onPostExecute; threadMode plays no part on this path.
            if (null != callback)
            {
                callback.onComplete(profiles);
                callback.onPostExecute(profiles);
            }
        }
        else
        {
            // Nothing is found locally despite a fresh stamp, so fall back to the server.
            getProfileInfo(snid, new String[] { zid }, null, callback, threadMode);
        }
    }
    
    
    /**
     * Synchronously reads a profile from the cache or, failing that, from the profiles provider.
     * 
     * @param zid
     *            The zid of the user whose profile is requested.
     */
    public Profile getProfile(String zid)
    {
        Profile profile = null;
        Profile cachedProfile = getCachedProfile(zid);

        if (null != cachedProfile)
        {
            // A deep copy is returned so callers can't change the cached object.
            profile = cachedProfile.deepCopy();
        }
        else
        {
            ProfileField[] fields = ProfileField.getDatabaseFields();

            Cursor c = null;
            try
            {
                int numProfileFields = fields.length;

                // The projection names every database field, the same keys the provider's
                // projection map accepts.
                String[] projection = new String[numProfileFields];
                for (int i = 0; i < fields.length; i++)
                {
                    projection[i] = fields[i].getKey();
                }

                StringBuffer whereBuffer = new StringBuffer();
                String[] whereArgs = null;
                // A null or empty zid adds no selection, so the query spans the whole table and
                // the first row is taken.
                if (zid != null && zid.length() > 0)
                {
                    // ProfileField.toString returns the key, so this appends the column name
                    // "zid".
                    whereBuffer.append(ProfileField.Zid).append(" = ?");
                    whereArgs = new String[] { zid };
                }

                c = appContext.getContentResolver().query(ProfilesDefs.ContentColumns.getContentUri(),
                    projection,
                    whereBuffer.length() > 0 ? whereBuffer.toString() : null,
                    whereArgs,
                    null);

                markProfileUpdated(zid);
                if (c != null && c.moveToFirst())
                {
                    // Build a Profile and store it in the cache
                    profile = Profile.fromCursor(c, fields);

                    if (profile != null)
                    {
                        // The cache keeps this object, and the caller gets a separate copy.
                        ProfilesController.getInstance().putCachedProfile(profile);
                        profile = profile.deepCopy();
                    }
                }
            }
            catch (Throwable t)
            { // don't fail if we can't get the raw data from db content provider.
                profile = null;
            }

            // Closed after the try block, so it also runs when the read threw.
            if (c != null)
            {
                c.close();
            }
        }

        return profile;
    }

    /**
     * Writes to the provider first and then merges into the cache. If the cache has no profile
     * yet, the full stored row is loaded into it instead. Any failure is swallowed.
     */
    public void updateProfile(String zid, ProfileField[] fields, Object[] values)
    {
        // Also relies on toString returning the key, so the clause reads "zid = ?".
        StringBuilder whereClause = new StringBuilder()
                .append(ProfileField.Zid)
                .append(" = ?");

        try
        {
            ContentValues rawContentValues = getContentValuesForFieldValues(fields, values);

            // If none of the changes is a database field, nothing is written and the cache is left
            // as it is.
            if ((null != rawContentValues) && (rawContentValues.size() > 0))
            {
                // Goes through the table URI with a selection, so each row whose zid equals the
                // argument changes. A null zid is bound as the string "null".
                appContext.getContentResolver().update(
                        ProfilesDefs.ContentColumns.getContentUri(),
                        rawContentValues,
                        whereClause.toString(),
                        new String[] { String.valueOf(zid) });

                markProfileUpdated(zid);

                Profile cachedProfile = getCachedProfile(zid);

                if (null == cachedProfile)
                {
                    // The stored row already holds these fields; load it whole into the cache.
                    getProfile(zid);
                    return;
                }

                // Merges the same values into the cached object so the cache and provider agree.
                cachedProfile.updateFields(fields, values);
            }
        }
        catch (Throwable t)
        {

        }
    }

    /**
     * Add Profiles to the Database, overwriting any that might currently be there.
     * 
     * @param profilesToSave
     *            A list of Profile objects.
     */
    public void updateProfilesDB(List<Profile> profilesToSave)
    {
        // update profiles provider
        ContentValues[] values = getCVForProfiles(profilesToSave);

        if (null != values)
        {
            if (0 != values.length)
            {
                try
                {
                    // Any Throwable from the bulk insert is swallowed, so the timestamps below are
                    // saved even when rows failed.
                    appContext.getContentResolver().bulkInsert(ProfilesDefs.ContentColumns.getContentUri(), values);
                }
                catch (Throwable t)
                {

                }
            }
        }

        // Stamps every saved zid; these stamps are what getProfile's five-minute check reads.
        int numProfiles = profilesToSave.size();
        String[] zids = new String[numProfiles];
        for (int i = 0; i < numProfiles; i++)
        {
            Profile profile = profilesToSave.get(i);
            zids[i] = profile.getZid();
        }

        saveLastUpdateTimes(zids);
    }

    /**
     * Hook run before the caller's onError in the wrappers; it does nothing here.
     */
    public void onError(int sdkErrorCode, String errorMsg)
    {
    }

    /**
     * Caches a deep copy of each profile, so later edits to the response list don't reach the
     * cache, then writes the list to the provider. Caching comes first because getCVForProfiles
     * builds no values while the cache is empty.
     */
    public void onSuccess(List<Profile> response)
    {
        for (int i = 0, count = response.size(); i < count; i++)
        {
            putCachedProfile(response.get(i).deepCopy());
        }
        
        updateProfilesDB(response);
    }
}

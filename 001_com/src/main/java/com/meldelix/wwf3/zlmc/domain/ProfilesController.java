/*
 * Keeps player profiles in three places: an in-memory map keyed by zid, a content-provider table
 * reached through ProfilesDefs.ContentColumns, and per-player update stamps in shared preferences.
 * getProfile reads the cache first, then the table, and starts a background refresh when the
 * stored stamp is stale; getProfileObservable goes to the remote service when forced or stale.
 * Every list fetched through getProfileInfoObservable passes through onProfilesFetched, which
 * refreshes the map and bulk-inserts the rows into the table. Writes go to the remote service and
 * are applied locally either at once or, when validation is asked for, only after the server
 * reports success. getInstance returns null until initializeInstance has run.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import com.meldelix.wwf3.common.schedulers.W2Schedulers;
import com.meldelix.wwf3.common.utils.SocialUtil.SNID;
import com.meldelix.wwf3.zlmc.data.PBRRemoteServiceCallback;
import com.meldelix.wwf3.zlmc.data.ThreadMode;
import com.meldelix.wwf3.zlmc.data.ZLMCHttpRemoteService;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Actions;

public class ProfilesController extends ControllerBase {

    public static volatile ProfilesController instance = null;

    public static ProfilesController getInstance() {
        return instance;
    }
    
    
    /**
     * In-memory profile cache keyed by zid, filled by onProfilesFetched, getProfile and
     * updateProfile; the get and put helpers below lock on this controller.
     */
    public HashMap<String, Profile> profiles = new HashMap<String, Profile>();
    
    public ProfilesController(Context context) {
        super(context);
    }
    
    /**
     * Creates the shared instance only on the first call; later calls, even with a different
     * Context, keep the first instance.
     */
    public static void initializeInstance(Context context) {
        if (instance == null) {
            // creates ProfilesController singleton
            instance = new ProfilesController(context);
        }
    }
    
    /**
     * Forwards a profile write to the remote service with the application context; fields and
     * values are parallel arrays, values[i] being the new value for fields[i], and the thread mode
     * is passed through unchanged.
     */
    public final void sendProfileCommand(SNID snId, 
                                    String zid,
                                    ProfileField[] fields,
                                    Object[] values,
                                    PBRRemoteServiceCallback<JSONObject> callback,
                                    ThreadMode thread
                                    ) {
        ZLMCHttpRemoteService.getInstance().setProfileCommand(super.applicationContext, snId, callback, zid, fields, values, thread);
    }

    /**
     * Reads the stamp written by markProfilesUpdated. With no stamp the default -1 gives -1 +
     * 21600000 = 21599999 ms, far in the past, so a player never stamped counts as stale; with a
     * stamp at time T the profile turns stale once the clock reaches T + 21600000.
     */
    public final boolean isProfileStale(String sPlayerId) {
        SharedPreferences prefs = ZLMC.getInstance().getSharedPreferences();
        // a cached profile is considered stale after six hours
        long nextProfileTime = prefs.getLong("profiles_last_update_" + sPlayerId, -1) + 21600000L;
        return (System.currentTimeMillis() >= nextProfileTime);
    }
    
    /**
     * Stamps each zid with the current time under the key isProfileStale reads, batching all
     * writes in one editor; apply() saves them asynchronously.
     */
    public final void markProfilesUpdated(String[] zids) {
        SharedPreferences.Editor prefs = ZLMC.getInstance().getSharedPreferences().edit();
        for (String zid : zids) {
            prefs.putLong("profiles_last_update_" + zid, System.currentTimeMillis());
        }
        prefs.apply();
    }
    
    /**
     * Network fetch for one player with the default JSON field set; getProfileInfoObservable also
     * caches and stores the result.
     */
    public Observable<List<Profile>> fetchProfileObservable(final String sPlayerId) {
        Observable<List<Profile>> o = getProfileInfoObservable(new String[] {sPlayerId}, null);
        return o;
    }

    /**
     * Turns profiles into table rows; a null list yields an empty array and a null entry yields an
     * empty ContentValues.
     */
    public ContentValues[] getCVForProfiles(List<Profile> list) {
        if (list == null) {
            return new ContentValues[0];
        }
        
        int numValues = list.size();

        ContentValues[] cvs = new ContentValues[numValues];
        
        HashMap<String, Profile> profiles = this.getCachedProfiles();
        
        if (profiles != null && profiles.size() > 0) {
            ProfileField[] dbFields = ProfileField.getDatabaseFields();
            int numFields = dbFields.length;
            ProfileField dbField;
            Profile profile;
            ContentValues cv=null;
            
            // Each profile becomes one ContentValues keyed by the 25 database field keys, so a
            // list of two profiles yields two rows with keys such as zid and firstName.
            for (int i = 0; i < numValues; i++) {
                cvs[i] = cv = new ContentValues();
    
                
                profile = list.get(i);
    
                if (profile != null) {
                    for (int j = 0; j < numFields; j++) {
                        dbField = dbFields[j];
            
                        // Values are stored as text via toString, and a field the profile lacks
                        // becomes NULL in its column.
                        cv.put(dbField.getKey(), profile.getField(dbField) == null ? null : profile.getField(dbField).toString());
                    }
                }
            }
        }
        
        
        return cvs;
    }

    /**
     * Cache accessors are synchronized on the controller so concurrent fetch callbacks and readers
     * take turns on the HashMap.
     */
    public synchronized Profile getCachedProfile(String sPlayerId) {
        return profiles.get(sPlayerId);
    }
    public synchronized Profile putCachedProfile(String sPlayerId, Profile profile) {
        return profiles.put(sPlayerId, profile);
    }
    /**
     * Keys by the profile's own zid; returns the entry it replaced, or null.
     */
    public synchronized Profile putCachedProfile(Profile profile) {
        return profiles.put(profile.getZid(), profile);
    }

    public HashMap<String, Profile> getCachedProfiles() {
        return profiles;
    }

    /**
     * Pairs fields[i] with values[i] and keeps only fields stored in the table, so Password or
     * Badge are dropped; values must be at least as long as fields.
     */
    public ContentValues getContentValuesForFieldValues(ProfileField[] fields, Object[] values) {
        ContentValues cvs = new ContentValues();
        for (int i = 0, l = fields.length; i < l; i++) {
            if (fields[i].inDB()) {
                cvs.put(fields[i].getKey(), values[i] == null ? null : values[i].toString());
            }
        }
        return cvs;
    }

    /**
     * A cache hit returns at once without a staleness check. On a miss the row for this zid is
     * read from the table and cached, and a background refresh starts if the stamp is stale;
     * returns null when no row exists or the query throws.
     */
    public Profile getProfile(String sPlayerId) {
        Profile profile = this.getCachedProfile(sPlayerId);

        if (profile != null) {
            return  profile.deepCopy();
        }

        Cursor c=null;
        ProfileField[] fields = ProfileField.getDatabaseFields();
        
        
        try {
            // The projection lists every database column key in ProfileField declaration order,
            // the same array later handed to Profile.fromCursor to read the row.
            String[] projection = new String[ fields.length];

            for(int i=0; i < fields.length; i++) {
                projection[i] = fields[i].getKey();
            }

            StringBuffer whereClause = new StringBuffer();
            String[] selectionArgs = null;
            if (sPlayerId != null && sPlayerId.length() > 0) {
                // ProfileField.Zid prints as its key, so this reads zid = ? with the id bound as
                // an argument.
                whereClause.append(ProfileField.Zid).append(" = ?");
                selectionArgs = new String[] {sPlayerId};
            }



            Uri contentUri = ProfilesDefs.ContentColumns.getContentUri();
            ContentResolver cr = applicationContext.getContentResolver();


            c = cr.query(contentUri, projection, whereClause.length() > 0 ? whereClause.toString() : null , selectionArgs, null);
            // Only the first row is read; with a zid filter the table's unique zid column allows
            // at most one match.
            if( c != null && c.moveToFirst()) {
                profile = Profile.fromCursor(c, fields);

                if(profile != null ) {
                    ProfilesController.getInstance().putCachedProfile(profile); 
                }
            }
        } catch (Throwable e) {
            // Any failure while querying or reading the row is treated as not found.
            profile = null;
        } finally {
            if (c != null) c.close();
        }

        if (profile != null) {
            // The refresh runs on the executor scheduler and does not delay this return, so the
            // caller gets the stored copy; refresh errors are turned into strings and dropped.
            if (isProfileStale(sPlayerId)) {
                this.fetchProfileObservable(sPlayerId)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .doOnNext(this::onProfilesFetched)
                    .subscribe(Actions.empty(), Throwable::toString);
            }
            return  profile.deepCopy();
        }
        return null;
    }

    public void onError(int code, String body) {
        
    }
    
    /**
     * A null or empty fields array requests all 25 JSON fields; each emitted list goes through
     * onProfilesFetched before subscribers receive it.
     */
    public Observable<List<Profile>> getProfileInfoObservable (final String[] zids, final ProfileField[] fields) {
        final ProfileField[] workingFields = (fields == null || fields.length == 0) ? ProfileField.getJSONFields() : fields;
        
        return ZLMCHttpRemoteService.getInstance().getProfileObservableCommand(zids, workingFields)
                .doOnNext(this::onProfilesFetched);
    }
    
    /**
     * With validate, the table and cache change only after the server's success reaches
     * ProfileInfoCallback; without it the local update runs right after the request is sent,
     * whatever the request's outcome.
     */
    public void setProfileInfo(SNID snId, String zid, ProfileField[] fields, Object[] values, boolean validate, PBRRemoteServiceCallback<JSONObject> callback, ThreadMode thread) {
        
        if (validate) {
            this.sendProfileCommand(snId, zid, fields, values, new ProfileInfoCallback(callback, zid, fields, values), thread);
        } else {
            this.sendProfileCommand(snId, zid, fields, values, callback, thread);
            
            // go ahead and update our stuff
            this.updateProfile(zid, fields, values);
        }
    }
    
    /**
     * Writes only database-backed fields to the row with this zid, stamps the zid as fresh, then
     * updates the cached Profile, creating an empty one if none is cached. Nothing is written when
     * no field is database-backed, and any exception is swallowed, so callers never see a failure.
     */
    public void updateProfile(String zid, ProfileField[] fields, Object[] values) {
        StringBuilder selection = new StringBuilder();
        selection.append(ProfileField.Zid).append(" = ?");
        try {
            ContentValues cvs = this.getContentValuesForFieldValues(fields, values);
            
            if (cvs != null && cvs.size() > 0) {
                ContentResolver cr = applicationContext.getContentResolver();
                Uri contentUri = ProfilesDefs.ContentColumns.getContentUri();
                // String.valueOf turns a null zid into the text null instead of throwing.
                cr.update(contentUri, cvs, selection.toString(), new String[] {String.valueOf(zid)});
                markProfilesUpdated(new String[] {zid});
                Profile profile = getCachedProfile(zid);
                if (profile == null) {
                    profile = new Profile();
                    putCachedProfile(zid, profile);
                }
                
                profile.updateFields(fields, values);
            }
        } catch (Throwable t) {
        }
    }
    
    /**
     * Bulk-inserts the rows, relying on the unique zid column to replace older rows for the same
     * player; insert failures are swallowed, and the zids are stamped afterwards in either case.
     */
    public void updateProfilesDB(List<Profile> list){
        ContentValues[] cvs = this.getCVForProfiles(list);
        
        if (cvs != null && cvs.length != 0) {
            try {
                ContentResolver cr = applicationContext.getContentResolver();
                Uri contentUri = ProfilesDefs.ContentColumns.getContentUri();
                
                cr.bulkInsert(contentUri, cvs);
            } catch (Throwable t) {
            }
        }
        int count = list.size();
        String[] zids = new String[count];
        for (int i = 0; i < count; i++) {
            zids[i] = list.get(i).getZid();
        }
        
        markProfilesUpdated(zids);
    }
    
    /**
     * Caches a copy of each fetched profile under its zid, then persists the whole list to the
     * table.
     */
    public void onProfilesFetched(List<Profile> profiles) {
        int count = profiles.size();
        for (int i = 0; i < count; i++) {
            putCachedProfile(profiles.get(i).deepCopy());
        }
        
        updateProfilesDB(profiles);
    }
    
    /**
     * Passes success on to the caller's callback before updating local data. Errors are passed on
     * as well.
     */
    private class ProfileInfoCallback implements PBRRemoteServiceCallback<JSONObject> {

        /**
         * Request state kept so the same zid, fields and values can be applied locally once the
         * server confirms the write.
         */
        private String _zid;
        private ProfileField[] _fields;
        private Object[] _args;
        private PBRRemoteServiceCallback<JSONObject> _callback;
        
        public ProfileInfoCallback(PBRRemoteServiceCallback<JSONObject> callback, String zid, ProfileField[] fields, Object[] args) {
            _callback = callback;
            _zid = zid;
            _fields = fields;
            _args = args;
        }
        
        @Override
        public void onSuccess(JSONObject payload) {
            if (_callback != null) {
                _callback.onSuccess(payload);
            }
            
            ProfilesController.this.updateProfile(_zid, _fields, _args);
            ProfilesController.this.markProfilesUpdated(new String[] {_zid});
        }
        
        /**
         * On error the table, cache and stamps stay unchanged; only the caller's callback is told.
         */
        @Override
        public void onError(int errorCode, String errorMessage) {
            if (_callback != null) {
                _callback.onError(errorCode, errorMessage);
            }
        }

    }
    
    /**
     * Forced or stale goes to the network; otherwise getProfile's copy is wrapped as a one-item
     * list, with the network as fallback when none exists. Example: a fresh stamp and a stored row
     * emit that row without any request.
     */
    public Observable<List<Profile>> getProfileObservable(String zid, boolean forceRefresh) {
        Observable<List<Profile>> profileObservable;
        if (forceRefresh || isProfileStale(zid)) {
            profileObservable = getProfileInfoObservable(new String[] {zid}, null);
        } else {
            Profile profile = getProfile(zid);
            
            if (profile != null) {
                profileObservable = Observable.just(Arrays.asList(profile));
            } else {
                profileObservable = getProfileInfoObservable(new String[] {zid}, null);
            }
        }
        
        // Each path logs its error through CrashlyticsController.logException, and the error still
        // reaches the subscriber.
        profileObservable = profileObservable.doOnError(CrashlyticsController::logException);
        
        return profileObservable;
    }
}

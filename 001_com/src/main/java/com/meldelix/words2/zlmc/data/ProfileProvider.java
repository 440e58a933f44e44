/*
 * Contract for reading profiles for a set of ZIDs with chosen fields, and for writing profile
 * fields paired with values. Each operation comes both as a callback-style call and as an
 * Observable, and the write takes no target ID.
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface ProfileProvider {
    void fetchProfiles(String[] zids, ProfilesDefs.ProfileField[] fields,
                       PBRRemoteServiceCallback<List<Profile>> callback);

    Observable<List<Profile>> fetchProfilesObservable(String[] zids, ProfilesDefs.ProfileField[] fields);

    void setProfile(ProfilesDefs.ProfileField[] fields, Object[] values,
                    PBRRemoteServiceCallback<JSONObject> callback);

    Observable<Void> setProfileObservable(ProfilesDefs.ProfileField[] fields, Object[] values);
}

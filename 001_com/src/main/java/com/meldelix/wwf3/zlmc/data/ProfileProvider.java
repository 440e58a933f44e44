/*
 * Fetches profiles for a set of zids as an Rx stream, and writes profile fields with a callback.
 */
package com.meldelix.wwf3.zlmc.data;

import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface ProfileProvider {
    Observable<List<Profile>> fetchProfilesObservable(String[] zids, ProfilesDefs.ProfileField[] fields);

    /**
     * Pairs fields with values by index; results come back as JSON through the callback.
     */
    void setProfile(ProfilesDefs.ProfileField[] fields, Object[] values, PBRRemoteServiceCallback<JSONObject> callback);
}

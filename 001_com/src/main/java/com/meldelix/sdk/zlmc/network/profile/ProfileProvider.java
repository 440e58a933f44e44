/*
 * Profile fetch and update operations, each offered in two forms: a callback form returning
 * immediately, and an RxJava Observable form that runs when subscribed.
 */
package com.meldelix.sdk.zlmc.network.profile;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface ProfileProvider {
  void fetchProfiles(String[] zids, ProfileField[] fields, PBRRemoteServiceCallback<List<Profile>> callback);

  Observable<List<Profile>> fetchProfilesObservable(String[] zids, ProfileField[] fields);

  void setProfile(ProfileField[] fields, Object[] values, PBRRemoteServiceCallback<JSONObject> callback);

  Observable<Void> setProfileObservable(ProfileField[] fields, Object[] values);
}

/*
 * A singleton front for profile calls that hands each request to a ProfileProvider. It can be
 * injected, or reached through the static getInstance accessor.
 */
package com.meldelix.wwf3.zlmc.data;

import android.content.Context;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.common.utils.SocialUtil;
import com.meldelix.wwf3.zlmc.domain.Profile;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class ZLMCHttpRemoteService {

    /**
     * Filled only by getInstance; the injected constructor does not set it.
     */
    public static ZLMCHttpRemoteService instance;

    public ProfileProvider profileProvider;

    @Inject
    public ZLMCHttpRemoteService(ZProfileProvider zProfileProvider) {
        this.profileProvider = zProfileProvider;
    }

    /**
     * The first call fetches the instance from the component and caches it in the static field;
     * later calls return that same object.
     */
    public static ZLMCHttpRemoteService getInstance() {
        if (instance == null) {
            instance = W2ComponentProvider.get().provideZLMCHttpRemoteService();
        }
        return instance;
    }

    /**
     * The returned Observable comes straight from the provider, so the request runs when it is
     * subscribed to.
     */
    public Observable<List<Profile>> getProfileObservableCommand(final String[] zids, final ProfilesDefs.ProfileField[] profileFields) {
        return profileProvider.fetchProfilesObservable(zids, profileFields);
    }

    /**
     * Only fields, values and callback reach the provider; the callback receives the outcome of
     * the asynchronous write.
     */
    public void setProfileCommand(Context context, SocialUtil.SNID snid, final PBRRemoteServiceCallback<JSONObject> callback, final String zid, final ProfilesDefs.ProfileField[] fields, final Object[] values, ThreadMode threadmode) {
        profileProvider.setProfile(fields, values, callback);
    }
}

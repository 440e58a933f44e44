package com.meldelix.words2.zlmc.data;
import com.meldelix.wwf3.zlmc.data.ThreadMode;

import android.content.Context;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.wwf3.zlmc.domain.ProfilesDefs;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

/**
 * Scoped by the injector, but getInstance also caches its own copy for callers outside injection.
 */
@Singleton
public class ZLMCHttpRemoteService {
    private static ZLMCHttpRemoteService instance;

    private ProfileProvider profileProvider;

    @Inject
    protected ZLMCHttpRemoteService(ZProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    /**
     * {@link ZLMCHttpRemoteService} singleton instance getter.
     *
     * @return Instance of {@link ZLMCHttpRemoteService}
     */
    public static ZLMCHttpRemoteService getInstance() {
        // Lazy and unsynchronised: two threads racing here may each fetch from the component,
        // which returns the scoped singleton.
        if (instance == null) {
            instance = W2ComponentProvider.get().provideZLMCHttpRemoteService();
        }

        return instance;
    }

    /**
     * Fetch "public" Profile data for the given targetIds and fields
     *
     * @param context      The execution Context
     * @param snid         The SNID to fetch through
     * @param callback     The response
     * @param targetIds    The target ZIDs
     * @param fields       The requested profile fields
     * @param threadMode   CurrentThread
     *                     BackgroundThread
     *                     BackgroundThreadCallbackToUIThread
     */
    public void getProfileCommand(Context context,
                                  SocialUtil.SNID snid,
                                  PBRRemoteServiceCallback<List<Profile>> callback,
                                  String[] targetIds,
                                  ProfilesDefs.ProfileField[] fields,
                                  ThreadMode threadMode) {
        // context, snid and threadMode are ignored; the provider enqueues an asynchronous call.
        profileProvider.fetchProfiles(
                targetIds,
                fields,
                callback
        );
    }

    public Observable<List<Profile>> getProfileObservableCommand(String[] targetIds, ProfilesDefs.ProfileField[] fields) {
        return profileProvider.fetchProfilesObservable(
                targetIds,
                fields
        );
    }

    /**
     * Create or update the "private" profile fields based on the data provided
     *
     * @param context      The execution Context
     * @param snid         The SNID to fetch through
     * @param callback     The response
     */
    public void setProfileCommand(Context context,
                                  SocialUtil.SNID snid,
                                  PBRRemoteServiceCallback<JSONObject> callback,
                                  String targetId,
                                  ProfilesDefs.ProfileField[] fields,
                                  Object[] values,
                                  ThreadMode threadMode) {
        // targetId is not sent; the request always updates the profile addressed by the route
        // alone.
        profileProvider.setProfile(
                fields,
                values,
                callback
        );
    }

    public Observable<Void> setProfileObservableCommand(ProfilesDefs.ProfileField[] fields, Object[] values) {
        return profileProvider.setProfileObservable(
                fields,
                values
        );
    }
}

/*
 * A singleton that forwards profile and experiment requests to a profile provider and an
 * experiment provider. Both providers are bound to the ZLMC server URL. Each command has a
 * callback form, where the result arrives through a PBRRemoteServiceCallback, or for profiles an
 * Observable form.
 */
package com.meldelix.sdk.zlmc.core.net.pbr;

import android.content.Context;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.experiment.Experiment;
import com.meldelix.sdk.zlmc.network.experiment.ExperimentProvider;
import com.meldelix.sdk.zlmc.network.experiment.ZExperimentProvider;
import com.meldelix.sdk.zlmc.network.profile.ProfileProvider;
import com.meldelix.sdk.zlmc.network.profile.ZProfileProvider;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs.ProfileField;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public class ZLMCHttpRemoteService {
	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static ZLMCHttpRemoteService instance;
    private ProfileProvider profileProvider;
    private ExperimentProvider experimentProvider;
    
    /**
     * Both providers read the server URL once, here. ZLMC must be ready before the first
     * getInstance call, and a later URL change does not reach this instance.
     */
    protected ZLMCHttpRemoteService(){
        profileProvider = new ZProfileProvider(ZLMC.getInstance().getDapiServerUrl());
        experimentProvider = new ZExperimentProvider(ZLMC.getInstance().getDapiServerUrl());
    }
    
	public static ZLMCHttpRemoteService getInstance() {
		if(instance == null) {
			instance = new ZLMCHttpRemoteService();
		}
		return instance;
	}
    
	public void getProfileCommand(final Context context, SNID snid,
            final PBRRemoteServiceCallback<List<Profile>> callback, final String[] uids,
            ProfileField[] fields, ThreadMode threadMode) {
        // Only uids, fields and callback reach the provider. The outcome is delivered through the
        // callback, not returned.
        profileProvider.fetchProfiles(uids, fields, callback);
    }

    public Observable<List<Profile>> getProfileObservableCommand(final String[] uids,
                                                                 ProfileField[] fields) {
        // Same request as getProfileCommand, but the result comes through the returned Observable.
        return profileProvider.fetchProfilesObservable(uids, fields);
    }

	public void setProfileCommand(Context context, SNID accountType,
	                              final PBRRemoteServiceCallback<JSONObject> callback,
                                  String appId, ProfileField[] fields, Object[] values, ThreadMode threadMode) {
        // The fields and values arrays are passed as given. The callback receives the provider's
        // JSONObject result.
        profileProvider.setProfile(fields, values, callback);
	}

    public Observable<Void> setProfileObservableCommand(ProfileField[] fields, Object[] values) {
        return profileProvider.setProfileObservable(fields, values);
    }

	public void experimentGetMultiCommand(Context context, SNID snid, 
		long deviceTokenExpiration, boolean isAccessTokenRequired,
		PBRRemoteServiceCallback<List<Experiment>> callback, List<String> tests, ThreadMode threadMode) {
			// For the signed-in call, the second provider argument is null and the device token
			// expiry goes third, along with the caller's token-required flag.
			experimentProvider.fetchExperiments(snid, 
		    		null,
		    		deviceTokenExpiration,
		    		isAccessTokenRequired, 
		    		tests, 
		    		callback);
	}

	public void experimentGetMultiCommandAnon(Context context, SNID snid, 
			final PBRRemoteServiceCallback<List<Experiment>> callback, List<String> tests, 
		ThreadMode threadMode, String experimentsAccessToken, long accessTokenExpires) {
			// For the anonymous call, the slots are swapped: the access-token expiry goes second,
			// null goes third and the token-required flag is always false.
			experimentProvider.fetchExperiments(snid, 
		    		accessTokenExpires,
		    		null,
		    		false, 
		    		tests, 
		    		callback);
	}
}

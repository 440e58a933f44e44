/*
 * Serves the user data operations over HTTP by turning each request into a call on the service
 * object from the base provider and queueing it, so both methods return at once and the outcome
 * reaches the caller's callback later. The constructor hands the injected HTTP client, game type,
 * base URL and converter factory to the base provider, and getServiceClass names WFUserDataService
 * as the service interface that base works with. One instance is shared per injection scope.
 */
package com.meldelix.wfframework.network.userdata;

import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import retrofit2.Call;

@Singleton
public class WFUserDataProvider extends WFBaseProvider<WFUserDataService> implements UserDataProvider {

    @Inject
    public WFUserDataProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient, @Named("game_type") String gameType, @Named("base_url") String baseUrl, WFServiceConverterFactory converterFactory) {
        super(okHttpClient, gameType, baseUrl, converterFactory);
    }

    @Override
    protected Class<WFUserDataService> getServiceClass() {
        return WFUserDataService.class;
    }

    @Override
    public void fetchUserData(boolean badges, IRemoteServiceCallback<UserData> callback) {
        // The include_item_data query flag is always sent as true; the boolean argument only fills
        // the badges query flag.
        Call<UserData> userDataCall = service.getUserData(true, badges);
        // enqueue runs the request asynchronously and hands the response to WFServiceCallback,
        // which wraps the caller's callback.
        userDataCall.enqueue(new WFServiceCallback<>(callback));
   }

	@Override
	public void setUserData(Map<String,Object> userDataParams, IRemoteServiceCallback<UserData> callback) {
        // Sends the given map as the request body, again asking for item data, and delivers the
        // reply the same way as fetchUserData.
        Call<UserData> userDataCall = service.setUserData(true, userDataParams);
        userDataCall.enqueue(new WFServiceCallback<>(callback));
	}
}

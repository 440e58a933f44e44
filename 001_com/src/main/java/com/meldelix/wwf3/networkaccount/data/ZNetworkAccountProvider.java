/*
 * NetworkAccountProvider backed by ZNetworkAccountService. The named base URL and the converter
 * factory go to the base class, and the route string is stored once at construction. That route is
 * substituted into the blocked-list path on every request, and the result returns asynchronously
 * through a WFServiceCallback that wraps the caller's callback.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFServiceCallback;
import com.meldelix.wwf3.network.MeldelixApiBaseProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ZNetworkAccountProvider extends MeldelixApiBaseProvider<ZNetworkAccountService>
        implements NetworkAccountProvider
{

    public final String mNetworkAccountRoute;

    @Inject
    public ZNetworkAccountProvider(@Named("dapi_base_url") String baseUrl,
                            @Named("network_account_route") String networkAccountRoute,
                            MeldelixApiConverterFactory meldelixApiConverterFactory) {
        super(baseUrl, meldelixApiConverterFactory);
        this.mNetworkAccountRoute = networkAccountRoute;
    }

    @Override
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback) {
        // enqueue sends the request without blocking the calling thread. The caller's
        // IRemoteServiceCallback is reached only through the WFServiceCallback wrapper.
        service.getBlockedUsers(mNetworkAccountRoute).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public Class<ZNetworkAccountService> getServiceClass() {
        return ZNetworkAccountService.class;
    }
}

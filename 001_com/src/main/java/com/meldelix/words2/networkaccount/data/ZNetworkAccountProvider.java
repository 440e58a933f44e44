/*
 * Talks to the network account endpoints of ZNetworkAccountService over Retrofit. The constructor
 * passes the injected base URL and converter factory up to MeldelixApiBaseProvider, which builds
 * the service on the shared HTTP client. It also keeps the route string that every request places
 * into its path. Each public method builds a request, wraps the caller's callback in
 * WFServiceCallback and enqueues the call, so it returns at once and results arrive
 * asynchronously.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.MatchingContactsRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;

public class ZNetworkAccountProvider extends MeldelixApiBaseProvider<ZNetworkAccountService>
        implements NetworkAccountProvider {
    /**
     * Path prefix that fills {network_account_path} in every endpoint, for example in
     * {network_account_path}/block.
     */
    private final String networkAccountRoute;

    @Inject
    ZNetworkAccountProvider(@Named("dapi_base_url") String baseUrl,
                            @Named("network_account_route") String route,
                            MeldelixApiConverterFactory serviceConverterFactory) {
        super(baseUrl, serviceConverterFactory);
        this.networkAccountRoute = route;
    }

    @Override
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> clientCallback) {
        WFServiceCallback<List<Long>> serverCallback = new WFServiceCallback<>(clientCallback);
        service.getBlockedUsers(networkAccountRoute).enqueue(serverCallback);
    }

    @Override
    public void blockUsers(List<BlockUsersManager.BlockUserData> blockUserData, IRemoteServiceCallback<List<Long>> clientCallback) {
        // The first entry decides whether the whole list is blocked or unblocked
        final boolean asBlocked = blockUserData != null && blockUserData.size() > 0
                && blockUserData.get(0).reported;

        // Each entry becomes a map holding only the keys whose source fields are present, and the
        // whole list is wrapped as {"gwf_users": [...]}. For an empty list no entries are built,
        // and because asBlocked is then false, an empty array goes to the unblock endpoint.
        List<Map<String, Object>> blockedUsers = new ArrayList<>();

        if (!ListUtils.isEmpty(blockUserData)) {
            for (int i = 0; i < blockUserData.size(); i++) {
                Map<String, Object> blockDataObject = new HashMap<>();
                BlockUsersManager.BlockUserData data = blockUserData.get(i);

                // A userId of zero or below leaves out gwf_id, but the entry is still added to the
                // list.
                if (data.userId > 0) {
                    blockDataObject.put("gwf_id", data.userId);
                }

                if (data.comment != null) {
                    blockDataObject.put("name", data.comment);
                }

                if (data.reason != null) {
                    BlockUsersManager.BlockReason reason = data.reason;
                    StringBuilder reasonStringBuilder = new StringBuilder();

                    // Each set flag appends its label plus a pipe. For example, spam and cheating
                    // set give "Language|Other|", and the trailing pipe is then cut, leaving
                    // "Language|Other".
                    if (reason.spam) {
                        reasonStringBuilder.append("Language").append("|");
                    }
                    if (reason.abusive) {
                        reasonStringBuilder.append("Photo").append("|");
                    }
                    if (reason.cheating) {
                        reasonStringBuilder.append("Other").append("|");
                    }

                    int length = reasonStringBuilder.length();
                    // With no flag set nothing is appended, so no reason key is written, yet
                    // reason_detail can still be sent on its own.
                    if (length > 0) {
                        reasonStringBuilder.replace(length - 1, length, "");
                        blockDataObject.put("reason", reasonStringBuilder.toString());
                    }

                    if (reason.description != null) {
                        blockDataObject.put("reason_detail", reason.description);
                    }
                }
                blockedUsers.add(blockDataObject);
            }
        }

        Map<String, Object> usersGetData = new HashMap<>();
        usersGetData.put("gwf_users", blockedUsers);

        // Block and unblock share the same body shape and differ only in the endpoint called.
        Call<List<Long>> call = asBlocked ? service.blockUsers(networkAccountRoute, usersGetData) :
                service.unblockUsers(networkAccountRoute, usersGetData);

        WFServiceCallback<List<Long>> serverCallback = new WFServiceCallback<>(clientCallback);
        call.enqueue(serverCallback);
    }

    /**
     * Called by the base constructor before networkAccountRoute is assigned, so it returns a
     * constant and must not touch instance fields.
     */
    @Override
    public Class<ZNetworkAccountService> getServiceClass() {
        return ZNetworkAccountService.class;
    }

    @Override
    public void fetchUsersMatchingContacts(List<String> phoneNumbers, List<String> emails, IRemoteServiceCallback<List<User>> clientCallback) {
        // Phone numbers and emails go unchanged into the request body sent to the
        // matching_contacts endpoint.
        MatchingContactsRequest body = new MatchingContactsRequest(phoneNumbers, emails);

        WFServiceCallback<List<User>> serverCallback = new WFServiceCallback<>(clientCallback);
        service.fetchUsersMatchingContacts(networkAccountRoute, body).enqueue(serverCallback);
    }
}

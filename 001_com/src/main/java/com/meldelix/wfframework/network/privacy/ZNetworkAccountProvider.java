package com.meldelix.wfframework.network.privacy;

import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * The account network's blocked list, on the API base URL; ZNetworkAccountConverterFactory reads
 * the replies.
 */
@Singleton
public class ZNetworkAccountProvider extends MeldelixApiBaseProvider<ZNetworkAccountService> implements NetworkAccountProvider {

    /**
     * Fills the path placeholder of every call, so both endpoints share this prefix.
     */
    private final String networkAccountRoute;

    @Inject
    public ZNetworkAccountProvider(@Named("dapi_base_url") String baseUrl,
                                   @Named("network_account_route") String route,
                                   ISerializer serializer) {
        // The serializer is used only by the converter factory.
        super(baseUrl, new ZNetworkAccountConverterFactory(serializer));
        this.networkAccountRoute = route;
    }

    @Override
    public Class<ZNetworkAccountService> getServiceClass() {
        return ZNetworkAccountService.class;
    }

    @Override
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback) {
        service.getBlockedUsers(networkAccountRoute).enqueue(new WFServiceCallback<List<Long>>(callback));
    }

    /**
     * Posts {"gwf_users": [...]}, one entry per user: its id, the comment as its name, the reasons
     * as the server's labels (spam "Language", abuse "Photo") and the reason text.
     */
    @Override
    public void blockUsers(List<BlockUsersManager.BlockUserData> users, IRemoteServiceCallback<List<Long>> callback) {
        // A null or empty users list still posts an empty "gwf_users" array.
        List<Map<String, Object>> blockedUsers = new ArrayList<>();
        if (users != null) {
            for (BlockUsersManager.BlockUserData data : users) {
                Map<String, Object> user = new HashMap<>();
                user.put("gwf_id", data.userId);
                // A null comment leaves out the "name" key instead of sending null.
                if (data.comment != null) {
                    user.put("name", data.comment);
                }
                // A null reason sends neither "reason" nor "reason_detail".
                BlockUsersManager.BlockReason reason = data.blockReason;
                if (reason != null) {
                    List<String> labels = new ArrayList<>();
                    if (reason.reportedForSpam) {
                        labels.add("Language");
                    }
                    if (reason.reportedForAbuse) {
                        labels.add("Photo");
                    }
                    // Both flags give "Language|Photo"; with neither flag set the "reason" key is
                    // left out.
                    if (!labels.isEmpty()) {
                        user.put("reason", android.text.TextUtils.join("|", labels));
                    }
                    // The detail is sent even when no label is set.
                    if (reason.reasonText != null) {
                        user.put("reason_detail", reason.reasonText);
                    }
                }
                blockedUsers.add(user);
            }
        }
        Map<String, Object> body = new HashMap<>();
        body.put("gwf_users", blockedUsers);
        service.blockUsers(networkAccountRoute, body).enqueue(new WFServiceCallback<List<Long>>(callback));
    }
}

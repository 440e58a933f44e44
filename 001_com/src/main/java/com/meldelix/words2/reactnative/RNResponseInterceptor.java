/*
 * An OkHttp interceptor that mirrors selected successful API responses to React Native. After the
 * request completes, it works out an event name, either from the request's "associatedRNEvent"
 * header or from the method plus a shortened path. It keeps that name only if it is in the fixed
 * set of known requests. It then copies the body and emits it under that name through the RN
 * helper on the UI thread. The response itself is returned to the caller unchanged.
 */
package com.meldelix.words2.reactnative;
import com.meldelix.wwf3.reactnative.RNHelper;

import com.meldelix.words2.common.utils.UIUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class RNResponseInterceptor implements Interceptor
{
    RNHelper helper;

    /**
     * Each key is an upper-case method, one space, then the path as rebuilt in intercept.
     */
    private static final Set<String> knownRequests = new HashSet<>(Arrays.asList(new String[]{
            "GET gwf/jumps/config",
            "GET gwf/packages",
            "GET gwf/games",
            "GET gwf/games/show_multiple",
            "GET gwf/inventory_items",
            "GET gwf/users/challenges",
            "GET gwf/users/user_rivalries",
            "GET gwf/memory",
            "GET gwf/custom_tiles/user",
            "POST gwf/inventory_items/claim",
            "POST gwf/inventory_items/extended_claim",
            "POST gwf/inventory_items/use",
            "POST gwf/games",
            "POST gwf/moves",
            "POST gwf/users/presence",
            "POST gwf/users/discover_candidates",
            "POST conversation/getSubscribedConversations",
            "POST conversation/markRead",
            "POST conversation/get",
            "POST conversation/ignoreUsers",
            "POST conversation/acknowledgeUsers",
            "POST conversation/join",
            "PUT gwf/challenges/opt_in",
            "PUT gwf/challenges/opt_out",
            "PUT gwf/update",
            "GET buzz/p13n/v1.1 Stats",
            "GET https://wordswithfriendslive.meldelix.com/Manifest/client_manifest",
            "POST gwf/coin_transactions",
    }));

    @Inject
    public RNResponseInterceptor(RNHelper helper) {
        this.helper = helper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // Error responses pass through with no event.
        if (!response.isSuccessful()) {
            return response;
        }
        
        String rnEvent = request.header("associatedRNEvent");
        // Without the header the name is derived, so a POST to /gwf12/moves becomes "POST
        // gwf/moves".
        if (rnEvent == null){
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(request.method().toUpperCase());
            stringBuilder.append(" ");

            boolean firstPathSegment = true;
            for (String pathSegment: request.url().pathSegments()){
                if (firstPathSegment) {
                    // This is checked before the plain gwf prefix because gwf-networkaccount also
                    // starts with gwf.
                    if (pathSegment.startsWith("gwf-networkaccount")){
                        stringBuilder.append("networkaccount");
                    } else if (pathSegment.startsWith("gwf")) {
                        stringBuilder.append("gwf");
                    } else {
                        stringBuilder.append(pathSegment);
                    }
                    firstPathSegment = false;
                }else{
                    stringBuilder.append("/");
                    stringBuilder.append(pathSegment);
                }
            }

            rnEvent = stringBuilder.toString();
        }

        // A header value must also be in the set, and any unlisted name, whether derived or given
        // in the header, emits nothing.
        if (!knownRequests.contains(rnEvent)){
            rnEvent = null;
        }

        if (rnEvent != null) {
            // peekBody copies the body without consuming it, so the caller can still read the
            // response, and the string is read here before the event is posted.
            final String jsonString = response.peekBody(Long.MAX_VALUE).string();
            final String eventName = rnEvent;
            UIUtils.runOnUIThread(() -> {
                emitEvent(eventName, jsonString);
            });
        }

        return response;
    }

    private void emitEvent(String eventName, String jsonString) {
        helper.sendEvent(eventName, jsonString);
    }
}

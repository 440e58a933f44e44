/*
 * Forwards selected successful HTTP responses to React Native as events. intercept lets the
 * request run first. For a 2xx response it takes the event key from the associatedRNEvent header,
 * or builds one from the HTTP method and the URL path, with the first segment shortened to a
 * service prefix. Only keys listed in allowedEvents go on: their body is copied and a
 * SendEventRunnable carrying the key and body is posted to the UI thread. The response object is
 * returned unmodified.
 */
package com.meldelix.wwf3.reactnative;

import com.chartboost.heliumsdk.impl.SendEventRunnable;
import com.meldelix.wwf3.common.utils.UIUtils;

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
public class RNResponseInterceptor implements Interceptor {

    public RNHelper helper;

    // Want to add more Events that you want to send to your RN Component?
    // Add your Event path to the below allowedEvents list
    public final static Set<String> allowedEvents = new HashSet<>(
            Arrays.asList(
                    "GET gwf/jumps/config",
                    "GET gwf/inventory_items",
                    "GET gwf/users/challenges",
                    "GET gwf/users/user_rivalries",
                    "GET gwf/memory",
                    "GET gwf/custom_tiles/user",
                    "POST gwf/inventory_items/use",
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
                    "POST gwf/coin_transactions",
                    "GET gwf/users/challenges only_personal_challenges"
            )
    );

    @Inject
    public RNResponseInterceptor(RNHelper helper) {
        this.helper = helper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The event carries the real response, so the chain has to run before any of the checks
        // below.
        Response response = chain.proceed(request);

        if (response.isSuccessful()) {
            // Check for Header; if present use it. If not, construct the event name
            String eventKey = request.header("associatedRNEvent");

            if (eventKey == null) {
                StringBuilder builder = new StringBuilder();
                builder.append(request.method().toUpperCase()).append(" ");
                // The flag marks that the first path segment has been handled; the host is not
                // among pathSegments. Example: POST to /gwf-v2/moves gives "POST gwf/moves", and a
                // first segment starting with gwf-networkaccount gives "networkaccount". The
                // networkaccount test has to run first because that prefix also starts with gwf.
                boolean skippedHost = false;

                for (String segment : request.url().pathSegments()) {
                    if (skippedHost) {
                        builder.append("/").append(segment);
                    } else {
                        // The first path segment is normalized to a short service prefix
                        if (segment.startsWith("gwf-networkaccount")) {
                            builder.append("networkaccount");
                        } else if(segment.startsWith("gwf")) {
                            builder.append("gwf");
                        } else {
                            builder.append(segment);
                        }
                        skippedHost = true;
                    }
                }
                eventKey = builder.toString();
            }

            // A key supplied by the header is filtered here too, so a new event needs an entry in
            // allowedEvents as well as in the header.
            if (!allowedEvents.contains(eventKey)) {
                eventKey = null;
            }

            // If an Event was specified, send it back with the Response
            if (eventKey != null) {
                // peekBody buffers a copy of the whole body and leaves the original unread, so the
                // caller can still consume it.
                String responseBody = response.peekBody(Long.MAX_VALUE).string();
                // Delivery is posted to the UI thread instead of running on the thread that is
                // executing the network call.
                UIUtils.runOnUIThread(new SendEventRunnable(this, eventKey, responseBody));
            }
        }

        return response;
    }
}

/*
 * Runs SimpleHttpRequest.executeSynchronously against a loopback HttpServer on a free port. The
 * server handler captures the first Authorization header it receives, and the value is compared
 * only after the server has stopped.
 */
package com.meldelix.sdk.mobileads.network;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A GET without a body that carries an authorization header: the header reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleHttpRequestTest {

    @Test
    public void aGetWithoutBodySendsItsHeaders() throws Exception {
        AtomicReference<String> authorization = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            authorization.set(exchange.getRequestHeaders().getFirst("Authorization"));
            // A length of -1 tells HttpServer there is no response body, so the exchange can close
            // right after the headers.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            SimpleHttpRequest request = new SimpleHttpRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/ads",
                    SimpleHttpRequest.HttpMethod.GET, null, null, Collections.singletonMap("Authorization", "token-123"));

            request.executeSynchronously();
        } finally {
            // Stopping in finally frees the port even when the request throws.
            server.stop(0);
        }

        assertEquals("token-123", authorization.get());
    }
}

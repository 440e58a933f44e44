/*
 * Calls WFUserProvider.registerUser with an OkHttp client whose interceptor copies each request
 * body into a queue and then throws IOException, so no request leaves the process. The serializer
 * proxy returns null for every call. The test takes the first captured body, waiting up to ten
 * seconds, and checks that the profile image URL does not appear in it.
 */
package com.meldelix.wfframework.network.user;

import static org.junit.Assert.assertFalse;

import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.serialization.ISerializer;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WFUserProviderTest {

    @Test
    public void aRegistrationsProfileImageUrlIsNotSentAsThePhoneNumber() throws Exception {
        BlockingQueue<String> bodies = new LinkedBlockingQueue<>();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Buffer body = new Buffer();
            // writeTo copies the request body into an okio Buffer, which is then read as UTF-8
            // text.
            chain.request().body().writeTo(body);
            bodies.add(body.readUtf8());
            throw new IOException("not sent");
        }).build();
        ISerializer serializer = (ISerializer) Proxy.newProxyInstance(ISerializer.class.getClassLoader(),
                new Class<?>[]{ISerializer.class}, (proxy, method, args) -> null);
        WFUserProvider provider = new WFUserProvider(client, "words", "http://localhost/",
                new WFServiceConverterFactory(serializer));

        provider.registerUser("ann@example.com", "ann", "secret", "https://example.com/ann.png", null);

        assertFalse(bodies.poll(10, TimeUnit.SECONDS).contains("https://example.com/ann.png"));
    }
}

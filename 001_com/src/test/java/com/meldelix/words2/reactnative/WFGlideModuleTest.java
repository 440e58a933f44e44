/*
 * Captures the model loader factory that WFGlideModule registers and takes the OkHttpClient out of
 * it. It runs the client's first interceptor on a request to another host whose query string
 * contains the base URL. A Registry subclass overrides replace to keep the factory, and reflection
 * reads the private client field of OkHttpUrlLoader.Factory. A dynamic proxy acts as the
 * interceptor chain: it hands out the request and records what is passed to proceed. The recorded
 * request must have no Device-Id or User-Agent header but must still carry Cache-Control no-cache.
 */
package com.meldelix.words2.reactnative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.meldelix.start.FirstScreen;
import com.meldelix.start.GameEngineStandIn;
import com.meldelix.start.PackageSignatureStandIn;
import com.meldelix.start.ReactNativeLibrariesStandIn;
import com.meldelix.wwf3.Words2CIApplication;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The image loader's client adds the device and sign-in headers only to requests for the game
 * server's own host (the base URL that the component injects: the stand-in server's /gwf/).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Words2CIApplication.class,
        instrumentedPackages = {"com.meldelix.wwf3.Words2Application", "com.meldelix.wwf3.jni", "com.meldelix.words2.jni",
                "com.facebook.soloader", "com.meldelix.words2.reactnative.WFGlideModule"},
        shadows = {GameEngineStandIn.class, ReactNativeLibrariesStandIn.class, PackageSignatureStandIn.class})
public class WFGlideModuleTest {

    // Runs once before the class's test; the @AfterClass method stops the server.
    @BeforeClass
    public static void startServer() throws Exception {
        FirstScreen.startServer();
    }

    @AfterClass
    public static void stopServer() {
        FirstScreen.stopServer();
    }

    @Test
    public void imageOnAnotherHostThatNamesTheBaseUrlGetsNoDeviceOrAuthHeaders() throws Exception {
        // A one-slot array lets the anonymous Registry hand the factory back. It stays null if
        // replace is never called, and reading the client field then fails.
        ModelLoaderFactory<?, ?>[] registered = new ModelLoaderFactory<?, ?>[1];
        new WFGlideModule().registerComponents(RuntimeEnvironment.getApplication(), null, new Registry() {
            @Override
            public <Model, Data> Registry replace(Class<Model> modelClass, Class<Data> dataClass,
                    ModelLoaderFactory<? extends Model, ? extends Data> factory) {
                // Only the last factory passed to replace is kept, so with several replace calls
                // the last one is the one examined.
                registered[0] = factory;
                // Returns this, as Registry.replace returns the registry for chained calls.
                return this;
            }
        });
        Field client = OkHttpUrlLoader.Factory.class.getDeclaredField("client");
        client.setAccessible(true);
        // Takes the client's first application interceptor; if the interceptor order changed, this
        // would pick a different one.
        Interceptor interceptor = ((OkHttpClient) client.get(registered[0])).interceptors().get(0);

        // The host differs from the base URL's, but the query names the base URL. A check that
        // looked for the base URL anywhere in the full URL would therefore wrongly add the
        // headers.
        Request request = new Request.Builder()
                .url("http://images.other.example/avatar.png?from=http://localhost:8765/gwf/")
                .build();
        Request[] sent = new Request[1];
        interceptor.intercept((Interceptor.Chain) Proxy.newProxyInstance(
                Interceptor.Chain.class.getClassLoader(), new Class<?>[]{Interceptor.Chain.class},
                (proxy, method, args) -> {
                    // Chain.request gives the interceptor the original request.
                    if (method.getName().equals("request")) {
                        return request;
                    }
                    if (method.getName().equals("proceed")) {
                        // Records the request the interceptor passes on; its headers are the ones
                        // checked below.
                        sent[0] = (Request) args[0];
                        // A minimal 200 response; OkHttp's Response.Builder needs a request,
                        // protocol, code and message to build.
                        return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1)
                                .code(200).message("OK").build();
                    }
                    // Every other chain method gets null, so the interceptor must not need any of
                    // them for this request.
                    return null;
                }));

        assertNull(sent[0].header("Device-Id"));
        assertNull(sent[0].header("User-Agent"));
        // no-cache is still set for a foreign host, so this header is added whatever the host.
        assertEquals("no-cache", sent[0].header("Cache-Control"));
    }
}

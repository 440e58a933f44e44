package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import com.meldelix.start.PackageSignatureStandIn;

/** The store looks for the app's signing certificate, which Robolectric's package lacks (PackageSignatureStandIn gives one). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PackageSignatureStandIn.class)
public class RNZisSsoBridgeTest {

    /**
     * A token as JavaScript sends it: the account's "id" is the string "42", and "issued_at" is
     * also a string. Only the id and the token are read back.
     */
    private static final String TOKEN = "{\"user_account\":{\"id\":\"42\",\"name\":\"Ann\"},"
            + "\"sso_token\":{\"token\":\"abc\",\"issued_at\":\"1000\",\"auth_context\":[\"email\"]}}";

    /** A JavaScript promise: it settles once, later calls are ignored. */
    static class JsPromise implements Promise {
        /**
         * Only the first resolve counts, so a second resolve cannot replace the value that was
         * checked.
         */
        boolean settled;
        Object value;
        @Override public void resolve(Object value) { if (!settled) { settled = true; this.value = value; } }
        /**
         * Every reject throws AssertionError, so the bridge must answer failures by resolving
         * false or null.
         */
        @Override public void reject(String code, String message) { throw new AssertionError(code + ": " + message); }
        @Override public void reject(String code, Throwable throwable) { throw new AssertionError(code, throwable); }
        @Override public void reject(String code, String message, Throwable throwable) { throw new AssertionError(message, throwable); }
        @Override public void reject(Throwable throwable) { throw new AssertionError(throwable); }
    }

    /**
     * Nothing idles a looper here, so the promise must be settled before accept returns, or the
     * settled check fails.
     */
    private static Object call(java.util.function.Consumer<Promise> method) {
        JsPromise promise = new JsPromise();
        method.accept(promise);
        assertEquals(true, promise.settled);
        return promise.value;
    }

    @Test
    public void savesReadsAndDeletesTheSsoTokenForJavaScript() {
        RNZisSsoBridge bridge = new RNZisSsoBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        // The store starts empty: reading it resolves null.
        assertNull(call(bridge::getSsoToken));
        assertEquals(true, call(p -> bridge.setSsoToken(TOKEN, p)));

        ReadableMap token = (ReadableMap) call(bridge::getSsoToken);
        assertEquals("42", token.getMap("user_account").getString("id"));
        assertEquals("abc", token.getMap("sso_token").getString("token"));

        // The token is deleted by the account id from TOKEN, "42". After that, reading resolves
        // null again.
        assertEquals(true, call(p -> bridge.deleteSsoToken("42", p)));
        assertNull(call(bridge::getSsoToken));
    }

    @Test
    public void refusesTokensItCannotParseAndIdsThatAreNotNumbers() {
        RNZisSsoBridge bridge = new RNZisSsoBridge(new ReactApplicationContext(RuntimeEnvironment.getApplication()));

        // An empty string or text that is not JSON is refused by resolving false, and nothing is
        // stored.
        assertEquals(false, call(p -> bridge.setSsoToken("", p)));
        assertEquals(false, call(p -> bridge.setSsoToken("not json", p)));
        // An id that is not a number is refused with false rather than rejected.
        assertEquals(false, call(p -> bridge.deleteSsoToken("Ann", p)));
        assertNull(call(bridge::getSsoToken));
    }
}

package com.meldelix.wwf3.reactnative.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RNAppLoadIdTest {

    /** What the JavaScript side receives: the value a call resolves with. */
    public static class ResolvedPromise implements Promise {
        /**
         * Stays null until resolve is called. Every form of reject throws, so a rejected call
         * fails the test at that point.
         */
        public Object value;
        @Override public void resolve(Object value) { this.value = value; }
        @Override public void reject(String code, String message) { throw new AssertionError(code + ": " + message); }
        @Override public void reject(String code, Throwable throwable) { throw new AssertionError(code, throwable); }
        @Override public void reject(String code, String message, Throwable throwable) { throw new AssertionError(message, throwable); }
        @Override public void reject(Throwable throwable) { throw new AssertionError(throwable); }
    }

    @Test
    public void generatesAnOddSessionIdAndTheEvenEventIdBesideIt() {
        RNAppLoadId module = new RNAppLoadId(new ReactApplicationContext(RuntimeEnvironment.getApplication()));
        ResolvedPromise promise = new ResolvedPromise();

        module.generateAppLoadIds(promise);

        ReadableArray ids = (ReadableArray) promise.value;
        assertEquals(2, ids.size());
        // Both ids come as strings and are parsed as longs.
        long sessionId = Long.parseLong(ids.getString(0));
        long eventId = Long.parseLong(ids.getString(1));
        assertEquals(1L, sessionId & 1L);
        assertEquals(0L, eventId & 1L);
        // The event id is the session id with its low bit cleared, or that plus 2. For session 41
        // it is 40 or 42.
        assertTrue(eventId == (sessionId & ~1L) || eventId == (sessionId & ~1L) + 2L);
        // Integer.MIN_VALUE is widened to a long for this comparison.
        assertNotEquals(Integer.MIN_VALUE, eventId);
        assertEquals("RNAppLoadId", module.getName());
    }
}

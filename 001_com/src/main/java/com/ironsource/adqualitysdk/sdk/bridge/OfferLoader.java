/*
 * Stores, counts and loads offer JSON in an AdLoader cache, using keys made by prepending a fixed
 * base URL to an endpoint or to an offer's unique id. The public methods post
 * ExceptionReportingTask work to AdLoader's shared executor and return at once. Results reach
 * callers through the two callback interfaces or an optional completion task run through
 * TaskExecutor. The static accessors let the separate task classes use private state and helpers.
 * sendOffer stores an offer only while the stored count is at most the limit, and logs through
 * Logger2 under a path built from the suffix.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.chartboost.heliumsdk.impl.CommonUtils;

public final class OfferLoader {
    /**
     * Every decodeString call reads these. Each char's XOR mask includes its index times
     * decodeKey.
     */
    private static char[] encodedChars = {};
    private static long decodeKey = -1116832246934133806L;
    private final String baseUrl;
    private final int limit;
    private final String suffix;
    private final AdLoader cache;
    public interface OfferCountCallback {
        void onOfferCount(int count);
    }
    public interface OffersCallback {
        void onOffersLoaded(List<JsonEnvelope> offers);
    }

    public OfferLoader(String suffix, String baseUrl, AdLoader cache) {
        this.baseUrl = baseUrl;
        // The cap is fixed here rather than passed in; sendOffer compares the stored count against
        // it.
        this.limit = 10000;
        this.suffix = suffix;
        this.cache = cache;
    }


    /**
     * Appends the suffix to a decoded prefix in a builder, then hands a second decoded string and
     * that builder to CommonUtils.internAndAppend. Every Logger2 call in this file and in
     * LoadOffersTask uses the result as its tag.
     */
    private String buildRequestPath() {
        StringBuilder builder = new StringBuilder()
                .append(decodeString(ViewConfiguration.getEdgeSlop() >> 16, Color.alpha(0) + 14,
                (char) (Gravity.getAbsoluteGravity(0, 0) + 3182)).intern()).append(this.suffix);
        return CommonUtils.internAndAppend(decodeString(View.combineMeasuredStates(0, 0) + 14,
                1 - (KeyEvent.getMaxKeyCode() >> 16), (char) TextUtils.getOffsetAfter("", 0)), builder);
    }

    private String prefixUrl(String endpoint) {
        // This is plain concatenation with no separator. A null baseUrl or endpoint becomes the
        // text null inside the key.
        return (baseUrl + endpoint);
    }

    private String buildOfferUrl(JsonEnvelope envelope) {
        // Offers are keyed only by unique id, so two envelopes with the same id map to the same
        // key.
        return prefixUrl(envelope.getUniqueId());
    }

    public static JsonEnvelope parseOffer(JSONObject payload) {
        return new JsonEnvelope(payload);
    }

    /**
     * These static accessors let LoadOffersTask and LoadOfferCountTask, which hold an OfferLoader
     * reference, reach its private fields and helpers.
     */
    public static AdLoader getCache(OfferLoader loader) {
        return loader.cache;
    }

    public static String getRequestPath(OfferLoader loader) {
        return loader.buildRequestPath();
    }

    public static int getLimit(OfferLoader loader) {
        return loader.limit;
    }

    public static String getPrefixedUrl(OfferLoader loader, String endpoint) {
        return loader.prefixUrl(endpoint);
    }

    public static String getOfferUrl(OfferLoader loader, JsonEnvelope envelope) {
        return loader.buildOfferUrl(envelope);
    }

    public void loadOffers(int count, OffersCallback callback) {
        // Returns immediately. The callback fires later from a DeliverOffersTask, or from an
        // EmptyOffersTask after an error.
        AdLoader.getExecutor().post(new LoadOffersTask(this, count, callback));
    }

    public void loadOfferCount(OfferCountCallback callback) {
        AdLoader.getExecutor().post(new LoadOfferCountTask(this, callback));
    }

    public void sendOffer(JsonEnvelope envelope, ExceptionReportingTask completion) {
        AdLoader.getExecutor().post(new ExceptionReportingTask() {
            private final char key0 = '\u1077';
            private final char key1 = '\u4b44';
            private final char key2 = '\ube11';
            private final char key3 = '\ud234';

            // Decodes an obfuscated string constant, two chars per block over 16 rounds.
            private String decode(String encoded, int length) {
                char[] input = encoded != null ? encoded.toCharArray() : null;
                // TeaDecoderState.index is shared static state, so the lock keeps concurrent
                // decodes from moving each other's position.
                synchronized (TeaDecoderState.lock) {
                    char[] output = new char[input.length];
                    TeaDecoderState.index = 0;
                    char[] block = new char[2];
                    while (TeaDecoderState.index < input.length) {
                        block[0] = input[TeaDecoderState.index];
                        block[1] = input[TeaDecoderState.index + 1];
                        // Each of the 16 rounds first updates block[1] from block[0] using key2
                        // and key3, then updates block[0] from the new block[1] using key0 and
                        // key1. sum drops by a fixed step after each round.
                        int sum = 58224;
                        for (int round = 0; round < 16; round++) {
                            block[1] -= block[0] + sum ^ (block[0] << 4) + key2 ^ (block[0] >>> 5) + key3;
                            block[0] -= block[1] + sum ^ (block[1] << 4) + key0 ^ (block[1] >>> 5) + key1;
                            sum -= 40503;
                        }
                        output[TeaDecoderState.index] = block[0];
                        output[TeaDecoderState.index + 1] = block[1];
                        TeaDecoderState.index += 2;
                    }
                    return new String(output, 0, length);
                }
            }

            @Override
            public void execute() {
                // Checks how many offers are already stored under the prefixed key before deciding
                // whether to store another.
                int count = cache.countOffers(prefixUrl(decode("", (ViewConfiguration.getTouchSlop() >> 8) + 1).intern()));

                // Storing is allowed while count is at most limit, so at count 10000 one more
                // store still happens. Above the limit the offer is dropped without logging, and
                // only completion runs.
                if (count <= limit) {
                    String url = buildOfferUrl(envelope);
                    // With an empty key the task logs and returns, so completion is not run on
                    // this path.
                    if (TextUtils.isEmpty(url)) {
                        Logger2.logWithTag(
                                buildRequestPath(),
                                decode("", View.resolveSize(0, 0) + 12).intern(),
                                decode("", 45 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(),
                                true
                        );
                        return;
                    }

                    String json;
                    // If the envelope cannot be serialized, the task returns silently and
                    // completion is skipped here too.
                    try {
                        json = envelope.toJson().toString();
                    } catch (JSONException e) {
                        return;
                    }

                    // The full JSON is logged before it is written, so the log shows what was
                    // stored under url.
                    Logger2.logObjectFull(
                            buildRequestPath(),
                            decode("", 12 - Color.green(0)).intern(),
                            decode("", 15 - TextUtils.getCapsMode("", 0, 0)).intern(),
                            json,
                            true
                    );

                    cache.storeOffer(url, json);
                }

                // completion is optional. When given, it runs after a store or when the limit was
                // exceeded.
                if (completion != null) {
                    TaskExecutor.execute(completion);
                }
            }
        });
    }

    public void saveOffer(JsonEnvelope envelope) {
        AdLoader.getExecutor().post(new ExceptionReportingTask() {
            @Override
            public void execute() {
                // Only the offer's key is passed to cacheUrl; the offer JSON itself is not written
                // here.
                cache.cacheUrl(buildOfferUrl(envelope));
            }
        });
    }

    // Decodes an obfuscated string constant by XOR with a position-dependent key.
    private static String decodeString(int offset, int length, char key) {
        char[] destArr;
        // XorDecoderState.index is shared static state, so the lock is needed, and it is held
        // across the loop.
        synchronized (XorDecoderState.lock) {
            destArr = new char[length];

            XorDecoderState.index = 0;
            while (XorDecoderState.index < length) {
                // Char i is encodedChars[offset + i] XOR the low 16 bits of i times decodeKey XOR
                // key. At i = 0 the middle term is zero, leaving encodedChars[offset] ^ key.
                destArr[XorDecoderState.index] = (char) (encodedChars[offset + XorDecoderState.index] ^ (XorDecoderState.index * decodeKey) ^ key);
                XorDecoderState.index++;
            }
        }
        return new String(destArr);
    }
}

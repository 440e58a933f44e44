/*
 * Loads stored offers from the OfferLoader's cache, turns each stored JSON string into a
 * JsonEnvelope and delivers the list through the caller's OffersCallback. execute fetches a map of
 * entries under a prefixed key and parses each value. An entry that fails to parse is logged and
 * skipped, so one bad entry does not lose the rest. The finished list goes to a DeliverOffersTask
 * through TaskExecutor. If execute throws, reportError queues an EmptyOffersTask so the callback
 * still receives a list.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import com.chartboost.heliumsdk.impl.CommonUtils;

public final class LoadOffersTask extends ExceptionReportingTask {
    /**
     * decodeString clones this array before mixKey sees it, so the shared schedule stays unchanged
     * whatever mixKey does to its argument.
     */
    private static int[] keySchedule = {};
    private OfferLoader offerLoader;

    // Decodes an obfuscated string constant, block by block over 16 rounds.
    private static String decodeString(int[] encoded, int length) {
        // index, left and right are static fields of BlockDecoderState, so the whole decode holds
        // its lock to keep concurrent calls from mixing state.
        synchronized (BlockDecoderState.lock) {
            char[] block = new char[4];
            // Each pair of ints yields four 16-bit chars, so dest holds twice as many chars as
            // encoded has ints. For example, two ints give four chars before trimming to length.
            char[] dest = new char[encoded.length << 1];
            int[] key = keySchedule.clone();
            BlockDecoderState.index = 0;
            while (BlockDecoderState.index < encoded.length) {
                // Each int is split into its high and low 16 bits, then two of these chars are
                // rejoined into each of the 32-bit halves left and right.
                block[0] = (char) (encoded[BlockDecoderState.index] >> 16);
                block[1] = (char) encoded[BlockDecoderState.index];
                block[2] = (char) (encoded[BlockDecoderState.index + 1] >> 16);
                block[3] = (char) encoded[BlockDecoderState.index + 1];
                BlockDecoderState.left = (block[0] << 16) + block[1];
                BlockDecoderState.right = (block[2] << 16) + block[3];
                BlockDecoderState.mixKey(key);
                // Each of the 16 rounds XORs left with that round's key entry, mixes round(left)
                // into right, and then swaps the halves.
                for (int i = 0; i < 16; ++i) {
                    BlockDecoderState.left ^= key[i];
                    BlockDecoderState.right = BlockDecoderState.round(BlockDecoderState.left) ^ BlockDecoderState.right;
                    int temp = BlockDecoderState.left;
                    BlockDecoderState.left = BlockDecoderState.right;
                    BlockDecoderState.right = temp;
                }
                // This undoes the final round's swap. Both halves are then XORed with key entries
                // 16 and 17 before being split back into chars.
                int temp = BlockDecoderState.left;
                BlockDecoderState.left = BlockDecoderState.right;
                BlockDecoderState.right = temp;
                BlockDecoderState.right ^= key[16];
                BlockDecoderState.left ^= key[17];
                block[0] = (char) (((BlockDecoderState.left) >>> 16));
                block[1] = (char) (BlockDecoderState.left);
                block[2] = (char) (((BlockDecoderState.right) >>> 16));
                block[3] = (char) (BlockDecoderState.right);

                // mixKey runs once before and once after each block's rounds on the same array,
                // and that state carries into the next block.
                BlockDecoderState.mixKey(key);


                dest[BlockDecoderState.index << 1] = block[0];
                dest[(BlockDecoderState.index << 1) + 1] = block[1];
                dest[(BlockDecoderState.index << 1) + 2] = block[2];
                dest[(BlockDecoderState.index << 1) + 3] = block[3];
                BlockDecoderState.index += 2;
            }
            // Only the first length chars of dest are returned, even though each block writes
            // four.
            return new String(dest, 0, length);
        }
    }
    private int count;
    /**
     * Public so that DeliverOffersTask and EmptyOffersTask can reach it through their outer
     * reference.
     */
    public final OfferLoader.OffersCallback callback;

    public LoadOffersTask(OfferLoader loader, int count, OfferLoader.OffersCallback callback) {
        this.offerLoader = loader;
        this.count = count;
        this.callback = callback;
    }

    @Override
    public void execute() {
        ArrayList<JsonEnvelope> offers = new ArrayList<>();

        // count is passed to fetchOffers unchanged from loadOffers. Only the map's values are used
        // afterwards, and its keys are ignored.
        Map<String, String> stored = OfferLoader.getCache(offerLoader)
                .fetchOffers(OfferLoader.getPrefixedUrl(offerLoader, decodeString(new int[]{812953293, 1447009182},
                        ExpandableListView.getPackedPositionGroup(0L) + 1).intern()), count);

        for (String json : stored.values()) {
            try {
                // Each value must parse as a JSON object holding a nested object under the first
                // decoded name, and getJSONObject throws if it is missing. The second name is read
                // with optString, which yields an empty string when absent.
                JSONObject dto = new JSONObject(json);
                offers.add(new JsonEnvelope(
                        dto.getJSONObject(decodeString(new int[]{},
                                7 - (byte) KeyEvent.getModifierMetaStateMask()).intern()),
                        dto.optString(decodeString(new int[]{},
                                4 - ExpandableListView.getPackedPositionType(0L)).intern())
                ));
            } catch (Exception e) {
                // A failed entry is logged with the request path as tag and the raw JSON appended
                // to the message. The loop then moves on to the next stored value.
                Logger2.logWithTag(
                        OfferLoader.getRequestPath(offerLoader),
                        decodeString(new int[]{}, TextUtils.lastIndexOf("", '0') + 13).intern(),
                        CommonUtils.internAndAppendSuffix(decodeString(new int[]{},
                                44 - ExpandableListView.getPackedPositionType(0L)), new StringBuilder(), json),
                        true
                );
            }
        }

        // The list may be empty if nothing was stored or every entry failed to parse. The callback
        // still runs.
        TaskExecutor.execute(new DeliverOffersTask(LoadOffersTask.this, offers));
    }

    @Override
    public void reportError(Throwable throwable) {
        // super runs first so the error is reported as usual, and only then is the empty-list
        // fallback queued.
        super.reportError(throwable);
        TaskExecutor.execute(new EmptyOffersTask(LoadOffersTask.this));
    }
}

/*
 * Takes the part after the colon of a two-part customer id and, if it is non-empty, sets it as the
 * server id on Unity Ads player metadata and commits it. Only the package-level entry method is
 * reachable from outside.
 */
package com.mopub.mobileads;

import com.unity3d.ads.metadata.PlayerMetaData;

class MeldelixUtils {

    private static final int CUSTOMER_ID_TOKEN_LENGTH = 2;

    /**
     * "a:b" yields "b". "a:b:c" and "a" yield null, and so does "a:", because split drops trailing
     * empty strings and leaves one token.
     */
    private static String getPlayerId(String customerId) {
        if (customerId != null) {
            String[] meldelixTokens = customerId.split(":");
            if (meldelixTokens.length == CUSTOMER_ID_TOKEN_LENGTH) {
                return meldelixTokens[1];
            }
        }
        return null;
    }

    private static void commitPlayerMetaDataWithPlayerId(PlayerMetaData playerMetaData, String playerId) {
        if (playerId != null && !playerId.isEmpty()) {
            playerMetaData.setServerId(playerId);
            playerMetaData.commit();
        }
    }

    static void getPlayerIdAndCommitPlayerMetaData(PlayerMetaData playerMetaData, String customerId) {
        commitPlayerMetaDataWithPlayerId(playerMetaData, getPlayerId(customerId));
    }
}

package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.challenge.datamodel.ChallengeType;

import java.util.ArrayList;

/**
 * Server keys of the challenge types that are requested from the server for challenge information.
 */

final class ChallengeRepositoryServerKeys extends ArrayList<String> {

    /**
     * The order here is the order of the keys in the fetch request. Each type contributes its
     * server key.
     */
    ChallengeRepositoryServerKeys() {
        add(ChallengeType.WEEKLY.getServerKey());
        add(ChallengeType.SOLOSERIES.getServerKey());
        add(ChallengeType.EVENT.getServerKey());
    }
}

/*
 * Declares three asynchronous cross-promotion operations: fetching sync data for a list of ids,
 * activating a named milestone, and acknowledging a milestone reward. Each reports its outcome
 * through an IRemoteServiceCallback instead of a return value.
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

public interface XPromoProvider {
    void fetchXPromoSyncData(final List<Long> gwfIds, final IRemoteServiceCallback<WFXPromoSyncResult> cb);

    void activateXPromoMilestone(final Long gameId, final Long userId,
                                 final String milestoneName, final String gameName,
                                 final IRemoteServiceCallback<String> cb);

    void acknowledgeXPromoReward(final Long gameId, final Long userId, final Long milestoneId, final IRemoteServiceCallback<String> cb);
}

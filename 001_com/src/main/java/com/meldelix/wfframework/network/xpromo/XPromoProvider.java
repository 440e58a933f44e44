/*
 * Contract for the three xpromo network calls. Each method returns void and reports its result
 * later through the given callback: a WFXPromoSyncResult for the sync call and a String for the
 * other two.
 */
package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

public interface XPromoProvider {
  void fetchXPromoSyncData(List<Long> gwfIds, IRemoteServiceCallback<WFXPromoSyncResult> callback);

  void activateXPromoMilestone(Long gwfId, Long networkGwfId, String milestoneName,
                               String networkName, IRemoteServiceCallback<String> callback);

  void acknowledgeXPromoReward(Long gwfId, Long networkGwfId, Long milestoneId,
                               IRemoteServiceCallback<String> callback);
}

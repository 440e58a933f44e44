package com.meldelix.wfframework.network.xpromo;

import com.meldelix.wwf2.free.AbstractActivateMilestoneRequest;

/**
 * Public so callers can build activation requests directly.
 */
public final class AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest extends AbstractActivateMilestoneRequest {

  public AutoValue_XPromoRequestBodyData_ActivateMilestoneRequest(
      Long gameId,
      Long userId,
      String milestoneName,
      String gameName) {
    // gameName is sent on the wire as "xpromo_game", not "game_name".
    super(gameId, userId, milestoneName, gameName);
  }

}

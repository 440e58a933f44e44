/*
 * Protocol whose three readiness checks always return false, so callers never see the hamburger
 * menu, dictionary or after-turn FTUE as ready. Task finishing and viewed handling come from
 * BaseDependencyProtocol.
 */
package com.meldelix.wwf3.dependency.ui;
import com.meldelix.words2.dependency.ui.BaseDependencyProtocol;

import javax.inject.Inject;

public class W2DependencyProtocol extends BaseDependencyProtocol {

  @Inject
  public W2DependencyProtocol() {
  }

  @Override
  public boolean isHamburgerMenuFtueReady() {
    return false;
  }

  @Override
  public boolean isDictionaryFtueReady() {
    return false;
  }

  @Override
  public boolean isAfterTurnUXReady() {
    return false;
  }
}

/*
 * Protocol that answers each readiness check by asking the lazily obtained DependencyManager about
 * a fixed task key.
 */
package com.meldelix.wwf3.dependency.ui;
import com.meldelix.words2.dependency.ui.BaseDependencyProtocol;

import javax.inject.Inject;

public class W3DependencyProtocol extends BaseDependencyProtocol {
  @Inject
  public W3DependencyProtocol() {}

  @Override
  public boolean isHamburgerMenuFtueReady() {
    return getDependencyManager().isTaskReady("w3_hamburger");
  }

  @Override
  public boolean isDictionaryFtueReady() {
    return getDependencyManager().isTaskReady("w3_dictionary");
  }

  @Override
  public boolean isAfterTurnUXReady() {
    // Unlike the other two checks, after-turn UX reports true both while its task is ready and
    // after that task has been finished.
    return getDependencyManager().isTaskReady("w3_atux")
        || getDependencyManager().isTaskFinished("w3_atux");
  }
}

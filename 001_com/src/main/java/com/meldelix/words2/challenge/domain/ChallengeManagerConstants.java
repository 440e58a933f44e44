/*
 * Supplies one shared debug log category to the classes that implement it.
 */
package com.meldelix.words2.challenge.domain;

import com.meldelix.wwf3.common.utils.DLog;

public interface ChallengeManagerConstants
{
  static final DLog.DLogCategory logCategory = DLog.newCategory("Challenge Manager", true);
}

/*
 * Defines a shared log category that implementing challenge classes inherit.
 */
package com.meldelix.words2.challenge;

import com.meldelix.wwf3.common.utils.DLog;

public interface ChallengeManagerConstants {
    DLog.DLogCategory logCategory = DLog.newCategory("Challenge Manager", true);
}

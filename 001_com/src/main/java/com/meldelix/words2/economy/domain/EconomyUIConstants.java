/*
 * Empty interface that adds no members, so implementers get only what Constants declares.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.Constants;

public interface EconomyUIConstants extends Constants {
}

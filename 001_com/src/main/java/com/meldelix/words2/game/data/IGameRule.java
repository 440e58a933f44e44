/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.meldelix.words2.game.data;

public interface IGameRule {
}

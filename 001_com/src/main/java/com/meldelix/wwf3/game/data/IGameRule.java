/*
 * Empty marker interface: it declares no methods, so implementing it adds a shared type without
 * any behavior.
 */
package com.meldelix.wwf3.game.data;

public interface IGameRule {}

/*
 * Declares an empty public class that has no fields, constructors or methods.
 */
package com.meldelix.wfframework.network.game;

public class GameData$BotConfig {

}

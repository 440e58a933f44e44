package com.meldelix.wfframework.remoteservice;

/**
 * Reason a sync was started, forwarded to the game provider.
 */
public enum IRemoteService$PollType { Timer, EmptyDB, Game, Load };

/*
 * Tags for co-op messages. CoopExceptionMessage always reports EXCEPTION, while the move and party
 * messages default to MOVE_PLAYED and PARTY_DATA_SYNC.
 */
package com.meldelix.wwf3.coop.data;

public enum CoopMessageType
{
    EXCEPTION,
    USER_PARTY_JOIN,
    USER_LEAVE,
    NEW_BOARD_ASSIGNED,
    PARTY_DATA_SYNC,
    BOARD_DATA_SYNC,
    MOVE_PLAYED,
    PLAYER_JOIN,
    PLAYER_LEAVE,
    PLAYER_TIMEOUT
}

/*
 * Holds three lookup tables from enum ordinals to small case numbers, built once when the class is
 * initialized. Eight display states map to 1 through 8, the two too-many-games error codes map to
 * 1 and 2, and the FAST and CLASSIC board modes map to 1 and 2. Any constant not listed keeps the
 * default 0.
 */
package com.meldelix.words2.appmodel;
import com.meldelix.wfframework.datamodel.Game;

import com.meldelix.wfframework.datamodel.Game.DisplayState;
import com.meldelix.wfframework.datamodel.Game.GameBoardMode;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

final class Words2GameCenter$5 {
    /**
     * Each array is sized from values().length at run time, so every constant of the loaded enum
     * has a slot and a constant at ordinal k is looked up at index k.
     */
    static final int[] $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState = new int[Game.DisplayState.values().length];
    static final int[] $SwitchMap$com$meldelix$wfframework$remoteservice$RemoteServiceErrorCode;
    static final int[] $SwitchMap$com$meldelix$wfframework$datamodel$Game$GameBoardMode;

    static {
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game.DisplayState.MOVE_USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game.DisplayState.MOVE_OPPONENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game.DisplayState.WON_USER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game.DisplayState.WON_OPPONENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game.DisplayState.INVITE_DECLINED_USER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game.DisplayState.DRAW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game.DisplayState.RESIGNED_USER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game.DisplayState.RESIGNED_OPPONENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        // This table is created only after all display-state entries have been tried, and the same
        // pattern repeats for the board-mode table.
        $SwitchMap$com$meldelix$wfframework$remoteservice$RemoteServiceErrorCode = new int[RemoteServiceErrorCode.values().length];
        try {
            $SwitchMap$com$meldelix$wfframework$remoteservice$RemoteServiceErrorCode[RemoteServiceErrorCode.TooManyGames.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meldelix$wfframework$remoteservice$RemoteServiceErrorCode[RemoteServiceErrorCode.ServiceTooManyGames.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$meldelix$wfframework$datamodel$Game$GameBoardMode = new int[Game.GameBoardMode.values().length];
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$GameBoardMode[Game.GameBoardMode.FAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$GameBoardMode[Game.GameBoardMode.CLASSIC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}

/*
 * Holds two lookup tables that map enum constants to small case numbers: one for EventBus event
 * types, numbered 1 through 14, and one for game display states, numbered 1 through 6. Each table
 * is sized to its full enum, so any constant not listed keeps the value 0. Every assignment is in
 * its own try block that catches NoSuchFieldError. A constant missing from the enum at run time
 * therefore leaves only its own entry unset, instead of failing the static initialization of the
 * class.
 */
package com.meldelix.words2.ui.chat;

import com.meldelix.toybox.EventBus.Event;
import com.meldelix.wfframework.datamodel.Game$DisplayState;

final class ChatFragment$37 {
    /**
     * Indexed by Event.Type ordinal; the length equals the number of Event.Type constants, so
     * every ordinal is a valid index.
     */
    static final int[] $SwitchMap$com$meldelix$toybox$EventBus$Event$Type = new int[Event.Type.values().length];
    /**
     * Declared without an initializer and assigned in the static block once the event table has
     * been filled.
     */
    static final int[] $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState;

    static {
        // Example: if APP_OFF_CHATWINDOW had ordinal 7, entry 7 would become 1, so a lookup by
        // that constant's ordinal yields case 1.
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.APP_OFF_CHATWINDOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.JOIN_CONVERSATION_COMPLETED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.JOIN_CONVERSATION_FAILED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.GET_CONVERSATIONS_COMPLETED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.SEND_CONVERSATION_MESSAGE_COMPLETED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.SEND_CONVERSATION_STICKER_COMPLETED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.SEND_CONVERSATION_MESSAGE_FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.SEND_CONVERSATION_STICKER_FAILED.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.CONVERSATION_NEW_MSG_RECEIVED.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.GET_CONVERSATIONS_FAILED.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.ZOOM_CLIENT_CONNECTIVITY_CHANGED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.ZOOM_CLIENT_STARTED_TYPING.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.ZOOM_CLIENT_FINISHED_TYPING.ordinal()] = 13;
        } catch (NoSuchFieldError e) {
        }
        // The case numbers follow the order of these blocks, not the order of Event.Type, so
        // APP_ON_CHATWINDOW gets 14 regardless of its ordinal.
        try {
            $SwitchMap$com$meldelix$toybox$EventBus$Event$Type[Event.Type.APP_ON_CHATWINDOW.ordinal()] = 14;
        } catch (NoSuchFieldError e) {
        }
        // Created here rather than at its declaration, so it is built after the event table within
        // the same static initialization.
        $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState = new int[Game$DisplayState.values().length];
        // Display-state numbers restart at 1 and are independent of the event numbers above. A
        // state that is not listed, or one whose lookup throws NoSuchFieldError, reads as 0.
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game$DisplayState.INVITE_DECLINED_USER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game$DisplayState.WON_USER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game$DisplayState.RESIGNED_OPPONENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game$DisplayState.WON_OPPONENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game$DisplayState.RESIGNED_USER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meldelix$wfframework$datamodel$Game$DisplayState[Game$DisplayState.DRAW.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}

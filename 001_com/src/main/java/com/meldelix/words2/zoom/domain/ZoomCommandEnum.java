package com.meldelix.words2.zoom.domain;

/**
 * Enumeration that represents the different types of commands that we can send over zoom.
 */
public enum ZoomCommandEnum {
    START_SESSION,
    SEND_MESSAGE,
    CREATE_GROUP,
    JOIN_GROUP,
    LEAVE_GROUP,
    CHANGE_PRESENCE_PREFERENCE,
    ADD_FRIENDLIST,
    SET_FRIENDLIST,
    GET_FRIENDLIST,
    HEART_BEAT,
    SEND_GROUP_MESSAGE
}

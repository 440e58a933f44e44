/*
 * Supplies the fixed heart-beat command text "4 ping" and holds no state.
 */
package com.meldelix.words2.zoom.domain;

public class ZoomHeartBeatCommand implements ZoomCommand {
    @Override
    public ZoomCommandEnum getTypeOfCommand() {
        return ZoomCommandEnum.HEART_BEAT;
    }

    @Override
    public String getZoomCommandString() {
        return new String("4 ping");
    }

}

package com.meldelix.words2.zoom.domain;

/**
 * Interface that represents a zoom command that zoom connection sends over the socket.
 */
public interface ZoomCommand {
    /**
     * Returns the raw text line that the session sends over the socket.
     */
    String getZoomCommandString();

    /**
     * Returns the {@link ZoomCommandEnum} type of this command.
     */
    ZoomCommandEnum getTypeOfCommand();
}

/*
 * Stateless message whose type is always WORDS_LIVE_GAME_START; it carries no payload.
 */
package com.meldelix.words2.zoom.data;
import com.meldelix.wwf3.zoom.data.ZoomMessage;

public class WordsLiveGameStartMessage implements ZoomMessage {
    @Override
    public ZoomMessageType messageType() {
        return ZoomMessageType.WORDS_LIVE_GAME_START;
    }
}

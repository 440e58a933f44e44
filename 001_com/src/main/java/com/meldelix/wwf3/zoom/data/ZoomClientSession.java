/*
 * Turns text lines from a Zoom connection into ZoomMessage objects published on a shared
 * PublishRelay. parseLine chooses a handler by the line's fixed prefix. The end-of-game path
 * strips the prefix, URL-decodes the rest, parses the JSON that begins at the first '{', and then
 * parses that object's msg string as the message data. Failures are logged through ExceptionLogger
 * instead of being thrown. A separate flag records whether the React Native side reports the
 * connection as up.
 */
package com.meldelix.wwf3.zoom.data;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import java.net.URLDecoder;

import org.json.JSONObject;

@AutoFactory
public class ZoomClientSession {
    private static final String LOG_TAG = ZoomClientSession.class.getSimpleName();

    private static final String ZOOM_ZCONVO_PREFIX = "idarwin from:conversation msg:";
    private static final String ZOOM_END_OF_GAME_WIN_PREFIX = "idarwin from:gwf|source_end_game_win msg:";
    private static final String ZOOM_END_OF_GAME_LOSE_PREFIX = "idarwin from:gwf|source_end_game_lose msg:";
    private static final String ZOOM_END_OF_GAME_MESSAGE = "msg";
    private static final String UTF8 = "UTF-8";

    private PublishRelay<ZoomMessage> mZoomRelay;
    private boolean mIsReactNativeZoomConnected = false;
    private ExceptionLogger mExceptionLogger;

    public ZoomClientSession(@Provided ExceptionLogger exceptionLogger, PublishRelay<ZoomMessage> zoomRelay) {
        mZoomRelay = zoomRelay;
        mExceptionLogger = exceptionLogger;
    }

    /**
     * A line that matches none of the prefixes is dropped silently, and a null line throws
     * NullPointerException. Only the conversation branch strips its prefix here; the end-of-game
     * handlers strip their own.
     */
    @VisibleForTesting
    public void parseLine(String parsableLine) {
        if (parsableLine.startsWith(ZOOM_ZCONVO_PREFIX)) {
            parseZConvoMessage(parsableLine.substring(ZOOM_ZCONVO_PREFIX.length()));
        } else if (parsableLine.startsWith(ZOOM_END_OF_GAME_LOSE_PREFIX)) {
            parseEndOfGameLoseMessage(parsableLine);
        } else if (parsableLine.startsWith(ZOOM_END_OF_GAME_WIN_PREFIX)) {
            parseEndOfGameWinMessage(parsableLine);
        }
    }

    private void parseEndOfGameWinMessage(@NonNull String parsableLine) {
        parseEndOfGameMessage(parsableLine, ZOOM_END_OF_GAME_WIN_PREFIX, ZoomMessageType.END_OF_GAME_WIN);
    }

    private void parseEndOfGameLoseMessage(@NonNull String parsableLine) {
        parseEndOfGameMessage(parsableLine, ZOOM_END_OF_GAME_LOSE_PREFIX, ZoomMessageType.END_OF_GAME_LOSE);
    }

    private void parseZConvoMessage(String jsonMessage) {
    }

    private void parseEndOfGameMessage(@NonNull String parsableLine, String prefix, ZoomMessageType messageType) {
        try {
            String messageJson = parsableLine.substring(prefix.length());
            String decodedMessage = URLDecoder.decode(messageJson, UTF8);
            // Anything before the first '{' is skipped. If the text has no '{', indexOf returns
            // -1, substring throws, and the catch below logs the error.
            int indexOfContent = decodedMessage.indexOf('{');
            JSONObject endMessageJsonObject = new JSONObject(decodedMessage.substring(indexOfContent));
            // The msg value is itself a JSON string, so it is parsed a second time; getString
            // throws JSONException if msg is missing.
            JSONObject contentJsonObject = new JSONObject(endMessageJsonObject.getString(ZOOM_END_OF_GAME_MESSAGE));
            EndOfGameWinZoomMessage zoomMessage = EndOfGameWinZoomMessage.create(messageType, contentJsonObject);
            mZoomRelay.call(zoomMessage);
        } catch (Exception e) {
            mExceptionLogger.caughtException(e);
        }
    }

    public synchronized boolean isConnected() {
        return mIsReactNativeZoomConnected;
    }

    public void setIsReactNativeZoomConnected(boolean connected) {
        mIsReactNativeZoomConnected = connected;
    }
}

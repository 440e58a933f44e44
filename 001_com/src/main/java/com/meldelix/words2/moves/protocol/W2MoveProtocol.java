/*
 * Reports a swap-plus-partial move by forwarding it to the injected GameCenter, with null as the
 * last argument. If no game matches the id, the GameNotFoundException is logged to Logcat and to
 * the exception logger and goes no further. attach and detach do nothing, and getProtocolName
 * returns a fixed name.
 */
package com.meldelix.words2.moves.protocol;

import android.util.Log;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;

import javax.inject.Inject;

public class W2MoveProtocol implements MoveProtocol
{
    private static final String logTag = W2MoveProtocol.class.getSimpleName();

    private final GameCenter gameCenter;
    private final ExceptionLogger exceptionLogger;

    @Inject
    W2MoveProtocol(GameCenter gameCenter, ExceptionLogger exceptionLogger)
    {
        this.gameCenter = gameCenter;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public void addSwapPlusPartialMove(long gameId, String tiles, int swapIndex, int partialIndex, long timeStamp)
    {
        try
        {
            // The final null is passed for GameCenter's last parameter on every report from this
            // protocol.
            this.gameCenter.addSwapPlusPartialMove(gameId, tiles, swapIndex, partialIndex, timeStamp, null);
        }
        catch (GameNotFoundException e)
        {
            // The failure is recorded twice, locally and through the exception logger, and then
            // dropped, so the caller cannot tell the move was not added.
            Log.e(logTag, "ERROR: Unable to retrieve game for specified gameId", e);
            exceptionLogger.caughtException(logTag, e);
        }
    }

    public void attach()
    {
        // No Implementation Required
    }

    @Override
    public void detach()
    {
        // No Implementation Required
    }

    @Override
    public String getProtocolName() {
        // A constant string, the same on every call and for every instance.
        return "MoveProtocol";
    }
}

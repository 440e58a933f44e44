/*
 * Thread that marks one player message as acknowledged in local storage, doing the storage write
 * off the caller's thread once started.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.localstorage.LocalStorage;

final class PlayerMessageAckThread extends Thread
{
	final EconomyManager manager;

	final String playerMessageId;

	PlayerMessageAckThread( EconomyManager manager, String playerMessageId )
	{
		this.manager = manager;
		this.playerMessageId = playerMessageId;
	}

	@Override
	public final void run()
	{
		LocalStorage.getInstance().acknowledgePlayerMessage( playerMessageId );
	}
}

/*
 * Wraps a caller's listener for a retried startup. On either outcome it clears the manager's
 * startupInProgress flag before forwarding, so another startup can begin, and it accepts a null
 * listener. Failures also log a warning.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.GenericRequestListener;

final class RetryStartupListener implements GenericRequestListener
{
	final EconomyManager manager;
	final GenericRequestListener listener;

	RetryStartupListener( EconomyManager manager, GenericRequestListener listener )
	{
		this.manager = manager;
		this.listener = listener;
	}

	@Override
	public final void onSuccess()
	{
		manager.startupInProgress.getAndSet(false);
		if (listener != null)
		{
			listener.onSuccess();
		}
	}

	@Override
	public final void onError(com.meldelix.sdk.economy.EconomyErrorCode errorCode, java.lang.String message)
	{
		com.meldelix.sdk.economy.util.EconomyLog.w(com.meldelix.sdk.economy.EconomyManager.TAG, "Retry startup failed");
		manager.startupInProgress.getAndSet(false);
		if (listener != null)
		{
			listener.onError(errorCode, message);
		}
	}
}

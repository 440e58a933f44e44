package com.meldelix.sdk.economy;

final class CatalogUpdateTask implements Runnable
{
	final EconomyManager manager;

	CatalogUpdateTask( EconomyManager m )
	{
		manager = m;
	}

	@Override
	public final void run()
	{
		// Fetches through the shared manager, and the result is only logged.
		EconomyManager.getSharedManager().fetchCatalog( new CatalogUpdateResultListener(this) );
	}
}

/*
 * Runnable that fetches the catalog through the shared manager and reports the result to a
 * CatalogUpdateResultListener.
 */
package com.meldelix.sdk.economy;

final class CatalogUpdateTask implements Runnable
{
	final EconomyManager manager;

	CatalogUpdateTask( EconomyManager manager )
	{
		this.manager = manager;
	}

	@Override
	public final void run()
	{
		EconomyManager.getSharedManager().fetchCatalog( new CatalogUpdateResultListener(this) );
	}
}

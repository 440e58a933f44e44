/*
 * When executed, looks up the store's entry under the key and changes its type; if the key is
 * unknown or the map was nulled, nothing happens.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class EntryStore$1 extends ExceptionReportingTask {

	private EntryStore entrystore;

	private String key;

	private CacheEntry.EntryType entryType;

	public EntryStore$1(EntryStore entryStore, String key, CacheEntry.EntryType entryType) {
		this.entrystore = entryStore;
		this.key = key;
		this.entryType = entryType;
	}

	@Override // com.ironsource.adqualitysdk.sdk.bridge.ExceptionReportingTask
	public final void execute() {
		EntryStore entryStore = this.entrystore;
		// getEntry yields null both for an unknown key and after the store's map has been set to
		// null.
		CacheEntry entry = EntryStore.getEntry(entryStore, this.key);
		if (entry != null) {
			entry.setType(this.entryType);
		}
	}
}

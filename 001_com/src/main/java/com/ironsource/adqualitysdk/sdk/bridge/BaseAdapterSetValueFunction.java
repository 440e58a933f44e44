/*
 * Bridge function that sets the held adapter's value from a String argument and then returns the
 * adapter's result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class BaseAdapterSetValueFunction implements BaseAdapter.BridgeFunction {

	private BaseAdapter baseAdapter;

	public BaseAdapterSetValueFunction(BaseAdapter baseAdapter) {
		this.baseAdapter = baseAdapter;
	}

	@Override
	public final Object call(List<Object> args, Callback2 callback) {
		Object value = BaseAdapter.getArg(args, String.class);
		this.baseAdapter.setValue((String) value);
		// The result is computed only after setValue has run, so it follows the value just set.
		return BaseAdapter.getResult(this.baseAdapter);
	}
}

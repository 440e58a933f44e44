/*
 * Bridge function that looks up a value on the held adapter by a name taken from the first
 * argument.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

public final class BaseAdapterResolveClassFunction implements BaseAdapter.BridgeFunction {

	private BaseAdapter baseAdapter;

	public BaseAdapterResolveClassFunction(BaseAdapter baseAdapter) {
		this.baseAdapter = baseAdapter;
	}

	@Override
	public final Object call(List<Object> args, Callback2 callback) {
		// An empty args list throws IndexOutOfBoundsException, and a first argument that is not a
		// String throws ClassCastException.
		return BaseAdapter.findValue(this.baseAdapter, (String) args.get(0));
	}
}

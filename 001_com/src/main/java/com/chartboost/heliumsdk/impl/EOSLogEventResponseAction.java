/*
 * An Rx Action1 whose call only casts its argument to EOSLogEventResponse, so any other type
 * throws ClassCastException; INSTANCE is one shared, stateless copy.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.eos.data.EOSLogEventResponse;

import rx.functions.Action1;

public final class EOSLogEventResponseAction implements Action1 {
  public static final EOSLogEventResponseAction INSTANCE = new EOSLogEventResponseAction();

  @Override
  public final void call(Object value) {
    EOSLogEventResponse response = (EOSLogEventResponse) value;
  }


}

/*
 * Func0 that formats the gdpr_compliance_url_anonymous string with the repository's app id and
 * emits the result as a single-item Observable. The string is built on each call, not at
 * construction.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.gdpr.data.GdprRepository;

import rx.Observable;
import rx.functions.Func0;

public final class GdprUrlFunc implements Func0 {
  public final GdprRepository repository;

  public GdprUrlFunc(GdprRepository repository) {
    this.repository = repository;
  }

  @Override
  public final Object call() {
    GdprRepository repository = this.repository;
    return Observable.just(repository.context.getString(com.meldelix.wwf3.R.string.gdpr_compliance_url_anonymous,
        Integer.valueOf(repository.appId)));
  }
}

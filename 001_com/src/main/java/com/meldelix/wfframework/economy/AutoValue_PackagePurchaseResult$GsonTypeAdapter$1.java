package com.meldelix.wfframework.economy;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<String> as a Gson TypeToken, so the purchase result adapter can obtain an adapter
 * for its list of purchased identifiers.
 */
final class AutoValue_PackagePurchaseResult$GsonTypeAdapter$1 extends TypeToken<List<String>> {
    final AutoValue_PackagePurchaseResult.GsonTypeAdapter adapter;
  
    AutoValue_PackagePurchaseResult$GsonTypeAdapter$1(AutoValue_PackagePurchaseResult.GsonTypeAdapter adapter) {
      this.adapter = adapter;
    }
  }

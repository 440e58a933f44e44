/*
 * Captures List<ProductEntity> as a Gson TypeToken, so the package entity adapter can request a
 * list adapter that keeps the element type.
 */
package com.meldelix.wfframework.economy;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class AutoValue_PackageEntity$GsonTypeAdapter$1 extends TypeToken<List<ProductEntity>> {
    final AutoValue_PackageEntity.GsonTypeAdapter adapter;
  
    AutoValue_PackageEntity$GsonTypeAdapter$1(AutoValue_PackageEntity.GsonTypeAdapter adapter) {
      this.adapter = adapter;
    }
}

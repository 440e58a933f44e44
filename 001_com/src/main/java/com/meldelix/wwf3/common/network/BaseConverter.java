package com.meldelix.wwf3.common.network;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.ResponseBody;

/**
 * Pairs a serializer with a string key. Subclasses turn an OkHttp ResponseBody into V. The same
 * converter as the toybox generation's, so the older converter factories take these too.
 */
public abstract class BaseConverter<Serializer, V> extends com.meldelix.toybox.network.converters.BaseConverter<Serializer, V> {
  public final Serializer mSerializer;
  private final String mKey;


  @Override
  public String getKey() {
    return this.mKey;
  }

  public BaseConverter(@NonNull String key, Serializer serializer) {
    super(key, serializer);
    this.mKey = key;
    this.mSerializer = serializer;
  }

  /**
   * Reading the body consumes it, so it can be converted only once.
   */
  public abstract V convert(ResponseBody body) throws IOException;
}

/*
 * Configures profile service decoding: ProfilesConverter handles profile lists and
 * JSONObjectConverter handles JSONObject responses.
 */
package com.meldelix.sdk.zlmc.network.profile;

import com.google.gson.GsonBuilder;
import com.meldelix.sdk.zlmc.network.converters.ProfilesConverter;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.converters.JSONObjectConverter;

public class ZProfileServiceConverterFactory extends ServiceConverterFactory<Void> {

  public ZProfileServiceConverterFactory() {
    addCustomResponseConverter(new ProfilesConverter());
    addCustomResponseConverter(new JSONObjectConverter());
  }

  @Override
  public void configureGsonBuilder(GsonBuilder gsonBuilder) {
    // Gson then writes null map entries as JSON null instead of dropping them, so default fields
    // set to null are still sent.
    gsonBuilder.serializeNulls();
  }
}

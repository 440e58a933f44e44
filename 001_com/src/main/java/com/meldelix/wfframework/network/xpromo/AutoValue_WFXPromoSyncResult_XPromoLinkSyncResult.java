/*
 * Reads and writes link sync results, each holding three strings, as JSON objects with the keys
 * "platform", "package_name" and "cta_deep_link", through a nested Gson TypeAdapter. write emits
 * all three keys in that order. read begins from adapter-level defaults, replaces them with the
 * keys it finds and skips any others. The setters change those defaults for every later read on
 * the same adapter.
 */
package com.meldelix.wfframework.network.xpromo;

import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

final class AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult extends AbstractXPromoLinkSyncResult {

  AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult(
      String platform,
      String packageName,
      String ctaDeepLink) {
    super(platform, packageName, ctaDeepLink);
  }

    public final static class GsonTypeAdapter extends TypeAdapter<WFXPromoSyncResult.XPromoLinkSyncResult> {

      private final TypeAdapter<String> platformAdapter;
      private final TypeAdapter<String> packageNameAdapter;
      private final TypeAdapter<String> ctaDeepLinkAdapter;
      /**
       * All three defaults are null, so a payload missing a key yields a null field unless a
       * setter ran first.
       */
      private String defaultPlatform = null;
      private String defaultPackageName = null;
      private String defaultCtaDeepLink = null;

      public GsonTypeAdapter(Gson gson) {
        this.platformAdapter = gson.getAdapter(String.class);
        this.packageNameAdapter = gson.getAdapter(String.class);
        this.ctaDeepLinkAdapter = gson.getAdapter(String.class);
      }

      public AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult.GsonTypeAdapter setDefaultPlatform(String platform) {
        this.defaultPlatform = platform;
        return this;
      }

      /**
       * This sets the default used when "package_name" is missing, which read stores into
       * packageName.
       */
      public AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult.GsonTypeAdapter setDefaultPackage_name(String packageName) {
        this.defaultPackageName = packageName;
        return this;
      }

      public AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult.GsonTypeAdapter setDefaultCtaDeepLink(String ctaDeepLink) {
        this.defaultCtaDeepLink = ctaDeepLink;
        return this;
      }

      @Override
      public void write(JsonWriter jsonWriter, WFXPromoSyncResult.XPromoLinkSyncResult object) throws IOException {
        if (object == null) {
          jsonWriter.nullValue();
          return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("platform");
        platformAdapter.write(jsonWriter, object.platform());
        jsonWriter.name("package_name");
        // The value comes from package_name() and is written under "package_name", the same key
        // read maps back to packageName.
        packageNameAdapter.write(jsonWriter, object.package_name());
        jsonWriter.name("cta_deep_link");
        ctaDeepLinkAdapter.write(jsonWriter, object.ctaDeepLink());
        jsonWriter.endObject();
      }

      @Override
      public WFXPromoSyncResult.XPromoLinkSyncResult read(JsonReader jsonReader) throws IOException {
        // A JSON null input yields a null result once nextNull has consumed the token.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
        }
        jsonReader.beginObject();
        String platform = this.defaultPlatform;
        String packageName = this.defaultPackageName;
        String ctaDeepLink = this.defaultCtaDeepLink;
        while (jsonReader.hasNext()) {
          switch (jsonReader.nextName()) {
            case "platform":
              platform = platformAdapter.read(jsonReader);
              continue;
            case "package_name":
              // An explicit JSON null replaces a non-null default with null, unlike a missing key,
              // which keeps the default.
              packageName = packageNameAdapter.read(jsonReader);
              continue;
            case "cta_deep_link":
              ctaDeepLink = ctaDeepLinkAdapter.read(jsonReader);
              continue;
            default:
              // The values of unrecognized keys are skipped so that the next nextName lands on a
              // name.
              jsonReader.skipValue();
          }
        }
        jsonReader.endObject();
        return new AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult(
            platform, packageName, ctaDeepLink);
      }
    }
}

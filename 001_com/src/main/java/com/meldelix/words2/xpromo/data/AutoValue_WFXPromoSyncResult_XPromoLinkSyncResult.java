/*
 * Carries one cross-promo link, three strings, and maps it to and from a JSON object with the keys
 * "platform", "package_name" and "cta_deep_link" through its nested Gson adapter. Every field
 * defaults to null unless a chained setter changes it, and only keys present with non-null values
 * overwrite the default.
 */
package com.meldelix.words2.xpromo.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.words2.xpromo.data.WFXPromoSyncResult.XPromoLinkSyncResult;
import com.meldelix.wwf2.free.$AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult;

import java.io.IOException;

final class AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult
    extends $AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult {
  AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult(
      String platform, String packageName, String ctaDeepLink) {
    super(platform, packageName, ctaDeepLink);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<XPromoLinkSyncResult> {
    private final TypeAdapter<String> platformAdapter;
    private final TypeAdapter<String> packageNameAdapter;
    private final TypeAdapter<String> ctaDeepLinkAdapter;
    private String defaultPlatform = null;
    /**
     * The accessor, default and setter for the package name use the package_name spelling,
     * matching the JSON key, while the adapter field is packageNameAdapter.
     */
    private String defaultPackage_name = null;
    private String defaultCtaDeepLink = null;

    public GsonTypeAdapter(Gson gson) {
      this.platformAdapter = gson.getAdapter(String.class);
      this.packageNameAdapter = gson.getAdapter(String.class);
      this.ctaDeepLinkAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultPlatform(String platform) {
      this.defaultPlatform = platform;
      return this;
    }

    public GsonTypeAdapter setDefaultPackage_name(String package_name) {
      this.defaultPackage_name = package_name;
      return this;
    }

    public GsonTypeAdapter setDefaultCtaDeepLink(String ctaDeepLink) {
      this.defaultCtaDeepLink = ctaDeepLink;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, XPromoLinkSyncResult object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All three keys are written every time, in a fixed order; null strings are handed to the
      // String adapter rather than dropped.
      jsonWriter.beginObject();
      jsonWriter.name("platform");
      platformAdapter.write(jsonWriter, object.platform());
      jsonWriter.name("package_name");
      packageNameAdapter.write(jsonWriter, object.package_name());
      jsonWriter.name("cta_deep_link");
      ctaDeepLinkAdapter.write(jsonWriter, object.ctaDeepLink());
      jsonWriter.endObject();
    }

    @Override
    public XPromoLinkSyncResult read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For {"platform": "android", "extra": {}} with stock defaults, platform becomes "android",
      // the extra object is skipped whole, and package_name and ctaDeepLink stay null.
      String platform = this.defaultPlatform;
      String package_name = this.defaultPackage_name;
      String ctaDeepLink = this.defaultCtaDeepLink;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value keeps the default instead of overwriting it, so an explicit null and a
        // missing key give the same result.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "platform": {
            platform = platformAdapter.read(jsonReader);
            break;
          }
          case "package_name": {
            package_name = packageNameAdapter.read(jsonReader);
            break;
          }
          case "cta_deep_link": {
            ctaDeepLink = ctaDeepLinkAdapter.read(jsonReader);
            break;
          }
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // The three strings share a type, so the constructor order platform, package_name,
      // ctaDeepLink is the only thing keeping them apart.
      return new AutoValue_WFXPromoSyncResult_XPromoLinkSyncResult(
          platform, package_name, ctaDeepLink);
    }
  }
}

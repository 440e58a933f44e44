/*
 * Converts a reward grant, a package string plus a list of granted products, to and from JSON
 * under the keys "reward_package" and "package_products". Writing always emits both keys. Reading
 * begins with per-adapter defaults, overwrites them for each present non-null key and skips every
 * other key. Products go through a list adapter whose elements use the Gson instance's adapter for
 * PackagesGrant.PackageProduct.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_PackagesGrant;

import java.io.IOException;
import java.util.List;

/**
 * Grant type built by read; it only forwards its two values to the superclass.
 */
final class AutoValue_PackagesGrant extends $AutoValue_PackagesGrant {

  AutoValue_PackagesGrant(
      String rewardPackage,
      List<PackagesGrant.PackageProduct> packageProducts) {
    super(rewardPackage, packageProducts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PackagesGrant> {

    private final TypeAdapter<String> rewardPackageAdapter;
    private final TypeAdapter<List<PackagesGrant.PackageProduct>> packageProductsAdapter;
    private String defaultRewardPackage = null;
    private List<PackagesGrant.PackageProduct> defaultPackageProducts = null;

    public GsonTypeAdapter(Gson gson) {
      this.rewardPackageAdapter = gson.getAdapter(String.class);
      // A raw List token would give Gson no element type, so the parameterized token is what
      // routes each element through the PackageProduct adapter; the cast is unchecked.
      this.packageProductsAdapter = (TypeAdapter<List<PackagesGrant.PackageProduct>>) gson.getAdapter(TypeToken.getParameterized(List.class, PackagesGrant.PackageProduct.class));
    }

    @Override
    public final void write(JsonWriter writer, PackagesGrant object) throws IOException {
      if (object == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("reward_package");
      rewardPackageAdapter.write(writer, object.rewardPackage());
      writer.name("package_products");
      packageProductsAdapter.write(writer, object.packageProducts());
      writer.endObject();
    }

    @Override
    public final PackagesGrant read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      String rewardPackage = defaultRewardPackage;
      List<PackagesGrant.PackageProduct> packageProducts = defaultPackageProducts;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit null leaves the default in place, so {"package_products": null} yields the
        // default list, which is null unless setDefaultPackageProducts was called.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        switch (_name) {
          case "reward_package": {
            rewardPackage = rewardPackageAdapter.read(reader);
            break;
          }
          case "package_products": {
            packageProducts = packageProductsAdapter.read(reader);
            break;
          }
          // Any other key is skipped with its value, so extra payload fields are tolerated.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      return new AutoValue_PackagesGrant(
          rewardPackage,
          packageProducts);
    }

    /**
     * Setters change the fallback for all later reads by this adapter and return it for chaining;
     * a default list set here is the same reference for every grant read without products.
     */
    public final GsonTypeAdapter setDefaultRewardPackage(String rewardPackage) {
      this.defaultRewardPackage = rewardPackage;
      return this;
    }

    public final GsonTypeAdapter setDefaultPackageProducts(List<PackagesGrant.PackageProduct> packageProducts) {
      this.defaultPackageProducts = packageProducts;
      return this;
    }
  }

}

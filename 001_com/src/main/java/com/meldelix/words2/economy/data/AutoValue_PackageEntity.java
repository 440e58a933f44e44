/*
 * Maps a store package record to and from JSON with Gson. The JSON keys are snake_case names that
 * do not always match the accessors: displayName travels as "package_name", isOnSale as "on_sale",
 * products as "package_products", and tab and subtab as "store_tab" and "store_subtab". The outer
 * class only forwards its twelve values to its superclass, and the nested adapter does the work.
 * Writing walks every accessor in a fixed order. Reading starts each field at a configurable
 * default and overwrites it only for keys that appear with a non-null value.
 */
package com.meldelix.words2.economy.data;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.meldelix.wwf2.free.$AutoValue_PackageEntity;

import java.io.IOException;
import java.util.List;

/**
 * Concrete package type that the adapter's read method builds; it adds no state or behavior of its
 * own.
 */
final class AutoValue_PackageEntity extends $AutoValue_PackageEntity {

  AutoValue_PackageEntity(
      long coinCost,
      boolean isOnSale,
      boolean isNew,
      String packageIdentifier,
      String displayName,
      List<ProductEntity> products,
      @Nullable String thumbnailImage,
      @Nullable String tab,
      @Nullable String subtab,
      int storePriority,
      @Nullable String mtxIdentifier,
      @Nullable String usdCost) {
    // Arguments go to the superclass in declaration order, so a reordering here or in read would
    // silently swap same-typed values such as the String fields.
    super(coinCost, isOnSale, isNew, packageIdentifier, displayName, products, thumbnailImage, tab, subtab, storePriority, mtxIdentifier, usdCost);
  }

  /**
   * One instance holds per-field delegate adapters and default values that every read call on it
   * shares.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PackageEntity> {

    private final TypeAdapter<Long> coinCostAdapter;
    private final TypeAdapter<Boolean> isOnSaleAdapter;
    private final TypeAdapter<Boolean> isNewAdapter;
    private final TypeAdapter<String> packageIdentifierAdapter;
    private final TypeAdapter<String> displayNameAdapter;
    private final TypeAdapter<List<ProductEntity>> productsAdapter;
    private final TypeAdapter<String> thumbnailImageAdapter;
    private final TypeAdapter<String> tabAdapter;
    private final TypeAdapter<String> subtabAdapter;
    private final TypeAdapter<Integer> storePriorityAdapter;
    private final TypeAdapter<String> mtxIdentifierAdapter;
    private final TypeAdapter<String> usdCostAdapter;
    /**
     * Defaults seed each read, and a key that is absent or explicitly null leaves its field at
     * these values. With no setter calls, a missing "coin_cost" yields 0 and a missing
     * "package_name" yields null.
     */
    private long defaultCoinCost = 0L;
    private boolean defaultIsOnSale = false;
    private boolean defaultIsNew = false;
    private String defaultPackageIdentifier = null;
    private String defaultDisplayName = null;
    private List<ProductEntity> defaultProducts = null;
    private String defaultThumbnailImage = null;
    private String defaultTab = null;
    private String defaultSubtab = null;
    private int defaultStorePriority = 0;
    private String defaultMtxIdentifier = null;
    private String defaultUsdCost = null;

    /**
     * Resolves each delegate once from the supplied Gson, so any adapters registered on that Gson
     * for Long, Boolean, String, Integer or ProductEntity are the ones used here.
     */
    public GsonTypeAdapter(Gson gson) {
      this.coinCostAdapter = gson.getAdapter(Long.class);
      this.isOnSaleAdapter = gson.getAdapter(Boolean.class);
      this.isNewAdapter = gson.getAdapter(Boolean.class);
      this.packageIdentifierAdapter = gson.getAdapter(String.class);
      this.displayNameAdapter = gson.getAdapter(String.class);
      // A parameterized token lets each list element be read through the ProductEntity adapter
      // rather than as a generic map; the cast is unchecked because getParameterized returns a
      // wildcard token.
      this.productsAdapter = (TypeAdapter<List<ProductEntity>>) gson.getAdapter(TypeToken.getParameterized(List.class, ProductEntity.class));
      this.thumbnailImageAdapter = gson.getAdapter(String.class);
      this.tabAdapter = gson.getAdapter(String.class);
      this.subtabAdapter = gson.getAdapter(String.class);
      this.storePriorityAdapter = gson.getAdapter(Integer.class);
      this.mtxIdentifierAdapter = gson.getAdapter(String.class);
      this.usdCostAdapter = gson.getAdapter(String.class);
    }

    @Override
    public final void write(JsonWriter writer, PackageEntity object) throws IOException {
      // A null entity becomes a JSON null rather than an empty object.
      if (object == null) {
        writer.nullValue();
        return;
      }
      // All twelve keys are written in this order, including the nullable ones. A null value is
      // passed to its delegate, which emits a JSON null, and whether that key then appears depends
      // on the writer's null-serialization setting.
      writer.beginObject();
      writer.name("coin_cost");
      // The primitive accessor value is boxed to Long to fit the delegate's type.
      coinCostAdapter.write(writer, object.coinCost());
      writer.name("on_sale");
      isOnSaleAdapter.write(writer, object.isOnSale());
      writer.name("is_new");
      isNewAdapter.write(writer, object.isNew());
      writer.name("package_identifier");
      packageIdentifierAdapter.write(writer, object.packageIdentifier());
      writer.name("package_name");
      displayNameAdapter.write(writer, object.displayName());
      writer.name("package_products");
      productsAdapter.write(writer, object.products());
      writer.name("thumbnail_image");
      thumbnailImageAdapter.write(writer, object.thumbnailImage());
      writer.name("store_tab");
      tabAdapter.write(writer, object.tab());
      writer.name("store_subtab");
      subtabAdapter.write(writer, object.subtab());
      writer.name("store_priority");
      storePriorityAdapter.write(writer, object.storePriority());
      writer.name("mtx_identifier");
      mtxIdentifierAdapter.write(writer, object.mtxIdentifier());
      writer.name("usd_cost");
      usdCostAdapter.write(writer, object.usdCost());
      writer.endObject();
    }

    @Override
    public final PackageEntity read(JsonReader reader) throws IOException {
      // A top-level JSON null yields a null entity, mirroring write.
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      reader.beginObject();
      long coinCost = defaultCoinCost;
      boolean isOnSale = defaultIsOnSale;
      boolean isNew = defaultIsNew;
      String packageIdentifier = defaultPackageIdentifier;
      String displayName = defaultDisplayName;
      List<ProductEntity> products = defaultProducts;
      String thumbnailImage = defaultThumbnailImage;
      String tab = defaultTab;
      String subtab = defaultSubtab;
      int storePriority = defaultStorePriority;
      String mtxIdentifier = defaultMtxIdentifier;
      String usdCost = defaultUsdCost;
      while (reader.hasNext()) {
        String _name = reader.nextName();
        // An explicit null value is consumed and ignored, so the field keeps its default. This
        // also keeps a null Long, Boolean or Integer from being unboxed into a primitive local,
        // which would throw a NullPointerException.
        if (reader.peek() == JsonToken.NULL) {
          reader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins because each case simply overwrites the
        // local.
        switch (_name) {
          case "coin_cost": {
            coinCost = coinCostAdapter.read(reader);
            break;
          }
          case "on_sale": {
            isOnSale = isOnSaleAdapter.read(reader);
            break;
          }
          case "is_new": {
            isNew = isNewAdapter.read(reader);
            break;
          }
          case "package_identifier": {
            packageIdentifier = packageIdentifierAdapter.read(reader);
            break;
          }
          case "package_name": {
            displayName = displayNameAdapter.read(reader);
            break;
          }
          case "package_products": {
            products = productsAdapter.read(reader);
            break;
          }
          case "thumbnail_image": {
            thumbnailImage = thumbnailImageAdapter.read(reader);
            break;
          }
          case "store_tab": {
            tab = tabAdapter.read(reader);
            break;
          }
          case "store_subtab": {
            subtab = subtabAdapter.read(reader);
            break;
          }
          case "store_priority": {
            storePriority = storePriorityAdapter.read(reader);
            break;
          }
          case "mtx_identifier": {
            mtxIdentifier = mtxIdentifierAdapter.read(reader);
            break;
          }
          case "usd_cost": {
            usdCost = usdCostAdapter.read(reader);
            break;
          }
          // Keys not listed above are skipped whole, including nested objects or arrays, so extra
          // fields in the payload do not break parsing.
          default: {
            reader.skipValue();
            break;
          }
        }
      }
      reader.endObject();
      // Fields missing from the JSON reach the constructor as their defaults; for example,
      // packageIdentifier is null unless setDefaultPackageIdentifier was called.
      return new AutoValue_PackageEntity(
          coinCost,
          isOnSale,
          isNew,
          packageIdentifier,
          displayName,
          products,
          thumbnailImage,
          tab,
          subtab,
          storePriority,
          mtxIdentifier,
          usdCost);
    }

    /**
     * Each setter changes the default for all later read calls on this adapter instance and
     * returns the adapter so calls can be chained.
     */
    public final GsonTypeAdapter setDefaultCoinCost(long coinCost) {
      this.defaultCoinCost = coinCost;
      return this;
    }

    public final GsonTypeAdapter setDefaultIsOnSale(boolean isOnSale) {
      this.defaultIsOnSale = isOnSale;
      return this;
    }

    public final GsonTypeAdapter setDefaultIsNew(boolean isNew) {
      this.defaultIsNew = isNew;
      return this;
    }

    public final GsonTypeAdapter setDefaultPackageIdentifier(String packageIdentifier) {
      this.defaultPackageIdentifier = packageIdentifier;
      return this;
    }

    public final GsonTypeAdapter setDefaultDisplayName(String displayName) {
      this.defaultDisplayName = displayName;
      return this;
    }

    /**
     * The list given here is the very reference that read hands to every entity whose JSON lacks a
     * non-null "package_products".
     */
    public final GsonTypeAdapter setDefaultProducts(List<ProductEntity> products) {
      this.defaultProducts = products;
      return this;
    }

    public final GsonTypeAdapter setDefaultThumbnailImage(String thumbnailImage) {
      this.defaultThumbnailImage = thumbnailImage;
      return this;
    }

    public final GsonTypeAdapter setDefaultTab(String tab) {
      this.defaultTab = tab;
      return this;
    }

    public final GsonTypeAdapter setDefaultSubtab(String subtab) {
      this.defaultSubtab = subtab;
      return this;
    }

    /**
     * Replaces the 0 fallback for a missing or null "store_priority".
     */
    public final GsonTypeAdapter setDefaultStorePriority(int storePriority) {
      this.defaultStorePriority = storePriority;
      return this;
    }

    public final GsonTypeAdapter setDefaultMtxIdentifier(String mtxIdentifier) {
      this.defaultMtxIdentifier = mtxIdentifier;
      return this;
    }

    public final GsonTypeAdapter setDefaultUsdCost(String usdCost) {
      this.defaultUsdCost = usdCost;
      return this;
    }
  }

}

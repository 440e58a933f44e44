/*
 * Concrete package entity plus a Gson adapter that converts it to and from a JSON object with
 * snake_case keys. The constructor passes its twelve values unchanged to PackageEntityBase.
 * GsonTypeAdapter fetches one delegate adapter per field from the Gson instance at construction,
 * using the TypeToken subclass for the product list. Reading starts every field from a
 * configurable default, overwrites fields whose keys appear and skips unknown keys; writing emits
 * all twelve keys in a fixed order. The default setters return the adapter for chaining and take
 * effect on reads that start after the call.
 */
package com.meldelix.wfframework.economy;

import java.util.Collections;
import java.io.IOException;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import java.util.List;

/**
 * Holds its values only through the superclass; it declares no fields of its own.
 */
final class AutoValue_PackageEntity extends PackageEntityBase {
  AutoValue_PackageEntity(
    final long coinCost,
    final boolean isOnSale,
    final boolean isNew,
    final String packageIdentifier,
    final String displayName,
    final List<ProductEntity> products,
    final String thumbnailImage,
    final String tab,
    final String subtab,
    final int storePriority,
    final String mtxIdentifier,
    final String usdCost) {
    super(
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
     * Defaults are mutable instance state, so every later read through the same adapter instance
     * sees a setter's change.
     */
    public final static class GsonTypeAdapter extends TypeAdapter<PackageEntity> {
        /**
         * Values used for keys absent from the JSON: numbers start at zero, booleans at false,
         * strings at null and products at an immutable empty list.
         */
        private long defaultCoinCost = 0L;
        private boolean defaultIsOnSale = false;
        private boolean defaultIsNew = false;
        private String defaultPackageIdentifier = null;
        private String defaultDisplayName = null;
        private List<ProductEntity> defaultProducts = Collections.emptyList();
        private String defaultThumbnailImage = null;
        private String defaultTab = null;
        private String defaultSubtab = null;
        private int defaultStorePriority = 0;
        private String defaultMtxIdentifier = null;
        private String defaultUsdCost = null;
  
        /**
         * Per-field delegate adapters, resolved once in the constructor so read and write do no
         * lookups.
         */
        private final TypeAdapter<Long> coinCostAdapter;
        private final TypeAdapter<Boolean> onSaleAdapter;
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
  
        public GsonTypeAdapter(Gson gson) {
          this.coinCostAdapter = gson.getAdapter(Long.class);
          this.onSaleAdapter = gson.getAdapter(Boolean.class);
          this.isNewAdapter = gson.getAdapter(Boolean.class);
          this.packageIdentifierAdapter = gson.getAdapter(String.class);
          this.displayNameAdapter = gson.getAdapter(String.class);
          // A plain List.class would lose the element type; the TypeToken subclass keeps
          // List<ProductEntity>, so elements are read as ProductEntity rather than as generic
          // maps.
          this.productsAdapter = gson.getAdapter(new AutoValue_PackageEntity$GsonTypeAdapter$1(this));
          this.thumbnailImageAdapter = gson.getAdapter(String.class);
          this.tabAdapter = gson.getAdapter(String.class);
          this.subtabAdapter = gson.getAdapter(String.class);
          this.storePriorityAdapter = gson.getAdapter(Integer.class);
          this.mtxIdentifierAdapter = gson.getAdapter(String.class);
          this.usdCostAdapter = gson.getAdapter(String.class);
        }
  
        /**
         * Sets the coin cost read uses when coin_cost is absent and returns this, e.g. new
         * GsonTypeAdapter(gson).setDefaultCoinCost(5).setDefaultIsNew(true).
         */
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultCoinCost(long defaultCoinCost) {
          this.defaultCoinCost = defaultCoinCost;
          return this;
        }
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultIsOnSale(boolean defaultIsOnSale) {
          this.defaultIsOnSale = defaultIsOnSale;
          return this;
        }
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultIsNew(boolean defaultIsNew) {
          this.defaultIsNew = defaultIsNew;
          return this;
        }
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultPackageIdentifier(String defaultPackageIdentifier) {
          this.defaultPackageIdentifier = defaultPackageIdentifier;
          return this;
        }
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultDisplayName(String defaultDisplayName) {
          this.defaultDisplayName = defaultDisplayName;
          return this;
        }
  
        /**
         * The list is stored as given, so this same reference is passed to each entity built from
         * JSON without package_products.
         */
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultProducts(List<ProductEntity> defaultProducts) {
          this.defaultProducts = defaultProducts;
          return this;
        }
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultThumbnailImage(String defaultThumbnailImage) {
          this.defaultThumbnailImage = defaultThumbnailImage;
          return this;
        }
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultTab(String defaultTab) {
          this.defaultTab = defaultTab;
          return this;
        }
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultSubtab(String defaultSubtab) {
          this.defaultSubtab = defaultSubtab;
          return this;
        }
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultStorePriority(int defaultStorePriority) {
          this.defaultStorePriority = defaultStorePriority;
          return this;
        }
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultMtxIdentifier(
    			String defaultMtxIdentifier) {
    		this.defaultMtxIdentifier = defaultMtxIdentifier;
    		return this;
    	}
  
        public final AutoValue_PackageEntity.GsonTypeAdapter setDefaultUsdCost(String defaultUsdCost) {
          this.defaultUsdCost = defaultUsdCost;
          return this;
        }
  
        @Override
        public final void write(JsonWriter jsonWriter, PackageEntity object) throws IOException {
          // A null entity is written as JSON null rather than an empty object, matching read's
          // null branch.
          if (object == null) {
            jsonWriter.nullValue();
          } else {
            // Each value goes through its delegate, so a null string or a null products list is
            // written as JSON null under its key.
            jsonWriter.beginObject();
            jsonWriter.name("coin_cost");
            coinCostAdapter.write(jsonWriter, object.coinCost());
            jsonWriter.name("on_sale");
            onSaleAdapter.write(jsonWriter, object.isOnSale());
            jsonWriter.name("is_new");
            isNewAdapter.write(jsonWriter, object.isNew());
            jsonWriter.name("package_identifier");
            packageIdentifierAdapter.write(jsonWriter, object.packageIdentifier());
            // The display name uses the key package_name, and read matches the same key, so the
            // two must change together.
            jsonWriter.name("package_name");
            displayNameAdapter.write(jsonWriter, object.displayName());
            jsonWriter.name("package_products");
            productsAdapter.write(jsonWriter, object.products());
            jsonWriter.name("thumbnail_image");
            thumbnailImageAdapter.write(jsonWriter, object.thumbnailImage());
            // Tab and subtab are stored under store_tab and store_subtab; read uses the same
            // names.
            jsonWriter.name("store_tab");
            tabAdapter.write(jsonWriter, object.tab());
            jsonWriter.name("store_subtab");
            subtabAdapter.write(jsonWriter, object.subtab());
            jsonWriter.name("store_priority");
            storePriorityAdapter.write(jsonWriter, object.storePriority());
            jsonWriter.name("mtx_identifier");
            mtxIdentifierAdapter.write(jsonWriter, object.mtxIdentifier());
            jsonWriter.name("usd_cost");
            usdCostAdapter.write(jsonWriter, object.usdCost());
            jsonWriter.endObject();
          }
        }
  
        @Override
        public final PackageEntity read(JsonReader jsonReader) throws IOException {
          // A JSON null yields a null entity; nextNull consumes the token so the reader is left
          // after it for the caller.
          if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
          }
          jsonReader.beginObject();
          // Each local starts from the current default, so any key missing from the object keeps
          // that value.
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
          // Each name is followed by exactly one value consumed by its delegate; a repeated key is
          // overwritten, so {"coin_cost":5,"coin_cost":9} gives 9.
          while (jsonReader.hasNext()) {
            switch (jsonReader.nextName()) {
              case "coin_cost":
                // The Long from the delegate is unboxed into a long, so a JSON null for coin_cost
                // throws NullPointerException instead of keeping the default; on_sale, is_new and
                // store_priority behave the same way.
                coinCost = coinCostAdapter.read(jsonReader);
                continue;
              case "on_sale":
                isOnSale = onSaleAdapter.read(jsonReader);
                continue;
              case "is_new":
                isNew = isNewAdapter.read(jsonReader);
                continue;
              case "package_identifier":
                packageIdentifier = packageIdentifierAdapter.read(jsonReader);
                continue;
              case "package_name":
                displayName = displayNameAdapter.read(jsonReader);
                continue;
              case "package_products":
                // A JSON null here sets products to null, replacing the empty-list default.
                products = productsAdapter.read(jsonReader);
                continue;
              case "thumbnail_image":
                thumbnailImage = thumbnailImageAdapter.read(jsonReader);
                continue;
              case "store_tab":
                tab = tabAdapter.read(jsonReader);
                continue;
              case "store_subtab":
                subtab = subtabAdapter.read(jsonReader);
                continue;
              case "store_priority":
                storePriority = storePriorityAdapter.read(jsonReader);
                continue;
              case "mtx_identifier":
            	  mtxIdentifier = mtxIdentifierAdapter.read(jsonReader);
            	  continue;
              case "usd_cost":
                usdCost = usdCostAdapter.read(jsonReader);
                continue;
              // An unknown key's whole value is skipped, nested objects and arrays included, so
              // extra fields do not stop parsing.
              default:
                jsonReader.skipValue();
            }
          }
          jsonReader.endObject();
          // Arguments are positional and several neighbours share a type, so a swap against the
          // constructor's order would still compile while mixing fields.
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
    }
}

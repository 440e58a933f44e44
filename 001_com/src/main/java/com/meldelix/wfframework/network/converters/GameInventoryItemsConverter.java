/*
 * Turns a JSON object keyed by numeric entity id into a flat list of inventory items. Each entity
 * maps type keys either to an array of purchases or to a single purchase object. Array entries may
 * be objects with product_id and platform, or bare product id strings, which get a null platform.
 * Every item is built with 0 as its second constructor argument.
 */
package com.meldelix.wfframework.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GameInventoryItemsConverter extends BaseJSONObjectConverter<ISerializer, List<GameInventoryItem>> {

    public GameInventoryItemsConverter() {
        // The identifier passed to the base class joins the list class name and the item class
        // name with "::".
        super(String.format("%s::%s", List.class.getName(), GameInventoryItem.class.getName()), null);
    }

    @Override
    protected List<GameInventoryItem> parse(JSONObject json) throws JSONException {
        List<GameInventoryItem> items = new ArrayList<>();
        JSONArray items_names = json.names();
        if (items_names != null) {
            String entity_id = null;
            JSONObject item_type = null;
            for (int i=0; i<items_names.length(); i++) {
                // Each key becomes the item's entity id through Long.parseLong, so a non-numeric
                // key throws NumberFormatException rather than JSONException.
                entity_id = items_names.getString(i);
                item_type = json.getJSONObject(entity_id);

                JSONArray type_names = item_type.names();
                if (type_names != null) {
                    String type_key = null;
                    // For example, {"42": {"tiles": ["p1", {"product_id": "p2", "platform":
                    // "android"}]}} yields two items for entity 42 with type "tiles": p1 with a
                    // null platform and p2 with platform "android".
                    for (int j=0; j < type_names.length(); j++) {
                        type_key = type_names.getString(j);

                        JSONArray purchase_array = item_type.optJSONArray(type_key);
                        if (purchase_array != null) {
                            String product_id = null;
                            for (int k=0; k<purchase_array.length(); k++) {
                                // Entries are checked one at a time, so a single array may mix
                                // purchase objects and plain product id strings.
                                if (purchase_array.optJSONObject(k) != null) {
                                    JSONObject purchase_object = purchase_array.getJSONObject(k);
                                    items.add(new GameInventoryItem(purchase_object.getString("product_id"), 0, Long.parseLong(entity_id), type_key, purchase_object.getString("platform")));
                                } else {
                                    product_id = purchase_array.optString(k);
                                    if (product_id != null) {
                                        items.add(new GameInventoryItem(product_id, 0, Long.parseLong(entity_id), type_key, null));
                                    }
                                }
                            }
                        } else {
                            // A value that is not an array must be an object with product_id and
                            // platform; otherwise getJSONObject or getString throws and the whole
                            // parse fails.
                            JSONObject purchase_object = item_type.getJSONObject(type_key);
                            items.add(new GameInventoryItem(purchase_object.getString("product_id"), 0, Long.parseLong(entity_id), type_key, purchase_object.getString("platform")));
                        }
                    }
                }
            }
        }
        return items;
    }
}

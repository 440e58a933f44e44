/*
 * Loads inventory items with a GET to game_inventory and flattens the nested JSON reply into one
 * list of GameInventoryItem. The reply is an object keyed by game id. Each value is an object
 * keyed by item type, whose value is either one item object or an array of item objects and plain
 * id strings. Every item records both the requested game id and the game id key it was found
 * under.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.content.Context;

import com.meldelix.toybox.utils.RemoteServiceCommand;
import com.meldelix.wfframework.datamodel.GameInventoryItem;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetGameInventoryCommand extends Command<List<GameInventoryItem>> {

	/**
	 * The game the inventory is requested for. It is stored on every item next to the key's own
	 * game id.
	 */
	final long gameId;

	public GetGameInventoryCommand(final Context context, final String clientVersion, final long gameId,
					final IRemoteServiceCallback<List<GameInventoryItem>> callback) {
		super(context, clientVersion, callback);

		this.gameId = gameId;
	}

	@Override
	protected RemoteServiceCommand<List<GameInventoryItem>>.TaskParameters getParameters() {
		return new TaskParameters() {

			@Override
			public BodyType getRequestBodyType() {
				return BodyType.None;
			}

			@Override
			public String getRequestBody() {
                return null;
			}

			@Override
			public BodyType getResponseBodyType() {
				return BodyType.JSON;
			}

			@Override
			public String getUrl() {
		           Map<String, String> args = new HashMap<String, String>();
		           args.put("game_id", Long.toString(gameId));

		           return buildServerUrl("game_inventory", args);
			}

			@Override
			public String getHttpMethod() {
				return "GET";
			}
		};
	}

    @Override
    protected List<GameInventoryItem> parseJson(JSONObject jsonResponse)
    		throws JSONException
    {
    	// A null reply is treated as a parse failure, not as an empty list.
    	if (jsonResponse == null) {
    		throw new JSONException("Could not parse game inventory");
    	}

    	List<GameInventoryItem> items = new ArrayList<GameInventoryItem>();

		// Top-level keys are game ids as text. An empty object yields an empty list, and a
		// non-numeric key makes Long.parseLong throw NumberFormatException.
		JSONArray supportedGameIdArray = jsonResponse.names();
		if ((supportedGameIdArray != null) && (supportedGameIdArray.length() > 0)) {
			for (int ii=0; ii < supportedGameIdArray.length(); ii++) {
				String curSupportedGameId = supportedGameIdArray.getString(ii);
				// If a game key maps to anything other than an object, getJSONObject throws and
				// the whole parse fails.
				JSONObject perGameItems = jsonResponse.getJSONObject(curSupportedGameId);

				JSONArray itemTypes = perGameItems.names();
				if (itemTypes != null) {
					for (int jj=0; jj < itemTypes.length(); jj++) {
						String curItemType = itemTypes.getString(jj);

						// The item type field may hold an array instead of a single item object
						JSONArray perItemArray = perGameItems.optJSONArray(curItemType);

						// optJSONArray returns null when the value is not an array. That case
						// falls to the single-object branch below.
						if (perItemArray != null) {
							// Each array element is either an item object or an item id string
							for (int kk=0; kk < perItemArray.length(); kk++) {
                                JSONObject itemElementJSON = perItemArray.optJSONObject(kk);
                                if (itemElementJSON != null) {
                                    items.add(parseItem(Long.parseLong(curSupportedGameId), curItemType,
                                                        perItemArray.getJSONObject(kk)));
                                } else {
                                    String itemId = perItemArray.optString(kk);
                                    if (itemId != null) {
                                        // A string element becomes the product id itself, with a
                                        // null platform.
                                        items.add(new GameInventoryItem(itemId,
                                                                        gameId,
                                                                        Long.parseLong(curSupportedGameId),
                                                                        curItemType,
                                                                        null));
                                    }
                                }
							}
						} else {
                            // getJSONObject throws JSONException if the value is neither an array
                            // nor an object, for example a bare number.
                            items.add(parseItem(Long.parseLong(curSupportedGameId), curItemType,
                                                perGameItems.getJSONObject(curItemType)));
                        }
					}
				}
			}
		}

    	return (items);
    }

    /**
     * Both fields are required: a missing product_id or platform makes getString throw, which
     * aborts the whole list. For example, {"product_id":"p1","platform":"x"} under game key "3"
     * with gameId 7 gives an item holding 7 and 3.
     */
    private GameInventoryItem parseItem(long itemGameId,
                                        String itemType,
                                        JSONObject jsonObject)
            throws JSONException
    {
        String productId    = jsonObject.getString("product_id");
        String platform     = jsonObject.getString("platform");

        return new GameInventoryItem(productId, gameId, itemGameId, itemType, platform);
    }
}
